// Stand-in for the Hyphenate chat service (com.hyphenate): the conversations of every account of the
// process; a message sent goes into both accounts' conversations and reaches the listeners when the
// other account is the one signed in.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    /** Conversations by account, then by the other account. */
    static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    private static synchronized EMConversation conversation(String account, String other) {
        Map<String, EMConversation> mine = conversations.get(account);
        if (mine == null) conversations.put(account, mine = new LinkedHashMap<>());
        EMConversation c = mine.get(other);
        if (c == null) mine.put(other, c = new EMConversation(other));
        return c;
    }

    /**
     * Does nothing here; Hyphenate loads the stored conversations into memory.
     */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The message is delivered at once on the caller's thread, with no network and no status
     * callback, unlike Hyphenate's asynchronous send.
     */
    public void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) return;
        EMConversation mine = conversation(me, message.getTo());
        EMConversation theirs = conversation(message.getTo(), me);
        synchronized (mine) {
            mine.messages.add(message);
        }
        synchronized (theirs) {
            if (theirs != mine) {
                theirs.messages.add(message);
                theirs.unread++;
            }
        }
        if (message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
            for (EMMessageListener l : new ArrayList<>(listeners)) l.onMessageReceived(Collections.singletonList(message));
        }
    }

    /** The signed-in account's conversation with the other account; created when asked to. */
    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null) return null;
        Map<String, EMConversation> mine = conversations.get(me);
        if (!createIfNotExists && (mine == null || !mine.containsKey(username))) return null;
        return conversation(me, username);
    }

    public EMConversation getConversation(String username) {
        return getConversation(username, EMConversation.EMConversationType.Chat, false);
    }

    /** The signed-in account's conversations that have messages. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> out = new LinkedHashMap<>();
        Map<String, EMConversation> mine = conversations.get(EMClient.getInstance().getCurrentUser());
        if (mine != null) {
            for (Map.Entry<String, EMConversation> e : mine.entrySet()) if (e.getValue().getLastMessage() != null) out.put(e.getKey(), e.getValue());
        }
        return out;
    }

    /**
     * The flag is ignored, so the conversation is dropped either way; Hyphenate keeps the stored
     * messages when it is false.
     */
    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        Map<String, EMConversation> mine = conversations.get(EMClient.getInstance().getCurrentUser());
        return mine != null && mine.remove(username) != null;
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : getAllConversations().values()) n += c.getUnreadMsgCount();
        return n;
    }
}
