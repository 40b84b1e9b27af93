/*
 * Shows one post and its comments. initData reads the post ID from the intent, sets up the WebView
 * and calls GetPOSTInfo, which fills the header views and loads the post body as HTML. A
 * WebChromeClient calls getComment when the page reports full progress, but only from the second
 * time on; getComment fills mAllList and the EvaluateAdapter, then calls showTopLimitDo. The
 * comment bar is shared by new comments and replies: MSG_MODE, commentid, from_uid and replyid are
 * set by list taps and read when publishing. After each list or bar change, showTopLimitDo uses
 * item heights gathered through measureCallBack to decide whether the HeaderViewPager may scroll
 * and how far down its top sits.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogLoading;
import com.vondear.rxui.view.likeview.RxShineButton;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.EvaluateAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.Comment;
import com.sellerio.lc.maiwang.bean.PostInfoBean;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.bean.Reply;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.customview.ArticlePostItemView;
import com.sellerio.lc.maiwang.customview.HeaderScrollHelper;
import com.sellerio.lc.maiwang.customview.HeaderViewPager;
import com.sellerio.lc.maiwang.customview.TagTextView;
import com.sellerio.lc.maiwang.dynamic.fragment.model.InfoBean;
import com.sellerio.lc.maiwang.utils.EmojiUtils;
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

/**
 * Activity behind the post detail screen. It keeps the loaded post in bean and the current reply
 * target in fields shared by the click handlers and the network callbacks.
 */
