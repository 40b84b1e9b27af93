/*
 * Connects ChatSettingActivity's three annotated views to its fields and routes their clicks to
 * its onClick. unbind undoes all of this. The constructor looks up each view by id and fails if
 * the view is missing or is not the declared type. It keeps each view so unbind can later detach
 * its listener. unbind may run only once; a second call throws.
 */
package com.sellerio.lc.maiwang.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  private View view7f0901a0;

  private View view7f09035c;

  private View view7f090378;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must be in place
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a0 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not launch two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_setback, "field 'rlChatSetback' and method 'onClick'");
    target.rlChatSetback = Utils.castView(view, R.id.rl_chat_setback, "field 'rlChatSetback'", RelativeLayout.class);
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory' and method 'onClick'");
    target.rlSearchHistory = Utils.castView(view, R.id.rl_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    view7f090378 = view;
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
    ChatSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.ivBack = null;
    target.rlChatSetback = null;
    target.rlSearchHistory = null;

    // Removing the listeners releases the views' hold on the anonymous classes, and through them
    // on the activity.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
  }
}
