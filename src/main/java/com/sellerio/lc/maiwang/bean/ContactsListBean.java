/*
 * Holds one contact entry: id, real name, nickname, head icon, account, an F_ZY string and
 * sortLetters. Each setter takes a parameter whose name differs from its field and assigns the
 * field without using this.
 */
package com.sellerio.lc.maiwang.bean;

public class ContactsListBean {
    private String F_ID;
    private String F_REALNAME;
    private String F_NICKNAME;
    private String F_HEADICON;
    private String F_ACCOUNT;
    private String F_ZY;
    /**
     * This is the only field without the F_ prefix. It is stored exactly as given, and this class
     * never computes it from the name fields.
     */
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getF_ZY() {
        return F_ZY;
    }

    public void setF_ZY(String f_zy) {
        F_ZY = f_zy;
    }

    public String getF_ACCOUNT() {
        return F_ACCOUNT;
    }

    public void setF_ACCOUNT(String f_ACCOUNT) {
        F_ACCOUNT = f_ACCOUNT;
    }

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
