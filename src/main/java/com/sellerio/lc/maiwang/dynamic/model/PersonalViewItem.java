/*
 * Immutable id and name of a followed circle; both fields are final and set only in the
 * constructor.
 */
package com.sellerio.lc.maiwang.dynamic.model;

/**
 * A followed circle in the chooser's second tab.
 */
public class PersonalViewItem {
    private final String id;
    private final String circlename;

    public PersonalViewItem(String id, String circlename) {
        this.id = id;
        this.circlename = circlename;
    }

    public String getId() {
        return id;
    }

    public String getCirclename() {
        return circlename;
    }
}
