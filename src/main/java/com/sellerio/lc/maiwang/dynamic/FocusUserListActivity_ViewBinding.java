/*
 * Connects FocusUserListActivity's seven annotated view fields to the views in its layout and
 * releases them on unbind. Construction looks each view up once, either under the window's decor
 * view or under a supplied root. unbind nulls every field so that the activity no longer holds the
 * views.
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

public class FocusUserListActivity_ViewBinding implements Unbinder {
  private FocusUserListActivity target;

  /**
   * Uses the decor view as the search root, so the window's content view must already be set.
   */
  @UiThread
  public FocusUserListActivity_ViewBinding(FocusUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusUserListActivity_ViewBinding(FocusUserListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not the requested class,
    // and the quoted field description goes into the message.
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
    FocusUserListActivity target = this.target;
    // Guards against a double unbind, since target is null after the first call.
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
