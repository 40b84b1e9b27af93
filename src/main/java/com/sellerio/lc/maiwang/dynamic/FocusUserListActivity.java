/*
 * Shows a paged list of the users followed by the user whose id arrives in the intent extra
 * "fbrid", fetched by POST from the MyGZUserList endpoint. initData sets up the RecyclerView and
 * adapter and calls getData for the first page, and the load-more listener calls getData again for
 * later pages. Each successful response appends its page to both the adapter and mAllList, which
 * are kept in step so that an item click can find its row by position. PAGE_START advances only
 * when a page fills the adapter, and a server status of 103 logs the user out.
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

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.FollowUserAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.FollowUserBean;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TA关注的人
 */
public class FocusUserListActivity extends NewBaseActivity {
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
    @BindView(R.id.item_recyclerview)
    RecyclerView itemRecyclerview;
    /**
     * Index of the next page to request, starting at 1; it is incremented only after a response
     * fills the adapter to PAGE_START times 30 rows.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 30;
    private String fbrid = "";
    /**
     * The adapter is built on this list, but each response replaces the field with the freshly
     * parsed page, so after that it holds only the latest page.
     */
    private List<FollowUserBean> data = new ArrayList<>();
    /**
     * Holds every loaded row in adapter order; it is cleared together with the adapter whenever
     * page 1 loads.
     */
    List<FollowUserBean> mAllList = new ArrayList<>();
    private FollowUserAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_focus;
    }

    @Override
    protected void initData() {
        tvTittle.setText("TA关注的用户");
        // getIntentData and context are inherited from NewBaseActivity.
        fbrid = getIntentData().getString("fbrid");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        itemRecyclerview.setLayoutManager(manager);
        adapter = new FollowUserAdapter(context, data);
        itemRecyclerview.setAdapter(adapter);
        getData();
        // Registers the footer layout that is shown while more items load.
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the next page only once PAGE_START has advanced and the latest page was
                // full. For example, after a first page of 30 rows PAGE_START is 2 and data.size()
                // is 30, so page 2 is fetched; a last page of 12 rows stops the footer instead.
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) {
                    getData();
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }
        });
        adapter.setOnClickHolderItemListener(new FollowUserAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // position indexes mAllList, which mirrors the adapter's contents.
                bundle.putString("id",mAllList.get(position).getF_ID());
                openActivity(PersonalHomePageActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //      沉浸式状态栏
        if (mImmersionBar != null) {
            // mImmersionBar is inherited and may be null; when it is present, the status bar is
            // made opaque white with dark icons.
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f).init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the swipe-back helper after super.onCreate, then binds the annotated views to
        // this activity.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);
    }
    private void getData() {
        // The page index and size are sent as strings, and userid carries the fbrid extra.
        OkHttpUtils.post()
                .url("https://www.server.example/api/MaiWang/MyGZUserList")
                .addParams("userid", fbrid)
                .addParams("pageindex", "" + PAGE_START)
                .addParams("pagesize", "" + PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error("获取失败");
                        // A network failure shows the empty view but leaves any rows already
                        // listed in place.
                        rlEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (JSONUtils.isJsonCorrect(response)) {
                            rlEmpty.setVisibility(View.GONE);
                            // Stays 1 if parsing throws, so neither case runs and the list is left
                            // unchanged.
                            int code = 1;
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String dataStr = jsonObject.getString("data");
                                // The parse result may be null, and case 0 then stops load-more.
                                data = JSONUtils.parseArray(dataStr, FollowUserBean.class);
                                code = jsonObject.getInt("statu");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            switch (code) {
                                case 0:
                                    if (data == null) {
                                        adapter.stopMore();
                                    }
                                    // Page 1 replaces the list instead of appending, so a reload
                                    // from PAGE_START 1 does not duplicate rows.
                                    if (PAGE_START <= 1) {
                                        adapter.clear();
                                        mAllList.clear();
                                    }
                                    if (data != null && data.size() > 0) {
                                        mAllList.addAll(data);
                                        adapter.addAll(data);
                                        // Uses the literal 30, not PAGE_SIZE. Example: after pages
                                        // 1 and 2 each return 30 rows, the count of 60 is at least
                                        // 2*30, so PAGE_START becomes 3; if page 2 returned only
                                        // 10 rows, 40 is below 60 and load-more stops.
                                        if (adapter.getCount() >= PAGE_START * 30) {
                                            PAGE_START++;
                                        } else {
                                            adapter.stopMore();
                                        }
                                    }
                                    break;
                                // Status 103 blanks the stored userId and commits it, then opens
                                // LoginActivity and closes this screen.
                                case 103:
                                    // 清除登录状态并跳转登录页
                                    MWApplication.Edit.putString("userId", "");
                                    MWApplication.Edit.commit();
                                    RxToast.error("数据有误，请重新登录");
                                    openActivity(LoginActivity.class, null);
                                    finish();
                                    break;
                            }
                        } else {
                            // When isJsonCorrect rejects the response, an error toast and the
                            // empty view are shown.
                            RxToast.error("数据有误");
                            rlEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}
