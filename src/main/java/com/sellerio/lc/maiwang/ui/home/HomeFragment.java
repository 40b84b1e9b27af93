/*
 * Shows the signed-in user's business card on the home screen in one of five card styles, each
 * with a front and back panel that flip on tap, filled from static fields of ImUser. The style is
 * chosen from ImUser.MPYS in three places: onStart, the sticky UserInfoBean handler getdata, and
 * onHiddenChanged when the fragment is shown again, so the three selection blocks must be kept in
 * step. getdata also draws one QR code bitmap into all five QR views, arms long-press saving of it
 * behind a confirm dialog, and posts a first-run guide over the visible card. initData loads
 * impression tags from the server into a TagFlowLayout, and a top-right popup menu opens either an
 * add-contact screen or a QR scanner whose result opens a contact page.
 */
package com.sellerio.lc.maiwang.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blog.www.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.lzyzsd.randomcolor.RandomColor;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.ImpressionBean;
import com.sellerio.lc.maiwang.bean.UserInfoBean;
import com.sellerio.lc.maiwang.contract.activity.ContactInformationActivity;
import com.sellerio.lc.maiwang.customview.SimpleComponent;
import com.sellerio.lc.maiwang.ui.contact.AddContactActivity;
import com.sellerio.lc.maiwang.utils.AnimUtil;
import com.sellerio.lc.maiwang.utils.ChangeTextViewSpace;
import com.sellerio.lc.maiwang.utils.EncodingUtils;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.SharedPreferencesUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnLongClickListener so the five QR image views can share one onLongClick, which
 * getdata attaches to each of them.
 */
public class HomeFragment extends NewBaseFragment implements View.OnLongClickListener {


    @BindView(R.id.home_company_name)
    TextView homeCompanyName;

    /**
     * Each card style N has two panels: rl_cardN_1 is the face that the style selection makes
     * visible, and rl_cardN_2 is the other side, reached by tapping the face in onClick.
     */
    @BindView(R.id.rl_card1_1)
    RelativeLayout rlCard11;
    @BindView(R.id.rl_card1_2)
    RelativeLayout rlCard12;
    @BindView(R.id.rl_card2_1)
    RelativeLayout rlCard21;
    @BindView(R.id.rl_card2_2)
    RelativeLayout rlCard22;
    @BindView(R.id.rl_card3_1)
    RelativeLayout rlCard31;
    @BindView(R.id.rl_card3_2)
    RelativeLayout rlCard32;
    @BindView(R.id.rl_card4_1)
    RelativeLayout rlCard41;
    @BindView(R.id.rl_card4_2)
    RelativeLayout rlCard42;
    @BindView(R.id.rl_card5_1)
    RelativeLayout rlCard51;
    @BindView(R.id.rl_card5_2)
    RelativeLayout rlCard52;

    /**
     * One QR view per card style; getdata puts the same bitmap into all five, so whichever style
     * is showing displays the same code.
     */
    @BindView(R.id.home_qrcode)
    ImageView homeQrcode;
    @BindView(R.id.home_qrcode2)
    ImageView homeQrcode2;
    @BindView(R.id.home_qrcode3)
    ImageView homeQrcode3;
    @BindView(R.id.home_qrcode4)
    ImageView homeQrcode4;
    @BindView(R.id.home_qrcode5)
    ImageView homeQrcode5;

    /**
     * Only styles 1 and 3 have a head icon view; styles 4 and 5 have a second company name view
     * instead.
     */
    @BindView(R.id.card1_head_icon)
    ImageView card1HeadIcon;
    @BindView(R.id.card1_name_tvspace)
    TextView card1NameTvspace;
    @BindView(R.id.card1_company_address)
    TextView card1CompanyAddress;
    @BindView(R.id.card1_email_tv)
    TextView card1EmailTv;
    @BindView(R.id.card1_company_name)
    TextView card1CompanyName;
    @BindView(R.id.card1_position)
    TextView card1Position;
    @BindView(R.id.card1_tel_tv)
    TextView card1TelTv;

    @BindView(R.id.card2_company_address)
    TextView card2CompanyAddress;
    @BindView(R.id.card2_email_tv)
    TextView card2EmailTv;
    @BindView(R.id.card2_position)
    TextView card2Position;
    @BindView(R.id.card2_tel_tv)
    TextView card2TelTv;
    @BindView(R.id.card2_name_tvspace)
    TextView card2NameTvspace;
    @BindView(R.id.card2_company_name)
    TextView card2CompanyName;
    /**
     * Style 2's top company name, filled where style 1 uses homeCompanyName.
     */
    @BindView(R.id.home_company_name2)
    TextView homeCompanyName2;

    @BindView(R.id.card3_head_icon)
    ImageView card3HeadIcon;
    @BindView(R.id.card3_name_tvspace)
    TextView card3NameTvspace;
    @BindView(R.id.card3_company_address)
    TextView card3CompanyAddress;
    @BindView(R.id.card3_email_tv)
    TextView card3EmailTv;
    @BindView(R.id.card3_company_name)
    TextView card3CompanyName;
    @BindView(R.id.card3_position)
    TextView card3Position;
    @BindView(R.id.card3_tel_tv)
    TextView card3TelTv;

