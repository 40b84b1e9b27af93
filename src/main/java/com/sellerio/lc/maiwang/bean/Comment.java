/*
 * Holds one comment with its replies: the post id, user ids, the text, author name and icon
 * fields, a like count, a liked flag as an int, a type, a count and a list of Reply objects. The
 * class is marked Serializable so it can go through Java serialization. Every accessor stores or
 * returns its field unchanged.
 */
package com.sellerio.lc.maiwang.bean;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {

    private String ID;
    private String POST_ID;
    private String TO_UID;
    private String CONTENT;
    private String FROM_UID;
    private String FROM_URNAME;
    private String FROM_UNICKNAME;
    private String FORM_UHEADICON;
    private int LIKESCOUNT;
    private String ADDTIME;
    /**
     * count and type are plain ints that default to 0. No rule in this class ties them to the
     * other fields.
     */
    private int count;
    /**
     * IFLIKES is an int here, while BigPostListBean keeps a field of the same name as a string, so
     * values cannot be passed directly between the two.
     */
    private int IFLIKES;
    private int type;
    /**
     * Holds the replies and stays null until setRESPONDCOMData is called. The getter returns the
     * same list object, so a caller's changes to it are seen through this comment.
     */
    private List<Reply> RESPONDCOMData;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPOST_ID() {
        return POST_ID;
    }

    public void setPOST_ID(String POST_ID) {
        this.POST_ID = POST_ID;
    }

    public String getTO_UID() {
        return TO_UID;
    }

    public void setTO_UID(String TO_UID) {
        this.TO_UID = TO_UID;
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

    public List<Reply> getRESPONDCOMData() {
        return RESPONDCOMData;
    }

    public void setRESPONDCOMData(List<Reply> RESPONDCOMData) {
        this.RESPONDCOMData = RESPONDCOMData;
    }
}
