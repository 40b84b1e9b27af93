/*
 * Robolectric tests that drive the chat screens end to end: a message sent from a contact card and
 * answered from the receiver's conversation list, refusing a conversation with oneself and
 * deleting another one, the offline banner on the message tab, and a chat's background, history
 * search and video sending. Each test registers users through server, signs one in, and then
 * builds each next activity by hand from the intent the previous screen started, so one screen's
 * output becomes the next one's input. Message counts are read back from the EMClient chat manager
 * after the UI steps.
 */
package com.sellerio.lc.maiwang.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseFriend;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.MainActivity;
import com.sellerio.lc.maiwang.contract.activity.ContactInformationActivity;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.ui.home.MessageFragment;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The tall height qualifier gives the list views room to lay out their rows, so the tests can read
 * rows and counts straight from the views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ChatTest extends AppTestBase {

    /**
     * Types the text into the message field first and then taps send, in the order a user would.
     */
    private static void send(Activity chat, String text) {
        type(chat, R.id.et_message, text);
        click(chat, R.id.btn_send);
    }

    /**
     * User a writes to b from b's contact card; b then signs in, sees an unread badge of 1, opens
     * the conversation from the list and replies, which leaves b's side with two messages and
     * nothing unread.
     */
    @Test
    public void aMessageFromAFriendsCardReachesTheirMessageTab() throws Exception {
        String a = register("12900000001", "abc123");
        String b = register("12900000002", "abc123");
        // Records a relation between the two users on the server with type "0" before the card
        // opens, matching the type extra the card is given below.
        server.call("RecordFried", params("userid", a, "gzuserid", b, "type", "0"));
        signInAs("12900000001", a);
        // Saving b as a local contact with a nickname lets the chat title show that nickname,
        // which the title assertion below checks.
        MWDBManager.getInstance().saveContact(new EaseFriend("12900000002", "李四", "", "", "", "0", "L"));
        ContactInformationActivity card = Robolectric.buildActivity(ContactInformationActivity.class,
                new Intent().putExtra("tel", "12900000002").putExtra("type", 0)).setup().get();
        // The send button turns visible only after the card has loaded, so the test waits for it
        // instead of clicking at once.
        idleUntil(() -> card.findViewById(R.id.btn_send_msg).getVisibility() == View.VISIBLE);
        click(card, R.id.btn_send_msg);
        // The chat screen is built from the intent the card started, so it receives exactly the
        // extras the card put there.
        Intent open = nextStarted(card);
        NewChatActivity chat = Robolectric.buildActivity(NewChatActivity.class, open).setup().get();
        assertEquals("李四", ((TextView) chat.findViewById(R.id.tv_chat_name)).getText().toString());
        send(chat, "你好");
        // One item in the message list shows that the sent text is added to the screen right away.
        assertEquals(1, ((ListView) chat.findViewById(R.id.lv_messages)).getAdapter().getCount());

        // From here on b is the signed-in user, so the main screen started next shows b's
        // conversations.
        signInAs("12900000002", b);
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> main.findViewById(R.id.unread_msg_number).getVisibility() == View.VISIBLE);
        // The badge reads "1" because a sent exactly one message.
        assertEquals("1", ((TextView) main.findViewById(R.id.unread_msg_number)).getText().toString());
        click(main, R.id.mes_ll);
        ListView conversations = main.findViewById(R.id.list);
        idleUntil(() -> conversations.getAdapter().getCount() == 1);
        Shadows.shadowOf(conversations).performItemClick(0);
        Intent reply = nextStarted(main);
        // Tapping a row in the conversation list opens ChatActivity, not the NewChatActivity used
        // from the card.
        assertEquals(ChatActivity.class.getName(), reply.getComponent().getClassName());
        ChatActivity replyChat = Robolectric.buildActivity(ChatActivity.class, reply).setup().get();
        send(replyChat, "你也好");
        // Opening the conversation and replying leaves b with no unread messages.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        // b's conversation with a holds the received message plus the reply, hence 2.
        assertEquals(2, EMClient.getInstance().chatManager().getConversation("12900000001").getAllMessages().size());
    }

    /**
     * The user messages themself and a second id; tapping the self conversation is refused with a
     * toast, and the other conversation is then deleted through the fragment's context-menu
     * handler.
     */
    @Test
    public void ownConversationIsRefusedAndAConversationCanBeDeleted() throws Exception {
        String me = register("12900000003", "abc123");
        signInAs("12900000003", me);
        // Both messages go straight through the chat manager, so both conversations exist before
        // the main screen is built.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("备忘", "12900000003"));
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗", "12900000099"));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.mes_ll);
        ListView conversations = main.findViewById(R.id.list);
        idleUntil(() -> conversations.getAdapter().getCount() == 2);
        // The row order is not fixed, so this picks the self row: 0 when the first row is null or
        // is the user's own id, otherwise 1. Example: if the first row is the conversation with
        // the other id, own is 1 and the deletion below targets row 0.
        int own = conversations.getAdapter().getItem(0) == null ? 0
                : ((EMConversation) ((EaseConversationList) conversations).getItem(0))
                .conversationId().equals("12900000003") ? 0 : 1;
        Shadows.shadowOf(conversations).performItemClick(own);
        // The toast says one cannot chat with oneself, and no chat screen is expected.
        assertEquals("不能和自己聊天", toast());

        // The fragment is looked up by tag so its context-menu handler can be called directly; no
        // long press is simulated.
        MessageFragment messages = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("MessageFragment");
        // Position 1 - own is always the other conversation; with own 0 it is position 1.
        final AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(conversations.getChildAt(0), 1 - own, 0);
        // The proxy answers getItemId with 1 and getMenuInfo with the info above; every other
        // method returns null, so the handler may only read those two.
        MenuItem delete = (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class[]{MenuItem.class},
                (proxy, method, args) -> method.getName().equals("getItemId") ? 1 : method.getName().equals("getMenuInfo") ? info : null);
        // The handler reports the item handled and the list drops to one row.
        assertTrue(messages.onContextItemSelected(delete));
        assertEquals(1, conversations.getAdapter().getCount());
    }

    /**
     * With no active network, opening the message tab shows the error banner with the
     * network-unavailable text.
     */
    @Test
    public void withoutNetworkTheBannerShows() throws Exception {
        String me = register("12900000004", "abc123");
        signInAs("12900000004", me);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info makes the connectivity manager report no connection.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.mes_ll);
        idleUntil(() -> main.findViewById(R.id.fl_error_item).getVisibility() == View.VISIBLE);
        assertEquals("当前网络不可用，请检查网络设置", ((TextView) main.findViewById(R.id.tv_connect_errormsg)).getText().toString());
    }

    /**
     * Two texts are sent, a background is chosen through the settings screen, history search jumps
     * back to the matching message, and a video picked from the grid brings the conversation to
     * three messages.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backgroundHistorySearchAndVideoFromTheChat() throws Exception {
        String me = register("12900000005", "abc123");
        signInAs("12900000005", me);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "12900000006")).setup().get();
        send(chat, "你好");
        send(chat, "吃饭了吗");

        click(chat, R.id.tv_chat_setting);
        // Settings is started for a result; its intent is kept so the result can be handed back to
        // the chat afterwards.
        Intent settingsIntent = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        ChatSettingActivity settings = Robolectric.buildActivity(ChatSettingActivity.class, settingsIntent).setup().get();
        File picture = new File(Environment.getExternalStorageDirectory(), "bg.png");
        // A real image from the app resources is copied into external storage so the picked path
        // names an existing picture.
        Files.copy(new File("src/main/res/mipmap-xxhdpi/guide_1.png").toPath(), picture.toPath());
        click(settings, R.id.rl_chat_setback);
        Intent pick = Shadows.shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ImgSelActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picker's reply is delivered by hand, with the chosen path in the "result" string
        // list extra.
        Shadows.shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        // Receiving a picture is enough for the settings screen to finish itself.
        assertTrue(settings.isFinishing());
        // The chat gets an OK result with no data, yet its background must still be set, as the
        // next checks show.
        Shadows.shadowOf(chat).receiveResult(settingsIntent, Activity.RESULT_OK, null);
        // The background view's tag holds the path of the stored picture, which has to exist as a
        // file.
        Object bg = chat.findViewById(R.id.iv_chat_bg).getTag();
        assertNotNull(bg);
        assertTrue(new File((String) bg).isFile());

        SearchHistoryActivity search = Robolectric.buildActivity(SearchHistoryActivity.class,
                new Intent().putExtra("toChat", "12900000006")).setup().get();
        type(search, R.id.et_search_history, "吃饭");
        click(search, R.id.tv_search_history);
        RecyclerView found = search.findViewById(R.id.rv_history);
        // Only the second message contains the searched word, so exactly one result row is
        // expected.
        idleUntil(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Tapping the result ends the search with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(search).getResultCode());
        // The chat then checks position 1, the second message it sent.
        idleUntil(() -> ((ListView) chat.findViewById(R.id.lv_messages)).getCheckedItemPosition() == 1);

        File video = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // A one-byte file is enough for the video grid to list it.
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0});
        }
        click(chat, R.id.tv_send_video);
        // The video grid is started for a result, and its intent is kept to deliver that result
        // back.
        Intent grid = Shadows.shadowOf(chat).getNextStartedActivityForResult().intent;
        ImageGridActivity videos = Robolectric.buildActivity(ImageGridActivity.class, grid).setup().get();
        // The grid is the first child of the activity's content view.
        GridView cells = (GridView) ((ViewGroup) videos.findViewById(android.R.id.content)).getChildAt(0);
        Shadows.shadowOf(cells).performItemClick(0);
        // The result the grid set after the tap is forwarded to the chat unchanged.
        Shadows.shadowOf(chat).receiveResult(grid, Activity.RESULT_OK, Shadows.shadowOf(videos).getResultIntent());
        // Two texts plus the video give 3 messages.
        assertEquals(3, EMClient.getInstance().chatManager().getConversation("12900000006").getAllMessages().size());
    }
}
