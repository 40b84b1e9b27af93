/*
 * Puts the same inset on all four sides of every item; the pixel size is computed once in the
 * constructor.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around each card of a list: value / 25 dp.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ItemDecoration(Context context, int value) {
        // value × 4 / 100 dp: value 50 gives 2 dp, which is 4 px at density 2. The cast truncates.
        space = (int) (value / 100f * 4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
