/*
 * Holds one post search result as fourteen String fields, each with a getter and setter that store
 * and return the value unchanged. It implements Serializable, and since every field is a String
 * the whole object can pass through Java serialization.
 */
package com.sellerio.lc.maiwang.bean;

import java.io.Serializable;

public class SearchResultPost implements Serializable{

    private String ID;
    /**
     * Only CIRCLETYPENAME is carried here; PostInfoBean holds CIRCLETYPEID next to it, but this
     * class has no id field for the circle type.
     */
    private String CIRCLETYPENAME;
    private String TITLE;
    private String NEXT;
    private String FBRID;
    /**
     * FBSJ is stored as text with no parsing, so its format is whatever the setter received.
     */
    private String FBSJ;
    private String FBPHONEXH;
    private String FBRRNAME;
    private String FBRNICKNAME;
    private String FBRHEADICON;
    /**
     * LIKESCOUNT, COMMENTCOUNT and COLLECTCOUNT are strings, so sorting or summing them needs
     * parsing first; comparing them as text puts "10" before "9".
     */
    private String LIKESCOUNT;
    private String COMMENTCOUNT;
    private String COLLECTCOUNT;
    /**
     * HEADPIC is a single String with no splitting here; any list of pictures inside it is left to
     * the caller.
     */
    private String HEADPIC;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCIRCLETYPENAME() {
        return CIRCLETYPENAME;
    }

    public void setCIRCLETYPENAME(String CIRCLETYPENAME) {
        this.CIRCLETYPENAME = CIRCLETYPENAME;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getNEXT() {
        return NEXT;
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

    public String getFBPHONEXH() {
        return FBPHONEXH;
    }

    public void setFBPHONEXH(String FBPHONEXH) {
        this.FBPHONEXH = FBPHONEXH;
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

    public String getCOLLECTCOUNT() {
        return COLLECTCOUNT;
    }

    public void setCOLLECTCOUNT(String COLLECTCOUNT) {
        this.COLLECTCOUNT = COLLECTCOUNT;
    }

    public String getHEADPIC() {
        return HEADPIC;
    }

    public void setHEADPIC(String HEADPIC) {
        this.HEADPIC = HEADPIC;
    }
}
