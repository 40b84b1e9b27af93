/*
 * Connects Fragment4's annotated fields and its click handler to the views of an inflated card
 * layout, and undoes that on unbind. The constructor looks up each id in the source tree, checks
 * the view's type and stores it in the fragment. The choose button also gets a listener that
 * forwards to Fragment4.onClick. unbind can succeed only once; afterwards the fragment's view
 * fields are null and the button no longer calls back.
 */
package com.sellerio.lc.maiwang.ui.cardstyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.utils.ChangeTextViewSpace;

public class Fragment4_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here also marks the bindings as already released.
   */
  private Fragment4 target;

  /**
   * Held separately because unbind nulls target.btnChooseStyle but still has to remove the
   * listener from that same view.
   */
  private View btnChooseStyleView;

  @UiThread
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has another view type, so a
    // layout change that drops one of these ids fails when binding, not later.
    target.card4NameTvspace = Utils.findRequiredViewAsType(source, R.id.card4_name_tvspace, "field 'card4NameTvspace'", ChangeTextViewSpace.class);
    target.card4Position = Utils.findRequiredViewAsType(source, R.id.card4_position, "field 'card4Position'", TextView.class);
    target.card4CompanyName = Utils.findRequiredViewAsType(source, R.id.card4_company_name, "field 'card4CompanyName'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.card4TelTv = Utils.findRequiredViewAsType(source, R.id.card4_tel_tv, "field 'card4TelTv'", TextView.class);
    target.card4EmailTv = Utils.findRequiredViewAsType(source, R.id.card4_email_tv, "field 'card4EmailTv'", TextView.class);
    target.card4CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card4_company_address, "field 'card4CompanyAddress'", TextView.class);
    target.rlCard4 = Utils.findRequiredViewAsType(source, R.id.rl_card4, "field 'rlCard4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_style, "field 'btnChooseStyle' and method 'onClick'");
    target.btnChooseStyle = Utils.castView(view, R.id.btn_choose_style, "field 'btnChooseStyle'", Button.class);
    btnChooseStyleView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a quick double tap from
    // sending two EditUser requests.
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
    Fragment4 target = this.target;
    // A second unbind fails here with a clear message instead of a null pointer further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card4NameTvspace = null;
    target.card4Position = null;
    target.card4CompanyName = null;
    target.ll1 = null;
    target.card4TelTv = null;
    target.card4EmailTv = null;
    target.card4CompanyAddress = null;
    target.rlCard4 = null;
    target.btnChooseStyle = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    btnChooseStyleView.setOnClickListener(null);
    btnChooseStyleView = null;
  }
}
