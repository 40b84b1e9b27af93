// Stand-in for the EaseUI module of the Hyphenate chat service: a user's name and picture, from the
// app's user provider; an unknown user shows as the account.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseFriend;

public class EaseUserUtils {
    public static EaseFriend getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseFriend user = provider == null ? null : provider.getUser(username);
        return user != null ? user : new EaseFriend(username, username, "", "", "", "", "");
    }
}
