/*
 * Carries one post entry for a list: ids, text, author fields, a head picture with its pixel size,
 * counters kept as strings, circle type data, and separate scale, width and height values. Most
 * members store and return values unchanged, with three exceptions. TITLE and NEXT pass through
 * EmojiUtils.getString when they are read. FBRHEADICON is turned into a full address when it is
 * written, so the stored value differs from what was passed in.
 */
package com.sellerio.lc.maiwang.bean;

import com.sellerio.lc.maiwang.utils.EmojiUtils;

public class BigPostListBean {
    private String ID;
    private String TITLE;
    private String NEXT;
    private String FBRRNAME;
    private String FBRNICKNAME;
    private String FBRID;
    private String FBSJ;
    private String FBRNAME;
    private String FBRHEADICON;
    private String HEADPIC;
    private int RN;
    private int HEADPICWIDTH;
    private int HEADPICHEIGHT;
    /**
     * The counters are strings, not ints, so callers must parse them before doing arithmetic.
     */
    private String LIKESCOUNT;
    private String COMMENTCOUNT;
    private String COLLECTCOUNT;
    private String CIRCLETYPENAME;
    private String CIRCLETYPEID;
    private String IFLIKES;
    private String FBPHONEXH;
    /**
     * scale, height and width are separate from HEADPICWIDTH and HEADPICHEIGHT. Nothing in this
     * class derives one set from the other, so callers must fill each set themselves.
     */
    private float scale;
    private int height;
    private int width;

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

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public int getHEADPICWIDTH() {
        return HEADPICWIDTH;
    }

    public void setHEADPICWIDTH(int HEADPICWIDTH) {
        this.HEADPICWIDTH = HEADPICWIDTH;
    }

    public int getHEADPICHEIGHT() {
        return HEADPICHEIGHT;
    }

    public void setHEADPICHEIGHT(int HEADPICHEIGHT) {
        this.HEADPICHEIGHT = HEADPICHEIGHT;
    }

    public String getIFLIKES() {
        return IFLIKES;
    }

    public void setIFLIKES(String IFLIKES) {
        this.IFLIKES = IFLIKES;
    }

    public String getFBPHONEXH() {
        return FBPHONEXH;
    }

    public void setFBPHONEXH(String FBPHONEXH) {
        this.FBPHONEXH = FBPHONEXH;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCIRCLETYPEID() {
        return CIRCLETYPEID;
    }

    public void setCIRCLETYPEID(String CIRCLETYPEID) {
        this.CIRCLETYPEID = CIRCLETYPEID;
    }

    public String getCIRCLETYPENAME() {
        return CIRCLETYPENAME;
    }

    public void setCIRCLETYPENAME(String CIRCLETYPENAME) {
        this.CIRCLETYPENAME = CIRCLETYPENAME;
    }

    /**
     * The raw text stays in the field and EmojiUtils.getString runs on every read, so repeated
     * calls repeat the conversion. setTITLE stores its input unchanged.
     */
    public String getTITLE() {
        return EmojiUtils.getString(TITLE);
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * Applies the same read-time conversion as getTITLE.
     */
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

    public String getFBRNAME() {
        return FBRNAME;
    }

    public void setFBRNAME(String FBRNAME) {
        this.FBRNAME = FBRNAME;
    }

    public String getFBRHEADICON() {
        return FBRHEADICON;
    }

    /**
     * Prepends a fixed base address to the argument before storing it, so getFBRHEADICON returns
     * the joined string. Passing that result back into this setter would add the prefix twice. A
     * null argument yields the prefix followed by the text null.
     */
    public void setFBRHEADICON(String fbrHeadIcon) {
        String headicon = "https://www.images.example/" + fbrHeadIcon;
        this.FBRHEADICON = headicon;
    }
}
