/*
 * Logs a user in with phone and password and remembers the accounts used before. initData reads
 * the account list saved as JSON under "accounts" and pre-fills the first entry. The commit button
 * checks the input and stores it in phone and psw; login() posts the phone and the MD5 of the
 * password. On statu 0 it stores the user id, saves the account at the top of the list, then signs
 * in to the chat service with the same phone and MD5 password. Only that second sign-in opens
 * MainActivity and finishes this screen.
 */
package com.sellerio.lc.maiwang.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.adapter.AcountAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.bean.UserDataBean;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.mark.CallBackClick;
import com.sellerio.lc.maiwang.utils.GateWayMd5;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.RegexUtils;
import com.sellerio.lc.maiwang.utils.StatusBarUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;
import okhttp3.Call;

/**
 * Log in with phone and password; the accounts used before are offered in a list.
 */
public class LoginActivity extends NewBaseActivity {
    EditText loginEdPhoneNum;
    EditText loginEdPsw;
    CheckBox loginCbDisplayPassword;
    TextView registered;
    Button loginCommitBt;
    LinearLayout llLogin;
    TextView loginTextForgetPwdBtn;
    ImageView muti;
    CheckBox remember;
    /**
     * Most recent account first, so index 0 is the one pre-filled. Every change is written back as
     * JSON under "accounts" at once, by saveAccount or by a delete in the popup. The list starts
     * empty, so the isEmpty checks hold when nothing is saved or the saved JSON is invalid.
     */
    private List<UserDataBean> accounts = new ArrayList<>();
    private ListPopupWindow accountPopup;
    /**
     * Set from the trimmed fields when the commit button is pressed. The async callbacks
     * (saveAccount, HXlogin) read them later, so they always hold the last submitted attempt.
     */
    private String phone;
    private String psw;

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // When the dark status-bar theme is not applied (false), the code falls back to a
        // semi-transparent black bar colour.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        loginCbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching the input type shows or hides the password. The next line moves the
                // cursor back to the end of the text.
                loginEdPsw.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                loginEdPsw.setSelection(loginEdPsw.getText().length());
            }
        });
    }

    @Override
    protected void initData() {
        String saved = MWApplication.SP.getString("accounts", "");
        // Empty or malformed saved text leaves the list empty, which hides the account arrow and
        // skips the pre-fill.
        if (JSONUtils.isJsonCorrect(saved)) {
            accounts = JSONUtils.parseArray(saved, UserDataBean.class);
        }
        muti.setVisibility(accounts.isEmpty() ? View.GONE : View.VISIBLE);
        if (!accounts.isEmpty()) {
            fill(accounts.get(0));
        }
    }

    /**
     * A null password marks an account saved without "remember". The password field is then
     * emptied and the remember box unchecked.
     */
    private void fill(UserDataBean account) {
        loginEdPhoneNum.setText(account.getAcount());
        loginEdPsw.setText(account.getPassword() == null ? "" : account.getPassword());
        remember.setChecked(account.getPassword() != null);
    }

    /** Keeps the account at the top of the list, with its password only when remembered. */
    private void saveAccount() {
        // Walks backwards so removals do not shift entries still to be checked, dropping every
        // entry with this phone. Example: saved [a, b, a] and phone a removes index 2, then index
        // 0, leaving [b]. The new entry is then inserted first, giving [a, b].
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (accounts.get(i).getAcount().equals(phone)) {
                accounts.remove(i);
            }
        }
        UserDataBean account = new UserDataBean();
        account.setAcount(phone);
        // The password is stored only when the remember box is checked; otherwise null is saved.
        account.setPassword(remember.isChecked() ? psw : null);
        accounts.add(0, account);
        MWApplication.Edit.putString("accounts", JSON.toJSONString(accounts)).commit();
    }

    private void showAccounts() {
        if (accounts.isEmpty()) {
            return;
        }
        accountPopup = new ListPopupWindow(this);
        accountPopup.setAnchorView(loginEdPhoneNum);
        accountPopup.setAdapter(new AcountAdapter(this, R.layout.item_acount, accounts, new CallBackClick() {
            @Override
            public void onClick(View view) {
                // The clicked view's tag carries the row's position in accounts.
                int position = (int) view.getTag();
                if (view.getId() == R.id.image_delete) {
                    // A delete is persisted right away, and the arrow is hidden once the list is
                    // empty. Both branches dismiss the popup.
                    accounts.remove(position);
                    MWApplication.Edit.putString("accounts", JSON.toJSONString(accounts)).commit();
                    muti.setVisibility(accounts.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    fill(accounts.get(position));
                }
                accountPopup.dismiss();
            }
        }));
        accountPopup.show();
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.registered:
                openActivity(RegisteredActivity.class, null);
                break;
            case R.id.login_text_forget_pwd_btn:
                openActivity(ForgetPasswordActivity.class, null);
                break;
            case R.id.rl_muti:
                showAccounts();
                break;
            case R.id.login_commit_bt:
                // Each check returns early with a toast, so login() runs only with a simple-valid
                // mobile number and a non-empty trimmed password.
                phone = loginEdPhoneNum.getText().toString().trim();
                if (!RegexUtils.isMobileSimple(phone)) {
                    showToast("请正确输入手机号");
                    return;
                }
                psw = loginEdPsw.getText().toString().trim();
                if (TextUtils.isEmpty(psw)) {
                    showToast("密码不能为空");
                    return;
                }
                login();
                break;
            default:
                break;
        }
    }

    private void login() {
        showProgressDialog("登录中");
        // The server receives the phone and the MD5 of the password, never the plain text.
        OkHttpUtils
                .post()
                .url("https://api.service.example/api/MaiWang/CheckLogin")
                .tag(activity)
                .addParams("pnumber", phone)
                .addParams("psd", GateWayMd5.toMD5(psw))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        toastException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissProgressDialog();
                        if (!JSONUtils.isJsonCorrect(response)) {
                            showToast("数据有误");
                            return;
                        }
                        UserData userData = JSONUtils.parseObject(response, UserData.class);
                        // Any non-zero statu shows the server's message and stops before anything
                        // is stored.
                        if (userData.getStatu() != 0) {
                            showToast(userData.getMsg());
                            return;
                        }
                        // The user id goes to preferences first, because MainActivity restores
                        // ImUser.USER_ID from "userId". The account is saved before the chat
                        // sign-in, so it stays in the list even if that sign-in fails.
                        MWApplication.Edit.putString("userId", userData.getData()).commit();
                        ImUser.USER_ID = userData.getData();
                        ImUser.USER_PHONE = phone;
                        ImUser.USERNAME = phone;
                        saveAccount();
                        HXlogin();
                    }
                });
    }

    /** Signs in to the chat service as RegisteredActivity does, then opens the main screen. */
    private void HXlogin() {
        // Without a network this returns, even though the server login has already stored the user
        // id.
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            showToast("网络不可用");
            return;
        }
        MWDBManager.getInstance().closeDB();
        // The chat user name is the phone, and the chat password is the same MD5 value sent to the
        // server.
        EMClient.getInstance().login(phone, GateWayMd5.toMD5(psw), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded before the main screen opens; MainActivity
                // reads unread counts from them.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // The nickname is whatever MainActivity.fillUser last put into currentUserNick, or
                // empty. A failed update is only logged and does not stop the login.
                if (!EMClient.getInstance().pushManager().updatePushNickname(MWApplication.currentUserNick.trim())) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                openActivity(MainActivity.class, null);
                finish();
            }

            @Override
            public void onError(final int code, final String message) {
                // The error toast is posted to the UI thread; the chat service's message is
                // appended to the Login_failed text.
                runOnUiThread(new Runnable() {
                    public void run() {
                        showToast(getString(R.string.Login_failed) + message);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }
}
