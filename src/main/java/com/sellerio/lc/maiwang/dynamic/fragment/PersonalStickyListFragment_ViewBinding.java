/*
 * Binds the fragment's count label and note list from the inflated layout and clears both fields
 * on unbind.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sellerio.lc.maiwang.R;

public class PersonalStickyListFragment_ViewBinding implements Unbinder {
  private PersonalStickyListFragment target;

  @UiThread
  public PersonalStickyListFragment_ViewBinding(PersonalStickyListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field in the message.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalStickyListFragment target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.mRecyclerView = null;
  }
}
