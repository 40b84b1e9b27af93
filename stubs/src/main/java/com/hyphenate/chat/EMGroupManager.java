// Stand-in for the Hyphenate chat SDK (com.hyphenate): groups load as empty, so there is no group
// to join or to let anyone into.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMGroupManager {
    public void loadAllGroups() {
    }

    public void acceptApplication(String username, String groupId) throws HyphenateException {
        throw new HyphenateException(600, "group not found: " + groupId);
    }

    public void acceptInvitation(String groupId, String inviter) throws HyphenateException {
        throw new HyphenateException(600, "group not found: " + groupId);
    }
}
