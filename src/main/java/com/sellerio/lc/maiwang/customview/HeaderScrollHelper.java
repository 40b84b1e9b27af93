/*
 * Holds the scrollable container currently shown. isTop reports whether that container's inner
 * view can scroll no further up.
 */
package com.sellerio.lc.maiwang.customview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * Tells whether the scrollable part of a HeaderViewPager is at its top.
 */
public class HeaderScrollHelper {
    private ScrollableContainer container;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    public boolean isTop() {
        // With no container or no view there is nothing to scroll, so it counts as being at the
        // top.
        View view = container == null ? null : container.getScrollableView();
        if (view == null) {
            return true;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView) {
            // canScrollVertically(-1) is false once the content is at its top.
            return !view.canScrollVertically(-1);
        }
        // Every other view type is treated as being at the top.
        return true;
    }
}
