/*
 * Connects YHRichContentActivity's fields to the views of its inflated layout, for use with the
 * ButterKnife library. The constructor finds every view by resource id and casts it to its
 * declared type. It stores each result directly in the activity, so those fields cannot be
 * private. Ten of the views also get a debounced click listener that forwards to the same activity
 * onClick. The remaining views, including the radio groups and check boxes, are only bound, and
 * any listeners on them are left to the activity. unbind must be called once: it nulls all bound
 * fields, then removes the ten click listeners through the View references kept here.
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

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.customview.MyCheckBox;
import com.sellerio.lc.maiwang.customview.MyRadioButton;
import com.sellerio.lc.maiwang.dynamic.model.YHRichEditor;

public class YHRichContentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which uses the null to
   * reject a second call.
   */
  private YHRichContentActivity target;

  /**
   * Raw reference to a clickable view, kept so unbind can detach its listener after the activity's
   * fields are cleared. There is one such field for each of the ten views given a listener.
   */
  private View ivBackView;

  private View tvSaveView;

  private View llChooseSpeciesView;

  private View llSpeciesView;

  private View rlGetLocationView;

  private View tvTxteditorAddlinkedView;

  private View ivFontOptionBView;

  private View ivFontOptionAView;

  private View ivFontOptionColorView;

  private View ivFontOptionSuperurlView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Without it, the first required lookup throws.
   */
  @UiThread
  public YHRichContentActivity_ViewBinding(YHRichContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread. Every lookup is required: a missing id, or a view that is not an
   * instance of the named class, throws IllegalStateException with the quoted description.
   * Construction therefore either binds every field or fails.
   */
  @UiThread
  public YHRichContentActivity_ViewBinding(final YHRichContentActivity target, View source) {
    this.target = target;

    View view;
    // The editor is cast to YHRichEditor, so the layout element with this id must be that class or
    // a subclass.
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", YHRichEditor.class);
    // Clickable views are looked up untyped, cast for the activity field, and the same object is
    // saved in ivBackView for later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each of the ten listeners calls the same onClick with the clicked view, so onClick must
    // branch on which view it got. ButterKnife's debouncing drops taps that arrive in quick
    // succession before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.edPostTitle = Utils.findRequiredViewAsType(source, R.id.ed_post_title, "field 'edPostTitle'", EditText.class);
    target.tvTitleWarning = Utils.findRequiredViewAsType(source, R.id.tv_title_warning, "field 'tvTitleWarning'", TextView.class);
    // The two radio buttons and their group are only bound. Any change in the checked choice is
    // observed by the activity itself, not here.
    target.rbPost = Utils.findRequiredViewAsType(source, R.id.rb_post, "field 'rbPost'", RadioButton.class);
    target.rbStickyNotes = Utils.findRequiredViewAsType(source, R.id.rb_sticky_notes, "field 'rbStickyNotes'", RadioButton.class);
    target.rgPost = Utils.findRequiredViewAsType(source, R.id.rg_post, "field 'rgPost'", RadioGroup.class);
    // Two separate containers, llChooseSpecies and llSpecies, are both routed to onClick, so the
    // activity's onClick needs a case for each.
    view = Utils.findRequiredView(source, R.id.ll_choose_species, "field 'llChooseSpecies' and method 'onClick'");
    target.llChooseSpecies = Utils.castView(view, R.id.ll_choose_species, "field 'llChooseSpecies'", LinearLayout.class);
    llChooseSpeciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSpecies = Utils.findRequiredViewAsType(source, R.id.tv_species, "field 'tvSpecies'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_species, "field 'llSpecies' and method 'onClick'");
    target.llSpecies = Utils.castView(view, R.id.ll_species, "field 'llSpecies'", LinearLayout.class);
    llSpeciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The anonymous check box and its container are bound without a listener.
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.tvGetLocation = Utils.findRequiredViewAsType(source, R.id.tv_get_location, "field 'tvGetLocation'", TextView.class);
    // The location row, not the tvGetLocation text inside it, is the click target, so a tap
    // anywhere in the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.rl_get_location, "field 'rlGetLocation' and method 'onClick'");
    target.rlGetLocation = Utils.castView(view, R.id.rl_get_location, "field 'rlGetLocation'", RelativeLayout.class);
    rlGetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_anonymous, "field 'llAnonymous'", LinearLayout.class);
    // These MyCheckBox views must be instances of MyCheckBox or castView throws. They receive no
    // click listener from this binding.
    target.mcbFontOptionBorder = Utils.findRequiredViewAsType(source, R.id.mcb_font_option_border, "field 'mcbFontOptionBorder'", MyCheckBox.class);
    target.mcbFontOptionInter = Utils.findRequiredViewAsType(source, R.id.mcb_font_option_inter, "field 'mcbFontOptionInter'", MyCheckBox.class);
    target.mcbFontOptionLine = Utils.findRequiredViewAsType(source, R.id.mcb_font_option_line, "field 'mcbFontOptionLine'", MyCheckBox.class);
    target.llTxteditorStyleArea = Utils.findRequiredViewAsType(source, R.id.ll_txteditor_style_area, "field 'llTxteditorStyleArea'", LinearLayout.class);
    target.mrbFontOptionAdd = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_add, "field 'mrbFontOptionAdd'", MyRadioButton.class);
    target.mrbFontOptionNormal = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_normal, "field 'mrbFontOptionNormal'", MyRadioButton.class);
    target.mrbFontOptionSub = Utils.findRequiredViewAsType(source, R.id.mrb_font_option_sub, "field 'mrbFontOptionSub'", MyRadioButton.class);
    // The first radio group and its container are bound with no listener. Only the toggles bound
    // further down are wired to onClick.
    target.rgFontOptionA = Utils.findRequiredViewAsType(source, R.id.rg_font_option_a, "field 'rgFontOptionA'", RadioGroup.class);
    target.llFontOptionA = Utils.findRequiredViewAsType(source, R.id.ll_font_option_a, "field 'llFontOptionA'", LinearLayout.class);
    // Nine colour radio buttons belonging to rgFontOptionColor are bound individually. Reordering
    // or removing one in the layout only matters here if its id disappears.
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
    // The layout element for this id must be an ImageView or subclass for the cast to succeed,
    // whatever its field name suggests.
    view = Utils.findRequiredView(source, R.id.tv_txteditor_addlinked, "field 'tvTxteditorAddlinked' and method 'onClick'");
    target.tvTxteditorAddlinked = Utils.castView(view, R.id.tv_txteditor_addlinked, "field 'tvTxteditorAddlinked'", ImageView.class);
    tvTxteditorAddlinkedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four toggles are MyRadioButton instances, but they are bound through click listeners
    // that forward to onClick rather than through a radio group.
    view = Utils.findRequiredView(source, R.id.iv_font_option_b, "field 'ivFontOptionB' and method 'onClick'");
    target.ivFontOptionB = Utils.castView(view, R.id.iv_font_option_b, "field 'ivFontOptionB'", MyRadioButton.class);
    ivFontOptionBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_font_option_a, "field 'ivFontOptionA' and method 'onClick'");
    target.ivFontOptionA = Utils.castView(view, R.id.iv_font_option_a, "field 'ivFontOptionA'", MyRadioButton.class);
    ivFontOptionAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_font_option_color, "field 'ivFontOptionColor' and method 'onClick'");
    target.ivFontOptionColor = Utils.castView(view, R.id.iv_font_option_color, "field 'ivFontOptionColor'", MyRadioButton.class);
    ivFontOptionColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_font_option_superurl, "field 'ivFontOptionSuperurl' and method 'onClick'");
    target.ivFontOptionSuperurl = Utils.castView(view, R.id.iv_font_option_superurl, "field 'ivFontOptionSuperurl'", MyRadioButton.class);
    ivFontOptionSuperurlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root container is bound last. Binding order has no effect beyond which missing view is
    // reported first.
    target.activityPosting = Utils.findRequiredViewAsType(source, R.id.activity_posting, "field 'activityPosting'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target was cleared by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    YHRichContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    // Nulling every bound field releases the activity's hold on the view tree.
    target.editor = null;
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
    target.activityPosting = null;

    // Each kept View has its listener removed and is then dropped. This ends the view's reference
    // to the listener, which captures the activity, and the binding's reference to the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llChooseSpeciesView.setOnClickListener(null);
    llChooseSpeciesView = null;
    llSpeciesView.setOnClickListener(null);
    llSpeciesView = null;
    rlGetLocationView.setOnClickListener(null);
    rlGetLocationView = null;
    tvTxteditorAddlinkedView.setOnClickListener(null);
    tvTxteditorAddlinkedView = null;
    ivFontOptionBView.setOnClickListener(null);
    ivFontOptionBView = null;
    ivFontOptionAView.setOnClickListener(null);
    ivFontOptionAView = null;
    ivFontOptionColorView.setOnClickListener(null);
    ivFontOptionColorView = null;
    ivFontOptionSuperurlView.setOnClickListener(null);
    ivFontOptionSuperurlView = null;
  }
}
