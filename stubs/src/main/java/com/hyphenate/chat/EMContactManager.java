// Stand-in for the Hyphenate chat service (com.hyphenate): contacts and friend invitations, kept for
// the process across the accounts that sign in to it.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    /** Invitations waiting for each account: inviter -> reason. */
    static final Map<String, Map<String, String>> invitations = new HashMap<>();
    /** Each account's contacts. */
    static final Map<String, Set<String>> contacts = new HashMap<>();

    private static String me() throws HyphenateException {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) throw new HyphenateException(201, "User is not logged in");
        return me;
    }

    static Set<String> contactsOf(String account) {
        Set<String> set = contacts.get(account);
        if (set == null) contacts.put(account, set = new HashSet<>());
        return set;
    }

    /** Sends the account an invitation to become contacts. */
    public synchronized void addContact(String username, String reason) throws HyphenateException {
        String me = me();
        if (username == null || username.isEmpty() || username.equals(me)) {
            throw new HyphenateException(205, "invalid user name");
        }
        Map<String, String> waiting = invitations.get(username);
        if (waiting == null) invitations.put(username, waiting = new LinkedHashMap<>());
        waiting.put(me, reason);
    }

    /** Ends the contact on both sides. */
    public synchronized void deleteContact(String username) throws HyphenateException {
        String me = me();
        contactsOf(me).remove(username);
        contactsOf(username).remove(me);
    }
}
