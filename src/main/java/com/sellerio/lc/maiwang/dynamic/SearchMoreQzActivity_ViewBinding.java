/*
 * Binds the views of a SearchMoreQzActivity into its fields and forwards back-icon clicks to the
 * activity's onClick, and unbind clears them all. The one-argument constructor searches the
 * window's decor view. unbind may run only once.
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

public class SearchMoreQzActivity_ViewBinding implements Unbinder {
  private SearchMoreQzActivity target;

  /**
   * Keeps the back icon view so unbind can detach its listener after the activity's field is
   * nulled.
   */
  private View view2131296672;

  @UiThread
  public SearchMoreQzActivity_ViewBinding(SearchMoreQzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMoreQzActivity_ViewBinding(final SearchMoreQzActivity target, View source) {
    this.target = target;

    View view;
    // Throws when iv_back is missing from source, and the quoted text names the field and method
    // in the error. castView then fails unless the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296672 = view;
    // The debouncing listener drops a click that comes too soon after another, then forwards to
    // target.onClick.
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
    SearchMoreQzActivity target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.rlHeadTittle = null;
    target.itemRecyclerview = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
