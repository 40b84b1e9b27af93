/*
 * Single shared access point to the app's SQLite database, wrapping one DbOpenHelper for three
 * tables: contacts, per-chat background images and invitation messages. Each method gets a
 * readable or writable handle, checks that it is open, and runs one query or change; if the handle
 * is not open, reads return an empty or default result and writes do nothing. Most methods are
 * synchronized on the one instance, so those calls from different threads run one at a time. Rows
 * map to EaseFriend, BackImageBean and InviteMessage objects column by column, using names from
 * UserDao and BackImageDao. closeDB drops the instance, and the next getInstance call builds a
 * fresh one.
 */
package com.sellerio.lc.maiwang.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.hyphenate.easeui.domain.EaseFriend;
import com.yuyh.library.imgsel.utils.LogUtils;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.bean.BackImageBean;
import com.sellerio.lc.maiwang.domain.InviteMessage;
import com.sellerio.lc.maiwang.utils.DemoHelper;

import java.util.ArrayList;
import java.util.List;

public class MWDBManager {
    /**
     * Created eagerly when the class loads, so MWApplication.context must already be set by then;
     * closeDB resets this to null and getInstance rebuilds it.
     */
    static private MWDBManager dbMgr = new MWDBManager();
    /**
     * Shared by every query, obtained from DbOpenHelper.getInstance with the application context.
     */
    private DbOpenHelper dbHelper;

    private MWDBManager() {
        dbHelper = DbOpenHelper.getInstance(MWApplication.context);
    }

    /**
     * Synchronized so that two threads calling after closeDB cannot each build a separate manager.
     */
    public static synchronized MWDBManager getInstance() {
        if (dbMgr == null) {
            dbMgr = new MWDBManager();
        }
        return dbMgr;
    }

