/*
 * Uses half the shorter side as the radius, so a square view clips to a circle; 100×60 gives 30.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image.
 */
public class RoundImageView extends CustomRoundAngleImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float radius(int width, int height) {
        return Math.min(width, height) / 2f;
    }
}
