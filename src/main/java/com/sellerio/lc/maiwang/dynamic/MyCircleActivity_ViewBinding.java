/*
 * Attaches MyCircleActivity's header and list views and wires its back button. The constructor
 * looks up each required id under the source view and assigns it straight into the activity's
 * fields. A missing id or a wrong type makes ButterKnife throw, and the description string is used
 * in that error. The iv_back view is kept in ivBackView so that unbind can detach the click
 * listener it set. unbind must be called only once: it clears target first, so a second call
 * throws.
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

public class MyCircleActivity_ViewBinding implements Unbinder {
  private MyCircleActivity target;

  /**
   * Held only so unbind can remove the click listener from the same view instance.
   */
  private View ivBackView;

  @UiThread
  public MyCircleActivity_ViewBinding(MyCircleActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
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
    MyCircleActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.rlHeadTittle = null;
    target.itemRecyclerview = null;

    // Removes the listener so the view no longer holds a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
