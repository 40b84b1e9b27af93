/*
 * Shows the signed-in user's collected posts as a list that pages in 20 rows at a time from a
 * server endpoint, and opens PostDetailTestActivity with the tapped post's ID. onCreate sets up
 * swipe-back and view binding, and initData wires the adapter, requests the first page, and
 * registers the load-more and row click listeners. getData posts the current page index and size.
 * Its callback merges rows into both the adapter and mAllList and decides whether to advance
 * PAGE_START from the adapter's total count. A response status of 103 clears the stored user id
 * and opens the login screen.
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
import com.sellerio.lc.maiwang.adapter.MyCollectAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.MyPostListBean;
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

public class MycollectActivity extends NewBaseActivity {

    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tittle) TextView tvTittle;
    @BindView(R.id.rl_head_tittle) RelativeLayout rlHeadTittle;
    @BindView(R.id.item_recyclerview) RecyclerView itemRecyclerview;
    private MyCollectAdapter adapter;
    /**
     * One-based index of the next page to request.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 20;
    /**
     * Holds only the latest page returned; the load-more listener checks its size.
     */
    private List<MyPostListBean> data = new ArrayList<>();

    @Override
    protected void initData() {
        tvTittle.setText("我的收藏");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        itemRecyclerview.setLayoutManager(manager);
        adapter = new MyCollectAdapter(context, data);
        itemRecyclerview.setAdapter(adapter);
        getData();
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A full last page with a page already loaded fetches again; a short one ends
                // loading.
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) {
                    getData();
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }
        });
        // Positions index mAllList, which getData keeps in the same order as the adapter's rows.
        adapter.setOnClickHolderItemListener(new MyCollectAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The ID travels in a Bundle under the key "ID", which PostDetailTestActivity
                // reads.
                bundle.putString("ID", mAllList.get(position).getID());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(context, PostDetailTestActivity.class);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarAlpha(1.0f).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
    }
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // The @BindView fields stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * Every row shown so far, used by the click listener to find the tapped post.
     */
    List<MyPostListBean> mAllList = new ArrayList<>();
    /**
     * Posts user id, page index and page size, then merges the returned page on the UI callback.
     */
    private void getData() {
        OkHttpUtils.post().url("https://www.appserver.example/api/MaiWang/MyCollect")
                .addParams("userid", ImUser.USER_ID)
                .addParams("pageindex", "" + PAGE_START)
                .addParams("pagesize", "" + PAGE_SIZE)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Malformed JSON is reported and changes nothing.
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("数据有误");
                    return;
                }

                // The default of 1 matches no case, so a JSONException leaves the list and counter
                // as they were.
                int statu = 1;
                try {
                    JSONObject resultObj = new JSONObject(response);
                    String dataStr = resultObj.getString("data");
                    data = JSONUtils.parseArray(dataStr, MyPostListBean.class);
                    statu = resultObj.getInt("statu");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (statu) {
                    case 0:
                        // A first-page response replaces existing rows.
                        if (PAGE_START <= 1) {
                            adapter.clear();
                            mAllList.clear();
                        }
                        if (data != null && data.size() > 0) {
                            mAllList.addAll(data);
                            adapter.addAll(data);

                            // Advances only while the rows loaded cover every page requested.
                            // Example: 20 rows after page 1 gives 20 >= 20, so the next page is 2.
                            // If page 2 then adds 7, the total is 27, which is below 40, so
                            // PAGE_START stays 2 and the next load-more sees 7 < 20 and stops.
                            if (adapter.getCount() >= PAGE_START * PAGE_SIZE) {
                                PAGE_START = PAGE_START +1;
                            }
                        }
                        break;
                    // session no longer valid: clear the stored user and log in again
                    case 103:
                        MWApplication.Edit.putString("userId", "");
                        MWApplication.Edit.commit();
                        RxToast.error("数据有误，请重新登录");
                        openActivity(LoginActivity.class, null);
                        finish();
                        break;
                }

            }
        });
    }

    @Override
    protected int initContentView() {
        // Layout inflated for this screen; its ids must match the bound fields.
        return R.layout.activity_mycollect;
    }
}
