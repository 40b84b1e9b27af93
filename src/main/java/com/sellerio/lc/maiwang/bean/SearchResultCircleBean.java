/*
 * Holds one circle search result as eight fields with plain getters and setters; it implements
 * Serializable, and every field is a String or int, so the whole object can pass through Java
 * serialization, PASSWORD included.
 */
package com.sellerio.lc.maiwang.bean;

import java.io.Serializable;

public class SearchResultCircleBean implements Serializable {

    private String ID;
    private String CIRCLENAME;
    private String DESCRIBE;
    private String PIC;
    /**
     * FOLLOWCOUNT, POSTCOUNT and IFFOLLOW are int and default to 0, whereas QZInfoBean keeps
     * POSTCOUNT and IFFOLLOW as String.
     */
    private int FOLLOWCOUNT;
    private int POSTCOUNT;
    private int IFFOLLOW;
    /**
     * PASSWORD is returned by getPASSWORD exactly as stored, with no masking in this class.
     */
    private String PASSWORD;

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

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

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public int getFOLLOWCOUNT() {
        return FOLLOWCOUNT;
    }

    public void setFOLLOWCOUNT(int FOLLOWCOUNT) {
        this.FOLLOWCOUNT = FOLLOWCOUNT;
    }

    public int getPOSTCOUNT() {
        return POSTCOUNT;
    }

    public void setPOSTCOUNT(int POSTCOUNT) {
        this.POSTCOUNT = POSTCOUNT;
    }

    public int getIFFOLLOW() {
        return IFFOLLOW;
    }

    public void setIFFOLLOW(int IFFOLLOW) {
        this.IFFOLLOW = IFFOLLOW;
    }
}
