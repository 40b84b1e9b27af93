// Stand-in for the EaseUI module of the Hyphenate chat service: a chat user by name.
package com.hyphenate.easeui.domain;

public class EaseUser {
    public EaseUser(String username) {
    }
}
