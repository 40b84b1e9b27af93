/*
 * Holds the details of one post as a flat set of fields, each with a getter and setter that copy
 * the value in or out without checks. Strings default to null and the int fields to 0 until set,
 * so a reader cannot tell an unset flag from a stored 0.
 */
package com.sellerio.lc.maiwang.bean;

public class PostInfoBean {

    /**
     * CIRCLETYPEID and CIRCLETYPENAME are separate fields; setting one does not change the other.
     */
    private String CIRCLETYPEID;
    private String CIRCLETYPENAME;
    private String TITLE;
    private String FBRID;
    private String FBSJ;
    /**
     * FBPHONEXH appears under the same name in SearchResultPost.
     */
    private String FBPHONEXH;
    private String FBRRNAME;
    private String FBRNICKNAME;
    private String FBRHEADICON;
    private String HEADPIC;
    private String NEXT;
    private String ID;
    /**
     * IFCOLLECT, IFLIKES and IFFLOW are int, while IFFOLLOW in QZInfoBean is a String, so
     * comparisons differ between the two classes.
     */
    private int IFCOLLECT;
    private int IFLIKES;
    /**
     * COMMENTCOUNT is an int here but VIEWCOUNT is a String, so code that formats both must handle
     * the two types.
     */
    private int COMMENTCOUNT;
    private String VIEWCOUNT;
    /**
     * Spelled IFFLOW in the field, getter and setter.
     */
    private int IFFLOW;
    private String GLY;

    public String getGLY() {
        return GLY;
    }

    /**
     * The lower-case parameter gly still lands in the upper-case GLY field, and the getter returns
     * it unchanged.
     */
    public void setGLY(String gly) {
        this.GLY = gly;
    }

    public int getIFFLOW() {
        return IFFLOW;
    }

    public void setIFFLOW(int IFFLOW) {
        this.IFFLOW = IFFLOW;
    }

    public String getVIEWCOUNT() {
        return VIEWCOUNT;
    }

    public void setVIEWCOUNT(String VIEWCOUNT) {
        this.VIEWCOUNT = VIEWCOUNT;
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

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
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

    public String getHEADPIC() {
        return HEADPIC;
    }

    public void setHEADPIC(String HEADPIC) {
        this.HEADPIC = HEADPIC;
    }

    public String getNEXT() {
        return NEXT;
    }

    public void setNEXT(String NEXT) {
        this.NEXT = NEXT;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getIFCOLLECT() {
        return IFCOLLECT;
    }

    public void setIFCOLLECT(int IFCOLLECT) {
        this.IFCOLLECT = IFCOLLECT;
    }

    public int getIFLIKES() {
        return IFLIKES;
    }

    public void setIFLIKES(int IFLIKES) {
        this.IFLIKES = IFLIKES;
    }

    public int getCOMMENTCOUNT() {
        return COMMENTCOUNT;
    }

    public void setCOMMENTCOUNT(int COMMENTCOUNT) {
        this.COMMENTCOUNT = COMMENTCOUNT;
    }
}
