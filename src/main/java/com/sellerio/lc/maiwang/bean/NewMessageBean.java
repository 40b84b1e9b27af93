/*
 * Holds ten strings for one message record: id, title, two type strings, content, sender id, real
 * name, nickname, head icon and add time. Every getter returns its field unchanged. Unlike the
 * matching getters in MyReplyBean, none of them applies an EmojiUtils conversion.
 */
package com.sellerio.lc.maiwang.bean;

public class NewMessageBean {
    private String ID;
    private String TITLE;
    /**
     * TYPE1 and TYPE2 are strings, not ints, so comparing them needs equals rather than ==.
     */
    private String TYPE1;
    private String TYPE2;
    private String CONTENT;
    private String FROM_UID;
    private String FROM_URNAME;
    private String FROM_NICKNAME;
    private String FROM_HEADICON;
    /**
     * ADDTIME is kept as a string, and this class neither parses nor checks it.
     */
    private String ADDTIME;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getTYPE1() {
        return TYPE1;
    }

    public void setTYPE1(String TYPE1) {
        this.TYPE1 = TYPE1;
    }

    public String getTYPE2() {
        return TYPE2;
    }

    public void setTYPE2(String TYPE2) {
        this.TYPE2 = TYPE2;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getFROM_UID() {
        return FROM_UID;
    }

    public void setFROM_UID(String FROM_UID) {
        this.FROM_UID = FROM_UID;
    }

    public String getFROM_URNAME() {
        return FROM_URNAME;
    }

    public void setFROM_URNAME(String FROM_URNAME) {
        this.FROM_URNAME = FROM_URNAME;
    }

    public String getFROM_NICKNAME() {
        return FROM_NICKNAME;
    }

    public void setFROM_NICKNAME(String FROM_NICKNAME) {
        this.FROM_NICKNAME = FROM_NICKNAME;
    }

    public String getFROM_HEADICON() {
        return FROM_HEADICON;
    }

    public void setFROM_HEADICON(String FROM_HEADICON) {
        this.FROM_HEADICON = FROM_HEADICON;
    }

    public String getADDTIME() {
        return ADDTIME;
    }

    public void setADDTIME(String ADDTIME) {
        this.ADDTIME = ADDTIME;
    }
}
