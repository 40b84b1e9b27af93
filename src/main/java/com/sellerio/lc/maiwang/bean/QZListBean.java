/*
 * Holds one list entry with four String fields and a nested list of QZtypesDataBean items, each
 * item carrying its own id, CIRCLENAME and PIC.
 */
package com.sellerio.lc.maiwang.bean;

import java.util.List;

public class QZListBean {

    private String ID;
    private String CIRCLENAME;
    private String PIC;
    private String POSTCOUNT;

    /**
     * Stays null until setQZtypesData is called; the setter stores the given list reference and
     * the getter returns it, so changes made through either reference show in both.
     */
    private List<QZtypesDataBean> QZtypesData;

    public String getPOSTCOUNT() {
        return POSTCOUNT;
    }

    public void setPOSTCOUNT(String POSTCOUNT) {
        this.POSTCOUNT = POSTCOUNT;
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

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public List<QZtypesDataBean> getQZtypesData() {
        return QZtypesData;
    }

    public void setQZtypesData(List<QZtypesDataBean> QZtypesData) {
        this.QZtypesData = QZtypesData;
    }

    /**
     * Being a non-static inner class, each instance holds a reference to an enclosing QZListBean
     * and must be created from one, as outer.new QZtypesDataBean().
     */
    public class QZtypesDataBean {
        private String id;
        private String CIRCLENAME;
        private String PIC;

        public String getCIRCLENAME() {
            return CIRCLENAME;
        }

        public void setCIRCLENAME(String CIRCLENAME) {
            this.CIRCLENAME = CIRCLENAME;
        }

        public String getPIC() {
            return PIC;
        }

        public void setPIC(String PIC) {
            this.PIC = PIC;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
