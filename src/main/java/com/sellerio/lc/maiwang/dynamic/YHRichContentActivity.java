/*
 * Runs the screen where a user writes and publishes a rich-text post, styling text in an HTML
 * editor and inserting uploaded images, videos and links. Toolbar clicks go through the onClick
 * switch and small per-button listeners that call editor methods. The category picker fires two
 * list requests, builds a two-tab popup from their replies, and stores the chosen category id in
 * secondId. Publishing reads the editor HTML, measures its first image with Glide if there is one,
 * and posts a PostBean as JSON through postTz. Picked media come back in onActivityResult, are
 * uploaded, and the returned paths are inserted into the editor.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vondear.rxtool.view.RxToast;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.LeftAdapter;
import com.sellerio.lc.maiwang.adapter.PersonViewAdapter;
import com.sellerio.lc.maiwang.adapter.RightAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.FollowQZListBean;
import com.sellerio.lc.maiwang.bean.PostBean;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.bean.QZListBean;
import com.sellerio.lc.maiwang.customview.HyperlinkDialog;
import com.sellerio.lc.maiwang.customview.MyCheckBox;
import com.sellerio.lc.maiwang.customview.MyRadioButton;
import com.sellerio.lc.maiwang.dynamic.model.LeftViewItem;
import com.sellerio.lc.maiwang.dynamic.model.PersonalViewItem;
import com.sellerio.lc.maiwang.dynamic.model.RightViewItem;
import com.sellerio.lc.maiwang.dynamic.model.YHRichEditor;
import com.sellerio.lc.maiwang.utils.EmojiUtils;
import com.sellerio.lc.maiwang.utils.FileUtils;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.OkHttp3Util;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.sellerio.lc.maiwang.utils.Tool;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import top.zibin.luban.Luban;

/**
 * Registers itself as the checked-change listener of the post/sticky-note radio group in initData,
 * so onCheckedChanged below switches which option rows are visible.
 */
