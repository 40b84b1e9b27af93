/*
 * Shows one note's detail screen. The note body from the launching intent is wrapped in an HTML
 * shell and rendered in a WebView, and other intent extras fill the header. It then asks the
 * server for the like state and comment count and for the first page of comments. Comments are
 * collected in mAllList, which is passed to NoteAdapter. Tapping a comment or a reply sets
 * MSG_MODE and stores the target ids in fields, and the publish button reads them to post a new
 * comment, a reply to a comment, or a reply to a reply. A successful post reloads the comment
 * list, and a server status of 103 from either fetch clears the stored user id and returns to
 * login.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.vondear.rxui.view.likeview.RxShineButton;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.NoteAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.Comment;
import com.sellerio.lc.maiwang.bean.NoteInfoBean;
import com.sellerio.lc.maiwang.bean.Reply;
import com.sellerio.lc.maiwang.bean.UserData;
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

public class NoteDetailActivity extends NewBaseActivity {
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_fbr_name)
    TextView tvFbrName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_zan)
    RxShineButton tvZan;
    @BindView(R.id.tv_ping)
    TextView tvPing;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_tu_cao)
    AppCompatEditText editTuCao;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.ll_post_common)
    LinearLayout llPostCommon;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Set in initView and used by openSofInput and hideSoftKeyboard, so it must be assigned before
     * any tap opens the input bar.
     */
    private InputMethodManager imm;
    /**
     * Read from the "ID" extra and sent as notid in the info, comment, like and new-comment
     * requests.
     */
    private String ID = "";  //动态ID
    /**
     * Read from the "FBRID" extra and sent as to_uid for new comments and to_id for likes.
     */
    private String fBRID = "";
    /**
     * These three constants are the only values MSG_MODE takes, and the switch in onClick matches
     * against them.
     */
    private final int MSG_EVALUATE = 0;
    private final int MSG_REPLY = 1;
    private final int MSG_REPLY_OTHER = 2;
    /**
     * Holds only the page parsed by the latest getComment response and is replaced on each
     * response.
     */
    private List<Comment> data = new ArrayList<>();
    /**
     * Accumulated comment list shown by the adapter, and kept in step with it by getComment.
     */
    private List<Comment> mAllList = new ArrayList<>();
    private NoteAdapter adapter;
    /**
     * Set by the adapter tap handlers and by tv_save, read by the publish button, and also sent as
     * replytype by addReply.
     */
    private int MSG_MODE;  //0为评论 1为回复 2为二级回复
    private String PHONEXH;
    private String mCommentId; //评论id
    /**
     * Sent as pageindex. It stays 1 in this class, so every getComment success clears the list
     * before adding, and a reload after posting replaces the list rather than appending to it.
     */
    private int PAGE_START = 1;
    private int PAGE_SIZE = 30;
    private String type;
    private String next;
    /**
     * Filled by the GetNoteInfo response and read there for the like flag and comment count.
     */
    private NoteInfoBean bean = null;
    /**
     * commentid, from_uid and replyid are set when a comment or reply is tapped and are sent
     * unchanged by addReply.
     */
    private String commentid,from_uid,replyid,replytype;

    @Override
    protected int initContentView() {
        return R.layout.activity_note_detail;
    }

    @Override
    protected void initData() {
        MSG_MODE = MSG_EVALUATE;
        ID = getIntentData().getString("ID");
        fBRID = getIntentData().getString("FBRID");
        // Base styling for the shell: body text at 15px.
        String STYLE = "<html><head><style type=\"text/css\">body {font-size:15px;}</style></head><body>";
        // On page load, centres every p element and stretches every img to full width with auto
        // height so images fit the WebView.
        String SCRIPT = "<script type='text/javascript'>" +
                "window.onload = function(){for (var i=0;i<document.getElementsByTagName('p').length;" +
                "i++){ document.getElementsByTagName('p')[i].style.textAlign = 'center' }" +
                "var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){" +
                "$img[p].style.width = '100%';" +
                "$img[p].style.height ='auto'" +
                "}" +
                "}" +
                "</script>";
        String END = "</body></html>";

        // The body defaults to an empty string, so a missing NEXT extra still loads the shell as a
        // blank page.
        String html = STYLE + SCRIPT + getIntentData().getString("NEXT", "") + END;
        // Loads the assembled string as data rather than fetching a URL; with a null base URL the
        // page has no origin to resolve relative links against.
        wvContent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);


        tvTitle.setText(getIntentData().getString("TITLE"));
        // Avatar comes from the FBRHEAD extra, cropped to a circle; date_header is shown while
        // loading and if loading fails.
        Glide.with(context)
                .load(getIntentData().getString("FBRHEAD"))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.date_header)
                .error(R.mipmap.date_header)
                .into(ivAvatar);
        tvFbrName.setText(getIntentData().getString("FBR", ""));
        tvDate.setText(getIntentData().getString("FBSJ"));
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Keeps the publish button clickable and selected only while the input has text.
        editTuCao.addTextChangedListener(new EditTextWatcher());
        GetNoteInfo();
        getComment();
    }

    /**
     * Posts notid and userid. On status 0 it checks the like button when IFLIKES is 1 and shows
     * COMMENTCOUNT. The like button is only ever checked here, never unchecked.
     */
    private void GetNoteInfo() {
        OkHttpUtils.post().url("https://api.example/api/MaiWang/GetNOTInfo").addParams("notid", ID)
                .addParams("userid", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Malformed JSON stops here with a toast, and neither the like state nor
                        // the count changes.
                        if (!JSONUtils.isJsonCorrect(response)) { //Json格式不正确
                            RxToast.error("数据有误");
                            return;
                        }
                        // Starts at 1 so that if the JSON lacks "data" or "statu", the caught
                        // exception leaves a value that matches neither the 0 nor the 103 branch,
                        // and nothing on screen changes.
                        int statu = 1;
                        try {
                            JSONObject json = new JSONObject(response);
                            String JSONS = json.getString("data");
                            statu = json.getInt("statu");
                            bean = JSONUtils.parseObject(JSONS, NoteInfoBean.class);
                            statu = json.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (statu == 0) {
                            if (bean.getIFLIKES() == 1){
                                tvZan.setChecked(true);
                            }
                            // Prefixing "" turns the int into a String. setText with a bare int
                            // would look it up as a resource id instead of showing the number.
                            tvPing.setText(""+bean.getCOMMENTCOUNT());
                        }else if (statu == 103) {
                            MWApplication.Edit.putString("userId", "");
                            MWApplication.Edit.commit();
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class,null);
                            finishAll();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white).statusBarAlpha(1)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        WebSettings settings = wvContent.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript must stay on, or the onload script built in initData never runs and
        // paragraphs and images keep their raw layout.
        settings.setJavaScriptEnabled(true);

        tvTitle.getPaint().setFakeBoldText(true);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // The adapter is built around mAllList before any comments arrive; getComment fills it
        // later.
        adapter = new NoteAdapter(context, mAllList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new NoteAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, Comment comment) {
                switch (view.getId()) {
                    case R.id.evaluate_body:
                        MSG_MODE = MSG_REPLY;//回复评论
                        editTuCao.setHint("发表评论");
                        commentid = comment.getID();
                        from_uid = comment.getFROM_UID();
                        replyid = comment.getID();
                        if (!comment.getFROM_UNICKNAME().isEmpty()) {
                            comment.getFROM_UNICKNAME();
                        } else {
                            comment.getFROM_URNAME();
                        }
                        // Shows the input bar and raises the keyboard. openSofInput also clears
                        // any draft already typed.
                        llPostCommon.setVisibility(View.VISIBLE);
                        openSofInput(editTuCao);
                        break;
                }
            }

            @Override
            public void onItemChildClick(View view, Reply reply) {
                MSG_MODE = MSG_REPLY_OTHER;//回复回复
                commentid = reply.getCOMMENT_ID();
                from_uid = reply.getFROM_UID();
                replyid = reply.getID();
                String name = !reply.getFROM_UNICKNAME().isEmpty() ? reply.getFROM_UNICKNAME() : reply.getFROM_URNAME();
                editTuCao.setHint("回复：" + name);
                llPostCommon.setVisibility(View.VISIBLE);
                openSofInput(editTuCao);
            }
        });
    }

    /**
     * Fetches one page of comments (pageindex PAGE_START, pagesize 30). On status 0 it clears the
     * list when on page 1 or below, then appends the parsed page to both mAllList and the adapter.
     */
    private void getComment() {
        OkHttpUtils.post().url("https://api.example/api/MaiWang/GetNOTComInfo")
                .addParams("userid", ImUser.USER_ID)
                .addParams("notid",ID)
                .addParams("pageindex", "" + PAGE_START)
                .addParams("pagesize", "" + PAGE_SIZE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!JSONUtils.isJsonCorrect(response)) { //Json格式不正确
                            RxToast.error("数据有误");
                            return;
                        }
                        // Same default as in GetNoteInfo: a parse failure leaves status 1 and the
                        // list untouched.
                        int statu = 1;
                        try {
                            JSONObject json = new JSONObject(response);
                            String JSONS = json.getString("data");
                            statu = json.getInt("statu");
                            data = JSONUtils.parseArray(JSONS, Comment.class);
                            statu = json.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (statu == 0) {
                            // Example: after a successful reply, PAGE_START is still 1, so both
                            // lists are emptied and refilled with up to 30 comments. If the page
                            // comes back null or empty, the list ends up empty.
                            if (PAGE_START <= 1) {
                                adapter.clear();
                                mAllList.clear();
                            }
                            if (data != null && data.size() > 0) {
                                // mAllList and the adapter get the same page so the list held here
                                // and the rows shown stay the same length.
                                mAllList.addAll(data);
                                adapter.addAll(data);
                            }
                        }else if (statu == 103) {
                            MWApplication.Edit.putString("userId", "");
                            MWApplication.Edit.commit();
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class,null);
                            finishAll();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.btn_publish, R.id.tv_save,R.id.tv_zan})
    public void onClick(View view) {
        String content;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Starts a fresh top-level comment: resets the mode, clears any reply hint and text,
            // then shows the input bar.
            case R.id.tv_save:
                MSG_MODE = MSG_EVALUATE;
                editTuCao.setHint("");
                editTuCao.setText("");
                llPostCommon.setVisibility(View.VISIBLE);
                openSofInput(editTuCao);
                break;
            case R.id.btn_publish: // 发表
                // Text is trimmed, so input that is only whitespace posts nothing and leaves the
                // bar open.
                content = editTuCao.getText().toString().trim();
                if (content.isEmpty()) {
                    return;
                }
                // In every mode the text is cleared and the keyboard hidden as soon as the request
                // is sent. The input bar itself is hidden only in the response handler.
                switch (MSG_MODE) {
                    case MSG_EVALUATE: // 评论
                        addEvaluate(content);
                        editTuCao.setText(null);
                        hideSoftKeyboard();
                        break;
                    case MSG_REPLY: // 回复评论
                        addReply(content,1);
                        editTuCao.setText(null);
                        hideSoftKeyboard();
                        break;
                    case MSG_REPLY_OTHER: // 回复回复
                        addReply(content,2);
                        editTuCao.setText(null);
                        hideSoftKeyboard();
                        break;
                }
                break;
            // Always sends like type 1 for this note to its author. The button is reset to
            // unchecked only when the server rejects the like.
            case R.id.tv_zan:
                postZan(ID,1,fBRID);
                break;
        }
    }

    /**
     * Posts a like. A network error only shows a toast, while malformed JSON or a non-zero statu
     * shows a toast and unchecks the button.
     */
    private void postZan(String notId,int type,String touid) {
        OkHttpUtils.post().url("https://api.example/api/MaiWang/LikeNOT")
                .addParams("notid",notId)
                .addParams("type",""+type)
                .addParams("from_uid", ImUser.USER_ID)
                .addParams("to_id",touid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!JSONUtils.isJsonCorrect(response)) { //Json格式不正确
                            RxToast.error("点赞失败");
                            tvZan.setChecked(false);
                            return;
                        }
                        UserData sucData = JSONUtils.parseObject(response, UserData.class);
                        if (sucData.getStatu() != 0){
                            RxToast.error("点赞失败");
                            tvZan.setChecked(false);
                        }
                    }
                });
    }

    /**
     * Posts a reply using the ids stored by the tap handlers. replytype is sent as MSG_MODE's
     * value, so it is 1 for a reply to a comment and 2 for a reply to a reply.
     */
    private void addReply(String content,int type) { //新增回复
        OkHttpUtils.post().url("https://api.example/api/MaiWang/RespondNOTCom")
                .addParams("userid", ImUser.USER_ID)
                .addParams("commentid", commentid)
                .addParams("from_uid", from_uid)
                .addParams("replyid",replyid)
                .addParams("next", content)
                .addParams("replytype", ""+MSG_MODE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Every server response hides the input bar, failures included. A network
                        // error leaves it visible.
                        llPostCommon.setVisibility(View.GONE);
                        if (!JSONUtils.isJsonCorrect(response)) { //Json格式不正确
                            RxToast.error("回复失败");
                            editTuCao.setHint("");
                            return;
                        }
                        UserData data = JSONUtils.parseObject(response, UserData.class);
                        // On success the whole comment list is reloaded, so the new reply appears
                        // as the server returns it.
                        if (data.getStatu() == 0) {
                            getComment(); //更新数据
                            editTuCao.setHint("");
                        } else {
                            editTuCao.setHint("");
                            RxToast.error("回复失败");
                        }
                    }

                });
    }

    /**
     * Posts a top-level comment on this note, addressed to the note author.
     */
    private void addEvaluate(String next) { //新增评论
        OkHttpUtils.post().url("https://api.example/api/MaiWang/ComNOT")
                .addParams("userid",ImUser.USER_ID)
                .addParams("notid",ID)
                .addParams("to_uid", fBRID)
                .addParams("next", next)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error("评论失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The input bar is hidden on any response. A non-zero status hides it
                        // without showing any message.
                        llPostCommon.setVisibility(View.GONE);
                        if (!JSONUtils.isJsonCorrect(response)) { //Json格式不正确
                            RxToast.error("评论失败");
                            return;
                        }
                        UserData data = JSONUtils.parseObject(response, UserData.class);
                        if (data.getStatu() == 0) {
                            getComment(); //更新数据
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

    /**
     * Clears the field, focuses it and toggles the keyboard. toggleSoftInput flips the current
     * state, so calling this while the keyboard is already showing hides it.
     */
    public void openSofInput(EditText editText) {
        editText.setText(null);
        editText.requestFocus();
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }






    private void replyOther() {

    }

    /**
     * Runs on every edit, including the setText(null) calls made after publishing and in
     * openSofInput, so those also leave the publish button unclickable.
     */
    private class EditTextWatcher implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isClickable = editTuCao.getText().length() > 0;
            btnPublish.setClickable(isClickable);
            btnPublish.setSelected(isClickable);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
