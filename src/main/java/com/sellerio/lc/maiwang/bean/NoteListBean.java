/*
 * Holds one note-list entry: text fields as received, two int header-picture dimensions, and three
 * layout values (scale, width, height) that callers fill in separately. Every accessor reads or
 * writes a single field with no checks, so null strings and zero numbers pass through unchanged.
 * No method here links the layout values to each other or to the picture size.
 */
package com.sellerio.lc.maiwang.bean;

public class NoteListBean {

    private String ID;
    private String TITLE;
    private String FBLB;
    private String NEXT;
    private String FBRID;
    private String FBSJ;
    private String ADRESS;
    private String FBRRNAME;
    private String FBRNICKNAME;
    private String FBRHEADICON;
    private String LIKESCOUNT;
    private String COMMENTCOUNT;
    private String HEADPIC;
    /**
     * Header-picture size is kept as int here, while PostBean carries the same pair as String, so
     * moving values between them needs a conversion.
     */
    private int HEADPICWIDTH;
    private int HEADPICHEIGHT;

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

    /**
     * scale, width and height are set independently: if a caller sets width to 200 and height to
     * 300 but never calls setScale, scale keeps its default 0.0f, so whoever changes the sizes
     * also has to update scale.
     */
    private float scale;  //item高度    比例
   private int width;  //item宽度
   private int height; //item高度

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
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

    public String getFBLB() {
        return FBLB;
    }

    public void setFBLB(String FBLB) {
        this.FBLB = FBLB;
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

    public String getADRESS() {
        return ADRESS;
    }

    public void setADRESS(String ADRESS) {
        this.ADRESS = ADRESS;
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

    /**
     * LIKESCOUNT and COMMENTCOUNT are strings here, so arithmetic on them needs parsing first;
     * Reply and PostInfoBean hold similar counts as int.
     */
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
