/*
 * Connects Fragment5's annotated view fields and its click handler to an inflated card layout, and
 * clears them again. The constructor resolves each id from the source tree into the fragment, then
 * attaches a listener to the choose button that calls Fragment5.onClick. unbind nulls those fields
 * and detaches the listener, and it may be called only once.
 */
package com.sellerio.lc.maiwang.ui.cardstyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.utils.ChangeTextViewSpace;

public class Fragment5_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already released.
   */
  private Fragment5 target;

  /**
   * Kept because the fragment's button field is cleared before the listener is removed from this
   * view.
   */
  private View btnChooseStyleView;

  @UiThread
  public Fragment5_ViewBinding(final Fragment5 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or its view has another type, so
    // layout mismatches surface at bind time.
    target.card5NameTvspace = Utils.findRequiredViewAsType(source, R.id.card5_name_tvspace, "field 'card5NameTvspace'", ChangeTextViewSpace.class);
    target.card5Position = Utils.findRequiredViewAsType(source, R.id.card5_position, "field 'card5Position'", TextView.class);
    target.card5TelTv = Utils.findRequiredViewAsType(source, R.id.card5_tel_tv, "field 'card5TelTv'", TextView.class);
    target.card5EmailTv = Utils.findRequiredViewAsType(source, R.id.card5_email_tv, "field 'card5EmailTv'", TextView.class);
    target.card5CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card5_company_address, "field 'card5CompanyAddress'", TextView.class);
    target.rlCard5 = Utils.findRequiredViewAsType(source, R.id.rl_card5, "field 'rlCard5'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_style, "field 'btnChooseStyle' and method 'onClick'");
    target.btnChooseStyle = Utils.castView(view, R.id.btn_choose_style, "field 'btnChooseStyle'", Button.class);
    btnChooseStyleView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not send two requests.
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
    Fragment5 target = this.target;
    // Rejects a second unbind before anything is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card5NameTvspace = null;
    target.card5Position = null;
    target.card5TelTv = null;
    target.card5EmailTv = null;
    target.card5CompanyAddress = null;
    target.rlCard5 = null;
    target.btnChooseStyle = null;

    // Detaching the listener removes the button's path back to the released fragment.
    btnChooseStyleView.setOnClickListener(null);
    btnChooseStyleView = null;
  }
}
