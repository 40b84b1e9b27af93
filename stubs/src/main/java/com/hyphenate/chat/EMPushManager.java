// Stand-in for the Hyphenate chat SDK (com.hyphenate): keeps the push nickname.
package com.hyphenate.chat;

public class EMPushManager {
    private String nickname;

    public boolean updatePushNickname(String nickname) {
        this.nickname = nickname;
        return nickname != null && !nickname.isEmpty();
    }
}
