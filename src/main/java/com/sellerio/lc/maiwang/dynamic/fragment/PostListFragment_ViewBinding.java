/*
 * Binds the post list view from the inflated layout into PostListFragment and clears it again on
 * unbind.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sellerio.lc.maiwang.R;

public class PostListFragment_ViewBinding implements Unbinder {
  private PostListFragment target;

  @UiThread
  public PostListFragment_ViewBinding(PostListFragment target, View source) {
    this.target = target;

    // Throws if type_item_recyclerview is missing from source or is not an EasyRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListFragment target = this.target;
    // A second unbind throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
