/*
 * Shows one circle's posts in a two-column staggered grid, with a header card that describes the
 * circle and offers a follow button. initData reads the circle id and title from the intent and
 * starts two POST requests. getQzData adds the header to the adapter created in initView, and
 * getData fetches one page of posts into both mAllList and that adapter. PAGE_COUNT is the shared
 * paging state: getData sends it as the page index and advances it once the adapter holds enough
 * full pages, while onRefresh resets it to 1 and clears both lists before reloading.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogLoading;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.PostAdapter;
import com.sellerio.lc.maiwang.adapter.PostListAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.BigPostListBean;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.bean.QZInfoBean;
import com.sellerio.lc.maiwang.common.log.Log;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener, so a pull on mSwipeRefreshLayout calls onRefresh, which is
 * registered in initView.
 */
public class POSTListActivity extends NewBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.ll_posting)
    LinearLayout llPosting;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.type_item_recyclerview)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private PostListAdapter mAdapter;
    /**
     * Backs the grid and holds the circle header. Its items are kept in the same order as mAllList
     * by getData and onRefresh.
     */
    private PostAdapter adapter;
    private boolean isLoadMore;
    /**
     * One-based page index sent as pageindex. It grows only after a full page arrives and is set
     * back to 1 by onRefresh.
     */
    private int PAGE_COUNT = 1;
    private int mTempPageCount = PAGE_COUNT + 1;
    /**
     * Stays empty until initData reads the intent, and an empty id skips all loading. It is also
     * sent by focus and handed to PostingActivity.
     */
    private String circleid = "";

    /**
     * Circle info from the last GetQZInfo response. The header reads this field when its view is
     * created, not when the response is parsed.
     */
    private QZInfoBean bean;

    @Override
    protected void initData() {

        // The title falls back to the given default when the intent has no "title". The same value
        // is shown with a suffix and later passed to the posting screen.
        circleid = getIntentData().getString("circleid");
        String title = getIntentData().getString("title", "圈子");
        circleName = title;

        tvTittle.setText(circleName + "圈子");
        // Both requests start together and may finish in either order. The header is added on its
        // own, apart from the post pages.
        if (!circleid.isEmpty()) {
            getQzData(circleid);
            getData(circleid, PAGE_COUNT);
        }
    }

    /**
     * Asks for circleId's details for ImUser.USER_ID and adds one header view when a bean is
     * parsed. If "data" or "statu" is missing, the JSONException is only printed and bean keeps
     * whatever value it already had.
     */
    private void getQzData(String circleId) {
        OkHttpUtils
                .post()
                .url("https://api.host.example/api/MaiWang/GetQZInfo")
                .addParams("circleid", circleId)
                .addParams("userid", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error("网络错误");
                        Log.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Malformed JSON sends the user to the login screen and closes every
                        // activity.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            finishAll();
                        }
                        final int statu;
                        try {
                            JSONObject object = new JSONObject(response);
                            String data = object.getString("data");
                            bean = JSONUtils.parseObject(data, QZInfoBean.class);
                            statu = object.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (bean != null) {

                            // The adapter calls onCreateView when it needs the header. All content
                            // is filled in there from the bean field.
                            adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                                @Override
                                public View onCreateView(ViewGroup parent) {
                                    View view = LayoutInflater.from(context).inflate(R.layout.post_activity_header, null);
                                    ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
                                    Glide.with(context).load(bean.getPIC()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .error(R.mipmap.placeholder_tab)
                                            .placeholder(R.mipmap.placeholder_tab)
                                            .into(ivPic);
                                    TextView tvName = (TextView) view.findViewById(R.id.tv_circlename);
                                    tvName.setText(bean.getCIRCLENAME());
                                    LinearLayout llCreate = (LinearLayout) view.findViewById(R.id.ll_create);
                                    // The creator row appears only when a creator name exists. The
                                    // shown name is the nickname when one exists, otherwise that
                                    // name.
                                    if (!bean.getFBRRNAME().isEmpty()) {
                                        llCreate.setVisibility(View.VISIBLE);
                                        ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
                                        // The avatar path is appended to the API host to form the
                                        // image URL, and the image is cropped to a circle.
                                        Glide.with(context).load("https://api.host.example/" + bean.getFBRHEADICON())
                                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                                .error(R.mipmap.date_header)
                                                .into(ivAvatar);
                                        TextView tvCreate = (TextView) view.findViewById(R.id.tv_create);
                                        if (!bean.getFBRNICKNAME().isEmpty()) {
                                            tvCreate.setText(bean.getFBRNICKNAME());
                                        } else {
                                            tvCreate.setText(bean.getFBRRNAME());
                                        }
                                    }
                                    TextView tvPostCount = (TextView) view.findViewById(R.id.tv_nums);
                                    tvPostCount.setText(bean.getPOSTCOUNT() + "个帖子");
                                    TextView tvNext = (TextView) view.findViewById(R.id.tv_next);
                                    tvNext.setText(bean.getNEXT());
                                    // An empty NEXT hides the text view instead of leaving a blank
                                    // line.
                                    if (bean.getNEXT().isEmpty()) {
                                        tvNext.setVisibility(View.GONE);
                                    }
                                    Button btn_focus = (Button) view.findViewById(R.id.btn_focus);
                                    TextView tv_already_focus = (TextView) view.findViewById(R.id.tv_already_focus);
                                    //IFFOLLOW 1 已关注不显示。0 未关注显示。
                                    if (bean.getIFFOLLOW().equals("0")) {
                                        btn_focus.setVisibility(View.VISIBLE);
                                        // Tapping follows the circle. focus swaps the button for
                                        // the followed label only when the server reports success.
                                        btn_focus.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                focus(tv_already_focus, btn_focus);
                                            }
                                        });
                                    } else {
                                        tv_already_focus.setVisibility(View.VISIBLE);
                                    }

                                    return view;

                                }

                                // Left empty because the header's content is set once, in
                                // onCreateView.
                                @Override
                                public void onBindView(View headerView) {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sends a follow request for circleid on behalf of ImUser.USER_ID. A statu of 0 counts as
     * success and shows tv in place of btn. Any other statu keeps the button so the user can
     * retry. Malformed JSON returns early without touching either view.
     */
    private void focus(final TextView tv, final Button btn) {
        //关注圈子
        OkHttpUtils
                .post()
                .url("https://api.host.example/api/MaiWang/FollowQZ")
                .addParams("userId", ImUser.USER_ID)
                .addParams("qzid", circleid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误");
                            return;
                        }
                        PostSuccessBean bean = JSONUtils.parseObject(response, PostSuccessBean.class);
                        if (bean.getStatu() == 0){
                            RxToast.success("关注成功");
                            tv.setVisibility(View.VISIBLE);
                            btn.setVisibility(View.GONE);
                        }else {
                            RxToast.error("关注失败，请重试");
                        }

                    }
                });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_postlist;
    }

    @Override
    protected void initView() {
        // Bar styling applies only when the immersion bar exists, so a missing one just keeps the
        // default bars.
        if (mImmersionBar != null) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
        // Registering makes getdata a main-thread subscriber for List<BigPostListBean> events.
        EventBus.getDefault().register(this);
        mAllList = new ArrayList<>();
        // Two columns scrolling vertically, where items of different heights interleave.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The adapter gets mAllList, and item clicks look positions up in mAllList. Both must
        // therefore hold the same posts in the same order.
        adapter = new PostAdapter(context, mAllList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickHolderItemListener(new PostAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position) {
                // Copies the tapped post's fields into the detail screen's extras under upper-case
                // keys.
                Bundle bundle = new Bundle();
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
                bundle.putString("IFLIKES", mAllList.get(position).getIFLIKES());
                openActivity(PostDetailTestActivity.class, bundle);
            }
        });
        // The footer asks for the next page only after PAGE_COUNT has moved past 1 and the last
        // page was full. A short last page stops the footer instead. For example, after 20 posts
        // PAGE_COUNT is 2, so the footer requests page 2, and a reply of 7 posts then stops it.
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While a request is in flight, getData has set data to null, so neither branch
                // runs and the same page is not asked for twice.
                if (PAGE_COUNT > 1 && data != null && data.size() == PAGE_SIZE) {
                    getData(circleid, PAGE_COUNT);
                } else {
                    if (data != null && data.size() < PAGE_SIZE) {
                        adapter.stopMore();
                    }
                }

            }
        });


    }


    /**
     * The posting view opens PostingActivity with DirectPosting set and this circle's id and name,
     * so a new post is tied to the current circle.
     */
    @OnClick({R.id.iv_back, R.id.ll_posting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_posting:
                Bundle bundle = new Bundle();
                bundle.putBoolean("DirectPosting", true);
                bundle.putString("cId", circleid);
                bundle.putString("title", circleName);
                openActivity(PostingActivity.class, bundle);
                break;
        }
    }

    /**
     * Sent as pagesize. A page with fewer items than this marks the end of the list.
     */
    private int PAGE_SIZE = 20;
    /**
     * Created in initView and kept in step with the adapter's items so that item clicks can look
     * up posts by position.
     */
    private List<BigPostListBean> mAllList = null;
    /**
     * The last page parsed by getData. It is null while a request is pending or when parsing
     * failed, and the load-more hook then does nothing.
     */
    List<BigPostListBean> data = null;
    /**
     * Set from the intent title and reused as the posting screen's title.
     */
    private String circleName = "";

    /**
     * Binding the annotated views here must happen before any code touches those fields. mHelper
     * also gives the screen swipe-to-go-back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getdata(List<BigPostListBean> s){

    }
    /**
     * The pageindex sent comes from the PAGE_COUNT field. The request is tagged with this
     * activity.
     */
    private void getData(String circleId, int pageCount) {
        final RxDialogLoading rxDialogLoading = new RxDialogLoading(context);
        // The loading dialog shows only for page 1, and later pages rely on the load-more footer.
        if (PAGE_COUNT == 1) {
            rxDialogLoading.show();
        }

        // Clearing data first blocks onLoadMore until this response has been parsed.
        data = null;
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://api.host.example/api/MaiWang/GetPOSTList")
                .addParams("circleid", circleId)
                .addParams("pageindex", PAGE_COUNT + "")
                .addParams("pagesize", PAGE_SIZE + "")
                .addParams("userId", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setRefreshFalse();
                        RxToast.error("网络错误");
                        rxDialogLoading.dismiss();
                        Log.e(e.getMessage());
                        // On failure the empty view is shown, even if posts from earlier pages are
                        // still listed.
                        llEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        setRefreshFalse();
                        rxDialogLoading.dismiss();
                        llEmpty.setVisibility(View.GONE);
                        mRecyclerView.setRefreshing(false);
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            finishAll();
                        }
                        // Defaults to 1 so that a parse failure matches neither case and leaves
                        // the list unchanged.
                        int statu = 1;
                        try {
                            JSONObject object = new JSONObject(response);
                            String dataStr = object.getString("data");
                            data = JSONUtils.parseArray(dataStr, BigPostListBean.class);
                            statu = object.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        switch (statu) {
                            case 0:
                                // A first page with no parseable data shows the empty placeholder
                                // and stops here.
                                if (PAGE_COUNT == 1 && data == null) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    ivEmpty.setImageResource(R.mipmap.data_empty);
                                    tvEmpty.setText("本圈暂无帖子");
                                    return;
                                }

                                // Page 1 replaces whatever is listed, so a reload never duplicates
                                // posts.
                                if (PAGE_COUNT <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                // A non-empty page is appended to both lists, and a short page
                                // stops load-more.
                                if (data != null && data.size() > 0) {
                                    if (data != null && data.size() < PAGE_SIZE) {
                                        adapter.stopMore();
                                    }
                                    mAllList.addAll(data);
                                    adapter.addAll(data);
                                    if (data != null && data.size() < PAGE_SIZE) {
                                        adapter.stopMore();
                                    }
                                    // PAGE_COUNT advances only when the adapter holds PAGE_COUNT
                                    // full pages. With PAGE_COUNT 1, 20 items make it 2, but 13
                                    // items leave it at 1.
                                    if (adapter.getCount() >= PAGE_COUNT * PAGE_SIZE) {
                                        PAGE_COUNT++;
                                    }

                                } else {
                                    mRecyclerView.setRefreshing(false);
                                }

                                break;
                            // Status 103 clears the stored userId, commits it, and forces a fresh
                            // login.
                            case 103:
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

    /**
     * Restarts paging at page 1 and empties both lists before fetching, so the first page rebuilds
     * the grid from nothing.
     */
    @Override
    public void onRefresh() {
        isLoadMore = false;
        PAGE_COUNT = 1;

        mTempPageCount = PAGE_COUNT + 1;
        mAllList.clear();
        adapter.clear();
        getData(circleid, PAGE_COUNT);

    }

    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("=======onstart==");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Stops the swipe spinner only when it is running, so the error and success paths can both
     * call this.
     */
    private void setRefreshFalse() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
