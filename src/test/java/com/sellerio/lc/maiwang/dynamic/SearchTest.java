/*
 * Tests of search: the search box and its stored history, the results page with matching circles
 * and posts, joining a password-protected circle from the results, and paging on the page of more
 * circles. Before each test the static database helper in `DBUtils` is cleared, so history from
 * one test cannot leak into the next. Circles and posts are seeded on the server, and the pages
 * are driven through their views. Two helpers walk view trees to find a dialog's edit field and
 * its confirm button.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.SearchHistoryJson;
import com.sellerio.lc.maiwang.bean.SearchResultCircleBean;
import com.sellerio.lc.maiwang.utils.DBUtils;
import com.sellerio.lc.maiwang.utils.GateWayMd5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SearchTest extends AppTestBase {

    /** DBUtils keeps its database helper for the process; each test has a new app. */
    @Before
    public void newHistory() throws Exception {
        // Reflection sets the private static field to null so the next `DBUtils` call has to
        // create a helper again.
        Field helper = DBUtils.class.getDeclaredField("helper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /**
     * An empty password makes an open circle; any other password is stored as its `GateWayMd5`
     * hash.
     */
    private static String circle(String owner, String name, String password) {
        return (String) data("CreateMyQZ", "userId", owner, "cname", name, "des", "", "pic", "", "pcid", "", "next", "",
                "psd", password.isEmpty() ? "" : GateWayMd5.toMD5(password));
    }

    private static SearchResultActivity results(String key) {
        return Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("key", key)).setup().get();
    }

    @Test
    public void aTypedWordIsSearchedAndKeptInTheHistory() throws Exception {
        loggedIn("13100000001");
        SearchPostActivity search = start(SearchPostActivity.class);
        EditText query = search.findViewById(R.id.query);
        query.setText("咖啡");
        // The done action on the keyboard submits the query, as the search button would.
        query.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent open = nextStarted(search);
        assertEquals(SearchResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("咖啡", open.getStringExtra("key"));
        assertTrue(search.isFinishing());
        // The word is saved to history as soon as the search is made.
        List<SearchHistoryJson> history = DBUtils.findHistoryAllInfo();
        assertEquals("咖啡", history.get(0).getKeyWords());

        SearchPostActivity again = start(SearchPostActivity.class);
        ViewGroup his = again.findViewById(R.id.tf_his);
        // A new search page shows the saved word as a single tag, and clicking it repeats the
        // search.
        idleUntil(() -> his.getChildCount() == 1);
        his.getChildAt(0).performClick();
        assertEquals("咖啡", nextStarted(again).getStringExtra("key"));
    }

    @Test
    public void historyIsClearedAndAnEmptyWordLeaves() throws Exception {
        loggedIn("13100000002");
        SearchHistoryJson old = new SearchHistoryJson();
        old.setKeyWords("旧词");
        DBUtils.insertInfo(old);
        // Inserting the same word twice leaves one row, so history holds no duplicates.
        DBUtils.insertInfo(old);
        assertEquals(1, DBUtils.findHistoryAllInfo().size());
        SearchPostActivity search = start(SearchPostActivity.class);
        idleUntil(() -> search.findViewById(R.id.btn_delete_history) != null);
        search.findViewById(R.id.btn_delete_history).performClick();
        assertEquals(0, DBUtils.findHistoryAllInfo().size());
        // The database is cleared at once, but the tag view only empties after the main looper
        // runs.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewGroup) search.findViewById(R.id.tf_his)).getChildCount());
        // Searching with no word entered just closes the page.
        click(search, R.id.tv_search);
        assertTrue(search.isFinishing());
        // The server itself is asked about a blank key and is expected to answer with `statu` 1.
        assertEquals(1, ((Map<?, ?>) server.call("SELECTKEYPOST", params("key", " "))).get("statu"));
    }

    @Test
    public void resultsShowMatchingCirclesAndPostsOnceAndHotKeysCount() throws Exception {
        String owner = register("13100000003", "abc123");
        String c = circle(owner, "摄影一", "");
        // Four circles match the word and one does not, so the results page has more matches than
        // it shows.
        for (String n : new String[]{"摄影二", "摄影三", "摄影四"}) circle(owner, n, "");
        circle(owner, "绘画", "");
        String post = (String) data("AddPOST", "userid", owner, "typeid", c, "title", "摄影技巧", "next", "", "headpic", "");
        // Only one of the two posts has the word in its title, so one post row is expected.
        data("AddPOST", "userid", owner, "typeid", c, "title", "别的", "next", "", "headpic", "");
        loggedIn("13100000004");
        SearchResultActivity result = results("摄影");
        RecyclerView posts = result.findViewById(R.id.item_search_recycler);
        idleUntil(() -> posts.getChildCount() == 1 && result.findViewById(R.id.rl_check_more).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.findViewById(R.id.rl_can_focus2).getVisibility());
        posts.getChildAt(0).performClick();
        assertEquals(post, nextStarted(result).getStringExtra("ID"));
        click(result, R.id.rl_check_more);
        Intent more = nextStarted(result);
        assertEquals(SearchMoreQzActivity.class.getName(), more.getComponent().getClassName());
        SearchMoreQzActivity moreQz = Robolectric.buildActivity(SearchMoreQzActivity.class, more).setup().get();
        RecyclerView rest = moreQz.findViewById(R.id.item_recyclerview);
        idleUntil(() -> rest.getChildCount() >= 1);
        // The first row of the more-circles page is the fourth matching circle; the label has "圈子"
        // added, which is stripped before comparing.
        assertEquals("摄影四", ((TextView) rest.getChildAt(0).findViewById(R.id.tv_circlename)).getText().toString().replace("圈子", ""));
        // The search also counts the word as the top hot key.
        assertEquals("摄影", ((Map<?, ?>) ((List<?>) data("HotKeyList", "pageindex", "1", "pagesize", "9")).get(0)).get("KEY"));
    }

    @Test
    public void aProtectedCircleIsFollowedFromTheResultsWithItsPassword() throws Exception {
        String owner = register("13100000005", "abc123");
        String id = circle(owner, "密室", "key123");
        String me = loggedIn("13100000006");
        SearchResultActivity result = results("密室");
        idleUntil(() -> result.findViewById(R.id.rl_can_focus).getVisibility() == View.VISIBLE);
        click(result, R.id.btn_focus);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) findByClass((ViewGroup) dialog.getWindow().getDecorView(), EditText.class)).setText("wrong");
        clickText((ViewGroup) dialog.getWindow().getDecorView(), "确定");
        assertTrue(((List<?>) data("MyJoinQZ", "userid", me)).isEmpty());
        click(result, R.id.btn_focus);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) findByClass((ViewGroup) dialog.getWindow().getDecorView(), EditText.class)).setText("key123");
        clickText((ViewGroup) dialog.getWindow().getDecorView(), "确定");
        // Joining with the right password is asynchronous, so the test waits until the joined list
        // is no longer empty.
        idleUntil(() -> !((List<?>) data("MyJoinQZ", "userid", me)).isEmpty());
        assertEquals(id, ((Map<?, ?>) ((List<?>) data("MyJoinQZ", "userid", me)).get(0)).get("ID"));
    }

    @Test
    public void moreCirclesPageOnPastTheFirstPage() throws Exception {
        String owner = register("13100000007", "abc123");
        // 35 matching circles are created so the list needs more than one page.
        for (int i = 0; i < 35; i++) circle(owner, "徒步" + i, "");
        loggedIn("13100000008");
        SearchMoreQzActivity more = Robolectric.buildActivity(SearchMoreQzActivity.class, new Intent().putExtra("key", "徒步")).setup().get();
        RecyclerView list = more.findViewById(R.id.item_recyclerview);
        RecyclerArrayAdapter<?> rows = (RecyclerArrayAdapter<?>) list.getAdapter();
        // The first load shows 27 rows; scrolling to the end loads more, up to 32.
        idleUntil(() -> rows.getCount() == 27);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> rows.getCount() == 32);
        // Two rows followed before the first answer: each answer drops its own circle.
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_circlename)).getText().toString();
        String second = ((TextView) list.getChildAt(1).findViewById(R.id.tv_circlename)).getText().toString();
        list.getChildAt(0).findViewById(R.id.btn_focus).performClick();
        list.getChildAt(1).findViewById(R.id.btn_focus).performClick();
        // Following two rows removes both, taking the list from 32 rows to 30.
        idleUntil(() -> rows.getCount() == 30);
        for (Object row : rows.getAllData()) {
            String name = ((SearchResultCircleBean) row).getCIRCLENAME();
            assertTrue(!first.equals(name) && !second.equals(name));
        }
    }

    /**
     * Depth-first search for the first view of the given type; a match inside a nested group is
     * searched for a second time when it is returned.
     */
    private static View findByClass(ViewGroup g, Class<?> type) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (type.isInstance(v)) return v;
            if (v instanceof ViewGroup && findByClass((ViewGroup) v, type) != null) return findByClass((ViewGroup) v, type);
        }
        return null;
    }

    /**
     * Depth-first walk that clicks a `TextView` whose text matches exactly; the return ends only
     * the current level of the walk.
     */
    private static void clickText(ViewGroup g, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
            if (v instanceof ViewGroup) clickText((ViewGroup) v, text);
        }
    }
}
