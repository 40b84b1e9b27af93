/*
 * Connects StickyNotesFragment to its layout. The constructor finds R.id.type_item_recyclerview in
 * the source view and assigns it to mRecyclerView, failing if it is missing or of the wrong type.
 * unbind then sets the field to null.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class StickyNotesFragment_ViewBinding implements Unbinder {
  private StickyNotesFragment target;

  @UiThread
  public StickyNotesFragment_ViewBinding(StickyNotesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickyNotesFragment target = this.target;
    // The first unbind clears target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
