package com.sellerio.lc.maiwang.bean;

/**
 * Reply {statu, msg, data}; data is text, such as the path of an uploaded file.
 */
public class PostSuccessBean {
    private int statu;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
