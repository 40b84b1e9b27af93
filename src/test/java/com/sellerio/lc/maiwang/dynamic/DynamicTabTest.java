/*
 * Robolectric tests for the dynamic tab of the main screen: recommended circles, pull to refresh,
 * the title bar buttons, the hot page sorted by likes with a follow header, leaving the screen
 * while a follow is still being answered, and the post and note pages. Pages come from
 * FragmentCreator's static cache, so a @Before step clears it and each test opens a new
 * MainActivity, switches to the tab and selects pages by index with page(...). Test data is made
 * through data(...) and then adjusted in server.posts and server.circles directly.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DynamicTabTest extends AppTestBase {

    /** FragmentCreator keeps its pages for the process; each test starts a new main screen. */
    @Before
    public void newPages() throws Exception {
        // sCache is a static field read through reflection, hence the null instance passed to get.
        Field cache = FragmentCreator.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Starts the main screen, taps the dynamic tab and runs the queued main-looper work so its
     * pages exist.
     */
    private static MainActivity dynamicTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.dynamic_ll);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * A recommended circle can be followed from its row, stays followed when the row is rebound,
     * and opens its post list.
     */
    @Test
    public void recommendedCirclesCanBeFollowedAndOpened() throws Exception {
        String owner = register("13600000001", "abc123");
        String circle = (String) data("CreateMyQZ", "userId", owner, "cname", "摄影", "des", "", "pic", "", "pcid", "", "next", "", "psd", "");
        String me = loggedIn("13600000002");
        MainActivity main = dynamicTab();
        RecyclerView recommend = main.findViewById(R.id.rv_Recommend);
        // The list is shown with one row, the only circle created.
        idleUntil(() -> recommend.getVisibility() == View.VISIBLE && recommend.getChildCount() == 1);
        View row = recommend.getChildAt(0);
        // The row shows the circle name followed by "圈子".
        assertEquals("摄影圈子", ((TextView) row.findViewById(R.id.tv_circlename)).getText().toString());
        row.findViewById(R.id.btn_focus).performClick();
        // A successful follow shows the success label in the row.
        idleUntil(() -> row.findViewById(R.id.tv_focus_success).getVisibility() == View.VISIBLE);
        // Rebinding the row keeps the follow button hidden.
        recommend.getAdapter().onBindViewHolder(recommend.getChildViewHolder(row), 0);
        assertEquals(View.GONE, row.findViewById(R.id.btn_focus).getVisibility());
        assertTrue(server.circles.containsKey(circle));
        // The server lists one followed circle for the user.
        assertEquals(1, ((List<?>) data("GetFollowQZList", "userId", me)).size());
        // Tapping the row opens POSTListActivity with the circle id.
        row.performClick();
        Intent open = nextStarted(main);
        assertEquals(POSTListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(circle, open.getStringExtra("circleid"));
    }

    /**
     * Posting "refresh" on the default EventBus makes the page answer and turn the spinner off;
     * the tab also has four pages.
     */
    @Test
    public void pullToRefreshStopsWhenThePageAnswers() throws Exception {
        loggedIn("13600000003");
        MainActivity main = dynamicTab();
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_dynamic);
        // The spinner is switched on by hand so that its turning off can be observed.
        refresh.setRefreshing(true);
        EventBus.getDefault().post("refresh");
        idleUntil(() -> !refresh.isRefreshing());
        ViewPager pages = main.findViewById(R.id.vp_dynamic);
        // Four pages, the last titled "吐槽".
        assertEquals(4, pages.getAdapter().getCount());
        assertEquals("吐槽", pages.getAdapter().getPageTitle(3));
    }

    /**
     * Each title-bar button starts its own screen and the main screen stays open.
     */
    @Test
    public void theTitleBarOpensSearchPostingAndCircleCreation() throws Exception {
        loggedIn("13600000004");
        MainActivity main = dynamicTab();
        click(main, R.id.iv_search);
        assertEquals(SearchPostActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.iv_posting);
        assertEquals(PostingActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.iv_create_circle);
        assertEquals(CreateCircleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    /**
     * Switches the pager to the index without smooth scrolling, runs the main looper so the page
     * is built, and returns that page's view from FragmentCreator.
     */
    private static View page(MainActivity main, int index) {
        ((ViewPager) main.findViewById(R.id.vp_dynamic)).setCurrentItem(index, false);
        ShadowLooper.idleMainLooper();
        return FragmentCreator.getFragment(index).getView();
    }

    /**
     * Sets LIKESCOUNT on the last entry of server.posts, which assumes AddPOST appends the new
     * post at the end.
     */
    private static String addPost(String user, String circle, String title, String likes) {
        String id = (String) data("AddPOST", "userid", user, "typeid", circle, "title", title, "next", "正文", "headpic", "");
        server.posts.get(server.posts.size() - 1).put("LIKESCOUNT", likes);
        return id;
    }

    /**
     * The hot page sorts a circle's posts by likes, follows the circle from its header, and opens
     * the top post.
     */
    @Test
    public void hotTabsListEachCirclesPostsByLikesAndFollowFromTheHeader() throws Exception {
        String owner = register("13600000005", "abc123");
        String circle = (String) data("CreateMyQZ", "userId", owner, "cname", "美食", "des", "", "pic", "", "pcid", "", "next", "", "psd", "");
        addPost(owner, circle, "少赞", "1");
        // Posts with 1 and 9 likes; the 9-like post is expected first.
        String top = addPost(owner, circle, "多赞", "9");
        String me = loggedIn("13600000006");
        MainActivity main = dynamicTab();
        View hot = page(main, 1);
        idleUntil(() -> hot.findViewById(R.id.tv_hot_title) != null);
        // The title view sits in a row whose parent is the list, so the list is two parents up.
        RecyclerView list = (RecyclerView) hot.findViewById(R.id.tv_hot_title).getParent().getParent();
        assertEquals("多赞", ((TextView) list.getChildAt(0).findViewById(R.id.tv_hot_title)).getText().toString());
        // The follow header sits beside the list in the list's parent.
        View header = ((View) list.getParent()).findViewById(R.id.rl_can_focus);
        // The header shows the circle once its list has come; before that it cannot follow it.
        idleUntil(() -> "美食".equals(((TextView) header.findViewById(R.id.tv_title)).getText().toString()));
        header.findViewById(R.id.btn_focus).performClick();
        // Once followed, the header hides itself.
        idleUntil(() -> header.getVisibility() == View.GONE);
        assertEquals(1, ((List<?>) data("MyJoinQZ", "userid", me)).size());
        // The list may be rebuilt after the follow, so rows are awaited again before tapping the
        // first.
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(PostDetailTestActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(top, detail.getStringExtra("ID"));
    }

    /**
     * Destroying the main screen after the follow reached the server but before its answer is
     * handled must not fail.
     */
    @Test
    public void leavingBeforeTheHeaderFollowIsAnsweredIsSafe() throws Exception {
        String owner = register("13600000009", "abc123");
        String circle = (String) data("CreateMyQZ", "userId", owner, "cname", "书法", "des", "", "pic", "", "pcid", "", "next", "", "psd", "");
        EventBus.getDefault().removeAllStickyEvents(); // other screens' circle lists
        String me = loggedIn("13600000010");
        // The controller is kept so the screen's lifecycle can be driven by hand below.
        ActivityController<MainActivity> screen =
                Robolectric.buildActivity(MainActivity.class).setup();
        click(screen.get(), R.id.dynamic_ll);
        View hot = page(screen.get(), 1);
        idleUntil(() -> hot.findViewById(R.id.tv_title) != null
                && "书法".equals(((TextView) hot.findViewById(R.id.tv_title)).getText().toString()));
        hot.findViewById(R.id.btn_focus).performClick();
        // The follow reaches the server; its answer waits for the main thread until after the end.
        for (int i = 0; i < 500 && ((List<?>) data("MyJoinQZ", "userid", me)).isEmpty(); i++) Thread.sleep(20);
        // The screen is destroyed while the follow's answer is still waiting for the main thread.
        screen.pause().stop().destroy();
        // The follow itself is already stored on the server.
        assertEquals(1, ((List<?>) data("MyJoinQZ", "userid", me)).size());
        // Sleeping and then idling lets the late answer reach the destroyed screen; the test
        // passes if handling it throws nothing.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        server.circles.remove(circle); // the other tests count the circles they make
    }

    /**
     * The post and note pages list their items, and tapping them opens the matching detail
     * screens.
     */
    @Test
    public void postAndNotePagesListAllAndOpenDetails() throws Exception {
        String owner = register("13600000007", "abc123");
        String circle = (String) data("CreateMyQZ", "userId", owner, "cname", "旅行", "des", "", "pic", "", "pcid", "", "next", "", "psd", "");
        String post = addPost(owner, circle, "游记", "0");
        // A note created with type "1".
        data("AddNot", "userid", owner, "title", "随手记", "next", "内容", "headpic", "", "address", "", "type", "1");
        loggedIn("13600000008");
        MainActivity main = dynamicTab();
        View posts = page(main, 2);
        // Waits until the post page shows a title; the row is two parents above it.
        idleUntil(() -> posts.findViewById(R.id.post_title) != null);
        ((View) posts.findViewById(R.id.post_title).getParent().getParent()).performClick();
        // The post detail gets the post's id in ID.
        Intent detail = nextStarted(main);
        assertEquals(PostDetailTestActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(post, detail.getStringExtra("ID"));
        View notes = page(main, 3);
        idleUntil(() -> notes.findViewById(R.id.tv_name) != null);
        // The note page shows "匿名" as the name for this type "1" note instead of the author's.
        assertEquals("匿名", ((TextView) notes.findViewById(R.id.tv_name)).getText().toString());
        ((View) notes.findViewById(R.id.tv_title).getParent()).performClick();
        // The note detail gets the note's title in TITLE.
        Intent note = nextStarted(main);
        assertEquals(NoteDetailActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("随手记", note.getStringExtra("TITLE"));
    }
}
