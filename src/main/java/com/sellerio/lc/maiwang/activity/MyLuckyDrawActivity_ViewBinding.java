/*
 * Stores MyLuckyDrawActivity's three text views from a source view and sets them back to null on
 * unbind. No listeners are attached.
 */
package com.sellerio.lc.maiwang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class MyLuckyDrawActivity_ViewBinding implements Unbinder {
  private MyLuckyDrawActivity target;

  @UiThread
  public MyLuckyDrawActivity_ViewBinding(MyLuckyDrawActivity target) {
    // The decor view is the search root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLuckyDrawActivity_ViewBinding(MyLuckyDrawActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.tvTie = Utils.findRequiredViewAsType(source, R.id.tv_tie, "field 'tvTie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLuckyDrawActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteCode = null;
    target.tvCountdown = null;
    target.tvTie = null;
  }
}
