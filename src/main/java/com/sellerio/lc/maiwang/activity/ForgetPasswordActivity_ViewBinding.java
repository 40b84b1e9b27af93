/*
 * Connects a ForgetPasswordActivity to its layout. The constructor looks up each required view by
 * id under a root view, casts it into the activity's fields, and gives the back, submit and
 * get-code views click listeners that forward to OnViewClick. unbind undoes this by nulling the
 * fields and detaching the listeners. Both constructors are marked @UiThread, and unbind may be
 * called only once.
 */
package com.sellerio.lc.maiwang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private ForgetPasswordActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View ivBackClick;
  private View forgetCommitClick;
  private View forgetTextCodeClick;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; the description string names the field and the
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled. This adds to the activity's own isClick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.forgetEdPhoneNum = Utils.findRequiredViewAsType(source, R.id.forget_ed_phone_num, "field 'forgetEdPhoneNum'", EditText.class);
    target.forgetEdVerCode = Utils.findRequiredViewAsType(source, R.id.forget_ed_ver_code, "field 'forgetEdVerCode'", EditText.class);
    target.forgetEdPsw = Utils.findRequiredViewAsType(source, R.id.forget_ed_psw, "field 'forgetEdPsw'", EditText.class);
    target.forgetCbDisplayPwd = Utils.findRequiredViewAsType(source, R.id.forget_cbDisplayPwd, "field 'forgetCbDisplayPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.forget_commit_bt, "field 'forgetCommitBt' and method 'OnViewClick'");
    target.forgetCommitBt = Utils.castView(view, R.id.forget_commit_bt, "field 'forgetCommitBt'", Button.class);
    forgetCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_text_code_bt, "field 'forgetTextCodeBt' and method 'OnViewClick'");
    target.forgetTextCodeBt = Utils.castView(view, R.id.forget_text_code_bt, "field 'forgetTextCodeBt'", TextView.class);
    forgetTextCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.rlHeadTittle = null;
    target.forgetEdPhoneNum = null;
    target.forgetEdVerCode = null;
    target.forgetEdPsw = null;
    target.forgetCbDisplayPwd = null;
    target.forgetCommitBt = null;
    target.forgetTextCodeBt = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listener classes.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    forgetCommitClick.setOnClickListener(null);
    forgetCommitClick = null;
    forgetTextCodeClick.setOnClickListener(null);
    forgetTextCodeClick = null;
  }
}
