/*
 * Saved as JSON under "accounts". A null password marks an account kept without "remember", and
 * the login screen then leaves the field empty.
 */
package com.sellerio.lc.maiwang.bean;

/**
 * A saved account in the login screen's list.
 */
public class UserDataBean {
    private String acount;
    private String password;

    public String getAcount() {
        return acount;
    }

    public void setAcount(String acount) {
        this.acount = acount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
