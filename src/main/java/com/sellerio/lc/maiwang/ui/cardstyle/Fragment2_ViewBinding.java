package com.sellerio.lc.maiwang.ui.cardstyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

/**
 * Binds Fragment2's views and click handler, and unbind releases them.
 */
public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  private View btnChooseStyleView;

  @UiThread
  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type. The string
    // names the field for that message.
    target.homeCompanyName = Utils.findRequiredViewAsType(source, R.id.home_company_name, "field 'homeCompanyName'", TextView.class);
    target.card2NameTvspace = Utils.findRequiredViewAsType(source, R.id.card2_name_tvspace, "field 'card2NameTvspace'", TextView.class);
    target.card2Position = Utils.findRequiredViewAsType(source, R.id.card2_position, "field 'card2Position'", TextView.class);
    target.card2TelTv = Utils.findRequiredViewAsType(source, R.id.card2_tel_tv, "field 'card2TelTv'", TextView.class);
    target.card2EmailTv = Utils.findRequiredViewAsType(source, R.id.card2_email_tv, "field 'card2EmailTv'", TextView.class);
    target.card2CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card2_company_address, "field 'card2CompanyAddress'", TextView.class);
    target.card2CompanyName = Utils.findRequiredViewAsType(source, R.id.card2_company_name, "field 'card2CompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_style, "field 'btnChooseStyle' and method 'onClick'");
    target.btnChooseStyle = Utils.castView(view, R.id.btn_choose_style, "field 'btnChooseStyle'", Button.class);
    // The button is kept so unbind can remove its listener.
    btnChooseStyleView = view;
    // Debouncing filters rapid repeated taps before onClick runs.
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
    Fragment2 target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeCompanyName = null;
    target.card2NameTvspace = null;
    target.card2Position = null;
    target.card2TelTv = null;
    target.card2EmailTv = null;
    target.card2CompanyAddress = null;
    target.card2CompanyName = null;
    target.btnChooseStyle = null;

    // Detaching the listener drops the button's reference to the fragment.
    btnChooseStyleView.setOnClickListener(null);
    btnChooseStyleView = null;
  }
}
