/*
 * Clips the image's drawing to a rounded rectangle the size of the view. The corner radius comes
 * from radius, which subclasses override to change only the rounding.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image with rounded corners.
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    private final Path path = new Path();

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The corner radius in pixels for this size. */
    protected float radius(int width, int height) {
        // 8 dp whatever the size: at density 3 this is 24 px.
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(getWidth(), getHeight());
        // The path is reused across draws, so it is cleared before the current size is added.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
        // save and restore confine the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
