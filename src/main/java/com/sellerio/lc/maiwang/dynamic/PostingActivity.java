/*
 * Screen for writing and publishing either a circle post or a note with a rich text body. The user
 * formats text with size, style and colour toggles, inserts links and compressed images, and for
 * posts picks a circle from a popup filled by two network requests; notes carry an address and an
 * anonymous flag instead. On publishing, the editor content is turned into HTML, and the head
 * picture the converter reports is loaded to measure its size. A JSON bean is then sent to one of
 * two endpoints. The click handlers write the shared fields postType, secondId, title, address and
 * type, the publish path reads them, and IsClick blocks a second publish while a post request
 * runs.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.vondear.rxtool.view.RxToast;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.LeftAdapter;
import com.sellerio.lc.maiwang.adapter.PersonViewAdapter;
import com.sellerio.lc.maiwang.adapter.RightAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.FollowQZListBean;
import com.sellerio.lc.maiwang.bean.NoteBean;
import com.sellerio.lc.maiwang.bean.PostBean;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.bean.QZListBean;
import com.sellerio.lc.maiwang.customview.HyperlinkDialog;
import com.sellerio.lc.maiwang.customview.MyCheckBox;
import com.sellerio.lc.maiwang.customview.MyRadioButton;
import com.sellerio.lc.maiwang.dynamic.model.BaseModel;
import com.sellerio.lc.maiwang.dynamic.model.LeftViewItem;
import com.sellerio.lc.maiwang.dynamic.model.PersonalViewItem;
import com.sellerio.lc.maiwang.dynamic.model.RightViewItem;
import com.sellerio.lc.maiwang.dynamic.richedittext.handle.CustomHtml;
import com.sellerio.lc.maiwang.dynamic.richedittext.view.RichEditText;
import com.sellerio.lc.maiwang.utils.EmojiUtils;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.Tool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Also acts as the listener of the post-or-note radio group, so onCheckedChanged switches between
 * the two modes.
 */
