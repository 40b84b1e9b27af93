/*
 * Pairs an int argument with a String data value. argument defaults to 0 and data to null until
 * their setters run.
 */
package com.sellerio.lc.maiwang.bean;

public class ModifyBean {
    private int argument;
    private String data;

    public int getArgument() {
        return argument;
    }

    public void setArgument(int argument) {
        this.argument = argument;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
