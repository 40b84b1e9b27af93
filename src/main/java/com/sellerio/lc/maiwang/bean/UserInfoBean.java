/*
 * Holds a status-style wrapper of two int values, a message string and one nested UserBean, each
 * read and written only through plain getters and setters. No accessor here checks, converts or
 * copies anything. UserBean is a flat set of values: mostly strings, plus several int counters and
 * flags whose declarations are scattered among the accessors. Any meaning of the codes, flags and
 * counts lies with the code that fills or reads these objects.
 */
package com.sellerio.lc.maiwang.bean;

public class UserInfoBean {

    /**
     * A plain int, so it reads 0 until set, and a reader cannot tell an unset value from an
     * explicit 0.
     */
    private int data;
    /**
     * Also defaults to 0, and nothing here limits which values may be stored.
     */
    private int statu;
    private String msg;
    /**
     * Stays null until setUserifo is called, so any reader must check it before reaching into the
     * nested fields.
     */
    private UserBean userifo;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserBean getUserifo() {
        return userifo;
    }

    public void setUserifo(UserBean userifo) {
        this.userifo = userifo;
    }

    /**
     * Static nested class, so it can be created without an outer UserInfoBean instance and holds
     * no reference to one.
     */
    public static class UserBean {
        /**
         * RCOUNT is an int but GLCOUNT below is a String. When unset, the first reads 0 and the
         * second reads null, and GLCOUNT must be parsed by any caller that wants a number.
         */
        private int RCOUNT;
        private String GLCOUNT;
        private String F_ACCOUNT;
        private int F_UINTEGRAL;
        private String F_ZD02;
        private String F_ZD05;
        private String F_ZD06;

