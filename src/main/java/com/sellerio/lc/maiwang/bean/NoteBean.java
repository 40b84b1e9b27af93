/*
 * Holds a new note's fields, all as strings, including the picture's width and height. Every field
 * is final and has only a getter, so a note is fixed at construction and cannot change afterwards.
 */
package com.sellerio.lc.maiwang.bean;

/**
 * A new note as sent to AddNot; the keys follow PostBean's. type "1" posts it anonymously.
 */
public class NoteBean {
    private final String userid;
    private final String title;
    private final String next;
    private final String headpic;
    private final String address;
    private final String type;
    private final String headpicWidth;
    private final String headpicHeigth;

    /**
     * Arguments are taken in field order, with the two picture dimensions last, so callers must
     * keep the width before the height.
     */
    public NoteBean(String userid, String title, String next, String headpic, String address, String type,
                    String headpicWidth, String headpicHeigth) {
        this.userid = userid;
        this.title = title;
        this.next = next;
        this.headpic = headpic;
        this.address = address;
        this.type = type;
        this.headpicWidth = headpicWidth;
        this.headpicHeigth = headpicHeigth;
    }

    public String getUserid() {
        return userid;
    }

    public String getTitle() {
        return title;
    }

    public String getNext() {
        return next;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getHeadpicWidth() {
        return headpicWidth;
    }

    public String getHeadpicHeigth() {
        return headpicHeigth;
    }
}
