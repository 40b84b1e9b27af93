/*
 * Lists one circle's posts, most-liked first, 30 per page with load-more, under a banner offering
 * to follow that circle. The circle's id, name, picture and post count come from the fragment
 * arguments, read when a sticky list arrives on the bus. A followed-circle list hides the banner
 * if this circle is among them, while a recommended-circle list leaves it alone; either one then
 * calls getData. getData appends each page to both the adapter and mAllList, and item clicks use
 * mAllList to open PostDetailTestActivity. The follow button calls FollowQZ and hides the banner
 * on success.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogLoading;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.HotListAdapter;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.BigPostListBean;
import com.sellerio.lc.maiwang.bean.FollowQZListBean;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.bean.QZListBean;
import com.sellerio.lc.maiwang.customview.TabRoundImageView;
import com.sellerio.lc.maiwang.dynamic.PostDetailTestActivity;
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

public class HotFragment extends NewBaseFragment {

    Unbinder unbinder;
    /**
     * 1-based index of the next page to request; getData raises it only when the adapter holds a
     * full set of pages.
     */
    private int PAGE_START = 1;
    private HotListAdapter adapter;
    /**
     * Filled from the arguments in the sticky handlers; id is the circle sent to GetPOSTList and
     * FollowQZ and stays empty until a list arrives.
     */
    private String id = "",circleName="",pic = "",PostCount= "";
    private boolean isFollow = false;

    private List<FollowQZListBean> list = new ArrayList<>();
    /**
     * The page last parsed from a reply, replaced by every response, and also the list first given
     * to the adapter; onLoadMore tests its size.
     */
    List<BigPostListBean> data = new ArrayList<>();
    /**
     * Every loaded row in display order, cleared and appended together with the adapter so that
     * click positions index it.
     */
    List<BigPostListBean> mAllList = new ArrayList<>();
    @BindView(R.id.item_recyclerview)
    RecyclerView itemRecyclerview;

    @BindView(R.id.iv_qz_pic)
    TabRoundImageView ivQzPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_focus)
    Button btnFocus;
    @BindView(R.id.rl_can_focus)
    RelativeLayout rlCanFocus;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private boolean canRefresh = false;
    /**
     * Counts accepted follow lists since the last onStop; getFollowList acts only while it is 0.
     */
    private int followListCount = 0;
    /**
     * Tracks the visibility hint and only decides whether getData shows its loading dialog.
     */
    private boolean isVisible = false;//是否可见
    @Override
    public void initView() {
        if (mImmersionBar != null)
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1.0f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // On registration EventBus delivers the latest sticky events at once, so getFollowList or
        // getQzList can run on every start.
        EventBus.getDefault().register(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefresh(String str) {
        if (str.equals("refresh") && canRefresh) {
            PAGE_START = 1;
            adapter.clear();
            mAllList.clear();
            getData();
        }
    }
    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        itemRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new HotListAdapter(getActivity(), data);
        itemRecyclerview.setAdapter(adapter);
        // Another page is fetched only when PAGE_START is past 1 and the last page had exactly 30
        // rows; a shorter page ends load-more.
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (PAGE_START > 1 && data != null && data.size() == 30) {
                    getData();
                } else if (data != null && data.size() < 30) {
                    adapter.stopMore();
                }
            }
        });

        adapter.setOnClickHolderItemListener(new HotListAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position comes from the adapter and indexes mAllList, which holds the same rows
                // in the same order.
                bundle.putString("TITLE", mAllList.get(position).getTITLE());
                bundle.putString("NEXT", mAllList.get(position).getNEXT());
                bundle.putString("ID", mAllList.get(position).getID());
                bundle.putString("FBR", mAllList.get(position).getFBRNAME());
                bundle.putString("FBRHEAD", mAllList.get(position).getFBRHEADICON());
                bundle.putString("PHONEXH", mAllList.get(position).getFBPHONEXH());
                bundle.putString("FBSJ", mAllList.get(position).getFBSJ());
                bundle.putString("FBRID", mAllList.get(position).getFBRID());
                bundle.putString("CIRCLEID", mAllList.get(position).getCIRCLETYPEID());
                bundle.putString("CIRCLENAME", mAllList.get(position).getCIRCLETYPENAME());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(HotFragment.this.getActivity(), PostDetailTestActivity.class);
                startActivity(intent);
            }
        });
    }
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getFollowList(List<FollowQZListBean> followList) {
        // Both sticky handlers take a List, which the bus can tell apart only as List, so each
        // drops lists whose elements are of the other type; an empty list passes both checks.
        for(Object o : followList){
            if(!(o instanceof FollowQZListBean)){
                return;
            }
        }
        // Only the first accepted follow list counts until the fragment stops. Later deliveries
        // are ignored.
        if(followListCount>0){
            return;
        }
        followListCount++;
        list = followList;
        // Requires arguments carrying these four keys; they are read here rather than at creation.
        id = getArguments().getString("CIRCLEID");
        circleName = getArguments().getString("CIRCLENAME");
        pic = getArguments().getString("PIC");
        PostCount = getArguments().getString("POSTCOUNT");

        // The banner is only ever hidden here, when any followed circle's ID equals this circle's
        // id; nothing in this class shows it again.
        if (null != followList && followList.size()>0) {
            for (FollowQZListBean bean:followList){
                if (bean.getID().equals(id)){
                    rlCanFocus.setVisibility(View.GONE);
                }
            }
        }
        // The banner's picture, title and "N个帖子" count are filled only while it is still visible.
        if (rlCanFocus.getVisibility() == View.VISIBLE){
            Glide.with(getActivity())
                    .load(pic)
                    .error(R.mipmap.placeholder_tab)
                    .placeholder(R.mipmap.placeholder_tab)
                    .into(ivQzPic);
            tvTitle.setText(circleName);
            tvCount.setText(PostCount + "个帖子");
        }
        getData();
    }

    /**
     * Not limited by followListCount, so each delivery of a recommended list triggers a fresh
     * getData.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getQzList(List<QZListBean> qzList) {
        for(Object o : qzList){
            if(!(o instanceof QZListBean)){
                return;
            }
        }

        id = getArguments().getString("CIRCLEID");
        circleName = getArguments().getString("CIRCLENAME");
        pic = getArguments().getString("PIC");
        PostCount = getArguments().getString("POSTCOUNT");

        if (rlCanFocus.getVisibility() == View.VISIBLE){
            Glide.with(getActivity())
                    .load(pic)
                    .error(R.mipmap.placeholder_tab)
                    .placeholder(R.mipmap.placeholder_tab)
                    .into(ivQzPic);
            tvTitle.setText(circleName);
            tvCount.setText(PostCount + "个帖子");
        }
        getData();
    }


    private void getData() {
	//仅在加载第一页且界面可见时显示加载框
        final RxDialogLoading rxDialogLoading = new RxDialogLoading(context.get());
        if (PAGE_START == 1&& isVisible) {
            rxDialogLoading.show();
        }

        OkHttpUtils
                .post()
                .url("https://www.app-host.example/api/MaiWang/GetPOSTList")
                .addParams("circleid", id)
                .addParams("pageindex", PAGE_START + "")
                .addParams("stortby", "LIKESCOUNT desc")
                .addParams("pagesize", "30")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        rxDialogLoading.dismiss();
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //校验json格式
                        if (!JSONUtils.isJsonCorrect(response)){
                            RxToast.error("数据有误");
                            rxDialogLoading.dismiss();
                            return;
                        }
                        int statu = 1;
                        try {
                            JSONObject object = new JSONObject(response);
                            String data = object.getString("data");
                            // The qualifier is needed because the local String data hides the
                            // field.
                            HotFragment.this.data = JSONUtils.parseArray(data, BigPostListBean.class);
                            statu = object.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                // A null page ends load-more and adds no rows.
                                if (HotFragment.this.data == null){
                                    adapter.stopMore();
                                }
                                // Page 1 replaces all rows, and later pages append to them.
                                if (PAGE_START <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (null != HotFragment.this.data && HotFragment.this.data.size() > 0) {
                                    mAllList.addAll(HotFragment.this.data);
                                    adapter.addAll(HotFragment.this.data);
                                    // Example: page 1 returns 30 rows, so 30 >= 1*30 and
                                    // PAGE_START becomes 2; page 2 returns 12, so 42 < 60 and
                                    // load-more stops while PAGE_START stays 2.
                                    if (adapter.getCount() >= PAGE_START * 30) {
                                        PAGE_START++;
                                    } else {
                                        adapter.stopMore();
                                    }
                                }
                                break;
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                            default:
                                break;
                        }
                        // The dialog is dismissed whatever the status, including after 103.
                        rxDialogLoading.dismiss();
                    }
                });
    }



    @Override
    public void onStop() {
        super.onStop();
        // The next request after a restart begins at page 1. The page-1 response then clears the
        // old rows; the followed list, delivered again on the restart, asks for it.
        PAGE_START = 1;
        followListCount = 0;
        EventBus.getDefault().unregister(this);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is what ButterKnife binds.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_hot, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mImmersionBar != null)
                mImmersionBar.fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarAlpha(0.6f)
                        .statusBarDarkFont(true, 0.2f)
                        .navigationBarDarkIcon(true, 0.2f)
                        .init();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getdata(String str){
        if(str.equals("refresh")&&canRefresh){
            getlistData();
        }

    }
    private void getlistData() {
        // Only posts "stopRefresh"; the actual reload for the same "refresh" event happens in
        // needRefresh.
        EventBus.getDefault().post("stopRefresh");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_focus)
    public void onClick(View view){
        if (view.getId() == R.id.btn_focus){
            focus();
        }
    }

    private void focus() {
        // Follows the circle whose id came from the arguments, using ImUser.USER_ID as read at
        // call time.
        OkHttpUtils
                .post()
                .url("https://www.app-host.example/api/MaiWang/FollowQZ")
                .tag(context)
                .addParams("userId",ImUser.USER_ID)
                .addParams("qzid",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //校验json格式
                        if (!JSONUtils.isJsonCorrect(response)){
                            RxToast.error("数据有误");
                            return;
                        }
                        PostSuccessBean postSuccessBean = JSONUtils.parseObject(response,PostSuccessBean.class);
                        // Status 0 hides the banner; any other status only shows a toast.
                        if (0 == postSuccessBean.getStatu()){
                            RxToast.success("关注成功");
                            rlCanFocus.setVisibility(View.GONE);
                        }else {
                            RxToast.error("关注失败，请重试");
                        }
                    }
                });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both flags follow the hint: canRefresh gates the refresh handlers and isVisible gates
        // the loading dialog.
        if (isVisibleToUser) {
            canRefresh = true;
            isVisible = true;
        } else {
            canRefresh = false;
            isVisible = false;
        }
    }
}
