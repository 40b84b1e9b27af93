package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image whose height follows its width in the proportions given by setInitSize; (0, 0) lets it
 * measure as usual.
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
        if (initWidth > 0 && initHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width * initHeight / initWidth);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
