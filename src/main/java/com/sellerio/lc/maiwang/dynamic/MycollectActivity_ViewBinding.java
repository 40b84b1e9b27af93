/*
 * Connects MycollectActivity's annotated view fields to the views in its layout, and forwards
 * back-button clicks to its onClick. unbind clears the fields and the listener again.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class MycollectActivity_ViewBinding implements Unbinder {
  private MycollectActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivBackView;

  @UiThread
  public MycollectActivity_ViewBinding(MycollectActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MycollectActivity_ViewBinding(final MycollectActivity target, View source) {
    this.target = target;

    View view;
    // The message names the field and the click method so a missing iv_back can be traced.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a quick repeat click, so the back button finishes the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.itemRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'itemRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycollectActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.rlHeadTittle = null;
    target.itemRecyclerview = null;

    // Detaching the listener stops it holding a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
