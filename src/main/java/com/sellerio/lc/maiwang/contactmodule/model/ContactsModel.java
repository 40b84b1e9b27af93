/*
 * Operations the friends screen calls on its model: bind the view, add, delete, accept or decline
 * by account, and load a friend list delivered back through that view.
 */
package com.sellerio.lc.maiwang.contactmodule.model;

import com.sellerio.lc.maiwang.contactmodule.view.FriendsView;

public interface ContactsModel {
    void setFriendsView(FriendsView view1);
    void transformFirendUserId(String userId);
    void addFriend(String account);
    void delFriend(String account);
    void acceptFriendRequest(String account);
    void declineFriendRequest(String account);
    void getFriendsList();
    void getFirendDetailInfo();
    void setContactListener();
}