    @BindView(R.id.card4_company_name2)
    TextView card4CompanyName2;
    @BindView(R.id.card4_name_tvspace)
    ChangeTextViewSpace card4NameTvspace;
    @BindView(R.id.card4_position)
    TextView card4Position;
    @BindView(R.id.card4_email_tv)
    TextView card4EmailTv;
    @BindView(R.id.card4_tel_tv)
    TextView card4TelTv;
    @BindView(R.id.card4_company_name)
    TextView card4CompanyName;
    @BindView(R.id.card4_company_address)
    TextView card4CompanyAddress;

    @BindView(R.id.card5_name_tvspace)
    ChangeTextViewSpace card5NameTvspace;
    @BindView(R.id.card5_position)
    TextView card5Position;
    @BindView(R.id.card5_email_tv)
    TextView card5EmailTv;
    @BindView(R.id.card5_tel_tv)
    TextView card5TelTv;
    @BindView(R.id.card5_company_address)
    TextView card5CompanyAddress;
    @BindView(R.id.card5_company_name2)
    TextView card5CompanyName2;
    /**
     * Receives one tag view per ImpressionBean once getImpressionList gets a status 0 response.
     */
    @BindView(R.id.tf_impression)
    TagFlowLayout tfImpression;
    /**
     * Opens the popup menu on tap and is also the anchor the menu drops down from.
     */
    @BindView(R.id.iv_contact_add)
    ImageView ivContactAdd;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.ll_1)
    LinearLayout ll1;

    /**
     * The most recent save-confirm dialog; each long press replaces it. saveImage cancels it
     * without a null check, so it relies on running from this dialog's own confirm button.
     */
    RxDialogSureCancel rxDialogSureCancel;

    private TopRightMenu mTopRightMenu;

    /**
     * Impression list from the last parsed response, handed to the TagAdapter; it stays null when
     * the JSON has no parsable data array.
     */
    private List<ImpressionBean> data;
    Unbinder unbinder;
    /**
     * Passed to startActivityForResult for the scanner, and matched again in onActivityResult to
     * pick out the scan result.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Positions in the popup menu, in the order showPop adds its items.
     */
    private final int SCAN = 0;
    private final int ADD_CONTACT = 1;
    /**
     * Read only by getdata before posting the guide for card style 5; onHiddenChanged's parameter
     * of the same name is a separate local and does not assign this field.
     */
    private boolean hidden = false;

    /**
     * The inherited inflater and container are set before setContentView is called; the inherited
     * view is then bound by ButterKnife and returned, and the Unbinder is kept so onDestroyView
     * can release the bindings.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.fragment_home);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Same status bar settings that onHiddenChanged reapplies each time the fragment is shown or
     * hidden: transparent, 60 percent alpha, light icons.
     */
    @Override
    public void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.transparentStatusBar().statusBarAlpha(0.6f).statusBarDarkFont(false).init();
        }
    }

    /**
     * 显示新手引导,蒙层
     *
     * @param view highlight 的view
     */
    public void showGuideView(final View view) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(2);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // Clearing first_home is what stops getdata from posting the guide on later
                // events; it only happens when the user dismisses the guide, so an undismissed
                // guide can appear again.
                SharedPreferencesUtil.putBoolean(context.get(), "first_home", false);
            }
        });
        builder.addComponent(new SimpleComponent());
        // The guide is shown on the host obtained from the context reference, so the reference
        // must still hold an activity at the time the posted runnable runs.
        builder.createGuide().show(context.get());

    }

    /**
     * Shows a toast with the new visibility state each time the hint changes, in addition to the
     * base class handling.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            showToast("可见");
        } else {
            showToast("不可见");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop confines events to the started period.
        // Because getdata takes sticky events, the last posted UserInfoBean is delivered again
        // right after each register, so getdata's own pass follows this one.
        EventBus.getDefault().register(this);
        // Each branch makes face 1 of its style visible and hides the other styles' panels. If
        // face 1 was gone, for example because the back panel was up or another style was active,
        // it first flips from panel 2 to panel 1 over 500 ms. MPYS must be non-null here, and
        // values other than "1" to "5" leave every panel as it was.
        if (ImUser.MPYS.equals("1")) {
            if (rlCard11.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard12, rlCard11, 500);
            }
            rlCard11.setVisibility(View.VISIBLE);
            rlCard21.setVisibility(View.GONE);
            rlCard22.setVisibility(View.GONE);
            rlCard31.setVisibility(View.GONE);
            rlCard32.setVisibility(View.GONE);
            rlCard41.setVisibility(View.GONE);
            rlCard42.setVisibility(View.GONE);
            rlCard51.setVisibility(View.GONE);
            rlCard52.setVisibility(View.GONE);

            homeCompanyName.setText(ImUser.COMPANY_NAME);
            card1NameTvspace.setText(ImUser.REAL_NAME);
            card1CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
            card1Position.setText(ImUser.POSITION);
            card1EmailTv.setText(ImUser.EMAIL);
            card1TelTv.setText(ImUser.TEL);
            card1CompanyName.setText(ImUser.COMPANY_NAME);

            // The head icon path from ImUser is appended to the server base URL; Glide crops it to
            // a circle and shows the style's own mipmap while loading and if loading fails.
            Glide.with(getContext()).load("https://www.cardapp.example/" + ImUser.HEAD_ICON).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.card1_icon4).placeholder(R.mipmap.card1_icon4).into(card1HeadIcon);
        }
        if (ImUser.MPYS.equals("2")) {
            rlCard11.setVisibility(View.GONE);
            rlCard12.setVisibility(View.GONE);
            if (rlCard21.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard22, rlCard21, 500);
            }
            rlCard21.setVisibility(View.VISIBLE);
            rlCard31.setVisibility(View.GONE);
            rlCard32.setVisibility(View.GONE);
            rlCard41.setVisibility(View.GONE);
            rlCard42.setVisibility(View.GONE);
            rlCard51.setVisibility(View.GONE);
            rlCard52.setVisibility(View.GONE);

            // Style 2 has no head icon, so nothing is loaded by Glide in this branch.
            homeCompanyName2.setText(ImUser.COMPANY_NAME);
            card2NameTvspace.setText(ImUser.REAL_NAME);
            card2CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
            card2Position.setText(ImUser.POSITION);
            card2EmailTv.setText(ImUser.EMAIL);
            card2TelTv.setText(ImUser.TEL);
            card2CompanyName.setText(ImUser.COMPANY_NAME);
        }
        if (ImUser.MPYS.equals("3")) {
            rlCard11.setVisibility(View.GONE);
            rlCard12.setVisibility(View.GONE);
            rlCard21.setVisibility(View.GONE);
            rlCard22.setVisibility(View.GONE);
            if (rlCard31.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard32, rlCard31, 500);
            }
            rlCard31.setVisibility(View.VISIBLE);
            rlCard41.setVisibility(View.GONE);
            rlCard42.setVisibility(View.GONE);
            rlCard51.setVisibility(View.GONE);
            rlCard52.setVisibility(View.GONE);

            card3NameTvspace.setText(ImUser.REAL_NAME);
            card3CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
            card3Position.setText(ImUser.POSITION);
            card3EmailTv.setText(ImUser.EMAIL);
            card3TelTv.setText(ImUser.TEL);
            card3CompanyName.setText(ImUser.COMPANY_NAME);
            Glide.with(getContext()).load("https://www.cardapp.example/" + ImUser.HEAD_ICON).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.card3_icon4).placeholder(R.mipmap.card3_icon4).into(card3HeadIcon);

        }
        // Styles 4 and 5 also load no icon; they fill a second company name view alongside the
        // name, position, email, phone and address.
        if (ImUser.MPYS.equals("4")) {
            rlCard11.setVisibility(View.GONE);
            rlCard12.setVisibility(View.GONE);
            rlCard21.setVisibility(View.GONE);
            rlCard22.setVisibility(View.GONE);
            rlCard31.setVisibility(View.GONE);
            rlCard32.setVisibility(View.GONE);
            if (rlCard41.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard42, rlCard41, 500);
            }

            rlCard41.setVisibility(View.VISIBLE);
            rlCard51.setVisibility(View.GONE);
            rlCard52.setVisibility(View.GONE);

            card4NameTvspace.setText(ImUser.REAL_NAME);
            card4Position.setText(ImUser.POSITION);
            card4EmailTv.setText(ImUser.EMAIL);
            card4TelTv.setText(ImUser.TEL);
            card4CompanyName.setText(ImUser.COMPANY_NAME);
            card4CompanyAddress.setText(ImUser.COMPANY_ADDRESS);

            card4CompanyName2.setText(ImUser.COMPANY_NAME);
        }
        if (ImUser.MPYS.equals("5")) {
            rlCard11.setVisibility(View.GONE);
            rlCard12.setVisibility(View.GONE);
            rlCard21.setVisibility(View.GONE);
            rlCard22.setVisibility(View.GONE);
            rlCard31.setVisibility(View.GONE);
            rlCard32.setVisibility(View.GONE);
            rlCard41.setVisibility(View.GONE);
            rlCard42.setVisibility(View.GONE);
            if (rlCard51.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard52, rlCard51, 500);
            }

            rlCard51.setVisibility(View.VISIBLE);
            card5NameTvspace.setText(ImUser.REAL_NAME);
            card5Position.setText(ImUser.POSITION);
            card5EmailTv.setText(ImUser.EMAIL);
            card5TelTv.setText(ImUser.TEL);
            card5CompanyAddress.setText(ImUser.COMPANY_ADDRESS);

            card5CompanyName2.setText(ImUser.COMPANY_NAME);
        }


    }

    /**
     * Pairs with the register in onStart; leaving it out would make a later start register this
     * fragment twice.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bean argument is never read: every value comes from ImUser statics, so the event works
     * purely as a trigger to refresh the card, QR codes and guide. Being sticky and on the main
     * thread, it is safe to touch the views here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getdata(UserInfoBean bean) {
        if (ImUser.MPYS.equals("1")) {
            if (rlCard11.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard12, rlCard11, 500);
            }
            rlCard11.setVisibility(View.VISIBLE);
            rlCard21.setVisibility(View.GONE);
            rlCard22.setVisibility(View.GONE);
            rlCard31.setVisibility(View.GONE);
            rlCard32.setVisibility(View.GONE);
            rlCard41.setVisibility(View.GONE);
            rlCard42.setVisibility(View.GONE);
            rlCard51.setVisibility(View.GONE);
            rlCard52.setVisibility(View.GONE);

            homeCompanyName.setText(ImUser.COMPANY_NAME);
            card1NameTvspace.setText(ImUser.REAL_NAME);
            card1CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
            card1Position.setText(ImUser.POSITION);
            card1EmailTv.setText(ImUser.EMAIL);
            card1TelTv.setText(ImUser.TEL);
            card1CompanyName.setText(ImUser.COMPANY_NAME);

            Glide.with(getContext()).load("https://www.cardapp.example/" + ImUser.HEAD_ICON).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.card1_icon4).placeholder(R.mipmap.card1_icon4).into(card1HeadIcon);
        }
        if (ImUser.MPYS.equals("2")) {
            rlCard11.setVisibility(View.GONE);
            rlCard12.setVisibility(View.GONE);
            if (rlCard21.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard22, rlCard21, 500);
            }
            rlCard21.setVisibility(View.VISIBLE);
            rlCard31.setVisibility(View.GONE);
            rlCard32.setVisibility(View.GONE);
            rlCard41.setVisibility(View.GONE);
            rlCard42.setVisibility(View.GONE);
            rlCard51.setVisibility(View.GONE);
            rlCard52.setVisibility(View.GONE);

            homeCompanyName2.setText(ImUser.COMPANY_NAME);
            card2NameTvspace.setText(ImUser.REAL_NAME);
            card2CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
            card2Position.setText(ImUser.POSITION);
            card2EmailTv.setText(ImUser.EMAIL);
            card2TelTv.setText(ImUser.TEL);
            card2CompanyName.setText(ImUser.COMPANY_NAME);
        }
        if (ImUser.MPYS.equals("3")) {
            rlCard11.setVisibility(View.GONE);
            rlCard12.setVisibility(View.GONE);
            rlCard21.setVisibility(View.GONE);
            rlCard22.setVisibility(View.GONE);
            if (rlCard31.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard32, rlCard31, 500);
            }
            rlCard31.setVisibility(View.VISIBLE);
            rlCard41.setVisibility(View.GONE);
            rlCard42.setVisibility(View.GONE);
            rlCard51.setVisibility(View.GONE);
            rlCard52.setVisibility(View.GONE);

            card3NameTvspace.setText(ImUser.REAL_NAME);
            card3CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
            card3Position.setText(ImUser.POSITION);
            card3EmailTv.setText(ImUser.EMAIL);
            card3TelTv.setText(ImUser.TEL);
            card3CompanyName.setText(ImUser.COMPANY_NAME);
            Glide.with(getContext()).load("https://www.cardapp.example/" + ImUser.HEAD_ICON).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.card3_icon4).placeholder(R.mipmap.card3_icon4).into(card3HeadIcon);

        }
        if (ImUser.MPYS.equals("4")) {
            rlCard11.setVisibility(View.GONE);
            rlCard12.setVisibility(View.GONE);
            rlCard21.setVisibility(View.GONE);
            rlCard22.setVisibility(View.GONE);
            rlCard31.setVisibility(View.GONE);
            rlCard32.setVisibility(View.GONE);
            if (rlCard41.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard42, rlCard41, 500);
            }

            rlCard41.setVisibility(View.VISIBLE);
            rlCard51.setVisibility(View.GONE);
            rlCard52.setVisibility(View.GONE);

            card4NameTvspace.setText(ImUser.REAL_NAME);
            card4Position.setText(ImUser.POSITION);
            card4EmailTv.setText(ImUser.EMAIL);
            card4TelTv.setText(ImUser.TEL);
            card4CompanyName.setText(ImUser.COMPANY_NAME);
            card4CompanyAddress.setText(ImUser.COMPANY_ADDRESS);

            card4CompanyName2.setText(ImUser.COMPANY_NAME);
        }
        if (ImUser.MPYS.equals("5")) {
            rlCard11.setVisibility(View.GONE);
            rlCard12.setVisibility(View.GONE);
            rlCard21.setVisibility(View.GONE);
            rlCard22.setVisibility(View.GONE);
            rlCard31.setVisibility(View.GONE);
            rlCard32.setVisibility(View.GONE);
            rlCard41.setVisibility(View.GONE);
            rlCard42.setVisibility(View.GONE);
            if (rlCard51.getVisibility() == View.GONE) {
                AnimUtil.FlipAnimatorXViewShow(rlCard52, rlCard51, 500);
            }

            rlCard51.setVisibility(View.VISIBLE);
            card5NameTvspace.setText(ImUser.REAL_NAME);
            card5Position.setText(ImUser.POSITION);
            card5EmailTv.setText(ImUser.EMAIL);
            card5TelTv.setText(ImUser.TEL);
            card5CompanyAddress.setText(ImUser.COMPANY_ADDRESS);

            card5CompanyName2.setText(ImUser.COMPANY_NAME);
        }
        // The launcher icon is passed as the logo for the QR code, whose content is the server
        // base URL followed by ImUser.USERNAME, rendered at 800 by 800 pixels.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        Bitmap bitmap = EncodingUtils.createQRCode("https://www.cardapp.example/" + ImUser.USERNAME, 800, 800, logo);
        // One bitmap instance is shared by all five views rather than encoded five times.
        homeQrcode.setImageBitmap(bitmap);
        homeQrcode2.setImageBitmap(bitmap);
        homeQrcode3.setImageBitmap(bitmap);
        homeQrcode4.setImageBitmap(bitmap);
        homeQrcode5.setImageBitmap(bitmap);

        // Long-press saving is only armed once this handler has run, so before the first
        // UserInfoBean arrives a long press on a QR view does nothing here.
        homeQrcode2.setOnLongClickListener(this);
        homeQrcode.setOnLongClickListener(this);
        homeQrcode3.setOnLongClickListener(this);
        homeQrcode4.setOnLongClickListener(this);
        homeQrcode5.setOnLongClickListener(this);
        // first_home defaults to true, so the guide appears until the user first dismisses it.
        // After the selection above, exactly one face panel is visible when MPYS is "1" to "5", so
        // at most one guide gets posted.
        if (SharedPreferencesUtil.getBoolean(context.get(), "first_home", true)) {

            if(rlCard11.getVisibility()==View.VISIBLE){
                // Posting to the view defers showGuideView until this handler has returned, so the
                // visibility changes above have taken effect before the guide targets the card.
                rlCard11.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView(rlCard11);
                    }
                });
            }
            if(rlCard21.getVisibility()==View.VISIBLE){
                rlCard21.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView(rlCard21);
                    }
                });
            }
            if(rlCard31.getVisibility()==View.VISIBLE){
                rlCard31.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView(rlCard31);
                    }
                });
            }
            if(rlCard41.getVisibility()==View.VISIBLE){
                rlCard41.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView(rlCard41);
                    }
                });
            }
            // Unlike the other four styles, card style 5 also requires the hidden field to be
            // false before its guide is posted.
            if(rlCard51.getVisibility()==View.VISIBLE&&!hidden){
                rlCard51.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView(rlCard51);
                    }
                });
            }

        }

    }

    /**
     * Sets the style 1 company name straight away, before any event arrives, then starts the
     * impression tag request.
     */
    @Override
    public void initData() {
        homeCompanyName.setText(ImUser.COMPANY_NAME);
        getImpressionList();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into DCIM/Camera under external storage, named by
     * the current time in milliseconds, then adds it to the media store and shows a result toast.
     * mkdir creates only the last folder, so the DCIM folder must already exist for a new Camera
     * folder to be made.
     */
    private void saveImage(Context mContext, Bitmap bm) {
        // 尝试创建目录保存图片
        String dir = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";
        File destDir = new File(dir);
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(destDir, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            // Nothing was written, so nothing is announced to the gallery.
            e.printStackTrace();
            Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // 通知图库刷新
        try {
            // insertImage registers the file's picture in the media store under fileName; a
            // FileNotFoundException here is only logged, and the success toast still follows.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to scan the root of external storage, not just the new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        mContext.sendBroadcast(intent);
        Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_SHORT).show();
        rxDialogSureCancel.cancel();
    }

    /**
     * Draws the view into an RGB_565 bitmap and writes it to filePath as a quality-100 PNG. The
     * view must already be laid out, because a zero width or height makes Bitmap.createBitmap
     * throw. A directory path is refused with a toast before any file is opened.
     */
    public void saveBitmap(View v, String filePath) {
        FileOutputStream fos = null;
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v
                .getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bm);
        v.draw(canvas);
        File file = new File(filePath);

        if (file.isDirectory()) {//如果保存的路径为文件夹路径
            Toast.makeText(getContext(), "该路径为目录路径", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            fos = new FileOutputStream(file);
            // 将bitmap压缩成png格式的数据，然后写入到文件输出流中
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // yyyyMMddHHmmss gives a 14-digit local timestamp; with the "mp.JPEG" suffix it is the
            // title the media store entry gets, while the file on disk keeps filePath.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                    filePath, dateFormat.format(new Date()) + "mp.JPEG", null);
            Toast.makeText(getContext(), "图片保存成功", Toast.LENGTH_SHORT).show();
            if (rxDialogSureCancel != null) {
                rxDialogSureCancel.cancel();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("error", e.getMessage() + "#");
            Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                // Recycling here frees the bitmap on both success and failure, since both the PNG
                // file and the media store copy have been written by then.
                bm.recycle();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders the view into an ARGB_8888 bitmap at its current size, halves both sides with
     * filtering, for example 800 by 600 becoming 400 by 300, and saves the result as a JPEG named
     * by the current timestamp through saveBitmap(Bitmap, String).
     */
    public void SaveBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // layout places the view at the parent's top-left with its current width and height before
        // drawing, and it keeps those bounds until the next layout pass.
        view.layout(0, 0, w, h);
        view.draw(c);
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        String filePath;
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        filePath = dateFormat.format(new Date()) + ".JPEG";
        saveBitmap(bmp, filePath);
    }

    /**
     * Builds a path under external storage's DCIM folder, going one level deeper into DCIM/Camera
     * for a single device brand, deletes any file already there with the same name, then writes a
     * quality-90 JPEG. The picture is added to the media store only when compress reports success.
     */
    private void saveBitmap(Bitmap bm, String picName) {
        String path = "";
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        File f = new File(path);
        // Two saves within the same second produce the same timestamped name, so the second one
        // replaces the first instead of failing.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(), f.getAbsolutePath(), picName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        showToast("图片保存成功");
    }

    /**
     * unbind resets the ButterKnife-bound view fields to null, so any code that touches those
     * views must not run after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prints a marker to standard output on each resume; no state is changed.
        System.out.println("====onResume===");
    }

    /**
     * Reapplies the status bar styling on every change, hidden or shown. When the fragment becomes
     * visible it repeats the same style selection as onStart, but it does not redraw the QR codes
     * or post the guide; only getdata does that. isHidden() already reflects the new state here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mImmersionBar != null) {
            mImmersionBar.transparentStatusBar().statusBarAlpha(0.6f).statusBarDarkFont(false).init();
        }

        if (!isHidden()) {
            if (ImUser.MPYS.equals("1")) {
                if (rlCard11.getVisibility() == View.GONE) {
                    AnimUtil.FlipAnimatorXViewShow(rlCard12, rlCard11, 500);
                }
                rlCard11.setVisibility(View.VISIBLE);
                rlCard21.setVisibility(View.GONE);
                rlCard22.setVisibility(View.GONE);
                rlCard31.setVisibility(View.GONE);
                rlCard32.setVisibility(View.GONE);
                rlCard41.setVisibility(View.GONE);
                rlCard42.setVisibility(View.GONE);
                rlCard51.setVisibility(View.GONE);
                rlCard52.setVisibility(View.GONE);

                homeCompanyName.setText(ImUser.COMPANY_NAME);
                card1NameTvspace.setText(ImUser.REAL_NAME);
                card1CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
                card1Position.setText(ImUser.POSITION);
                card1EmailTv.setText(ImUser.EMAIL);
                card1TelTv.setText(ImUser.TEL);
                card1CompanyName.setText(ImUser.COMPANY_NAME);

                Glide.with(getContext()).load("https://www.cardapp.example/" + ImUser.HEAD_ICON).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.card1_icon4).placeholder(R.mipmap.card1_icon4).into(card1HeadIcon);
            }
            if (ImUser.MPYS.equals("2")) {
                rlCard11.setVisibility(View.GONE);
                rlCard12.setVisibility(View.GONE);
                if (rlCard21.getVisibility() == View.GONE) {
                    AnimUtil.FlipAnimatorXViewShow(rlCard22, rlCard21, 500);
                }
                rlCard21.setVisibility(View.VISIBLE);
                rlCard31.setVisibility(View.GONE);
                rlCard32.setVisibility(View.GONE);
                rlCard41.setVisibility(View.GONE);
                rlCard42.setVisibility(View.GONE);
                rlCard51.setVisibility(View.GONE);
                rlCard52.setVisibility(View.GONE);

                homeCompanyName2.setText(ImUser.COMPANY_NAME);
                card2NameTvspace.setText(ImUser.REAL_NAME);
                card2CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
                card2Position.setText(ImUser.POSITION);
                card2EmailTv.setText(ImUser.EMAIL);
                card2TelTv.setText(ImUser.TEL);
                card2CompanyName.setText(ImUser.COMPANY_NAME);
            }
            if (ImUser.MPYS.equals("3")) {
                rlCard11.setVisibility(View.GONE);
                rlCard12.setVisibility(View.GONE);
                rlCard21.setVisibility(View.GONE);
                rlCard22.setVisibility(View.GONE);
                if (rlCard31.getVisibility() == View.GONE) {
                    AnimUtil.FlipAnimatorXViewShow(rlCard32, rlCard31, 500);
                }
                rlCard31.setVisibility(View.VISIBLE);
                rlCard41.setVisibility(View.GONE);
                rlCard42.setVisibility(View.GONE);
                rlCard51.setVisibility(View.GONE);
                rlCard52.setVisibility(View.GONE);

                card3NameTvspace.setText(ImUser.REAL_NAME);
                card3CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
                card3Position.setText(ImUser.POSITION);
                card3EmailTv.setText(ImUser.EMAIL);
                card3TelTv.setText(ImUser.TEL);
                card3CompanyName.setText(ImUser.COMPANY_NAME);
                Glide.with(getContext()).load("https://www.cardapp.example/" + ImUser.HEAD_ICON).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.card3_icon4).placeholder(R.mipmap.card3_icon4).into(card3HeadIcon);

            }
            if (ImUser.MPYS.equals("4")) {
                rlCard11.setVisibility(View.GONE);
                rlCard12.setVisibility(View.GONE);
                rlCard21.setVisibility(View.GONE);
                rlCard22.setVisibility(View.GONE);
                rlCard31.setVisibility(View.GONE);
                rlCard32.setVisibility(View.GONE);
                if (rlCard41.getVisibility() == View.GONE) {
                    AnimUtil.FlipAnimatorXViewShow(rlCard42, rlCard41, 500);
                }

                rlCard41.setVisibility(View.VISIBLE);
                rlCard51.setVisibility(View.GONE);
                rlCard52.setVisibility(View.GONE);

                card4NameTvspace.setText(ImUser.REAL_NAME);
                card4Position.setText(ImUser.POSITION);
                card4EmailTv.setText(ImUser.EMAIL);
                card4TelTv.setText(ImUser.TEL);
                card4CompanyName.setText(ImUser.COMPANY_NAME);
                card4CompanyAddress.setText(ImUser.COMPANY_ADDRESS);

                card4CompanyName2.setText(ImUser.COMPANY_NAME);
            }
            if (ImUser.MPYS.equals("5")) {
                rlCard11.setVisibility(View.GONE);
                rlCard12.setVisibility(View.GONE);
                rlCard21.setVisibility(View.GONE);
                rlCard22.setVisibility(View.GONE);
                rlCard31.setVisibility(View.GONE);
                rlCard32.setVisibility(View.GONE);
                rlCard41.setVisibility(View.GONE);
                rlCard42.setVisibility(View.GONE);
                if (rlCard51.getVisibility() == View.GONE) {
                    AnimUtil.FlipAnimatorXViewShow(rlCard52, rlCard51, 500);
                }

                rlCard51.setVisibility(View.VISIBLE);
                card5NameTvspace.setText(ImUser.REAL_NAME);
                card5Position.setText(ImUser.POSITION);
                card5EmailTv.setText(ImUser.EMAIL);
                card5TelTv.setText(ImUser.TEL);
                card5CompanyAddress.setText(ImUser.COMPANY_ADDRESS);

                card5CompanyName2.setText(ImUser.COMPANY_NAME);
            }
        }

    }

    /**
     * Builds a new popup each time the add icon is tapped, dp_150 wide and dp_100 high, with a
     * dimmed background and icons, dropped below ivContactAdd and shifted left by dp_125 so it
     * lines up with the right edge.
     */
    private void showPop() {
        mTopRightMenu = new TopRightMenu(getActivity());
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.frame1, "扫一扫"));
        menuItems.add(new MenuItem(R.mipmap.frame3, "添加好友"));
        mTopRightMenu
                .setHeight((int) getResources().getDimension(R.dimen.dp_100))
                .setWidth((int) getResources().getDimension(R.dimen.dp_150))
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Positions follow the order items were added to menuItems: SCAN, then
                        // ADD_CONTACT. Reordering that list means updating these cases.
                        switch (position) {
                            case ADD_CONTACT:
                                openActivity(AddContactActivity.class, null);
                                break;
                            case SCAN:
                                // The scanner runs in non-full-screen mode, and its result comes
                                // back to onActivityResult under REQUEST_CODE_SCAN.
                                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                ZxingConfig config = new ZxingConfig();
                                config.setFullScreenScan(false);
                                intent.putExtra("zxingConfig", config);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                                break;
                        }
                    }
                })
                .showAsDropDown(ivContactAdd, -(int) getResources().getDimension(R.dimen.dp_125), 1);

    }

    /**
     * Tapping a card panel flips to its partner, for example rl_card2_1 to rl_card2_2 and back.
     * AnimUtil is always called as current panel, panel to reveal, then 500 ms, the same order
     * onStart uses to bring face 1 back.
     */
    @OnClick({R.id.iv_contact_add, R.id.rl_card1_1, R.id.rl_card1_2, R.id.rl_card2_1, R.id.rl_card2_2, R.id.rl_card3_1,
            R.id.rl_card3_2, R.id.rl_card4_1, R.id.rl_card4_2, R.id.rl_card5_1, R.id.rl_card5_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_card1_1:
                AnimUtil.FlipAnimatorXViewShow(rlCard11, rlCard12, 500);//1到2
                break;
            case R.id.rl_card1_2:
                AnimUtil.FlipAnimatorXViewShow(rlCard12, rlCard11, 500);
                break;
            case R.id.rl_card2_1:
                AnimUtil.FlipAnimatorXViewShow(rlCard21, rlCard22, 500);//1到2
                break;
            case R.id.rl_card2_2:
                AnimUtil.FlipAnimatorXViewShow(rlCard22, rlCard21, 500);
                break;
            case R.id.rl_card3_1:
                AnimUtil.FlipAnimatorXViewShow(rlCard31, rlCard32, 500);//1到2
                break;
            case R.id.rl_card3_2:
                AnimUtil.FlipAnimatorXViewShow(rlCard32, rlCard31, 500);
                break;
            case R.id.rl_card4_1:
                AnimUtil.FlipAnimatorXViewShow(rlCard41, rlCard42, 500);//1到2
                break;
            case R.id.rl_card4_2:
                AnimUtil.FlipAnimatorXViewShow(rlCard42, rlCard41, 500);
                break;
            case R.id.rl_card5_1:
                AnimUtil.FlipAnimatorXViewShow(rlCard51, rlCard52, 500);//1到2
                break;
            case R.id.rl_card5_2:
                AnimUtil.FlipAnimatorXViewShow(rlCard52, rlCard51, 500);
                break;
            case R.id.iv_contact_add:
                showPop();
                break;
        }
    }

    /**
     * Returning true for every id, including ones not matched below, marks the long press as
     * handled, so no click is delivered after it.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.home_qrcode2:
                savePicture(homeQrcode2);
                break;
            case R.id.home_qrcode:
                savePicture(homeQrcode);
                break;
            case R.id.home_qrcode3:
                savePicture(homeQrcode3);
                break;
            case R.id.home_qrcode4:
                savePicture(homeQrcode4);
                break;
            case R.id.home_qrcode5:
                savePicture(homeQrcode5);
                break;
        }
        return true;
    }

    /**
     * Creates a new confirm dialog on each long press and stores it in rxDialogSureCancel so
     * saveImage can close it. The cast on confirm relies on the drawable being a BitmapDrawable,
     * which is what getdata's setImageBitmap leaves in the view.
     */
    private void savePicture(ImageView qrCode) {
        rxDialogSureCancel = new RxDialogSureCancel(getActivity());
        rxDialogSureCancel.setTitle("温馨提示");
        rxDialogSureCancel.setContent("保存二维码到相册");
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
                saveImage(getContext(), bitmap);
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }


    /**
     * Requests page 1 with 20 entries of the user's impression tags, keyed by ImUser.USER_ID.
     * Network errors only show their message in a toast. Status 0 fills tfImpression, status 103
     * sends the user back to login, and any other status is ignored.
     */
    private void getImpressionList() {
        OkHttpUtils.post().url("https://www.cardapp.example/api/MaiWang/UserMapList").tag(context).
                addParams("userid", ImUser.USER_ID).addParams("pageindex", "1").addParams("pagesize", "20").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // A body that JSONUtils does not accept as JSON is rejected before parsing, so the
                // JSONObject constructor below only ever sees input that passed this check.
                if (!JSONUtils.isJsonCorrect(response)) {
                    RxToast.error("数据有误");
                    return;
                }
                JSONObject jsonObject;
                String data;
                // statu starts at 1, which matches no case below, so a JSONException before getInt
                // leaves the UI as it was, even though data may already have been assigned.
                int statu = 1;
                try {
                    jsonObject = new JSONObject(response);
                    data = jsonObject.getString("data");
                    HomeFragment.this.data = JSONUtils.parseArray(data, ImpressionBean.class);
                    statu = jsonObject.getInt("statu");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                switch (statu) {
                    case 0:
                        // Colors are picked once per tag up front, one of the four background
                        // shapes chosen by nextInt(4) giving 0 to 3, so a tag keeps the same color
                        // however many times the adapter asks for its view.
                        // colorList.get(position) needs exactly one entry per item in data, which
                        // this loop provides.
                        final List<Integer> colorList = new ArrayList<>();
                        if (HomeFragment.this.data != null) {
                            final RandomColor randomColor = new RandomColor();
                            final int[] colors = new int[]{R.drawable.shape_info_home_blue, R.drawable.shape_info_home_purple, R.drawable.shape_info_home_green, R.drawable.shape_info_home_orange};
                            for (int i = 0; i < HomeFragment.this.data.size(); i++) {
                                colorList.add(colors[new Random().nextInt(4)]);
                            }

                            tfImpression.setAdapter(new TagAdapter<ImpressionBean>(HomeFragment.this.data) {
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                @Override
                                public View getView(FlowLayout parent, int position, ImpressionBean o) {
                                    // The item layout's root must be a TextView for this cast to
                                    // work. It is inflated against tfImpression without being
                                    // attached, so the layout parameters come from the flow layout
                                    // while the adapter returns the view.
                                    TextView tv = (TextView) LayoutInflater.from(context.get()).inflate(R.layout.item_info_home, tfImpression, false);
                                    if (!TextUtils.isEmpty(o.getABEL())) {
                                        tv.setVisibility(View.VISIBLE);
                                        tv.setText(o.getABEL());
                                        tv.setBackgroundResource(colorList.get(position));
                                    } else {
                                        // A tag with an empty label is still returned as a view,
                                        // but GONE means it takes no space in the flow layout.
                                        tv.setVisibility(View.GONE);
                                    }

                                    return tv;
                                }

                            });

                        }

                        break;
                    case 103:
                        // Clears the stored userId and commits it before opening the login screen,
                        // so the next start of the app does not reuse the rejected id.
                        MWApplication.Edit.putString("userId", "");
                        MWApplication.Edit.commit();
                        RxToast.error("数据有误，请重新登录");
                        openActivity(LoginActivity.class, null);
                        break;
                }
            }
        });
    }
    /**
     * Handles only results of a completed scan; other request codes and cancelled scans pass to
     * the base class and nothing else happens here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if(content.startsWith("https://www.cardapp.example")) {
                    // Splitting on the base URL plus "/" isolates the part after it: "<base>/abc"
                    // splits into "" and "abc", and tel[1] is "abc", which is passed on as the
                    // "tel" extra.
                    String[] tel = content.split("https://www.cardapp.example/");
                    try {
                        URL url = new URL(content);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // a scanned link without a path after the host carries no number
                    if (tel.length > 1) {
                        Intent intent = new Intent();
                        intent.putExtra("tel", tel[1]);
                        intent.setClass(getActivity(), ContactInformationActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }
    }

}
