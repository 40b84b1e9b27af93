package com.sellerio.lc.maiwang.dynamic.fragment.model;

/**
 * A row of a detail list: its kind, title and text.
 */
public class InfoBean {
    public int type;
    public String title;
    public String content;
}
