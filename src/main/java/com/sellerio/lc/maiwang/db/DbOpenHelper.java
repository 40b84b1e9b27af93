/*
 * Opens one SQLite database per signed-in user, named after the current user name, and creates
 * three tables the first time it is opened: contacts keyed by account, chat background paths
 * unique per account and chat, and friend or group request messages with an autoincrement id.
 * getInstance hands out a single shared helper built on the application context. closeDB closes
 * that helper and drops it, so the next getInstance builds a new one for whoever is signed in
 * then.
 */
package com.sellerio.lc.maiwang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sellerio.lc.maiwang.utils.DemoHelper;

/**
 * The signed-in user's local database: contacts, chat backgrounds and friend requests.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static DbOpenHelper instance;

    private DbOpenHelper(Context context) {
        // The file name is fixed when the helper is built, so switching users needs closeDB first,
        // or getInstance keeps returning the old user's file.
        super(context, DemoHelper.getInstance().getCurrentUsernName() + "_demo.db", null, DATABASE_VERSION);
    }

    public static synchronized DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + UserDao.TABLE_NAME + " (" + UserDao.ACCOUNT + " TEXT PRIMARY KEY, "
                + UserDao.HEADERPIC + " TEXT, " + UserDao.REALNAME + " TEXT, " + UserDao.NICKNAME + " TEXT, "
                + UserDao.JOB + " TEXT, " + UserDao.TYPE + " TEXT, " + UserDao.SORTLETTERS + " TEXT)");
        db.execSQL("CREATE TABLE " + BackImageDao.TABLE_NAME + " (" + BackImageDao.ACCOUNT + " TEXT, "
                + BackImageDao.CHAT_NAME_ID + " TEXT, " + BackImageDao.BACK_IMG_PATH + " TEXT, UNIQUE("
                + BackImageDao.ACCOUNT + ", " + BackImageDao.CHAT_NAME_ID + "))");
        db.execSQL("CREATE TABLE new_friends_msgs (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, "
                + "groupid TEXT, groupname TEXT, reason TEXT, time INTEGER, status INTEGER, "
                + "groupinviter TEXT, unreadMsgCount INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Closes the database; the next user opens their own. */
    public synchronized void closeDB() {
        close();
        instance = null;
    }
}
