/*
 * Robolectric tests for post and note detail screens: a reader comments, replies, likes a comment,
 * likes and collects the post while the author's message lists grow; like toggling and
 * blank-comment refusal through server calls alone; the links from a detail screen to its circle,
 * its author and the image viewer; and likes, comments and replies on a note. Helpers create a
 * circle and a post with an inline image straight through data(...), and pageLoaded sends progress
 * events to the WebChromeClient the screen installs. Results are read from the views, from
 * server.posts, server.likes and server.replies, and from further data(...) queries.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so the comments below the post are laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DetailTest extends AppTestBase {

    /**
     * Names the circle after its owner's id, so each owner's circle name differs, and returns the
     * circle id.
     */
    private static String circle(String owner) {
        return (String) data("CreateMyQZ", "userId", owner, "cname", "园艺" + owner, "des", "", "pic", "", "pcid", "", "next", "", "psd", "");
    }

    /**
     * The post body has one paragraph and one img tag; returns the post id.
     */
    private static String post(String owner, String circle) {
        return (String) data("AddPOST", "userid", owner, "typeid", circle, "title", "种花", "next",
                "<p>春天</p><img src=\"https://api.service.example/upload/1_a.jpg\" />", "headpic", "");
    }

    /** Plays the device WebView's part: it reports the page loaded twice. */
    private static void pageLoaded(Activity detail) throws Exception {
        WebView wv = detail.findViewById(R.id.wv_content);
        // The screen sets its WebChromeClient during loading, so the test waits until there is one
        // to report to.
        idleUntil(() -> Shadows.shadowOf(wv).getWebChromeClient() != null);
        WebChromeClient client = Shadows.shadowOf(wv).getWebChromeClient();
        // 100 is full progress; the callback is called directly on the client the screen
        // installed.
        client.onProgressChanged(wv, 100);
        client.onProgressChanged(wv, 100);
    }

    /**
     * Reads the text of a TextView on the given activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Covers a reader's whole pass over a post and the messages it produces for the author.
     */
    @Test
    public void aReaderCommentsRepliesLikesCollectsAndTheAuthorHearsOfIt() throws Exception {
        String author = register("13300000001", "abc123");
        String id = post(author, circle(author));
        String reader = loggedIn("13300000002");
        PostDetailTestActivity detail = Robolectric.buildActivity(PostDetailTestActivity.class, new Intent().putExtra("ID", id)).setup().get();
        // The title appears once the detail answer has arrived.
        idleUntil(() -> "种花".equals(text(detail, R.id.tv_title)));
        // Opening the detail counts one view on the newest post in server.posts.
        assertEquals("1", server.posts.get(server.posts.size() - 1).get("VIEWCOUNT"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_if_gly).getVisibility());
        pageLoaded(detail);

        // The comment button opens the comment box.
        click(detail, R.id.tv_save);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_post_common).getVisibility());
        type(detail, R.id.edit_tu_cao, "好看");
        click(detail, R.id.btn_publish);
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        // One row shows the new comment.
        idleUntil(() -> comments.getChildCount() == 1);
        assertEquals("好看", ((TextView) comments.getChildAt(0).findViewById(R.id.evaluate_info)).getText().toString());

        // Tapping a comment's body makes the next publish a reply to that comment.
        comments.getChildAt(0).findViewById(R.id.evaluate_body).performClick();
        type(detail, R.id.edit_tu_cao, "谢谢");
        click(detail, R.id.btn_publish);
        // The null checks cover the row and its reply view while the list is rebuilt after the
        // reply.
        idleUntil(() -> comments.getChildAt(0) != null && comments.getChildAt(0).findViewById(R.id.reply_info) != null
                && "谢谢".equals(((TextView) comments.getChildAt(0).findViewById(R.id.reply_info)).getText().toString()));

        // A liked comment keeps its like when its row is bound again.
        View row = comments.getChildAt(0);
        // Likes the comment in the first row; the row reference is kept for the rebind below.
        row.findViewById(R.id.tv_zan).performClick();
        idleUntil(() -> "1".equals(((TextView) row.findViewById(R.id.tv_zan_count)).getText().toString()));
        ((RecyclerView.Adapter) comments.getAdapter()).onBindViewHolder(comments.getChildViewHolder(row), 0);
        // After the rebind the like count still reads "1".
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_zan_count)).getText().toString());

        // Likes and collects the post itself from the bottom bar.
        click(detail, R.id.tv_zan);
        click(detail, R.id.tv_collect);
        // Both counts on the newest post reach "1" on the server.
        idleUntil(() -> "1".equals(server.posts.get(server.posts.size() - 1).get("LIKESCOUNT"))
                && "1".equals(server.posts.get(server.posts.size() - 1).get("COLLECTCOUNT")));
        List<?> messages = (List<?>) data("MyMassage", "userid", author);
        // These actions leave three entries in the author's MyMassage list and one in
        // MyBlackMassage, and one collected post for the reader.
        assertEquals(3, messages.size());
        assertEquals(1, ((List<?>) data("MyBlackMassage", "userid", author)).size());
        assertEquals(1, ((List<?>) data("MyCollect", "userid", reader)).size());
    }

    /**
     * Server-only checks: a repeated like cancels itself, a blank comment is refused, and comment
     * likes are reported for the viewing user.
     */
    @Test
    public void likesToggleAndCommentsNeedText() {
        String author = register("13300000003", "abc123");
        String id = post(author, circle(author));
        String reader = register("13300000004", "abc123");
        server.call("LikePost", params("ztid", id, "type", "1", "from_uid", reader, "to_id", author));
        // The second identical like undoes the first, bringing the count back to "0".
        server.call("LikePost", params("ztid", id, "type", "1", "from_uid", reader, "to_id", author));
        assertEquals("0", server.posts.get(server.posts.size() - 1).get("LIKESCOUNT"));
        // A comment of only a space is answered with statu 1.
        assertEquals(1, ((Map<?, ?>) server.call("ComPOST", params("userid", reader, "postid", id, "next", " "))).get("statu"));
        server.call("ComPOST", params("userid", reader, "postid", id, "next", "赞"));
        Map<?, ?> comment = (Map<?, ?>) ((List<?>) data("GetPOSTComInfo", "postid", id, "userid", reader)).get(0);
        // Type "2" targets a comment: the author likes the reader's comment.
        server.call("LikePost", params("ztid", (String) comment.get("ID"), "type", "2", "from_uid", author, "to_id", reader));
        comment = (Map<?, ?>) ((List<?>) data("GetPOSTComInfo", "postid", id, "userid", author)).get(0);
        // Read back as the author, LIKESCOUNT is 1 and IFLIKES is 1, so IFLIKES follows the userid
        // of the query.
        assertEquals(1, comment.get("LIKESCOUNT"));
        assertEquals(1, comment.get("IFLIKES"));
    }

    /**
     * The detail screen's links: join the circle, open the circle, open the author's home page,
     * and open the image viewer.
     */
    @Test
    public void detailLinksOpenTheCircleTheAuthorAndThePictures() throws Exception {
        String author = register("13300000005", "abc123");
        String c = circle(author);
        String id = post(author, c);
        String me = loggedIn("13300000006");
        PostDetailTestActivity detail = Robolectric.buildActivity(PostDetailTestActivity.class, new Intent().putExtra("ID", id)).setup().get();
        // The join button reads "+ 加入" before following and "已关注" after.
        idleUntil(() -> "+ 加入".equals(text(detail, R.id.btn_info_right)));
        click(detail, R.id.btn_info_right);
        idleUntil(() -> "已关注".equals(text(detail, R.id.btn_info_right)));
        assertEquals(1, ((List<?>) data("MyJoinQZ", "userid", me)).size());
        click(detail, R.id.btn_info_left);
        // The left header button opens the circle list with the post's circle id.
        Intent circle = nextStarted(detail);
        assertEquals(POSTListActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals(c, circle.getStringExtra("circleid"));
        click(detail, R.id.ll_avatar);
        // The avatar opens the author's home page with the author id.
        Intent home = nextStarted(detail);
        assertEquals(PersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(author, home.getStringExtra("id"));
        // openImage gets a comma-separated URL list and the current URL; the second of two URLs
        // makes the viewer show "2/2".
        detail.new JavascriptInterface().openImage("https://a/1.jpg,https://a/2.jpg", "https://a/2.jpg");
        Intent images = nextStarted(detail);
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, images).setup().get();
        assertEquals("2/2", text(viewer, R.id.number1));
    }

    /**
     * A note detail screen likes the note, comments, likes the comment, and replies to it.
     */
    @Test
    public void noteDetailLikesAndComments() throws Exception {
        String author = register("13300000007", "abc123");
        // Creates a note with type "0" and keeps its id.
        String id = (String) data("AddNot", "userid", author, "title", "心情", "next", "晴", "headpic", "", "address", "", "type", "0");
        String me = loggedIn("13300000008");
        NoteDetailActivity note = Robolectric.buildActivity(NoteDetailActivity.class, new Intent().putExtra("ID", id)
                .putExtra("FBRID", author).putExtra("NEXT", "晴").putExtra("TITLE", "心情").putExtra("FBR", "张三")
                .putExtra("FBRHEAD", "").putExtra("FBSJ", "")).setup().get();
        // The title comes straight from the TITLE extra.
        assertEquals("心情", text(note, R.id.tv_title));
        click(note, R.id.tv_zan);
        // Note likes are kept in server.likes under "note:" plus the note id, as a set of user
        // ids.
        idleUntil(() -> server.likes.getOrDefault("note:" + id, Collections.emptySet()).contains(me));
        click(note, R.id.tv_save);
        type(note, R.id.edit_tu_cao, "同感");
        click(note, R.id.btn_publish);
        RecyclerView comments = note.findViewById(R.id.recycler_view);
        idleUntil(() -> comments.getChildCount() == 1);
        View row = comments.getChildAt(0);
        row.findViewById(R.id.tv_zan).performClick();
        idleUntil(() -> "1".equals(((TextView) row.findViewById(R.id.tv_zan_count)).getText().toString()));
        ((RecyclerView.Adapter) comments.getAdapter()).onBindViewHolder(comments.getChildViewHolder(row), 0);
        // Rebinding the row keeps the comment's like count at "1".
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_zan_count)).getText().toString());
        comments.getChildAt(0).findViewById(R.id.evaluate_body).performClick();
        type(note, R.id.edit_tu_cao, "是的");
        click(note, R.id.btn_publish);
        // The reply is the newest entry in server.replies, with its text in CONTENT.
        idleUntil(() -> server.replies.size() > 0 && "是的".equals(server.replies.get(server.replies.size() - 1).get("CONTENT")));
        // The comment and reply leave at least two messages for the author.
        assertTrue(((List<?>) data("MyMassage", "userid", author)).size() >= 2);
    }
}
