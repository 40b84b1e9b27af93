/*
 * Binds ContactInformationActivity's view fields to layout views found by id and routes clicks on
 * four buttons to the activity's onClick. The constructor looks up every required view, checks its
 * type and assigns it to the matching activity field. It keeps the clickable views so unbind can
 * later remove their listeners. unbind is one-shot: it clears the activity reference first, then
 * nulls every bound field, then detaches the listeners, and a second call throws.
 */
package com.sellerio.lc.maiwang.contract.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Returned to the activity as an Unbinder; the activity calls unbind when its views go away.
 */
public class ContactInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are live; unbind uses it both as the object to clear and as a
   * guard against a second unbind.
   */
  private ContactInformationActivity target;

  /**
   * These four views carry click listeners and are kept only so unbind can detach those listeners
   * without going through the activity fields it has already nulled.
   */
  private View ivBackView;
  private View btnSendMsgView;
  private View btnDeleteContactView;
  private View btnImpressionView;

  @UiThread
  public ContactInformationActivity_ViewBinding(ContactInformationActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Marked for the UI thread; every lookup and listener registration touches views directly.
   */
  @UiThread
  public ContactInformationActivity_ViewBinding(final ContactInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source; the
    // descriptive string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if the found view is not an ImageView, so a layout change of widget type
    // fails here rather than later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one has been
    // handled on the main thread, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons call the same onClick with the clicked view, so the activity must tell
        // them apart by the view's id.
        target.onClick(v);
      }
    });
    // Plain field bindings with no listener; each lookup is required and type-checked, so a
    // missing or renamed id in the layout throws when the screen is created.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rlHeadTittle = Utils.findRequiredViewAsType(source, R.id.rl_head_tittle, "field 'rlHeadTittle'", RelativeLayout.class);
    target.card1HomeCompanyName = Utils.findRequiredViewAsType(source, R.id.card1_home_company_name, "field 'card1HomeCompanyName'", TextView.class);
    target.card1TelTv = Utils.findRequiredViewAsType(source, R.id.card1_tel_tv, "field 'card1TelTv'", TextView.class);
    target.card1EmailTv = Utils.findRequiredViewAsType(source, R.id.card1_email_tv, "field 'card1EmailTv'", TextView.class);
    target.card1CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card1_company_address, "field 'card1CompanyAddress'", TextView.class);
    target.card1NameTvspace = Utils.findRequiredViewAsType(source, R.id.card1_name_tvspace, "field 'card1NameTvspace'", TextView.class);
    target.card1Position = Utils.findRequiredViewAsType(source, R.id.card1_position, "field 'card1Position'", TextView.class);
    target.rlMpys1 = Utils.findRequiredViewAsType(source, R.id.rl_mpys1, "field 'rlMpys1'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // Send-message button; bound like the back button and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onClick'");
    target.btnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
    btnSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvZy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZy'", TextView.class);
    target.llZy = Utils.findRequiredViewAsType(source, R.id.ll_zy, "field 'llZy'", LinearLayout.class);
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.llZw = Utils.findRequiredViewAsType(source, R.id.ll_zw, "field 'llZw'", LinearLayout.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.llHobby = Utils.findRequiredViewAsType(source, R.id.ll_hobby, "field 'llHobby'", LinearLayout.class);
    target.llPersonalInformation = Utils.findRequiredViewAsType(source, R.id.ll_personal_information, "field 'llPersonalInformation'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProfessional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tvProfessional'", TextView.class);
    target.homeCompanyName2 = Utils.findRequiredViewAsType(source, R.id.home_company_name2, "field 'homeCompanyName2'", TextView.class);
    target.card2NameTvspace = Utils.findRequiredViewAsType(source, R.id.card2_name_tvspace, "field 'card2NameTvspace'", TextView.class);
    target.card2Position = Utils.findRequiredViewAsType(source, R.id.card2_position, "field 'card2Position'", TextView.class);
    target.card2TelTv = Utils.findRequiredViewAsType(source, R.id.card2_tel_tv, "field 'card2TelTv'", TextView.class);
    target.card2EmailTv = Utils.findRequiredViewAsType(source, R.id.card2_email_tv, "field 'card2EmailTv'", TextView.class);
    target.card2CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card2_company_address, "field 'card2CompanyAddress'", TextView.class);
    target.rlMpys2 = Utils.findRequiredViewAsType(source, R.id.rl_mpys2, "field 'rlMpys2'", RelativeLayout.class);
    target.card3TelTv = Utils.findRequiredViewAsType(source, R.id.card3_tel_tv, "field 'card3TelTv'", TextView.class);
    target.card3EmailTv = Utils.findRequiredViewAsType(source, R.id.card3_email_tv, "field 'card3EmailTv'", TextView.class);
    target.card3CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card3_company_address, "field 'card3CompanyAddress'", TextView.class);
    target.card3NameTvspace = Utils.findRequiredViewAsType(source, R.id.card3_name_tvspace, "field 'card3NameTvspace'", TextView.class);
    target.card3Position = Utils.findRequiredViewAsType(source, R.id.card3_position, "field 'card3Position'", TextView.class);
    target.card3HeadIcon = Utils.findRequiredViewAsType(source, R.id.card3_head_icon, "field 'card3HeadIcon'", ImageView.class);
    target.rlMpys3 = Utils.findRequiredViewAsType(source, R.id.rl_mpys3, "field 'rlMpys3'", RelativeLayout.class);
    target.card1HeadIcon = Utils.findRequiredViewAsType(source, R.id.card1_head_icon, "field 'card1HeadIcon'", ImageView.class);
    // Delete-contact button, wired to the shared onClick handler.
    view = Utils.findRequiredView(source, R.id.btn_delete_contact, "field 'btnDeleteContact' and method 'onClick'");
    target.btnDeleteContact = Utils.castView(view, R.id.btn_delete_contact, "field 'btnDeleteContact'", Button.class);
    btnDeleteContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // TagFlowLayout comes from the flow layout library; the layout must declare this exact class
    // or the type check throws.
    target.tfImpression = Utils.findRequiredViewAsType(source, R.id.tf_impression, "field 'tfImpression'", TagFlowLayout.class);
    target.llImpression = Utils.findRequiredViewAsType(source, R.id.ll_impression, "field 'llImpression'", LinearLayout.class);
    target.etImpression = Utils.findRequiredViewAsType(source, R.id.et_impression, "field 'etImpression'", EditText.class);
    // Impression submit button, the fourth and last clickable view kept in a field.
    view = Utils.findRequiredView(source, R.id.btn_impression, "field 'btnImpression' and method 'onClick'");
    target.btnImpression = Utils.castView(view, R.id.btn_impression, "field 'btnImpression'", Button.class);
    btnImpressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llUploadImpression = Utils.findRequiredViewAsType(source, R.id.ll_upload_impression, "field 'llUploadImpression'", LinearLayout.class);
    // Requires the app's own ChangeTextViewSpace widget here, unlike the plain TextView name
    // fields on the earlier cards, so the layout must use that subclass.
    target.card4NameTvspace = Utils.findRequiredViewAsType(source, R.id.card4_name_tvspace, "field 'card4NameTvspace'", ChangeTextViewSpace.class);
    target.card4Position = Utils.findRequiredViewAsType(source, R.id.card4_position, "field 'card4Position'", TextView.class);
    target.card4CompanyName = Utils.findRequiredViewAsType(source, R.id.card4_company_name, "field 'card4CompanyName'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.card4TelTv = Utils.findRequiredViewAsType(source, R.id.card4_tel_tv, "field 'card4TelTv'", TextView.class);
    target.card4EmailTv = Utils.findRequiredViewAsType(source, R.id.card4_email_tv, "field 'card4EmailTv'", TextView.class);
    target.card4CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card4_company_address, "field 'card4CompanyAddress'", TextView.class);
    target.rlMpys4 = Utils.findRequiredViewAsType(source, R.id.rl_mpys4, "field 'rlMpys4'", RelativeLayout.class);
    // Same widget requirement for the fifth card's name field.
    target.card5NameTvspace = Utils.findRequiredViewAsType(source, R.id.card5_name_tvspace, "field 'card5NameTvspace'", ChangeTextViewSpace.class);
    target.card5Position = Utils.findRequiredViewAsType(source, R.id.card5_position, "field 'card5Position'", TextView.class);
    target.card5TelTv = Utils.findRequiredViewAsType(source, R.id.card5_tel_tv, "field 'card5TelTv'", TextView.class);
    target.card5EmailTv = Utils.findRequiredViewAsType(source, R.id.card5_email_tv, "field 'card5EmailTv'", TextView.class);
    target.card5CompanyAddress = Utils.findRequiredViewAsType(source, R.id.card5_company_address, "field 'card5CompanyAddress'", TextView.class);
    target.rlMpys5 = Utils.findRequiredViewAsType(source, R.id.rl_mpys5, "field 'rlMpys5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInformationActivity target = this.target;
    // A second unbind, or one after clearing, fails loudly instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so the binding no longer refers to the activity, even if a later step throws.
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no view references after
    // unbinding.
    target.ivBack = null;
    target.tvTittle = null;
    target.tvSave = null;
    target.rlHeadTittle = null;
    target.card1HomeCompanyName = null;
    target.card1TelTv = null;
    target.card1EmailTv = null;
    target.card1CompanyAddress = null;
    target.card1NameTvspace = null;
    target.card1Position = null;
    target.rlMpys1 = null;
    target.ivHead = null;
    target.btnSendMsg = null;
    target.tvZy = null;
    target.llZy = null;
    target.tvZw = null;
    target.llZw = null;
    target.tvHobby = null;
    target.llHobby = null;
    target.llPersonalInformation = null;
    target.tvName = null;
    target.tvProfessional = null;
    target.homeCompanyName2 = null;
    target.card2NameTvspace = null;
    target.card2Position = null;
    target.card2TelTv = null;
    target.card2EmailTv = null;
    target.card2CompanyAddress = null;
    target.rlMpys2 = null;
    target.card3TelTv = null;
    target.card3EmailTv = null;
    target.card3CompanyAddress = null;
    target.card3NameTvspace = null;
    target.card3Position = null;
    target.card3HeadIcon = null;
    target.rlMpys3 = null;
    target.card1HeadIcon = null;
    target.btnDeleteContact = null;
    target.tfImpression = null;
    target.llImpression = null;
    target.etImpression = null;
    target.btnImpression = null;
    target.llUploadImpression = null;
    target.card4NameTvspace = null;
    target.card4Position = null;
    target.card4CompanyName = null;
    target.ll1 = null;
    target.card4TelTv = null;
    target.card4EmailTv = null;
    target.card4CompanyAddress = null;
    target.rlMpys4 = null;
    target.card5NameTvspace = null;
    target.card5Position = null;
    target.card5TelTv = null;
    target.card5EmailTv = null;
    target.card5CompanyAddress = null;
    target.rlMpys5 = null;

    // Each anonymous listener captures the activity; removing them stops the views from keeping it
    // reachable, and nulling the saved views releases them from this binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSendMsgView.setOnClickListener(null);
    btnSendMsgView = null;
    btnDeleteContactView.setOnClickListener(null);
    btnDeleteContactView = null;
    btnImpressionView.setOnClickListener(null);
    btnImpressionView = null;
  }
}