public class PostingActivity extends NewBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Rich text body. Every formatting control, link and image insertion writes to it, and
     * publishing converts its editable text to HTML.
     */
    @BindView(R.id.et_txteditor_content)
    RichEditText etContent;
    @BindView(R.id.iv_font_option_b)
    MyRadioButton ivFontOptionB;
    @BindView(R.id.iv_font_option_a)
    MyRadioButton ivFontOptionA;
    @BindView(R.id.iv_font_option_color)
    MyRadioButton ivFontOptionColor;
    @BindView(R.id.iv_font_option_superurl)
    MyRadioButton ivFontOptionSuperurl;
    /**
     * Style strip that shares one panel area with the size strip and the colour strip; onClick
     * shows exactly one of the three.
     */
    @BindView(R.id.ll_txteditor_style_area)
    LinearLayout llTxteditorStyleArea;
    /**
     * Size options. Their listeners are attached by id in setTextSizeListener, not through these
     * fields.
     */
    @BindView(R.id.mrb_font_option_add)
    MyRadioButton mrbFontOptionAdd;
    @BindView(R.id.mrb_font_option_normal)
    MyRadioButton mrbFontOptionNormal;
    @BindView(R.id.mrb_font_option_sub)
    MyRadioButton mrbFontOptionSub;
    @BindView(R.id.ll_font_option_a)
    LinearLayout llFontOptionA;
    /**
     * Bold, italic and underline boxes. Their click listeners read the checked state, and
     * setFontBold can tick them from a style string.
     */
    @BindView(R.id.mcb_font_option_border)
    MyCheckBox cbFontBold;
    @BindView(R.id.mcb_font_option_inter)
    MyCheckBox cbFontInter;
    @BindView(R.id.mcb_font_option_line)
    MyCheckBox cbFontLine;
    /**
     * Colour options, wired by id in setTextColorListener.
     */
    @BindView(R.id.mrb_font_option_black)
    MyRadioButton mrbFontOptionBlack;
    @BindView(R.id.mrb_font_option_gray)
    MyRadioButton mrbFontOptionGray;
    @BindView(R.id.mrb_font_option_blackgray)
    MyRadioButton mrbFontOptionBlackgray;
    @BindView(R.id.mrb_font_option_blue)
    MyRadioButton mrbFontOptionBlue;
    @BindView(R.id.mrb_font_option_green)
    MyRadioButton mrbFontOptionGreen;
    @BindView(R.id.mrb_font_option_yellow)
    MyRadioButton mrbFontOptionYellow;
    @BindView(R.id.mrb_font_option_violet)
    MyRadioButton mrbFontOptionViolet;
    @BindView(R.id.mrb_font_option_red)
    MyRadioButton mrbFontOptionRed;
    @BindView(R.id.mrb_font_option_white)
    MyRadioButton mrbFontOptionWhite;
    @BindView(R.id.ll_font_option_color)
    LinearLayout llFontOptionColor;
    @BindView(R.id.rg_font_option_a)
    RadioGroup rgFontOptionA;
    @BindView(R.id.rg_font_option_color)
    RadioGroup rgFontOptionColor;
    @BindView(R.id.tv_txteditor_addlinked)
    ImageView tvTxteditorAddlinked;

    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @BindView(R.id.activity_posting)
    LinearLayout activityPosting;

    /**
     * Its checked state is mirrored into type, which is sent only with notes.
     */
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.ll_anonymous)
    LinearLayout llAnonymous;
    /**
     * Italic and bold flags. Each flips on every click of its box, so the other box's listener can
     * keep that style when applying its own; setFontBold can also set them to true.
     */
    private boolean isInter;
    private boolean isBold;
    /**
     * Recreated by initPopup on each successful circle-list response; showPop and the item
     * handlers use the latest instance.
     */
    private PopupWindow popupWindow;
    private RecyclerView leftView;
    private RecyclerView rightView;
    private RecyclerView rightCircle;
    /**
     * Parsed circle groups from getQZList and followed circles from getFollowqzlist. Both stay
     * null until a response parses.
     */
    private List<QZListBean> list = null;
    private List<FollowQZListBean> followList = null;

    /**
     * Chooser row shown until a circle is picked. After a pick, llSpecies with tvSpecies shows the
     * chosen name instead; the popup handlers and onCheckedChanged swap the two rows.
     */
    @BindView(R.id.ll_choose_species)
    LinearLayout llChooseSpecies;
    @BindView(R.id.tv_get_location)
    TextView tvGetLocation;
    @BindView(R.id.ed_post_title)
    EditText edPostTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Post-or-note selector, hidden in direct mode. Its changes are handled by onCheckedChanged.
     */
    @BindView(R.id.rg_post)
    RadioGroup rgPost;
    @BindView(R.id.rl_get_location)
    RelativeLayout rlGetLocation;
    @BindView(R.id.ll_species)
    LinearLayout llSpecies;
    @BindView(R.id.tv_species)
    TextView tvSpecies;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;

    @BindView(R.id.rb_post)
    RadioButton rbPost;
    @BindView(R.id.rb_sticky_notes)
    RadioButton rbStickyNotes;
    /**
     * Request code for LocationActivity, matched in onActivityResult to read the picked address.
     */
    private final int REQUEST_LOCATION = 100;
    /**
     * Starts empty so onStart shows the placeholder. It is filled from the location result and
     * sent only with notes.
     */
    private String address = "";
    boolean isClickPost = false;

    /**
     * True when the launching intent asks to post straight into a given circle. The type chooser
     * is then hidden, and the circle id and name come from the intent.
     */
    boolean directPosting=false;
    /**
     * Id of the chosen circle, sent as the first PostBean argument. It is set from the intent, a
     * followed-circle click or a subcategory click, and stays null if none of these happened.
     */
    private String secondId;
    @BindView(R.id.tv_title_warning)
    TextView tvTitleWarning;

    @Override
    protected int initContentView() {
        return R.layout.activity_posting;
    }

    /**
     * Sets up swipe-back handling, then binds the annotated views and click handlers to this
     * activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();

        ButterKnife.bind(this);
    }

    private ImmersionBar mImmersionBar;
    @Override
    protected void initData() {
        // These listeners are attached by id lookups, separate from the bound click handler. The
        // body starts at size 16, the same size the size buttons fall back to.
        setTextSizeListener();
        setTextStyleListener();
        setTextColorListener();
        etContent.setFontSize(16);

        edPostTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The warning shows only when the trimmed title is exactly 50 characters. For
                // example, 49 characters hide it, 50 show it, and "  abc  " counts as 3.
                if (s.toString().trim().length()==50){
                    tvTitleWarning.setVisibility(View.VISIBLE);
                }else{
                    tvTitleWarning.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // White status bar with dark icons; keyboardEnable is set so the bar handling takes the
        // soft keyboard into account.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarAlpha(1)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true).init();


        // The header hides its title text and reuses tvSave as the publish button, labelled with
        // the confirm-publish text.
        tvTittle.setVisibility(View.GONE);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("确定发布");
        // Any exception while reading the extras is swallowed. If getIntentData returns null,
        // getBoolean throws before the assignment, so directPosting stays false and the normal
        // chooser flow is used.
        try{
            directPosting=getIntentData().getBoolean("DirectPosting",false);
            if(directPosting){

                // In direct mode postType keeps its default 0, so publishing takes the post path.
                // The circle name comes from "title" and its id from "cId", and the label row is
                // marked not clickable.
                rgPost.setVisibility(View.GONE);
                llSpecies.setVisibility(View.VISIBLE);
                tvSpecies.setText(getIntentData().getString("title"));
                llSpecies.setClickable(false);
                secondId=getIntentData().getString("cId");
            }
        }catch (Exception e){

        }

        // The activity itself handles post-type changes. The anonymous box only sets type to 1
        // when checked and 0 when not.
        rgPost.setOnCheckedChangeListener(this);
        cbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 1;
                }else{
                    type = 0;
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(tvGetLocation.getVisibility()==View.VISIBLE){
            if(address!=null&&!address.isEmpty()){
                tvGetLocation.setText(address);
            }else{
                tvGetLocation.setText("添加位置");
            }
        }

    }

    @OnClick({R.id.et_txteditor_content, R.id.iv_font_option_a, R.id.iv_font_option_b, R.id.iv_font_option_color, R.id.iv_font_option_superurl, R.id.iv_back, R.id.tv_txteditor_addlinked, R.id.ll_choose_species, R.id.ll_species, R.id.rl_get_location, R.id.tv_save})
    public void onClick(View view) {
        title = edPostTitle.getText().toString().trim();
        switch (view.getId()) {
            // A tap on the body or on the B option opens the style strip and closes the size and
            // colour strips.
            case R.id.et_txteditor_content:
            case R.id.iv_font_option_b:
                llTxteditorStyleArea.setVisibility(View.VISIBLE);
                llFontOptionA.setVisibility(View.GONE);
                llFontOptionColor.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_font_option_a:
                llTxteditorStyleArea.setVisibility(View.GONE);
                llFontOptionA.setVisibility(View.VISIBLE);
                llFontOptionColor.setVisibility(View.GONE);
                break;
            case R.id.iv_font_option_color:
                llTxteditorStyleArea.setVisibility(View.GONE);
                llFontOptionA.setVisibility(View.GONE);
                llFontOptionColor.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_font_option_superurl:
                // The confirm button validates and inserts the link. An empty URL shows a warning
                // and leaves the dialog open; an empty link text is allowed.
                final HyperlinkDialog dialog = new HyperlinkDialog(context);
                dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.getEtUrl().getText().toString().trim().length() < 1) {
                            RxToast.warning("链接不能为空");
                        } else {
                            hyperlink_url = dialog.getEtUrl().getText().toString().trim();
                            hyperlink_content = dialog.getEtContent().getText().toString().trim();
                            if (hyperlink_url.toLowerCase().startsWith("http")) {
                                etContent.append("<a href='" + hyperlink_url + "'>" + hyperlink_content + "</a>");
                            }else{
                                etContent.append("<a href='" + "http://"+hyperlink_url + "'>" + hyperlink_content + "</a>");
                            }
                            dialog.cancel();
                        }
                    }
                });
                dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                break;
            case R.id.ll_choose_species:
            case R.id.ll_species:
                // Both lists are requested together, and whichever finishes first closes the
                // progress dialog. getQZList's response builds and opens the popup.
                // getFollowqzlist only fills personalViewList, which the popup's right tab reads
                // each time it is tapped, so a late follow response shows up on the next tap.
                showProgressDialog();
                getQZList();
                getFollowqzlist();

                break;
            case R.id.rl_get_location:
                // The picked address comes back through onActivityResult under REQUEST_LOCATION.
                LocationActivity.actionStart(context, REQUEST_LOCATION);
                break;
            case R.id.tv_txteditor_addlinked:
                // Request code 10000 is matched in onActivityResult to insert the chosen pictures.
                ImgSelActivity.startActivity(this, setConfig(true, 1, false), 10000);
                break;
            case R.id.tv_save:
                // Checks run in this order: a post already in flight, an empty title, then for
                // posts the circle label and the body. Each failure warns and returns without
                // sending.
                if (IsClick) {
                    return;
                }
                if (title.isEmpty()) {
                    RxToast.warning("标题不能为空");
                    return;
                }
                if (postType == 0) {
                    if (tvSpecies.getText().toString().trim().isEmpty()) {
                        RxToast.warning("请选择圈子种类");
                        return;
                    }
                    if (etContent.getEditableText().toString().trim().isEmpty()){
                        RxToast.warning("内容不能为空");
                        return;
                    }
                    // Set only after validation passes, so a rejected attempt can be retried.
                    // postTz clears it on both error and response.
                    IsClick = true;
                    final SweetAlertDialog pDialog =
                            new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                    // This progress dialog cannot be cancelled and stays up until postTz dismisses
                    // it.
                    pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                    pDialog.setTitleText("发布中...");
                    pDialog.setCancelable(false);
                    pDialog.show();
                    // The converter reports through success with the HTML and a head-picture path;
                    // an empty path skips image measuring. process is left empty.
                    CustomHtml.toHtml(etContent.getEditableText(), 0, new BaseModel.GetHtml() {
                        @Override
                        public void success(StringBuilder html, final String headpic) {
                            Log.i("richText", "html:" + html);
                            if (!headpic.isEmpty()) {
                                final RequestOptions options = new RequestOptions();
                                // The head picture is loaded as a bitmap only to read its pixel
                                // size, which is sent as strings with the post.
                                Glide
                                        .with(context)
                                        .asBitmap()
                                        .load(headpic)
                                        .apply(options).listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                int width = resource.getWidth();
                                                int height = resource.getHeight();
                                                Log.e("width_height", "width " + width + "--------height " + height);
                                                EmojiUtils.getEmoji(String.valueOf(html));
                                                // Title and HTML pass through EmojiUtils.getEmoji
                                                // before packing. PostBean gets circle id, user id,
                                                // title, device brand and model, HTML, head picture,
                                                // width and height; a 1080 by 720 picture gives
                                                // "1080" and "720".
                                                JSONObject json_tz = (JSONObject) JSONObject.toJSON(new PostBean(secondId, ImUser.USER_ID, EmojiUtils.getEmoji(title), phonexh, EmojiUtils.getEmoji(String.valueOf(html)), headpic, width + "", height + ""));
                                                postTz(pDialog, json_tz.toString());
                                            }

                                            // A head picture that cannot be loaded is sent with the
                                            // sizes of a post without one.
                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                JSONObject json_tz = (JSONObject) JSONObject.toJSON(new PostBean(secondId, ImUser.USER_ID, EmojiUtils.getEmoji(title), phonexh, EmojiUtils.getEmoji(String.valueOf(html)), headpic, 0 + "", 0 + ""));
                                                postTz(pDialog, json_tz.toString());
                                            }
                                        });
                            } else {
                                // With no head picture, both sizes are sent as "0".
                                JSONObject json_tz = (JSONObject) JSONObject.toJSON(new PostBean(secondId, ImUser.USER_ID, EmojiUtils.getEmoji(title), phonexh, EmojiUtils.getEmoji(String.valueOf(html)), headpic, 0 + "", 0 + ""));
                                postTz(pDialog, json_tz.toString());
                            }

                        }

                        @Override
                        public void process() {

                        }
                    });
                }

                // Note path. It runs only when postType is 1, so one tap sends at most one of the
                // two requests. Notes need no circle, and the body is not checked here.
                if (postType == 1) {

                    // Same non-cancellable progress dialog as for posts; postBQ dismisses it.
                    final SweetAlertDialog pDialog =
                            new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                    pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                    pDialog.setTitleText("发布中...");
                    pDialog.setCancelable(false);
                    pDialog.show();
                    CustomHtml.toHtml(etContent.getEditableText(), 0, new BaseModel.GetHtml() {
                        @Override
                        public void success(StringBuilder html, String headpic) {
                            Log.i("richText", "html:" + html);
                            if (!headpic.isEmpty()) {
                                RequestOptions options = new RequestOptions();
                                Glide
                                        .with(context)
                                        .asBitmap()
                                        .load(headpic)
                                        .apply(options).listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                int width = resource.getWidth();
                                                int height = resource.getHeight();
                                                Log.e("width_height", "width " + width + "--------height " + height);
                                                // Notes send title and HTML unchanged, plus address
                                                // and the anonymous type as a string, for example
                                                // "1" when the anonymous box is checked.
                                                JSONObject json_bq = (JSONObject) JSONObject.toJSON(new NoteBean(ImUser.USER_ID, title, String.valueOf(html), headpic, address, type + "", width + "", height + ""));
                                                postBQ(pDialog, json_bq.toString());
                                            }

                                            @Override
                                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                // A head picture that fails to load still sends the
                                                // note, with both sizes "0".
                                                JSONObject json_bq = (JSONObject) JSONObject.toJSON(new NoteBean(ImUser.USER_ID, title, String.valueOf(html), headpic, address, type + "", 0 + "", 0 + ""));
                                                postBQ(pDialog, json_bq.toString());
                                            }
                                        });
                            } else {
                                JSONObject json_bq = (JSONObject) JSONObject.toJSON(new NoteBean(ImUser.USER_ID, title, String.valueOf(html), headpic, address, type + "", 0 + "", 0 + ""));
                                postBQ(pDialog, json_bq.toString());
                            }

                        }

                        @Override
                        public void process() {

                        }
                    });
                }
                break;
        }

    }
    /**
     * Sends a note as a JSON string body, and both callbacks dismiss the dialog and clear IsClick.
     * A response that is not valid JSON shows a data error, and statu 0 shows success and closes
     * the screen. Any other statu shows the server's msg, and a null bean does nothing more.
     */
    private void postBQ(final  SweetAlertDialog pDialog, String toJSONString) {
        OkHttpUtils.postString()
                .content(toJSONString)
                .url("https://api.service.example/api/MaiWang/AddNot")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        IsClick = false;
                        RxToast.error(e.getMessage());
                        pDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        pDialog.dismiss();
                        IsClick = false;
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误");
                            return;
                        }
                        PostSuccessBean bean = JSONUtils.parseObject(response, PostSuccessBean.class);
                        if (bean != null) {
                            if (bean.getStatu() != 0) {
                                RxToast.error(bean.getMsg());
                            } else {
                                RxToast.success("发布成功");
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Anonymous flag for notes, 1 or 0, taken from cbAnonymous and 0 by default.
     */
    private int type;
    /**
     * Last selected ids, handed to the popup adapters so a rebuilt popup highlights the previous
     * choice.
     */
    private String selectedRightId = "";
    private String selectedPersonalId = "";
    /**
     * Device brand and model joined by a space, read once when the activity is created and sent
     * with posts.
     */
    private String phonexh = Build.BRAND + " " + Build.MODEL;
    private String title ="";
    /**
     * 0 for a circle post (the default, also used in direct mode) and 1 for a note; set by
     * onCheckedChanged.
     */
    private int postType;
    private String typeid="";
    private String headpic="";
    private String hyperlink_url = "";
    private String hyperlink_content = "";
    /**
     * True from a validated post tap until its request returns; onClick ignores publish taps while
     * it is set.
     */
    private boolean IsClick=false;




    /**
     * Same request and response handling as postBQ, but for posts: a non-zero statu shows a fixed
     * retry message instead of the server's msg.
     */
    private void postTz(final SweetAlertDialog pDialog, final String toJSONString) {
     OkHttpUtils.postString()
               .content(toJSONString)
               .url("https://api.service.example/api/MaiWang/AddPOST")
               .mediaType(MediaType.parse("application/json; charset=utf-8"))
               .build()
               .execute(new StringCallback() {
                   @Override
                   public void onError(Call call, Exception e, int id) {
                       IsClick=false;
                       RxToast.error(e.getMessage());
                       pDialog.dismiss();
                   }

                   @Override
                   public void onResponse(String response, int id) {
                       pDialog.dismiss();
                       IsClick=false;
                       if (!JSONUtils.isJsonCorrect(response)) {
                           RxToast.error("数据有误");
                           return;
                       }
                       PostSuccessBean bean = JSONUtils.parseObject(response, PostSuccessBean.class);
                       if (bean != null) {
                           if (bean.getStatu() == 0) {
                               RxToast.success("发布成功");
                               finish();
                           } else {
                               RxToast.error("发布失败，请重试");
                           }
                       }
                   }
               });
    }


    /**
     * Each size button reads its checked state after the click. Enlarge gives 18 and shrink gives
     * 14 when checked; otherwise both fall back to 16, the same as normal.
     */
    private void setTextSizeListener() {
        findViewById(R.id.mrb_font_option_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((MyRadioButton) v).isChecked();
                if (isChecked) {
                    etContent.setFontSize(18);
                } else {
                    etContent.setFontSize(16);
                }
            }
        });
        findViewById(R.id.mrb_font_option_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontSize(16);
            }
        });
        findViewById(R.id.mrb_font_option_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((MyRadioButton) v).isChecked();
                if (isChecked) {
                    etContent.setFontSize(14);
                } else {
                    etContent.setFontSize(16);
                }
            }
        });
    }

    private void setTextStyleListener() {
        // Bold and italic are applied together, using the flag of the other box. For example, with
        // italic on, checking bold calls setBold(true) and setItalic(true), and unchecking bold
        // then keeps italic.
        findViewById(R.id.mcb_font_option_border).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBold = !isBold;
                boolean isChecked = ((MyCheckBox) v).isChecked();
                if (isChecked) {
                    if (isInter) {
                        etContent.setBold(true);
                        etContent.setItalic(true);
                    } else {
                        etContent.setBold(true);
                    }

                } else {
                    if (isInter) {
                        etContent.setBold(false);
                        etContent.setItalic(true);
                    } else {
                        etContent.setBold(false);
                        etContent.setItalic(false);
                    }
                }
            }
        });
        // Mirror of the bold listener: checking italic keeps bold if isBold is set, and unchecking
        // it keeps bold only in that case too.
        findViewById(R.id.mcb_font_option_inter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInter = !isInter;
                boolean isChecked = ((MyCheckBox) v).isChecked();
                if (isChecked) {
                    if (isBold) {
                        etContent.setBold(true);
                        etContent.setItalic(true);
                    } else {
                        etContent.setItalic(true);
                    }
                } else {
                    if (isBold) {
                        etContent.setBold(true);
                        etContent.setItalic(false);
                    } else {
                        etContent.setBold(false);
                        etContent.setItalic(false);
                    }

                }
            }
        });
        // Underline is independent of bold and italic and follows its box directly.
        findViewById(R.id.mcb_font_option_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((MyCheckBox) v).isChecked();
                if (isChecked) {
                    etContent.setUnderline(true);
                } else {
                    etContent.setUnderline(false);
                }
            }
        });
    }

    /**
     * Restores the style toggles from a style string by exact substring matches. For example,
     * "font-weight:bold;font-style:italic;" turns on bold and italic with their boxes. A match
     * needs the trailing semicolon and no spaces, so "font-weight: bold" matches nothing. Flags
     * are only set to true here. Each of the first three branches clears underline, which the last
     * check can turn back on.
     */
    private void setFontBold(String text) {
        if (text.contains("font-weight:bold;") && text.contains("font-style:italic;")) {
            etContent.setBold(true);
            etContent.setItalic(true);
            etContent.setUnderline(false);
            cbFontBold.setChecked(true);
            cbFontInter.setChecked(true);
            isBold = true;
            isInter = true;
        } else if (text.contains("font-weight:bold;")) {
            isBold = true;
            etContent.setBold(true);
            etContent.setItalic(false);
            etContent.setUnderline(false);
            cbFontBold.setChecked(true);
        } else if (text.contains("font-style:italic;")) {
            isInter = true;
            cbFontInter.setChecked(true);
            etContent.setItalic(true);
            etContent.setBold(false);
            etContent.setUnderline(false);
        }
        if (text.contains("text-decoration:underline;")) {
            cbFontLine.setChecked(true);
            etContent.setUnderline(true);
        }
    }

    /**
     * Each colour button applies one fixed ARGB value with full opacity (the 0xff prefix) to the
     * editor. Choosing another button is the only way to change it.
     */
    private void setTextColorListener() {
        findViewById(R.id.mrb_font_option_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontColor(0xff272636);
            }
        });
        findViewById(R.id.mrb_font_option_gray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontColor(0xffA9B7B7);
            }
        });
        findViewById(R.id.mrb_font_option_blackgray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontColor(0xff33475F);
            }
        });
        findViewById(R.id.mrb_font_option_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontColor(0xff56ABE4);
            }
        });
        findViewById(R.id.mrb_font_option_green).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontColor(0xff11CD6E);
            }
        });
        findViewById(R.id.mrb_font_option_yellow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontColor(0xffF4C600);
            }
        });
        findViewById(R.id.mrb_font_option_violet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontColor(0xff9D55B8);
            }
        });
        findViewById(R.id.mrb_font_option_white).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontColor(0xffECF0F1);
            }
        });
        findViewById(R.id.mrb_font_option_red).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setFontColor(0xffEB4F38);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_post:
                if(!tvSpecies.getText().toString().isEmpty()){
                    llChooseSpecies.setVisibility(View.GONE);
                    llSpecies.setVisibility(View.VISIBLE);
                }else {
                    llChooseSpecies.setVisibility(View.VISIBLE);
                }
                llAnonymous.setVisibility(View.GONE);
                postType = 0;
                break;
            case R.id.rb_sticky_notes:
                llSpecies.setVisibility(View.GONE);
                llChooseSpecies.setVisibility(View.GONE);
                llAnonymous.setVisibility(View.VISIBLE);
                postType = 1;
                break;
        }
    }

    /**
     * Fetches the user's followed circles by userId. Only entries with TYPE 2 are kept, as id and
     * name pairs, in a fresh personalViewList.
     */
    private void getFollowqzlist() {
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://api.service.example/api/MaiWang/GetFollowQZList")
                .addParams("userId", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据格式有误");
                            return;
                        }
                        // statu starts at 1, which has no case, so a response missing data or
                        // statu is ignored. data is parsed before statu, so a JSONException there
                        // also skips reading statu.
                        int statu = 1;
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                            String s = jsonObject.getString("data");
                            followList = JSONUtils.parseArray(s, FollowQZListBean.class);
                            statu = jsonObject.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                if (followList != null){
                                    personalViewList = new ArrayList<PersonalViewItem>();
                                    for (int i = 0; i < followList.size(); i++) {
                                        if (followList.get(i).getTYPE() == 2) {
                                            personalViewList.add(new PersonalViewItem(followList.get(i).getID(), followList.get(i).getCIRCLENAME()));
                                        }

                                    }
                                }
                                break;
                            // statu 103 clears the stored userId and opens the login screen, but
                            // this screen is not finished here.
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                break;
                        }
                    }
                });
                    // The stopRefresh event is posted as soon as the request is queued, before any
                    // response.
                    EventBus.getDefault().post("stopRefresh");
    }


    /**
     * Fetches all circle groups. On success it builds the category model and opens the chooser
     * popup.
     */
    private void getQZList() {
        OkHttpUtils
                .post()
                .url("https://api.service.example/api/MaiWang/GetQZList")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        showErrorProgressDialog(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        // A response that is not valid JSON shows an error, opens the login screen
                        // and finishes this one.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            showErrorProgressDialog("数据有误");
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            finish();
                        }
                        int statu = 1;
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                            String s = jsonObject.getString("data");
                            list = JSONUtils.parseArray(s, QZListBean.class);
                            statu = jsonObject.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            // These three steps must run in this order: initPopup reads the
                            // leftList that fillData builds, and showPop needs the popupWindow
                            // that initPopup creates.
                            case 0:
                                fillData();
                                initPopup();
                                showPop();
                                break;
                            case 103:
                                // As in the follow request, 103 clears the stored userId and opens
                                // login, but here the screen is also finished.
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

    /**
     * Builds a fresh popup with two tabs. The left tab pairs a category list with a two-column
     * grid of its subcategories. The right tab shows followed circles in a three-column grid, or
     * an empty view when there are none.
     */
    private void initPopup() {
        popupWindow = new PopupWindow(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_layout, null);
        // A ColorDrawable with colour 0 is fully transparent, giving the popup a see-through
        // background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        final RelativeLayout rl_left = (RelativeLayout) popupView.findViewById(R.id.rl_left);
        final RelativeLayout rl_right = (RelativeLayout) popupView.findViewById(R.id.rl_right);
        leftView = (RecyclerView) popupView.findViewById(R.id.pop_left);
        rightView = (RecyclerView) popupView.findViewById(R.id.pop_right);
        final RelativeLayout rl_none = (RelativeLayout) popupView.findViewById(R.id.rl_none);
        rightCircle = (RecyclerView) popupView.findViewById(R.id.right_circle);
        final TextView tv_left = (TextView) popupView.findViewById(R.id.tv_left);
        final TextView tv_right = (TextView) popupView.findViewById(R.id.tv_right);
        final View line_left = popupView.findViewById(R.id.line_left);
        final View line_right = popupView.findViewById(R.id.line_right);
        leftView.setLayoutManager(new LinearLayoutManager(this));
        rightView.setLayoutManager(new LinearLayoutManager(this));
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        // The size is a share of the screen, truncated by integer division. A 1920 by 1080 screen
        // gives 1280 high and 900 wide.
        popupWindow.setHeight(Tool.getScreenH(this) * 2 / 3);
        popupWindow.setWidth(Tool.getScreenW(this) * 5 / 6);
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_left.setTextColor(Color.parseColor("#000000"));
                line_left.setVisibility(View.GONE);
                tv_right.setTextColor(Color.parseColor("#4855CC"));
                line_right.setVisibility(View.VISIBLE);
                leftView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
                rightCircle.setVisibility(View.VISIBLE);
                rl_none.setVisibility(View.GONE);
                // The right tab's adapter is rebuilt from personalViewList on every tap, so the
                // list is always the latest one received.
                if (personalViewList == null || personalViewList.size() == 0) {
                    rightCircle.setVisibility(View.GONE);
                    rl_none.setVisibility(View.VISIBLE);
                } else {
                    if (personalViewList != null && personalViewList.size() > 0) {
                        final PersonViewAdapter adapter = new PersonViewAdapter(context, personalViewList, selectedPersonalId);
                        rightCircle.setAdapter(adapter);
                        rightCircle.setLayoutManager(new GridLayoutManager(context, 3));
                        adapter.setOnItemClickListener(new PersonViewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // A followed-circle choice sets secondId and the highlighted id.
                                // It then swaps the chooser for the label row, shows the circle
                                // name and closes the popup.
                                secondId = personalViewList.get(position).getId();
                                selectedPersonalId = secondId;
                                adapter.setSelectedRightId(selectedPersonalId);
                                adapter.notifyDataSetChanged();
                                llChooseSpecies.setVisibility(View.GONE);
                                 llSpecies.setVisibility(View.VISIBLE);
                                tvSpecies.setText(personalViewList.get(position).getCirclename());
                                popupWindow.dismiss();
                            }
                        });
                    }
                }
            }
        });
        // The left tab only restores visibility; its adapters are built once below and keep their
        // selection.
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_left.setTextColor(Color.parseColor("#4855CC"));
                line_left.setVisibility(View.VISIBLE);
                tv_right.setTextColor(Color.parseColor("#000000"));
                line_right.setVisibility(View.GONE);
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.VISIBLE);
                rightCircle.setVisibility(View.GONE);
                rl_none.setVisibility(View.GONE);
            }
        });
        // Undoes the dimming from showPop whenever the popup closes, whether by an outside tap or
        // by an item choice.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // keep only the first checked category; default to the first one if none is checked
        if (leftList != null) {
            // For example, flags [false, true, true] stop at index 1 and clear index 2, giving
            // [false, true, false]. Flags [false, false] reach the last index unchecked and tick
            // index 0. An empty list leaves the loop without changes.
            for (int i = 0; i < leftList.size(); i++) {
                if (leftList.get(i).isChecked()) {
                    for (int j = i + 1; j < leftList.size(); j++) {
                        leftList.get(j).setChecked(false);
                    }
                    break;
                } else if (i == leftList.size() - 1) {
                    leftList.get(0).setChecked(true);
                }
            }
        }

        final LeftAdapter leftAdapter = new LeftAdapter(this, leftList);
        leftView.setAdapter(leftAdapter);

        // secondlist becomes a new list owned by rightAdapter and starts with the first category's
        // items. Later left clicks clear and refill this same instance, so the adapter sees the
        // change after notifyDataSetChanged.
        secondlist = new ArrayList<>();
        if (leftList != null && leftList.size() > 0 && leftList.get(0) != null && leftList.get(0).getSecondList() != null && leftList.get(0).getSecondList().size() > 0)
            secondlist.addAll(leftList.get(0).getSecondList());

        final RightAdapter rightAdapter = new RightAdapter(this, secondlist, selectedRightId);
        rightView.setAdapter(rightAdapter);
        rightView.setLayoutManager(new GridLayoutManager(this, 2));
        leftAdapter.setOnItemClickListener(new LeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the already selected category does nothing. Otherwise only the tapped
                // category stays checked, and the grid is refilled with its items or left empty
                // when it has none.
                List<RightViewItem> items = leftList.get(position).getSecondList();
                if (leftAdapter.getSelectedPosition() == (position))
                    return;
                leftAdapter.setSelectedPosition(position);
                for (int i = 0; i < leftList.size(); i++) {
                    leftList.get(i).setChecked(false);
                    if (i == position) {
                        leftList.get(i).setChecked(true);
                    }
                }
                leftAdapter.notifyDataSetChanged();
                secondlist.clear();
                if (items != null)
                    secondlist.addAll(items);
                rightAdapter.notifyDataSetChanged();
            }

        });

        rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The subcategory is looked up under the category selected in leftAdapter, which
                // matches what the grid shows. Its id becomes secondId and its name the circle
                // label.
                int mPosition = leftAdapter.getSelectedPosition();
                leftList.get(mPosition).getId();
                secondId = leftList.get(mPosition).getSecondList().get(position).getId();
                String typeName = leftList.get(mPosition).getSecondList().get(position).getTypename();
                selectedRightId = secondId + "";
                rightAdapter.setSelectedRightId(selectedRightId);
                rightAdapter.notifyDataSetChanged();
                llChooseSpecies.setVisibility(View.GONE);
                llSpecies.setVisibility(View.VISIBLE);
                tvSpecies.setText(typeName);
                popupWindow.dismiss();

            }
        });


    }

    /**
     * fillData assigns each group its own list through this field; initPopup then replaces it with
     * the list the grid adapter shows.
     */
    ArrayList<RightViewItem> secondlist = null;
    /**
     * Followed circles with TYPE 2, rebuilt by each getFollowqzlist response and null until then.
     */
    ArrayList<PersonalViewItem> personalViewList = null;


    /**
     * Categories built by fillData. The field stays null, or keeps its old value, when list is
     * null.
     */
    ArrayList<LeftViewItem> leftList = null;

    /**
     * Turns each circle group into a LeftViewItem with a new list of its subcategory id and name
     * pairs, and checks only the first group. Three groups give three items with only index 0
     * checked.
     */
    private void fillData() {
        if (list != null) {
            leftList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                List<QZListBean.QZtypesDataBean> qZtypesData = list.get(i).getQZtypesData();
                secondlist = new ArrayList<>();
                for (int j = 0; j < qZtypesData.size(); j++) {
                    secondlist.add(new RightViewItem(qZtypesData.get(j).getId(), qZtypesData.get(j).getCIRCLENAME()));
                }
                if (i == 0) {
                    leftList.add(new LeftViewItem(list.get(i).getID(), list.get(i).getCIRCLENAME(), true, secondlist));
                } else {
                    leftList.add(new LeftViewItem(list.get(i).getID(), list.get(i).getCIRCLENAME(), false, secondlist));
                }
            }
        }
    }

    /**
     * Toggles the popup: a showing popup is dismissed. Otherwise the popup is centred over the
     * root layout and the activity window is dimmed to alpha 0.6, which the dismiss listener
     * resets to 1.
     */
    private void showPop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(activityPosting, Gravity.CENTER, 0, 0);
            popupWindow.setAnimationStyle(-1);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        }
    }


    /**
     * Picker config with a Glide loader for thumbnails. The builder takes only rememberSelected
     * from the arguments; multi-select, a limit of nine, camera capture and no cropping are set
     * directly.
     */
    private ImgSelConfig setConfig(boolean multiSelect, int maxNum, boolean rememberSelected) {
        return new ImgSelConfig.Builder(context, new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        })
                .multiSelect(true)
                .rememberSelected(rememberSelected)
                .btnBgColor(Color.WHITE)
                .btnTextColor(Color.BLUE)
                .statusBarColor(R.color.white)
                .backResId(R.mipmap.fan_hui)
                .title("插入图片")
                .titleColor(Color.WHITE)
                .titleBgColor(R.color.window_background)
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10000:
                if (data != null) {
                    // Each picked path is compressed separately by Luban and inserted into the
                    // body in its own onSuccess callback. Images therefore appear as each
                    // compression finishes, and a failed compression inserts nothing.
                    List<String> stringList = data.getStringArrayListExtra("result");
                    System.out.println("====pathlist==" + stringList.toString());
                    for (int i = 0; i < stringList.size(); i++) {
                        File file = new File(stringList.get(i));
                        Luban.with(this)
                                .load(file)
                                .ignoreBy(100)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        etContent.setImg(file.getAbsolutePath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                }).launch();
                    }
                }
                break;
            case REQUEST_LOCATION:
                if (data != null) {
                    // The picked address is shown at once and kept for onStart and for notes.
                    address = data.getStringExtra("address");
                    tvGetLocation.setText(address);
                }
                break;
        }


    }



}
