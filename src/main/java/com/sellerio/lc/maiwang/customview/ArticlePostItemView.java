/*
 * A LinearLayout that reports its own measured height to a callback after every layout pass,
 * together with an index set by its owner.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ArticlePostItemView extends LinearLayout {

    private int index;

    public ArticlePostItemView(Context context) {
        super(context);
    }

    public ArticlePostItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticlePostItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passed back as position in measureItem; it stays 0 if never set.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reported on every layout, even when changed is false, so a listener can receive the same
        // height repeatedly.
        int measureHeight = getMeasuredHeight();
        if (null != callBack) {
            callBack.measureItem(index, measureHeight);
        }
    }

    private final String TAG = ArticlePostItemView.class.getSimpleName();

    private ItemMeasureCallBack callBack;

    public void setCallBack(ItemMeasureCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ItemMeasureCallBack {
        void measureItem(int position, int height);
    }



}
