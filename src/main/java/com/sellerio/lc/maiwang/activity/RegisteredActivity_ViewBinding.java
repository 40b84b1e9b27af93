/*
 * Connects RegisteredActivity's @BindView fields and its OnViewClick handler to the views of a
 * layout. The constructor looks up each view by id in the given root, which is the window's decor
 * view by default, casts it to the field's type and stores it. The four views that trigger
 * OnViewClick also get a click listener, and those views are kept so unbind can detach the
 * listeners later. unbind clears every field and listener and can succeed only once.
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

public class RegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RegisteredActivity target;

  /**
   * Clickable views are held here so unbind can still remove their listeners after the target's
   * fields are nulled.
   */
  private View ivBackView;

  private View registerTextProtocolBtView;

  private View registerCommitBtView;

  private View registerTextCodeBtView;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Binding against the decor view lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message. A
    // layout missing one of these views therefore stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly. Each listener
    // forwards the clicked view to OnViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // Views without click handlers are only found and cast. A view of the wrong class fails with
    // an exception naming the field.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.reEdName = Utils.findRequiredViewAsType(source, R.id.re_ed_name, "field 'reEdName'", EditText.class);
    target.reEdPhone = Utils.findRequiredViewAsType(source, R.id.re_ed_phone, "field 'reEdPhone'", EditText.class);
    target.reEdVerCode = Utils.findRequiredViewAsType(source, R.id.re_ed_ver_code, "field 'reEdVerCode'", EditText.class);
    target.reEdPsw = Utils.findRequiredViewAsType(source, R.id.re_ed_psw, "field 'reEdPsw'", EditText.class);
    target.reCbDisplayPwd = Utils.findRequiredViewAsType(source, R.id.re_cbDisplayPwd, "field 'reCbDisplayPwd'", CheckBox.class);
    target.reEdCompany = Utils.findRequiredViewAsType(source, R.id.re_ed_company, "field 'reEdCompany'", EditText.class);
    target.registerCheckboxProtocol = Utils.findRequiredViewAsType(source, R.id.register_checkbox_protocol, "field 'registerCheckboxProtocol'", CheckBox.class);
    target.registerTextProtocol = Utils.findRequiredViewAsType(source, R.id.register_text_protocol, "field 'registerTextProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_text_protocol_bt, "field 'registerTextProtocolBt' and method 'OnViewClick'");
    target.registerTextProtocolBt = Utils.castView(view, R.id.register_text_protocol_bt, "field 'registerTextProtocolBt'", TextView.class);
    registerTextProtocolBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_commit_bt, "field 'registerCommitBt' and method 'OnViewClick'");
    target.registerCommitBt = Utils.castView(view, R.id.register_commit_bt, "field 'registerCommitBt'", Button.class);
    registerCommitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // The code button shares OnViewClick with the other three; its id selects the
    // verification-code branch.
    view = Utils.findRequiredView(source, R.id.register_text_code_bt, "field 'registerTextCodeBt' and method 'OnViewClick'");
    target.registerTextCodeBt = Utils.castView(view, R.id.register_text_code_bt, "field 'registerTextCodeBt'", TextView.class);
    registerTextCodeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.reInviteCode = Utils.findRequiredViewAsType(source, R.id.re_invite_code, "field 'reInviteCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredActivity target = this.target;
    // A second unbind is rejected because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds references to the views.
    target.ivBack = null;
    target.tvTittle = null;
    target.rlHeadTittle = null;
    target.reEdName = null;
    target.reEdPhone = null;
    target.reEdVerCode = null;
    target.reEdPsw = null;
    target.reCbDisplayPwd = null;
    target.reEdCompany = null;
    target.registerCheckboxProtocol = null;
    target.registerTextProtocol = null;
    target.registerTextProtocolBt = null;
    target.registerCommitBt = null;
    target.registerTextCodeBt = null;
    target.tvSave = null;
    target.reInviteCode = null;

    // Listeners are removed so the views no longer call back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    registerTextProtocolBtView.setOnClickListener(null);
    registerTextProtocolBtView = null;
    registerCommitBtView.setOnClickListener(null);
    registerCommitBtView = null;
    registerTextCodeBtView.setOnClickListener(null);
    registerTextCodeBtView = null;
  }
}