        public String getF_ZD06() {
            return F_ZD06;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, and that is
         * what lets the unqualified assignment reach the field. Giving the parameter the field's
         * exact name would turn this into a self-assignment and leave F_ZD06 unset.
         */
        public void setF_ZD06(String f_ZD06) {
            F_ZD06 = f_ZD06;
        }

        public int getF_UINTEGRAL() {
            return F_UINTEGRAL;
        }

        /**
         * Relies on the same case difference as setF_ZD06 to reach the field without this.
         */
        public void setF_UINTEGRAL(int f_UINTEGRAL) {
            F_UINTEGRAL = f_UINTEGRAL;
        }

        public String getF_ZD05() {
            return F_ZD05;
        }

        /**
         * Relies on the same case difference between parameter and field as setF_ZD06.
         */
        public void setF_ZD05(String f_ZD05) {
            F_ZD05 = f_ZD05;
        }

        /**
         * IFFRIED and IFFOLLOW are ints that read 0 until set, and the code puts no range on them.
         */
        private int IFFRIED;

        public int getIFFRIED() {
            return IFFRIED;
        }

        public void setIFFRIED(int IFFRIED) {
            this.IFFRIED = IFFRIED;
        }

        public int getIFFOLLOW() {
            return IFFOLLOW;
        }

        public void setIFFOLLOW(int IFFOLLOW) {
            this.IFFOLLOW = IFFOLLOW;
        }

        private int IFFOLLOW;
        /**
         * POSTCOUNT and NOTCOUNT are also plain ints that default to 0.
         */
        private int POSTCOUNT;

        public int getPOSTCOUNT() {
            return POSTCOUNT;
        }

        public void setPOSTCOUNT(int POSTCOUNT) {
            this.POSTCOUNT = POSTCOUNT;
        }

        public int getNOTCOUNT() {
            return NOTCOUNT;
        }

        public void setNOTCOUNT(int NOTCOUNT) {
            this.NOTCOUNT = NOTCOUNT;
        }

        /**
         * Declared after its accessors, which Java allows because a field is in scope throughout
         * the class body.
         */
        private int NOTCOUNT;

        public String getF_ZD02() {
            return F_ZD02;
        }

        /**
         * Unlike setF_ZD06, this setter reuses the field's exact name for its parameter, so the
         * this. qualifier is required. Without it the parameter would be assigned to itself.
         */
        public void setF_ZD02(String F_ZD02) {
            this.F_ZD02 = F_ZD02;
        }

        /**
         * These two counters are held as String, so they are null when unset and carry no numeric
         * check.
         */
        private String FQZCOUNT;
        private String CJQZCOUNT;

        /**
         * Each String field from here to F_MPYS has exactly one getter and one setter further
         * down, which pass the reference in or out with no trimming, format check or null
         * handling.
         */
        private String F_ID;
        private String F_NICKNAME;
        private String F_HEADICON;
        private String F_GENDER;
        private String F_REALNAME;
        private String F_BIRTHDAY;
        private String F_PHONE;
        private String F_EMAIL;
        private String F_WECHAT;
        private String F_GRBQ;
        private String F_XQAH;
        private String F_ZY;
        private String F_ZW;
        private String F_GX;
        private String F_XJD;
        private String F_GSDZ;
        private String F_GSMC;
        private String F_XX;
        private String F_XZ;
        private String F_MPYS;

        public int getRCOUNT() {
            return RCOUNT;
        }

        public void setRCOUNT(int RCOUNT) {
            this.RCOUNT = RCOUNT;
        }

        public String getGLCOUNT() {
            return GLCOUNT;
        }

        public void setGLCOUNT(String GLCOUNT) {
            this.GLCOUNT = GLCOUNT;
        }

        public String getF_ACCOUNT() {
            return F_ACCOUNT;
        }

        public void setF_ACCOUNT(String F_ACCOUNT) {
            this.F_ACCOUNT = F_ACCOUNT;
        }

        public String getF_ZW() {
            return F_ZW;
        }

        public void setF_ZW(String F_ZW) {
            this.F_ZW = F_ZW;
        }

        public String getF_GX() {
            return F_GX;
        }

        public void setF_GX(String F_GX) {
            this.F_GX = F_GX;
        }

        public String getF_XJD() {
            return F_XJD;
        }

        public void setF_XJD(String F_XJD) {
            this.F_XJD = F_XJD;
        }

        public String getF_GSDZ() {
            return F_GSDZ;
        }

        public void setF_GSDZ(String F_GSDZ) {
            this.F_GSDZ = F_GSDZ;
        }

        public String getF_GSMC() {
            return F_GSMC;
        }

        public void setF_GSMC(String F_GSMC) {
            this.F_GSMC = F_GSMC;
        }

        public String getF_XX() {
            return F_XX;
        }

        public void setF_XX(String F_XX) {
            this.F_XX = F_XX;
        }

        public String getF_XZ() {
            return F_XZ;
        }

        public void setF_XZ(String F_XZ) {
            this.F_XZ = F_XZ;
        }

        public String getF_MPYS() {
            return F_MPYS;
        }

        public void setF_MPYS(String F_MPYS) {
            this.F_MPYS = F_MPYS;
        }

        public String getF_ID() {
            return F_ID;
        }

        public void setF_ID(String F_ID) {
            this.F_ID = F_ID;
        }

        public String getF_NICKNAME() {
            return F_NICKNAME;
        }

        public void setF_NICKNAME(String F_NICKNAME) {
            this.F_NICKNAME = F_NICKNAME;
        }

        public String getF_HEADICON() {
            return F_HEADICON;
        }

        public void setF_HEADICON(String F_HEADICON) {
            this.F_HEADICON = F_HEADICON;
        }

        public String getF_GENDER() {
            return F_GENDER;
        }

        public void setF_GENDER(String F_GENDER) {
            this.F_GENDER = F_GENDER;
        }

        public String getF_REALNAME() {
            return F_REALNAME;
        }

        public void setF_REALNAME(String F_REALNAME) {
            this.F_REALNAME = F_REALNAME;
        }

        public String getF_BIRTHDAY() {
            return F_BIRTHDAY;
        }

        public void setF_BIRTHDAY(String F_BIRTHDAY) {
            this.F_BIRTHDAY = F_BIRTHDAY;
        }

        public String getF_PHONE() {
            return F_PHONE;
        }

        public void setF_PHONE(String F_PHONE) {
            this.F_PHONE = F_PHONE;
        }

        public String getF_EMAIL() {
            return F_EMAIL;
        }

        public void setF_EMAIL(String F_EMAIL) {
            this.F_EMAIL = F_EMAIL;
        }

        public String getF_WECHAT() {
            return F_WECHAT;
        }

        public void setF_WECHAT(String F_WECHAT) {
            this.F_WECHAT = F_WECHAT;
        }

        public String getF_GRBQ() {
            return F_GRBQ;
        }

        public void setF_GRBQ(String F_GRBQ) {
            this.F_GRBQ = F_GRBQ;
        }

        public String getF_XQAH() {
            return F_XQAH;
        }

        public void setF_XQAH(String F_XQAH) {
            this.F_XQAH = F_XQAH;
        }

        public String getF_ZY() {
            return F_ZY;
        }

        public void setF_ZY(String F_ZY) {
            this.F_ZY = F_ZY;
        }

        /**
         * Returns the raw String. A caller wanting a number must parse it and handle null or
         * non-numeric text itself.
         */
        public String getFQZCOUNT() {
            return FQZCOUNT;
        }

        public void setFQZCOUNT(String FQZCOUNT) {
            this.FQZCOUNT = FQZCOUNT;
        }

        public String getCJQZCOUNT() {
            return CJQZCOUNT;
        }

        public void setCJQZCOUNT(String CJQZCOUNT) {
            this.CJQZCOUNT = CJQZCOUNT;
        }

    }
}
