/*
 * Holds one circle record: id, name, picture, follow and post counts kept as strings, a PASSWORD
 * string, NEXT, DESCRIBE and an int IFFOLLOW. It is marked Serializable so it can go through Java
 * serialization. Each accessor stores or returns its field unchanged.
 */
package com.sellerio.lc.maiwang.bean;

import java.io.Serializable;

public class MyJoinCircleBean implements Serializable {
    private String ID;
    private String CIRCLENAME;
    private String PIC;
    private String FOLLOWCOUNT;
    private String POSTCOUNT;
    private String PASSWORD;
    /**
     * Unlike NEXT in the post beans, this NEXT is returned raw and does not pass through
     * EmojiUtils.getString.
     */
    private String NEXT;
    private String DESCRIBE;
    /**
     * IFFOLLOW is the only int field and defaults to 0 if never set.
     */
    private int IFFOLLOW;

    public int getIFFOLLOW() {
        return IFFOLLOW;
    }

    public void setIFFOLLOW(int IFFOLLOW) {
        this.IFFOLLOW = IFFOLLOW;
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

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getFOLLOWCOUNT() {
        return FOLLOWCOUNT;
    }

    public void setFOLLOWCOUNT(String FOLLOWCOUNT) {
        this.FOLLOWCOUNT = FOLLOWCOUNT;
    }

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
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

    public String getPOSTCOUNT() {
        return POSTCOUNT;
    }

    public void setPOSTCOUNT(String POSTCOUNT) {
        this.POSTCOUNT = POSTCOUNT;
    }
}
