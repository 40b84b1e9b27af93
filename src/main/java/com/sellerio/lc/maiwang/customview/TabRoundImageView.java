package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A circle's picture in lists, with rounded corners.
 */
public class TabRoundImageView extends CustomRoundAngleImageView {

    public TabRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
