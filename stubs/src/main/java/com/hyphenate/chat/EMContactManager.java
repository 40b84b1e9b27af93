// Stand-in for the Hyphenate chat service (com.hyphenate): contacts and friend invitations, kept for
// the process across the accounts that sign in to it. What happens to an account that is not signed
// in waits for it and reaches its contact listener when it signs in.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class EMContactManager {
    /** Invitations waiting for an answer, by invitee: inviter -> reason. */
    static final Map<String, Map<String, String>> invitations = new HashMap<>();
    /** Each account's contacts. */
    static final Map<String, Set<String>> contacts = new HashMap<>();
    /** Events not yet delivered, by account: {kind, other account, reason}. */
    static final Map<String, List<String[]>> pending = new HashMap<>();
    private EMContactListener listener;

    private static String me() throws HyphenateException {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) throw new HyphenateException(201, "User is not logged in");
        return me;
    }

    static Set<String> contactsOf(String account) {
        Set<String> set = contacts.get(account);
        if (set == null) contacts.put(account, set = new TreeSet<>());
        return set;
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
        deliver();
    }

    /** Tells the account the event now if it is signed in here, else when it signs in. */
    private void post(String account, String kind, String other, String reason) {
        List<String[]> list = pending.get(account);
        if (list == null) pending.put(account, list = new ArrayList<>());
        list.add(new String[]{kind, other, reason});
        deliver();
    }

    /** Hands the signed-in account's waiting events to the listener. */
    synchronized void deliver() {
        String me = EMClient.getInstance().getCurrentUser();
        List<String[]> list = me == null || listener == null ? null : pending.remove(me);
        if (list == null) return;
        for (String[] e : list) {
            switch (e[0]) {
                case "invited":
                    listener.onContactInvited(e[1], e[2]);
                    break;
                case "accepted":
                    listener.onFriendRequestAccepted(e[1]);
                    listener.onContactAdded(e[1]);
                    break;
                case "declined":
                    listener.onFriendRequestDeclined(e[1]);
                    break;
                default:
                    listener.onContactDeleted(e[1]);
                    break;
            }
        }
    }

    /** Sends the account an invitation to become contacts. */
    public synchronized void addContact(String username, String reason) throws HyphenateException {
        String me = me();
        if (username == null || username.isEmpty() || username.equals(me)) {
            throw new HyphenateException(205, "invalid user name");
        }
        if (contactsOf(me).contains(username)) throw new HyphenateException(206, "already a contact");
        Map<String, String> waiting = invitations.get(username);
        if (waiting == null) invitations.put(username, waiting = new LinkedHashMap<>());
        waiting.put(me, reason);
        post(username, "invited", me, reason);
    }

    public synchronized void acceptInvitation(String username) throws HyphenateException {
        String me = me();
        Map<String, String> waiting = invitations.get(me);
        if (waiting == null || waiting.remove(username) == null) throw new HyphenateException(210, "no invitation from " + username);
        contactsOf(me).add(username);
        contactsOf(username).add(me);
        post(username, "accepted", me, "");
    }

    public synchronized void declineInvitation(String username) throws HyphenateException {
        String me = me();
        Map<String, String> waiting = invitations.get(me);
        if (waiting == null || waiting.remove(username) == null) throw new HyphenateException(210, "no invitation from " + username);
        post(username, "declined", me, "");
    }

    /** Ends the contact on both sides. */
    public synchronized void deleteContact(String username) throws HyphenateException {
        String me = me();
        contactsOf(me).remove(username);
        if (contactsOf(username).remove(me)) post(username, "deleted", me, "");
    }

    private static void run(EMCallBack callBack, Task task) {
        try {
            task.run();
            if (callBack != null) callBack.onSuccess();
        } catch (HyphenateException e) {
            if (callBack != null) callBack.onError(e.getErrorCode(), e.getMessage());
        }
    }

    private interface Task {
        void run() throws HyphenateException;
    }

    public void aysncAddContact(final String username, final String reason, EMCallBack callBack) {
        run(callBack, () -> addContact(username, reason));
    }

    public void aysncDeleteContact(final String username, EMCallBack callBack) {
        run(callBack, () -> deleteContact(username));
    }

    public void asyncAcceptInvitation(final String username, EMCallBack callBack) {
        run(callBack, () -> acceptInvitation(username));
    }
}
