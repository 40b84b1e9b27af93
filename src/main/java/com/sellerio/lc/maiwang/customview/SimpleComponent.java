/*
 * Gives the guide library a white tip whose text size is 16 with no unit given, which means sp.
 * The tip is anchored below its target, centered on it, with an x offset of 0 and a y offset of
 * 10.
 */
package com.sellerio.lc.maiwang.customview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blog.www.guideview.Component;

/**
 * The home guide's tip, shown below the card.
 */
public class SimpleComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        TextView tip = new TextView(inflater.getContext());
        tip.setText("点击名片可翻转查看二维码");
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(16);
        return tip;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
