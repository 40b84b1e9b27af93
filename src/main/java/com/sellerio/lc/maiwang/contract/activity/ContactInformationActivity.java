/*
 * Shows one contact's profile screen, looked up by the phone number passed in the launching
 * intent, and lets the user message, befriend, delete or leave impression tags on that person. The
 * intent's tel is posted to the server, and the reply fills one of five business card layouts, the
 * header and the personal information rows. That reply also supplies the profile's server id in
 * gzuserid, which the impression and delete requests both need. Friend status comes from the local
 * contact database and decides which buttons the reply handler shows. Deleting first notifies the
 * server, then removes the contact from the chat service and the local database on a worker
 * thread.
 */
package com.sellerio.lc.maiwang.contract.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.lzyzsd.randomcolor.RandomColor;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseFriend;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.ImpressionBean;
import com.sellerio.lc.maiwang.bean.SearchUserBean;
import com.sellerio.lc.maiwang.bean.UserCode;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.chat.NewChatActivity;
import com.sellerio.lc.maiwang.db.InviteMessgeDao;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.utils.ChangeTextViewSpace;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录详情页面
 */
public class ContactInformationActivity extends NewBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zy)
    TextView tvZy;
    @BindView(R.id.tv_zw)
    TextView tvZw;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.btn_delete_contact)
    Button btnDeleteContact;
    @BindView(R.id.rl_mpys1)
    RelativeLayout rlMpys1;
    @BindView(R.id.rl_mpys2)
    RelativeLayout rlMpys2;
    @BindView(R.id.rl_mpys3)
    RelativeLayout rlMpys3;
    @BindView(R.id.rl_mpys4)
    RelativeLayout rlMpys4;
    @BindView(R.id.rl_mpys5)
    RelativeLayout rlMpys5;
    @BindView(R.id.card1_home_company_name)
    TextView card1HomeCompanyName;
    @BindView(R.id.card2_name_tvspace)
    TextView card2NameTvspace;
    @BindView(R.id.home_company_name2)
    TextView homeCompanyName2;
    @BindView(R.id.card3_name_tvspace)
    TextView card3NameTvspace;
    @BindView(R.id.card3_head_icon)
    ImageView card3HeadIcon;
    @BindView(R.id.card1_head_icon)
    ImageView card1HeadIcon;
    @BindView(R.id.card1_name_tvspace)
    TextView card1NameTvspace;
    @BindView(R.id.card1_position)
    TextView card1Position;
    @BindView(R.id.card1_tel_tv)
    TextView card1TelTv;
    @BindView(R.id.card1_email_tv)
    TextView card1EmailTv;
    @BindView(R.id.card1_company_address)
    TextView card1CompanyAddress;
    @BindView(R.id.card2_position)
    TextView card2Position;
    @BindView(R.id.card2_tel_tv)
    TextView card2TelTv;
    @BindView(R.id.card2_email_tv)
    TextView card2EmailTv;
    @BindView(R.id.card2_company_address)
    TextView card2CompanyAddress;
    @BindView(R.id.card3_company_address)
    TextView card3CompanyAddress;
    @BindView(R.id.card3_position)
    TextView card3Position;
    @BindView(R.id.card3_tel_tv)
    TextView card3TelTv;
    @BindView(R.id.card3_email_tv)
    TextView card3EmailTv;
    @BindView(R.id.card4_email_tv)
    TextView card4EmailTv;
    @BindView(R.id.card4_company_address)
    TextView card4CompanyAddress;
    @BindView(R.id.card4_position)
    TextView card4Position;
    @BindView(R.id.card4_tel_tv)
    TextView card4TelTv;
    @BindView(R.id.card4_company_name)
    TextView card4CompanyName;
    @BindView(R.id.card4_name_tvspace)
    ChangeTextViewSpace card4NameTvspace;
    @BindView(R.id.card5_email_tv)
    TextView card5EmailTv;
    @BindView(R.id.card5_company_address)
    TextView card5CompanyAddress;
    @BindView(R.id.card5_position)
    TextView card5Position;
    @BindView(R.id.card5_tel_tv)
    TextView card5TelTv;
    @BindView(R.id.card5_name_tvspace)
    ChangeTextViewSpace card5NameTvspace;
    @BindView(R.id.ll_zw)
    LinearLayout llZw;
    @BindView(R.id.ll_zy)
    LinearLayout llZy;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.ll_personal_information)
    LinearLayout llPersonalInformation;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tf_impression)
    TagFlowLayout tfImpression;
    @BindView(R.id.ll_impression)
    LinearLayout llImpression;
    @BindView(R.id.ll_upload_impression)
    LinearLayout llUploadImpression;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.et_impression)
    EditText etImpression;
    @BindView(R.id.btn_impression)
    Button btnImpression;

    /**
     * True once initData finds this phone number among local contacts of type "0"; it chooses
     * between chat and friend request on the send button and shows the delete button.
     */
    private boolean ISFRIEND = false;
    RxDialogSureCancel rxDialogSureCancel;

    private String userTel;
    /**
     * Server id of the profile shown, copied from the lookup reply. It stays empty until a reply
     * with status 0 arrives, so impression and delete requests sent earlier carry an empty id.
     */
    private String gzuserid = "";
    /**
     * Read from the intent extra "type", defaulting to 1; value 1 hides the send button when the
     * profile loads.
     */
    private int type;
    /**
     * Last impression list parsed from the server; the tag adapter reads labels from it by
     * position.
     */
    private List<ImpressionBean> data;


    @Override
    protected int initContentView() {
        return R.layout.activity_contact_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();

        // Fills every @BindView field from this activity's views and wires the @OnClick handler;
        // those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The status bar is styled only when the inherited immersion bar exists, giving a white
        // bar with dark icons and dark font.
        if (mImmersionBar != null) {
            mImmersionBar
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true,0.2f)
                    .navigationBarDarkIcon(true,0.2f)
                    .init();
        }

    }

    @Override
    protected void initData() {
        // The phone number is the key used for the server lookup, the local friend check, chat
        // requests and deletion.
        userTel = getIntent().getStringExtra("tel");
        type = getIntent().getIntExtra("type", 1);
        // The profile request is asynchronous; its reply handler reads ISFRIEND, which the loop
        // below sets.
        getContactInfo(userTel);
        List<EaseFriend> contactList = MWDBManager.getInstance().getContactList();

        //判断是否在好友列表中
        for (EaseFriend friend : contactList) {
            // Only entries of type "0" whose account equals the phone number count as friends, and
            // a match never sets the flag back to false.
            if (friend.getType().equals("0")) {
                if (friend.getAccount().equals(userTel)) {
                    ISFRIEND = true;
                }
            }

        }
        // Both hooks warn only when the trimmed text is exactly 10 characters long, for example
        // after typing the tenth non-blank character; input is not blocked, so longer text can
        // still be entered and submitted.
        etImpression.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the edit is applied, so it reports the length the text had before
                // this keystroke.
                if (etImpression.getText().toString().trim().length() == 10) {
                    RxToast.warning("已达最大字数");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etImpression.getText().toString().trim().length() == 10) {
                    RxToast.warning("已达最大字数");
                }
            }
        });
    }

    /**
     * 获取个人名片
     *
     * @param tel
     */
    private void getContactInfo(String tel) {
        // The request is tagged with the context, so it can be found by that tag through the HTTP
        // client.
        OkHttpUtils.post()
                .tag(context)
                .url("https://www.contacts-app.example/api/MaiWang/SelectUser")
                .addParams("tel", tel)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Replies that are not valid JSON stop here with an error toast, leaving
                        // every card hidden and the buttons unchanged.
                        if (!JSONUtils.isJsonCorrect(s)) {
                            showToast("数据有误");
                            return;
                        }
                        SearchUserBean bean = JSONUtils.parseObject(s, SearchUserBean.class);
                        // Everything inside this block runs only for status 0; for any other
                        // status no card is filled and the impression list is not requested.
                        if (bean.getStatu() == 0) {
                            if (type == 1) {
                                // This hide is superseded by the friend-state block below, which
                                // runs for every reply and makes the send button visible again
                                // unless the profile is the user's own.
                                btnSendMsg.setVisibility(View.GONE);
                            }
                            SearchUserBean.UserBean userifo = bean.getUserifo();
                            gzuserid = userifo.getF_ID();
                            // F_MPYS picks the card layout. The checks are separate ifs on a
                            // single value, so at most one card is shown; a value outside "1" to
                            // "5" and not empty shows no card.
                            if (userifo.getF_MPYS().equals("1")) {
                                rlMpys1.setVisibility(View.VISIBLE);
                                card1HomeCompanyName.setText(userifo.getF_GSMC());
                                card1TelTv.setText(userifo.getF_PHONE());
                                card1EmailTv.setText(userifo.getF_EMAIL());
                                card1CompanyAddress.setText(userifo.getF_GSDZ());
                                card1NameTvspace.setText(userifo.getF_REALNAME());
                                card1Position.setText(userifo.getF_ZW());
                                // The avatar URL is the server base joined with the relative
                                // F_HEADICON path, cropped to a circle, with a default header
                                // image shown if loading fails.
                                Glide.with(context)
                                        .load("https://www.contacts-app.example/" + userifo.getF_HEADICON())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .error(R.mipmap.date_header)
                                        .into(card1HeadIcon);
                            }
                            // Card 2 fills text only; it has no avatar view.
                            if (userifo.getF_MPYS().equals("2")) {
                                rlMpys2.setVisibility(View.VISIBLE);
                                homeCompanyName2.setText(userifo.getF_GSMC());
                                card2TelTv.setText(userifo.getF_PHONE());
                                card2EmailTv.setText(userifo.getF_EMAIL());
                                card2CompanyAddress.setText(userifo.getF_GSDZ());
                                card2NameTvspace.setText(userifo.getF_REALNAME());
                                card2Position.setText(userifo.getF_ZW());
                            }
                            if (userifo.getF_MPYS().equals("3")) {
                                rlMpys3.setVisibility(View.VISIBLE);
                                card3TelTv.setText(userifo.getF_PHONE());
                                card3EmailTv.setText(userifo.getF_EMAIL());
                                card3CompanyAddress.setText(userifo.getF_GSDZ());
                                card3NameTvspace.setText(userifo.getF_REALNAME());
                                card3Position.setText(userifo.getF_ZW());
                                Glide.with(context)
                                        .load("https://www.contacts-app.example/" + userifo.getF_HEADICON())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .error(R.mipmap.date_header)
                                        .into(card3HeadIcon);
                            }
                            // An empty F_MPYS falls back to card 4, so a profile without a chosen
                            // style still shows a card.
                            if (userifo.getF_MPYS().equals("4") || userifo.getF_MPYS().isEmpty()) {
                                rlMpys4.setVisibility(View.VISIBLE);
                                card4NameTvspace.setText(userifo.getF_REALNAME());
                                card4Position.setText(userifo.getF_ZW());
                                card4CompanyName.setText(userifo.getF_GSMC());
                                card4TelTv.setText(userifo.getF_PHONE());
                                card4EmailTv.setText(userifo.getF_EMAIL());
                                card4CompanyAddress.setText(userifo.getF_GSDZ());
                            }
                            if (userifo.getF_MPYS().equals("5")) {
                                rlMpys5.setVisibility(View.VISIBLE);
                                card5NameTvspace.setText(userifo.getF_REALNAME());
                                card5Position.setText(userifo.getF_ZW());
                                card5TelTv.setText(userifo.getF_PHONE());
                                card5EmailTv.setText(userifo.getF_EMAIL());
                                card5CompanyAddress.setText(userifo.getF_GSDZ());
                            }
                            // The real name fills both the page title and the header name.
                            tvTittle.setText(userifo.getF_REALNAME());
                            tvName.setText(userifo.getF_REALNAME());
                            // The profession line under the name is hidden when empty instead of
                            // showing a blank row.
                            if (userifo.getF_ZY().isEmpty()) {
                                tvProfessional.setVisibility(View.GONE);
                            } else {
                                tvProfessional.setVisibility(View.VISIBLE);
                                tvProfessional.setText(userifo.getF_ZY());
                            }
                            Glide.with(context)
                                    .load("https://www.contacts-app.example/" + userifo.getF_HEADICON())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .error(R.mipmap.date_header)
                                    .into(ivHead);
                            tvZy.setText(userifo.getF_ZY());
                            tvZw.setText(userifo.getF_ZW());
                            tvHobby.setText(userifo.getF_XQAH());
                            // The whole personal information block is hidden only when profession,
                            // position and hobby are all empty; the three checks below each hide
                            // their own row, so for example only a hobby leaves just the hobby row
                            // visible.
                            if (userifo.getF_ZY().isEmpty() && userifo.getF_ZW().isEmpty() && userifo.getF_XQAH().isEmpty()) {
                                llPersonalInformation.setVisibility(View.GONE);
                            }
                            if (userifo.getF_XQAH().isEmpty()) {
                                llHobby.setVisibility(View.GONE);
                            }
                            if (userifo.getF_ZY().isEmpty()) {
                                llZy.setVisibility(View.GONE);
                            }
                            if (userifo.getF_ZW().isEmpty()) {
                                llZw.setVisibility(View.GONE);
                            }
                            //获取印象列表
                            getImpressionList();
                        }
                        // Runs for every valid JSON reply: friends get the send button as is,
                        // everyone else sees the add-friend label on it.
                        if (ISFRIEND) {
                            btnSendMsg.setVisibility(View.VISIBLE);
                        } else {
                            btnSendMsg.setText("加为好友");
                            btnSendMsg.setVisibility(View.VISIBLE);
                        }
                        if (ISFRIEND) {
                            btnDeleteContact.setVisibility(View.VISIBLE);
                        } else {
                            btnDeleteContact.setVisibility(View.GONE);
                        }
                        // Viewing one's own profile hides messaging, deletion and impression
                        // entry. This check runs last, so it overrides the visibility chosen
                        // above.
                        if (gzuserid.equals(ImUser.USER_ID)) {
                            btnDeleteContact.setVisibility(View.GONE);
                            btnSendMsg.setVisibility(View.GONE);
                            llUploadImpression.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.btn_send_msg, R.id.btn_delete_contact, R.id.btn_impression})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //发送消息
            case R.id.btn_send_msg:

                // Non-friends get a friend request through the chat service; friends are taken
                // straight to the chat screen.
                if (!ISFRIEND) {
                    // The request runs on a worker thread, and the result is posted back with
                    // runOnUiThread because Toasts and dialogs must be touched on the UI thread.
                    new Thread(new Runnable() {
                        public void run() {
                            try {

                                // The request message is the current user's real name followed by
                                // a fixed request text.
                                String msgContent = ImUser.REAL_NAME + "请求添加你为好友";
                                EMClient.getInstance().contactManager().addContact(userTel, msgContent);
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        dismissProgressDialog();
                                        String s = getResources().getString(R.string.send_successful);
                                        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
                                    }
                                });
                            } catch (final Exception e) {
                                // On failure the toast joins a failure message from resources with
                                // the exception message.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgressDialog();
                                        String addFailed = getResources().getString(R.string.Request_add_buddy_failure);
                                        Toast.makeText(getApplicationContext(), addFailed + e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    }).start();
                } else {
                    // The chat screen gets the phone number both as a one-element username list
                    // and as userId, with type and position set to 0; this page then finishes, so
                    // back returns to the screen before it.
                    List<String> userNames = new ArrayList<>();
                    userNames.add(userTel);
                    Intent intent = new Intent(context, NewChatActivity.class);
                    intent.putStringArrayListExtra("usernameList", (ArrayList<String>) userNames);
                    intent.putExtra("type", 0);
                    intent.putExtra("userId", userTel);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    finish();
                }
                break;
            //删除好友
            case R.id.btn_delete_contact:
                // A new confirmation dialog is built on each tap; only Confirm starts deletion,
                // through the server notification.
                rxDialogSureCancel = new RxDialogSureCancel(context);
                rxDialogSureCancel.setTitle("温馨提示");
                rxDialogSureCancel.setContent("是否确定删除该好友");
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Deletion starts with the server call; local and chat-service removal
                            // happen only after the server replies with status 0.
                            notificationServer(gzuserid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.cancel();
                    }
                });
                rxDialogSureCancel.show();
                break;
            case R.id.btn_impression://提交个人印象
                // Whitespace-only input counts as empty, so nothing is sent and a warning is shown
                // instead.
                if (etImpression.getText().toString().trim().isEmpty()) {
                    RxToast.warning("内容不能为空");
                    break;
                }
                addImpression();

                break;
            default:
                break;
        }
    }

    /**
     * 提交个人印象
     */
    private void addImpression() {
        // Posts the trimmed text as a tag on the profile: userid is the profile's owner from the
        // lookup and fuserid is the current user.
        OkHttpUtils.post()
                .url("https://www.contacts-app.example/api/MaiWang/AddUserMap")
                .addParams("userid", gzuserid)
                .addParams("fuserid", ImUser.USER_ID)
                .addParams("des", etImpression.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        RxToast.error("提交失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (!JSONUtils.isJsonCorrect(s)) {
                            showErrorProgressDialog("数据有误");
                            return;
                        }
                        UserData userdata = JSONUtils.parseObject(s, UserData.class);
                        // On status 0 the input is cleared and the list is fetched again so the
                        // new tag appears; other statuses give no feedback.
                        if (userdata.getStatu() == 0) {
                            RxToast.success("提交印象成功");
                            etImpression.setText("");
                            getImpressionList();
                        }
                    }
                });
    }

    /**
     * 获取印象列表
     */
    private void getImpressionList() {
        // Only the first page of up to 20 impressions is fetched; anything beyond that is never
        // loaded.
        OkHttpUtils.post()
                .url("https://www.contacts-app.example/api/MaiWang/UserMapList")
                .addParams("userid", gzuserid)
                .addParams("pageindex", "1")
                .addParams("pagesize", "20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (!JSONUtils.isJsonCorrect(s)) {
                            showErrorProgressDialog("数据有误");
                            return;
                        }
                        // Defaults to 1 so that a reply whose "data" or "statu" key cannot be read
                        // matches no case and leaves the tags unchanged.
                        int statu = 1;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The "data" key is read before "statu"; if it is missing the
                            // JSONException skips the status read, and statu stays 1.
                            String dataStr = jsonObject.getString("data");
                            data = JSONUtils.parseArray(dataStr, ImpressionBean.class);
                            statu = jsonObject.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                if (data != null) {
                                    //每个标签一种随机颜色
                                    int[] color = new RandomColor().randomColor(data.size());
                                    tfImpression.setAdapter(new TagAdapter<ImpressionBean>(data) {
                                        @RequiresApi(api = 21)
                                        @Override
                                        public View getView(FlowLayout parent, int position, ImpressionBean beans) {
                                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_info_tag, tfImpression, false);
                                            // Tags with an empty label are kept in the adapter but
                                            // hidden, so the colors of the other tags stay at
                                            // their original positions.
                                            if (!TextUtils.isEmpty(beans.getABEL())) {
                                                tv.setVisibility(View.VISIBLE);
                                                tv.setText(beans.getABEL());
                                                tv.setTextColor(color[position]);
                                            } else {
                                                tv.setVisibility(View.GONE);
                                            }
                                            return tv;
                                        }
                                    });
                                }
                                break;
                            // Status 103 clears the stored userId, commits it synchronously, opens
                            // the login screen and closes this page.
                            case 103:
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                finish();
                                break;
                        }
                    }
                });
    }

    /**
     * Reports the removal to the server, sending userid as the current user, gzuserid as the
     * profile's id and type "1"; the local deletion is done only when the reply has status 0.
     */
    private void notificationServer(String gzUserId) {
        OkHttpUtils.post()
                .tag(context)
                .url("https://www.contacts-app.example/api/MaiWang/RecordFried")
                .addParams("userid", ImUser.USER_ID)//个人id
                .addParams("gzuserid", gzUserId)//关注对象id
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // An invalid JSON reply is handled as a session problem: the user is sent
                        // to login and this page closes, skipping any local deletion.
                        if (!JSONUtils.isJsonCorrect(s)) {
                            showErrorProgressDialog("数据有误");
                            showToast("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            finish();
                            return;
                        }
                        UserCode userCode = JSONUtils.parseObject(s, UserCode.class);
                        switch (userCode.getStatu()) {
                            case 0:
                                // Pending invitation messages from this number are deleted before
                                // the contact itself, then the page closes while deleteContact's
                                // worker thread carries on.
                                new InviteMessgeDao(context).deleteMessage(userTel);
                                deleteContact(userTel);
                                finish();
                                break;
                            // Status 401 and 103 only show a toast, so the contact stays in place
                            // and the page stays open.
                            case 401:
                                ToastUtil.showToast("网络连接错误");
                                break;
                            case 103:
                                ToastUtil.showToast("用户不存在");
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * delete contact
     */
    public void deleteContact(final String tobeDeleteUser) {
        String deleting = getResources().getString(R.string.deleting);
        final String deleteFailed = getResources().getString(R.string.Delete_failed);
        // The progress dialog cannot be dismissed by touching outside it, so it stays up until the
        // worker thread reports back.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(deleting);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The chat-service deletion comes first; if it throws, the local database
                    // steps are skipped and the failure text plus the exception message is shown.
                    EMClient.getInstance().contactManager().deleteContact(tobeDeleteUser);
                    // remove user from memory and database
                    MWDBManager.getInstance().deleteContact(userTel);
                    MWDBManager.getInstance().getContactList().remove(tobeDeleteUser);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(ContactInformationActivity.this, deleteFailed + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });

                }

            }
        }).start();

    }
}
