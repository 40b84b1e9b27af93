/*
 * Lists the current user's posts in pages and opens a detail screen for a tapped post, choosing
 * the screen by the post's TYPE. initData sets up the adapter over mAllList, requests page 1 and
 * registers load-more and item-click listeners. getData posts the user id with pageindex and
 * pagesize and, on a status 0 reply, appends the page and advances PAGE_START only when the page
 * is full. A failed first request swaps the list for the empty-state views, and any valid JSON
 * reply swaps it back.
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
import com.sellerio.lc.maiwang.adapter.MyPostAdapter;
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

//我的帖子
public class MyPostActivity extends NewBaseActivity {
    @BindView(R.id.item_recyclerview)
    RecyclerView itemRecyclerview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * One-based page cursor sent as pageindex; PAGE_SIZE 30 is both the requested page length and
     * the size that counts as a full page.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 30;
    private MyPostAdapter adapter;
    /**
     * Holds only the latest parsed page, replaced by each response, and read by the load-more
     * check.
     */
    private List<MyPostListBean> data = new ArrayList<>();
    /**
     * Every loaded page in order; the click handler indexes into it by adapter position.
     */
    List<MyPostListBean> mAllList = new ArrayList<>();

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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // Binds the @BindView fields, including the empty-state views, and the iv_back click; they
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            this.finish();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void initData() {
        tvTittle.setText("我的帖子");


        LinearLayoutManager manager = new LinearLayoutManager(context);
        itemRecyclerview.setLayoutManager(manager);
        // The adapter is given mAllList, the same list that each loaded page is appended to.
        adapter = new MyPostAdapter(context,mAllList);
        itemRecyclerview.setAdapter(adapter);
        // The first request goes out with PAGE_START 1, before load-more is registered.
        getData();
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches more only after a full page moved the cursor. Example: page 1 returns 30
                // posts, so PAGE_START is 2 and data.size() is 30, and page 2 is requested. With
                // 12 posts the footer stops instead.
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) {
                    getData();
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }
        });

        adapter.setOnClickHolderItemListener(new MyPostAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, final int position, List<MyPostListBean> data) {
                System.out.println("===="+"ddd==="+position);
                // TYPE "2" opens NoteDetailActivity with the author and timing extras it reads,
                // and any other type opens PostDetailTestActivity with only the ID.
                if (mAllList.get(position).getTYPE().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID",mAllList.get(position).getID());
                    bundle.putString("FBRID",mAllList.get(position).getFBRID());
                    bundle.putString("NEXT",mAllList.get(position).getNEXT());
                    bundle.putString("TITLE", mAllList.get(position).getTITLE());
                    bundle.putString("FBRHEAD", mAllList.get(position).getFBRHEADICON());
                    // Uses the nickname when it is not empty and otherwise falls back to FBRRNAME.
                    bundle.putString("FBR", mAllList.get(position).getFBRNICKNAME().isEmpty()
                            ? mAllList.get(position).getFBRRNAME() : mAllList.get(position).getFBRNICKNAME());
                    bundle.putString("FBSJ", mAllList.get(position).getFBSJ());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(context, NoteDetailActivity.class);
                    startActivity(intent);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", mAllList.get(position).getID());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(context, PostDetailTestActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Always queries ImUser.USER_ID, so only the logged-in user's posts are listed.
     */
    private void getData() {
        OkHttpUtils
                .post()
                .url("https://www.app-server.example/api/MaiWang/MyUpPost")
                .addParams("userid", ImUser.USER_ID)
                .addParams("pageindex", "" + PAGE_START)
                .addParams("pagesize", "" + PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());

                        // Only a failed first page shows the empty state; a failed later page
                        // leaves the loaded rows visible and PAGE_START unchanged.
                        if (PAGE_START == 1) {
                            itemRecyclerview.setVisibility(View.GONE);
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误");
                            return;
                        }

                        // Any valid JSON reply restores the list view before its status is
                        // checked, even when the page turns out empty.
                        rlEmpty.setVisibility(View.GONE);
                        itemRecyclerview.setVisibility(View.VISIBLE);

                        //解析数据
                        int status = 1;
                        // status starts at 1, which matches no case, so a JSONException while
                        // reading "data" or "statu" leaves the list unchanged.
                        try {

                            JSONObject object = new JSONObject(response);
                            String dataStr = object.getString("data");
                            data = JSONUtils.parseArray(dataStr, MyPostListBean.class);
                            status = object.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (status) {
                            // On status 103 the stored userId is cleared, the login screen opens
                            // and this screen finishes.
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                finish();
                                break;

                            case 0:
                                // A null page stops load-more but still reaches the page-1
                                // clearing below.
                                if (data == null) {
                                    adapter.stopMore();
                                }
                                // Reloading page 1 drops earlier rows so they are not duplicated.
                                if (PAGE_START <= 1){
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (data != null && data.size() > 0) {
                                    mAllList.addAll(data);
                                    adapter.addAll(data);
                                    adapter.setList(mAllList);

                                    // Example: a page of exactly 30 moves PAGE_START from 1 to 2,
                                    // while a page of 29 or fewer ends paging.
                                    if (data.size() == PAGE_SIZE) {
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
