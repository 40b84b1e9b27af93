/*
 * Holds three strings, account, toChat and imgPath, as one object. They can be given together
 * through the three-argument constructor or set one by one after the empty constructor.
 */
package com.sellerio.lc.maiwang.bean;

public class BackImageBean {
    private String account;
    private String toChat;
    private String imgPath;


    /**
     * Leaves all three fields null until a setter runs.
     */
    public BackImageBean() {
    }

    public BackImageBean(String account, String toChat, String imgPath) {
        this.account = account;
        this.toChat = toChat;
        this.imgPath = imgPath;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToChat() {
        return toChat;
    }

    public void setToChat(String toChat) {
        this.toChat = toChat;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
