/*
 * Carries two int counts, COUNT and SUMCOUNT, which both default to 0. The class does not relate
 * them, so callers decide how the two combine.
 */
package com.sellerio.lc.maiwang.bean;

public class IfHaveNewMessage {
    private int COUNT;
    private int SUMCOUNT;

    public int getSUMCOUNT() {
        return SUMCOUNT;
    }

    public void setSUMCOUNT(int SUMCOUNT) {
        this.SUMCOUNT = SUMCOUNT;
    }

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }
}
