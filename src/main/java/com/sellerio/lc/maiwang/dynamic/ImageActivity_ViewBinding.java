/*
 * Binds ImageActivity's back button, number1 text view and pager, which is a MyViewPage, from the
 * layout, and nulls all three on unbind. The single-argument constructor looks them up under the
 * activity's decor view.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.customview.MyViewPage;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", ImageView.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    // The field is named mPager, but its layout id is pager.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", MyViewPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_button = null;
    target.number1 = null;
    target.mPager = null;
  }
}