public class PostDetailTestActivity extends NewBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_collect)
    RxShineButton tvCollect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_viewcount)
    TextView tvViewcount;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_fbr_name)
    TextView tvFbrName;
    @BindView(R.id.tv_if_gly)
    TagTextView tvIfGly;
    @BindView(R.id.tv_phonexh)
    TextView tvPhonexh;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_ping)
    TextView tvPing;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.btn_info_left)
    Button btnInfoLeft;
    /**
     * Label of the join/follow toggle; focus() flips its text after each successful request.
     */
    @BindView(R.id.btn_info_right)
    TextView btnInfoRight;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    /**
     * Outer scrolling container; showTopLimitDo turns its scrolling on or off and sets its top
     * offset.
     */
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    /**
     * Single input shared by top-level comments and replies; its hint names the user being
     * answered.
     */
    @BindView(R.id.edit_tu_cao)
    AppCompatEditText editTuCao;
    /**
     * Comment input bar; it is shown when composing and hidden once the server answers. Its height
     * feeds the layout math in showTopLimitDo.
     */
    @BindView(R.id.ll_post_common)
    LinearLayout llPostCommon;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_zan)
    RxShineButton tvZan;
    @BindView(R.id.topHead)
    LinearLayout topHead;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    private InputMethodManager imm;
    private String type;
    /**
     * Last page of comments parsed by getComment; each response replaces it.
     */
    private List<Comment> data = new ArrayList<>();
    private String content;
    /**
     * Null until GetPOSTInfo parses a response. The avatar, circle-button and follow handlers
     * dereference it, so they rely on that load having succeeded.
     */
    private PostInfoBean bean = null;
    /**
     * Accumulated comment list. The same list object is handed to the EvaluateAdapter constructor
     * and is cleared when page 1 is reloaded.
     */
    private List<Comment> mAllList = new ArrayList<>();

    private EvaluateAdapter adapter;

    //评论 回复楼主
    private final int MSG_EVALUATE = 0;
    //回复楼层
    private final int MSG_REPLY = 1;
    //回复他人
    private final int MSG_REPLY_OTHER = 2;
    /**
     * Chooses what btn_publish does: addEvaluate for MSG_EVALUATE, addReply otherwise. addReply
     * also sends it as replytype.
     */
    private int MSG_MODE;
    /**
     * Sent as pageindex. No method here changes it, so each getComment call reloads page 1 and
     * replaces the list.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 30;
    /**
     * Reply target, set by the list's item listeners. For a floor reply, commentid and replyid are
     * both the comment's ID. For a reply to a reply, commentid is the parent comment and replyid
     * is the reply's own ID.
     */
    private String commentid;
    private String from_uid;
    private String replyid;
    /**
     * Post id from the intent extra "ID". It is sent as postid or ztid by every post-related
     * request.
     */
    private String ID = "";
    RxDialogLoading rxDialogLoading;
    /**
     * Author id taken from the post info; it is sent as to_uid when commenting and as to_id when
     * liking.
     */
    private String fBRID = "";
    /**
     * Circle id and name from the post info, forwarded with each new comment.
     */
    private String CIRCLEID = "";
    private String CIRCLENAME = "";
    /**
     * Counts full-progress events from the WebView so the first one can be skipped before comments
     * are fetched.
     */
    private int loadCount = 0;
    /**
     * Local follow state. It is set from IFFLOW on load and flipped by focus() on each success,
     * which decides the label text.
     */
    private boolean IFFOLLOW = false;
    /**
     * Screen size in pixels, cached in onCreate for showTopLimitDo.
     */
    private int viewPortHeight;
    private int viewPortWidth;

    @Override
    protected void initData() {

        // Publishing defaults to a top-level comment until a list item is tapped.
        MSG_MODE = MSG_EVALUATE;
        ID = getIntentData().getString("ID");
        type = getIntentData().getString("type");

        // The watcher enables the publish button only while the input holds text.
        editTuCao.addTextChangedListener(new EditTextWatcher());

        WebSettings webSettings = wvContent.getSettings();
        // Wide viewport plus overview mode scale the page to the WebView width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);

        // This client reinjects the image-click script each time a page finishes loading.
        wvContent.setWebViewClient(new myWebviewClient());
        // Exposes the JavascriptInterface object to page scripts as window.imageListener; the
        // script injected by clickImage calls its openImage method.
        wvContent.addJavascriptInterface(new JavascriptInterface(), "imageListener");

        GetPOSTInfo();
    }

    /**
     * Shows a loading dialog and posts postid and userid. On success it fills every header view
     * and loads the body HTML. The dialog is dismissed here only on a network error; otherwise
     * getComment's response dismisses it.
     */
    private void GetPOSTInfo() {
        rxDialogLoading = new RxDialogLoading(context);
        rxDialogLoading.show();
        OkHttpUtils.post().url("https://www.backend.example/api/MaiWang/GetPOSTInfo").addParams("postid", ID).addParams("userid", ImUser.USER_ID).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error(e.getMessage());
                rxDialogLoading.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("数据有误");
                    return;
                }
                String data = "";
                // statu starts at 1, so if "data" or "statu" is missing, the JSONException leaves
                // it at 1 and no switch case runs.
                int statu = 1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    data = jsonObject.getString("data");
                    statu = jsonObject.getInt("statu");
                    bean = JSONUtils.parseObject(data, PostInfoBean.class);
                    statu = jsonObject.getInt("statu");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 0 means success and 103 means the session is invalid; 101 and 102 take no
                // action.
                switch (statu) {
                    case 0:
                        if (bean.getIFLIKES() == 1) {//已点赞
                            tvZan.setChecked(true);
                        }

                        if (bean.getIFCOLLECT() == 1) {//已收藏
                            tvCollect.setChecked(true);
                        }
                        fBRID = bean.getFBRID();
                        // Post body after EmojiUtils processing; it is spliced unchanged into the
                        // HTML page built below.
                        content = EmojiUtils.getString(bean.getNEXT());
                        CIRCLEID = bean.getCIRCLETYPEID();
                        CIRCLENAME = bean.getCIRCLETYPENAME();
                        tvTitle.setText(EmojiUtils.getString(bean.getTITLE()));
                        tvViewcount.setText(bean.getVIEWCOUNT());
                        // The avatar path is appended to the server base address, cropped to a
                        // circle, and replaced by the date_header image if loading fails.
                        Glide.with(context).load("https://www.backend.example/" + bean.getFBRHEADICON()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.date_header).into(ivAvatar);
                        // Shows the nickname when it is non-empty, otherwise getFBRRNAME().
                        if (!bean.getFBRNICKNAME().isEmpty()) {
                            tvFbrName.setText(bean.getFBRNICKNAME());
                        } else {
                            tvFbrName.setText(bean.getFBRRNAME());
                        }
                        // Only GLY "1" shows the admin tag; in any other case the tag view keeps
                        // whatever visibility the layout gives it.
                        if (bean.getGLY().equals("1")) {
                            tvIfGly.setVisibility(View.VISIBLE);
                            //设置文字颜色
                            tvIfGly.setTagTextColor("#ffffff");
                            //设置背景形状
                            tvIfGly.setTagsBackgroundStyle(R.drawable.shape_tags_bg);
                            //设置字体大小
                            tvIfGly.setTagTextSize(13);
                            //设置字体加粗
                            tvIfGly.getPaint().setFakeBoldText(true);
                            //添加标签到文字开头
                            tvIfGly.setTagsIndex(TagTextView.TAGS_INDEX_AT_START);
                            //设置标签内容和正文
                            tvIfGly.setSingleTagAndContent("管理员", " ");
                        }
                        tvPhonexh.setText(bean.getFBPHONEXH());
                        tvDate.setText(bean.getFBSJ());
                        final String mineTypeHtml = "text/html";
                        // Wraps the body in a page with a 15px base font. Its onload script
                        // centres every p element and stretches every img to 100% width.
                        String fontSizeStyle = "<html><head><style type=\"text/css\">" +
                                "body {" +
                                "font-size:15px;" +
                                "}" +
                                "</style></head><body>" +

                                "<script type='text/javascript'>" +
                                "window.onload = function(){" +
                                "for (var i=0;i<document.getElementsByTagName('p').length;i++){ " +
                                "document.getElementsByTagName('p')[i].style.textAlign = 'center'" +
                                " }" +
                                "var $img = document.getElementsByTagName('img');" +
                                "for(var j=0;j<$img.length;j++){" +
                                "$img[j].style.width = '100%'" +
                                "}" +
                                "}" +
                                "</script>" +
                                content +
                                "</body></html>";
                        // On each progress of 100 the first call only moves loadCount from 0 to 1
                        // and returns; every later 100 calls getComment. For example, the second
                        // completed load fetches page 1 of the comments.
                        wvContent.setWebChromeClient(new WebChromeClient() {
                                                         @Override
                                                         public void onProgressChanged(WebView view, int newProgress) {
                                                             super.onProgressChanged(view, newProgress);
                                                             if (newProgress == 100) {
                                                                 System.out.println("=====ok====网页加载完");
                                                                 // 首次加载完成时跳过，之后才拉取评论
                                                                 if (loadCount == 0) {
                                                                     loadCount++;
                                                                     return;
                                                                 }
                                                                 getComment();
                                                             }
                                                         }
                                                     }
                        );
                        // Loads the built HTML with no base URL, as text/html in UTF-8.
                        wvContent.loadDataWithBaseURL(null, fontSizeStyle, mineTypeHtml, "utf-8", null);

                        // Appending "" turns the number into text; setText with a plain int would
                        // be read as a string resource id.
                        tvPing.setText(bean.getCOMMENTCOUNT() + "");

                        btnInfoLeft.setText(bean.getCIRCLETYPENAME());
                        // IFFLOW 0 shows the join label. Any other value shows followed and sets
                        // IFFOLLOW, so the next focus() flips back to join.
                        if (bean.getIFFLOW() == 0) {
                            btnInfoRight.setText("+ 加入");
                        } else {
                            btnInfoRight.setText("已关注");
                            IFFOLLOW = true;
                        }
                        break;
                    case 101:
                        break;
                    case 103:
                        // Clears the stored userId, commits it synchronously, opens the login
                        // screen and closes all activities through finishAll.
                        MWApplication.Edit.putString("userId", "");
                        MWApplication.Edit.commit();
                        RxToast.error("数据有误，请重新登录");
                        openActivity(LoginActivity.class, null);
                        finishAll();
                        break;
                    case 102:
                        break;
                }
            }
        });

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_post_detail_test;
    }

    @Override
    protected void initView() {
        // mImmersionBar comes from the base class and is styled only when present: white opaque
        // status bar with dark icons.
        if (mImmersionBar != null) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1.0f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }

        // Cached for openSofInput.
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tvTitle.getPaint().setFakeBoldText(true);

        initRecyclerView();
    }

    /**
     * Sets a vertical layout, builds the adapter over mAllList and wires the reply taps. It also
     * tells the HeaderViewPager which inner view scrolls.
     */
    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        getCommentData();
        adapter = new EvaluateAdapter(context, mAllList, this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new EvaluateAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, Comment commentFull) {
                // Only taps on a comment body switch to floor-reply mode; other views reported
                // through onItemClick are ignored.
                if (view.getId() == R.id.evaluate_body) {
                    MSG_MODE = MSG_REPLY;

                    editTuCao.setHint("发表评论");
                    commentid = commentFull.getID();
                    from_uid = commentFull.getFROM_UID();
                    replyid = commentFull.getID();
                    String fName = "";
                    // The nickname is preferred and the real-name field is the fallback for the
                    // hint.
                    if (!commentFull.getFROM_UNICKNAME().isEmpty()) {
                        fName = commentFull.getFROM_UNICKNAME();
                    } else {
                        fName = commentFull.getFROM_URNAME();
                    }
                    editTuCao.setHint("回复：" + fName);
                    // Shows the bar and raises the keyboard. openSofInput also clears any draft
                    // text.
                    llPostCommon.setVisibility(View.VISIBLE);
                    openSofInput(editTuCao);
                }
            }

            @Override
            public void onItemChildClick(View view, Reply reply) {
                // A tap on a nested reply switches to MSG_REPLY_OTHER and aims at that reply's
                // author.
                MSG_MODE = MSG_REPLY_OTHER;
                commentid = reply.getCOMMENT_ID();
                from_uid = reply.getFROM_UID();
                replyid = reply.getID();
                String rName = "";
                if (!reply.getFROM_UNICKNAME().isEmpty()) {
                    rName = reply.getFROM_UNICKNAME();
                } else {
                    rName = reply.getFROM_URNAME();
                }
                editTuCao.setHint("回复：" + rName);
                llPostCommon.setVisibility(View.VISIBLE);
                openSofInput(editTuCao);
            }
        });

        // Lets HeaderViewPager hand scrolling over to the RecyclerView once the header has
        // collapsed.
        scrollableLayout.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return recyclerView;
            }
        });
    }

    /**
     * Builds one type-1 header entry titled 评论列表 and then 30 type-2 entries numbered 0 to 29, 31
     * entries in all.
     */
    private List<InfoBean> getCommentData() {
        List<InfoBean> list = new ArrayList<>();
        InfoBean bean = new InfoBean();
        bean.type = 1;
        bean.title = "评论列表";
        list.add(bean);

        for (int i = 0; i < 30; i++) {
            InfoBean infoBean = new InfoBean();
            infoBean.type = 2;
            infoBean.title = "评论标题" + i;
            infoBean.content = "评论内容" + i;
            list.add(infoBean);
        }
        return list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        int[] screenSize = getScreenSize(context.getResources());
        viewPortWidth = screenSize[0];
        viewPortHeight = screenSize[1];
    }

    /**
     * Posts postid, userid, pageindex and pagesize, then merges the result into the list. It
     * dismisses the dialog created by GetPOSTInfo, so that call must already have run.
     */
    private void getComment() {
        OkHttpUtils.post().url("https://www.backend.example/api/MaiWang/GetPOSTComInfo").addParams("postid", ID).addParams("userid", ImUser.USER_ID).addParams("pageindex", "" + PAGE_START).addParams("pagesize", "" + PAGE_SIZE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error(e.getMessage());
                // The dialog may already be closed by an earlier response, so it is checked before
                // dismissing.
                if (rxDialogLoading.isShowing()) {
                    rxDialogLoading.dismiss();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                rxDialogLoading.dismiss();
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("数据有误");
                    return;
                }

                // This local data shadows the field, which is why the parsed list is assigned
                // through PostDetailTestActivity.this.
                String data = "";
                int statu = 1;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    data = jsonObject.getString("data");
                    statu = jsonObject.getInt("statu");
                    PostDetailTestActivity.this.data = JSONUtils.parseArray(data, Comment.class);
                    statu = jsonObject.getInt("statu");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (statu) {
                    case 0:
                        // On page 1, both the adapter and mAllList are cleared before the page is
                        // added, so a reload replaces the comments rather than duplicating them.
                        if (PAGE_START <= 1) {
                            adapter.clear();
                            mAllList.clear();
                        }
                        if (PostDetailTestActivity.this.data != null && PostDetailTestActivity.this.data.size() > 0) {
                            // The same page is added to mAllList and to the adapter separately,
                            // keeping the two lists in step.
                            mAllList.addAll(PostDetailTestActivity.this.data);
                            adapter.addAll(PostDetailTestActivity.this.data);
                        }
                        // An empty page changes no rows, so the layout is recomputed at once.
                        if (PostDetailTestActivity.this.data == null || PostDetailTestActivity.this.data.size() == 0) {
                            showTopLimitDo();
                        }

                        // Recomputed again after 500 ms, by which time new rows should have been
                        // laid out and have reported their heights through measureCallBack.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showTopLimitDo();
                            }
                        }, 500);
                        break;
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
     * Returns {width, height} of the display in pixels.
     */
    public static int[] getScreenSize(Resources resources) {
        return new int[]{resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels};
    }

    private int mearsureRecycleHeight() {
        return getItemMaxHeight();
    }

    /**
     * Maps item position to measured pixel height, as reported through measureCallBack.
     */
    private SparseArray<Integer> itemHeights = new SparseArray<>();

    /**
     * The loop treats i as a key, not an index, so it adds the heights stored under keys 0 to
     * size()-1. When positions 0 to n-1 are all stored, that is every height; missing keys add
     * nothing.
     */
    public int getItemMaxHeight() {
        int height = 0;
        for (int i = 0; i < itemHeights.size(); i++) {
            Integer itemHeight = itemHeights.get(i);
            if (itemHeight != null) {
                height += itemHeight;
            }
        }

        return height;
    }

    /**
     * Decides whether the header pager scrolls and where its content starts. The estimate is 100dp
     * plus the list, the input bar, topHead and llHead. If that is shorter than the screen,
     * scrolling is disabled with offset 0. Otherwise, a list at least as tall as the screen or the
     * pager gets offset 0. A shorter list gets an offset that pushes it towards the bottom.
     */
    private void showTopLimitDo() {

        int scrollHeight = scrollableLayout.getMeasuredHeight();
        int headHeight = topHead.getHeight();
        int recycleHeight = mearsureRecycleHeight();
        int sumHeight = dip2px(context, 100) + recycleHeight + llPostCommon.getHeight() + topHead.getHeight() + llHead.getHeight();
        if (sumHeight < viewPortHeight) {
            scrollableLayout.setTopOffset(0);
            scrollableLayout.setCanScroll(false);
            return;
        }

        scrollableLayout.setCanScroll(true);
        if (recycleHeight >= viewPortHeight) {
            scrollableLayout.setTopOffset(0);
        } else {
            if (recycleHeight >= scrollHeight) {
                scrollableLayout.setTopOffset(0);
                return;
            }

            int margin = dip2px(context, 10);
            int offset;
            if (llPostCommon.getVisibility() == View.VISIBLE) {
                // With the bar visible, twice its height is subtracted. Example on a 1920px screen
                // at density 3 with the bar hidden: list 800, margin 30, title 150, llHead 120,
                // topView 60 gives 1920-800-30-150-120-60 = 760.
                offset = viewPortHeight - recycleHeight - margin - rlHeadTittle.getHeight() - llHead.getHeight() - topView.getHeight() - llPostCommon.getHeight() * 2;
            } else {
                offset = viewPortHeight - recycleHeight - margin - rlHeadTittle.getHeight() - llHead.getHeight() - topView.getHeight();
            }

            // A negative result means the fixed parts alone fill the screen, so the offset is
            // clamped to 0.
            if (offset < 0) {
                offset = 0;
            }
            scrollableLayout.setTopOffset(offset);
        }
    }

    /**
     * Converts dp to pixels, rounding half up. For example, 10dp at density 2.75 gives 27.5 + 0.5
     * = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Public so item views can report their height. Positions above 20 are dropped, so at most 21
     * heights (0 to 20) are ever summed.
     */
    public ArticlePostItemView.ItemMeasureCallBack measureCallBack = new ArticlePostItemView.ItemMeasureCallBack() {
        @Override
        public void measureItem(int position, int height) {
            if (position > 20) {
                return;
            }
            itemHeights.put(position, height);
        }
    };


    /**
     * Click dispatcher for the header, action bar and comment bar. The circle, avatar and follow
     * cases read bean.
     */
    @OnClick({R.id.iv_back, R.id.btn_info_right, R.id.tv_collect, R.id.tv_save, R.id.tv_report, R.id.tv_zan, R.id.ll_avatar, R.id.btn_publish, R.id.btn_info_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_info_left:
                Bundle bd = new Bundle();
                bd.putString("circleid", bean.getCIRCLETYPEID());
                bd.putString("title", bean.getCIRCLETYPENAME());
                openActivity(POSTListActivity.class, bd);
                break;
            case R.id.btn_info_right://关注
                focus(btnInfoRight);
                break;
            case R.id.tv_collect://收藏
                postCollect();
                break;
            case R.id.tv_report://举报
                // The toast depends only on whether a network is available.
                if (isNetworkConnected(context)) {
                    RxToast.success("举报成功");
                } else {
                    RxToast.error("举报失败，请检查网络");
                }
                break;
            case R.id.tv_save://评论
                // Resets to a top-level comment and clears any reply hint and draft before showing
                // the bar.
                MSG_MODE = MSG_EVALUATE;
                editTuCao.setHint("");
                editTuCao.setText("");
                llPostCommon.setVisibility(View.VISIBLE);
                showTopLimitDo();
                openSofInput(editTuCao);
                break;
            case R.id.tv_zan://点赞
                // Likes the post as type 1, from the current user to the author.
                postZan(ID, 1, fBRID);
                break;
            case R.id.ll_avatar://个人主页
                Bundle postBundle = new Bundle();
                postBundle.putString("id", bean.getFBRID());
                openActivity(PersonalHomePageActivity.class, postBundle);
                break;
            case R.id.btn_publish://发布
                // Trimmed first, so whitespace-only input does nothing.
                String comment = editTuCao.getText().toString().trim();
                if (comment.isEmpty()) {
                    return;
                }

                // Each mode clears the input, hides the keyboard and recomputes the layout
                // straight away; the server response later hides the bar and reloads comments.
                switch (MSG_MODE) {
                    case MSG_EVALUATE:
                        addEvaluate(comment);
                        editTuCao.setText(null);
                        hideSoftKeyboard();
                        showTopLimitDo();
                        break;
                    case MSG_REPLY:
                        addReply(comment, 1);
                        editTuCao.setText(null);
                        hideSoftKeyboard();
                        showTopLimitDo();
                        break;
                    case MSG_REPLY_OTHER:
                        addReply(comment, 2);
                        editTuCao.setText(null);
                        hideSoftKeyboard();
                        showTopLimitDo();
                        break;

                }
                break;
        }
    }

    /**
     * Posts the user and circle ids. The same request is sent for joining and leaving; each
     * success flips IFFOLLOW and the label passed in.
     */
    private void focus(TextView tvFocus) {
        OkHttpUtils.post().url("https://www.backend.example/api/MaiWang/FollowQZ").addParams("userId", ImUser.USER_ID).addParams("qzid", bean.getCIRCLETYPEID()).build().execute(new StringCallback() {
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

                // This local bean shadows the post field and holds only the status reply.
                PostSuccessBean bean = JSONUtils.parseObject(response, PostSuccessBean.class);
                switch (bean.getStatu()) {
                    case 0:
                        if (IFFOLLOW) {
                            tvFocus.setText("+ 加入");
                            IFFOLLOW = false;
                        } else {
                            tvFocus.setText("已关注");
                            IFFOLLOW = true;
                        }
                        break;
                    default:
                        RxToast.error("关注失败，请重试");
                        break;
                }
            }
        });

    }


    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * whether that network is available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    //发布评论
    private void addEvaluate(String comment) {

        // Posts a top-level comment addressed to the author, together with the circle id and name.
        // The bar is hidden on any response, and a success reloads the comment list.
        OkHttpUtils.post().url("https://www.backend.example/api/MaiWang/ComPOST").addParams("userid", ImUser.USER_ID).addParams("postid", ID).addParams("to_uid", fBRID).addParams("next", comment).addParams("circleid", CIRCLEID).addParams("circlename", CIRCLENAME).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error("评论失败");
            }

            @Override
            public void onResponse(String response, int id) {
                llPostCommon.setVisibility(View.GONE);
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("评论失败");
                    return;
                }

                UserData userData = JSONUtils.parseObject(response, UserData.class);
                switch (userData.getStatu()) {
                    case 0:
                        getComment();
                        break;
                    case 101:
                        break;

                }
            }
        });


    }

    private void addReply(String comment, int msg) {
        // Sends a reply to the target stored by the list listeners. replytype carries MSG_MODE: 1
        // for a floor reply, 2 for a reply to a reply.
        OkHttpUtils.post().url("https://www.backend.example/api/MaiWang/RespondCom").addParams("userid", ImUser.USER_ID).addParams("commentid", commentid).addParams("from_uid", from_uid).addParams("replyid", replyid).addParams("next", comment).addParams("replytype", "" + MSG_MODE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The bar is hidden and the hint reset on every response, valid or not; only
                // status 0 reloads the comments.
                llPostCommon.setVisibility(View.GONE);
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("回复失败");
                    editTuCao.setHint("");
                    return;
                }
                UserData userData = JSONUtils.parseObject(response, UserData.class);
                switch (userData.getStatu()) {
                    case 0:
                        getComment();
                        editTuCao.setHint("");
                        break;
                    case 101:
                    default:
                        editTuCao.setHint("");
                        RxToast.error("回复失败");
                        break;

                }
            }
        });

    }

    /**
     * Clears the field, focuses it and toggles the IME. Because this is a toggle, calling it while
     * the keyboard is already up hides it.
     */
    public void openSofInput(EditText editText) {
        editText.setText(null);
        editText.requestFocus();
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Reads the current field text. Clickable and selected are both true only when it is
            // non-empty, and selected drives the button's look.
            boolean setEnable = editTuCao.getText().length() > 0;
            btnPublish.setClickable(setEnable);
            btnPublish.setSelected(setEnable);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    //帖子 文章点赞
    private void postZan(String ztid, int type, String to_id) {
        // Posts a like for post ztid of the given type from the current user to to_id; every
        // status code is accepted without further action.
        OkHttpUtils.post().url("https://www.backend.example/api/MaiWang/LikePost").addParams("ztid", ztid).addParams("type", "" + type).addParams("from_uid", ImUser.USER_ID).addParams("to_id", to_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("点赞失败");
                    return;
                }
                UserData userData = JSONUtils.parseObject(response, UserData.class);
                switch (userData.getStatu()) {
                    case 0:
                        break;
                    case 101:
                    default:
                }
            }
        });

    }

    private void postCollect() {
        // Posts the collect request for the current post. An unreadable response shows an error
        // and sets tvCollect unchecked.
        OkHttpUtils.post().url("https://www.backend.example/api/MaiWang/CollectPOST").addParams("userid", ImUser.USER_ID).addParams("postid", ID).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {


                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("收藏失败");
                    tvCollect.setChecked(false);
                    return;
                }
                UserData userData = JSONUtils.parseObject(response, UserData.class);
                switch (userData.getStatu()) {
                    case 0:
                        break;
                    case 101:
                        break;
                }
            }
        });

    }

    /**
     * Runs a script in the loaded page that gathers the src of each img wider than 80px and not
     * matching the filter list into one comma-joined string. It gives each gathered image an
     * onclick that calls openImage with that string and the clicked src. imgUrl is shared by the
     * handlers, so a click sees the complete list.
     */
    private void clickImage() {
        wvContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var imgUrl = \"\";" +
                "var filter = [\"img//EventHead.png\",\"img//kong.png\",\"hdtz//button.png\"];" +
                "var isShow = true;" +
                "for(var i=0;i<objs.length;i++){" +
                "for(var j=0;j<filter.length;j++){if(objs[i].src.indexOf(filter[j])>=0) {isShow = false; break;}}" +
                "if(isShow && objs[i].width>80){" +
                "imgUrl += objs[i].src + ',';" +
                "isShow = true;" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imageListener.openImage(imgUrl,this.src);" +
                "    }" +
                "}" +
                "}" +
                "})()");


    }

    /**
     * 注入js函数监听
     */
    private class myWebviewClient extends WebViewClient {
        /**
         * Defers to the default WebViewClient behaviour for navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {

            return super.shouldOverrideUrlLoading(webView, request);
        }

        /**
         * Runs after every finished page load, so the click handlers are attached once the images
         * are in the DOM.
         */
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(WebView view, String url) {
            //开始执行js
            clickImage();


            super.onPageFinished(view, url);


        }


        /**
         * Defers to the WebViewClient default, which cancels the load on an SSL error.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Public, with each callable method annotated, as WebView requires for methods to be reachable
     * from page script.
     */
    public class JavascriptInterface {
        // 打开图片预览
        @android.webkit.JavascriptInterface
        public void openImage(String imgUrls, String clickedUrl) {
            // String.split drops trailing empty strings, so "a.png,b.png," yields just the two
            // URLs.
            String[] split = imgUrls.split(",");
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : split
                    ) {
                arrayList.add(str);
            }
            int picIndex = 0;
            // picIndex is the last position whose URL equals the clicked one, and stays 0 if none
            // match.
            for (int ii = 0; ii < arrayList.size(); ii++) {
                if (clickedUrl.equals(arrayList.get(ii))) {
                    picIndex = ii;
                }
            }
            // Opens the image viewer with every gathered URL and the position of the clicked one.
            startActivity(new Intent(context, ImageActivity.class).putStringArrayListExtra("urls", arrayList).putExtra("index", picIndex));
        }
    }
}
