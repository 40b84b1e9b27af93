// Stand-in for the EaseUI module of the Hyphenate chat service: its notifier.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();
    private EaseUserProfileProvider userProvider;

    /** Gives the chat screens a user's name and picture. */
    public interface EaseUserProfileProvider {
        com.hyphenate.easeui.domain.EaseFriend getUser(String username);
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    public static EaseUI getInstance() {
        return instance;
    }

    public boolean init(Context context, com.hyphenate.chat.EMOptions options) {
        com.hyphenate.chat.EMClient.getInstance().init(context, options);
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
