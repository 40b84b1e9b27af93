/*
 * Shows the circles the logged-in user has joined as a paged list, and opens a post list when a
 * circle is tapped. initData sets up the RecyclerView and adapter, requests the first page and
 * registers a load-more hook that asks for later pages. getData posts the user id, page index and
 * page size; on status 0 it appends the parsed rows to both the adapter and mAllList. PAGE_START
 * is shared by the two: page 1 replaces the list, and the index advances only once the adapter
 * holds full pages. Status 103 clears the stored user and returns to the login screen.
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
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.MyCircleAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.MyJoinCircleBean;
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

public class MyCircleActivity extends NewBaseActivity {


    private MyCircleAdapter adapter;
    /**
     * One-based index of the next page to request; onResponse also uses it to decide whether to
     * clear the list first.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 30;
    /**
     * Holds only the rows of the latest response and is replaced on each reply; load-more reads
     * its size to judge whether another page may exist.
     */
    private List<MyJoinCircleBean> data = new ArrayList<>();
    /**
     * Every row loaded so far, in display order, kept beside the adapter so that a tapped position
     * maps to its bean.
     */
    List<MyJoinCircleBean> mAllList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.item_recyclerview)
    RecyclerView itemRecyclerview;

    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;



    @Override
    protected void initData() {
        tvTittle.setText("我的圈子");

        LinearLayoutManager manager = new LinearLayoutManager(context);
        itemRecyclerview.setLayoutManager(manager);
        adapter = new MyCircleAdapter(context, data);
        itemRecyclerview.setAdapter(adapter);
        getData();
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Example: after a first page of 30 rows, PAGE_START is 2 and data holds 30, so
                // page 2 is fetched. A first page of 12 rows leaves PAGE_START at 1, and since 12
                // < 30 loading stops.
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) //还有更多页
                {
                    getData();

                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }
        });
        adapter.setOnClickHolderItemListener(new MyCircleAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {

                Bundle bundle = new Bundle();
                // Passes the tapped circle's id and name as extras under the keys circleid and
                // title.
                bundle.putString("circleid", mAllList.get(position).getID());
                bundle.putString("title", mAllList.get(position).getCIRCLENAME());
                Intent intent = new Intent();
                intent.setClass(context, POSTListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void initView() {
        // Makes the status bar white with dark icons, and only when the immersion helper exists.
        if (mImmersionBar != null) {

                mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarAlpha(1f)
                        .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();

        }


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_circle;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the swipe-back helper after super.onCreate, then binds the @BindView fields to
        // the layout.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);
    }



    private void getData() {
        // Posts the current PAGE_START and PAGE_SIZE as strings; the callback below handles the
        // reply and may advance PAGE_START.
        OkHttpUtils
                .post()
                .url("https://www.service-host.example/api/MaiWang/MyQZ")
                .addParams("userid", ImUser.USER_ID)
                .addParams("pageindex", PAGE_START + "")
                .addParams("pagesize", PAGE_SIZE + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A network failure only shows a toast, so PAGE_START and the list stay as
                        // they were and the same page is requested next time.
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误");
                            return;
                        }
                        // Stays -1 if parsing throws, which leads to the default branch.
                        int state = -1;
                        try {
                            JSONObject obj = new JSONObject(response);
                            String circles = obj.getString("data");
                            // Overwrites data before the status is checked, so load-more later
                            // sees this page's size.
                            data = JSONUtils.parseArray(circles, MyJoinCircleBean.class);
                            state = obj.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (state) {
                            case 0:
                                // A null parse result ends load-more, but page 1 still clears the
                                // list below.
                                if (data == null)
                                    adapter.stopMore();
                                // Page 1 replaces what is shown instead of appending to it.
                                if (PAGE_START <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (data != null && data.size() > 0) {

                                    mAllList.addAll(data);
                                    adapter.addAll(data);
                                    // Example: page 1 returns 30 rows, and since 30 >= 30 the next
                                    // request asks for page 2. Page 2 returns 12 rows, and since
                                    // 42 < 60 PAGE_START stays at 2.
                                    if (adapter.getCount() >= PAGE_SIZE * PAGE_START) {
                                        PAGE_START++;
                                    }
                                }

                                break;
                            // login no longer valid: clear the stored user and return to login
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                finish();
                                break;

                            // Any other status, including -1 from a failed parse, leaves the list
                            // and PAGE_START unchanged.
                            default:


                        }
                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // Only the back arrow is bound here, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
