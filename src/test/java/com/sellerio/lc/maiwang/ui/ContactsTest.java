/*
 * Drives the contact screens end to end against the in-process server that the test base exposes
 * as server. Each test registers fresh phone numbers, signs in as one user and works the
 * activities through their views. The first test hands control between two signed-in users in
 * turn: it sends a request as one, then accepts it as the other, then signs back in as the first.
 * The Phones provider feeds the address-book screen a fixed pair of numbers. Assertions read both
 * the screens and the server's maps, such as friends and users, to check that an action reached
 * the backend.
 */
package com.sellerio.lc.maiwang.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseFriend;
import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.MainActivity;
import com.sellerio.lc.maiwang.activity.NewFriendsMsgActivity;
import com.sellerio.lc.maiwang.contract.activity.ContactInformationActivity;
import com.sellerio.lc.maiwang.db.InviteMessgeDao;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.ui.contact.AddContactActivity;
import com.sellerio.lc.maiwang.ui.contact.AddressBookActivity;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ContactsTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches for a phone number and sends it a friend request. The search field is emptied
     * before the add button is pressed, yet a success toast is still expected, so the request must
     * go to the searched user and not to whatever text the field holds at that moment.
     */
    private static void sendRequest(String to) throws Exception {
        AddContactActivity add = start(AddContactActivity.class);
        ((TextView) add.findViewById(R.id.ed_search)).setText(to);
        ((TextView) add.findViewById(R.id.ed_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The add button is only pressed once the search result row is visible, that is, once the
        // search answer has arrived.
        idleUntil(() -> add.findViewById(R.id.rl_search_result).getVisibility() == View.VISIBLE);
        ((TextView) add.findViewById(R.id.ed_search)).setText("");
        click(add, R.id.btn_add_contact);
        idleUntil(() -> String.valueOf(toast()).startsWith("发送成功"));
    }

    @Test
    public void aRequestIsSeenAgreedAndBothSeeEachOtherInContacts() throws Exception {
        String a = register("13000000001", "abc123");
        String b = register("13000000002", "abc123");
        signInAs("13000000001", a);
        sendRequest("13000000002");

        signInAs("13000000002", b);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.contacts_ll);
        // The contacts tab counts one unread request, the request sent by the first user above.
        idleUntil(() -> "1".equals(text(main, R.id.tv_unread_requests)));
        click(main, R.id.rl_new_friends);
        // The click only records an intent and does not launch the screen, so the request list is
        // started by hand on the next line.
        assertEquals(NewFriendsMsgActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        NewFriendsMsgActivity requests = start(NewFriendsMsgActivity.class);
        ListView list = requests.findViewById(R.id.list_apply_friend);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row's name is expected to be 张三, the real name that register gives each new account;
        // the profile test reads the same name back.
        idleUntil(() -> "张三".equals(((TextView) row.findViewById(R.id.name)).getText().toString()));
        row.findViewById(R.id.btn_apply).performClick();
        // Accepting the request must reach the server: the accepting user's friend set has to gain
        // the requester's id.
        idleUntil(() -> server.friends.getOrDefault(b, Collections.emptySet()).contains(a));
        // After accepting, no invite message is left unread.
        assertEquals(0, new InviteMessgeDao(requests).getUnreadMessagesCount());

        MainActivity again = start(MainActivity.class);
        click(again, R.id.contacts_ll);
        RecyclerView contacts = again.findViewById(R.id.rv_contacts);
        idleUntil(() -> contacts.getChildCount() == 1);
        // The contact's section letter is Z, the initial of the name 张三.
        assertEquals("Z", ((TextView) contacts.getChildAt(0).findViewById(R.id.tag)).getText().toString());
        contacts.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent card = nextStarted(again);
        assertEquals(ContactInformationActivity.class.getName(), card.getComponent().getClassName());
        // The card for the contact is opened with the friend's phone number in the tel extra.
        assertEquals("13000000001", card.getStringExtra("tel"));

        signInAs("13000000001", a);
        // Once back on the first user's account, the invite store holds exactly one message.
        assertEquals(1, new InviteMessgeDao(RuntimeEnvironment.getApplication()).getMessagesList().size());
    }

    @Test
    public void addingYourselfOrAFriendAgainIsRefused() throws Exception {
        String a = register("13000000003", "abc123");
        String b = register("13000000004", "abc123");
        signInAs("13000000003", a);
        AddContactActivity add = start(AddContactActivity.class);
        ((TextView) add.findViewById(R.id.ed_search)).setText("13000000003");
        ((TextView) add.findViewById(R.id.ed_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        idleUntil(() -> add.findViewById(R.id.rl_search_result).getVisibility() == View.VISIBLE);
        // The searched number is the user's own, and the refusal shows as a toast right after the
        // click.
        click(add, R.id.btn_add_contact);
        assertEquals("不能添加自己", toast());
        // Only the local contact table is told that the second user is already a friend. No
        // RecordFried call links the two on the server, so the refusal below has to come from this
        // local record.
        MWDBManager.getInstance().saveContact(new EaseFriend("13000000004", "李四", "", "", "", "0", "L"));
        server.users.get(b).put("F_REALNAME", "李四"); // so the second search's answer can be told apart
        ((TextView) add.findViewById(R.id.ed_search)).setText("13000000004");
        ((TextView) add.findViewById(R.id.ed_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The name 李四 on the result row proves that the second search has been answered.
        idleUntil(() -> "李四".equals(text(add, R.id.tv_search_name)));
        click(add, R.id.btn_add_contact);
        idleUntil(() -> "此用户已是你好友".equals(toast()));
    }

    @Test
    public void aFriendsCardTakesImpressionsAndTheFriendCanBeDeleted() throws Exception {
        String a = register("13000000005", "abc123");
        String b = register("13000000006", "abc123");
        // EditUser with argument mpys writes F_MPYS = "2" for the second user. The card then uses
        // layout 2, which the check on rl_mpys2 below waits for.
        server.call("EditUser", params("userId", b, "argument", "mpys", "conct", "2"));
        // RecordFried with type "0" makes the two users friends in both directions on the server,
        // so the card offers the delete button.
        server.call("RecordFried", params("userid", a, "gzuserid", b, "type", "0"));
        signInAs("13000000005", a);
        MWDBManager.getInstance().saveContact(new EaseFriend("13000000006", "张三", "", "", "", "0", "Z"));
        ContactInformationActivity card = Robolectric.buildActivity(ContactInformationActivity.class,
                new Intent().putExtra("tel", "13000000006").putExtra("type", 0)).setup().get();
        idleUntil(() -> card.findViewById(R.id.rl_mpys2).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_delete_contact).getVisibility());
        // Ten characters trip the impression limit toast; the shorter "热心" that follows is
        // accepted and shows as one tag.
        type(card, R.id.et_impression, "一二三四五六七八九十");
        assertEquals("已达最大字数", toast());
        type(card, R.id.et_impression, "热心");
        click(card, R.id.btn_impression);
        ViewGroup tags = card.findViewById(R.id.tf_impression);
        idleUntil(() -> tags.getChildCount() == 1);
        click(card, R.id.btn_delete_contact);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RxDialogSureCancel) dialog).getSureView().performClick();
        idleUntil(card::isFinishing);
        idleUntil(() -> MWDBManager.getInstance().getContact("13000000006") == null);
        assertTrue(!server.friends.get(a).contains(b));
    }

    /** The phone's address book, with the numbers the test puts in it. */
    public static class Phones extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query, whatever its uri, projection or selection, returns the same two rows of the
         * phone-number column.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            // With its spaces this reads 13000000008, the number the address-book test registers.
            // The other row is not registered, so the list is expected to show just this one.
            c.addRow(new Object[]{"130 0000 0008"});
            c.addRow(new Object[]{"139 9999 9999"});
            return c;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneContactsThatUseTheAppCanBeAdded() throws Exception {
        String a = register("13000000007", "abc123");
        register("13000000008", "abc123");
        signInAs("13000000007", a);
        // The provider is registered under the contacts authority, so the address-book screen's
        // queries reach Phones.
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
        // Without this permission the screen could not read the phone's contacts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddressBookActivity book = start(AddressBookActivity.class);
        RecyclerView list = book.findViewById(R.id.rv_address_book);
        // One row is expected: of the two numbers in Phones, only 13000000008 belongs to a
        // registered user.
        idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.btn_add).performClick();
        idleUntil(() -> String.valueOf(toast()).startsWith("发送成功"));
    }
}
