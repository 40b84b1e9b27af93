/*
 * Holds three String values that plain accessors read and write with no checks; each stays null
 * until its setter runs.
 */
package com.sellerio.lc.maiwang.bean;

public class WinningBean {

    private String FROM_URNAME;
    private String F_PRIZENAME;
    private String F_YQM;

    public String getFROM_URNAME() {
        return FROM_URNAME;
    }

    public void setFROM_URNAME(String FROM_URNAME) {
        this.FROM_URNAME = FROM_URNAME;
    }

    public String getF_PRIZENAME() {
        return F_PRIZENAME;
    }

    public void setF_PRIZENAME(String F_PRIZENAME) {
        this.F_PRIZENAME = F_PRIZENAME;
    }

    public String getF_YQM() {
        return F_YQM;
    }

    public void setF_YQM(String F_YQM) {
        this.F_YQM = F_YQM;
    }
}
