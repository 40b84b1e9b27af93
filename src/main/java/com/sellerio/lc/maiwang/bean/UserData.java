package com.sellerio.lc.maiwang.bean;

/**
 * Reply {statu, msg, data}; data is the user id after a login or a registration.
 */
public class UserData extends UserCode {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
