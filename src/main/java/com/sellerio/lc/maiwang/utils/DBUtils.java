/*
 * Keeps search keywords in a one-table SQLite database on the device. db opens it lazily through
 * one helper that all the static methods share. insertInfo writes with REPLACE and
 * findHistoryAllInfo reads newest first by rowid, so each word is kept once with the latest on
 * top.
 */
package com.sellerio.lc.maiwang.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.bean.SearchHistoryJson;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history on the device, newest first, each word once (a word searched again moves up).
 */
public class DBUtils {
    private static SQLiteOpenHelper helper;

    /**
     * Synchronized so that two threads can't both create a helper; the helper caches the open
     * database, so later calls reuse it.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(MWApplication.context, "search_history.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // keyWords is the primary key, so a word can be stored only once.
                    db.execSQL("CREATE TABLE history (keyWords TEXT PRIMARY KEY)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static List<SearchHistoryJson> findHistoryAllInfo() {
        List<SearchHistoryJson> list = new ArrayList<>();
        // Ordering by rowid, descending, lists the most recently written word first.
        Cursor cursor = db().query("history", new String[]{"keyWords"}, null, null, null, null, "rowid DESC");
        while (cursor.moveToNext()) {
            SearchHistoryJson item = new SearchHistoryJson();
            item.setKeyWords(cursor.getString(0));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    public static void insertInfo(SearchHistoryJson item) {
        ContentValues values = new ContentValues();
        values.put("keyWords", item.getKeyWords());
        // REPLACE deletes a row holding the same word and inserts a new one with a higher rowid.
        // Searching "a", then "b", then "a" again therefore lists "a", "b".
        db().replace("history", null, values);
    }

    public static boolean deleteHistoryAll() {
        // delete returns the number of removed rows, which is zero or more, so this is true
        // whenever the delete runs, even on an empty table.
        return db().delete("history", null, null) >= 0;
    }
}
