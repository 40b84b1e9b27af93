/*
 * Holds one list entry with an id, a CIRCLENAME, a PIC string, a POSTCOUNT kept as a string and an
 * int TYPE. Each is stored and returned unchanged.
 */
package com.sellerio.lc.maiwang.bean;

public class FollowQZListBean {
    private String ID;
    private String CIRCLENAME;
    private String PIC;
    private String POSTCOUNT;
    /**
     * TYPE is the only int field and defaults to 0 when never set.
     */
    private int TYPE;

    public int getTYPE() {
        return TYPE;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public String getPOSTCOUNT() {
        return POSTCOUNT;
    }

    public void setPOSTCOUNT(String POSTCOUNT) {
        this.POSTCOUNT = POSTCOUNT;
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
}