public class YHRichContentActivity extends NewBaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int ADD_PIC_CODE = 100;
    private static final int BG_COLOR_PIC_CODE = 102;
    public static final String INPUT_TEXT = "input_text";
    private static final int TXT_COLOR_PIC_CODE = 101;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.activity_posting)
    LinearLayout activityPosting;
    @BindView(R.id.rb_post)
    RadioButton rbPost;
    @BindView(R.id.rb_sticky_notes)
    RadioButton rbStickyNotes;
    @BindView(R.id.rg_post)
    RadioGroup rgPost;
    @BindView(R.id.tv_species)
    TextView tvSpecies;
    @BindView(R.id.ll_species)
    LinearLayout llSpecies;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.ll_anonymous)
    LinearLayout llAnonymous;
    @BindView(R.id.tv_get_location)
    TextView tvGetLocation;
    @BindView(R.id.ll_choose_species)
    LinearLayout llChooseSpecies;
    @BindView(R.id.rl_get_location)
    RelativeLayout rlGetLocation;
    @BindView(R.id.ed_post_title)
    EditText edPostTitle;
    @BindView(R.id.iv_font_option_a)
    MyRadioButton ivFontOptionA;
    @BindView(R.id.iv_font_option_b)
    MyRadioButton ivFontOptionB;
    @BindView(R.id.iv_font_option_color)
    MyRadioButton ivFontOptionColor;
    @BindView(R.id.iv_font_option_superurl)
    MyRadioButton ivFontOptionSuperurl;
    @BindView(R.id.tv_title_warning)
    TextView tvTitleWarning;
    @BindView(R.id.mrb_font_option_add)
    MyRadioButton mrbFontOptionAdd;
    @BindView(R.id.mrb_font_option_normal)
    MyRadioButton mrbFontOptionNormal;
    @BindView(R.id.mrb_font_option_sub)
    MyRadioButton mrbFontOptionSub;
    @BindView(R.id.rg_font_option_a)
    RadioGroup rgFontOptionA;
    @BindView(R.id.ll_font_option_a)
    LinearLayout llFontOptionA;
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
    @BindView(R.id.mrb_font_option_white)
    MyRadioButton mrbFontOptionWhite;
    @BindView(R.id.mrb_font_option_red)
    MyRadioButton mrbFontOptionRed;
    @BindView(R.id.rg_font_option_color)
    RadioGroup rgFontOptionColor;
    @BindView(R.id.ll_font_option_color)
    LinearLayout llFontOptionColor;
    @BindView(R.id.mcb_font_option_border)
    MyCheckBox mcbFontOptionBorder;
    @BindView(R.id.mcb_font_option_inter)
    MyCheckBox mcbFontOptionInter;
    @BindView(R.id.mcb_font_option_line)
    MyCheckBox mcbFontOptionLine;
    @BindView(R.id.ll_txteditor_style_area)
    LinearLayout llTxteditorStyleArea;
    @BindView(R.id.tv_txteditor_addlinked)
    ImageView tvTxteditorAddlinked;
    public int ADD_ARTICLE = 3;
    private Context context;
    /**
     * Flipped on every click of the bold and italic check boxes; the editor calls do not read
     * them.
     */
    private boolean isBold;
    private boolean isIn;
    private boolean isInter;
    /**
     * Guards against double submission: set just before the progress dialog is shown and cleared
     * in both postTz callbacks, so a second save tap while a request is in flight returns at once.
     */
    private boolean IsClick = false;
    private String initString = "";
    /**
     * True when the launching intent asks to post straight into a known category; initView then
     * locks the category row and takes secondId from the intent.
     */
    boolean directPosting = false;
    private String title;
    /**
     * Heading state flags. Only isHeading2 and isHeading5 are toggled by the size buttons;
     * setNormalHeading clears all six before a new heading is applied.
     */
    private boolean isHeading1;
    private boolean isHeading2;
    private boolean isHeading3;
    private boolean isHeading4;
    private boolean isHeading5;

    private boolean isHeading6;
    private boolean isSubscript;
    private boolean isSuperscript;
    private boolean isStrikeThrough;
    private boolean isUnderline;
    private boolean isItalic;
    private boolean isAlignLeft;
    private boolean isAlignCenter;
    private boolean isAlignRight;
    private boolean isBullets;
    private boolean isNumbers;
    /**
     * Request code passed to LocationActivity and matched again in onActivityResult to read the
     * returned address.
     */
    private final int REQUEST_LOCATION = 100;

    /**
     * 0 for a circle post, 1 for a sticky note, set by onCheckedChanged; the save button only
     * builds and sends a request when this is 0.
     */
    private int postType;
    /**
     * Set to 1 or 0 by the anonymous check box.
     */
    private int type;
    /**
     * Last address returned by the location screen; starts empty so onStart shows the placeholder
     * text.
     */
    private String address = "";
    /**
     * Holds the compression pipeline started by compressAndUpload; created in initView, so that
     * method needs initView to have run first.
     */
    private CompositeDisposable mDisposable;

    /**
     * Raw category lists from the two list requests; null until the matching reply has been
     * parsed.
     */
    private List<QZListBean> list = null;
    private List<FollowQZListBean> followList = null;
    /**
     * The right-hand list in the popup. initPopup builds it from the first left item, and a left
     * click clears and refills it in place before notifying the right adapter.
     */
    ArrayList<RightViewItem> secondlist = null;
    ArrayList<PersonalViewItem> personalViewList = null;
    ArrayList<LeftViewItem> leftList = null;
    /**
     * Id of the highlighted right-hand item; passed to the adapters so the current choice is drawn
     * selected when the popup is rebuilt.
     */
    private String selectedRightId = "";
    private String selectedPersonalId = "";
    /**
     * Category id sent as the first PostBean field; set from the intent, the right list or the
     * followed-circle grid.
     */
    private String secondId;
    @BindView(R.id.editor)
    YHRichEditor editor;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    private PopupWindow popupWindow;
    private RelativeLayout rl_screen;
    private RecyclerView leftView;
    private RecyclerView rightView;
    private RecyclerView rightCircle;

    /**
     * Device brand and model, read once when the activity is created and sent with each post.
     */
    private String phonexh = Build.BRAND + " " + Build.MODEL;
    private String imgPath;

    /**
     * Source files of the latest media pick; replaced with a new list on each pick.
     */
    ArrayList<File> files = null;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Compressed image files of the latest pick; cleared and refilled on each compression result
     * before they are uploaded.
     */
    ArrayList<File> lubanFiles = new ArrayList<>();
    /**
     * Lets the gallery show both images and videos, so one pick may contain either kind.
     */
    private int chooseMode = PictureMimeType.ofAll();

    @Override
    protected void initData() {
        // Wires the style, size and colour buttons first, then the title watcher, the radio group
        // and the anonymous box.
        setTextStyleListener();
        setTextSizeListener();
        setTextColorListener();

        edPostTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The warning shows only when the trimmed title is exactly 50 characters long; any
                // other length, shorter or longer, hides it.
                if (editable.toString().trim().length() == 50) {
                    tvTitleWarning.setVisibility(View.VISIBLE);
                } else {
                    tvTitleWarning.setVisibility(View.GONE);
                }

            }
        });

        // The group change drives which option rows are visible and sets postType.
        rgPost.setOnCheckedChangeListener(this);

        cbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked maps to 1 and unchecked to 0.
                if (isChecked) {
                    type = 1;
                } else {
                    type = 0;
                }

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only fills the location row while it is visible; an empty or null address falls back to
        // the placeholder text.
        if (tvGetLocation.getVisibility() == View.VISIBLE) {
            if (address != null && !address.isEmpty()) {
                tvGetLocation.setText(address);
            } else
                tvGetLocation.setText("添加位置");
        }
    }

    @Override
    protected void initView() {
        // Gives a white status bar with dark icons, and keyboardEnable lets the layout adjust when
        // the soft keyboard opens.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)  //修改原来状态栏颜色，默认为：colorPrimary
                .statusBarAlpha(1f)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true, 0.2f)
                .keyboardEnable(true)
                .init();
        // Hides the header title and turns the right-hand header text into the publish button.
        tvTittle.setVisibility(View.GONE);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("确定发布");
        mDisposable = new CompositeDisposable();
        try {
            // Any exception while reading the extras is swallowed, leaving the normal category
            // chooser in place.
            directPosting = getIntentData().getBoolean("DirectPosting", false);
            if (directPosting) {
                rgPost.setVisibility(View.GONE);
                llSpecies.setVisibility(View.VISIBLE);
                tvSpecies.setText(getIntentData().getString("title"));
                // The category row stays shown but no longer reacts, so a direct post cannot
                // switch to another category.
                llSpecies.setClickable(false);
                secondId = getIntentData().getString("cId");
            }
        } catch (Exception e) {
        }

        // Stored for dialogs, the popup adapters and Glide calls made from inner classes.
        context = this;
        //设置编辑框的初始文本大小
        editor.setEditorFontSize(16);
        //设置编辑框文本颜色
        editor.setEditorFontColor(Color.BLACK);
        //设置文本区域的padding值
        editor.setPadding(10, 10, 10, 10);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_yhrich_content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the swipe-back gesture before the views are bound.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);
    }

    private void setTextStyleListener() {
        //加粗进行修改
        findViewById(R.id.mcb_font_option_border).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click toggles bold on the current selection; both branches make the same
                // editor call.
                isBold = !isBold;
                if (((MyCheckBox) v).isChecked()) {
                    editor.setBold();
                } else {
                    editor.setBold();
                }
            }
        });

        findViewById(R.id.mcb_font_option_inter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInter = !isInter;
                if (((MyCheckBox) v).isChecked()) {
                    editor.setItalic();
                } else {
                    editor.setItalic();
                }
            }
        });

        findViewById(R.id.mcb_font_option_line).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like bold and italic, each click calls the editor's underline toggle whatever
                // the box state.
                if (((MyCheckBox) v).isChecked()) {
                    editor.setUnderline();
                } else {
                    editor.setUnderline();
                }
            }
        });
    }

    private void setTextSizeListener() {
        // First press applies heading 2 after clearing every heading flag; a second press while
        // isHeading2 is set removes the heading instead.
        findViewById(R.id.mrb_font_option_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改标题H2尺寸
                if (isHeading2) {
                    isHeading2 = false;
                    editor.removeHeading();
                } else {
                    setNormalHeading();
                    isHeading2 = true;
                    editor.setHeading(2);
                }
            }
        });

        findViewById(R.id.mrb_font_option_normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes any heading from the editor and leaves the heading flags as they are.
                editor.removeHeading();
            }
        });

        // Same toggle as the add button, but with heading 5 and its own flag.
        findViewById(R.id.mrb_font_option_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改标题H5尺寸
                if (isHeading5) {
                    isHeading5 = false;
                    editor.removeHeading();
                } else {
                    setNormalHeading();
                    isHeading5 = true;
                    editor.setHeading(5);
                }
            }
        });
    }

    private void setTextColorListener() {
        // Each colour button sets one fixed colour on the editor selection, parsing its hex string
        // on every click.
        findViewById(R.id.mrb_font_option_black).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setTextColor(Color.parseColor("#272636"));
            }
        });

        findViewById(R.id.mrb_font_option_gray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setTextColor(Color.parseColor("#A9B7B7"));
            }
        });

        findViewById(R.id.mrb_font_option_blackgray).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setTextColor(Color.parseColor("#33475F"));
            }
        });

        findViewById(R.id.mrb_font_option_blue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setTextColor(Color.parseColor("#56ABE4"));
            }
        });

        findViewById(R.id.mrb_font_option_green).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setTextColor(Color.parseColor("#11CD6E"));
            }
        });

        findViewById(R.id.mrb_font_option_yellow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setTextColor(Color.parseColor("#F4C600"));
            }
        });

        findViewById(R.id.mrb_font_option_violet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setTextColor(Color.parseColor("#9D55B8"));
            }
        });

        findViewById(R.id.mrb_font_option_white).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setTextColor(Color.parseColor("#ECF0F1"));
            }
        });

        findViewById(R.id.mrb_font_option_red).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.setTextColor(Color.parseColor("#EB4F38"));
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_save, R.id.ll_choose_species, R.id.ll_species, R.id.rl_get_location, R.id.tv_txteditor_addlinked, R.id.iv_font_option_a, R.id.iv_font_option_b, R.id.iv_font_option_color, R.id.iv_font_option_superurl})
    public void onClick(View view) {
        // Read before the switch, so the save branch always sees the current trimmed title.
        title = edPostTitle.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_choose_species:
                // Both list requests start together and each dismisses the progress dialog when
                // its reply comes; only the circle list reply opens the popup.
                showProgressDialog();
                getQZList();//获取帖子列表信息
                getFollowqzlist();//获取关注接口数据
                break;
            case R.id.ll_species:
                showProgressDialog();
                getQZList();//获取帖子列表信息
                getFollowqzlist();//获取关注接口数据
                break;
            case R.id.rl_get_location:
                // The picked address returns through onActivityResult under REQUEST_LOCATION.
                LocationActivity.actionStart(context, REQUEST_LOCATION);
                break;
            case R.id.tv_save:
                if (IsClick) {
                    return;
                }
                // An empty title stops the save with a warning before any request is sent.
                if (title.isEmpty()) {
                    RxToast.warning("标题不能为空");
                    return;
                }
                if (postType == 0) {
                    // A circle post needs a chosen category; an empty label stops it here.
                    if (tvSpecies.getText().toString().trim().isEmpty()) {
                        RxToast.warning("请选择圈子种类");
                        return;
                    }
                    // From here on the guard stays set until a postTz callback clears it.
                    IsClick = true;
                    SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                    pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                    pDialog.setTitleText("发布中...");
                    pDialog.setCancelable(false);
                    pDialog.show();
                    RequestOptions requestOptions = new RequestOptions();
                    // getfirstPic parses the editor HTML again on each call; when the post has an
                    // image, its size is measured first so the width and height can go into the
                    // post.
                    if (!getfirstPic().isEmpty()) {
                        Glide.with(context)
                                .asBitmap()
                                .load(getfirstPic())
                                .apply(requestOptions)
                                .listener(new RequestListener<Bitmap>() {
                                    // Returning false from both listener methods lets Glide go on
                                    // to call the SimpleTarget below.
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
                                    public void onResourceReady(
                                            @NonNull Bitmap resource,
                                            @Nullable Transition<? super Bitmap> transition) {
                                        // Width and height of the decoded bitmap, sent as strings
                                        // next to the first image URL.
                                        int width = resource.getWidth();
                                        int height = resource.getHeight();
                                        Log.e("width_height", "width " + width + "--------height " + height);
                                        JSONObject params = (JSONObject) JSONObject.toJSON(
                                                new PostBean(secondId, ImUser.USER_ID,
                                                        EmojiUtils.getEmoji(title), phonexh,
                                                        editor.getHtml(), getfirstPic(),
                                                        "" + width, "" + height));
                                        String json = params.toString();
                                        postTz(pDialog, json);
                                    }

                                    // An image that cannot be loaded is sent with the size of a
                                    // post without one.
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        postTz(pDialog, JSONObject.toJSON(new PostBean(secondId, ImUser.USER_ID,
                                                EmojiUtils.getEmoji(title), phonexh, editor.getHtml(), getfirstPic(),
                                                "0", "0")).toString());
                                    }
                                });
                    } else {
                        // A post with no image is sent at once with "0" for both sizes.
                        JSONObject params = (JSONObject) JSONObject.toJSON(
                                new PostBean(secondId, ImUser.USER_ID,
                                        EmojiUtils.getEmoji(title), phonexh,
                                        editor.getHtml(), getfirstPic(),
                                        "0", "0"));
                        String json = params.toString();
                        postTz(pDialog, json);
                    }

                }

                break;

            case R.id.tv_txteditor_addlinked:
                // Opens the media gallery; the picked files come back in onActivityResult.
                initPictureSelector();
                break;
            case R.id.iv_font_option_a:
                // The three option panels are mutually exclusive: each button shows one panel and
                // hides the other two.
                llTxteditorStyleArea.setVisibility(View.GONE);
                llFontOptionA.setVisibility(View.VISIBLE);
                llFontOptionColor.setVisibility(View.GONE);
                break;
            case R.id.iv_font_option_b:
                llTxteditorStyleArea.setVisibility(View.VISIBLE);
                llFontOptionA.setVisibility(View.GONE);
                llFontOptionColor.setVisibility(View.GONE);
                break;
            case R.id.iv_font_option_color:
                llTxteditorStyleArea.setVisibility(View.GONE);
                llFontOptionA.setVisibility(View.GONE);
                llFontOptionColor.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_font_option_superurl:
                // 超级链接
                final HyperlinkDialog dialog = new HyperlinkDialog(context);
                // The dialog stays open on an empty URL; otherwise the trimmed URL and link text
                // are inserted and the dialog closes.
                dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog.getEtUrl().getText().toString().trim().length() < 1) {
                            RxToast.warning("链接不能为空");
                        } else {
                            editor.insertLink(dialog.getEtUrl().getText().toString().trim(), dialog
                                    .getEtContent().getText().toString().trim());
                            dialog.cancel();
                        }
                    }
                });
                dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Sends the post JSON as the raw request body. Both callbacks dismiss the progress dialog and
     * clear IsClick, so a failed attempt can be retried.
     */
    private void postTz(SweetAlertDialog pDialog, String json) {
        OkHttpUtils
                .postString()
                .content(json)
                .url("https://www.app-server.example/api/MaiWang/AddPOST")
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
                        // A reply that is not valid JSON gets an error toast; valid JSON that
                        // parses to null shows nothing.
                        if (JSONUtils.isJsonCorrect(response)) {
                            PostSuccessBean successBean =
                                    JSONUtils.parseObject(response, PostSuccessBean.class);
                            if (null != successBean) {
                                // Status 0 means success and closes the screen; any other status
                                // keeps the editor open with an error toast.
                                if (0 == successBean.getStatu()) {
                                    RxToast.success("发布成功");
                                    finish();
                                } else {
                                    RxToast.error("发布失败，请重试");
                                }
                            }
                        } else {
                            RxToast.error("数据有误");
                        }
                    }
                });
    }

    /**
     * Returns the src value of the first img tag in the editor HTML, or an empty string if there
     * is none; the result decides whether the save branch measures an image.
     */
    private String getfirstPic() {
        String html = editor.getHtml();
        System.out.println("===html===" + html);
        String str = "";
        List<String> imgList = new ArrayList<String>();
        // The img pattern is case-insensitive and its greedy part can span several tags; only the
        // first src found matters for the result.
        Pattern p_image = Pattern.compile("<img.*src\\s*=\\s*(.*?)[^>]*?>", Pattern.CASE_INSENSITIVE); //CASE_INSENSITIVE ignores case
        Matcher m = p_image.matcher(html);
        while (m.find()) {
            // get all img <img/>
            str = str + "," + m.group();
            // match content in src''
            Matcher m2 = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(str);
            // Captures the text after "src=", without an opening quote, up to the next quote, ">"
            // or whitespace. Example: for <img src="a.jpg" alt="x">, group 1 is a.jpg. Matches
            // accumulate in str, so later passes add repeated entries after the first.
            while (m2.find()) {
                // add img URL to List
                imgList.add(m2.group(1));
            }
        }
        // Only index 0 is used, so the repeated entries do not change the result.
        if (imgList.size() > 0) {
            str = imgList.get(0);
        } else {
            str = "";
        }

        return str;


    }

    /**
     * Resets every heading flag so that only the heading about to be applied is marked active.
     */
    private void setNormalHeading() {
        isHeading2 = false;
        isHeading1 = false;
        isHeading3 = false;
        isHeading4 = false;
        isHeading5 = false;
        isHeading6 = false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_post:
                // In post mode, an already chosen category keeps its label row shown; otherwise
                // the chooser row appears. The anonymous option is hidden either way.
                if (!tvSpecies.getText().toString().isEmpty()) {
                    llChooseSpecies.setVisibility(View.GONE);//选择种类
                    llSpecies.setVisibility(View.VISIBLE);
                } else
                    llChooseSpecies.setVisibility(View.VISIBLE);//选择种类
                llAnonymous.setVisibility(View.GONE);//匿名发帖
                postType = 0;
                break;
            case R.id.rb_sticky_notes:
                // Sticky notes need no category, so both category rows hide and the anonymous
                // option shows.
                llSpecies.setVisibility(View.GONE);
                llChooseSpecies.setVisibility(View.GONE);//选择种类
                llAnonymous.setVisibility(View.VISIBLE);
                postType = 1;
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the address and the editor stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LOCATION:
                    // The returned address is shown at once; onStart shows it again on later
                    // starts.
                    address = data.getStringExtra("address");
                    tvGetLocation.setText(address);
                    break;
                case PictureConfig.CHOOSE_REQUEST://图片选择
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Starts a new list for this pick.
                    files = new ArrayList<>();
                    // The first item's type decides the branch for the whole selection. Images are
                    // compressed first (compressAndUpload). Videos are uploaded as they are, with
                    // upload type 2.
                    if (selectList.get(0).getPictureType().contains("image")) {//图片
                        for (LocalMedia media : selectList) {
                            File file = new File(media.getPath());
                            files.add(file);
                        }
                        compressAndUpload(files);
                    } else if (selectList.get(0).getPictureType().contains("video")) {//视频
                        for (LocalMedia media : selectList) {
                            File file = new File(media.getPath());
                            files.add(file);
                        }
                        // Upload type 2 marks the files as video; the reply handler runs with the
                        // server's reply text.
                        OkHttp3Util.upLoadFiles(2, "https://www.app-server.example/api/MaiWang/UploadFilePOST", files, new OkHttp3Util.MyCallback() {
                            @Override
                            public void onRequestComplete(String result, int uploadType, String reply) {
                                if (JSONUtils.isJsonCorrect(reply)) {
                                    PostSuccessBean uploadBean = JSONUtils.parseObject(reply, PostSuccessBean.class);
                                    if (null != uploadBean) {
                                        if (0 == uploadBean.getStatu()) {
                                            // The server returns a comma-separated list of
                                            // relative paths; each one is prefixed with the server
                                            // root and inserted as a video. Example:
                                            // "v1.mp4,v2.mp4" gives two inserts, in that order.
                                            String data = uploadBean.getData();
                                            if (!data.isEmpty()) {
                                                String[] split = data.split(",");
                                                System.out.println("====pa====" + reply);
                                                for (int i = 0; i < split.length; i++) {
                                                    editor.insertVideo("https://www.app-server.example/" + split[i], "video");
                                                }
                                            } else
                                                ToastUtil.showToast(uploadBean.getMsg());
                                        }
                                    }
                                } else
                                    ToastUtil.showToast("数据格式错误");
                            }
                        });

                    }
                    break;

            }
        }

    }

    /**
     * 获取网络视频的截图
     *
     * @param url 视频地址
     */
    public static Bitmap getNetVideoBitmap(String url) {
        // Returns a frame from the video at the URL, or null when the source is rejected with
        // IllegalArgumentException; the retriever is released in every case.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An empty header map is passed with the URL; the two-argument form is needed for
            // network sources.
            retriever.setDataSource(url, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release is wrapped because it declares IOException on newer platform levels.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 保存截图
     */
    public void saveBitmapFile(Bitmap bitmap) {
        // Writes the bitmap as a full-quality JPEG to one fixed relative path, replacing any
        // earlier file there; an IOException is only printed.
        File file = new File("storage/emulated/baidu/s.jpg");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            //Bitmap.CompressFormat.JPEG 设置为JPG格式
            //100 图片压缩质量为 100%
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the picked images off the main thread, then uploads the results and inserts each
     * returned image into the editor.
     */
    private <T> void compressAndUpload(List<T> photos) {
        // The pipeline is held in mDisposable, which initView must already have created.
        mDisposable.add(Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(new Function<List<T>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<T> list) throws Exception {
                        // Luban's synchronous get runs here on the io thread and writes the
                        // compressed files to the directory from FileUtils.
                        return Luban.with(YHRichContentActivity.this).setTargetDir(FileUtils.getPath()).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> compressed) {
                        // Clearing first ensures that only this batch is uploaded, even if an
                        // earlier batch is still in the shared field.
                        lubanFiles.clear();
                        lubanFiles.addAll(compressed);
                        // Upload type 1 marks the files as images; this call is made on the main
                        // thread, after observeOn.
                        OkHttp3Util.upLoadFiles(1, "https://www.app-server.example/api/MaiWang/UploadFilePOST", lubanFiles, new OkHttp3Util.MyCallback() {
                            @Override
                            public void onRequestComplete(String result, int uploadType, String reply) {
                                if (JSONUtils.isJsonCorrect(reply)) {
                                    PostSuccessBean uploadBean = JSONUtils.parseObject(reply, PostSuccessBean.class);
                                    if (null != uploadBean) {
                                        if (0 == uploadBean.getStatu()) {
                                            String data = uploadBean.getData();
                                            // Same comma-separated reply as for videos. Example:
                                            // "a.jpg,b.jpg" inserts two images prefixed with the
                                            // server root, in that order.
                                            String[] split = data.split(",");
                                            for (int i = 0; i < split.length; i++) {
                                                editor.insertImage("https://www.app-server.example/" + split[i], "img");
                                            }
                                        }
                                    }
                                } else
                                    ToastUtil.showToast("数据格式错误");
                            }
                        });
                    }
                }));
    }

    /**
     * Loads the circle category tree. On status 0 it fills leftList, builds the popup and shows
     * it; on status 103 it clears the stored user id and sends the user to login.
     */
    private void getQZList() {

        OkHttpUtils.post().url("https://www.app-server.example/api/MaiWang/GetQZList")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                showErrorProgressDialog(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {

                // A non-JSON reply shows an error, opens login and finishes the activity, but the
                // parse below still runs.
                dismissProgressDialog();
                if (JSONUtils.isJsonCorrect(response)) {
                } else {
                    showErrorProgressDialog("数据有误");
                    RxToast.error("数据有误，请重新登录");
                    openActivity(LoginActivity.class, null);
                    finish();
                }
                // Starts at 1 so that a reply which fails to parse matches neither case and does
                // nothing.
                int statu = 1;
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    String data = jsonObject.getString("data");
                    list = JSONUtils.parseArray(data, QZListBean.class);
                    statu = jsonObject.getInt("statu");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (statu) {
                    case 0:
                        fillData();
                        initPopup();//初始化弹出框
                        showPop();
                        break;
                    case 103:
                        // Clears the stored user id before opening login, so the next start asks
                        // for login again.
                        MWApplication.Edit.putString("userId", "");
                        MWApplication.Edit.commit();
                        RxToast.error("数据有误，请重新登录");
                        openActivity(LoginActivity.class, null);//不存在当前账号，则跳转至登陆界面
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Turns each top-level category into a left item that carries its own list of subtypes; does
     * nothing while list is null.
     */
    private void fillData() {
        if (list != null) {
            leftList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                List<QZListBean.QZtypesDataBean> qZtypesData = list.get(i).getQZtypesData();
                // A new list for each category, so every left item keeps its own subtypes.
                secondlist = new ArrayList<>();
                for (int i1 = 0; i1 < qZtypesData.size(); i1++) {
                    secondlist.add(new RightViewItem(qZtypesData.get(i1).getId(), qZtypesData.get(i1).getCIRCLENAME()));
                }
                // Only the first category starts checked. Example: categories A with two subtypes
                // and B with one give [A checked with two, B unchecked with one].
                if (i == 0) {
                    leftList.add(new LeftViewItem(list.get(i).getID(), list.get(i).getCIRCLENAME(), true, secondlist));
                } else {
                    leftList.add(new LeftViewItem(list.get(i).getID(), list.get(i).getCIRCLENAME(), false, secondlist));
                }


            }
        }
    }

    /**
     * Builds the two-tab category popup: "my circles" shows the category list and its subtypes,
     * and the follow tab shows followed personal circles in a three-column grid.
     */
    private void initPopup() {
        popupWindow = new PopupWindow(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_layout, null);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //视图绑定

        final RelativeLayout rl_left = popupView.findViewById(R.id.rl_left);
        final RelativeLayout rl_right = popupView.findViewById(R.id.rl_right);
        leftView = popupView.findViewById(R.id.pop_left);
        rightView = popupView.findViewById(R.id.pop_right);
        final RelativeLayout rl_none = popupView.findViewById(R.id.rl_none);
        rightCircle = popupView.findViewById(R.id.right_circle);
        final TextView tvLeft = popupView.findViewById(R.id.tv_left);
        final TextView tvRight = popupView.findViewById(R.id.tv_right);
        final View lineLeft = popupView.findViewById(R.id.line_left);
        final View lineRight = popupView.findViewById(R.id.line_right);
        leftView.setLayoutManager(new LinearLayoutManager(this));
        rightView.setLayoutManager(new LinearLayoutManager(this));
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        // Size comes from the screen. Example: on 1080 by 1920 the popup is 900 wide and 1280
        // tall.
        popupWindow.setHeight(Tool.getScreenH(this) * 2 / 3);
        popupWindow.setWidth(Tool.getScreenW(this) * 5 / 6);
        //关注按钮点击事件
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow tab reads personalViewList at click time, so a follow list reply that
                // arrives after the popup opens still shows up.
                tvLeft.setTextColor(Color.parseColor("#000000"));
                lineLeft.setVisibility(View.GONE);
                tvRight.setTextColor(Color.parseColor("#4855CC"));
                lineRight.setVisibility(View.VISIBLE);
                leftView.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
                rightCircle.setVisibility(View.VISIBLE);
                rl_none.setVisibility(View.GONE);
                // An empty or missing list shows the empty-state view instead of the grid.
                if (personalViewList == null || personalViewList.size() == 0) {
                    rightCircle.setVisibility(View.GONE);
                    rl_none.setVisibility(View.VISIBLE);
                } else if (personalViewList != null && personalViewList.size() > 0) {
                    final PersonViewAdapter adapter = new PersonViewAdapter(context, personalViewList, selectedPersonalId);
                    rightCircle.setAdapter(adapter);
                    rightCircle.setLayoutManager(new GridLayoutManager(context, 3));
                    adapter.setOnItemClickListener(new PersonViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            // Choosing a followed circle sets secondId and the visible label, then
                            // closes the popup.
                            secondId = personalViewList.get(position).getId();
                            adapter.setSelectedRightId(selectedRightId);
                            adapter.notifyDataSetChanged();
                            llChooseSpecies.setVisibility(View.GONE);//选择种类
                            llSpecies.setVisibility(View.VISIBLE);
                            tvSpecies.setText(personalViewList.get(position).getCirclename());
                            popupWindow.dismiss();

                        }
                    });
                }

            }
        });
        //我的圈子点击事件
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the category tab: both lists visible, and the grid and empty state
                // hidden.
                tvLeft.setTextColor(Color.parseColor("#4855CC"));
                lineLeft.setVisibility(View.VISIBLE);
                tvRight.setTextColor(Color.parseColor("#000000"));
                lineRight.setVisibility(View.GONE);
                leftView.setVisibility(View.VISIBLE);
                rightView.setVisibility(View.VISIBLE);
                rightCircle.setVisibility(View.GONE);
                rl_none.setVisibility(View.GONE);

            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Restores full window opacity, undoing the dimming applied in showPop.
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Keeps at most one checked left item: the first checked one stays and all later ones are
        // cleared. If none is checked, item 0 is checked. Example: [false, true, true] becomes
        // [false, true, false].
        int i = 0;
        if (leftList != null) {
            while (i < leftList.size()) {
                if (leftList.get(i).isChecked()) {
                    int j = i + 1;
                    while (j < leftList.size()) {
                        leftList.get(j).setChecked(false);
                        j++;
                    }
                    break;
                } else {
                    if (i == leftList.size() - 1) {//到最后一个仍未选中
                        leftList.get(0).setChecked(true);//默认选中第一个
                    }
                }
                i++;
            }
        }

        final LeftAdapter leftAdapter = new LeftAdapter(this, leftList);
        leftView.setAdapter(leftAdapter);
        // The right list starts with the first left item's subtypes, or empty if that item has
        // none.
        secondlist = new ArrayList<>();
        if (leftList != null && leftList.size() > 0 && leftList.get(0) != null && leftList.get(0).getSecondList() != null && leftList.get(0).getSecondList().size() > 0) {
            secondlist.addAll(leftList.get(0).getSecondList());
        }
        final RightAdapter rightAdapter = new RightAdapter(this, secondlist, selectedRightId);
        rightView.setAdapter(rightAdapter);
        rightView.setLayoutManager(new GridLayoutManager(this, 2));
        leftAdapter.setOnItemClickListener(new LeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                List<RightViewItem> secondList = leftList.get(position).getSecondList();
                // A click on the item that is already selected is ignored.
                if (leftAdapter.getSelectedPosition() == position)//避免在同一个item上多次调用
                    return;
                leftAdapter.setSelectedPosition(position);
                //强制设置item的选中状态
                for (int i = 0; i < leftList.size(); i++) {
                    leftList.get(i).setChecked(false);
                    if (i == position) leftList.get(i).setChecked(true);
                }
                leftAdapter.notifyDataSetChanged();
                secondlist.clear();
                if (secondList != null)
                    secondlist.addAll(secondList);
                rightAdapter.notifyDataSetChanged();
            }
        });
        rightAdapter.setOnItemClickListener(new RightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Reads the id and name from the left item currently selected, so the subtype
                // index must belong to that item's list.
                int selectedPosition = leftAdapter.getSelectedPosition();
                String id = leftList.get(selectedPosition).getId();
                secondId = leftList.get(selectedPosition).getSecondList().get(position).getId();
                final String title = leftList.get(selectedPosition).getSecondList().get(position).getTypename();
                // Storing the id lets the adapter highlight it, here and when the popup is
                // rebuilt.
                selectedRightId = "" + secondId;
                rightAdapter.setSelectedRightId(selectedRightId);
                rightAdapter.notifyDataSetChanged();
                llChooseSpecies.setVisibility(View.GONE);//选择种类
                llSpecies.setVisibility(View.VISIBLE);
                tvSpecies.setText(title);
                popupWindow.dismiss();

            }
        });
    }

    /**
     * Toggles the popup: a second call closes it, and showing it dims the window to 0.6 until the
     * dismiss listener restores it.
     */
    private void showPop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(activityPosting, Gravity.CENTER, 0, 0);
            popupWindow.setAnimationStyle(-1);//loi yong xi tong dong hua
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.6f;
            getWindow().setAttributes(params);
        }
    }

    /**
     * Loads the circles the user follows and keeps only entries of TYPE 2 in personalViewList for
     * the popup's follow tab.
     */
    private void getFollowqzlist() {
        OkHttpUtils.post().tag(this)
                .url("https://www.app-server.example/api/MaiWang/GetFollowQZList")
                .addParams("userId", ImUser.USER_ID)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                RxToast.error(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                dismissProgressDialog();
                if (JSONUtils.isJsonCorrect(response)) {
                } else {
                    RxToast.error("数据格式有误");
                    return;
                }
                // Defaults to 1 as in getQZList, so a parse failure leaves personalViewList
                // unchanged.
                int statu = 1;
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    String data = jsonObject.getString("data");
                    followList = JSONUtils.parseArray(data, FollowQZListBean.class);
                    statu = jsonObject.getInt("statu");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (statu) {
                    case 0:
                        if (followList != null) {
                            // Rebuilt on each successful reply, so results from an earlier fetch
                            // are dropped.
                            personalViewList = new ArrayList<>();
                            for (int i = 0; i < followList.size(); i++) {
                                if (followList.get(i).getTYPE() == 2) {//个人圈子的类型为2
                                    personalViewList.add(new PersonalViewItem(followList.get(i).getID(), followList.get(i).getCIRCLENAME()));
                                }
                            }
                        }
                        break;
                    // Clears the stored user id and opens login, but unlike getQZList does not
                    // finish this screen.
                    case 103:
                        MWApplication.Edit.putString("userId", "");
                        MWApplication.Edit.commit();
                        RxToast.error("数据有误，请重新登录");
                        openActivity(LoginActivity.class, null);//不存在当前账号，则跳转至登陆界面
                        break;
                }
            }
        });
        // Posted right after the request starts, before any reply arrives.
        EventBus.getDefault().post("stopRefresh");
    }


    /**
     * Builds an image-selector config that loads thumbnails with Glide, shows a camera cell first,
     * allows up to nine images and skips cropping; rememberSelected is passed through.
     */
    private ImgSelConfig setConfig(boolean multiSelect, int maxNum, boolean rememberSelected) {
        ImgSelConfig config = new ImgSelConfig.Builder(context, new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path)
                        .into(imageView);
            }
        })
                // 是否多选
                .multiSelect(true)
                // “确定”按钮背景色
                .btnBgColor(Color.WHITE)
                // “确定”按钮文字颜色
                .btnTextColor(Color.BLUE)
                // 使用沉浸式状态栏
                .statusBarColor(R.color.white)
                // 返回图标ResId
                .backResId(R.mipmap.fan_hui)
                .title("插入图片")
                .titleColor(Color.WHITE)
                .titleBgColor(R.color.window_background)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9)
                // 选中相同图片是否仍然选中
                .rememberSelected(rememberSelected)//记住选中的图片
                //是否需要图片裁剪
                .needCrop(false)
                .build();
        return config;
    }

    /**
     * Opens the gallery for any media type, with 1 to 9 items and no compression. Images are
     * compressed later in compressAndUpload. The result comes back to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private void initPictureSelector() {
        // The request code given to forResult is the one onActivityResult switches on for picked
        // media.
        PictureSelector.create(this).openGallery(chooseMode)
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true) // 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)
                .isGif(true)// 是否显示gif图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
}
