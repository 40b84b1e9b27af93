/*
 * Connects the chat SDK to the app's own data. init starts EaseUI and supplies profiles from
 * ImUser for the signed-in account and from the local contacts table for everyone else. It also
 * registers a contact listener that records incoming requests and acceptances and removes deleted
 * contacts from the table. The contacts tab reads these recorded requests and their unread count
 * for its badge.
 */
package com.sellerio.lc.maiwang.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMContactListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseFriend;
import com.sellerio.lc.maiwang.db.InviteMessgeDao;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.domain.InviteMessage;

/**
 * Starts the chat client, keeps the friend requests it brings, and answers who is signed in to it.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Handler handler;

    /**
     * The instance is created on first use; synchronized so concurrent first calls get the same
     * instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(final Context context) {
        // Default EMOptions are used, so the SDK's stock settings apply.
        EaseUI.getInstance().init(context, new EMOptions());
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseFriend getUser(String username) {
                // The signed-in account is built fresh from ImUser on each call, so profile edits
                // show at once. Any other name is looked up in the local table, which
                // ContactsFragment refills from the server.
                return username.equals(getCurrentUsernName()) ? getCurrentUser() : MWDBManager.getInstance().getContact(username);
            }
        });
        EMClient.getInstance().contactManager().setContactListener(new EMContactListener() {
            @Override
            public void onContactInvited(String username, String reason) {
                // An incoming request is stored with its reason text; an acceptance of this user's
                // request, below, is stored without one.
                saveInvitation(context, username, reason, InviteMessage.InviteMessageStatus.BEINVITEED);
            }

            @Override
            public void onFriendRequestAccepted(String username) {
                saveInvitation(context, username, null, InviteMessage.InviteMessageStatus.BEAGREED);
            }

            @Override
            public void onFriendRequestDeclined(String username) {
            }

            @Override
            public void onContactAdded(String username) {
            }

            @Override
            public void onContactDeleted(String username) {
                // A contact deleted on the chat side is dropped from the local table, so the
                // profile lookup no longer finds it.
                MWDBManager.getInstance().deleteContact(username);
            }
        });
    }

    /** Keeps a friend request (or its answer) for the new friends list and counts it unread. */
    private static void saveInvitation(Context context, String from, String reason, InviteMessage.InviteMessageStatus status) {
        InviteMessgeDao dao = new InviteMessgeDao(context);
        // Earlier messages from the same user are deleted first, so each user keeps one entry with
        // the latest status.
        dao.deleteMessage(from);
        InviteMessage message = new InviteMessage();
        message.setFrom(from);
        message.setReason(reason);
        message.setTime(System.currentTimeMillis());
        message.setStatus(status);
        dao.saveMessage(message);
        // The unread count rises by one for every event, including a repeated request from the
        // same user.
        dao.saveUnreadMessageCount(dao.getUnreadMessagesCount() + 1);
    }

    /** The handler that chat events are handed to the screens on. */
    public void initHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public String getCurrentUsernName() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** The signed-in user as a contact row, or null when nobody is signed in. */
    public EaseFriend getCurrentUser() {
        // A null account gives null instead of a row built from ImUser.
        String account = getCurrentUsernName();
        if (account == null) {
            return null;
        }
        return new EaseFriend(account, ImUser.REAL_NAME, ImUser.NICK_NAME, ImUser.POSITION, ImUser.HEAD_ICON, "0", "");
    }
}
