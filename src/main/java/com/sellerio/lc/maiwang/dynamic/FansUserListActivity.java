/*
 * Shows a paged list of users for the id passed in as "fbrid", fetched from the server 30 at a
 * time. getData posts userid, pageindex and pagesize. Its callback parses the "data" array and the
 * "statu" code. On statu 0 it appends the page to the adapter and to mAllList, then either
 * advances PAGE_START or stops load-more. On statu 103 it clears the saved user id and opens
 * LoginActivity. The adapter's load-more callback decides from the last page's size whether to
 * call getData again. Tapping an item opens PersonalHomePageActivity with that user's F_ID.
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

public class FansUserListActivity extends NewBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.item_recyclerview)
    RecyclerView itemRecyclerview;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Index of the next page to request. It starts at 1 and grows only after the adapter holds a
     * full set of pages.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 30;
    private FollowUserAdapter adapter;
    private String fbrid = "";
    /**
     * Holds only the most recent page, because each response replaces it. Load-more reads its size
     * to tell whether that page was full.
     */
    private List<FollowUserBean> data = new ArrayList<>();
    /**
     * Every loaded item, in the same order as the adapter, so a click position can be mapped to
     * its user.
     */
    List<FollowUserBean> mAllList = new ArrayList<>();

    @Override
    protected void initData() {
        tvTittle.setText("TA的粉丝");
        fbrid = getIntentData().getString("fbrid");
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        itemRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new FollowUserAdapter(context, data);
        itemRecyclerview.setAdapter(adapter);
        // The first page is requested immediately, before load-more is attached.
        getData();
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is fetched only after at least one full page has loaded and the
                // last page held exactly PAGE_SIZE items. For example, after a first page of 30,
                // PAGE_START is 2 and data has 30 items, so page 2 is requested.
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) {
                    getData();
                } else {
                    if (data != null && data.size() < PAGE_SIZE) {
                        adapter.stopMore();
                    }
                }
            }
        });
        adapter.setOnClickHolderItemListener(new FollowUserAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mAllList, which mirrors the adapter's contents in order.
                bundle.putString("id", mAllList.get(position).getF_ID());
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
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1.0f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back support and view binding are set up here, after the base class's creation.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);
    }

    private void getData() {
        OkHttpUtils.post().url("https://www.server.example/api/MaiWang/GetFollowUserList")
                .addParams("userid", fbrid)
                .addParams("pageindex", "" + PAGE_START)
                .addParams("pagesize", "" + PAGE_SIZE)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error("获取失败");
                rlEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("数据有误");
                    rlEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                rlEmpty.setVisibility(View.GONE);
                // Defaults to 1, so a JSON parse failure matches no case and the response is
                // ignored. If "data" parsed but "statu" did not, data still holds the new page.
                int statu = 1;
                try {
                    JSONObject object = new JSONObject(response);
                    String dataStr = object.getString("data");
                    data = JSONUtils.parseArray(dataStr, FollowUserBean.class);
                    statu = object.getInt("statu");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (statu) {
                    case 0:
                        // A null page stops load-more. Page 1 clears both lists, so a first load
                        // replaces any earlier contents instead of appending to them.
                        if (data == null) {
                            adapter.stopMore();
                        }
                        if (PAGE_START <= 1) {
                            adapter.clear();
                            mAllList.clear();
                        }
                        if (data != null && data.size() > 0) {
                            mAllList.addAll(data);
                            adapter.addAll(data);
                            //根据页数，判断是否开启自动加载更多功能 30 根据请求链接设置条数
                            if (adapter.getCount() >= PAGE_START * 30) {
                                PAGE_START = PAGE_START + 1;
                            } else {
                                adapter.stopMore();
                            }
                        }
                        break;
                    case 103:
                        // Code 103 clears the stored userId before opening LoginActivity and
                        // closing this screen.
                        MWApplication.Edit.putString("userId", "");
                        MWApplication.Edit.commit();
                        RxToast.error("数据有误，请重新登录");
                        openActivity(LoginActivity.class, null);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_fans_user_list;
    }

}
