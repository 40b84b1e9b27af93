/*
 * Sends the verification-code request and the registration request for the registration screen and
 * reports parsed results to a RegisterLisenter. Both methods share one in-flight guard, so only
 * one of the two requests runs at a time. Each reply first resets the guard and is then dropped if
 * onDestroy has cleared the listener. Otherwise malformed JSON or a nonzero status becomes faild
 * and a transport error becomes showError. A good reply goes to getUserCode or success.
 */
package com.sellerio.lc.maiwang.contract.model;

import android.app.Activity;

import com.sellerio.lc.maiwang.bean.UserCode;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.contract.RegisterContract;
import com.sellerio.lc.maiwang.contract.listener.BaseModelToPresenter;
import com.sellerio.lc.maiwang.contract.listener.RegisterLisenter;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RegisterModel implements RegisterContract.Model {

    private RegisterLisenter lisenter;

    public RegisterModel(RegisterLisenter lisenter) {
        this.lisenter = lisenter;
    }

    /**
     * Shared gate that is false while a request from either method is in flight. For example, a
     * second tap for a code before the first reply returns sends nothing, and a userReg call made
     * during that time is also ignored.
     */
    private boolean isClick = true;

    /**
     * 验证码
     *
     * @param activity
     * @param phoneNumber
     */
    @Override
    public void userCode(Activity activity, final String phoneNumber, String type) {
        if(!isClick){
            return;
        }
        isClick=false;
        System.out.println("=====response======" + phoneNumber);
        OkHttpUtils
                .get()
                .url("https://www.appserver.example/api/MaiWang/GetAuthCode")
                .tag(activity)
                .addParams("pnumber", phoneNumber)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Reset before the listener check, so the gate reopens even when the reply
                        // is dropped.
                        isClick=true;
                        if (lisenter == null) return; // the screen has gone
                        lisenter.showError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        isClick=true;
                        if (lisenter == null) return;
                        if (!JSONUtils.isJsonCorrect(response)) {
                            lisenter.faild("数据有误");
                            return;
                        }
                        UserCode userCode = JSONUtils.parseObject(response, UserCode.class);
                        // Status 0 means the code request succeeded; otherwise the server's msg is
                        // shown through faild.
                        if (userCode.getStatu() != 0) {
                            lisenter.faild(userCode.getMsg());
                        } else {
                            // Exceptions thrown while the listener handles the code are caught
                            // here. Each becomes a fixed toast asking the user to request the code
                            // again and is passed on to showError.
                            try {
                                lisenter.getUserCode(userCode);
                            } catch (Exception e) {
                                lisenter.showToastMgs("解析异常，请重新获取验证码");
                                lisenter.showError(e);
                            }

                        }
                    }
                });

    }

    /**
     * Posts the registration form, mapping rname to userName, vcode to userCode, psd to pwd, compy
     * to company and yqm to invite. Returns without sending while another request holds the gate.
     */
    @Override
    public void userReg(Activity activity, final String phone, String pwd, String userName, String userCode,
                        String company, String invite) {
        if(!isClick){
            return;
        }
        isClick=false;
        OkHttpUtils
                .post()
                .url("https://www.appserver.example/api/MaiWang/RegiterYH")
                .tag(activity)
                .addParams("rname", userName)
                .addParams("pnumber", phone)
                .addParams("vcode", userCode)
                .addParams("psd", pwd)
                .addParams("compy", company)
                .addParams("yqm",  invite)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isClick=true;
                        if (lisenter == null) return; // the screen has gone
                        lisenter.showError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        isClick=true;
                        if (lisenter == null) return;
                        if (!JSONUtils.isJsonCorrect(response)) {
                            lisenter.faild("数据有误");
                            return;
                        }

                        // The parsed UserData goes to the untyped success callback when its status
                        // is 0.
                        UserData userData = JSONUtils.parseObject(response, UserData.class);

                        if (userData.getStatu() != 0) {
                            lisenter.faild(userData.getMsg());
                        } else {
                            lisenter.success(userData);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only clears the listener; a request still in flight completes and its reply is
        // discarded.
        if (lisenter != null) lisenter = null;
    }

    @Override
    public void NetWork(BaseModelToPresenter presenter, Activity ac, Object... objects) {

    }


}
