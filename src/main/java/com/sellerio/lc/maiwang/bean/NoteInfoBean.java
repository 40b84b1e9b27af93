/*
 * Holds an id string with two ints, IFLIKES and COMMENTCOUNT, which default to 0 when never set.
 * BigPostListBean keeps these same names as strings, while here they are ints.
 */
package com.sellerio.lc.maiwang.bean;

public class NoteInfoBean {
    private String ID;
    private int IFLIKES;//是否点赞
    private int COMMENTCOUNT;//评论数量

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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
