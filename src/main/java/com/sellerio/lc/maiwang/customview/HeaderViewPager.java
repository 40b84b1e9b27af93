/*
 * Stacks its children vertically and scrolls itself between 0 and maxY. It takes over a vertical
 * drag when moving the header is the right response, and leaves every other touch to the children.
 * For downward drags, HeaderScrollHelper decides whether the inner list is at its top, which lets
 * the header come back.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A column whose first child (the header) scrolls away before the scrollable part below it moves;
 * topOffset keeps that much of the header in view.
 */
public class HeaderViewPager extends LinearLayout {
    private final HeaderScrollHelper helper = new HeaderScrollHelper();
    private int topOffset;
    private boolean canScroll = true;
    private float lastY;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        helper.setCurrentScrollableContainer(container);
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        // Clamps the current scroll to the new limit.
        scrollTo(0, Math.min(getScrollY(), maxY()));
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        if (!canScroll) {
            // Disabling also brings the header fully back into view.
            scrollTo(0, 0);
        }
    }

    private int maxY() {
        // Header height less topOffset, never negative: a 300 px header with topOffset 100 can
        // scroll 200 px.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - topOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // DOWN is never intercepted; it only records where the drag starts.
            lastY = ev.getY();
            return false;
        }
        float dy = lastY - ev.getY();
        // A positive dy means the finger moved up, and the header hides until scrollY reaches
        // maxY. When the finger moves down, the header returns only while it is scrolled and the
        // inner list is at its top.
        boolean headerMoves = dy > 0 ? getScrollY() < maxY() : getScrollY() > 0 && helper.isTop();
        return ev.getAction() == MotionEvent.ACTION_MOVE && dy != 0 && headerMoves;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves by the distance since the last event: scrollY 50, lastY 400 and y 370 give 80,
            // which is then clamped to 0..maxY.
            int y = (int) (getScrollY() + lastY - ev.getY());
            scrollTo(0, Math.max(0, Math.min(y, maxY())));
        }
        // Updated on every event, so the next move is measured from here.
        lastY = ev.getY();
        return true;
    }
}
