/*
 * Drives a password-reset screen: the user enters a phone number, requests a verification code,
 * then submits that code with a new password. Clicks arrive at OnViewClick, which validates the
 * inputs before calling codeFindPassword (a GET) or findpassword (a POST). Both requests share the
 * isClick flag, so only one can be in flight at a time. A successful code request stores the
 * parsed UserCode, disables the code button and starts a 60-second countdown that re-enables it,
 * and a successful reset closes the activity.
 */
package com.sellerio.lc.maiwang.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.UserCode;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.utils.GateWayMd5;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.RegexUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

public class ForgetPasswordActivity extends NewBaseActivity {
    @BindView(R.id.forget_ed_phone_num)
    EditText forgetEdPhoneNum;
    @BindView(R.id.forget_ed_ver_code)
    EditText forgetEdVerCode;
    @BindView(R.id.forget_ed_psw)
    EditText forgetEdPsw;
    @BindView(R.id.forget_cbDisplayPwd)
    CheckBox forgetCbDisplayPwd;
    @BindView(R.id.forget_commit_bt)
    Button forgetCommitBt;
    @BindView(R.id.forget_text_code_bt)
    TextView forgetTextCodeBt;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    /**
     * Set just before a request is sent and cleared in both of its callbacks; while it is true,
     * both request methods return at once, so a pending code request also blocks a reset submit
     * and the other way round.
     */
    private boolean isClick = false;
    /**
     * Last successful code response, stored by getUserCode and cleared again in setSuccessView.
     */
    private UserCode userCode;
    /**
     * Set false when a countdown starts in getUserCode and true when it ends in onFinish.
     */
    private boolean isOverTime = false;//是否超时
    /**
     * Phone number taken from the submit branch, trimmed, and then passed to findpassword.
     */
    private String username;

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {
        tvTittle.setText("忘记密码");
        // Swaps the password field between plain and masked display, then calls setSelection so
        // the cursor stays at the end of the text after the display changes.
        forgetCbDisplayPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    forgetEdPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    forgetEdPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String text = forgetEdPsw.getText().toString();
                forgetEdPsw.setSelection(text.length());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // Fills the @BindView fields and wires the @OnClick handler through
        // ForgetPasswordActivity_ViewBinding; those views are null until this call has run.
        ButterKnife.bind(this);
    }

    // 倒计时
    private void setTimer() {
        // Runs for 60 s and ticks every second. The label shows whole seconds through integer
        // division, for example 59,400 ms left gives "59 S".
        CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                forgetTextCodeBt.setText(millisUntilFinished / 1000 + " S");
            }

            @Override
            public void onFinish() {
                // Re-enables the button that getUserCode disabled and restores its original label.
                forgetTextCodeBt.setEnabled(true);
                isOverTime = true;
                forgetTextCodeBt.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.forget_commit_bt, R.id.forget_text_code_bt,R.id.iv_back})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.forget_text_code_bt:
                // Unlike the submit branch, this phone text is not trimmed before it is checked.
                String phone = forgetEdPhoneNum.getText().toString();
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtil.showToast("请正确输入手机号！");
                    return;
                }
                // Only exceptions thrown while the request is being built or sent land here;
                // network failures arrive later in the callback's onError.
                try {
                    codeFindPassword(phone);
                } catch (Exception e) {
                    showToast("上传失败，请重新填写手机号");
                    showToastException(e);
                }
                break;
            case R.id.forget_commit_bt:
                // Checks run in this order: phone format, password not empty, password format,
                // code not empty. The first failing check shows its message and stops the click.
                username = forgetEdPhoneNum.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(username)) {
                    showToast("请正确输入手机号！");
                    return;
                }
                String password = forgetEdPsw.getText().toString().trim();
                if (ToastUtil.isEmpty(password, "密码不能为空！")) return;
                if (!RegexUtils.isPassword(password)) {
                    showToast("请输入6-20位英文或数字密码");
                    return;
                }
                String verCode = forgetEdVerCode.getText().toString().trim();
                if (ToastUtil.isEmpty(verCode, "验证码不能为空！")) return;
                findpassword(username, password, verCode);
                break;
        }
    }

    /**
     * Sends the phone number, the code and the password passed through GateWayMd5.toMD5; the plain
     * password is not put in the request. A statu of 0 finishes the screen, and any other value
     * shows the server's msg.
     */
    private void findpassword(String username, String password, String verCode) {
        if (isClick) {
            return;
        } else {
            isClick = true;
        }
        showProgressDialog();
        OkHttpUtils
                .post()
                .url("https://api.service.example/api/MaiWang/Retrievepassword")
                .tag(activity)
                .addParams("pnumber", username)
                .addParams("vcode", verCode)
                .addParams("newpsd", GateWayMd5.toMD5(password))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Clearing the flag first in both callbacks lets the user retry after an
                        // error or a rejected response.
                        isClick = false;
                        showToastException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        isClick = false;
                        if (JSONUtils.isJsonCorrect(response)) {
                            UserData userData = JSONUtils.parseObject(response, UserData.class);
                            if (userData.getStatu() == 0) {
                                setSuccessView();
                            } else {
                                showWarnProgressDialog(userData.getMsg());
                            }
                        } else {
                            showWarnProgressDialog("数据有误");
                        }
                    }
                });
    }

    /**
     * Drops the stored code response, closes the progress dialog that findpassword opened, and
     * leaves the screen.
     */
    private void setSuccessView() {
        if (userCode != null) {
            userCode = null;
        }
        dismissProgressDialog();
        finish();
    }

    // 获取验证码
    private void codeFindPassword(String username) {
        if (isClick) {
            return;
        } else {
            isClick = true;
        }
        showProgressDialog();
        // Sends pnumber and a fixed type of "2" as query parameters; the JSON reply is parsed into
        // UserCode.
        OkHttpUtils
                .get()
                .url("https://api.service.example/api/MaiWang/GetAuthCode")
                .tag(activity)
                .addParams("pnumber", username)
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isClick = false;
                        showToastException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        isClick = false;
                        if (JSONUtils.isJsonCorrect(response)) {
                            // This local variable shadows the field; the field is only assigned
                            // later, inside getUserCode.
                            UserCode userCode = JSONUtils.parseObject(response, UserCode.class);
                            if (userCode.getStatu() == 0) {
                                // An exception raised while applying the code result, such as
                                // during the view or timer setup, is shown as a toast rather than
                                // propagated.
                                try {
                                    getUserCode(userCode);
                                } catch (Exception e) {
                                    showToast("解析异常，请重新获取验证码");
                                    showToastException(e);
                                }
                            } else {
                                showWarnProgressDialog(userCode.getMsg());
                            }
                        } else {
                            showWarnProgressDialog("数据有误");
                        }
                    }
                });
    }

    /**
     * For a non-null result, stores it, shows a success dialog, resets the timeout flag and
     * disables the code button until the countdown's onFinish runs. A null result only shows an
     * error dialog.
     */
    public void getUserCode(UserCode userCode) {
        if (userCode != null) {
            this.userCode = userCode;
            showSucessProgressDialog("验证码获取成功");
            isOverTime = false;
            forgetTextCodeBt.setEnabled(false);
            setTimer();
        } else {
            showErrorProgressDialog("验证码获取失败！");
        }
    }
}
