/*
 * Connects SearchResultActivity's fields to the views of its inflated layout, for use with the
 * ButterKnife library. The constructor looks up each view by resource id and stores it in the
 * matching activity field. It also gives five of those views a debounced click listener that
 * forwards to the activity's onClick. unbind is the one-time teardown: it nulls every bound field
 * and detaches the listeners. The private View fields exist so unbind can still reach the
 * clickable views after the activity's own fields are cleared.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.customview.TabRoundImageView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SearchResultActivity target;

  /**
   * Raw reference to a clickable view, kept only so unbind can remove its listener. It is set once
   * in the constructor.
   */
  private View btnFocusView;

  private View tvSearchView;

  private View btnFocus1View;

  private View btnFocus2View;

  private View rlCheckMoreView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted description if the id is
   * absent under source or the view has the wrong class. A layout change that drops or retypes a
   * view therefore fails here instead of later as a null or cast error.
   */
  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.iv_qz_pic = Utils.findRequiredViewAsType(source, R.id.iv_qz_pic, "field 'ivQzPic'", TabRoundImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // A clickable view is found untyped first and then cast, so the same object can be stored in
    // the activity field and also kept in btnFocusView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'onClick'");
    target.btn_focus = Utils.castView(view, R.id.btn_focus, "field 'btnFocus'", Button.class);
    btnFocusView = view;
    // Forwards to the activity's single onClick, which receives the clicked view. That method has
    // to tell btn_focus, tv_search, btn_focus1, btn_focus2 and rl_check_more apart by that view.
    // ButterKnife's debouncing drops rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_can_focus = Utils.findRequiredViewAsType(source, R.id.rl_can_focus, "field 'rlCanFocus'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_search_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.search_clear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_posting = Utils.findRequiredViewAsType(source, R.id.ll_posting, "field 'llPosting'", LinearLayout.class);
    target.iv_qz_pic1 = Utils.findRequiredViewAsType(source, R.id.iv_qz_pic1, "field 'ivQzPic1'", TabRoundImageView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tv_count1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_focus1, "field 'btnFocus1' and method 'onClick'");
    target.btn_focus1 = Utils.castView(view, R.id.btn_focus1, "field 'btnFocus1'", Button.class);
    btnFocus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_can_focus1 = Utils.findRequiredViewAsType(source, R.id.rl_can_focus1, "field 'rlCanFocus1'", RelativeLayout.class);
    target.iv_qz_pic2 = Utils.findRequiredViewAsType(source, R.id.iv_qz_pic2, "field 'ivQzPic2'", TabRoundImageView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tv_count2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_focus2, "field 'btnFocus2' and method 'onClick'");
    target.btn_focus2 = Utils.castView(view, R.id.btn_focus2, "field 'btnFocus2'", Button.class);
    btnFocus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_can_focus2 = Utils.findRequiredViewAsType(source, R.id.rl_can_focus2, "field 'rlCanFocus2'", RelativeLayout.class);
    target.tv_t1 = Utils.findRequiredViewAsType(source, R.id.tv_t1, "field 'tvT1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check_more, "field 'rlCheckMore' and method 'onClick'");
    target.rl_check_more = Utils.castView(view, R.id.rl_check_more, "field 'rlCheckMore'", RelativeLayout.class);
    rlCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  /**
   * Must be called at most once per binding. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeat call fails at the check above instead of running
    // against state that is already cleared.
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // lives on.
    target.iv_qz_pic = null;
    target.tv_title = null;
    target.tv_count = null;
    target.btn_focus = null;
    target.rl_can_focus = null;
    target.mRecyclerView = null;
    target.query = null;
    target.search_clear = null;
    target.tv_search = null;
    target.ll_posting = null;
    target.iv_qz_pic1 = null;
    target.tv_title1 = null;
    target.tv_count1 = null;
    target.btn_focus1 = null;
    target.rl_can_focus1 = null;
    target.iv_qz_pic2 = null;
    target.tv_title2 = null;
    target.tv_count2 = null;
    target.btn_focus2 = null;
    target.rl_can_focus2 = null;
    target.tv_t1 = null;
    target.rl_check_more = null;
    target.rl_empty = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which captures
    // target. The kept View fields make this possible even though the activity's fields are
    // already null.
    btnFocusView.setOnClickListener(null);
    btnFocusView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnFocus1View.setOnClickListener(null);
    btnFocus1View = null;
    btnFocus2View.setOnClickListener(null);
    btnFocus2View = null;
    rlCheckMoreView.setOnClickListener(null);
    rlCheckMoreView = null;
  }
}
