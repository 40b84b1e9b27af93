// Stand-in for the EaseUI module of the Hyphenate chat service: a chat user by name.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
