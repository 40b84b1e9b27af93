/*
 * Callbacks for the add-contact screen: add success, add failure, and an invited user's profile.
 */
package com.sellerio.lc.maiwang.contactmodule.view;

import com.sellerio.lc.maiwang.bean.UserInfoBean;

public interface AddContactView {
    void addSuccess();
    void addFail();
    void setConTactInvited(UserInfoBean userInfo);
}
