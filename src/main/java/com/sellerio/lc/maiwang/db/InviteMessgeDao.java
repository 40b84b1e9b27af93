/*
 * Sends every friend-request storage call straight on to the MWDBManager singleton: saving,
 * updating by row id, listing and deleting messages, and reading and writing the unread count. The
 * Context argument is not kept, so instances hold no state.
 */
package com.sellerio.lc.maiwang.db;

import android.content.ContentValues;
import android.content.Context;

import com.sellerio.lc.maiwang.domain.InviteMessage;

import java.util.List;

/**
 * Friend requests and invitations; all storage goes through the MWDBManager singleton.
 */
public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {
    }

    public Integer saveMessage(InviteMessage message) {
        // The Integer is whatever MWDBManager returns for the stored message.
        return MWDBManager.getInstance().saveMessage(message);
    }

    public void updateMessage(int msgId, ContentValues values) {
        MWDBManager.getInstance().updateMessage(msgId, values);
    }

    public List<InviteMessage> getMessagesList() {
        return MWDBManager.getInstance().getMessagesList();
    }

    public void deleteMessage(String from) {
        MWDBManager.getInstance().deleteMessage(from);
    }

    public int getUnreadMessagesCount() {
        return MWDBManager.getInstance().getUnreadNotifyCount();
    }

    public void saveUnreadMessageCount(int count) {
        MWDBManager.getInstance().setUnreadNotifyCount(count);
    }
}
