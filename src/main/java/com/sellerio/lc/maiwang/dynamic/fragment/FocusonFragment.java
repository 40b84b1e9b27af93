/*
 * Shows the circles the current user follows in a two-column grid or, when the follow reply parses
 * to a null list, a grid of recommended circles instead. initData calls getFollowqzlist; on status
 * 0 it either fills the followed grid and posts that list as a sticky EventBus event, or hides
 * that grid and calls getQZList, which fills the recommended grid and posts its own list sticky. A
 * "refresh" String event reruns the follow request, but only while setUserVisibleHint has marked
 * the page visible. Tapping a tile in either grid opens POSTListActivity with that circle's id and
 * name, and status 103 from either request clears the saved userId and opens LoginActivity.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.FocusonAdapter;
import com.sellerio.lc.maiwang.adapter.RecommendAttentionAdapter;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.FollowQZListBean;
import com.sellerio.lc.maiwang.bean.QZListBean;
import com.sellerio.lc.maiwang.dynamic.POSTListActivity;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FocusonFragment extends NewBaseFragment {
    @BindView(R.id.rv_focuson)
    RecyclerView rvFocuson;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rv_Recommend)
    RecyclerView rvRecommend;

    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * three bound views again.
     */
    Unbinder unbinder;
    private FocusonAdapter focusAdapter;
    private RecommendAttentionAdapter recommendAdapter;
    /**
     * Replaced by every parsed follow reply, whatever its status; a null here on status 0 is what
     * switches the page to recommendations.
     */
    private List<FollowQZListBean> followList = null;
    /**
     * Replaced by every parsed recommendation reply; fillRecommendData hands the current value to
     * a new adapter.
     */
    private List<QZListBean> qzList = null;
    /**
     * Written only by setUserVisibleHint and false at first, so refresh events are ignored until
     * the page has been marked visible.
     */
    private boolean canRefresh = false;

    @Override
    public void initView() {
        // onHiddenChanged applies the same bar settings but with alpha 0.6 instead of 1.0.
        if (mImmersionBar != null)
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1.0f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so refresh events reach this fragment only between
        // onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getdata(String str) {
        if (str.equals("refresh") && canRefresh) {
            getFollowqzlist();
        }

    }

    @Override
    public void initData() {
        // The first load decides which of the two grids is shown.
        getFollowqzlist();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are stored on base-class fields before setContentView; bind
        // then reads the base-class view field, so it must follow setContentView.
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.fragment_recommend_attention);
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

    private void getQZList() {
        // Tagged with context here, while getFollowqzlist tags its request with the fragment
        // itself.
        OkHttpUtils
                .post()
                .url("https://www.app-host.example/api/MaiWang/GetQZList")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        dismissProgressDialog();
                        //校验json格式
                        int statu = 1;
                        // A reply that is not valid JSON sends the user to login and finishes the
                        // host activity.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            showErrorProgress("数据有误");
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            getActivity().finish();
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            // If "data" is missing, getString throws before statu is read, so
                            // qzList keeps its old value and statu stays 1, which leads to the
                            // default branch.
                            String data = object.getString("data");
                            qzList = JSONUtils.parseArray(data, QZListBean.class);
                            statu = object.getInt("statu");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                tvRecommend.setVisibility(View.VISIBLE);
                                rvRecommend.setVisibility(View.VISIBLE);
                                fillRecommendData();
                                // Posted sticky so that a subscriber registering later still
                                // receives the most recent list.
                                EventBus.getDefault().postSticky(qzList);
                                break;
                            case 103:
                                // Blanking the saved userId forces a fresh login before the next
                                // request.
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                            default:
                                RxToast.error("获取关注失败，请重新登录");
                                break;
                        }
                    }
                });
    }

    private void fillRecommendData() {
        // Each call builds a new adapter over the current qzList rather than updating the old one.
        // Clicks index the list the adapter shows, which a later failed reply may replace in qzList.
        final List<QZListBean> shown = qzList;
        recommendAdapter = new RecommendAttentionAdapter(getActivity(), shown);
        rvRecommend.setAdapter(recommendAdapter);
        // Two tiles per row; the layout manager is set after the adapter on every fill.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvRecommend.setLayoutManager(gridLayoutManager);
        recommendAdapter.itemSetOnclick(new RecommendAttentionAdapter.ItemInterface() {
            @Override
            public void onclick(View view, int position) {
                Intent intent = new Intent(getActivity(), POSTListActivity.class);
                intent.putExtra("circleid", shown.get(position).getID());
                intent.putExtra("title", shown.get(position).getCIRCLENAME());
                startActivity(intent);
            }
        });
    }

    private void fillQzData() {
        final List<FollowQZListBean> shown = followList;
        focusAdapter = new FocusonAdapter(getActivity(), shown);
        rvFocuson.setAdapter(focusAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvFocuson.setLayoutManager(gridLayoutManager);
        focusAdapter.setOnItemClickListener(new FocusonAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the list handed to the adapter here, not a later followList.
                bundle.putString("circleid", shown.get(position).getID());
                bundle.putString("title", shown.get(position).getCIRCLENAME());
                Intent intent = new Intent();
                intent.setClass(FocusonFragment.this.getActivity(), POSTListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void getFollowqzlist() {

        // Tagged with this fragment, unlike the recommendation request.
        OkHttpUtils.post()
                .tag(this)
                .url("https://www.app-host.example/api/MaiWang/GetFollowQZList")
                .addParams("userId", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only a toast appears; both grids keep their
                        // contents.
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //校验json格式
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据格式有误");
                            return;
                        }
                        int statu = 1;
                        try {
                            JSONObject object = new JSONObject(response);
                            String data = object.getString("data");
                            // Assigned before the status is checked, so a non-zero reply still
                            // replaces the list.
                            followList = JSONUtils.parseArray(data, FollowQZListBean.class);
                            statu = object.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        switch (statu) {
                            case 0:
                                // Only null leads to recommendations; a non-null list, even an
                                // empty one, takes the else branch and shows the followed grid.
                                if (followList == null) {
                                    rvFocuson.setVisibility(View.GONE);
                                    getQZList();
                                } else {
                                    // Sticky post, which HotFragment's getFollowList receives when
                                    // it registers.
                                    EventBus.getDefault().postSticky(followList);
                                    tvRecommend.setVisibility(View.GONE);
                                    rvRecommend.setVisibility(View.GONE);
                                    rvFocuson.setVisibility(View.VISIBLE);
                                    fillQzData();
                                }
                                break;
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                // Unlike getQZList, this branch does not finish the host activity.
                                break;
                            default:
                                break;
                        }
                    }
                });
        // Posted as soon as the request is enqueued, so it goes out before any reply is handled;
        // getdata here also receives it and ignores it.
        EventBus.getDefault().post("stopRefresh");
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only the page the pager reports as visible reacts to "refresh".
            canRefresh = true;
        } else {
            canRefresh = false;
        }
    }
}
