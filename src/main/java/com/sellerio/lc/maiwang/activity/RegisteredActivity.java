/*
 * Drives a sign-up screen. A phone number is checked before the presenter is asked for a
 * verification code, and a successful answer arrives in getUserCode, which locks the code button
 * and starts a 60-second countdown. The submit click checks each field in turn and passes the form
 * to the presenter's userReg, with the password MD5-hashed. The presenter reports back through the
 * RegisterContract.View methods. On success, setSuccessView saves the returned user id and HXlogin
 * signs in to the chat client with the same phone number and hash, then opens MainActivity. The
 * userName and psw fields carry the submitted values from the click to that login.
 */
package com.sellerio.lc.maiwang.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.UserCode;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.contract.RegisterContract;
import com.sellerio.lc.maiwang.contract.presenter.RegisterPresenter;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.utils.GateWayMd5;
import com.sellerio.lc.maiwang.utils.RegexUtils;
import com.sellerio.lc.maiwang.utils.StatusBarUtil;
import com.sellerio.lc.maiwang.utils.ToastUtil;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class RegisteredActivity extends NewBaseActivity implements RegisterContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.re_ed_name)
    EditText reEdName;
    @BindView(R.id.re_ed_phone)
    EditText reEdPhone;
    @BindView(R.id.re_ed_ver_code)
    EditText reEdVerCode;
    @BindView(R.id.re_ed_psw)
    EditText reEdPsw;
    @BindView(R.id.re_cbDisplayPwd)
    CheckBox reCbDisplayPwd;
    @BindView(R.id.re_ed_company)
    EditText reEdCompany;
    @BindView(R.id.register_checkbox_protocol)
    CheckBox registerCheckboxProtocol;
    @BindView(R.id.register_text_protocol)
    TextView registerTextProtocol;
    @BindView(R.id.register_text_protocol_bt)
    TextView registerTextProtocolBt;
    @BindView(R.id.register_commit_bt)
    Button registerCommitBt;
    @BindView(R.id.register_text_code_bt)
    TextView registerTextCodeBt;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.re_invite_code)
    EditText reInviteCode;
    /**
     * Phone number from the last submit. HXlogin reuses it as the chat login name, so it must be
     * set before the presenter reports success.
     */
    private String userName;

    private RegisterContract.Presenter presenter; //注册Presenter
    private boolean isRegisterProtocol = false; //true为阅读用户注册协议
    /**
     * Plain password from the last submit. HXlogin hashes it again for the chat login, so it must
     * match what was registered.
     */
    String psw;
    private boolean isOverTime = false; // true为验证码过期
    private CountDownTimer countDownTimer; // the code button's countdown, stopped with the screen
    private UserCode userCode;

    @Override
    protected int initContentView() {
        return R.layout.activity_registered;
    }

    @Override
    protected void initData() {
        // The presenter takes this screen as its view and answers through setSuccessView,
        // getUserCode, failed, showError and the progress callbacks.
        presenter = new RegisterPresenter(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // If the dark status-bar text cannot be applied, this falls back to a fixed status-bar
        // colour.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        initCheckedChangeListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The swipe-back helper is created after super.onCreate. ButterKnife.bind then fills the
        // @BindView fields and hooks OnViewClick to the four clickable views.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);
    }

    private void initCheckedChangeListener() {
        reCbDisplayPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 如果选中，显示密码
                if (isChecked) {
                    reEdPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // 否则隐藏密码
                    reEdPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can reset the cursor, so it is moved back to the end of
                // the typed password.
                String tmpPwd = reEdPsw.getText().toString();
                reEdPsw.setSelection(tmpPwd.length());
            }
        });
        //用户注册协议CheckBox
        registerCheckboxProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The submit click refuses to register until this flag is true, and it follows the
                // checkbox both ways.
                isRegisterProtocol = isChecked;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.register_commit_bt,R.id.register_text_code_bt, R.id.register_text_protocol_bt})
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.register_text_code_bt: //验证码TextView
                String phone = reEdPhone.getText().toString();
                // The code request is sent only for a number that passes
                // RegexUtils.isMobileSimple. Otherwise a toast is shown and nothing is sent.
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtil.showToast("请正确输入手机号！");
                    return;
                }
                // An exception while sending the request becomes a toast and the button is left
                // unchanged, because the countdown starts only from getUserCode.
                try {
                    presenter.userCode(activity.get(), phone, "1");  //发送验证码
                } catch (Exception e) {
                    showToast("上传失败，请重新填写手机号");
                    showToastException(e);
                }

                break;
            case R.id.register_commit_bt://完成注册
                // Fields are checked in screen order, and the first failure shows its toast and
                // returns. For example, an empty name is reported even when the phone number is
                // also wrong.
                String name = reEdName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空");
                    return;
                }
                userName = reEdPhone.getText().toString();
                if (!RegexUtils.isMobileSimple(userName)) {
                    showToast("请正确输入手机号");
                    return;
                }
                String code = reEdVerCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                psw = reEdPsw.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    showToast("密码不能为空");
                    return;
                }
                // Beyond being non-empty, the password must also satisfy RegexUtils.isPassword.
                if (!RegexUtils.isPassword(psw)) {
                    showToast("请输入6-20位英文或数字密码");
                    return;
                }
                String company = reEdCompany.getText().toString().trim();
                if (TextUtils.isEmpty(company)) {
                    showToast("请输入公司名");
                    return;
                }
                if (!isRegisterProtocol) {
                    showToast("请先阅读用户注册协议");
                    return;
                }
                // The invite code is optional and goes to the presenter as an empty string when
                // left blank.
                String inviteCode = reInviteCode.getText().toString().trim();
                if (inviteCode.isEmpty()){
                    inviteCode = "";
                }
                // The nickname is stored globally before the request because HXlogin later trims
                // it and sends it as the push display name.
                MWApplication.currentUserNick = name;
                // Only the MD5 hash of the password is sent. The answer comes back through
                // setSuccessView or failed.
                presenter.userReg(activity.get(),
                        userName, GateWayMd5.toMD5(psw), name,
                        code, company, inviteCode); //提交注册
                break;
            case R.id.register_text_protocol_bt: //显示注册协议按钮
                openActivity(SecurityAgreementActivity.class,null);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Counts down 60 seconds in 1-second steps on the code button. For example, with 42,800 ms
     * left, 42800 / 1000 gives the label "42 S". When it ends, the button is re-enabled so a new
     * code can be requested.
     */
    private void setTimer() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                registerTextCodeBt.setText(millisUntilFinished / 1000 + " S");//设置倒计时时间
            }

            @Override
            public void onFinish() {
                registerTextCodeBt.setText("获取验证码");
                registerTextCodeBt.setEnabled(true);
                isOverTime = true;
            }
        }.start();
    }

    @Override
    protected void onDestroyMethod() {
        // Cancelling stops the ticks from writing to the code button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // 注册成功

    @Override
    public void setSuccessView(Object data) {
        showSucessProgressDialog("注册成功");
        // The success data is cast to UserData, and its data value is saved as userId with a
        // synchronous commit before the chat login starts.
        UserData userData = (UserData) data;
        MWApplication.Edit.putString("userId", userData.getData());
        MWApplication.Edit.commit();
        showProgressDialog("登录中");
        HXlogin();
    }

    private void HXlogin(){
        // Without a network the chat login is skipped: the dialog is closed and a toast shown,
        // although the registration itself has already succeeded.
        if (!EaseCommonUtils.isNetWorkConnected(this)) { //网络不可用，不登录
            dismissProgressDialog();
            showToast("网络不可用");
            return;
        }
        // close the DB before login
        MWDBManager.getInstance().closeDB();

        final long start = System.currentTimeMillis();
        // call login method
        EMClient.getInstance().login(userName, GateWayMd5.toMD5(psw), new EMCallBack() {

            @Override
            public void onSuccess() {
                // Groups and conversations are loaded before the main screen opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // update current user's display name for push
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        MWApplication.currentUserNick.trim());
                // A failed nickname update is only logged, and the main screen still opens.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }

                openActivity(MainActivity.class,null);
                RegisteredActivity.this.finish();
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d("BaseActivity", "login: onError: " + code);
                // The login callback may arrive off the main thread, so dialog and toast work is
                // posted to it. The user stays on this screen and can submit again.
                runOnUiThread(new Runnable() {
                    public void run() {
                        dismissProgressDialog();
                        showToast(getString(R.string.Login_failed) + message);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("BaseActivity", "login: onProgress");
            }
        });
    }

    /**
     * @param userCode 发送验证码回调
     */
    @Override
    public void getUserCode(UserCode userCode) {
        // A non-null answer locks the code button and starts the countdown. Null shows an error
        // and leaves the button usable.
        if (userCode != null) {
            this.userCode = userCode;
            showSucessProgressDialog("获取验证码成功");
            registerTextCodeBt.setEnabled(false);
            isOverTime = false;
            setTimer();
        } else {
            showErrorProgressDialog("验证码获取失败！");
        }
    }

    @Override
    public void onShowProgress() {
        showProgressDialog();
    }

    @Override
    public void onHideProgress() {
        dismissProgressDialog();
    }

    /**
     * Presenter failures appear as error dialogs, while exceptions passed to showError appear as
     * toasts.
     */
    @Override
    public void failed(String message) {
        showErrorProgressDialog(message);
    }

    @Override
    public void showError(Throwable e) {
        toastException(e);
    }
}
