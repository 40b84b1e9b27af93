/*
 * Connects a NewPostingActivity to the views of its layout. Each widget field on the activity is
 * looked up by resource id, checked against its declared class and assigned. The back view and the
 * link-adding image also get click listeners that forward to the activity's onClick. All binding
 * happens in the constructor, so the fields are usable as soon as it returns. unbind reverses this
 * by nulling every assigned field and detaching both listeners. It can succeed only once: a second
 * call finds the target already cleared and throws.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rex.editor.view.RichEditorNew;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.customview.MyCheckBox;
import com.sellerio.lc.maiwang.customview.MyRadioButton;

public class NewPostingActivity_ViewBinding implements Unbinder {
  /**
   * Needed only so unbind can reach the activity's fields. unbind sets it to null, and that null
   * also marks the bindings as gone.
   */
  private NewPostingActivity target;

  /**
   * Kept so unbind can detach the back view's listener on its own, because unbind nulls the
   * activity's ivBack field before removing listeners.
   */
  private View view7f0901a0;

  /**
   * Plays the same role for the link-adding image view bound below.
   */
  private View view7f0904c1;

  @UiThread
  public NewPostingActivity_ViewBinding(NewPostingActivity target) {
    // Searches from the window's decor view, so each required id must exist somewhere in the
    // activity's whole view tree. Construct this only after the content view is set, or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPostingActivity_ViewBinding(final NewPostingActivity target, View source) {
    // Stored before any lookup. If a lookup throws partway through, fields already assigned stay
    // set on the activity.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the message
    // includes this description. The description names both the field and onClick because this one
    // view serves both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // castView throws if the found view is not an ImageView. Only after that check is the
    // reference kept for unbind.
    view7f0901a0 = view;
    // The debouncing listener drops a further click that arrives before it re-enables itself on
    // the main thread, so a quick double tap reaches target.onClick once. onClick receives the
    // clicked view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call. No listener is
    // attached to these views here.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.edPostTitle = Utils.findRequiredViewAsType(source, R.id.ed_post_title, "field 'edPostTitle'", EditText.class);
    target.tvTitleWarning = Utils.findRequiredViewAsType(source, R.id.tv_title_warning, "field 'tvTitleWarning'", TextView.class);
    target.rbPost = Utils.findRequiredViewAsType(source, R.id.rb_post, "field 'rbPost'", RadioButton.class);
    target.rbStickyNotes = Utils.findRequiredViewAsType(source, R.id.rb_sticky_notes, "field 'rbStickyNotes'", RadioButton.class);
    target.rgPost = Utils.findRequiredViewAsType(source, R.id.rg_post, "field 'rgPost'", RadioGroup.class);
    target.llChooseSpecies = Utils.findRequiredViewAsType(source, R.id.ll_choose_species, "field 'llChooseSpecies'", LinearLayout.class);
    target.tvSpecies = Utils.findRequiredViewAsType(source, R.id.tv_species, "field 'tvSpecies'", TextView.class);
    target.llSpecies = Utils.findRequiredViewAsType(source, R.id.ll_species, "field 'llSpecies'", LinearLayout.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.tvGetLocation = Utils.findRequiredViewAsType(source, R.id.tv_get_location, "field 'tvGetLocation'", TextView.class);
    target.rlGetLocation = Utils.findRequiredViewAsType(source, R.id.rl_get_location, "field 'rlGetLocation'", RelativeLayout.class);
    target.llAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_anonymous, "field 'llAnonymous'", LinearLayout.class);
    // The rich editor is bound like the stock widgets. A layout element of another class under
    // this id would fail the check here.
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditorNew.class);
    target.mcbFontOptionBorder = Utils.findRequiredViewAsType(source, R.id.mcb_font_option_border, "field 'mcbFontOptionBorder'", MyCheckBox.class);
    target.mcbFontOptionInter = Utils.findRequiredViewAsType(source, R.id.mcb_font_option_inter, "field 'mcbFontOptionInter'", MyCheckBox.class);
    target.mcbFontOptionLine = Utils.findRequiredViewAsType(source, R.id.mcb_font_option_line, "field 'mcbFontOptionLine'", MyCheckBox.class);
    target.llTxteditorStyleArea = Utils.findRequiredViewAsType(source, R.id.ll_txteditor_style_area, "field 'llTxteditorStyleArea'", LinearLayout.class);
    target.mrbFontOptionAdd = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_add, "field 'mrbFontOptionAdd'", MyRadioButton.class);
    target.mrbFontOptionNormal = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_normal, "field 'mrbFontOptionNormal'", MyRadioButton.class);
    target.mrbFontOptionSub = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_sub, "field 'mrbFontOptionSub'", MyRadioButton.class);
    target.rgFontOptionA = Utils.findRequiredViewAsType(source, R.id.rg_font_option_a, "field 'rgFontOptionA'", RadioGroup.class);
    target.llFontOptionA = Utils.findRequiredViewAsType(source, R.id.ll_font_option_a, "field 'llFontOptionA'", LinearLayout.class);
    target.mrbFontOptionBlack = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_black, "field 'mrbFontOptionBlack'", MyRadioButton.class);
    target.mrbFontOptionGray = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_gray, "field 'mrbFontOptionGray'", MyRadioButton.class);
    target.mrbFontOptionWhite = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_white, "field 'mrbFontOptionWhite'", MyRadioButton.class);
    target.mrbFontOptionBlackgray = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_blackgray, "field 'mrbFontOptionBlackgray'", MyRadioButton.class);
    target.mrbFontOptionBlue = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_blue, "field 'mrbFontOptionBlue'", MyRadioButton.class);
    target.mrbFontOptionGreen = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_green, "field 'mrbFontOptionGreen'", MyRadioButton.class);
    target.mrbFontOptionRed = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_red, "field 'mrbFontOptionRed'", MyRadioButton.class);
    target.mrbFontOptionViolet = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_violet, "field 'mrbFontOptionViolet'", MyRadioButton.class);
    target.mrbFontOptionYellow = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_yellow, "field 'mrbFontOptionYellow'", MyRadioButton.class);
    target.rgFontOptionColor = Utils.findRequiredViewAsType(source, R.id.rg_font_option_color, "field 'rgFontOptionColor'", RadioGroup.class);
    target.llFontOptionColor = Utils.findRequiredViewAsType(source, R.id.ll_font_option_color, "field 'llFontOptionColor'", LinearLayout.class);
    // The local variable is reused, so the click handling below applies only to the view found by
    // this second lookup.
    view = Utils.findRequiredView(source, R.id.tv_txteditor_addlinked, "field 'tvTxteditorAddlinked' and method 'onClick'");
    // The field is cast to ImageView, so the layout element under this id must be an ImageView or
    // a subclass of it.
    target.tvTxteditorAddlinked = Utils.castView(view, R.id.tv_txteditor_addlinked, "field 'tvTxteditorAddlinked'", ImageView.class);
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four are checked as MyRadioButton even though their names start with iv. The check
    // follows the class passed here, not the name.
    target.ivFontOptionB = Utils.findRequiredViewAsType(source, R.id.iv_font_option_b, "field 'ivFontOptionB'", MyRadioButton.class);
    target.ivFontOptionA = Utils.findRequiredViewAsType(source, R.id.iv_font_option_a, "field 'ivFontOptionA'", MyRadioButton.class);
    target.ivFontOptionColor = Utils.findRequiredViewAsType(source, R.id.iv_font_option_color, "field 'ivFontOptionColor'", MyRadioButton.class);
    target.ivFontOptionSuperurl = Utils.findRequiredViewAsType(source, R.id.iv_font_option_superurl, "field 'ivFontOptionSuperurl'", MyRadioButton.class);
    // This is the last lookup. If the constructor returns, all 43 fields assigned here are
    // non-null.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPostingActivity target = this.target;
    // A second call to unbind stops here instead of reaching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on every later call.
    this.target = null;

    // Dropping the activity's references lets the views be collected. After this, activity code
    // that reads any of these 43 fields gets null.
    target.ivBack = null;
    target.tvTittle = null;
    target.tvSave = null;
    target.rlHeadTittle = null;
    target.edPostTitle = null;
    target.tvTitleWarning = null;
    target.rbPost = null;
    target.rbStickyNotes = null;
    target.rgPost = null;
    target.llChooseSpecies = null;
    target.tvSpecies = null;
    target.llSpecies = null;
    target.cbAnonymous = null;
    target.tvGetLocation = null;
    target.rlGetLocation = null;
    target.llAnonymous = null;
    target.richEditor = null;
    target.mcbFontOptionBorder = null;
    target.mcbFontOptionInter = null;
    target.mcbFontOptionLine = null;
    target.llTxteditorStyleArea = null;
    target.mrbFontOptionAdd = null;
    target.mrbFontOptionNormal = null;
    target.mrbFontOptionSub = null;
    target.rgFontOptionA = null;
    target.llFontOptionA = null;
    target.mrbFontOptionBlack = null;
    target.mrbFontOptionGray = null;
    target.mrbFontOptionWhite = null;
    target.mrbFontOptionBlackgray = null;
    target.mrbFontOptionBlue = null;
    target.mrbFontOptionGreen = null;
    target.mrbFontOptionRed = null;
    target.mrbFontOptionViolet = null;
    target.mrbFontOptionYellow = null;
    target.rgFontOptionColor = null;
    target.llFontOptionColor = null;
    target.tvTxteditorAddlinked = null;
    target.ivFontOptionB = null;
    target.ivFontOptionA = null;
    target.ivFontOptionColor = null;
    target.ivFontOptionSuperurl = null;
    target.llBottom = null;

    // The listeners are removed so neither view keeps an anonymous listener that holds target, and
    // then the kept view references are nulled.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
  }
}
