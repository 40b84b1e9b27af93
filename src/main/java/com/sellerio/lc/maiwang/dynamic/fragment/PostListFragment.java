/*
 * Shows all posts in a two-column staggered grid, paged from a remote service, and opens a post
 * detail screen when an item is tapped. Paging follows the same rule as the note list: full pages
 * advance PAGE_COUNT and allow load-more, while short pages stop it. setUserVisibleHint drives two
 * flags that decide whether a first-page loading dialog appears and whether a "refresh" EventBus
 * event reloads the list. EventBus registration lasts from onStart to onStop.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogLoading;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PostListFragment extends NewBaseFragment {


    @BindView(R.id.type_item_recyclerview)
    EasyRecyclerView mRecyclerView;


    Unbinder unbinder;

    private PostAdapter adapter;

    private int PAGE_COUNT = 1;
    private int PAGE_SIZE = 20;

    private List<BigPostListBean> mAllList = null;
    List<BigPostListBean> data = null;
    /**
     * True only while the fragment is visible to the user; needRefresh ignores events otherwise.
     */
    private boolean canRefresh = false;
    /**
     * The loading dialog is shown for page 1 only while this is true.
     */
    private boolean isVisible = false;

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop so events arrive only while started.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every String event on the main thread; only "refresh" while visible resets
     * PAGE_COUNT to 1 and empties both lists, so the reply is handled as a first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefresh(String refresh) {
        if (refresh.equals("refresh") && canRefresh) {
            PAGE_COUNT = 1;
            adapter.clear();
            mAllList.clear();
            getData();//刷新列表
        }
    }

    @Override
    public void initView() {
        // All list setup runs only inside this check, so the adapter and list exist only when
        // mImmersionBar is set.
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
            mAllList = new ArrayList<>();
            adapter = new PostAdapter(getActivity(), mAllList);
            mRecyclerView.setAdapter(adapter);
            // GAP_HANDLING_NONE keeps items in their spans instead of moving them to fill gaps in
            // the two columns.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecyclerView.setLayoutManager(manager);
            adapter.setOnClickHolderItemListener(new PostAdapter.OnClickHolderItemListener() {
                @Override
                public void onItemClick(BaseViewHolder holder, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", mAllList.get(position).getID());
                    bundle.putString("type","0");
                    openActivity(PostDetailTestActivity.class, bundle);
                }
            });
            // Fetches the next page only after a full previous page; a short page stops further
            // load-more.
            adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (PAGE_COUNT > 1 && data != null && data.size() == PAGE_SIZE) {//上一页已满，继续加载下一页
                        getData();
                    } else if (data != null && data.size() < PAGE_SIZE)
                    //不足一页，暂停加载more
                    {
                        adapter.stopMore();
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // A new dialog is made on every call; it is dismissed on error or after the response is
        // handled.
        RxDialogLoading rxDialogLoading = new RxDialogLoading(context.get());
        if (PAGE_COUNT == 1 && isVisible) {
            rxDialogLoading.show();
        }
        data = null;
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://www.service.example/api/MaiWang/GetPOSTList")
                .addParams("pageindex", "" + PAGE_COUNT)
                .addParams("pagesize", "" + PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                        rxDialogLoading.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Invalid JSON opens login and finishes the host activity.
                        mRecyclerView.setRefreshing(false);
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            getActivity().finish();
                        }
                        // Defaults to 1, which no case matches, so a parse failure changes
                        // nothing.
                        int statu = 1;
                        try {
                            JSONObject object = new JSONObject(response);
                            String result = object.getString("data");
                            data = JSONUtils.parseArray(result, BigPostListBean.class);
                            statu = object.getInt("statu");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                if (data == null) {
                                    adapter.stopMore();
                                }
                                if (PAGE_COUNT <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (data != null && data.size() > 0) {
                                    if (data.size() < PAGE_SIZE) {
                                        adapter.stopMore();
                                    }
                                    mAllList.addAll(data);
                                    adapter.addAll(data);
                                    if (data.size() < PAGE_SIZE)//最后一页不足一页，就暂停自动加载
                                    {
                                        adapter.stopMore();
                                    }
                                    // Example: after page 1 fills 20 items, 20 >= 1 * 20 sets
                                    // PAGE_COUNT to 2.
                                    if (adapter.getCount() >= PAGE_COUNT * PAGE_SIZE) {
                                        PAGE_COUNT += 1;
                                    }
                                } else {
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
                        // Runs for both status cases and for unmatched statuses, so the dialog is
                        // closed after every response.
                        rxDialogLoading.dismiss();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.fragment_post);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar styling when the fragment is shown again, here at alpha 0.6
        // instead of 1.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(0.6f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both flags follow visibility, so hiding the fragment blocks refreshes and first-page
        // dialogs.
        if (isVisibleToUser) {
            canRefresh = true;
            isVisible = true;
        } else {
            canRefresh = false;
            isVisible = false;
        }
    }
}
