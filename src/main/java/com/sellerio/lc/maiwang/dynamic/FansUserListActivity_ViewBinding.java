/*
 * Binds the seven view fields of FansUserListActivity from its layout by resource id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any root it is given. unbind must come after construction
 * and may run only once.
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
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class FansUserListActivity_ViewBinding implements Unbinder {
  private FansUserListActivity target;

  /**
   * Passes the window's decor view to the two-argument constructor, so the activity's content view
   * must already be set before this runs.
   */
  @UiThread
  public FansUserListActivity_ViewBinding(FansUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FansUserListActivity_ViewBinding(FansUserListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different type, and
    // the message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.itemRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_recyclerview, "field 'itemRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansUserListActivity target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.rlHeadTittle = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;
    target.itemRecyclerview = null;
  }
}
