/*
 * Holds one reply entry: ids, content, sender and receiver details, like data and display values,
 * each behind a getter and setter that store the value without checks. It implements Serializable,
 * and every field is a String or int, so an instance can pass through Java serialization as a
 * whole.
 */
package com.sellerio.lc.maiwang.bean;

import java.io.Serializable;

public class Reply implements Serializable {
    private String ID;
    private String COMMENT_ID; // 帖子评论id
    private String REPLY_ID; // 评论回复id
    /**
     * REPLY_TYPE and the separate type field are both int and are set independently; nothing here
     * keeps them in step.
     */
    private int REPLY_TYPE;
    private String CONTENT ;
    private String TO_UID ;
    private String FROM_UID ;
    private String FROM_URNAME ;
    private String FROM_UNICKNAME ;
    /**
     * The sender's head icon is spelled FORM_UHEADICON in the field, getter and setter, unlike the
     * FROM_ prefix of the other sender fields.
     */
    private String FORM_UHEADICON;
    /**
     * LIKESCOUNT is an int here, while NoteListBean and SearchResultPost hold a field of the same
     * name as a String.
     */
    private int LIKESCOUNT ;
    /**
     * ADDTIME is kept as a String with no date parsing, so its format is whatever the setter was
     * given.
     */
    private String ADDTIME ;
    private String TO_UNICKNAME;
    private String TO_URNAME;
    private String TO_UHEADICON;
    private int type;
    /**
     * IFLIKES defaults to 0 when never set, the same value a caller might store on purpose.
     */
    private int IFLIKES;
    /**
     * count is a plain int that defaults to 0; nothing in the class derives it from other fields.
     */
    private int count ;//条目数量

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIFLIKES() {
        return IFLIKES;
    }

    public void setIFLIKES(int IFLIKES) {
        this.IFLIKES = IFLIKES;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTO_UHEADICON() {
        return TO_UHEADICON;
    }

    public void setTO_UHEADICON(String TO_UHEADICON) {
        this.TO_UHEADICON = TO_UHEADICON;
    }

    public String getTO_URNAME() {
        return TO_URNAME;
    }

    public void setTO_URNAME(String TO_URNAME) {
        this.TO_URNAME = TO_URNAME;
    }

    public String getTO_UNICKNAME() {
        return TO_UNICKNAME;
    }

    public void setTO_UNICKNAME(String TO_UNICKNAME) {
        this.TO_UNICKNAME = TO_UNICKNAME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCOMMENT_ID() {
        return COMMENT_ID;
    }

    public void setCOMMENT_ID(String COMMENT_ID) {
        this.COMMENT_ID = COMMENT_ID;
    }

    public String getREPLY_ID() {
        return REPLY_ID;
    }

    public void setREPLY_ID(String REPLY_ID) {
        this.REPLY_ID = REPLY_ID;
    }

    public int getREPLY_TYPE() {
        return REPLY_TYPE;
    }

    public void setREPLY_TYPE(int REPLY_TYPE) {
        this.REPLY_TYPE = REPLY_TYPE;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getTO_UID() {
        return TO_UID;
    }

    public void setTO_UID(String TO_UID) {
        this.TO_UID = TO_UID;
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

    public String getFROM_UNICKNAME() {
        return FROM_UNICKNAME;
    }

    public void setFROM_UNICKNAME(String FROM_UNICKNAME) {
        this.FROM_UNICKNAME = FROM_UNICKNAME;
    }

    public String getFORM_UHEADICON() {
        return FORM_UHEADICON;
    }

    public void setFORM_UHEADICON(String FORM_UHEADICON) {
        this.FORM_UHEADICON = FORM_UHEADICON;
    }

    public int getLIKESCOUNT() {
        return LIKESCOUNT;
    }

    public void setLIKESCOUNT(int LIKESCOUNT) {
        this.LIKESCOUNT = LIKESCOUNT;
    }

    public String getADDTIME() {
        return ADDTIME;
    }

    public void setADDTIME(String ADDTIME) {
        this.ADDTIME = ADDTIME;
    }
}
