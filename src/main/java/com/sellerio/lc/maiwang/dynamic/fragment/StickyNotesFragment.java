/*
 * Shows the user's notes in a paged, two-column staggered grid and opens a detail screen when a
 * note is tapped. initView sets up the list, adapter and load-more hook, initData fetches page 1,
 * and each response appends its page to mAllList and the adapter. PAGE_COUNT moves on only once a
 * full page has arrived. A "refresh" string posted on the EventBus reloads from page 1, but only
 * while the fragment is visible to the user, as tracked through setUserVisibleHint. The fragment
 * listens to the bus only between onStart and onStop.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogLoading;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.NotesAdapter;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.NoteListBean;
import com.sellerio.lc.maiwang.customview.ItemDecoration;
import com.sellerio.lc.maiwang.dynamic.NoteDetailActivity;
import com.sellerio.lc.maiwang.utils.ImUser;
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

//便签
public class StickyNotesFragment extends NewBaseFragment{
    Unbinder unbinder;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView mRecyclerView;

    private NotesAdapter adapter;
    private ItemDecoration itemDecoration;
    /**
     * The next page index, sent as pageindex; it starts at 1 and a refresh resets it to 1.
     */
    private int PAGE_COUNT = 1;
    private int PAGE_SIZE = 20;
    /**
     * True only while the fragment is visible to the user; it gates EventBus refreshes.
     */
    private boolean canRefresh = false;

    /**
     * mAllList holds every note shown, in order, and the click handler indexes it by position;
     * data holds only the last page received.
     */
    private List<NoteListBean> mAllList = new ArrayList<>();
    private List<NoteListBean> data = new ArrayList<>();

    @Override
    public void initView() {
        if (mImmersionBar != null)
            mImmersionBar.fitsSystemWindows(true)//使用该属性,必须指定状态栏的颜色
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true,0.2f)
                    .navigationBarDarkIcon(true,0.2f)
                    .init();
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between columns to fill gaps.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        itemDecoration = new ItemDecoration(getActivity(), 100);
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new NotesAdapter(getActivity(), mAllList);
        mRecyclerView.setAdapter(adapter);
        //加载更多
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads another page only after the first page has been counted and the last page
                // was full. For example, after one full page of 20, PAGE_COUNT is 2 and data has
                // 20 items, so page 2 is requested; a short page stops the footer instead.
                if (PAGE_COUNT > 1 && data != null && data.size() == PAGE_SIZE) {
                    getNotes();
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }
        });
        adapter.setOnClickHolderItemListener(new NotesAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE",mAllList.get(pos).getTITLE());
                bundle.putString("NEXT",mAllList.get(pos).getNEXT());
                bundle.putString("ID",mAllList.get(pos).getID());
                // An FBLB of "0" shows the publisher's nickname, or FBRRNAME when the nickname is
                // empty; any other value shows the anonymous label. getFBLB and getFBRNICKNAME
                // must not return null here.
                if(mAllList.get(pos).getFBLB().equals("0")){
                    if(!mAllList.get(pos).getFBRNICKNAME().isEmpty()){
                        bundle.putString("FBR",mAllList.get(pos).getFBRNICKNAME());
                    }else {
                        bundle.putString("FBR",mAllList.get(pos).getFBRRNAME());
                    }

                }else {
                    bundle.putString("FBR","匿名");
                }
                bundle.putString("FBRHEAD",mAllList.get(pos).getFBRHEADICON());
                bundle.putString("FBSJ",mAllList.get(pos).getFBSJ());
                bundle.putString("FBRID",mAllList.get(pos).getFBRID());
                openActivity(NoteDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so needRefresh runs only while the fragment is
        // started; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("===============onDestroy====");
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void initData() {
        getNotes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.fragment_stickynotes);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mImmersionBar != null)
                mImmersionBar.fitsSystemWindows(true)//使用该属性,必须指定状态栏的颜色
                        .statusBarColor(R.color.white)
                        .statusBarAlpha(0.6f)
                        .statusBarDarkFont(true,0.2f)
                        .navigationBarDarkIcon(true,0.2f)
                        .init();
        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }
    //回调接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefresh(String event){
        // Other strings are ignored, and so are refreshes that arrive while the fragment is not
        // visible.
        if(event.equals("refresh") && canRefresh){
            // Empties both the adapter and mAllList and resets to page 1 before fetching, so the
            // reload starts from an empty list.
            PAGE_COUNT = 1;
            adapter.clear();
            mAllList.clear();
            getNotes();
        }
    }
    /**
     * Set in setUserVisibleHint; getNotes shows its loading dialog only for a first-page load
     * while this is true.
     */
    private boolean isVisible = false;
    private void getNotes() {
        // A dialog is created on every call but shown only for page 1 while the fragment is
        // visible.
        RxDialogLoading rxDialogLoading = new RxDialogLoading(context.get());
        if (PAGE_COUNT == 1 && isVisible) {
            rxDialogLoading.show();
        }

        OkHttpUtils
                .post()
                .url("https://www.api-server.example/api/MaiWang/GetNOTList")
                .addParams("userid", ImUser.USER_ID)
                .addParams("pageindex", PAGE_COUNT + "")
                .addParams("pagesize", PAGE_SIZE + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        rxDialogLoading.dismiss();
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            getActivity().finish();
                        }
                        // statu starts at 1, so unreadable JSON or a missing data key matches no
                        // case; if only statu is missing, data has already been replaced.
                        int statu = 1;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String jsonStr = jsonObject.getString("data");
                            data = JSONUtils.parseArray(jsonStr, NoteListBean.class);
                            statu = jsonObject.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                //请求成功
                                if (PAGE_COUNT <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (data != null && data.size() > 0) {
                                    mAllList.addAll(data);
                                    adapter.setData(mAllList);
                                    adapter.addAll(data);
                                    // A page with fewer than 20 items means there are no more, so
                                    // the load-more footer stops.
                                    if (data.size() < PAGE_SIZE)
                                        adapter.stopMore();
                                    // PAGE_COUNT advances only when the adapter holds at least
                                    // PAGE_COUNT × PAGE_SIZE items. For example, 20 items after
                                    // page 1 move it to 2, while 15 leave it at 1.
                                    if (adapter.getCount() >= PAGE_COUNT * PAGE_SIZE) {
                                        PAGE_COUNT++;
                                    }
                                }
                                break;
                            case 103:
                                // Status 103 clears the saved userId with a synchronous commit and
                                // returns the user to login.
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                        }
                        // Runs for every response after the status is handled, including unmatched
                        // statuses.
                        rxDialogLoading.dismiss();
                    }
                });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps canRefresh and isVisible equal to isVisibleToUser.
        if (isVisibleToUser){
            canRefresh = true;
            isVisible = true;
        }else{
            canRefresh = false;
            isVisible = false;
        }
    }
}
