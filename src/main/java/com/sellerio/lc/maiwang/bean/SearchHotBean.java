/*
 * Holds one search keyword in KEY, stored and returned unchanged.
 */
package com.sellerio.lc.maiwang.bean;

public class SearchHotBean {

    private String KEY;

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }
}
