/*
 * Holds four strings, ID, ABEL, USERID and COMUSERID, with plain accessors. USERID and COMUSERID
 * are stored independently, and nothing here checks that they are set or that they differ.
 */
package com.sellerio.lc.maiwang.bean;

public class ImpressionBean {
    private String ID;
    private String ABEL;
    private String USERID;
    private String COMUSERID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getABEL() {
        return ABEL;
    }

    public void setABEL(String ABEL) {
        this.ABEL = ABEL;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getCOMUSERID() {
        return COMUSERID;
    }

    public void setCOMUSERID(String COMUSERID) {
        this.COMUSERID = COMUSERID;
    }
}
