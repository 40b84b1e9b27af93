/*
 * Wraps a user lookup result: an int status, a message string and one nested UserBean whose
 * twenty-one String fields hold the user's values. Each accessor reads or writes one field with no
 * checks, so userifo stays null until setUserifo is called and statu stays 0 until set. UserBean
 * is an inner class, so its instances are tied to a SearchUserBean.
 */
package com.sellerio.lc.maiwang.bean;

public class SearchUserBean {

    /**
     * statu defaults to 0, so an object whose status was never set reads the same as one set to 0
     * on purpose.
     */
    private int statu;
    private String msg;

    /**
     * Callers need a null check before reading UserBean fields through getUserifo, since nothing
     * here creates a UserBean.
     */
    private UserBean userifo;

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
     * Non-static inner class: each UserBean keeps a reference to an enclosing SearchUserBean and
     * is created as outer.new UserBean(), not with a plain new.
     */
    public class UserBean {
        private String F_ACCOUNT;
        private String F_ID;
        private String F_REALNAME;
        private String F_NICKNAME;
        private String F_HEADICON;
        private String F_GENDER;
        /**
         * F_BIRTHDAY is a String with no date parsing, so any format the setter receives is kept
         * as is.
         */
        private String F_BIRTHDAY;
        /**
         * F_PHONE, F_EMAIL and F_WECHAT are stored as given, with no format checks in the setters.
         */
        private String F_PHONE;
        private String F_EMAIL;
        private String F_WECHAT;
        /**
         * From F_GRBQ to F_MPYS the fields are independent strings; setting one never changes
         * another.
         */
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

        /**
         * As in the outer class, each getter here returns its field unchanged and each setter
         * overwrites it, null included.
         */
        public String getF_ACCOUNT() {
            return F_ACCOUNT;
        }

        public void setF_ACCOUNT(String F_ACCOUNT) {
            this.F_ACCOUNT = F_ACCOUNT;
        }

        public String getF_ID() {
            return F_ID;
        }

        public void setF_ID(String F_ID) {
            this.F_ID = F_ID;
        }

        public String getF_REALNAME() {
            return F_REALNAME;
        }

        public void setF_REALNAME(String F_REALNAME) {
            this.F_REALNAME = F_REALNAME;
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

        /**
         * F_MPYS is the last field; adding another means adding the field with its own getter and
         * setter pair, as nothing here copies fields in bulk.
         */
        public String getF_MPYS() {
            return F_MPYS;
        }

        public void setF_MPYS(String F_MPYS) {
            this.F_MPYS = F_MPYS;
        }
    }
}
