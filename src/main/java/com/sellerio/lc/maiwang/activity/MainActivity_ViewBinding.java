/*
 * Finds the main screen's views under a source view and stores them in MainActivity's fields. It
 * also wires five rows (home, dynamic, contacts, mes, my) so that a tap on any of them calls
 * target.onClick with the tapped view. Each clickable row is kept in a field of this binder so
 * that unbind can detach its listener later. The constructor must run before the activity reads
 * those fields. unbind reverses every step once and throws if it is called again.
 */
package com.sellerio.lc.maiwang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; it is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * These five fields hold the clickable rows only so that unbind can remove their listeners; they
   * are not read anywhere else.
   */
  private View view7f08005b;

  private View view7f0801f8;

  private View view7f0800c0;

  private View view7f0800bf;

  private View view7f0801d3;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has this id or if the view is not the given class;
    // the quoted text names the field in that error.
    target.homeImg = Utils.findRequiredViewAsType(source, R.id.home_img, "field 'homeImg'", ImageView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    // The row is fetched as a plain View first because it is used both as a field and as a click
    // source; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.home_ll, "field 'homeLl' and method 'onClick'");
    target.homeLl = Utils.castView(view, R.id.home_ll, "field 'homeLl'", LinearLayout.class);
    view7f08005b = view;
    // The debouncing listener filters out repeated clicks in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five rows call the same onClick, so the activity has to tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    target.dynamicImg = Utils.findRequiredViewAsType(source, R.id.dynamic_img, "field 'dynamicImg'", ImageView.class);
    target.dynamicTv = Utils.findRequiredViewAsType(source, R.id.dynamic_tv, "field 'dynamicTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dynamic_ll, "field 'dynamicLl' and method 'onClick'");
    target.dynamicLl = Utils.castView(view, R.id.dynamic_ll, "field 'dynamicLl'", LinearLayout.class);
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contactsImg = Utils.findRequiredViewAsType(source, R.id.contacts_img, "field 'contactsImg'", ImageView.class);
    target.contactsTv = Utils.findRequiredViewAsType(source, R.id.contacts_tv, "field 'contactsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contacts_ll, "field 'contactsLl' and method 'onClick'");
    target.contactsLl = Utils.castView(view, R.id.contacts_ll, "field 'contactsLl'", LinearLayout.class);
    view7f0800bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mesImg = Utils.findRequiredViewAsType(source, R.id.mes_img, "field 'mesImg'", ImageView.class);
    target.mesTv = Utils.findRequiredViewAsType(source, R.id.mes_tv, "field 'mesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mes_ll, "field 'mesLl' and method 'onClick'");
    target.mesLl = Utils.castView(view, R.id.mes_ll, "field 'mesLl'", LinearLayout.class);
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myImg = Utils.findRequiredViewAsType(source, R.id.my_img, "field 'myImg'", ImageView.class);
    target.myTv = Utils.findRequiredViewAsType(source, R.id.my_tv, "field 'myTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_ll, "field 'myLl' and method 'onClick'");
    target.myLl = Utils.castView(view, R.id.my_ll, "field 'myLl'", LinearLayout.class);
    view7f0801d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only looked up and assigned; no listeners are set on them.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.unreadLabel = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unreadLabel'", TextView.class);
    target.unreadMsNumber = Utils.findRequiredViewAsType(source, R.id.unread_ms_number, "field 'unreadMsNumber'", TextView.class);
    target.unreadAddressLable = Utils.findRequiredViewAsType(source, R.id.unreadAddressLable, "field 'unreadAddressLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbind.
    target.homeImg = null;
    target.homeTv = null;
    target.homeLl = null;
    target.dynamicImg = null;
    target.dynamicTv = null;
    target.dynamicLl = null;
    target.contactsImg = null;
    target.contactsTv = null;
    target.contactsLl = null;
    target.mesImg = null;
    target.mesTv = null;
    target.mesLl = null;
    target.myImg = null;
    target.myTv = null;
    target.myLl = null;
    target.flContent = null;
    target.ll = null;
    target.unreadLabel = null;
    target.unreadMsNumber = null;
    target.unreadAddressLable = null;

    // Each anonymous listener captures target, so detaching it also releases that reference before
    // the held view is dropped.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0801d3.setOnClickListener(null);
    view7f0801d3 = null;
  }
}
