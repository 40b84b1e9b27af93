/*
 * Connects Fragment3's ButterKnife fields to views in its inflated layout and disconnects them.
 * The constructor finds each required view by id, casts and assigns it, and sends clicks on the
 * style button to Fragment3.onClick. unbind nulls every assigned field and removes the listener,
 * and it throws if called twice.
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

public class Fragment3_ViewBinding implements Unbinder {
  private Fragment3 target;

  /**
   * Holds the uncast button view so that its listener can be cleared in unbind.
   */
  private View btnChooseStyleView;

  @UiThread
  public Fragment3_ViewBinding(final Fragment3 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the requested type. The text
    // argument only names the field in that error.
    target.card3TelTv = Utils.findRequiredViewAsType(source, R.id.card3_tel_tv, "field 'card3TelTv'", TextView.class);
    target.card3EmailTv = Utils.findRequiredViewAsType(source, R.id.card3_email_tv, "field 'card3EmailTv'", TextView.class);
    target.card3CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card3_company_address, "field 'card3CompanyAddress'", TextView.class);
    target.card3NameTvspace = Utils.findRequiredViewAsType(source, R.id.card3_name_tvspace, "field 'card3NameTvspace'", TextView.class);
    target.card3Position = Utils.findRequiredViewAsType(source, R.id.card3_position, "field 'card3Position'", TextView.class);
    target.card3CompanyName = Utils.findRequiredViewAsType(source, R.id.card3_company_name, "field 'card3CompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_style, "field 'btnChooseStyle' and method 'onClick'");
    target.btnChooseStyle = Utils.castView(view, R.id.btn_choose_style, "field 'btnChooseStyle'", Button.class);
    btnChooseStyleView = view;
    // Clicks go through a debouncing listener, which filters rapid repeats before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.card3HeadIcon = Utils.findRequiredViewAsType(source, R.id.card3_head_icon, "field 'card3HeadIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment3 target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card3TelTv = null;
    target.card3EmailTv = null;
    target.card3CompanyAddress = null;
    target.card3NameTvspace = null;
    target.card3Position = null;
    target.card3CompanyName = null;
    target.btnChooseStyle = null;
    target.card3HeadIcon = null;

    // Detaching the listener removes the view's path back to the binding and the fragment.
    btnChooseStyleView.setOnClickListener(null);
    btnChooseStyleView = null;
  }
}
