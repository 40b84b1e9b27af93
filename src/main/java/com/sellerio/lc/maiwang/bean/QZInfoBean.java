/*
 * Holds one record of ten String fields, each read and written by a plain getter and setter with
 * no checks or conversion.
 */
package com.sellerio.lc.maiwang.bean;

public class QZInfoBean {

    private String ID;
    private String CIRCLENAME;
    private String DESCRIBE;
    private String NEXT;
    private String PIC;
    /**
     * POSTCOUNT is a String here but an int in SearchResultCircleBean, so code shared between them
     * needs parsing or formatting.
     */
    private String POSTCOUNT;
    /**
     * IFFOLLOW is kept as a String, so a reader compares text rather than a number;
     * SearchResultCircleBean keeps the field of the same name as int.
     */
    private String IFFOLLOW;
    /**
     * The three FBR fields are stored apart; updating one leaves the others as they were.
     */
    private String FBRRNAME;
    private String FBRNICKNAME;
    private String FBRHEADICON;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCIRCLENAME() {
        return CIRCLENAME;
    }

    public void setCIRCLENAME(String CIRCLENAME) {
        this.CIRCLENAME = CIRCLENAME;
    }

    public String getDESCRIBE() {
        return DESCRIBE;
    }

    public void setDESCRIBE(String DESCRIBE) {
        this.DESCRIBE = DESCRIBE;
    }

    public String getNEXT() {
        return NEXT;
    }

    public void setNEXT(String NEXT) {
        this.NEXT = NEXT;
    }

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public String getPOSTCOUNT() {
        return POSTCOUNT;
    }

    public void setPOSTCOUNT(String POSTCOUNT) {
        this.POSTCOUNT = POSTCOUNT;
    }

    public String getIFFOLLOW() {
        return IFFOLLOW;
    }

    public void setIFFOLLOW(String IFFOLLOW) {
        this.IFFOLLOW = IFFOLLOW;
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
}
