package com.sellerio.lc.maiwang.db;

import android.content.Context;

/**
 * Friend requests and invitations; all storage goes through the MWDBManager singleton.
 */
public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {
    }

    public void deleteMessage(String from) {
        MWDBManager.getInstance().deleteMessage(from);
    }

    public int getUnreadMessagesCount() {
        return MWDBManager.getInstance().getUnreadNotifyCount();
    }
}
