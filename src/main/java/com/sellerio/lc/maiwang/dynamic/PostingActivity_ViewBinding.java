/*
 * Binds the posting screen's views from a layout tree onto fields of PostingActivity and routes
 * taps on eleven of them to the activity's single onClick(View) method. The two-argument
 * constructor looks up each view by resource id, casts it and assigns it to the target. For
 * clickable views it also keeps the raw View here and attaches a debouncing listener. unbind
 * reverses all of this and may run only once after binding; it nulls every target field, detaches
 * every listener and drops the target, so a second call throws.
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
import com.sellerio.lc.maiwang.dynamic.richedittext.view.RichEditText;

/**
 * Holds the bound activity plus one handle per clickable view, so that unbind can undo exactly
 * what the constructor set up.
 */
public class PostingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released and makes a repeated unbind fail.
   */
  private PostingActivity target;

  /**
   * Raw View handles for the eleven views that got click listeners, kept so unbind can still reach
   * them after the target's typed fields have been nulled.
   */
  private View rlGetLocationView;
  private View ivBackView;
  private View tvSaveView;
  private View llChooseSpeciesView;
  private View llSpeciesView;
  private View etContentView;
  private View tvTxteditorAddlinkedView;
  private View ivFontOptionBView;
  private View ivFontOptionAView;
  private View ivFontOptionColorView;
  private View ivFontOptionSuperurlView;

  /**
   * Runs view lookups and listener registration, so it must be called on the main thread like any
   * other View access.
   */
  @UiThread
  public PostingActivity_ViewBinding(PostingActivity target) {
    // Searches the window's decor view, so the activity's layout must already be installed before
    // this call, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostingActivity_ViewBinding(final PostingActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view: the view is found untyped once, then the same
    // instance is cast into the target field, stored below and given a listener.
    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // under source or the view has another type. Binding stops there, and fields assigned before
    // the failure stay set on the target.
    target.tvGetLocation = Utils.findRequiredViewAsType(source, R.id.tv_get_location, "field 'tvGetLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_get_location, "field 'rlGetLocation' and method 'onClick'");
    target.rlGetLocation = Utils.castView(view, R.id.rl_get_location, "field 'rlGetLocation'", RelativeLayout.class);
    // Stored separately from target.rlGetLocation so the listener can be removed in unbind even
    // though the typed field is nulled first.
    rlGetLocationView = view;
    // The debouncing listener swallows rapid repeat clicks and forwards only the accepted one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same target.onClick. The activity must tell them
        // apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.llAnonymous = Utils.findRequiredViewAsType(source, R.id.ll_anonymous, "field 'llAnonymous'", LinearLayout.class);
    target.tvTitleWarning = Utils.findRequiredViewAsType(source, R.id.tv_title_warning, "field 'tvTitleWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_choose_species, "field 'llChooseSpecies' and method 'onClick'");
    target.llChooseSpecies = Utils.castView(view, R.id.ll_choose_species, "field 'llChooseSpecies'", LinearLayout.class);
    llChooseSpeciesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.rgPost = Utils.findRequiredViewAsType(source, R.id.rg_post, "field 'rgPost'", RadioGroup.class);
    target.rbPost = Utils.findRequiredViewAsType(source, R.id.rb_post, "field 'rbPost'", RadioButton.class);
    target.rbStickyNotes = Utils.findRequiredViewAsType(source, R.id.rb_sticky_notes, "field 'rbStickyNotes'", RadioButton.class);
    target.activityPosting = Utils.findRequiredViewAsType(source, R.id.activity_posting, "field 'activityPosting'", LinearLayout.class);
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
    // The rich editor is bound like the buttons, so a tap on the editor body reaches the same
    // onClick handler as the toolbar controls.
    view = Utils.findRequiredView(source, R.id.et_txteditor_content, "field 'etContent' and method 'onClick'");
    target.etContent = Utils.castView(view, R.id.et_txteditor_content, "field 'etContent'", RichEditText.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These style checkboxes, radio groups and colour buttons get no listeners here. Their state
    // is only observed through whatever the activity attaches to the bound fields itself.
    target.cbFontBold = Utils.findRequiredViewAsType(source, R.id.mcb_font_option_border, "field 'cbFontBold'", MyCheckBox.class);
    target.cbFontInter = Utils.findRequiredViewAsType(source, R.id.mcb_font_option_inter, "field 'cbFontInter'", MyCheckBox.class);
    target.cbFontLine = Utils.findRequiredViewAsType(source, R.id.mcb_font_option_line, "field 'cbFontLine'", MyCheckBox.class);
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
    view = Utils.findRequiredView(source, R.id.tv_txteditor_addlinked, "field 'tvTxteditorAddlinked' and method 'onClick'");
    // castView requires the layout element with this id to be an ImageView or a subclass; any
    // other type makes binding throw here.
    target.tvTxteditorAddlinked = Utils.castView(view, R.id.tv_txteditor_addlinked, "field 'tvTxteditorAddlinked'", ImageView.class);
    tvTxteditorAddlinkedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_font_option_b, "field 'ivFontOptionB' and method 'onClick'");
    // The four option toggles are radio buttons wired with click listeners rather than
    // checked-change listeners, so onClick runs on every tap whatever their checked state.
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
  }

  /**
   * Subclasses that override unbind must call this implementation, otherwise the target's fields
   * and the listeners below stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostingActivity target = this.target;
    // Because the first call nulls this.target, any later call lands here, and unbinding twice is
    // reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work; the local copy above keeps the activity reachable for the
    // nulling that follows.
    this.target = null;

    // Dropping every view reference lets the activity outlive its view tree without holding on to
    // stale views. After this point the activity code must not touch these fields.
    target.tvGetLocation = null;
    target.rlGetLocation = null;
    target.llAnonymous = null;
    target.tvTitleWarning = null;
    target.ivBack = null;
    target.tvTittle = null;
    target.tvSave = null;
    target.rlHeadTittle = null;
    target.edPostTitle = null;
    target.llChooseSpecies = null;
    target.cbAnonymous = null;
    target.rgPost = null;
    target.rbPost = null;
    target.rbStickyNotes = null;
    target.activityPosting = null;
    target.tvSpecies = null;
    target.llSpecies = null;
    target.etContent = null;
    target.cbFontBold = null;
    target.cbFontInter = null;
    target.cbFontLine = null;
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

    // Each anonymous listener captured the target. Removing them stops a view that survives unbind
    // from keeping the activity reachable or calling onClick on an unbound activity.
    rlGetLocationView.setOnClickListener(null);
    rlGetLocationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llChooseSpeciesView.setOnClickListener(null);
    llChooseSpeciesView = null;
    llSpeciesView.setOnClickListener(null);
    llSpeciesView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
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
