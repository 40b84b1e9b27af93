package com.sellerio.lc.maiwang.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseFriend;

/**
 * Starts the chat client and answers who is signed in to it.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Handler handler;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public void init(Context context) {
        EaseUI.getInstance().init(context, new EMOptions());
    }

    /** The handler that chat events are handed to the screens on. */
    public void initHandler(Looper looper) {
        handler = new Handler(looper);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public String getCurrentUsernName() {
        return EMClient.getInstance().getCurrentUser();
    }

    /** The signed-in user as a contact row, or null when nobody is signed in. */
    public EaseFriend getCurrentUser() {
        String account = getCurrentUsernName();
        if (account == null) {
            return null;
        }
        return new EaseFriend(account, ImUser.REAL_NAME, ImUser.NICK_NAME, ImUser.POSITION, ImUser.HEAD_ICON, "0", "");
    }
}
