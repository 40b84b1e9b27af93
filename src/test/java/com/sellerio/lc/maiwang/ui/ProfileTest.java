/*
 * Exercises the home and "my" tabs, the field editor, card styles, the lucky draw and the unread
 * badge, each against the in-process server. A user becomes logged in when the userId preference
 * is set and MainActivity is started. The loaded profile then appears in the static ImUser fields,
 * which the tests read alongside the server's user map to check that a change reached both.
 * Several tests remove or destroy a screen before a server answer arrives and only check that the
 * late answer is still handled.
 */
package com.sellerio.lc.maiwang.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.activity.MainActivity;
import com.sellerio.lc.maiwang.activity.MyLuckyDrawActivity;
import com.sellerio.lc.maiwang.contract.activity.ContactInformationActivity;
import com.sellerio.lc.maiwang.ui.cardstyle.CardStyleActivity;
import com.sellerio.lc.maiwang.ui.home.HomeFragment;
import com.sellerio.lc.maiwang.ui.home.MyFragment;
import com.sellerio.lc.maiwang.ui.other.ModifyDataActivity;
import com.sellerio.lc.maiwang.utils.ChangeTextViewSpace;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    /** A registered user, logged in on the device, with the main screen loaded. */
    private MainActivity mainLoggedIn(String phone) throws Exception {
        // The id that register returns is the server's key for the user, and user(...) later reads
        // the profile under that same key.
        String id = register(phone, "abc123");
        MWApplication.Edit.putString("userId", id).commit();
        MainActivity main = start(MainActivity.class);
        // ImUser.USER_ID only takes the id once the main screen has loaded the profile, so callers
        // can rely on ImUser being filled.
        idleUntil(() -> id.equals(ImUser.USER_ID));
        return main;
    }

    private static Map<String, Object> user(String id) {
        return server.users.get(id);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheUsersCardAndImpressions() throws Exception {
        String id = register("13700000001", "abc123");
        // With userid and fuserid both set to the new user, the user leaves an impression on their
        // own profile, and the home tab is expected to show it as one tag.
        server.call("AddUserMap", params("userid", id, "fuserid", id, "des", "靠谱"));
        MWApplication.Edit.putString("userId", id).commit();
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> "张三".equals(text(main, R.id.card1_name_tvspace)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Card layout 1 is shown because new accounts are registered with F_MPYS "1".
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_card1_1).getVisibility());
        assertEquals("脉网", text(main, R.id.card1_company_name));
        ViewGroup tags = main.findViewById(R.id.tf_impression);
        idleUntil(() -> tags.getChildCount() == 1);
        assertEquals("靠谱", ((TextView) tags.getChildAt(0)).getText().toString());
        assertNotNull(((ImageView) main.findViewById(R.id.home_qrcode)).getDrawable());

        // A QR code that cannot be written to the gallery is not reported as saved.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // A plain file is created where the Camera folder would go. That folder then cannot be
        // made, so saving the QR code to the gallery fails.
        camera.getParentFile().mkdirs();
        assertTrue(camera.createNewFile());
        main.findViewById(R.id.home_qrcode).performLongClick();
        ((RxDialogSureCancel) ShadowDialog.getLatestDialog()).getSureView().performClick();
        assertEquals("图片保存失败", toast());
    }

    @Test
    public void anUnknownUserIsSentToLogin() throws Exception {
        // This id is not in the server's users, so the profile lookup fails.
        MWApplication.Edit.putString("userId", "no-such-user").commit();
        MainActivity main = start(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The default "x" tells a missing key apart from one reset to the empty string: the test
        // expects the stored id to be emptied, not removed.
        assertEquals("", MWApplication.SP.getString("userId", "x"));
    }

    @Test
    public void homeMenuScansACardLinkIntoTheContactsPage() throws Exception {
        MainActivity main = mainLoggedIn("13700000002");
        click(main, R.id.iv_contact_add);
        ViewGroup menu = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // The first entry of the popup menu starts the scanner.
        menu.getChildAt(0).performClick();
        Intent scan = nextStarted(main);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // A scan result under request code 111 with a card link opens ContactInformationActivity;
        // the phone number that ends the link, 13700000001, becomes its tel extra.
        home.onActivityResult(111, Activity.RESULT_OK, new Intent().putExtra("codedContent", "https://www.cardapp.example/13700000001"));
        Intent card = nextStarted(main);
        assertEquals(ContactInformationActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("13700000001", card.getStringExtra("tel"));
    }

    @Test
    public void myTabUploadsAPickedHeadIcon() throws Exception {
        MainActivity main = mainLoggedIn("13700000003");
        click(main, R.id.my_ll);
        assertEquals("张三", text(main, R.id.tv_name));
        click(main, R.id.iv_head);
        assertEquals(ImgSelActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        File picture = new File(Environment.getExternalStorageDirectory(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picked image is just three bytes, so its upload can be recognised by size on the
            // server.
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        Shadows.shadowOf(main).receiveResult(new Intent(main, ImgSelActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", picked));
        idleUntil(() -> !ImUser.HEAD_ICON.isEmpty());
        // The head icon path kept in ImUser must match the F_HEADICON the server stored, and the
        // file under that path must hold the three bytes written above.
        assertEquals(ImUser.HEAD_ICON, user(ImUser.USER_ID).get("F_HEADICON"));
        assertEquals(3, server.files.get(ImUser.HEAD_ICON).length);

        // Picked again and the tab gone before the answer: the answer finds nothing to update.
        int uploads = server.files.size();
        Shadows.shadowOf(main).receiveResult(new Intent(main, ImgSelActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", picked));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // MyFragment is removed at once, before the second upload is answered.
            if (f instanceof MyFragment) main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        }
        idleUntil(() -> server.files.size() > uploads);
        // The pause and the looper run that follows give the late answer a chance to be delivered
        // with no fragment present. The test passes as long as that delivery does not throw.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myTabRowsOpenTheFieldEditorCardStylesAndLuckyDraw() throws Exception {
        MainActivity main = mainLoggedIn("13700000004");
        click(main, R.id.my_ll);
        ViewGroup rows = main.findViewById(R.id.ll_rows);
        // Row 7 opens the field editor with title 7, the row's index.
        rows.getChildAt(7).performClick();
        Intent edit = nextStarted(main);
        assertEquals(ModifyDataActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(7, edit.getIntExtra("title", -1));
        rows.getChildAt(13).performClick();
        assertEquals(CardStyleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        rows.getChildAt(14).performClick();
        assertEquals(MyLuckyDrawActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Builds the field editor for a given field number passed as the title extra. The tests use 0
     * for the name, 2 for hobbies, 5 for the position, 6 for the phone and 7 for the email.
     */
    private static ModifyDataActivity editor(int title) {
        Bundle extras = new Bundle();
        extras.putInt("title", title);
        return Robolectric.buildActivity(ModifyDataActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    @Test
    public void editedFieldIsSavedAndShownOnTheCard() throws Exception {
        mainLoggedIn("13700000005");
        ModifyDataActivity edit = editor(5);
        // Field 5 is saved on the server as F_ZW and kept in ImUser.POSITION; a new main screen
        // then shows it on the card.
        type(edit, R.id.modify_data_ed, "总经理");
        click(edit, R.id.tv_save);
        idleUntil(edit::isFinishing);
        assertEquals("总经理", user(ImUser.USER_ID).get("F_ZW"));
        assertEquals("总经理", ImUser.POSITION);
        MainActivity again = start(MainActivity.class);
        idleUntil(() -> "总经理".equals(text(again, R.id.card1_position)));
    }

    @Test
    public void fieldEditorChecksEachKindOfField() throws Exception {
        mainLoggedIn("13700000006");
        ModifyDataActivity name = editor(0);
        // Nine characters exceed the eight-character name limit.
        type(name, R.id.modify_data_ed, "一二三四五六七八九");
        click(name, R.id.tv_save);
        assertEquals("姓名不能超过8个字", toast());
        ModifyDataActivity hobby = editor(2);
        type(hobby, R.id.modify_data_ed, "run 123");
        click(hobby, R.id.tv_save);
        // The digits in "run 123" break the letters-only rule for hobbies, and the field is
        // emptied after the refusal.
        assertTrue(toast().endsWith("只能由汉字或英文组成"));
        assertEquals("", text(hobby, R.id.modify_data_ed));
        ModifyDataActivity tel = editor(6);
        type(tel, R.id.modify_data_ed, "12345678901");
        click(tel, R.id.tv_save);
        assertEquals("请输入正确的手机号", toast());
        ModifyDataActivity email = editor(7);
        type(email, R.id.modify_data_ed, "a@b");
        click(email, R.id.tv_save);
        assertEquals("请输入正确的邮箱格式", toast());
        // The refused email never reaches the server: F_EMAIL keeps the empty value a new account
        // starts with.
        assertEquals("", user(ImUser.USER_ID).get("F_EMAIL"));
    }

    @Test
    public void choosingACardStyleSwitchesTheHomeCard() throws Exception {
        mainLoggedIn("13700000007");
        CardStyleActivity styles = start(CardStyleActivity.class);
        ViewPager vp = styles.findViewById(R.id.vp_card_style);
        // Page index 2 holds the third style, which is saved as F_MPYS "3"; the next main screen
        // shows card 3 in place of card 1.
        vp.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        View page = ((Fragment) styles.getSupportFragmentManager().getFragments().get(2)).getView();
        page.findViewById(R.id.btn_choose_style).performClick();
        idleUntil(styles::isFinishing);
        assertEquals("3", user(ImUser.USER_ID).get("F_MPYS"));
        MainActivity again = start(MainActivity.class);
        idleUntil(() -> again.findViewById(R.id.rl_card3_1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.rl_card1_1).getVisibility());
    }

    @Test
    public void luckyDrawShowsTheInviteCodeAndTellsALoser() throws Exception {
        String winner = register("13700000008", "abc123");
        server.winners.clear();
        // Only the first account is a winner, so the draw's answer for the second, logged-in user
        // marks them as having lost, and a dialog is expected.
        server.winners.add(winner);
        mainLoggedIn("13700000009");
        MyLuckyDrawActivity draw = start(MyLuckyDrawActivity.class);
        // The invite code shown is the user's own F_ZD05.
        assertEquals(user(ImUser.USER_ID).get("F_ZD05"), text(draw, R.id.tv_invite_code));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The draw has ended, so the winner's code shows in place of the countdown.
        idleUntil(() -> user(winner).get("F_ZD05").equals(text(draw, R.id.tv_countdown)));
    }

    @Test
    public void leavingTheCardStylesBeforeTheAnswerKeepsTheChoice() throws Exception {
        mainLoggedIn("13700000011");
        ActivityController<CardStyleActivity> controller =
                Robolectric.buildActivity(CardStyleActivity.class).setup();
        View page = ((Fragment) controller.get().getSupportFragmentManager().getFragments().get(0)).getView();
        // Clearing MPYS first means the wait below ends only when the server's answer sets it back
        // to "1", even though the activity was destroyed right after the click.
        ImUser.MPYS = ""; // a new account has style 1 already: wait for the answer itself
        page.findViewById(R.id.btn_choose_style).performClick();
        controller.pause().stop().destroy();
        idleUntil(() -> "1".equals(ImUser.MPYS));
        assertEquals("1", user(ImUser.USER_ID).get("F_MPYS"));
    }

    @Test
    public void aHomeTabMadeAgainStillOpensScreens() throws Exception {
        MainActivity main = mainLoggedIn("13700000012");
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        // Detaching and attaching rebuild the fragment's view. openActivity must still start the
        // screen on the activity afterwards.
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        home.openActivity(CardStyleActivity.class, null);
        assertEquals(CardStyleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void spacedNameKeepsItsTextAndTheLettersTheirWidth() {
        Context context = RuntimeEnvironment.getApplication();
        ChangeTextViewSpace name = new ChangeTextViewSpace(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "李四").build());
        assertEquals("李四", name.getText().toString());
        name.setText("Tom");
        name.measure(0, 0);
        Spanned shown = (Spanned) name.getLayout().getText();
        assertEquals("Tom", shown.toString());
        // After measuring, the laid-out text carries no ScaleXSpan, so no letter is stretched or
        // squeezed.
        assertEquals(0, shown.getSpans(0, shown.length(), ScaleXSpan.class).length);
    }

    @Test
    public void unreadMessagesBadgeShowsUntilTheyAreRead() throws Exception {
        String id = register("13700000010", "abc123");
        Map<String, Object> message = new HashMap<>();
        message.put("USERID", id);
        message.put("READ", "0");
        // One unread message for this user makes the server count one unread, so the badge shows
        // 1.
        server.messages.add(message);
        MWApplication.Edit.putString("userId", id).commit();
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> main.findViewById(R.id.unread_ms_number).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.unread_ms_number));
        EventBus.getDefault().post("canclecount");
        // The badge is checked right after the post with no looper run in between, so it has to be
        // hidden during the post itself.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.unread_ms_number).getVisibility());
    }
}
