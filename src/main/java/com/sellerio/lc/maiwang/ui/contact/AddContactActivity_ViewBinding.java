/*
 * Connects AddContactActivity's annotated fields and click handler to views found by id under the
 * activity's window or a given root view. Each required lookup throws if its view is missing or
 * has the wrong type. The back and add buttons forward clicks to target.onClick through a
 * debouncing listener. unbind clears every field and both listeners and may run only once.
 */
package com.sellerio.lc.maiwang.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AddContactActivity target;

  /**
   * The two clickable views are kept so unbind can remove the listeners set on them.
   */
  private View ivBackView;
  private View btnAddContactView;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Uses the decor view as root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing or cannot be
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // After a click, further clicks are ignored until a re-enable posted to the main thread runs,
    // so a rapid double tap on add sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RelativeLayout.class);
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", LinearLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
    target.tvSearchZy = Utils.findRequiredViewAsType(source, R.id.tv_search_zy, "field 'tvSearchZy'", TextView.class);
    target.tvSearchXjd = Utils.findRequiredViewAsType(source, R.id.tv_search_xjd, "field 'tvSearchXjd'", TextView.class);
    target.llSearchDetails = Utils.findRequiredViewAsType(source, R.id.ll_search_details, "field 'llSearchDetails'", LinearLayout.class);
    // viewVitical is stored as a plain View, so no cast is needed.
    target.viewVitical = Utils.findRequiredView(source, R.id.view_vitical, "field 'viewVitical'");
    view = Utils.findRequiredView(source, R.id.btn_add_contact, "field 'btnAddContact' and method 'onClick'");
    target.btnAddContact = Utils.castView(view, R.id.btn_add_contact, "field 'btnAddContact'", Button.class);
    btnAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddContactActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.rlSearchResult = null;
    target.rlHeadTittle = null;
    target.edSearch = null;
    target.ivSearchIcon = null;
    target.tvSearchName = null;
    target.tvSearchZy = null;
    target.tvSearchXjd = null;
    target.llSearchDetails = null;
    target.viewVitical = null;
    target.btnAddContact = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnAddContactView.setOnClickListener(null);
    btnAddContactView = null;
  }
}
