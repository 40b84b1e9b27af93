/*
 * Shows the signed-in user's message list as a paged RecyclerView and shows a message count in the
 * header. initData builds the adapter, then fires two independent requests: getData for a page
 * from MyMassage and getIFMassage for the count. A successful page posts an EventBus event and
 * calls UpdateMassage. The load-more listener calls getData again while the last page came back
 * full. PAGE_START is shared state that getData advances, and the clear button deletes everything
 * on the server before emptying the adapter. A status of 103 wipes the stored userId and sends the
 * user to login.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.NewMessageAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.IfHaveNewMessage;
import com.sellerio.lc.maiwang.bean.NewMessageBean;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMessageActivity extends NewBaseActivity {

    /**
     * 1-based page index sent as pageIndex. getData advances it only once the adapter holds at
     * least PAGE_START * PAGE_SIZE items, so after a short page it stays put.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 30;
    /**
     * Collects every item added to the adapter and is emptied together with it when page 1 loads.
     */
    private List<NewMessageBean> mAllList = new ArrayList<>();
    /**
     * Holds only the most recently parsed page, not the whole list. The adapter is created with
     * the initial empty list, and getData then reassigns this field, which the load-more check
     * sizes against PAGE_SIZE.
     */
    private List<NewMessageBean> data = new ArrayList<>();
    /**
     * Replaced wholesale by each IFMassage response; only its first entry is read.
     */
    private List<IfHaveNewMessage> messageList = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.item_recyclerview)
    RecyclerView itemRecyclerview;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    private NewMessageAdapter adapter;
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // mHelper is inherited from the base class; the swipe-back helper is created and attached
        // after the base onCreate has run.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);

    }



    @Override
    protected void initData() {
        tvTittle.setText("我的消息");
        /**
         * 基本设置
         */
        LinearLayoutManager manager = new LinearLayoutManager(context);
        itemRecyclerview.setLayoutManager(manager);
        // The adapter receives the list object this field holds right now; later reassignments of
        // data in getData do not swap the adapter's list, so pages reach it through
        // adapter.addAll.
        adapter = new NewMessageAdapter(context, data);
        itemRecyclerview.setAdapter(adapter);

        // Both requests run asynchronously and their callbacks can arrive in either order; neither
        // depends on the other.
        getData();
        getIFMassage();//是否有新消息

        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {

                // Another page is fetched only after a page has advanced PAGE_START past 1 and the
                // last page was exactly full. With PAGE_SIZE 30, a first page of 30 moves
                // PAGE_START to 2 and this requests page 2. A first page of 12 leaves PAGE_START
                // at 1, so the else branch stops the footer because 12 < 30.
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) {
                    getData();
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }

        });

    }

    /**
     * 是否有新鲜事
     */
    private void getIFMassage() {

        // Request failures are ignored here, so the count label keeps whatever it showed before.
        OkHttpUtils.post()
                .url("https://www.host.example/api/MaiWang/IFMassage")
                .addParams("userid", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // This local String data shadows the activity's data field only inside
                            // this try block.
                            String data = jsonObject.getString("data");
                            messageList = JSONUtils.parseArray(data, IfHaveNewMessage.class);
                            jsonObject.getInt("statu");
                            // Only the first entry's SUMCOUNT is shown, suffixed with "条"; an
                            // empty answer keeps the label.
                            if (messageList != null && !messageList.isEmpty())
                                tvCount.setText(messageList.get(0).getSUMCOUNT()+"条");

                        } catch (JSONException e) {
                            // A malformed body or a missing field lands here and leaves the count
                            // label unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // The base class may leave mImmersionBar null, and then the status bar is left unstyled.
        if (null != mImmersionBar) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, .2f)
                    .navigationBarDarkIcon(true, .2f)
                    .init();
        }
    }
    @Override
    protected int initContentView() {
        return R.layout.activity_new_message;
    }

    /**
     * 获取数据
     */
    private void getData() {

        // Page number and size travel as decimal strings, for example pageIndex "2" and pageSize
        // "30".
        OkHttpUtils.post()
                .url("https://www.host.example/api/MaiWang/MyMassage")
                .addParams("userid", ImUser.USER_ID)
                .addParams("pageIndex", PAGE_START+"")
                .addParams("pageSize", PAGE_SIZE+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // An unparsable body stops here before any list state changes.
                        if(!JSONUtils.isJsonCorrect(response)){
                            RxToast.error("数据有误");
                            return;
                        }
                        // Starts at 1, a value no case handles. If parsing throws, the switch then
                        // does nothing, although the data field may already have been reassigned.
                        int statu = 1;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String data = jsonObject.getString("data");
                            // Reassigns the field, not the local string; after the try block, data
                            // in the switch below refers to this field.
                            NewMessageActivity.this.data = JSONUtils.parseArray(data, NewMessageBean.class);
                            statu = jsonObject.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu){
                            case 0:
                                // Every successful page, including later ones, posts the string
                                // event "canclecount" and calls UpdateMassage.
                                EventBus.getDefault().post("canclecount");
                                UpdateMassage();
                                // With no parsed list, the load-more footer is stopped and no
                                // items are added.
                                if(data==null){
                                    adapter.stopMore();
                                }
                                // A first-page load replaces the adapter contents instead of
                                // appending to them.
                                if(PAGE_START<=1){
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if(data!=null&&data.size()>0){
                                    mAllList.addAll(data);
                                    adapter.addAll(data);
                                    // Worked example: PAGE_START 1 with 30 items gives a count of
                                    // 30, which is at least 1 * 30, so PAGE_START becomes 2. With
                                    // 20 items, 20 < 30 and it stays at 1.
                                    if(adapter.getCount() >= PAGE_START * PAGE_SIZE){
                                        PAGE_START++;
                                    }
                                }
                                break;
                            case 103:
                                // The stored userId is blanked and committed before LoginActivity
                                // opens and this screen finishes.
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class,null);
                                finish();
                                break;
                        }
                    }
                });
    }

    /**
     * 更新消息状态
     */
    private void UpdateMassage() {

        // Sends only userid; the list on screen is not touched, whatever the outcome.
        OkHttpUtils.post()
                .url("https://www.host.example/api/MaiWang/UpdateMassage")
                .addParams("userid", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(!JSONUtils.isJsonCorrect(response)){
                            ToastUtil.showToast("数据有误");
                            return;
                        }

                        // The whole response is mapped onto UserData just to read statu. Any
                        // nonzero status shows a toast and nothing else.
                        UserData userData = JSONUtils.parseObject(response, UserData.class);
                        if(userData.getStatu()!=0){
                            ToastUtil.showToast("删除失败，请检查网络");

                        }
                    }
                });

    }


    @OnClick({R.id.iv_back, R.id.tv_clear})
    public void onClick(View view) {
        // One handler serves both bound views, dispatched by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear:
                clearData();


                break;
        }
    }

    /**
     * 清空列表
     */
    private void clearData() {
        // Items leave the screen only after the server confirms with statu 0. Then the adapter is
        // emptied and the label is set to "0条" locally, without calling IFMassage again.
        OkHttpUtils.post().url("https://www.host.example/api/MaiWang/DeleteMassage")
                .addParams("userid", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(!JSONUtils.isJsonCorrect(response)){
                            ToastUtil.showToast("数据有误");
                            return;
                        }
                        UserData userData = JSONUtils.parseObject(response, UserData.class);
                        if(userData.getStatu()==0){
                            adapter.clear();
                            tvCount.setText("0条");
                        }else {
                            ToastUtil.showToast("删除失败，请检查网络");

                        }

                    }
                });


    }
}
