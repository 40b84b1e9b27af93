/*
 * Adds nothing to ListView: its one constructor only passes the context and attributes to the
 * superclass.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The place search's result list.
 */
public class XListView extends ListView {

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
