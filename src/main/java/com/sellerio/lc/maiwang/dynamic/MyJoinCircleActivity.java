/*
 * Shows the circles a user has joined as a paged list and opens a circle's post list when one is
 * tapped. initData works out whose circles to show, builds the adapter, requests the first page
 * and registers load-more and item-click listeners. getData posts userid, pageindex and pagesize
 * and, on a status 0 reply, appends the parsed page to mAllList and the adapter. PAGE_START is the
 * shared page cursor: getData sends it, the response handler advances it only after a full page,
 * and the load-more listener checks it before asking for more.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.content.Intent;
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

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.MyJoinCircleAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.MyJoinCircleBean;
import com.sellerio.lc.maiwang.utils.GateWayMd5;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//加入的圈子
public class MyJoinCircleActivity extends NewBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.item_recyclerview)
    RecyclerView itemRecyclerview;

    /**
     * One-based page index sent as pageindex; PAGE_SIZE is the page length the server is asked for
     * and the size that counts as a full page.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 20;
    private MyJoinCircleAdapter adapter;
    /**
     * Holds only the most recently parsed page, since each response replaces it, so load-more
     * decisions look at the last page's size alone.
     */
    private List<MyJoinCircleBean> data = new ArrayList<>();
    /**
     * Accumulates every loaded page and is cleared when page 1 is loaded again.
     */
    List<MyJoinCircleBean> mAllList = new ArrayList<>();

    /**
     * Whose circles are listed; stays empty until initData fills it from the intent or from the
     * logged-in user.
     */
    String id="";//用户id

    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back arrow is routed here, but the id check keeps other views from closing the
        // screen if they get bound to this method.
        if (view.getId() == R.id.iv_back) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // Fills the @BindView fields and the iv_back click handler; those fields are null until
        // this runs.
        ButterKnife.bind(this);


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_join_circle;
    }

    @Override
    protected void initData() {
        tvTittle.setText("加入的圈子");

        // Any exception while reading the extras is swallowed, which leaves id as "" and triggers
        // the fallback below.
        try {
            id=getIntentData().getString("userid","");
        } catch (Exception e) {
        }

        // Example: opened with no "userid" extra, id is "" here and becomes ImUser.USER_ID, so the
        // user's own circles are listed.
        if (id.isEmpty()){
            id= ImUser.USER_ID;
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        itemRecyclerview.setLayoutManager(manager);
        adapter = new MyJoinCircleAdapter(context,data,id);
        itemRecyclerview.setAdapter(adapter);
        // The first request goes out with PAGE_START still 1, before the load-more listener is
        // registered.
        getData();
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads more only after a full page has moved the cursor past 1. Example: page 1
                // returns 20 items, so PAGE_START is 2 and data.size() is 20, and page 2 is
                // fetched. A short page stops the footer instead.
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) {
                    getData();
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }
        });

        adapter.setOnClickHolderItemListener(new MyJoinCircleAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(final BaseViewHolder holder, final int position, final List<MyJoinCircleBean> data) {

                Bundle bundle = new Bundle();
                bundle.putString("circleid", data.get(position).getID());
                bundle.putString("title", data.get(position).getCIRCLENAME());
                final Intent intent = new Intent();
                intent.setClass(context, POSTListActivity.class);
                intent.putExtras(bundle);

                // Circles in the user's own list open directly, while another user's list goes
                // through the password check.
                if (id.equals(ImUser.USER_ID)) {
                    startActivity(intent);
                } else {
                    checkIfHavePsw(data.get(position).getPASSWORD(),intent);
                }

            }
        });
    }

    private void checkIfHavePsw(final String psw, final Intent intent) {


        // A null or empty PASSWORD means the circle is open, so no dialog is shown.
        if (psw==null||psw.isEmpty()){
            startActivity(intent);
        }else {
            final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(context);
            rxDialogEditSureCancel.getTitleView().setTextSize(21);
            rxDialogEditSureCancel.getTitleView().setText("本圈需要密码才可加入");

            rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The trimmed entry is hashed with GateWayMd5.toMD5 before comparing, so it
                    // only matches when PASSWORD holds that hashed form.
                    if (psw.equals(GateWayMd5.toMD5(rxDialogEditSureCancel.getEditText().getText().toString().trim()))){
                        startActivity(intent);
                    }else {
                        RxToast.error("密码错误");
                    }

                    // The dialog closes after either outcome, so a wrong guess means tapping the
                    // item again.
                    rxDialogEditSureCancel.cancel();
                }
            });
            rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogEditSureCancel.cancel();
                }
            });
            rxDialogEditSureCancel.show();

        }
    }

    private void getData() {
        // Sends the current PAGE_START; the callbacks below run when the request completes.
        OkHttpUtils
                .post()
                .url("https://www.app-server.example/api/MaiWang/MyJoinQZ")
                .addParams("userid", id)
                .addParams("pageindex", "" + PAGE_START)
                .addParams("pagesize", "" + PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast is shown and PAGE_START is unchanged, so the next load
                        // retries the same page.
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // A body that is not valid JSON stops here before any list or cursor state
                        // changes.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误");
                            return;
                        }
                        //解析数据
                        int status = 1;
                        // status starts at 1, which matches no case below, so a JSONException
                        // while reading "data" or "statu" leaves the list as it was.
                        try {

                            JSONObject object = new JSONObject(response);
                            String dataStr = object.getString("data");

                            data = JSONUtils.parseArray(dataStr, MyJoinCircleBean.class);

                            status = object.getInt("statu");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        switch (status) {

                            // On status 103 the stored userId is cleared, the login screen opens
                            // and this screen closes.
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                finish();
                                break;

                            case 0:
                                // A null page ends further loading but still falls through to the
                                // page-1 clearing below.
                                if (data == null) {
                                    adapter.stopMore();
                                }

                                // Reloading page 1 clears old rows first, so they are not shown
                                // twice.
                                if (PAGE_START <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (data != null && data.size() > 0) {
                                    mAllList.addAll(data);
                                    adapter.addAll(data);
                                    adapter.setList(mAllList);

                                    // Example with PAGE_SIZE 20: page 1 brings 20 rows, so a count
                                    // of 20 is at least 1*20 and PAGE_START becomes 2. If page 2
                                    // brings 7, a count of 27 is below 40 and loading stops.
                                    if (adapter.getCount() >= PAGE_START * PAGE_SIZE) {
                                        PAGE_START += 1;
                                    } else {
                                        adapter.stopMore();
                                    }

                                }

                                break;
                        }

                    }

                });
    }
}
