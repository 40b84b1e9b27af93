/*
 * Names the table and columns for stored chat background images; the constructor does nothing with
 * its context.
 */
package com.sellerio.lc.maiwang.db;

import android.content.Context;

public class BackImageDao {

    static final String TABLE_NAME = "back_img_info";
    public static final String ACCOUNT = "account";
    static final String CHAT_NAME_ID = "tochatid";
    static final String BACK_IMG_PATH = "imgpath";


    public BackImageDao(Context context) {
    }

}
