/*
 * Holds one post entry: id, title, NEXT text, author name, nickname, icon and id, FBSJ, like and
 * comment counts as strings, a head picture and a TYPE string. Each accessor stores or returns its
 * field unchanged, except getTITLE and getNEXT, which run the stored text through
 * EmojiUtils.getString on read.
 */
package com.sellerio.lc.maiwang.bean;

import com.sellerio.lc.maiwang.utils.EmojiUtils;

public class MyPostListBean {
    private String ID;
    private String TITLE;
    private String NEXT;
    private String FBRRNAME;
    private String FBRNICKNAME;
    /**
     * Unlike BigPostListBean, the head icon setter here stores its argument as given with no
     * prefix, so callers must supply the form they need.
     */
    private String FBRHEADICON;
    private String FBRID;
    private String FBSJ;
    private String LIKESCOUNT;
    private String COMMENTCOUNT;
    private String HEADPIC;
    private String TYPE;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * The raw title stays in the field and the conversion runs on every call. Reading twice
     * converts twice, and setting never converts.
     */
    public String getTITLE() {
        return EmojiUtils.getString(TITLE);
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getNEXT() {
        return EmojiUtils.getString(NEXT);
    }

    public void setNEXT(String NEXT) {
        this.NEXT = NEXT;
    }

    public String getFBRID() {
        return FBRID;
    }

    public void setFBRID(String FBRID) {
        this.FBRID = FBRID;
    }

    public String getFBSJ() {
        return FBSJ;
    }

    public void setFBSJ(String FBSJ) {
        this.FBSJ = FBSJ;
    }

    public String getFBRRNAME() {
        return FBRRNAME;
    }

    public void setFBRRNAME(String FBRRNAME) {
        this.FBRRNAME = FBRRNAME;
    }

    public String getFBRNICKNAME() {
        return FBRNICKNAME;
    }

    public void setFBRNICKNAME(String FBRNICKNAME) {
        this.FBRNICKNAME = FBRNICKNAME;
    }

    public String getFBRHEADICON() {
        return FBRHEADICON;
    }

    public void setFBRHEADICON(String FBRHEADICON) {
        this.FBRHEADICON = FBRHEADICON;
    }

    public String getLIKESCOUNT() {
        return LIKESCOUNT;
    }

    public void setLIKESCOUNT(String LIKESCOUNT) {
        this.LIKESCOUNT = LIKESCOUNT;
    }

    public String getCOMMENTCOUNT() {
        return COMMENTCOUNT;
    }

    public void setCOMMENTCOUNT(String COMMENTCOUNT) {
        this.COMMENTCOUNT = COMMENTCOUNT;
    }

    public String getHEADPIC() {
        return HEADPIC;
    }

    public void setHEADPIC(String HEADPIC) {
        this.HEADPIC = HEADPIC;
    }
}
