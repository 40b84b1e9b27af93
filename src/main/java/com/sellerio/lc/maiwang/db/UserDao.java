/*
 * Names the contacts table and its columns for MWDBManager's queries, and forwards a single
 * contact save to the shared MWDBManager instance.
 */
package com.sellerio.lc.maiwang.db;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseFriend;

public class UserDao {
    public static final String TABLE_NAME = "contacts";
    public static final String COLUMN_ID = "uid";
    public static final String EASEMOB_USERNAME = "easemob_username";
    public static final String ACCOUNT = "account";
    public static final String HEADERPIC = "headerpic";
    public static final String REALNAME = "realname";
    public static final String NICKNAME = "nickname";
    public static final String JOB = "job";
    public static final String TYPE = "type";
    public static final String SORTLETTERS = "sortLetters";
    public static final String GROUP_NAME = "groupname";
    public static final String GROUP_ID = "groupid";
    public static final String GROUP_PIC = "grouppic";
    public static final String ID = "id";

    /**
     * The context goes unused; the database comes from MWDBManager.
     */
    public UserDao(Context context) {
    }

    /**
     * Delegates to MWDBManager.saveContact, which skips a contact with an empty account and
     * otherwise replaces its row.
     */
    public void saveContact(EaseFriend user) {
        MWDBManager.getInstance().saveContact(user);
    }


}
