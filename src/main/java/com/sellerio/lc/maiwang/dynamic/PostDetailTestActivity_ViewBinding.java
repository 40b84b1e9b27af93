/*
 * Binds the views of PostDetailTestActivity's layout to the activity's fields with ButterKnife,
 * and sends clicks on nine of those views to the activity's onClick. The constructor looks up
 * twenty-seven views in a fixed order under one root view, casts each to its field's type and
 * attaches debounced listeners. It stores each clickable view in a view7f... field so that unbind
 * can remove the listener. unbind may be called only once: it nulls every field it filled on the
 * activity, clears the nine listeners and then drops its own view references.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vondear.rxui.view.likeview.RxShineButton;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.customview.HeaderViewPager;
import com.sellerio.lc.maiwang.customview.TagTextView;

public class PostDetailTestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind call throws instead of
   * running again.
   */
  private PostDetailTestActivity target;

  /**
   * Holds the iv_back view so unbind can detach its listener. Each view7f... field below is the
   * same kind of holder for the clickable view stored in it by the constructor.
   */
  private View view7f0901a0;

  private View view7f0904a7;

  private View view7f0904c5;

  private View view7f090452;

  private View view7f0904a1;

  private View view7f090093;

  private View view7f090221;

  private View view7f09008b;

  private View view7f09008c;

  @UiThread
  public PostDetailTestActivity_ViewBinding(PostDetailTestActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity must have set its
    // layout before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostDetailTestActivity_ViewBinding(final PostDetailTestActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in the order written, and the first one that fails throws. For example, if both
    // wv_content and tv_if_gly were missing, the exception would name wvContent and tv_if_gly
    // would never be reached.
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.topHead = Utils.findRequiredViewAsType(source, R.id.topHead, "field 'topHead'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a0 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled. Each of the nine listeners passes the tapped view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_save is bound as a TextView but is still clickable, because setOnClickListener is defined
    // on View and works for any view type.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvFbrName = Utils.findRequiredViewAsType(source, R.id.tv_fbr_name, "field 'tvFbrName'", TextView.class);
    target.tvPhonexh = Utils.findRequiredViewAsType(source, R.id.tv_phonexh, "field 'tvPhonexh'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
    // tv_zan must be the imported RxShineButton type. castView throws IllegalStateException, using
    // the quoted description, if the layout declares a different class under this id.
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", RxShineButton.class);
    view7f0904c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", RxShineButton.class);
    view7f090452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onClick'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.editTuCao = Utils.findRequiredViewAsType(source, R.id.edit_tu_cao, "field 'editTuCao'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llPostCommon = Utils.findRequiredViewAsType(source, R.id.ll_post_common, "field 'llPostCommon'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // topView is bound as a plain View with no cast, so any view type under top_view is accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvViewcount = Utils.findRequiredViewAsType(source, R.id.tv_viewcount, "field 'tvViewcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onClick'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info_left, "field 'btnInfoLeft' and method 'onClick'");
    target.btnInfoLeft = Utils.castView(view, R.id.btn_info_left, "field 'btnInfoLeft'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info_right, "field 'btnInfoRight' and method 'onClick'");
    // btnInfoRight is cast to TextView, so the layout may declare a TextView or any subclass of
    // it, such as Button, under this id.
    target.btnInfoRight = Utils.castView(view, R.id.btn_info_right, "field 'btnInfoRight'", TextView.class);
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This is the last lookup. If only tv_if_gly is missing, every earlier field is already set on
    // the activity and every listener already attached when the exception is thrown.
    target.tvIfGly = Utils.findRequiredViewAsType(source, R.id.tv_if_gly, "field 'tvIfGly'", TagTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailTestActivity target = this.target;
    // Reached on a repeated unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.wvContent = null;
    target.topHead = null;
    target.recyclerView = null;
    target.scrollableLayout = null;
    target.ivBack = null;
    target.tvSave = null;
    target.rlHeadTittle = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvFbrName = null;
    target.tvPhonexh = null;
    target.tvDate = null;
    target.tvZan = null;
    target.tvCollect = null;
    target.tvCollection = null;
    target.tvPing = null;
    target.tvReport = null;
    target.editTuCao = null;
    target.btnPublish = null;
    target.llPostCommon = null;
    target.llHead = null;
    target.topView = null;
    target.tvViewcount = null;
    target.llAvatar = null;
    target.btnInfoLeft = null;
    target.btnInfoRight = null;
    target.tvIfGly = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // anonymous listener holds. The view7f... fields are assigned only by the constructor, so
    // unbind depends on construction having completed.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f0904c5.setOnClickListener(null);
    view7f0904c5 = null;
    view7f090452.setOnClickListener(null);
    view7f090452 = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
  }
}
