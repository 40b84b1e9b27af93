/*
 * Shows a paged list of circles that match a search key read from the intent extras under "key".
 * Each page is fetched by POST with the current user id. initData uses the adapter and lists
 * created in initView, so it must run after it. initData then sends the first request and
 * registers the load-more footer. PAGE_START is the shared cursor: onResponse advances it after a
 * full page, and onLoadMore reads it to decide whether to fetch again. A status of 103 clears the
 * stored user id and sends the user to login.
 */
package com.sellerio.lc.maiwang.dynamic;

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
import com.sellerio.lc.maiwang.adapter.SearchMoreQzAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.SearchResultCircleBean;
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

//更多圈子
public class SearchMoreQzActivity extends NewBaseActivity {
    /**
     * PAGE_START is the next 1-based page to request.
     */
    private int PAGE_START = 1, PAGE_SIZE = 30;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.item_recyclerview)
    RecyclerView itemRecyclerview;
    private SearchMoreQzAdapter adapter;
    /**
     * Accumulates the items that were actually added to the adapter. On the first page it lacks
     * the first three results.
     */
    private List<SearchResultCircleBean> mAllList = null;
    /**
     * Holds only the most recently parsed page, not the whole list. onLoadMore decides from its
     * size whether another page exists.
     */
    private List<SearchResultCircleBean> data = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_search_more_qz;
    }

    @Override
    protected void initData() {
        tvTittle.setText("更多圈子");
        String key = getIntentData().getString("key");
        searchQzData(key);
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only after a full page has moved PAGE_START past 1.
                // With PAGE_SIZE 30, a first page of 30 leaves PAGE_START at 2 and data.size() at
                // 30, so page 2 is fetched. A short page stops the footer. If data is null,
                // neither branch runs.
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) { //还有更多数据
                    searchQzData(key);
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }
        });
    }

    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
        data = new ArrayList<>();
        mAllList = new ArrayList<>();
        // The adapter is built around the initial empty data list. Later pages reach it only
        // through addAll, because data is reassigned on each response.
        adapter = new SearchMoreQzAdapter(context, data);
        itemRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        itemRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // mHelper is a field of the base class and is set here after super.onCreate returns.
        // ButterKnife.bind then fills the @BindView fields.
        ButterKnife.bind(this);
    }

    /**
     * Sends PAGE_START as it stands at call time. The cursor changes only later, in onResponse,
     * once a full page has arrived.
     */
    private void searchQzData(String key) {
        OkHttpUtils
                .post()
                .url("https://www.api-host.example/api/MaiWang/SELECTKEYQZ")
                .addParams("key", key)
                .addParams("userid", ImUser.USER_ID)
                .addParams("pageindex", PAGE_START + "")
                .addParams("pagesize", PAGE_SIZE + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A body that is not valid JSON shows an error, opens the login screen and
                        // finishes all activities.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            finishAll();
                        }
                        // statu starts at 1, which matches no case. A parse failure before statu
                        // is read therefore leaves the adapter unchanged.
                        int statu = 1;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String circles = jsonObject.getString("data");
                            // data is replaced by the new page rather than appended to.
                            data = JSONUtils.parseArray(circles, SearchResultCircleBean.class);
                            statu = jsonObject.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                // A request for page 1 starts a fresh list, so the adapter and
                                // mAllList are both emptied before anything is added.
                                if (PAGE_START <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (null != data && 0 < data.size()) {
                                    // On the first page, results from index 3 onward are shown
                                    // only when more than three arrive. For example, 30 results
                                    // add 27 items, while a first page of 1 to 3 results is shown
                                    // in full. Later pages are added whole.
                                    if (data.size() > 3 && PAGE_START == 1) {
                                        for (int i = 0; i < data.size(); i++) {
                                            if (i > 2) {
                                                mAllList.add(data .get(i));
                                            }
                                        }
                                        adapter.addAll(mAllList);
                                    } else {
                                        mAllList.addAll(data);
                                        adapter.addAll(data);
                                    }
                                    // PAGE_START advances when the page came back full, whatever
                                    // the first page skipped.
                                    if (data.size() >= PAGE_SIZE) {
                                        PAGE_START++;
                                    }
                                    // A page shorter than PAGE_SIZE means there are no more pages,
                                    // so the load-more footer stops.
                                    if (data.size() < PAGE_SIZE) {
                                        adapter.stopMore();
                                    }
                                }
                                break;
                            // Status 103 sets the stored userId to an empty string and commits it
                            // before the login screen opens and all activities finish.
                            case 103:   //未登录
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                finishAll();
                                break;
                        }
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back icon is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
