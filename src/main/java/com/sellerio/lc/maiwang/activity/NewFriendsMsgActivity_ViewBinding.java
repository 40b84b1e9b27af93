/*
 * Finds NewFriendsMsgActivity's header and list views under a source view and sends taps on the
 * back image to the activity's onClick. unbind clears those fields and detaches the back image's
 * listener. unbind may run only once and throws on a second call.
 */
package com.sellerio.lc.maiwang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class NewFriendsMsgActivity_ViewBinding implements Unbinder {
  private NewFriendsMsgActivity target;

  /**
   * Holds the back image only so that unbind can remove its click listener.
   */
  private View view7f0800ad;

  @UiThread
  public NewFriendsMsgActivity_ViewBinding(NewFriendsMsgActivity target) {
    // Uses the window's decor view as the root, so every view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFriendsMsgActivity_ViewBinding(final NewFriendsMsgActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View and then cast, because it serves both as the ivBack
    // field and as the click source. The lookup throws if it is missing or not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800ad = view;
    // The debouncing listener filters out repeated quick taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.listApplyFriend = Utils.findRequiredViewAsType(source, R.id.list_apply_friend, "field 'listApplyFriend'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendsMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTittle = null;
    target.rlHeadTittle = null;
    target.listApplyFriend = null;

    // The listener captures target, so detaching it releases the activity from the view.
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
  }
}
