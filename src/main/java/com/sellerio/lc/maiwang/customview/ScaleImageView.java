/*
 * Keeps the width it is offered and derives the height from a width-to-height ratio. The ratio set
 * with setInitSize is used first, and the drawable's own size otherwise.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image whose height follows its width in the proportions given by setInitSize; with (0, 0) it
 * follows the picture's own proportions.
 */
public class ScaleImageView extends AppCompatImageView {
    private int initWidth;
    private int initHeight;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitSize(int width, int height) {
        initWidth = width;
        initHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = initWidth;
        int h = initHeight;
        // If either stored side isn't positive, the drawable's intrinsic size is used.
        if ((w <= 0 || h <= 0) && getDrawable() != null) {
            w = getDrawable().getIntrinsicWidth();
            h = getDrawable().getIntrinsicHeight();
        }
        if (w > 0 && h > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored: 16:9 at width 1080 gives 1080 × 9 / 16 = 607 after
            // integer division.
            setMeasuredDimension(width, width * h / w);
        } else {
            // With no usable ratio, such as no drawable or an intrinsic size of -1, normal
            // measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
