/*
 * Holds five strings for one user entry: F_ID, real name, account, nickname and head icon, each
 * stored and returned unchanged. The fields match ContactsListBean minus F_ZY and sortLetters. The
 * two classes share no supertype, so one cannot stand in for the other.
 */
package com.sellerio.lc.maiwang.bean;

public class FollowUserBean {
    private String F_ID;
    private String F_REALNAME;
    private String F_ACCOUNT;
    private String F_NICKNAME;
    private String F_HEADICON;

    public String getF_ID() {
        return F_ID;
    }

    public void setF_ID(String f_ID) {
        F_ID = f_ID;
    }

    public String getF_REALNAME() {
        return F_REALNAME;
    }

    public void setF_REALNAME(String f_REALNAME) {
        F_REALNAME = f_REALNAME;
    }

    public String getF_ACCOUNT() {
        return F_ACCOUNT;
    }

    public void setF_ACCOUNT(String f_ACCOUNT) {
        F_ACCOUNT = f_ACCOUNT;
    }

    public String getF_NICKNAME() {
        return F_NICKNAME;
    }

    public void setF_NICKNAME(String f_NICKNAME) {
        F_NICKNAME = f_NICKNAME;
    }

    public String getF_HEADICON() {
        return F_HEADICON;
    }

    public void setF_HEADICON(String f_HEADICON) {
        F_HEADICON = f_HEADICON;
    }
}
