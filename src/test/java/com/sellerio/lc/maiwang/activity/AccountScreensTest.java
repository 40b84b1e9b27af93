/*
 * Drives the account screens end to end against the stub backend from AppTestBase: guide, welcome,
 * splash, register, login, forgotten password, agreement and the main tabs. Each test starts real
 * activities with Robolectric, types and clicks through their views, then checks toasts, dialogs,
 * the next started activity, stored preferences and backend state. Verification codes are read
 * from the stub's authCodes map, keyed as "type:phone", so no test has to guess a code. Each test
 * registers its own phone number because the stub server is started once for the whole class.
 */
package com.sellerio.lc.maiwang.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.mark.Mark;
import com.sellerio.lc.maiwang.utils.GateWayMd5;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.SharedPreferencesUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AppTestBase {

    /**
     * Marks the guide as seen so WelcomeActivity goes past it; tests that call this check what
     * happens after the guide.
     */
    private static void guideSeen() {
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "first_open", false);
    }

    /**
     * Gives the latest alert dialog's message as a string, so it can be compared with equals.
     */
    private static String dialogText() {
        return String.valueOf(Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * This test does not call guideSeen, so first_open is unset and the welcome screen must open
     * the guide.
     */
    @Test
    public void firstRunShowsGuideAndLeavingItGoesOnToWelcome() throws Exception {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertEquals(WelcomeGuideActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());

        WelcomeGuideActivity guide = start(WelcomeGuideActivity.class);
        ViewPager vp = guide.findViewById(R.id.vp_guide);
        // Jumps to the third page without animation; the dot row must then hold three dots with
        // the third selected.
        vp.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        LinearLayout dots = guide.findViewById(R.id.ll);
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(2).isSelected());
        ((View) vp.getChildAt(vp.getChildCount() - 1)).performClick();
        assertEquals(WelcomeActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertFalse(SharedPreferencesUtil.getBoolean(guide, "first_open", true));
    }

    @Test
    public void welcomeOffersRegisterAndLoginWhenNobodyIsLoggedIn() throws Exception {
        guideSeen();
        final WelcomeActivity welcome = start(WelcomeActivity.class);
        // The login button turns visible only once the welcome screen has decided that nobody is
        // logged in.
        idleUntil(() -> welcome.findViewById(R.id.login).getVisibility() == View.VISIBLE);
        click(welcome, R.id.register);
        assertEquals(RegisteredActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        click(welcome, R.id.login);
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void welcomeShowsSplashWhenTheServerHasAnAdvert() throws Exception {
        guideSeen();
        // A non-empty topCon on the stub makes the welcome screen open SplashActivity; the finally
        // block resets it to "" so later tests see no advert.
        server.topCon = "kpy.jpg";
        try {
            WelcomeActivity welcome = start(WelcomeActivity.class);
            assertEquals(SplashActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        } finally {
            server.topCon = "";
        }
    }

    @Test
    public void welcomeOpensMainForALoggedInUser() throws Exception {
        guideSeen();
        String id = register("13900000001", "abc123");
        // A stored userId together with a chat login is what makes the user count as logged in
        // here.
        MWApplication.Edit.putString("userId", id).commit();
        EMClient.getInstance().login("13900000001", "x", new Noop());
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // login switching to GONE shows the welcome screen has recognized the user before it moves
        // on.
        idleUntil(() -> welcome.findViewById(R.id.login).getVisibility() == View.GONE);
        // The rest of the two seconds is waited out without holding the main thread.
        assertNull(Shadows.shadowOf(welcome).getNextStartedActivity());
        // nextStarted keeps idling the looper until the delayed start of MainActivity appears.
        assertEquals(MainActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void splashCountsDownAndSkipsToLogin() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // After one second the skip label must read like "跳过 3 s", with one digit of seconds left.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(((TextView) splash.findViewById(R.id.ad_timer)).getText().toString().matches("跳过 \\d s"));
        click(splash, R.id.ad_timer);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Skipping must finish the splash as well as opening the login screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registeringLogsInAndOpensMain() throws Exception {
        final RegisteredActivity reg = start(RegisteredActivity.class);
        type(reg, R.id.re_ed_phone, "13900000002");
        click(reg, R.id.register_text_code_bt);
        // Asking for a code creates it at the stub under "1:" plus the phone, where type 1 is
        // registering.
        idleUntil(() -> server.authCodes.containsKey("1:13900000002"));
        // The form is filled only after the code button has been disabled.
        idleUntil(() -> !reg.findViewById(R.id.register_text_code_bt).isEnabled());
        type(reg, R.id.re_ed_name, "李四");
        type(reg, R.id.re_ed_ver_code, server.authCodes.get("1:13900000002"));
        type(reg, R.id.re_ed_psw, "abc123");
        type(reg, R.id.re_ed_company, "脉网");
        ((CheckBox) reg.findViewById(R.id.register_checkbox_protocol)).setChecked(true);
        click(reg, R.id.register_commit_bt);
        assertEquals(MainActivity.class.getName(), nextStarted(reg).getComponent().getClassName());
        // After registering, the user id must be stored, the current nickname must be the typed
        // name, and the chat client must be signed in as the phone.
        assertFalse(MWApplication.SP.getString("userId", "").isEmpty());
        assertEquals("李四", MWApplication.currentUserNick);
        assertEquals("13900000002", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void registerChecksEachFieldAndTheCode() throws Exception {
        final RegisteredActivity reg = start(RegisteredActivity.class);
        // A five-digit phone is refused before any code is requested.
        type(reg, R.id.re_ed_phone, "12345");
        click(reg, R.id.register_text_code_bt);
        assertEquals("请正确输入手机号！", toast());
        click(reg, R.id.register_commit_bt);
        assertEquals("姓名不能为空", toast());
        type(reg, R.id.re_ed_name, "王五");
        type(reg, R.id.re_ed_phone, "13900000003");
        type(reg, R.id.re_ed_ver_code, "000000");
        // "ab" is shorter than the 6 to 20 characters the message asks for.
        type(reg, R.id.re_ed_psw, "ab");
        click(reg, R.id.register_commit_bt);
        assertEquals("请输入6-20位英文或数字密码", toast());
        type(reg, R.id.re_ed_psw, "abc123");
        type(reg, R.id.re_ed_company, "脉网");
        click(reg, R.id.register_commit_bt);
        assertEquals("请先阅读用户注册协议", toast());
        ((CheckBox) reg.findViewById(R.id.register_checkbox_protocol)).setChecked(true);
        click(reg, R.id.register_commit_bt);
        // "000000" is not the issued code, so the server rejects it with a dialog, and no screen
        // may open.
        idleUntil(() -> "验证码错误".equals(dialogText()));
        assertTrue(Shadows.shadowOf(reg).getNextStartedActivity() == null);
    }

    @Test
    public void loginWithTheRightPasswordOpensMainAndAWrongOneShowsTheServerMessage() throws Exception {
        // The first attempt uses a wrong password and must show the server's own message as a
        // toast, which arrives after the network reply.
        String id = register("13900000004", "abc123");
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_ed_phone_num, "13900000004");
        type(login, R.id.login_ed_psw, "wrong1");
        click(login, R.id.login_commit_bt);
        idleUntil(() -> "密码错误".equals(toast()));
        // An empty password is refused locally, so its toast is there at once, without waiting.
        type(login, R.id.login_ed_psw, "");
        click(login, R.id.login_commit_bt);
        assertEquals("密码不能为空", toast());

        type(login, R.id.login_ed_psw, "abc123");
        ((CheckBox) login.findViewById(R.id.remember)).setChecked(true);
        click(login, R.id.login_commit_bt);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A successful login must store the id in preferences and in ImUser.
        assertEquals(id, MWApplication.SP.getString("userId", ""));
        assertEquals(id, ImUser.USER_ID);

        LoginActivity again = start(LoginActivity.class);
        assertEquals("13900000004", ((TextView) again.findViewById(R.id.login_ed_phone_num)).getText().toString());
        assertEquals("abc123", ((TextView) again.findViewById(R.id.login_ed_psw)).getText().toString());
    }

    @Test
    public void loginLinksToRegisterAndForgottenPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.registered);
        assertEquals(RegisteredActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        click(login, R.id.login_text_forget_pwd_btn);
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsReplacedSoOnlyTheNewOneLogsIn() throws Exception {
        register("13900000005", "old123");
        final ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        type(forget, R.id.forget_ed_phone_num, "13900000005");
        click(forget, R.id.forget_text_code_bt);
        // A password-reset code is stored under "2:" plus the phone, where type 2 is reset.
        idleUntil(() -> server.authCodes.containsKey("2:13900000005"));
        type(forget, R.id.forget_ed_ver_code, server.authCodes.get("2:13900000005"));
        type(forget, R.id.forget_ed_psw, "new123");
        // The commit follows only once the code button is disabled.
        idleUntil(() -> !forget.findViewById(R.id.forget_text_code_bt).isEnabled());
        click(forget, R.id.forget_commit_bt);
        // The screen finishing marks the reset as done; then the stub must refuse the old password
        // (statu 1) and accept the new one (statu 0).
        idleUntil(forget::isFinishing);
        assertEquals(1, statu("CheckLogin", "13900000005", "old123"));
        assertEquals(0, statu("CheckLogin", "13900000005", "new123"));
    }

    /**
     * Calls a backend method with the phone and the MD5 of the password and returns the reply's
     * statu as an int; if statu is missing or is not an Integer, the cast fails.
     */
    private static int statu(String method, String phone, String password) {
        Object r = server.call(method, params("pnumber", phone, "psd", GateWayMd5.toMD5(password)));
        return (Integer) ((Map<?, ?>) r).get("statu");
    }

    @Test
    public void agreementShowsTheShippedPage() {
        // The agreement screen must show its title and load Mark.REGISTER_AGREEMENT_URL into its
        // WebView.
        SecurityAgreementActivity agreement = start(SecurityAgreementActivity.class);
        assertEquals("《用户注册协议》", ((TextView) agreement.findViewById(R.id.tv_tittle)).getText().toString());
        WebView wv = agreement.findViewById(R.id.wv);
        assertEquals(Mark.REGISTER_AGREEMENT_URL, Shadows.shadowOf(wv).getLastLoadedUrl());
    }

    @Test
    public void mainTabsSwitchTheSelection() {
        // The home tab starts selected; clicking my_ll must move the selection to my_tv and clear
        // home_tv.
        MainActivity main = start(MainActivity.class);
        assertTrue(main.findViewById(R.id.home_tv).isSelected());
        click(main, R.id.my_ll);
        assertTrue(main.findViewById(R.id.my_tv).isSelected());
        assertFalse(main.findViewById(R.id.home_tv).isSelected());
    }

    /**
     * Chat-login callback that ignores the result, so the welcome test does not wait on the
     * login's outcome.
     */
    private static class Noop implements EMCallBack {
        public void onSuccess() {
        }

        public void onError(int code, String error) {
        }

        public void onProgress(int progress, String status) {
        }
    }
}
