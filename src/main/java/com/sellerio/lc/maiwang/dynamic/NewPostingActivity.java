/*
 * Screen for composing a new post. Its fields map the header, the post-type radio group, location,
 * category, anonymous flag, title and a rich-text editor, plus a font-style toolbar. Setup hides
 * the title and turns the save button into a publish button, and initView styles the status bar
 * with keyboard handling. Only two clicks are wired here: back finishes the activity, and the
 * add-image button opens an image-only gallery picker whose result arrives with
 * SELECT_PICTURES_REQUEST_CODE.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.rex.editor.view.RichEditorNew;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.customview.MyCheckBox;
import com.sellerio.lc.maiwang.customview.MyRadioButton;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * 发帖；
 *
 */
public class NewPostingActivity extends NewBaseActivity {
    /**
     * 返回
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * 发布
     */
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Hidden in initData so that the header shows the back button and the publish button.
     */
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    /**
     * The two post-type options share rg_post, so checking one unchecks the other.
     */
    @BindView(R.id.rb_sticky_notes)
    RadioButton rbStickyNotes;
    @BindView(R.id.rb_post)
    RadioButton rbPost;
    @BindView(R.id.rg_post)
    RadioGroup rgPost;
    @BindView(R.id.rl_get_location)
    RelativeLayout rlGetLocation;
    @BindView(R.id.tv_get_location)
    TextView tvGetLocation;
    @BindView(R.id.ll_species)
    LinearLayout llSpecies;
    @BindView(R.id.tv_species)
    TextView tvSpecies;
    @BindView(R.id.ll_choose_species)
    LinearLayout llChooseSpecies;
    @BindView(R.id.ll_anonymous)
    LinearLayout llAnonymous;
    @BindView(R.id.cb_anonymous)
    CheckBox cbAnonymous;
    @BindView(R.id.ed_post_title)
    EditText edPostTitle;
    @BindView(R.id.tv_title_warning)
    TextView tvTitleWarning;
    /**
     * 富文本编辑器
     */
    @BindView(R.id.richEditor)
    RichEditorNew richEditor;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    @BindView(R.id.mcb_font_option_line)
    MyCheckBox mcbFontOptionLine;

    /**
     * Opens the colour row; the colour buttons further down are meant to sit in
     * rg_font_option_color.
     */
    @BindView(R.id.iv_font_option_color)
    MyRadioButton ivFontOptionColor;
    @BindView(R.id.rg_font_option_color)
    RadioGroup rgFontOptionColor;
    @BindView(R.id.ll_font_option_color)
    LinearLayout llFontOptionColor;
    /**
     * 字体
     */
    @BindView(R.id.iv_font_option_a)
    MyRadioButton ivFontOptionA;
    @BindView(R.id.rg_font_option_a)
    RadioGroup rgFontOptionA;
    @BindView(R.id.ll_font_option_a)
    LinearLayout llFontOptionA;
    /**
     * 字体：加粗
     */
    @BindView(R.id.iv_font_option_b)
    MyRadioButton ivFontOptionB;
    /**
     * 字体：斜体加粗
     */
    @BindView(R.id.mcb_font_option_inter)
    MyCheckBox mcbFontOptionInter;
    /**
     * 字体：边框
     */
    @BindView(R.id.mcb_font_option_border)
    MyCheckBox mcbFontOptionBorder;
    /**
     * 字体：超链接
     */
    @BindView(R.id.iv_font_option_superurl)
    MyRadioButton ivFontOptionSuperurl;
    /**
     * 插入的图片
     */
    @BindView(R.id.tv_txteditor_addlinked)
    ImageView tvTxteditorAddlinked;
    @BindView(R.id.ll_txteditor_style_area)
    LinearLayout llTxteditorStyleArea;
    /**
     * Passed to forResult; onActivityResult must compare against the same value, 188, to pick out
     * the gallery result.
     */
    private static final int SELECT_PICTURES_REQUEST_CODE = 188;
    /**
     * These radio buttons belong to the font-option panels in the layout; none of them is
     * referenced elsewhere in this class.
     */
    @BindView(R.id.mrb_font_option_add)
    MyRadioButton mrbFontOptionAdd;
    @BindView(R.id.mrb_font_option_gray)
    MyRadioButton mrbFontOptionGray;
    @BindView(R.id.mrb_font_option_blue)
    MyRadioButton mrbFontOptionBlue;
    @BindView(R.id.mrb_font_option_normal)
    MyRadioButton mrbFontOptionNormal;
    @BindView(R.id.mrb_font_option_red)
    MyRadioButton mrbFontOptionRed;
    @BindView(R.id.mrb_font_option_green)
    MyRadioButton mrbFontOptionGreen;
    @BindView(R.id.mrb_font_option_yellow)
    MyRadioButton mrbFontOptionYellow;
    @BindView(R.id.mrb_font_option_blackgray)
    MyRadioButton mrbFontOptionBlackgray;
    @BindView(R.id.mrb_font_option_black)
    MyRadioButton mrbFontOptionBlack;
    @BindView(R.id.mrb_font_option_violet)
    MyRadioButton mrbFontOptionViolet;
    @BindView(R.id.mrb_font_option_white)
    MyRadioButton mrbFontOptionWhite;
    @BindView(R.id.mrb_font_option_sub)
    MyRadioButton mrbFontOptionSub;

    @Override
    protected int initContentView() {
        return R.layout.activity_new_posting;
    }

    @Override
    protected void initData() {
        // The title text is hidden and tvSave is forced visible with the label "确定发布" each time
        // initData runs.
        tvTittle.setVisibility(View.GONE);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("确定发布");
    }

    @Override
    protected void initView() {

        // Builds the bar directly rather than through mImmersionBar. keyboardEnable(true) makes
        // the library adjust the layout when the soft keyboard opens, so the editor and bottom
        // toolbar stay visible.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarAlpha(1f)
                .statusBarDarkFont(true, .2f)
                .navigationBarDarkIcon(true, .2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Same swipe-back setup as the message screen, created after the base onCreate.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();

    }

    @OnClick({R.id.iv_back, R.id.tv_txteditor_addlinked})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_txteditor_addlinked:

                // ofImage() limits the picker to images, and forResult starts it so that the
                // chosen files come back to this activity with request code 188.
                PictureSelector.create(NewPostingActivity.this)
                        .openGallery(PictureMimeType.ofImage()).
                        forResult(SELECT_PICTURES_REQUEST_CODE);


                break;
        }
    }
}
