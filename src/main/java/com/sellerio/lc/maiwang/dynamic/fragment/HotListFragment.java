/*
 * Builds a tab strip and a pager with one tab per QZListBean returned by the server, and backs
 * each tab with a HotFragment that receives that entry's fields as arguments. initData sends the
 * request. When the status is 0, the list feeds initFragments, the pager adapter and the custom
 * tab views, all indexed by the same position. A status of 103, or a body that is not valid JSON,
 * sends the user to LoginActivity and finishes the host activity. Views are bound with ButterKnife
 * in onCreateView and released in onDestroyView.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.HotPagerAdapter;
import com.sellerio.lc.maiwang.adapter.TabHotfragmentAdapter;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.QZListBean;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HotListFragment extends NewBaseFragment {

    /**
     * Stays null until a response is parsed; initFragments and getTabView index into it by tab
     * position.
     */
    private List<QZListBean> qzList = null;
    /**
     * fragments and strings grow together in initFragments, so index i in each matches entry i of
     * qzList.
     */
    private List<HotFragment> fragments = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private HotPagerAdapter adapter;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    /**
     * Holds the result of ButterKnife.bind from onCreateView, which onDestroyView uses to null the
     * bound views.
     */
    Unbinder unbinder;

    @Override
    public void initView() {

        // mImmersionBar comes from the base class, and styling is skipped when it is null; here
        // the status bar is opaque white with dark icons.
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
        getQZList();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // The inflater and container are stored before setContentView runs, and binding then works
        // on the inherited view field, so these steps must stay in this order.
        setContentView(R.layout.fragment_hotlist);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The styling is applied again each time the fragment becomes visible, this time with
        // status bar alpha 0.6 instead of the 1 used in initView.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.fitsSystemWindows(true)
                        .statusBarColor(R.color.white)
                        .statusBarAlpha(0.6f)
                        .statusBarDarkFont(true, 0.2f)
                        .navigationBarDarkIcon(true, 0.2f)
                        .init();
            }
        }
    }

    private void getQZList() {
        //获取群组数据
        String url = "https://api.example/api/MaiWang/GetQZList";
        // Tagging the request with context lets OkHttpUtils cancel it by that tag.
        OkHttpUtils.post()
                .url(url)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog(); //解除弹框
                        showErrorProgress(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // A body that is not valid JSON is treated like a lost session: the login
                        // screen opens and the host activity finishes.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            showErrorProgress("数据有误");
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            getActivity().finish();
                            return;
                        }
                        // Starts at 1 so that a JSONException thrown before statu is read falls to
                        // the default branch rather than the success case.
                        int statu = 1;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String jsonData = jsonObject.getString("data");
                            qzList = JSONUtils.parseArray(jsonData, QZListBean.class);
                            statu = jsonObject.getInt("statu");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        switch (statu) {
                            case 0:

                                adapter = new HotPagerAdapter(qzList, getActivity());
                                // Fragments and titles must exist before the pager adapter below
                                // is built from them.
                                initFragments();
                                mViewPager.setAdapter(
                                        new TabHotfragmentAdapter(fragments, strings, getChildFragmentManager(), getActivity()));
                                // Keeps up to five pages on each side of the current one alive, so
                                // switching between nearby tabs does not recreate their fragments.
                                mViewPager.setOffscreenPageLimit(5);
                                // setupWithViewPager creates the tabs from the adapter, so the
                                // custom tab views can only be set after this call.
                                tabTitle.setupWithViewPager(mViewPager);
                                // The same color is used for selected and unselected text, so tab
                                // text does not change color on selection.
                                tabTitle.setTabTextColors(getResources().getColor(R.color.darkorchid), getResources()
                                        .getColor(R.color.darkorchid));


                                // qzList has one entry per tab because each entry became one
                                // fragment; getTabAt returns null for an index past the last tab,
                                // hence the check.
                                for (int i = 0; i < qzList.size(); i++) {
                                    TabLayout.Tab tab = tabTitle.getTabAt(i);
                                    if (tab != null) {
                                        tab.setCustomView(getTabView(i));
                                        if (tab.getCustomView() != null) {
                                            // The custom view's parent is the tab's own view; it
                                            // is tagged with its index and given a transparent
                                            // background.
                                            View tabView = (View) tab.getCustomView().getParent();
                                            tabView.setTag(i);
                                            tabView.setBackgroundColor(Color.TRANSPARENT);
                                        }
                                    }
                                }

                                // All three callbacks are empty, so a tab change does nothing
                                // beyond TabLayout's own paging.
                                tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                    }

                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {
                                    }

                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {

                                    }
                                });

                                break;

                            // The cleared userId is committed before the login screen opens and
                            // this activity finishes.
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                getActivity().finish();
                                break;
                            // Any other status, including the 1 left by a parse failure, only
                            // shows an error toast.
                            default:
                                RxToast.error("获取关注失败，请重新登录");
                                break;
                        }

                    }
                });


    }

    /**
     * For example, a list of three entries gives three HotFragments with CIRCLEID, CIRCLENAME, PIC
     * and POSTCOUNT arguments, and three titles taken from CIRCLENAME.
     */
    private void initFragments() {
        for (int i = 0; i < qzList.size(); i++) {
            HotFragment fragment = new HotFragment();
            Bundle args = new Bundle();
            args.putString("CIRCLEID", qzList.get(i).getID());
            args.putString("CIRCLENAME", qzList.get(i).getCIRCLENAME());
            args.putString("PIC", qzList.get(i).getPIC());
            args.putString("POSTCOUNT",qzList.get(i).getPOSTCOUNT());
            fragment.setArguments(args);
            fragments.add(fragment);
            strings.add(qzList.get(i).getCIRCLENAME());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the ButterKnife fields are null until the view is created again.
        unbinder.unbind();
    }

    //获取每个tab的Item到view
    public View getTabView(int i) {
        // The view is inflated with no parent, so the XML root's layout attributes are not
        // applied; the name is padded with two spaces on each side.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_hot, null);
        TextView tv = view.findViewById(R.id.tv_tab_name);
        tv.setText("  " + qzList.get(i).getCIRCLENAME() + "  ");
        return view;
    }


}
