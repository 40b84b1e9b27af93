/*
 * Runs a keyword search for circles and posts. It shows up to three circle rows with follow
 * buttons, a "check more" row and a post list that pages in as the user scrolls. initData reads
 * the key and wires the list, then calls searchQzData. searchQzData opens a loading dialog and, on
 * status 0, calls searchPostData, which fills the post list and closes the dialog. A new search
 * from the keyboard or from tv_search resets the page and lists, then restarts that chain. The
 * follow buttons store focusId and focusPosition before checkIfHavePsw, which calls focus either
 * at once or after a password check.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogEditSureCancel;
import com.vondear.rxui.view.dialog.RxDialogLoading;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.SearchPostAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.bean.SearchResultCircleBean;
import com.sellerio.lc.maiwang.bean.SearchResultPost;
import com.sellerio.lc.maiwang.customview.TabRoundImageView;
import com.sellerio.lc.maiwang.utils.GateWayMd5;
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

public class SearchResultActivity extends NewBaseActivity {

    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.tv_t1)
    TextView tv_t1;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.search_clear)
    ImageButton search_clear;
    @BindView(R.id.item_search_recycler)
    RecyclerView mRecyclerView;
    /**
     * The circle views come in three sets: unsuffixed, suffix 1 and suffix 2. They show
     * QZtypesData entries 0, 1 and 2, each inside its own rl_can_focus row.
     */
    @BindView(R.id.iv_qz_pic)
    TabRoundImageView iv_qz_pic;
    @BindView(R.id.iv_qz_pic1)
    TabRoundImageView iv_qz_pic1;
    @BindView(R.id.iv_qz_pic2)
    TabRoundImageView iv_qz_pic2;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_count1)
    TextView tv_count1;
    @BindView(R.id.tv_count2)
    TextView tv_count2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.btn_focus)
    Button btn_focus;
    @BindView(R.id.btn_focus1)
    Button btn_focus1;
    @BindView(R.id.btn_focus2)
    Button btn_focus2;
    @BindView(R.id.rl_can_focus)
    RelativeLayout rl_can_focus;
    @BindView(R.id.rl_can_focus1)
    RelativeLayout rl_can_focus1;
    @BindView(R.id.rl_can_focus2)
    RelativeLayout rl_can_focus2;
    @BindView(R.id.rl_check_more)
    RelativeLayout rl_check_more;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.ll_posting)
    LinearLayout ll_posting;


    /**
     * Page index sent as pageindex. Each new search resets it to 1, and searchPostData raises it
     * only when the adapter count reaches PAGE_START * PAGE_SIZE.
     */
    private int PAGE_START = 1;
    /**
     * Sent as pagesize. A returned page smaller than this ends load-more.
     */
    private int PAGE_SIZE = 30;

    private SearchPostAdapter adapter;
    /**
     * Circle results, replaced by each searchQzData response. The follow buttons read entries 0 to
     * 2 of whatever list is current.
     */
    private List<SearchResultCircleBean> QZtypesData = null;
    /**
     * Every post loaded so far, in the order it was added to the adapter. An item click position
     * therefore indexes straight into it, so it must be cleared and filled together with the
     * adapter.
     */
    private List<SearchResultPost> mAllList = null;
    /**
     * Starts as the list handed to the adapter, then is reassigned to each parsed page of posts.
     * The load-more listener checks its size.
     */
    private List<SearchResultPost> data = null;


    /**
     * Search term sent to both endpoints and passed to SearchMoreQzActivity. It starts from the
     * intent extra and is replaced by the trimmed query text on each new search.
     */
    private String key = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_search_result;
    }


    @Override
    protected void initView() {

        // The status bar is set up only when the base class supplied an immersion bar: white bar,
        // dark icons.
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
    protected void initData() {

        Bundle bundle = getIntentData();
        key = bundle.getString("key");

        QZtypesData = new ArrayList<>();
        mAllList = new ArrayList<>();
        data = new ArrayList<>();

        // Vertical scrolling is switched off on this layout manager, so the RecyclerView never
        // scrolls its own content.
        LinearLayoutManager layoutmanager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new SearchPostAdapter(context, data);
        mRecyclerView.setLayoutManager(layoutmanager);
        mRecyclerView.setAdapter(adapter);

        // Starts the circle search. The first page of posts is requested from its success
        // callback, not from here.
        searchQzData();

        // Example: the first page returns 30 posts, so PAGE_START becomes 2 and data.size() is 30,
        // which makes the next load request page 2. A first page of 12 leaves PAGE_START at 1 and
        // falls to stopMore.
        adapter.setMore(R.layout.load_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (PAGE_START > 1 && data != null && data.size() == PAGE_SIZE) {
                    searchPostData();
                } else if (data != null && data.size() < PAGE_SIZE) {
                    adapter.stopMore();
                }
            }

        });
        // Uses the position to look up the post ID in mAllList and opens the detail screen with it
        // under "ID".
        adapter.setOnClickHolderItemListener(new SearchPostAdapter.OnClickHolderItemListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, final int position) {

                Bundle bundle = new Bundle();
                bundle.putString("ID", mAllList.get(position).getID());
                openActivity(PostDetailTestActivity.class, bundle);
            }
        });


        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed non-empty text labels the button "搜索" (search) and empty text labels it
                // "取消" (cancel). This matches the tv_search handler, which closes the screen when
                // the text is empty.
                if (!editable.toString().trim().isEmpty()) {
                    tv_search.setText("搜索");
                } else {
                    tv_search.setText("取消");
                }
            }
        });

        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Reacts to the IME done or send action, or to an Enter key press. For a hardware
                // Enter only ACTION_DOWN counts, so one key press starts one search.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                    if (query.getText().toString().trim().isEmpty()) {
                        finish();
                    } else {
                        // The circle rows and "check more" are hidden first. searchQzData only
                        // ever sets rows visible, so rows from the previous search would otherwise
                        // stay on screen.
                        PAGE_START = 1;
                        rl_can_focus.setVisibility(View.GONE);
                        rl_can_focus1.setVisibility(View.GONE);
                        rl_can_focus2.setVisibility(View.GONE);
                        rl_check_more.setVisibility(View.GONE);

                        key = query.getText().toString().trim();
                        rl_can_focus.setVisibility(View.GONE);
                        // Post state is emptied before the new request so the first page of the
                        // new key starts from an empty list.
                        if (data != null) {
                            data.clear();
                        }
                        if (mAllList != null) {
                            mAllList.clear();
                        }
                        adapter.clear();

                        searchQzData();

                        hideSoftKeyboard();
                    }

                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });

    }

    /**
     * Fetches page PAGE_START of posts for key and the current user. It is called after a
     * successful circle search and again by the load-more listener while full pages keep arriving.
     */
    private void searchPostData() {
        OkHttpUtils.post().url("https://www.service-host.example/api/MaiWang/SELECTKEYPOST")
                .addParams("key", key)
                .addParams("userid", ImUser.USER_ID)
                .addParams("pageindex", "" + PAGE_START)
                .addParams("pagesize", "" + PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Closes the dialog that searchQzData opened. For load-more requests that
                        // dialog has usually been closed already.
                        rxDialogLoading.dismiss();

                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response that is not valid JSON shows a login error and sends the user
                        // to LoginActivity, ending every activity.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            finishAll();
                            return;
                        }
                        JSONObject json = null;
                        String dataJson = null;
                        // The default of 1 matches no case. If parsing throws before statu is
                        // read, the switch does nothing and only the dialog is closed at the end.
                        int statu = 1;
                        try {
                            json = new JSONObject(response);
                            dataJson = json.getString("data");
                            data = JSONUtils.parseArray(dataJson, SearchResultPost.class);
                            statu = json.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                // The empty view appears only on the first page when both parsed
                                // lists are null. An empty but non-null list skips this branch and
                                // hides the view.
                                if (QZtypesData == null && data == null && PAGE_START == 1) {
                                    rl_empty.setVisibility(View.VISIBLE);
                                    rxDialogLoading.dismiss();
                                    return;
                                }
                                rl_empty.setVisibility(View.GONE);
                                // The first page replaces earlier results. Later pages are
                                // appended to them.
                                if (PAGE_START <= 1) {
                                    adapter.clear();
                                    mAllList.clear();
                                }
                                if (data != null && data.size() > 0) {
                                    mAllList.addAll(data);
                                    adapter.addAll(data);
                                    // Example: page 1 brings 30 posts, the count is 30 and 30 >=
                                    // 1*30, so PAGE_START becomes 2. Page 2 brings 30 more, 60 >=
                                    // 2*30, so it becomes 3. A short page leaves PAGE_START
                                    // unchanged.
                                    if (adapter.getCount() >= (PAGE_START * PAGE_SIZE)) {
                                        PAGE_START++;
                                    }

                                    if (data.size() < PAGE_SIZE) {
                                        adapter.stopMore();
                                    }

                                }
                                break;
                            // Status 103 clears the stored userId, commits it, shows the login
                            // error and restarts at LoginActivity.
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();

                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                finishAll();
                                break;
                        }
                        // Runs after the switch for status 0 with results and for any other
                        // status. The empty-result path closes the dialog itself before returning.
                        rxDialogLoading.dismiss();
                    }
                });
    }

    /**
     * A new dialog is created by each searchQzData call. Whichever callback ends the search chain
     * dismisses it.
     */
    private RxDialogLoading rxDialogLoading;

    /**
     * Shows the loading dialog, then requests circles matching key with the same paging values as
     * posts. Success fills the three rows and starts the post search.
     */
    private void searchQzData() {
        rxDialogLoading = new RxDialogLoading(context);
        rxDialogLoading.show();

        OkHttpUtils.post().url("https://www.service-host.example/api/MaiWang/SELECTKEYQZ")
                .addParams("key", key)
                .addParams("userid", ImUser.USER_ID)
                .addParams("pageindex", "" + PAGE_START)
                .addParams("pagesize", "" + PAGE_SIZE)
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
                            finishAll();
                            return;
                        }
                        JSONObject json = null;
                        String dataJson = null;
                        int statu = 1;
                        try {
                            json = new JSONObject(response);
                            dataJson = json.getString("data");
                            QZtypesData = JSONUtils.parseArray(dataJson, SearchResultCircleBean.class);
                            statu = json.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                // The post request starts before the rows are drawn. The dialog
                                // stays open until that request's callback closes it.
                                searchPostData();
                                if (QZtypesData != null && QZtypesData.size() > 0) {
                                    rl_can_focus.setVisibility(View.VISIBLE);

                                    // When an entry's picture string is empty, nothing is loaded
                                    // and the view keeps its current image. Otherwise Glide shows
                                    // the placeholder while loading and on error.
                                    if (!QZtypesData.get(0).getPIC().isEmpty()) {
                                        Glide.with(context).
                                                load(QZtypesData.get(0).getPIC())
                                                .error(R.mipmap.placeholder_tab)
                                                .placeholder(R.mipmap.placeholder_tab)
                                                .into(iv_qz_pic);
                                    }

                                    tv_title.setText(QZtypesData.get(0).getCIRCLENAME());
                                    tv_count.setText(QZtypesData.get(0).getPOSTCOUNT() + "个帖子");
                                    // An IFFOLLOW of 1 sets the label to "已关注" (followed). Any
                                    // other value leaves the button text unchanged.
                                    if (QZtypesData.get(0).getIFFOLLOW() == 1) {
                                        btn_focus.setText("已关注");
                                    }

                                    // Rows unlock in turn: the second row needs more than one
                                    // circle, the third more than two, and "check more" more than
                                    // three. With five circles, all three rows and "check more"
                                    // are shown.
                                    if (QZtypesData != null && QZtypesData.size() > 1) {
                                        rl_can_focus1.setVisibility(View.VISIBLE);
                                        if (!QZtypesData.get(1).getPIC().isEmpty()) {
                                            Glide.with(context).
                                                    load(QZtypesData.get(1).getPIC())
                                                    .error(R.mipmap.placeholder_tab)
                                                    .placeholder(R.mipmap.placeholder_tab)
                                                    .into(iv_qz_pic1);
                                        }

                                        tv_title1.setText(QZtypesData.get(1).getCIRCLENAME());
                                        tv_count1.setText(QZtypesData.get(1).getPOSTCOUNT() + "个帖子");
                                        if (QZtypesData.get(1).getIFFOLLOW() == 1) {
                                            btn_focus1.setText("已关注");
                                        }

                                        if (QZtypesData != null && QZtypesData.size() > 2) {
                                            rl_can_focus2.setVisibility(View.VISIBLE);
                                            if (!QZtypesData.get(2).getPIC().isEmpty()) {
                                                Glide.with(context).
                                                        load(QZtypesData.get(2).getPIC())
                                                        .error(R.mipmap.placeholder_tab)
                                                        .placeholder(R.mipmap.placeholder_tab)
                                                        .into(iv_qz_pic2);
                                            }

                                            tv_title2.setText(QZtypesData.get(2).getCIRCLENAME());
                                            tv_count2.setText(QZtypesData.get(2).getPOSTCOUNT() + "个帖子");
                                            if (QZtypesData.get(2).getIFFOLLOW() == 1) {
                                                btn_focus2.setText("已关注");
                                            }
                                            if (QZtypesData != null && QZtypesData.size() > 3) {
                                                rl_check_more.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } else {
                                    // No circles: the first row is hidden, and the other rows stay
                                    // as the search reset left them.
                                    rl_can_focus.setVisibility(View.GONE);
                                }
                                break;
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();

                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                finishAll();
                                break;
                            // For any other status, the dialog is closed and no post search is
                            // started.
                            default:
                                rxDialogLoading.dismiss();
                                break;
                        }
                    }
                });
    }


    /**
     * Set by the follow buttons before checkIfHavePsw runs. focus reads both later, possibly after
     * a password dialog, so they always refer to the most recently tapped button.
     */
    private String focusId = "";
    private int focusPosition = 0;

    @OnClick({R.id.btn_focus, R.id.rl_check_more, R.id.tv_search, R.id.btn_focus1, R.id.btn_focus2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Same flow as the keyboard search action: empty text closes the screen, otherwise
                // the page and views are reset and the search chain restarts.
                if (query.getText().toString().trim().isEmpty()) {
                    finish();
                } else {

                    PAGE_START = 1;
                    rl_can_focus.setVisibility(View.GONE);
                    rl_can_focus1.setVisibility(View.GONE);
                    rl_can_focus2.setVisibility(View.GONE);
                    rl_check_more.setVisibility(View.GONE);
                    key = query.getText().toString().trim();
                    rl_can_focus.setVisibility(View.GONE);
                    if (data != null) {
                        data.clear();
                    }
                    if (mAllList != null) {
                        mAllList.clear();
                    }
                    adapter.clear();
                    searchQzData();

                    hideSoftKeyboard();

                }
                break;
            case R.id.rl_check_more:
                // Opens the full circle list for the current key.
                Bundle bundle = new Bundle();
                bundle.putString("key", key);
                openActivity(SearchMoreQzActivity.class, bundle);
                break;
            // Each follow button records its QZtypesData index and ID, then passes that circle's
            // stored password to the check.
            case R.id.btn_focus:
                if (QZtypesData != null && QZtypesData.size() > 0) {
                    focusId = QZtypesData.get(0).getID();
                    focusPosition = 0;
                    checkIfHavePsw(QZtypesData.get(0).getPASSWORD());
                }
                break;
            case R.id.btn_focus1:
                if (QZtypesData != null && QZtypesData.size() > 0) {
                    focusId = QZtypesData.get(1).getID();
                    focusPosition = 1;
                    checkIfHavePsw(QZtypesData.get(1).getPASSWORD());
                }
                break;
            case R.id.btn_focus2:
                if (QZtypesData != null && QZtypesData.size() > 0) {
                    focusId = QZtypesData.get(2).getID();
                    focusPosition = 2;
                    checkIfHavePsw(QZtypesData.get(2).getPASSWORD());
                }
                break;
        }
    }


    /**
     * A null or empty password follows right away. Otherwise a dialog asks for the password, and
     * the MD5 of the trimmed input must equal psw before focus runs.
     */
    private void checkIfHavePsw(final String psw) {
        if (psw == null || psw.isEmpty()) {
            focus();
            return;
        }
        final RxDialogEditSureCancel rxDialogEditSureCancel =
                new RxDialogEditSureCancel(context);

        rxDialogEditSureCancel.getTitleView().setTextSize(21f);
        rxDialogEditSureCancel.getTitleView().setText("本圈需要密码才可加入");
        rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the circle password arrives as an MD5 hash
                if (psw.equals(GateWayMd5.toMD5(rxDialogEditSureCancel.getEditText().getText().toString().trim()))) {
                    focus();
                } else {
                    RxToast.error("密码错误");
                }
                // The dialog closes whether or not the password matched, so a wrong entry means
                // tapping the follow button again.
                rxDialogEditSureCancel.cancel();
            }
        });
        // Cancel only closes the dialog; nothing is sent.
        rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogEditSureCancel.cancel();
            }
        });
        rxDialogEditSureCancel.show();
    }

    /**
     * Sends userId and the recorded focusId to the follow endpoint. On status 0 it updates only
     * the row at focusPosition.
     */
    private void focus() {
        OkHttpUtils.post().url("https://www.service-host.example/api/MaiWang/FollowQZ").addParams("userId", ImUser.USER_ID).addParams("qzid", focusId).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error(e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                // Invalid JSON here shows an error toast only. Unlike the search callbacks, it
                // does not redirect to login.
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("数据有误");
                    return;
                }

                PostSuccessBean postSuccessBean = JSONUtils.parseObject(response, PostSuccessBean.class);
                switch (postSuccessBean.getStatu()) {
                    case 0:
                        // On success, the button label decides the outcome. A row labelled "已关注"
                        // switches to "+ 关注" (follow), and any other label hides the row.
                        if (focusPosition == 0) {
                            if (btn_focus.getText().toString().equals("已关注")) {
                                btn_focus.setText("+ 关注");
                            } else {
                                rl_can_focus.setVisibility(View.GONE);
                            }
                        }
                        if (focusPosition == 1) {
                            if (btn_focus1.getText().toString().equals("已关注")) {
                                btn_focus1.setText("+ 关注");
                            } else {
                                rl_can_focus1.setVisibility(View.GONE);
                            }
                        }
                        if (focusPosition == 2) {
                            if (btn_focus2.getText().toString().equals("已关注")) {
                                btn_focus2.setText("+ 关注");
                            } else {
                                rl_can_focus2.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Any non-zero status leaves the rows unchanged and shows a follow-failed
                    // toast.
                    default:
                        RxToast.error("关注失败，请重试");
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);
    }

}
