/*
 * Wires Fragment1's ButterKnife fields to views in an inflated layout and undoes that wiring. The
 * constructor looks up each required view by id, casts it, assigns it to the fragment's field, and
 * routes button clicks to Fragment1.onClick. unbind clears all of this, and it may run only once
 * per binding.
 */
package com.sellerio.lc.maiwang.ui.cardstyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class Fragment1_ViewBinding implements Unbinder {
  private Fragment1 target;

  /**
   * Kept separately from target.btnChooseStyle so that unbind can still remove the click listener
   * after the fragment's fields are nulled.
   */
  private View btnChooseStyleView;

  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    View view;
    target.homeCompanyName = Utils.findRequiredViewAsType(source, R.id.home_company_name, "field 'homeCompanyName'", TextView.class);
    target.card1TelTv = Utils.findRequiredViewAsType(source, R.id.card1_tel_tv, "field 'card1TelTv'", TextView.class);
    target.card1EmailTv = Utils.findRequiredViewAsType(source, R.id.card1_email_tv, "field 'card1EmailTv'", TextView.class);
    target.card1CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card1_company_address, "field 'card1CompanyAddress'", TextView.class);
    target.card1NameTvspace = Utils.findRequiredViewAsType(source, R.id.card1_name_tvspace, "field 'card1NameTvspace'", TextView.class);
    target.card1Position = Utils.findRequiredViewAsType(source, R.id.card1_position, "field 'card1Position'", TextView.class);
    target.card1CompanyName = Utils.findRequiredViewAsType(source, R.id.card1_company_name, "field 'card1CompanyName'", TextView.class);
    // The raw View is fetched first and cast afterwards, because the same uncast reference is
    // stored for unbind and gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_choose_style, "field 'btnChooseStyle' and method 'onClick'");
    target.btnChooseStyle = Utils.castView(view, R.id.btn_choose_style, "field 'btnChooseStyle'", Button.class);
    btnChooseStyleView = view;
    // The debouncing listener filters rapid repeated taps before forwarding, so one tap does not
    // normally start two style requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.card1HeadIcon = Utils.findRequiredViewAsType(source, R.id.card1_head_icon, "field 'card1HeadIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1 target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails fast instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeCompanyName = null;
    target.card1TelTv = null;
    target.card1EmailTv = null;
    target.card1CompanyAddress = null;
    target.card1NameTvspace = null;
    target.card1Position = null;
    target.card1CompanyName = null;
    target.btnChooseStyle = null;
    target.card1HeadIcon = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // fragment.
    btnChooseStyleView.setOnClickListener(null);
    btnChooseStyleView = null;
  }
}
