/*
 * Binds SecurityAgreementActivity's back button, title, progress bar and web view from the layout,
 * and sends back-button clicks to onViewClicked. The back view is kept so unbind can remove its
 * listener after clearing the fields.
 */
package com.sellerio.lc.maiwang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.utils.X5WebView;

public class SecurityAgreementActivity_ViewBinding implements Unbinder {
  private SecurityAgreementActivity target;

  private View ivBackView;

  @UiThread
  public SecurityAgreementActivity_ViewBinding(SecurityAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityAgreementActivity_ViewBinding(final SecurityAgreementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, naming both the field and its handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityAgreementActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.pb = null;
    target.wv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
