/*
 * Robolectric tests for circles: creating one with a password and finding it in the user's own
 * list and on the hot tab, a circle page with its header, follow button and posts, an empty
 * circle, editing with and without a password, follow toggling with paged queries, unfollowing
 * from the joined list, and the management rows. The private helpers create circles and posts
 * straight through data(...) and return their ids, so server state exists before any screen opens.
 * Assertions then read server.circles and further data(...) queries to check what the screens
 * sent.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.MainActivity;
import com.sellerio.lc.maiwang.bean.MyJoinCircleBean;
import com.sellerio.lc.maiwang.utils.GateWayMd5;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CircleTest extends AppTestBase {

    /**
     * Creates a circle owned by owner and returns its id; a non-empty password is sent as its
     * GateWayMd5 hash, an empty one as an empty string, which the edit screen treats as an
     * unprotected circle.
     */
    private static String circle(String owner, String name, String password) {
        return (String) data("CreateMyQZ", "userId", owner, "cname", name, "des", "描述", "pic", "", "pcid", "",
                "next", "介绍", "psd", password.isEmpty() ? "" : GateWayMd5.toMD5(password));
    }

    /**
     * Adds a post with a fixed HTML body to the given circle and returns the post id.
     */
    private static String post(String user, String circle, String title) {
        return (String) data("AddPOST", "userid", user, "typeid", circle, "title", title, "next", "<p>正文</p>", "headpic", "",
                "phonexh", "", "headpicWidth", "0", "headpicHeigth", "0");
    }

    /**
     * Writes a three-byte circle.jpg to external storage and hands it to the activity as an OK
     * result from ImgSelActivity, with the path in the "result" string list extra.
     */
    private static void pickPicture(Activity activity) throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "circle.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        Shadows.shadowOf(activity).receiveResult(new Intent(activity, ImgSelActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", picked));
    }

    /**
     * A circle is saved only once both passwords match; it then shows in the user's circles and
     * gives the hot tab one tab.
     */
    @Test
    public void createdCircleWithPasswordShowsInMyCirclesAndTheHotTabs() throws Exception {
        String me = loggedIn("13500000001");
        CreateCircleActivity create = start(CreateCircleActivity.class);
        type(create, R.id.ed_circle_title, "跑步");
        click(create, R.id.rl_upload_img);
        // The upload row must start the image picker before the picked file is delivered.
        assertEquals(ImgSelActivity.class.getName(), Shadows.shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        pickPicture(create);
        type(create, R.id.et_psw, "pass123");
        // A second password that differs by one character must block saving.
        type(create, R.id.et_psw2, "pass124");
        click(create, R.id.tv_save);
        // The mismatch toast appears and the screen stays open.
        assertEquals("两次输入的密码不匹配，请重试", toast());
        type(create, R.id.et_psw2, "pass123");
        click(create, R.id.tv_save);
        // The screen finishes only after the save has been answered, so the test waits for it.
        idleUntil(create::isFinishing);
        // Takes the first stored circle, which assumes this test's circle is the only one in
        // server.circles.
        Map<String, Object> made = server.circles.values().iterator().next();
        assertEquals("跑步", made.get("CIRCLENAME"));
        // The server keeps the MD5 hash of the password, not the plain text.
        assertEquals(GateWayMd5.toMD5("pass123"), made.get("PASSWORD"));
        // The stored picture path ends with head_icon.jpg rather than the picked file name
        // circle.jpg.
        assertTrue(((String) made.get("PIC")).endsWith("head_icon.jpg"));

        MyCircleActivity mine = start(MyCircleActivity.class);
        RecyclerView list = mine.findViewById(R.id.item_recyclerview);
        idleUntil(() -> list.getChildCount() >= 1);
        assertEquals("跑步", ((TextView) list.getChildAt(0).findViewById(R.id.tv_circlename)).getText().toString());

        MainActivity main = start(MainActivity.class);
        // Opens the dynamic tab and then jumps to its second page without animation.
        click(main, R.id.dynamic_ll);
        ((ViewPager) main.findViewById(R.id.vp_dynamic)).setCurrentItem(1, false);
        // The tab strip may not exist until that page is built, hence the null check; one circle
        // gives one tab.
        idleUntil(() -> main.findViewById(R.id.tab_title) != null
                && ((TabLayout) main.findViewById(R.id.tab_title)).getTabCount() == 1);
    }

    /**
     * Another user opens a circle page, sees its name, follows it, and can start a post in it or
     * open its post.
     */
    @Test
    public void circlePageShowsItsHeaderPostsAndFollows() throws Exception {
        String owner = register("13500000002", "abc123");
        String id = circle(owner, "读书", "");
        post(owner, id, "第一篇");
        // The viewer is a different user from the owner, so following is possible.
        String me = loggedIn("13500000003");
        POSTListActivity page = Robolectric.buildActivity(POSTListActivity.class,
                new Intent().putExtra("circleid", id).putExtra("title", "读书")).setup().get();
        RecyclerView posts = ((EasyRecyclerView) page.findViewById(R.id.type_item_recyclerview)).getRecyclerView();
        // The header name and a post title load separately, so both are awaited.
        idleUntil(() -> page.findViewById(R.id.tv_circlename) != null && page.findViewById(R.id.post_title) != null);
        assertEquals("读书", ((TextView) page.findViewById(R.id.tv_circlename)).getText().toString());
        click(page, R.id.btn_focus);
        // Following swaps in the already-followed label.
        idleUntil(() -> page.findViewById(R.id.tv_already_focus).getVisibility() == View.VISIBLE);
        // The follow reached the server: the viewer now has one joined circle.
        assertTrue(((List<?>) data("MyJoinQZ", "userid", me)).size() == 1);
        click(page, R.id.ll_posting);
        // The posting row starts PostingActivity marked as direct posting, with the circle id in
        // cId.
        Intent posting = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PostingActivity.class.getName(), posting.getComponent().getClassName());
        assertTrue(posting.getBooleanExtra("DirectPosting", false));
        assertEquals(id, posting.getStringExtra("cId"));
        // Tapping the list's second child opens the post detail.
        posts.getChildAt(1).performClick();
        assertEquals(PostDetailTestActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    /**
     * A circle with no posts shows the empty panel with its "no posts in this circle" text.
     */
    @Test
    public void anEmptyCircleSaysSo() throws Exception {
        String me = loggedIn("13500000004");
        String id = circle(me, "空圈", "");
        POSTListActivity page = Robolectric.buildActivity(POSTListActivity.class,
                new Intent().putExtra("circleid", id).putExtra("title", "空圈")).setup().get();
        idleUntil(() -> page.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals("本圈暂无帖子", ((TextView) page.findViewById(R.id.tv_empty)).getText().toString());
    }

    /**
     * Fetches the user's own circles with MyQZ, converts the first into a MyJoinCircleBean through
     * a JSON round trip, checks it is the expected circle and opens the editor with it as the
     * QZBEAN extra; because only the first entry is used, the user should own just this circle.
     */
    private static EditQZActivity editor(String id, String me) {
        MyJoinCircleBean bean = JSONUtils.parseArray(
                JSON.toJSONString(data("MyQZ", "userid", me)), MyJoinCircleBean.class).get(0);
        assertEquals(id, bean.getID());
        return Robolectric.buildActivity(EditQZActivity.class, new Intent().putExtra("QZBEAN", bean)).setup().get();
    }

    /**
     * A protected circle can change its password and introduction only after the right old
     * password is given.
     */
    @Test
    public void editingAProtectedCircleNeedsTheOldPassword() throws Exception {
        String me = loggedIn("13500000005");
        String id = circle(me, "登山", "old123");
        EditQZActivity edit = editor(id, me);
        // The old-password row is shown because the circle has a password.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_old_psw).getVisibility());
        type(edit, R.id.et_old_psw, "wrong1");
        type(edit, R.id.et_psw, "new123");
        type(edit, R.id.et_psw2, "new123");
        click(edit, R.id.tv_save);
        // A wrong old password is refused with a toast and nothing is saved.
        assertEquals("原密码输入错误", toast());
        // Only the old password is retyped; the new password typed earlier stays in its fields and
        // is saved with it.
        type(edit, R.id.et_old_psw, "old123");
        type(edit, R.id.et_introduction, "新的介绍");
        click(edit, R.id.tv_save);
        idleUntil(edit::isFinishing);
        // The server then holds the hash of the new password and the new introduction in NEXT.
        assertEquals(GateWayMd5.toMD5("new123"), server.circles.get(id).get("PASSWORD"));
        assertEquals("新的介绍", server.circles.get(id).get("NEXT"));
    }

    @Test
    public void aCircleWithoutPasswordSavesWithoutOne() throws Exception {
        String me = loggedIn("13500000006");
        String id = circle(me, "钓鱼", "");
        EditQZActivity edit = editor(id, me);
        // Without a password the old-password row is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.ll_old_psw).getVisibility());
        type(edit, R.id.et_des, "周末钓鱼");
        click(edit, R.id.tv_save);
        idleUntil(edit::isFinishing);
        // The password stays empty while the description from et_des is stored in DESCRIBE.
        assertEquals("", server.circles.get(id).get("PASSWORD"));
        assertEquals("周末钓鱼", server.circles.get(id).get("DESCRIBE"));
    }

    /**
     * Follow toggling and paging, tested through server calls alone without screens.
     */
    @Test
    public void followTogglesAndListsPage() {
        String owner = register("13500000007", "abc123");
        String me = register("13500000008", "abc123");
        List<String> ids = new ArrayList<>();
        // Creates 25 circles and follows each once.
        for (int i = 0; i < 25; i++) {
            ids.add(circle(owner, "圈" + i, ""));
            server.call("FollowQZ", params("userId", me, "qzid", ids.get(i)));
        }
        // With page size 20, the 25 follows split into 20 on page 1 and 5 on page 2.
        assertEquals(20, ((List<?>) data("MyJoinQZ", "userid", me, "pageindex", "1", "pagesize", "20")).size());
        assertEquals(5, ((List<?>) data("MyJoinQZ", "userid", me, "pageindex", "2", "pagesize", "20")).size());
        // A second FollowQZ on a followed circle unfollows it, leaving 24 joined.
        server.call("FollowQZ", params("userId", me, "qzid", ids.get(0)));
        assertEquals(24, ((List<?>) data("UserJoinQZ", "userid", me, "fuserid", owner)).size());
        // The unfollowed circle reports IFFOLLOW "0" for this user.
        assertEquals("0", ((Map<?, ?>) data("GetQZInfo", "circleid", ids.get(0), "userid", me)).get("IFFOLLOW"));
    }

    /**
     * The joined list must load all 21 followed circles, and its follow button unfollows one.
     */
    @Test
    public void joinedCirclesPageThroughAllRowsAndUnfollow() throws Exception {
        String owner = register("13500000009", "abc123");
        String me = loggedIn("13500000010");
        for (int i = 0; i < 21; i++) {
            server.call("FollowQZ", params("userId", me, "qzid", circle(owner, "组" + i, "")));
        }
        MyJoinCircleActivity joined = start(MyJoinCircleActivity.class);
        RecyclerView list = joined.findViewById(R.id.item_recyclerview);
        // Waiting for 21 items means the list fetched more than a 20-row page.
        idleUntil(() -> list.getAdapter().getItemCount() >= 21);
        list.getChildAt(0).findViewById(R.id.btn_focus).performClick();
        // One unfollow leaves 20 on the server.
        idleUntil(() -> ((List<?>) data("MyJoinQZ", "userid", me)).size() == 20);
    }

    /**
     * Each circle-management row opens its own list screen.
     */
    @Test
    public void circleManagementRowsOpenTheirLists() throws Exception {
        loggedIn("13500000011");
        CircleManageActivity manage = start(CircleManageActivity.class);
        // Parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.my_post_rl, R.id.my_collect_rl, R.id.my_focus_rl, R.id.my_circle_rl, R.id.my_reply_rl};
        Class<?>[] screens = {MyPostActivity.class, MycollectActivity.class, MyJoinCircleActivity.class, MyCircleActivity.class, MyReplyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(manage, rows[i]);
            assertEquals(screens[i].getName(), nextStarted(manage).getComponent().getClassName());
        }
        // Runs any work still queued on the main looper before the test ends.
        ShadowLooper.idleMainLooper();
    }
}
