/*
 * Receives the finished friend list for display, filled by getFriendsList.
 */
package com.sellerio.lc.maiwang.contactmodule.view;

import com.hyphenate.easeui.domain.EaseFriend;

import java.util.List;

public interface FriendsView {
    void showFirends(List<EaseFriend> mlists);
}
