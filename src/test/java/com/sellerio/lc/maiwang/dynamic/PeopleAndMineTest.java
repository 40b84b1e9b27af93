/*
 * Tests of the social pages (a user's home page, fans list, my posts, collections, replies and
 * messages) against the test base's server. Each test seeds users, circles and posts through
 * `data` or `server.call`, opens activities with Robolectric and waits with `idleUntil` for the
 * asynchronous loads. Started activities are read back from `nextStarted` and, where needed, built
 * again from that intent. Assertions then check both the views and what the server now holds.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PeopleAndMineTest extends AppTestBase {

    /**
     * Reads a view's text as a string; a view that is not a `TextView` makes the cast throw.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Creates a new circle for each post, named from the owner and title so repeated calls don't
     * collide, and then adds the post to it. Returns the value `data` gives back for `AddPOST`,
     * which the tests use as the post id.
     */
    private static String post(String owner, String title) {
        String circle = (String) data("CreateMyQZ", "userId", owner, "cname", "圈" + owner + title, "des", "", "pic", "", "pcid", "", "next", "", "psd", "");
        return (String) data("AddPOST", "userid", owner, "typeid", circle, "title", title, "next", "正文", "headpic", "");
    }

    @Test
    public void followingAUserChangesTheirFansAndTheListsOpenPages() throws Exception {
        String author = register("13200000001", "abc123");
        post(author, "日记");
        String me = loggedIn("13200000002");
        PersonalHomePageActivity home = Robolectric.buildActivity(PersonalHomePageActivity.class, new Intent().putExtra("id", author)).setup().get();
        // Both the fan count and the follow button must be loaded before the click, or the click
        // could land before the page knows the follow state.
        idleUntil(() -> "0".equals(text(home, R.id.tv_fans_count)) && home.findViewById(R.id.btn_focus).getVisibility() == View.VISIBLE);
        click(home, R.id.btn_focus);
        idleUntil(() -> "1".equals(text(home, R.id.tv_fans_count)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_cancle_focus).getVisibility());
        // The server now lists exactly one follower for the author.
        assertEquals(1, ((List<?>) data("GetFollowUserList", "userid", author)).size());
        // Waits for the author's post row to appear so the next click is not raced by the post
        // list loading.
        idleUntil(() -> home.findViewById(R.id.post_title) != null);

        click(home, R.id.ll_fans_list);
        Intent fansIntent = nextStarted(home);
        assertEquals(FansUserListActivity.class.getName(), fansIntent.getComponent().getClassName());
        FansUserListActivity fans = Robolectric.buildActivity(FansUserListActivity.class, fansIntent).setup().get();
        RecyclerView list = fans.findViewById(R.id.item_recyclerview);
        // The only fan is the logged-in user, so one row is expected and clicking it must open
        // that user's page.
        idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent page = nextStarted(fans);
        assertEquals(me, page.getStringExtra("id"));
        click(fans, R.id.iv_back);
        assertTrue(fans.isFinishing());

        click(home, R.id.btn_cancle_focus);
        idleUntil(() -> "0".equals(text(home, R.id.tv_fans_count)));
        // After unfollowing, the server reports no followed-user list at all for the viewer, not
        // an empty one.
        assertEquals(null, data("MyGZUserList", "userid", me));
    }

    @Test
    public void myPostsCanBeDeletedAndNotesOpenWithTheirHeader() throws Exception {
        String me = loggedIn("13200000003");
        String id = post(me, "旧帖");
        data("AddNot", "userid", me, "title", "我的吐槽", "next", "内容", "headpic", "", "address", "", "type", "0");
        MyPostActivity mine = start(MyPostActivity.class);
        RecyclerView list = mine.findViewById(R.id.item_recyclerview);
        // One post and one note were created, so the list waits for two rows; row 0 is expected to
        // be the note.
        idleUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        Intent note = nextStarted(mine);
        assertEquals(NoteDetailActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("我的吐槽", note.getStringExtra("TITLE"));
        assertEquals("张三", note.getStringExtra("FBR"));
        list.getChildAt(1).findViewById(R.id.rl_del).performClick();
        // Item 0 of the confirmation dialog is taken as the delete choice.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idleUntil(() -> list.getChildCount() == 1);
        // A null from `GetPOSTInfo` becomes "" and fails the test, so the server must answer with
        // a map whose `data` entry is null.
        assertEquals(null, server.call("GetPOSTInfo", params("postid", id)) == null ? "" : ((Map<?, ?>) server.call("GetPOSTInfo", params("postid", id))).get("data"));
    }

    @Test
    public void aUsersPostsPageThatCannotBeFetchedStopsLoading() throws Exception {
        String author = register("13200000006", "abc123");
        // 21 posts are seeded so the list has more than its first load to fetch.
        for (int i = 0; i < 21; i++) post(author, "第" + i);
        loggedIn("13200000007");
        PersonalHomePageActivity home = Robolectric.buildActivity(PersonalHomePageActivity.class, new Intent().putExtra("id", author)).setup().get();
        idleUntil(() -> home.findViewById(R.id.type_item_recyclerview) != null);
        RecyclerView posts = ((EasyRecyclerView) home.findViewById(R.id.type_item_recyclerview)).getRecyclerView();
        // Waits for the first load to show 21 items before the network is cut.
        idleUntil(() -> posts.getAdapter().getItemCount() == 21);
        // The network fails the next page.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        // Scrolling to the last item asks for the next page, which now fails.
        posts.scrollToPosition(20);
        // The item count falling from 21 to 20 is what the test takes as loading having stopped.
        idleUntil(() -> posts.getAdapter().getItemCount() == 20);
    }

    @Test
    public void collectionsRepliesAndMessages() throws Exception {
        String author = register("13200000004", "abc123");
        String me = loggedIn("13200000005");
        String id = post(me, "求助");
        // The collect and the comment both go straight to the server, so the pages below only read
        // data.
        server.call("CollectPOST", params("userid", me, "postid", id));
        server.call("ComPOST", params("userid", author, "postid", id, "next", "试试这个"));

        MycollectActivity collected = start(MycollectActivity.class);
        RecyclerView c = collected.findViewById(R.id.item_recyclerview);
        idleUntil(() -> c.getChildCount() == 1);
        c.getChildAt(0).performClick();
        assertEquals(id, nextStarted(collected).getStringExtra("ID"));

        MyReplyActivity replies = start(MyReplyActivity.class);
        RecyclerView r = replies.findViewById(R.id.item_recyclerview);
        idleUntil(() -> r.getChildCount() == 1);
        r.getChildAt(0).performClick();
        assertEquals(id, nextStarted(replies).getStringExtra("ID"));

        NewMessageActivity messages = start(NewMessageActivity.class);
        // Opening the messages page marks the newest message read; the wait ends once its `READ`
        // is no longer "0".
        idleUntil(() -> "0".equals(server.messages.get(server.messages.size() - 1).get("READ")) == false);
        // The unread total reported by `IFMassage` is then zero.
        assertEquals(0, ((Map<?, ?>) ((List<?>) data("IFMassage", "userid", me)).get(0)).get("SUMCOUNT"));
        click(messages, R.id.tv_clear);
        // Clearing removes all messages on the server first, and the count label then reads "0条".
        idleUntil(() -> data("MyMassage", "userid", me) == null);
        idleUntil(() -> "0条".equals(text(messages, R.id.tv_count)));
    }
}
