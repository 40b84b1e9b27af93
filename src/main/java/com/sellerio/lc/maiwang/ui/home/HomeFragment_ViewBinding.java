/*
 * Binds the views of a HomeFragment layout to that fragment's fields and wires their clicks, then
 * undoes both on unbind. The constructor looks up each view under source by its R.id, checks it
 * against the field's declared type and stores it on target. Eleven clickable views (the card
 * containers and the contact-add image) each get a debounced click listener that forwards to
 * target.onClick. Each of these eleven views is also kept in a private field of this class so
 * unbind can detach its listener later. Call unbind once, after construction: it clears target,
 * nulls every bound field on the fragment and removes the eleven listeners.
 */
package com.sellerio.lc.maiwang.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.utils.ChangeTextViewSpace;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and set to null by unbind,
   * which checks for null to catch a second call.
   */
  private HomeFragment target;

  /**
   * Holds the rl_card1_1 view so unbind can remove its click listener. Each of the other view
   * fields below plays the same role for one clickable view, as paired in the constructor.
   */
  private View view2131297104;

  private View view2131297105;

  private View view2131297106;

  private View view2131297107;

  private View view2131297108;

  private View view2131297109;

  private View view2131296680;

  private View view2131297112;

  private View view2131297111;

  private View view2131297115;

  private View view2131297114;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // A reused scratch variable for each clickable view. The view is found once, cast into its
    // typed field, saved in its own field here, and then given a listener.
    View view;
    // Views that are not clickable are found and cast in one call. Only the class passed in
    // (ImageView here) is checked, so if the layout changes this view's type, binding fails here
    // rather than later in the fragment.
    target.homeQrcode = Utils.findRequiredViewAsType(source, R.id.home_qrcode, "field 'homeQrcode'", ImageView.class);
    target.homeCompanyName = Utils.findRequiredViewAsType(source, R.id.home_company_name, "field 'homeCompanyName'", TextView.class);
    target.card1NameTvspace = Utils.findRequiredViewAsType(source, R.id.card1_name_tvspace, "field 'card1NameTvspace'", TextView.class);
    target.card1TelTv = Utils.findRequiredViewAsType(source, R.id.card1_tel_tv, "field 'card1TelTv'", TextView.class);
    target.card1EmailTv = Utils.findRequiredViewAsType(source, R.id.card1_email_tv, "field 'card1EmailTv'", TextView.class);
    target.card1CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card1_company_address, "field 'card1CompanyAddress'", TextView.class);
    target.card1Position = Utils.findRequiredViewAsType(source, R.id.card1_position, "field 'card1Position'", TextView.class);
    target.card1CompanyName = Utils.findRequiredViewAsType(source, R.id.card1_company_name, "field 'card1CompanyName'", TextView.class);
    target.card1HeadIcon = Utils.findRequiredViewAsType(source, R.id.card1_head_icon, "field 'card1HeadIcon'", ImageView.class);
    // Clickable views take two steps instead of one. The untyped View is found first so that the
    // same object can be cast into the field, saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_card1_1, "field 'rlCard11' and method 'onClick'");
    target.rlCard11 = Utils.castView(view, R.id.rl_card1_1, "field 'rlCard11'", RelativeLayout.class);
    view2131297104 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not fire twice. All eleven listeners call the same target.onClick, which has to tell the
    // views apart from the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, passed straight through so the fragment's onClick can
        // branch on it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card1_2, "field 'rlCard12' and method 'onClick'");
    target.rlCard12 = Utils.castView(view, R.id.rl_card1_2, "field 'rlCard12'", RelativeLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeCompanyName2 = Utils.findRequiredViewAsType(source, R.id.home_company_name2, "field 'homeCompanyName2'", TextView.class);
    target.card2NameTvspace = Utils.findRequiredViewAsType(source, R.id.card2_name_tvspace, "field 'card2NameTvspace'", TextView.class);
    target.card2Position = Utils.findRequiredViewAsType(source, R.id.card2_position, "field 'card2Position'", TextView.class);
    target.card2TelTv = Utils.findRequiredViewAsType(source, R.id.card2_tel_tv, "field 'card2TelTv'", TextView.class);
    target.card2EmailTv = Utils.findRequiredViewAsType(source, R.id.card2_email_tv, "field 'card2EmailTv'", TextView.class);
    target.card2CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card2_company_address, "field 'card2CompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card2_1, "field 'rlCard21' and method 'onClick'");
    target.rlCard21 = Utils.castView(view, R.id.rl_card2_1, "field 'rlCard21'", RelativeLayout.class);
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.card2CompanyName = Utils.findRequiredViewAsType(source, R.id.card2_company_name, "field 'card2CompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card2_2, "field 'rlCard22' and method 'onClick'");
    target.rlCard22 = Utils.castView(view, R.id.rl_card2_2, "field 'rlCard22'", RelativeLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.card3TelTv = Utils.findRequiredViewAsType(source, R.id.card3_tel_tv, "field 'card3TelTv'", TextView.class);
    target.card3EmailTv = Utils.findRequiredViewAsType(source, R.id.card3_email_tv, "field 'card3EmailTv'", TextView.class);
    target.card3CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card3_company_address, "field 'card3CompanyAddress'", TextView.class);
    target.card3HeadIcon = Utils.findRequiredViewAsType(source, R.id.card3_head_icon, "field 'card3HeadIcon'", ImageView.class);
    target.card3NameTvspace = Utils.findRequiredViewAsType(source, R.id.card3_name_tvspace, "field 'card3NameTvspace'", TextView.class);
    target.card3Position = Utils.findRequiredViewAsType(source, R.id.card3_position, "field 'card3Position'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card3_1, "field 'rlCard31' and method 'onClick'");
    target.rlCard31 = Utils.castView(view, R.id.rl_card3_1, "field 'rlCard31'", RelativeLayout.class);
    view2131297108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.card3CompanyName = Utils.findRequiredViewAsType(source, R.id.card3_company_name, "field 'card3CompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card3_2, "field 'rlCard32' and method 'onClick'");
    target.rlCard32 = Utils.castView(view, R.id.rl_card3_2, "field 'rlCard32'", RelativeLayout.class);
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is not a card container, but it follows the same pattern: the contact-add image also
    // routes its clicks to target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_contact_add, "field 'ivContactAdd' and method 'onClick'");
    target.ivContactAdd = Utils.castView(view, R.id.iv_contact_add, "field 'ivContactAdd'", ImageView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeQrcode2 = Utils.findRequiredViewAsType(source, R.id.home_qrcode2, "field 'homeQrcode2'", ImageView.class);
    target.homeQrcode3 = Utils.findRequiredViewAsType(source, R.id.home_qrcode3, "field 'homeQrcode3'", ImageView.class);
    target.homeQrcode4 = Utils.findRequiredViewAsType(source, R.id.home_qrcode4, "field 'homeQrcode4'", ImageView.class);
    target.card4CompanyName = Utils.findRequiredViewAsType(source, R.id.card4_company_name, "field 'card4CompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card4_2, "field 'rlCard42' and method 'onClick'");
    target.rlCard42 = Utils.castView(view, R.id.rl_card4_2, "field 'rlCard42'", RelativeLayout.class);
    // The rl_card4_2 view is bound before rl_card4_1. Each saved field is paired with its own view
    // by the id it was looked up with, not by its position in this method.
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the field is bound as ChangeTextViewSpace, while the card1 to card3 name fields are
    // bound as TextView. The view with id card4_name_tvspace in the layout must therefore be that
    // class, or binding throws.
    target.card4NameTvspace = Utils.findRequiredViewAsType(source, R.id.card4_name_tvspace, "field 'card4NameTvspace'", ChangeTextViewSpace.class);
    target.card4Position = Utils.findRequiredViewAsType(source, R.id.card4_position, "field 'card4Position'", TextView.class);
    target.card4CompanyName2 = Utils.findRequiredViewAsType(source, R.id.card4_company_name2, "field 'card4CompanyName2'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.card4TelTv = Utils.findRequiredViewAsType(source, R.id.card4_tel_tv, "field 'card4TelTv'", TextView.class);
    target.card4EmailTv = Utils.findRequiredViewAsType(source, R.id.card4_email_tv, "field 'card4EmailTv'", TextView.class);
    target.card4CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card4_company_address, "field 'card4CompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card4_1, "field 'rlCard41' and method 'onClick'");
    target.rlCard41 = Utils.castView(view, R.id.rl_card4_1, "field 'rlCard41'", RelativeLayout.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeQrcode5 = Utils.findRequiredViewAsType(source, R.id.home_qrcode5, "field 'homeQrcode5'", ImageView.class);
    target.card5CompanyName2 = Utils.findRequiredViewAsType(source, R.id.card5_company_name2, "field 'card5CompanyName2'", TextView.class);
    target.card5NameTvspace = Utils.findRequiredViewAsType(source, R.id.card5_name_tvspace, "field 'card5NameTvspace'", ChangeTextViewSpace.class);
    target.card5Position = Utils.findRequiredViewAsType(source, R.id.card5_position, "field 'card5Position'", TextView.class);
    target.card5TelTv = Utils.findRequiredViewAsType(source, R.id.card5_tel_tv, "field 'card5TelTv'", TextView.class);
    target.card5EmailTv = Utils.findRequiredViewAsType(source, R.id.card5_email_tv, "field 'card5EmailTv'", TextView.class);
    target.card5CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card5_company_address, "field 'card5CompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card5_2, "field 'rlCard52' and method 'onClick'");
    target.rlCard52 = Utils.castView(view, R.id.rl_card5_2, "field 'rlCard52'", RelativeLayout.class);
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card5_1, "field 'rlCard51' and method 'onClick'");
    target.rlCard51 = Utils.castView(view, R.id.rl_card5_1, "field 'rlCard51'", RelativeLayout.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup checks the class (TagFlowLayout), so the layout must use that widget at id
    // tf_impression.
    target.tfImpression = Utils.findRequiredViewAsType(source, R.id.tf_impression, "field 'tfImpression'", TagFlowLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be cleared at once while the rest of the method
    // still uses the fragment. A second call finds null and throws IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail the check above
    // instead of running twice.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views. Any fragment code
    // that runs after unbind will find these fields null.
    target.homeQrcode = null;
    target.homeCompanyName = null;
    target.card1NameTvspace = null;
    target.card1TelTv = null;
    target.card1EmailTv = null;
    target.card1CompanyAddress = null;
    target.card1Position = null;
    target.card1CompanyName = null;
    target.card1HeadIcon = null;
    target.rlCard11 = null;
    target.rlCard12 = null;
    target.homeCompanyName2 = null;
    target.card2NameTvspace = null;
    target.card2Position = null;
    target.card2TelTv = null;
    target.card2EmailTv = null;
    target.card2CompanyAddress = null;
    target.rlCard21 = null;
    target.card2CompanyName = null;
    target.rlCard22 = null;
    target.card3TelTv = null;
    target.card3EmailTv = null;
    target.card3CompanyAddress = null;
    target.card3HeadIcon = null;
    target.card3NameTvspace = null;
    target.card3Position = null;
    target.rlCard31 = null;
    target.card3CompanyName = null;
    target.rlCard32 = null;
    target.ivContactAdd = null;
    target.homeQrcode2 = null;
    target.homeQrcode3 = null;
    target.homeQrcode4 = null;
    target.card4CompanyName = null;
    target.rlCard42 = null;
    target.card4NameTvspace = null;
    target.card4Position = null;
    target.card4CompanyName2 = null;
    target.ll1 = null;
    target.card4TelTv = null;
    target.card4EmailTv = null;
    target.card4CompanyAddress = null;
    target.rlCard41 = null;
    target.homeQrcode5 = null;
    target.card5CompanyName2 = null;
    target.card5NameTvspace = null;
    target.card5Position = null;
    target.card5TelTv = null;
    target.card5EmailTv = null;
    target.card5CompanyAddress = null;
    target.rlCard52 = null;
    target.rlCard51 = null;
    target.tfImpression = null;
    target.flLayout = null;

    // Each listener is detached before its view reference is dropped. Each anonymous listener
    // captured target, so a view that outlives this binding would otherwise keep the fragment
    // reachable and could still call its onClick.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297108.setOnClickListener(null);
    view2131297108 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
