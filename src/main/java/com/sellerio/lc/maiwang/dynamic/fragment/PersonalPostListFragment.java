/*
 * Lists one user's posts in a two-column staggered grid and loads them from the server one page at
 * a time. initView builds the adapter over mAllList, sends item clicks to PostDetailTestActivity,
 * and ties scrolling to the end to loading more. initData reads the user id and post count from
 * the arguments and requests the first page. Each response is appended to both mAllList and the
 * adapter, and PAGE_COUNT advances only when a full page has arrived. Status 103, or a body that
 * is not valid JSON, sends the user to LoginActivity.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.PostAdapter;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.BigPostListBean;
import com.sellerio.lc.maiwang.dynamic.PostDetailTestActivity;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalPostListFragment extends NewBaseFragment {

    @BindView(R.id.type_item_recyclerview)
    EasyRecyclerView mRecyclerView;
    Unbinder unbinder;

    private PostAdapter adapter;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * PAGE_COUNT is the 1-based page to request next; PAGE_SIZE is both the request size and the
     * threshold for deciding whether more pages exist.
     */
    private int PAGE_COUNT = 1,PAGE_SIZE = 20;

    /**
     * Holds the same items in the same order as the adapter, so a click position maps back to a
     * post.
     */
    private List<BigPostListBean> mAllList = null;

    /**
     * Holds the last parsed page; it is null while a request is in flight, so load-more does
     * nothing until the response arrives.
     */
    List<BigPostListBean> data = null;
    private String fbrId="";

    @Override
    public void initView() {
        mAllList = new ArrayList<>();
        adapter = new PostAdapter(getActivity(), mAllList);
        mRecyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
                .VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter.setOnClickHolderItemListener(new PostAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder viewHolder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ID",mAllList.get(position).getID());
                bundle.putString("type","0");
                openActivity(PostDetailTestActivity.class,bundle);
            }
        });
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, after a first page of 20 items PAGE_COUNT is 2, so reaching the end
                // requests page 2; a page shorter than 20 stops load-more instead.
                if (PAGE_COUNT > 1 && data != null && data.size() == PAGE_SIZE) {
                    getData();
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }
        });
    }

    private void getData() {
        // Cleared first so that load-more ignores the end of the list until this request's
        // response has been parsed.
        data = null;
        OkHttpUtils.post()
                .url("https://api.example/api/MaiWang/GetPOSTListByUserid")
                .tag(context)
                .addParams("userid", fbrId)
                .addParams("pageindex", PAGE_COUNT + "")
                .addParams("pagesize", PAGE_SIZE + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Ends both the refresh and load-more indicators before the error is
                        // shown.
                        mRecyclerView.setRefreshing(false);
                        adapter.stopMore();
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRecyclerView.setRefreshing(false);
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            getActivity().finish();
                            return;
                        }
                        // Stays 1 if parsing fails, which matches no case below, so nothing
                        // further happens.
                        int statu = 1;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String jsonData = jsonObject.getString("data");
                            data = JSONUtils.parseArray(jsonData, BigPostListBean.class);
                            statu = jsonObject.getInt("statu");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        switch (statu) {
                            case 0:
                                // With no parsed list, no further pages are known, so load-more
                                // stops.
                                if (data == null) {
                                    adapter.stopMore();
                                }
                                // The first page replaces everything shown before.
                                if (PAGE_COUNT <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (data != null && data.size() > 0) {
                                    if(data.size() < PAGE_SIZE){
                                        adapter.stopMore();
                                    }
                                    mAllList.addAll(data);
                                    adapter.addAll(data);
                                    if (data.size() < PAGE_SIZE) {
                                        adapter.stopMore();
                                    }
                                    // For example, with PAGE_COUNT 1 and 20 items, 20 >= 20 moves
                                    // it to 2; with 12 items it stays at 1.
                                    if (adapter.getCount() >= PAGE_COUNT * PAGE_SIZE) {
                                        PAGE_COUNT++;
                                    }

                                }else{
                                    mRecyclerView.setRefreshing(false);
                                }
                                break;
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                        }
                    }
                });


    }

    @Override
    public void initData() {
        // newInstance sets no arguments, so the caller must supply arguments holding id and
        // postcount before this runs.
        fbrId = getArguments().getString("id");
        tvCount.setText(getArguments().getInt("postcount")+"个帖子");
        getData();
    }

    public static PersonalPostListFragment newInstance(){
        PersonalPostListFragment postFragment = new PersonalPostListFragment();
        return postFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        this.inflater = inflater;
        this.container = container;
        // The same order as in other fragments applies: inflater and container are stored,
        // setContentView runs, and then the inherited view is bound.
        setContentView(R.layout.fragment_postlist);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the ButterKnife-bound mRecyclerView and tvCount.
        unbinder.unbind();
    }

}
