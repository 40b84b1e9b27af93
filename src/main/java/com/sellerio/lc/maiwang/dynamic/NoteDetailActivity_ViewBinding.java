/*
 * Connects NoteDetailActivity's annotated fields to the views in its layout and routes clicks from
 * four of those views to its onClick. The constructor looks up each view by id in a root view,
 * casts it to the field's type and assigns it. Clicks go through DebouncingOnClickListener, which
 * collapses rapid repeated taps. The four clickable views are kept in fields so unbind can detach
 * their listeners after nulling every view field on the activity.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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

public class NoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call fails on that null.
   */
  private NoteDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners from these four views.
   */
  private View ivBackClickView;
  private View tvSaveClickView;
  private View tvZanClickView;
  private View btnPublishClickView;

  @UiThread
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The text passed in names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvFbrName = Utils.findRequiredViewAsType(source, R.id.tv_fbr_name, "field 'tvFbrName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", RxShineButton.class);
    tvZanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPing = Utils.findRequiredViewAsType(source, R.id.tv_ping, "field 'tvPing'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editTuCao = Utils.findRequiredViewAsType(source, R.id.edit_tu_cao, "field 'editTuCao'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPostCommon = Utils.findRequiredViewAsType(source, R.id.ll_post_common, "field 'llPostCommon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference from the activity so it no longer points at the old layout.
    target.ivBack = null;
    target.tvSave = null;
    target.rlHeadTittle = null;
    target.wvContent = null;
    target.appBar = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvFbrName = null;
    target.tvDate = null;
    target.tvZan = null;
    target.tvPing = null;
    target.tvReport = null;
    target.recyclerView = null;
    target.editTuCao = null;
    target.btnPublish = null;
    target.llPostCommon = null;

    // Removing the listeners lets the views drop the anonymous listeners, which capture target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    tvZanClickView.setOnClickListener(null);
    tvZanClickView = null;
    btnPublishClickView.setOnClickListener(null);
    btnPublishClickView = null;
  }
}
