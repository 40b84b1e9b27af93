/*
 * Shows the signed-in user's replies as a list that pages in 20 rows at a time from a server
 * endpoint, and opens PostDetailTestActivity when a row is tapped. onCreate sets up swipe-back and
 * view binding, and initData wires the adapter, the row click and load-more listeners, then
 * requests the first page. Each getData call posts the current page index and size. Its callback
 * appends rows and advances PAGE_START. The fields data, mAllList and PAGE_START are shared by
 * that callback and both listeners. A status of 103 clears the stored user id and sends the user
 * to login.
 */
package com.sellerio.lc.maiwang.dynamic;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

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

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.MyReplyAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.MyReplyBean;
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

public class MyReplyActivity extends NewBaseActivity {
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_tittle) TextView tvTittle;
    @BindView(R.id.rl_head_tittle) RelativeLayout rlHeadTittle;
    @BindView(R.id.item_recyclerview) RecyclerView itemRecyclerview;
    private MyReplyAdapter adapter;
    /**
     * One-based index of the next page to request; it only advances after a full page arrives.
     */
    private int PAGE_START = 1;
    /**
     * Sent to the server as the page size, and also the test for whether more pages may exist.
     */
    private int PAGE_SIZE = 20;
    /**
     * Holds only the most recently received page, replaced on each response; the load-more
     * listener reads its size.
     */
    private List<MyReplyBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // The @BindView fields stay null until this call.
        ButterKnife.bind(this);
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
    protected void initData() {
        tvTittle.setText("我的回帖");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        itemRecyclerview.setLayoutManager(manager);
        adapter = new MyReplyAdapter(context, data);
        itemRecyclerview.setAdapter(adapter);
        // Positions index mAllList, which getData clears and appends in step with the adapter, so
        // each position maps to the same row.
        adapter.setOnClickHolderItemListener(new MyReplyAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                Intent intent = new Intent(context, PostDetailTestActivity.class);
                intent.putExtra("ID", mAllList.get(position).getZTID());
                startActivity(intent);
            }
        });
        getData();
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 1 returns 20 rows, so PAGE_START becomes 2 and data.size() is 20,
                // and the next page is fetched; if a later page returns 7 rows, the else branch
                // stops loading.
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) {
                    getData();
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }
        });
    }
    /**
     * Every row shown so far, in adapter order, used to look up the tapped row's ZTID.
     */
    List<MyReplyBean> mAllList = new ArrayList<>();
    /**
     * Posts user id, page index and page size, then merges the returned page into the list on the
     * UI callback.
     */
    private void getData() {
        OkHttpUtils.post().url("https://www.appserver.example/api/MaiWang/MyBlackMassage")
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
                // Malformed JSON is reported and leaves the list and page counter untouched.
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("数据有误");
                    return;
                }

                // The default of 1 matches no case, so a JSONException from getString or getInt
                // leaves the screen unchanged. If only getInt fails, data has already been
                // replaced.
                int statu = 1;
                try {
                    JSONObject resultObj = new JSONObject(response);
                    String dataStr = resultObj.getString("data");
                    data = JSONUtils.parseArray(dataStr, MyReplyBean.class);
                    statu = resultObj.getInt("statu");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (statu) {
                    case 0:
                        // A data value that failed to parse ends paging.
                        if (data == null) {
                            adapter.stopMore();
                        }
                        // A first-page response replaces the rows instead of adding to them.
                        if (PAGE_START <= 1) {
                            adapter.clear();
                            mAllList.clear();
                        }
                        if (data != null && data.size() > 0) {
                            mAllList.addAll(data);
                            adapter.addAll(data);
                            // Only a full page suggests more rows; e.g. 20 of 20 moves to the next
                            // page, while 13 of 20 stops the footer.
                            if (data.size() == PAGE_SIZE) {
                                PAGE_START++;
                            } else {
                                adapter.stopMore();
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
        return R.layout.activity_my_reply;
    }

    @Override
    protected void initView() {
        // mImmersionBar may be null, so status bar styling is skipped in that case.
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarAlpha(1.0f).statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
    }
}
