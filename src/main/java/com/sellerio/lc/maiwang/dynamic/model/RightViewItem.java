/*
 * Immutable id and type name of one circle, fixed at construction.
 */
package com.sellerio.lc.maiwang.dynamic.model;

/**
 * A circle in the chooser's right column.
 */
public class RightViewItem {
    private final String id;
    private final String typename;

    public RightViewItem(String id, String typename) {
        this.id = id;
        this.typename = typename;
    }

    public String getId() {
        return id;
    }

    public String getTypename() {
        return typename;
    }
}
