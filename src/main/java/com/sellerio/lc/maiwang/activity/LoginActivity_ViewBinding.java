/*
 * Binds a login screen's views to a LoginActivity. It looks each view up by id under a root view
 * and stores it in the activity's fields. Four of the views route clicks to the activity's
 * onViewClick through debouncing listeners. Those four views are also kept here so that unbind can
 * detach their listeners. unbind works once per binding and throws if called again.
 */
package com.sellerio.lc.maiwang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private LoginActivity target;

  private View registeredView;

  private View loginCommitBtView;

  private View forgetPwdBtnView;

  private View rlMutiView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type; the quoted text names the field
    // in that error.
    target.loginEdPhoneNum = Utils.findRequiredViewAsType(source, R.id.login_ed_phone_num, "field 'loginEdPhoneNum'", EditText.class);
    target.loginEdPsw = Utils.findRequiredViewAsType(source, R.id.login_ed_psw, "field 'loginEdPsw'", EditText.class);
    target.loginCbDisplayPassword = Utils.findRequiredViewAsType(source, R.id.login_cbDisplayPwd, "field 'loginCbDisplayPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.registered, "field 'registered' and method 'onViewClick'");
    target.registered = Utils.castView(view, R.id.registered, "field 'registered'", TextView.class);
    registeredView = view;
    // Quick repeated taps are suppressed before doClick runs. All four click targets call the same
    // onViewClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_commit_bt, "field 'loginCommitBt' and method 'onViewClick'");
    target.loginCommitBt = Utils.castView(view, R.id.login_commit_bt, "field 'loginCommitBt'", Button.class);
    loginCommitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_text_forget_pwd_btn, "field 'loginTextForgetPwdBtn' and method 'onViewClick'");
    target.loginTextForgetPwdBtn = Utils.castView(view, R.id.login_text_forget_pwd_btn, "field 'loginTextForgetPwdBtn'", TextView.class);
    forgetPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.muti = Utils.findRequiredViewAsType(source, R.id.muti, "field 'muti'", ImageView.class);
    target.remember = Utils.findRequiredViewAsType(source, R.id.remember, "field 'remember'", CheckBox.class);
    // No activity field receives this view; only its listener is wired, so rlMutiView is the only
    // reference kept.
    view = Utils.findRequiredView(source, R.id.rl_muti, "method 'onViewClick'");
    rlMutiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the guard instead of clearing twice.
    this.target = null;

    target.loginEdPhoneNum = null;
    target.loginEdPsw = null;
    target.loginCbDisplayPassword = null;
    target.registered = null;
    target.loginCommitBt = null;
    target.llLogin = null;
    target.loginTextForgetPwdBtn = null;
    target.muti = null;
    target.remember = null;

    // Removing the listeners drops each anonymous listener's hold on the activity from views that
    // may outlive the binding.
    registeredView.setOnClickListener(null);
    registeredView = null;
    loginCommitBtView.setOnClickListener(null);
    loginCommitBtView = null;
    forgetPwdBtnView.setOnClickListener(null);
    forgetPwdBtnView = null;
    rlMutiView.setOnClickListener(null);
    rlMutiView = null;
  }
}
