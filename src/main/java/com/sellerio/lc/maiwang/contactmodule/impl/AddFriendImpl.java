/*
 * Holds the view callback and an Android context for adding a contact; addContact compares the
 * requested name with the signed-in chat user and stops with a toast when they match.
 */
package com.sellerio.lc.maiwang.contactmodule.impl;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.sellerio.lc.maiwang.contactmodule.model.AddContactModel;
import com.sellerio.lc.maiwang.contactmodule.view.AddContactView;
import com.sellerio.lc.maiwang.utils.ToastUtil;

public class AddFriendImpl implements AddContactModel {
    private static final String TAG = "AddFriendImpl";
    private AddContactView view;
    private boolean isClick = false;
    private Context context;
    public AddFriendImpl(AddContactView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void addContact(final String username) {
        // The current user comes from the Hyphenate client and is compared with equals, so only an
        // exact, case-sensitive match counts as the user themself.
        if(EMClient.getInstance().getCurrentUser().equals(username)){
            ToastUtil.showToast("不能添加自己");
            return;
        }
    }

    @Override
    public void setContactListener() {

    }
}
