/*
 * Connects a HotFragment to the views of its layout and undoes that connection in unbind. The
 * constructor looks up each required view inside source, stores it in the matching fragment field,
 * and sends clicks on btn_focus to the fragment's onClick. unbind sets those fields back to null
 * and removes the click listener, and it can run only once per instance.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.customview.TabRoundImageView;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  /**
   * Kept apart from target.btnFocus so that unbind can still reach the view after the fragment's
   * fields are cleared.
   */
  private View btnFocusView;

  @UiThread
  public HotFragment_ViewBinding(final HotFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivQzPic = Utils.findRequiredViewAsType(source, R.id.iv_qz_pic, "field 'ivQzPic'", TabRoundImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The view is found untyped first because it serves both as the field and as the click source;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'onClick'");
    target.btnFocus = Utils.castView(view, R.id.btn_focus, "field 'btnFocus'", Button.class);
    btnFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlCanFocus = Utils.findRequiredViewAsType(source, R.id.rl_can_focus, "field 'rlCanFocus'", RelativeLayout.class);
    target.itemRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'itemRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment target = this.target;
    // A second call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivQzPic = null;
    target.tvCount = null;
    target.btnFocus = null;
    target.rlCanFocus = null;
    target.itemRecyclerview = null;

    // Dropping the listener releases the anonymous class's reference to the fragment.
    btnFocusView.setOnClickListener(null);
    btnFocusView = null;
  }
}
