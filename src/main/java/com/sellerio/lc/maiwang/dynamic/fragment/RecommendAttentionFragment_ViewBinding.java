/*
 * Connects RecommendAttentionFragment to its layout. The constructor finds R.id.rv_Recommend in
 * the source view and assigns it to rvRecommend, failing if it is missing or is not a
 * RecyclerView. unbind then sets the field to null.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class RecommendAttentionFragment_ViewBinding implements Unbinder {
  private RecommendAttentionFragment target;

  @UiThread
  public RecommendAttentionFragment_ViewBinding(RecommendAttentionFragment target, View source) {
    this.target = target;

    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_Recommend, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAttentionFragment target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommend = null;
  }
}
