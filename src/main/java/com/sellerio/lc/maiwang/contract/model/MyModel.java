/*
 * Uploads a local image as a multipart POST and reports the parsed outcome to the presenter it was
 * built with. uploadToOss stores the File and sends it with the user id. On a reply it passes the
 * bean to success or a message to faild, and transport errors go to showError. destory clears the
 * listener, so replies that arrive afterwards are dropped.
 */
package com.sellerio.lc.maiwang.contract.model;

import android.app.Activity;

import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.contract.MyContract;
import com.sellerio.lc.maiwang.contract.listener.BaseModelToPresenter;
import com.sellerio.lc.maiwang.contract.listener.MyListener;
import com.sellerio.lc.maiwang.contract.presenter.MyPresenter;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class MyModel implements MyContract.Model {


    /**
     * Set once in the constructor and cleared by destory; every callback checks it before use.
     */
    private MyListener listener;

    public MyModel(MyPresenter listener) {

        this.listener = listener;
    }

    @Override
    public void destory() {
        if (listener != null) listener = null;
        if (file != null) file = null;
    }

    /**
     * Holds the File of the latest upload and is replaced on each call.
     */
    private File file;

    @Override
    public void uploadToOss(final String path, NewBaseActivity ac) {

        file = new File(path);

        // The request is tagged with the activity and sends userId plus the file; the file part's
        // name joins the id and a fixed suffix, e.g. id 42 gives "42head_icon.jpg".
        OkHttpUtils
                .post()
                .tag(ac)
                .url("https://www.appserver.example/api/MaiWang/UploadFile")
                .addParams("userId", String.valueOf(ImUser.USER_ID))
                .addFile("Picture", ImUser.USER_ID + "head_icon.jpg", file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener == null) return; // destory() ran: the screen has gone
                        listener.showError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (listener == null) return;

                        //是否出现异常数据无法解析
                        if (!JSONUtils.isJsonCorrect(response)) {
                            listener.faild("数据格式错误");
                            return;
                        }

                        // Status 0 marks success; any other value forwards the server's msg to
                        // faild.
                        PostSuccessBean success = JSONUtils.parseObject(response, PostSuccessBean.class);

                        if (success != null) {
                            if (success.getStatu() != 0) {
                                listener.faild(success.getMsg());
                            } else {
                                listener.success(success);
                            }

                        } else {
                            // A null parse result is reported through faild rather than ignored.
                            listener.faild("回调失败");
                        }
                    }
                });

    }

    /**
     * Required by the contract; does nothing here.
     */
    @Override
    public void NetWork(BaseModelToPresenter presenter, Activity ac, Object... objects) {

    }
}
