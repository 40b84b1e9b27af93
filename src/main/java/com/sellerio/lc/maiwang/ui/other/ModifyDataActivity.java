/*
 * Lets the user edit one profile field, picked by the intent's int extra "title" (0 to 12).
 * initData uses that value to fill the header, the label and the edit box from the matching ImUser
 * static. It also records the server key in argument and the field number in argument_type. On
 * save, onClick runs per-type checks, closes the keyboard and calls modifyData. modifyData posts
 * userId, key and text; when the server reports success it writes the text back into the same
 * ImUser field and finishes the screen. The isModifyClick flag keeps requests from overlapping.
 */
package com.sellerio.lc.maiwang.ui.other;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

/**
 * 修改个人信息
 */

public class ModifyDataActivity extends NewBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.modify_title_tv)
    TextView modifyTitleTv;
    @BindView(R.id.modify_data_ed)
    EditText modifyDataEd;

    /**
     * Server-side field key, sent as the "argument" form parameter in modifyData. It stays "" if
     * "title" matches no case in initData.
     */
    private String argument = "";
    /**
     * Chooses the checks in onClick and the ImUser field written after success. initData sets it
     * to 0 through 12, always equal to the intent's "title".
     */
    private int argument_type = 0;//0姓名  1昵称  2爱好  3标签  4职业 5职务  6电话 7邮箱 8故乡

    /**
     * Set when a request starts and cleared by every early return and both callbacks, so a second
     * save while one is pending is ignored.
     */
    private boolean isModifyClick = false;//是否点击了修改  标记避免重复点击

    @Override
    protected void initData() {
        // An unmatched "title" leaves argument as "" and argument_type as 0, so a save would still
        // apply the name length rule.
        switch (getIntentData().getInt("title")) {
            case 0:
                tvTittle.setText("修改姓名");
                modifyTitleTv.setText("我的姓名");
                modifyDataEd.setText(ImUser.REAL_NAME);
                argument = "rname";
                argument_type = 0;
                break;
            case 1:
                tvTittle.setText("修改昵称");
                modifyTitleTv.setText("我的昵称");
                modifyDataEd.setText(ImUser.NICK_NAME);
                argument = "nickname";
                argument_type = 1;
                break;
            case 2:
                tvTittle.setText("修改爱好");
                modifyTitleTv.setText("个人爱好");
                modifyDataEd.setText(ImUser.HOBBY);
                argument = "xqah";
                argument_type = 2;
                break;
            case 3:
                tvTittle.setText("个人标签");
                modifyTitleTv.setText("标签");
                modifyDataEd.setText(ImUser.LABEL);
                argument = "grbq";
                argument_type = 3;
                break;
            case 4:
                tvTittle.setText("修改职业");
                modifyTitleTv.setText("我的职业");
                modifyDataEd.setText(ImUser.JOB);
                argument = "zy";
                argument_type = 4;
                break;
            case 5:
                tvTittle.setText("修改职务");
                modifyTitleTv.setText("我的职务");
                modifyDataEd.setText(ImUser.POSITION);
                argument = "zw";
                argument_type = 5;
                break;
            case 6:
                tvTittle.setText("修改电话");
                modifyTitleTv.setText("我的电话");
                modifyDataEd.setText(ImUser.TEL);
                argument = "tel";
                argument_type = 6;
                break;
            case 7:
                tvTittle.setText("修改邮箱");
                modifyTitleTv.setText("我的邮箱");
                modifyDataEd.setText(ImUser.EMAIL);
                argument = "email";
                argument_type = 7;
                break;
            case 8:
                tvTittle.setText("修改故乡");
                modifyTitleTv.setText("我的故乡");
                modifyDataEd.setText(ImUser.HOMETOWN);
                argument = "gx";
                argument_type = 8;
                break;
            case 9:
                tvTittle.setText("修改所在地");
                modifyTitleTv.setText("我的所在地");
                modifyDataEd.setText(ImUser.LOCATION);
                argument = "xjd";
                argument_type = 9;
                break;
            case 10:
                tvTittle.setText("修改公司名称");
                modifyTitleTv.setText("我的公司");
                modifyDataEd.setText(ImUser.COMPANY_NAME);
                argument = "gsmc";
                argument_type = 10;
                break;
            case 11:
                tvTittle.setText("修改公司地址");
                modifyTitleTv.setText("我的公司地址");
                modifyDataEd.setText(ImUser.COMPANY_ADDRESS);
                argument = "gsdz";
                argument_type = 11;
                break;
            case 12:
                tvTittle.setText("修改个性签名");
                modifyTitleTv.setText("我的个性签名");
                modifyDataEd.setText(ImUser.GXQM);
                argument = "grjj";
                argument_type = 12;
                break;
        }
    }

    /**
     * 判断手机号码是否合理
     *
     * @param phoneNum
     */
    public static boolean isMobile(String phoneNum) {
        // Needs exactly 11 characters: a leading 1, then one character from the bracket set, then
        // nine digits. "13812345678" matches; "12812345678" and any 10-digit string do not.
        Pattern pattern = Pattern.compile("^[1][3,4,5,6,7,8,9][0-9]{9}$");
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.matches();
    }

    @Override
    protected void initView() {
        // The status bar is only styled when the base class has supplied mImmersionBar; dark font
        // keeps the icons visible on the white bar.
        if (mImmersionBar != null)
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();

        // Shows the save action for this screen; its clicks reach onClick through the binding.
        tvSave.setVisibility(View.VISIBLE);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the swipe-back helper to this activity during creation.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // Fills the @BindView fields and wires the @OnClick handler through
        // ModifyDataActivity_ViewBinding; those fields are null until this call.
        ButterKnife.bind(this);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_modify_data;
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                closeInputMethod();
                finish();
                break;
            case R.id.tv_save:
                // Trimmed, so leading and trailing spaces never reach validation or the server.
                String content = modifyDataEd.getText().toString().trim();
                // Counts characters of the trimmed text, name only: a 9-character name is refused,
                // an 8-character one passes.
                if (argument_type == 0 && content.length() > 8) {
                    showToast("姓名不能超过8个字");
                    return;
                }
                // Hobby, label, job, position and company name must be letters or Chinese only.
                // Empty text also fails here, and on failure the box is cleared.
                if (argument_type == 2 || argument_type == 3 || argument_type == 4 || argument_type == 5 || argument_type == 10) {
                    if (!isLetterOrChinese(content)) {
                        showToast(modifyTitleTv.getText() + "只能由汉字或英文组成");
                        modifyDataEd.setText("");
                        return;
                    }
                }
                // Only phone (6) and email (7) get a format check; fields such as nickname or
                // hometown can be sent empty.
                if (argument_type == 6 && !isMobile(content)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (argument_type == 7 && !isEmail(content)) {
                    showToast("请输入正确的邮箱格式");
                    return;
                }
                // The keyboard is closed before the request; modifyData may still drop the save if
                // one is already pending.
                closeInputMethod();
                modifyData(content, argument);
                break;
        }
    }

    /**
     * 判断是否只由字母或汉字组成
     *
     * @return true为只含字母或汉字，false为含有其他字符
     */
    public static boolean isLetterOrChinese(String str) {
        // ASCII letters plus the CJK range U+4E00 to U+9FA5, with at least one character.
        // "读书Reading" is true; "", "读书 1" and anything with digits or punctuation are false.
        String regex = "^[a-zA-Z\u4E00-\u9FA5]+$";
        return str.matches(regex);
    }

    /**
     * 判断是否是邮箱
     *
     * @param strEmail
     * @return是邮箱返回true ，反之false
     */
    public static boolean isEmail(String strEmail) {
        // Null returns false instead of reaching the matcher.
        if (strEmail == null) return false;
        String strPattern = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    /**
     * 修改个人信息
     */
    private void modifyData(final String conct, String argument) {
        // Drops the call while an earlier request has not yet reached a callback.
        if (isModifyClick) return;//正在修改数据
        isModifyClick = true;

        // With no user id, nothing is sent and the flag is cleared so save stays usable.
        if (TextUtils.isEmpty(ImUser.USER_ID)) {
            showErrorProgressDialog("数据异常，请重新登录");
            isModifyClick = false;
            return;
        }

        // Sends three form parameters: the user id, the field key chosen in initData, and the
        // trimmed text.
        OkHttpUtils.post()
                .url("https://app-server.example/api/MaiWang/EditUser")
                .addParams("userId", ImUser.USER_ID)
                .addParams("argument", argument)
                .addParams("conct", conct)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Clears the flag so save can be retried after a network failure; the
                        // exception message is shown through both RxToast and showToast.
                        isModifyClick = false;
                        RxToast.error(e.getMessage());
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        isModifyClick = false;
                        // A response that is not valid JSON shows an error dialog and leaves
                        // ImUser unchanged.
                        if (JSONUtils.isJsonCorrect(response)) {
                            UserData userData = JSONUtils.parseObject(response, UserData.class);
                            // A nonzero statu is a server refusal: its message is shown and the
                            // screen stays open with the text intact.
                            if (userData.getStatu() != 0)
                                showToast(userData.getMsg());
                            else {
                                showSucessProgressDialog("修改成功");

                                // The local ImUser value changes only after the server accepts.
                                // argument_type picks the same field initData used for prefill, so
                                // reopening shows the new value.
                                if (argument_type == 0)
                                    ImUser.REAL_NAME = conct;
                                if (argument_type == 1)
                                    ImUser.NICK_NAME = conct;
                                if (argument_type == 2)
                                    ImUser.HOBBY = conct;
                                if (argument_type == 3)
                                    ImUser.LABEL = conct;
                                if (argument_type == 4)
                                    ImUser.JOB = conct;
                                if (argument_type == 5)
                                    ImUser.POSITION = conct;
                                if (argument_type == 6)
                                    ImUser.TEL = conct;
                                if (argument_type == 7)
                                    ImUser.EMAIL = conct;
                                if (argument_type == 8)
                                    ImUser.HOMETOWN = conct;
                                if (argument_type == 9)
                                    ImUser.LOCATION = conct;
                                if (argument_type == 10)
                                    ImUser.COMPANY_NAME = conct;
                                if (argument_type == 11)
                                    ImUser.COMPANY_ADDRESS = conct;
                                if (argument_type == 12)
                                    ImUser.GXQM = conct;

                                // Leaving only on success lets the user correct and resend after a
                                // refusal.
                                finish();//修改数据成功，退出界面
                            }
                        } else {
                            showErrorProgressDialog("数据有误");
                        }
                    }
                });
    }


    /**
     * 隐藏软键盘
     *
     * @param context      上下文
     * @param currentFocus 当前获得焦点的控件
     * @return true表示成功隐藏键盘，false表示没有键盘弹出
     */
    public static Boolean hideInputMethod(Context context, View currentFocus) {
        // Returns the manager's own result, or false when no InputMethodManager service is
        // available.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        return false;
    }

}
