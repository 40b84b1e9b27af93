/*
 * Binds the views of PersonalHomePageActivity's layout to the activity's fields with ButterKnife,
 * and sends clicks on eight of those views to the activity's onClick. The constructor looks up
 * every view under one root view and casts it to the field's type. For each clickable view it also
 * keeps its own reference in a view7f... field, which lets unbind detach the listener later.
 * unbind must run at most once, after the constructor has finished. It nulls the activity's
 * fields, removes each stored listener and drops its own references, so the views and the activity
 * stop referring to each other.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how it recognises
   * a second call.
   */
  private PersonalHomePageActivity target;

  /**
   * Holds the iv_back view only so that unbind can clear its click listener. Each of the other
   * view7f... fields below does the same for the clickable view assigned to it in the constructor.
   */
  private View view7f0901a0;

  private View view7f090228;

  private View view7f0900a0;

  private View view7f090086;

  private View view7f09007d;

  private View view7f090231;

  private View view7f090230;

  private View view7f090078;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    // Searches from the window's decor view, so lookups cover the whole window content. The
    // activity's layout must already be set, otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view with this id exists under source,
    // and puts the quoted description in the message. castView then throws if the view is not an
    // ImageView. The view is kept in a local variable because it is needed for the field, for the
    // listener and for view7f0901a0.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901a0 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // dispatched, so a fast double tap reaches onClick once. Every clickable view in this binding
    // calls the same onClick and passes the tapped view, so onClick has to work out which view was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // A view with no click handler is found and cast in one call. A missing or wrongly typed view
    // fails in the same way as described above.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.myIconImg = Utils.findRequiredViewAsType(source, R.id.my_icon_img, "field 'myIconImg'", ImageView.class);
    target.tvGzCount = Utils.findRequiredViewAsType(source, R.id.tv_gz_count, "field 'tvGzCount'", TextView.class);
    target.tvQzCount = Utils.findRequiredViewAsType(source, R.id.tv_qz_count, "field 'tvQzCount'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomSlidingTablayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'onClick'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // view1 is looked up with no cast, so any View subclass with this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.btn_talk, "field 'btnTalk' and method 'onClick'");
    target.btnTalk = Utils.castView(view, R.id.btn_talk, "field 'btnTalk'", Button.class);
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'onClick'");
    target.btnFocus = Utils.castView(view, R.id.btn_focus, "field 'btnFocus'", Button.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle_focus, "field 'btnCancleFocus' and method 'onClick'");
    target.btnCancleFocus = Utils.castView(view, R.id.btn_cancle_focus, "field 'btnCancleFocus'", Button.class);
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus_list, "field 'llFocusList' and method 'onClick'");
    target.llFocusList = Utils.castView(view, R.id.ll_focus_list, "field 'llFocusList'", LinearLayout.class);
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_list, "field 'llFansList' and method 'onClick'");
    target.llFansList = Utils.castView(view, R.id.ll_fans_list, "field 'llFansList'", LinearLayout.class);
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageActivity target = this.target;
    // A second call to unbind ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of a layout that is being
    // torn down.
    target.ivBack = null;
    target.tvTittle = null;
    target.rlHeadTittle = null;
    target.myIconImg = null;
    target.tvGzCount = null;
    target.tvQzCount = null;
    target.tvIntroduce = null;
    target.tvFansCount = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.rl1 = null;
    target.llCircle = null;
    target.view1 = null;
    target.btnTalk = null;
    target.btnFocus = null;
    target.btnCancleFocus = null;
    target.llFocusList = null;
    target.llFansList = null;
    target.btnAdd = null;

    // Each listener is an anonymous class that captures the activity, so a view that outlived the
    // binding would otherwise keep the activity reachable. These calls rely on the constructor
    // having completed, because every view7f... field is assigned there.
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
