/*
 * Binds the views of a SearchPostActivity into its fields and sends clicks on the search label to
 * the activity's onClick; unbind clears them. The one-argument constructor searches the window's
 * decor view, and unbind is one-shot.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class SearchPostActivity_ViewBinding implements Unbinder {
  private SearchPostActivity target;

  /**
   * Keeps the search label view so unbind can detach its listener after the activity's field has
   * been nulled.
   */
  private View view2131297448;

  @UiThread
  public SearchPostActivity_ViewBinding(SearchPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPostActivity_ViewBinding(final SearchPostActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming the quoted field, when the id is missing from
    // source or the view has the wrong type.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.llPosting = Utils.findRequiredViewAsType(source, R.id.ll_posting, "field 'llPosting'", LinearLayout.class);
    // Only tv_search becomes a click target, so it is looked up once as a plain view and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297448 = view;
    // The debouncing listener drops a click that arrives too soon after another before calling
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPostActivity target = this.target;
    // A second unbind throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.llPosting = null;
    target.tvSearch = null;
    target.rv = null;

    // The listener is cleared through the saved view, because target.tvSearch was nulled above.
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
  }
}
