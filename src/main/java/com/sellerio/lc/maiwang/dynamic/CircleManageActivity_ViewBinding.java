/*
 * Wires CircleManageActivity's views for the annotation-based binder. It looks up each required
 * view in a source view, assigns the two annotated fields and attaches a debounced click listener
 * to the six clickable ids, all forwarding to target.onClick. The clicked views are kept in
 * private fields so unbind can detach their listeners. unbind may run only once, and afterwards
 * the activity's view fields are null.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class CircleManageActivity_ViewBinding implements Unbinder {
  private CircleManageActivity target;

  private View ivBackView;
  private View myPostRlView;
  private View myCollectRlView;
  private View myFocusRlView;
  private View myCircleRlView;
  private View myReplyRlView;

  @UiThread
  public CircleManageActivity_ViewBinding(CircleManageActivity target) {
    // The one-argument form uses the activity's window decor view as the search root, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleManageActivity_ViewBinding(final CircleManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debounced listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // Rows bound only for clicks get no field on the activity, just a stored reference that unbind
    // uses.
    view = Utils.findRequiredView(source, R.id.my_post_rl, "method 'onClick'");
    myPostRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect_rl, "method 'onClick'");
    myCollectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_focus_rl, "method 'onClick'");
    myFocusRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_circle_rl, "method 'onClick'");
    myCircleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_reply_rl, "method 'onClick'");
    myReplyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleManageActivity target = this.target;
    // A second unbind fails fast instead of touching references that are already cleared; target
    // is nulled first to mark the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    myPostRlView.setOnClickListener(null);
    myPostRlView = null;
    myCollectRlView.setOnClickListener(null);
    myCollectRlView = null;
    myFocusRlView.setOnClickListener(null);
    myFocusRlView = null;
    myCircleRlView.setOnClickListener(null);
    myCircleRlView = null;
    myReplyRlView.setOnClickListener(null);
    myReplyRlView = null;
  }
}