    /**
     * 从本地数据库中获取联系人列表
     *
     * @return
     */
    public synchronized List<EaseFriend> getContactList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<EaseFriend> users = new ArrayList<EaseFriend>();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from " + "contacts desc", null);
            // Builds one EaseFriend per row, reading columns by the UserDao names; the constructor
            // takes them in a different order than they are read, so keep the two matched when
            // adding fields.
            while (cursor.moveToNext()) {
                String account = cursor.getString(cursor.getColumnIndex(UserDao.ACCOUNT));
                String headerpic = cursor.getString(cursor.getColumnIndex(UserDao.HEADERPIC));
                String realname = cursor.getString(cursor.getColumnIndex(UserDao.REALNAME));
                String nickname = cursor.getString(cursor.getColumnIndex(UserDao.NICKNAME));
                String job = cursor.getString(cursor.getColumnIndex(UserDao.JOB));
                String type = cursor.getString(cursor.getColumnIndex(UserDao.TYPE));
                String sortLetters = cursor.getString(cursor.getColumnIndex(UserDao.SORTLETTERS));
                EaseFriend user = new EaseFriend(account, realname, nickname, job, headerpic, type, sortLetters);
                users.add(user);
            }
            cursor.close();
        }
        return users;
    }

    /**
     * 获取用户自定义客户聊天背景
     *
     * @return
     */
    public synchronized BackImageBean getBackImage(String account, String toChatId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Starts as an empty bean, so callers get a non-null object even when no background is
        // stored for this account and chat.
        BackImageBean backImageBean = new BackImageBean();
        if (db.isOpen()) {
            // Both values are bound arguments; String.valueOf turns a null account or chat id into
            // the text "null", which then has to match literally.
            Cursor cursor = db.rawQuery("select * from " + "back_img_info" + " where "
                    + BackImageDao.ACCOUNT + " = ? and "
                    + BackImageDao.CHAT_NAME_ID + " = ?",
                    new String[]{String.valueOf(account), String.valueOf(toChatId)});
            // If several rows match, each overwrites the previous bean and the last row read wins.
            while (cursor.moveToNext()) {
                String imgPath = cursor.getString(cursor.getColumnIndex(BackImageDao.BACK_IMG_PATH));
                backImageBean = new BackImageBean(account, toChatId, imgPath);
            }
            cursor.close();
        }
        return backImageBean;
    }

    /**
     * 删除一个联系人
     *
     * @param account
     */
    public synchronized void deleteContact(String account) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Removes every row whose account equals the given value; nothing changes if none
            // match.
            db.delete("contacts", "account = ?", new String[]{account});
        }
    }

    /**
     * 保存一个联系人
     *
     * @param contactList
     */
    public synchronized void saveContact(EaseFriend contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // A contact with a null or empty account is skipped without any write.
            if (!TextUtils.isEmpty(contactList.getAccount())) {
                ContentValues values = new ContentValues();
                values.put(UserDao.ACCOUNT, contactList.getAccount());
                values.put(UserDao.HEADERPIC, contactList.getHeaderpic());
                values.put(UserDao.REALNAME, contactList.getRealname());
                values.put(UserDao.NICKNAME, contactList.getNickname());
                values.put(UserDao.JOB, contactList.getJob());
                values.put(UserDao.TYPE, contactList.getType());
                values.put(UserDao.SORTLETTERS, contactList.getSortLetters());
                // replace inserts the row or, if it clashes with a unique constraint, deletes the
                // conflicting row first, so saving a contact again overwrites it.
                db.replace("contacts", null, values);
            }
        }
    }

    /**
     * 保存用户自定义背景
     *
     * @param backImageBean
     */
    public void saveBackPath(BackImageBean backImageBean) {
        // Same replace pattern as saveContact: skipped when the account is empty, otherwise the
        // account, chat id and image path are written as one row that getBackImage later finds by
        // account and chat id.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            if (!TextUtils.isEmpty(backImageBean.getAccount())) {
                ContentValues values = new ContentValues();
                values.put(BackImageDao.CHAT_NAME_ID, backImageBean.getToChat());
                values.put(BackImageDao.ACCOUNT, backImageBean.getAccount());
                values.put(BackImageDao.BACK_IMG_PATH, backImageBean.getImgPath());
                db.replace("back_img_info", null, values);
            }
        }
    }

    /**
     * 保存邀请消息
     *
     * @param msg
     */
    public synchronized Integer saveMessage(InviteMessage msg) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int id = -1;
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("username", msg.getFrom());
            values.put("groupid", msg.getGroupId());
            values.put("groupname", msg.getGroupName());
            values.put("reason", msg.getReason());
            values.put("time", msg.getTime());
            // Status is stored as the enum's ordinal; getMessagesList turns it back with
            // values()[status], so reordering InviteMessageStatus changes the meaning of rows
            // already saved.
            values.put("status", msg.getStatus().ordinal());
            values.put("groupinviter", msg.getGroupInviter());
            db.insert("new_friends_msgs", null, values);

            // Runs on the same handle right after the insert to read the new row id; the query
            // yields one row per table row, all with the same value, so only the first is read.
            // The method returns -1 if the database is not open.
            Cursor cursor = db.rawQuery("select last_insert_rowid() from " + "new_friends_msgs",
                    null);
            if (cursor.moveToFirst()) {
                id = cursor.getInt(0);
            }
            cursor.close();
        }
        return id;
    }

    /**
     * 更新消息
     *
     * @param msgId
     * @param values
     */
    public synchronized void updateMessage(int msgId, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // values holds only the columns to change; the row is matched on the id that
            // saveMessage returned.
            db.update("new_friends_msgs", values, "id"
                    + " = ?", new String[]{String.valueOf(msgId)});
        }
    }

    /**
     * 获取messges
     *
     * @return
     */
    public synchronized List<InviteMessage> getMessagesList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<InviteMessage> msgs = new ArrayList<InviteMessage>();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from " + "new_friends_msgs" + " desc", null);
            while (cursor.moveToNext()) {
                // Each message carries its row id, so callers can pass it back to updateMessage.
                InviteMessage msg = new InviteMessage();
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                String from = cursor.getString(cursor
                        .getColumnIndex("username"));
                String groupid = cursor.getString(cursor
                        .getColumnIndex("groupid"));
                String groupname = cursor.getString(cursor
                        .getColumnIndex("groupname"));
                String reason = cursor.getString(cursor
                        .getColumnIndex("reason"));
                long time = cursor.getLong(cursor
                        .getColumnIndex("time"));
                int status = cursor.getInt(cursor
                        .getColumnIndex("status"));
                String groupInviter = cursor.getString(cursor
                        .getColumnIndex("groupinviter"));
                msg.setId(id);
                msg.setFrom(from);
                msg.setGroupId(groupid);
                msg.setGroupName(groupname);
                msg.setReason(reason);
                msg.setTime(time);
                msg.setGroupInviter(groupInviter);
                // A stored number outside the enum's range throws ArrayIndexOutOfBoundsException
                // here.
                msg.setStatus(InviteMessage.InviteMessageStatus.values()[status]);
                msgs.add(msg);
            }
            cursor.close();
        }
        return msgs;
    }

    /**
     * 删除消息
     *
     * @param from
     */
    public synchronized void deleteMessage(String from) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Deletes every invitation from that sender, whatever its groupid.
            db.delete("new_friends_msgs", "username" + " = ?",
                    new String[]{from});
        }
    }

    /**
     * 删除群消息
     *
     * @param groupId
     */
    public synchronized void deleteGroupMessage(String groupId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Deletes all invitations for the group, regardless of sender.
            db.delete("new_friends_msgs", "groupid"
                    + " = ?", new String[]{groupId});
        }
    }

    /**
     * 删除群消息
     *
     * @param groupId
     * @param from
     */
    public synchronized void deleteGroupMessage(String groupId, String from) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Deletes only rows that match both the group and the sender.
            db.delete("new_friends_msgs", "groupid"
                    + " = ? AND " + "username" + " = ? ", new String[]{groupId, from});
        }
    }

    /**
     * 获取未读消息数量
     *
     * @return
     */
    synchronized int getUnreadNotifyCount() {
        int count = 0;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            // Reads unreadMsgCount from the first row returned; the count stays 0 when the table
            // has no rows.
            Cursor cursor = db.rawQuery("select " + "unreadMsgCount"
                    + " from " + "new_friends_msgs", null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * 设置未读消息数量
     *
     * @param count
     */
    synchronized void setUnreadNotifyCount(int count) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("unreadMsgCount", count);
            // A null where clause updates every row, so all rows carry the count that
            // getUnreadNotifyCount reads from the first one.
            db.update("new_friends_msgs", values, null, null);
        }
    }

    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.closeDB();
        }
        // Clearing the static instance makes the next getInstance build a new manager, which asks
        // DbOpenHelper.getInstance for its helper again.
        dbMgr = null;
    }

    public void saveContactList(List<EaseFriend> contactList) {
        // Locks the same monitor as the synchronized methods; contacts are replaced one by one
        // with no surrounding transaction, and entries with an empty account are skipped.
        synchronized (this) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                for (EaseFriend user : contactList) {
                    if (!TextUtils.isEmpty(user.getAccount())) {
                        ContentValues values=new ContentValues();
                        values.put(UserDao.ACCOUNT,user.getAccount());
                        values.put(UserDao.HEADERPIC,user.getHeaderpic());
                        values.put(UserDao.REALNAME,user.getRealname());
                        values.put(UserDao.NICKNAME,user.getNickname());
                        values.put(UserDao.JOB,user.getJob());
                        values.put(UserDao.TYPE,user.getType());
                        values.put(UserDao.SORTLETTERS,user.getSortLetters());

                        // UserDao.TABLE_NAME is the same contacts table that saveContact writes by
                        // its literal name.
                        db.replace(UserDao.TABLE_NAME, null, values);
                    }
                }

            }
        }
    }

    /**
     * 根据用户名获取联系人
     * @param account
     * @return
     */
    public synchronized EaseFriend getContact(String account){
        // A null or empty account returns null without touching the database.
        if(TextUtils.isEmpty(account))return null;
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        if(db.isOpen()){
            Cursor cursor=db.rawQuery("select * from "+ UserDao.TABLE_NAME +" WHERE "+ UserDao.ACCOUNT+" = ?",new String[]{account});
            // Only the first matching row is read; the cursor is closed both on this path and on
            // the no-match path below.
            if(cursor.moveToNext()){
                String headerpic=cursor.getString(cursor.getColumnIndex(UserDao.HEADERPIC));
                String realname=cursor.getString(cursor.getColumnIndex(UserDao.REALNAME));
                String nickname=cursor.getString(cursor.getColumnIndex(UserDao.NICKNAME));
                String type=cursor.getString(cursor.getColumnIndex(UserDao.TYPE));
                String job=cursor.getString(cursor.getColumnIndex(UserDao.JOB));
                String sortLetters=cursor.getString(cursor.getColumnIndex(UserDao.SORTLETTERS));

                // Built with the requested account rather than the stored column, since the query
                // matched them exactly.
                EaseFriend user= new EaseFriend(account,realname,nickname,job,headerpic,type,sortLetters);
                LogUtils.e(user.toString());
                cursor.close();
                return user;
            }
            cursor.close();
        }
        return null;
    }

    public void removeAlluser(){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        if(db.isOpen()){
            // Clears the whole contacts table, then writes the current user back through
            // saveContact, so afterwards the table holds at most that one row.
            db.execSQL("DELETE FROM "+ UserDao.TABLE_NAME);
            EaseFriend user = DemoHelper.getInstance().getCurrentUser();
            if (user != null) {
                saveContact(user);
            }
        }
    }
}
