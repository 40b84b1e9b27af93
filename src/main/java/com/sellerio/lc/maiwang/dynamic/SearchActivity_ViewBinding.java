/*
 * Binds the views of a SearchActivity into the activity's fields and sends clicks on the back icon
 * and the confirm text to the activity's single onClick handler. unbind undoes this. The
 * one-argument constructor searches the window's decor view. Binding is one-shot: unbind may run
 * only once, and afterwards the activity's view fields are null.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.customview.XListView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the back icon view so unbind can still detach its listener after the activity's own
   * field has been nulled.
   */
  private View view2131296736;

  private View view2131297452;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its error names the quoted
    // field. The view serves as both a field and a click target, so it is looked up once and then
    // cast, which fails if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_search_back, "field 'ivBack'", ImageView.class);
    view2131296736 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops a click that follows
    // another too closely. Surviving clicks go to target.onClick, which must tell the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_ok, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tv_search_ok, "field 'tvOK'", TextView.class);
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearchHead = Utils.findRequiredViewAsType(source, R.id.rl_search_head, "field 'rlSearchHead'", RelativeLayout.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_search_content, "field 'lvContent'", XListView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_search_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind a second time throws here, so each binding must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etInput = null;
    target.tvOK = null;
    target.rlSearchHead = null;
    target.lvContent = null;
    target.pbLoading = null;

    // The listeners are detached through the saved views, because the target's fields were cleared
    // just above.
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
  }
}
