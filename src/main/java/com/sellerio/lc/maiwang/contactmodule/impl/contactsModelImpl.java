/*
 * Forwards contact actions (add, delete, accept, decline) to the Hyphenate contact manager and
 * builds the friend list from the local database. The add, delete and accept requests are
 * asynchronous and report back only through log lines. Decline runs directly and swallows its
 * exception. getFriendsList pushes its result into the FriendsView stored by setFriendsView, so
 * that setter must run first or the call fails with a NullPointerException.
 */
package com.sellerio.lc.maiwang.contactmodule.impl;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseFriend;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.sellerio.lc.maiwang.contactmodule.model.ContactsModel;
import com.sellerio.lc.maiwang.contactmodule.view.FriendsView;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.utils.DemoHelper;

import java.util.ArrayList;
import java.util.List;

public class contactsModelImpl implements ContactsModel {

    private static final String TAG = "contactsModelImpl";
    /**
     * Never read here; getFriendsList declares its own local list of the same name.
     */
    protected List<EaseUser> contactList;
    private FriendsView mFriendsView;

    @Override
    public void setFriendsView(FriendsView mFriendsView) {
        this.mFriendsView = mFriendsView;
    }

    @Override
    public void transformFirendUserId(String userId) {
    }
    //根据好友账号添加好友
    @Override
    public void addFriend(final String account) {
       // The request carries the fixed message "reason" and returns before the server answers.
       // Success does nothing and failure is only logged, so callers get no result.
       EMClient.getInstance().contactManager().aysncAddContact(account, "reason", new EMCallBack() {
           @Override
           public void onSuccess() {
           }

           @Override
           public void onError(int code, String error) {
               Log.e("chat","addError-"+code+"-"+error);
           }

           @Override
           public void onProgress(int progress, String status) {

           }
       });
    }
    @Override
    public void delFriend(final String account) {
        // Returns before the delete completes; both outcomes only write a log line with the
        // account, and nothing is reported to any view.
        EMClient.getInstance().contactManager().aysncDeleteContact(account, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("chat","delSuccess-->"+account);

            }

            @Override
            public void onError(int code, String error) {
                Log.e("chat","delSuccess-->"+account);

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    //同意加好友邀请
    @Override
    public void acceptFriendRequest(String account) {
        // Asynchronous accept; only a failure leaves a trace, logged with its code and message.
        EMClient.getInstance().contactManager().asyncAcceptInvitation(account, new EMCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String error) {
                Log.e("accpetError",code+"-"+error);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }
    //拒绝加好友邀请
    @Override
    public void declineFriendRequest(String account) {
        // Unlike the other actions this call returns no callback and can throw; the exception is
        // printed and swallowed, so a failed decline looks the same to the caller as a successful
        // one.
        try {
            EMClient.getInstance().contactManager().declineInvitation(account);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void getFriendsList() {
        // Reads every stored contact from the app's own database rather than from the chat server.
        List<EaseFriend> contactList =  MWDBManager.getInstance().getContactList();
        List<EaseFriend> contacts =new ArrayList<>();
        for (EaseFriend contact : contactList) {
            // Keeps entries whose type is the string "0" and whose account differs from the
            // signed-in user. Example: (alice,"0"), (bob,"1"), (me,"0") with current user me
            // yields only alice. The kept list then goes to the view.
            if(contact.getType().equals("0") && !contact.getAccount().equals(DemoHelper.getInstance().getCurrentUsernName()))
            contacts.add(contact);
        }
        //数据填到UI上
        mFriendsView.showFirends(contacts);
    }

    @Override
    public void getFirendDetailInfo() {

    }

    @Override
    public void setContactListener() {

    }
}
