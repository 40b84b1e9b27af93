/*
 * Connects CreateCircleActivity's layout to its annotated fields. Twelve fields are looked up and
 * type-checked in the source view, and three of them (back, save and upload-image) also get
 * debounced click listeners that call target.onClick. Those three views are remembered so unbind
 * can detach their listeners. unbind clears every field and may run only once.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.customview.CustomRoundAngleImageView;

public class CreateCircleActivity_ViewBinding implements Unbinder {
  private CreateCircleActivity target;

  private View ivBackView;
  private View tvSaveView;
  private View rlUploadImgView;

  @UiThread
  public CreateCircleActivity_ViewBinding(CreateCircleActivity target) {
    // Uses the decor view as the root, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCircleActivity_ViewBinding(final CreateCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; castView then checks that it
    // is an ImageView, naming the field in any error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks are debounced: further clicks are ignored until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // Save and upload-image share target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.edCircleTitle = Utils.findRequiredViewAsType(source, R.id.ed_circle_title, "field 'edCircleTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_img, "field 'rlUploadImg' and method 'onClick'");
    target.rlUploadImg = Utils.castView(view, R.id.rl_upload_img, "field 'rlUploadImg'", RelativeLayout.class);
    rlUploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast; ivCircle must be the custom rounded image
    // view or binding fails.
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", CustomRoundAngleImageView.class);
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    target.edDes = Utils.findRequiredViewAsType(source, R.id.ed_des, "field 'edDes'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw2, "field 'etPsw2'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCircleActivity target = this.target;
    // A second call throws; nulling target first marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.tvSave = null;
    target.rlHeadTittle = null;
    target.edCircleTitle = null;
    target.rlUploadImg = null;
    target.ivCircle = null;
    target.rlUpload = null;
    target.edDes = null;
    target.etPsw = null;
    target.etPsw2 = null;
    target.etIntroduction = null;

    // Dropping the listeners removes the views' references to the activity held by the anonymous
    // listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlUploadImgView.setOnClickListener(null);
    rlUploadImgView = null;
  }
}
