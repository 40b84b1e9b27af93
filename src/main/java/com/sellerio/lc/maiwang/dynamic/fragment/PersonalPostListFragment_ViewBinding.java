/*
 * Finds the recycler view and the post-count text view of PersonalPostListFragment's layout and
 * assigns them to its fields, failing if either is missing or has another type. unbind sets both
 * fields back to null. It can run only once, and a second call throws IllegalStateException.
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

public class PersonalPostListFragment_ViewBinding implements Unbinder {
  private PersonalPostListFragment target;

  @UiThread
  public PersonalPostListFragment_ViewBinding(PersonalPostListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_item_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPostListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvCount = null;
  }
}
