/*
 * Loads a list of QZListBean items from the server and shows them in a two-column grid.
 * onCreateView inflates the layout and binds rvRecommend, initData calls getQZList, and the
 * response callback fills the list field before fillData builds an adapter from it. A statu of 0
 * shows the data and 103 clears the stored userId and opens LoginActivity. Any other value,
 * including one left by a parse failure, leaves the screen as it was. The status bar is styled
 * when the view is set up and again each time the fragment is shown.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.RecommendAttentionAdapter;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.QZListBean;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//推荐关注
public class RecommendAttentionFragment extends NewBaseFragment {

    /**
     * Assigned by the binding class from R.id.rv_Recommend and set to null again by unbind.
     */
    @BindView(R.id.rv_Recommend)
    RecyclerView rvRecommend;
    /**
     * Set in onCreateView and released in onDestroyView; a second unbind throws.
     */
    Unbinder unbinder;
    private RecommendAttentionAdapter adapter;
    /**
     * Null until a response is parsed, then replaced by the parsed data array on each response.
     */
    private List<QZListBean> list = null;

    @Override
    public void initView() {
        // Styling is skipped when mImmersionBar is null; the alpha here is 1f, while reshowing the
        // fragment uses 0.6f.
        if (mImmersionBar != null)
            mImmersionBar.fitsSystemWindows(true)//使用该属性,必须指定状态栏的颜色
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true,0.2f)
                    .navigationBarDarkIcon(true,0.2f)
                    .init();
    }

    @Override
    public void initData() {
        getQZList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.fragment_focuson);
       // Binding needs the inflated view, so it comes after setContentView and before the view is
       // returned.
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
        // Clears rvRecommend through the binding; unbinder must have been set in onCreateView.
        unbinder.unbind();
      getActivity().onBackPressed();

    }
    /**
     * Posts with no parameters and tags the request with context, so OkHttpUtils can cancel it by
     * that tag.
     */
    private void getQZList() {
        OkHttpUtils
                .post()
                .url("https://www.api-server.example/api/MaiWang/GetQZList")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        // Network failures show the exception message through the base error
                        // display.
                        showErrorProgress(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        if (!JSONUtils.isJsonCorrect(response)) {
                            showErrorProgress("数据有误");
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            getActivity().finish();
                        }
                        // statu starts at 1, so a response whose JSON can't be read, or that lacks
                        // data or statu, matches no case and changes nothing.
                        int statu = 1;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String jsonStr = jsonObject.getString("data");
                            list = JSONUtils.parseArray(jsonStr, QZListBean.class);
                            // statu is read after data, so a missing data key leaves statu at 1
                            // even when the server sent 0.
                            statu = jsonObject.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                //请求成功
                                fillData();
                                break;
                            case 103:
                                // Status 103 clears the saved userId with commit, which writes
                                // synchronously, before the user is sent to login.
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
    private void fillData() {
        // Each successful response builds a new adapter and grid layout manager, which replace any
        // earlier ones.
        adapter = new RecommendAttentionAdapter(getActivity(), list);
        rvRecommend.setAdapter(adapter);
        rvRecommend.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }
}
