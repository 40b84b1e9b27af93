/*
 * Holds one left-column category of the circle chooser: its id, its name, a checked flag and the
 * right-column circles it owns. Only checked can change after construction. The list is stored as
 * passed, so changes made to it by the caller show up here.
 */
package com.sellerio.lc.maiwang.dynamic.model;

import java.util.List;

/**
 * A category in the chooser's left column, with its circles.
 */
public class LeftViewItem {
    private final String id;
    private final String circlename;
    private boolean checked;
    private final List<RightViewItem> secondList;

    public LeftViewItem(String id, String circlename, boolean checked, List<RightViewItem> secondList) {
        this.id = id;
        this.circlename = circlename;
        this.checked = checked;
        this.secondList = secondList;
    }

    public String getId() {
        return id;
    }

    public String getCirclename() {
        return circlename;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<RightViewItem> getSecondList() {
        return secondList;
    }
}
