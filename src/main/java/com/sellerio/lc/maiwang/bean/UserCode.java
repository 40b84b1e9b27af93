/*
 * Base of the reply types: UserData adds a data string, and PostSuccessBean extends UserData.
 */
package com.sellerio.lc.maiwang.bean;

/**
 * Reply {statu, msg}; statu 0 is success.
 */
public class UserCode {
    private int statu;
    private String msg;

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
}
