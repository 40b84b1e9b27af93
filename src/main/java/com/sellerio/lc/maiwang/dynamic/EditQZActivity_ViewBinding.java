/*
 * Wires EditQZActivity's annotated fields to views in its layout and routes clicks to its OnClick
 * method. The constructor looks up every required view under the given root and assigns it to the
 * target's fields. For the back, save and upload-image views it installs listeners that forward to
 * target.OnClick, and keeps those views so unbind can detach them. unbind nulls every field and
 * listener and can run only once.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.customview.CustomRoundAngleImageView;

public class EditQZActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null value is how a second unbind call is detected.
   */
  private EditQZActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View ivBackView;
  private View tvSaveView;
  private View rlUploadImgView;

  @UiThread
  public EditQZActivity_ViewBinding(EditQZActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditQZActivity_ViewBinding(final EditQZActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The message names both the
    // field and the handler method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to OnClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'OnClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.tvCircleTitle = Utils.findRequiredViewAsType(source, R.id.tv_circle_title, "field 'tvCircleTitle'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    target.ivQzPic = Utils.findRequiredViewAsType(source, R.id.iv_qz_pic, "field 'ivQzPic'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_img, "field 'rlUploadImg' and method 'OnClick'");
    target.rlUploadImg = Utils.castView(view, R.id.rl_upload_img, "field 'rlUploadImg'", RelativeLayout.class);
    rlUploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2, "field 'etPsw2'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'etOldPsw'", EditText.class);
    target.llOldPsw = Utils.findRequiredViewAsType(source, R.id.ll_old_psw, "field 'llOldPsw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditQZActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.tvSave = null;
    target.rlHeadTittle = null;
    target.tvCircleTitle = null;
    target.etDes = null;
    target.rlUpload = null;
    target.ivQzPic = null;
    target.rlUploadImg = null;
    target.etPsw = null;
    target.etPsw2 = null;
    target.etIntroduction = null;
    target.etOldPsw = null;
    target.llOldPsw = null;

    // Listeners are removed as well, so the views no longer hold references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlUploadImgView.setOnClickListener(null);
    rlUploadImgView = null;
  }
}
