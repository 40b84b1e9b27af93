// Stand-in for the Hyphenate chat service (com.hyphenate): one account's messages with another.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    public enum EMSearchDirection {UP, DOWN}

    private final String conversationId;
    final List<EMMessage> messages = new ArrayList<>();
    int unread;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /**
     * Always false here, and getType always gives Chat; the SDK's conversation reports its own
     * type, which may be a group chat or a chat room.
     */
    public boolean isGroup() {
        return false;
    }

    public EMConversationType getType() {
        return EMConversationType.Chat;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }

    /** The text messages containing the keywords, from the newest back (UP) or from the oldest (DOWN). */
    public synchronized List<EMMessage> searchMsgFromDB(String keywords, long timeStamp, int maxCount, String from,
                                                         EMSearchDirection direction) {
        List<EMMessage> found = new ArrayList<>();
        for (EMMessage m : messages) {
            boolean text = m.getBody() instanceof EMTextMessageBody && ((EMTextMessageBody) m.getBody()).getMessage().contains(keywords);
            if (text && (from == null || from.equals(m.getFrom())) && (timeStamp <= 0 || m.getMsgTime() <= timeStamp)) found.add(m);
        }
        if (direction == EMSearchDirection.UP) Collections.reverse(found);
        return found.size() > maxCount ? new ArrayList<>(found.subList(0, maxCount)) : found;
    }
}
