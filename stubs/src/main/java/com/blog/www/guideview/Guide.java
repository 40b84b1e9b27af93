// Stand-in for GuideView (com.blog.www.guideview): a dimmed layer over the screen with the components
// placed by the target; a tap anywhere dismisses it.
package com.blog.www.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder builder;
    private FrameLayout layer;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        final ViewGroup content = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        Rect target = new Rect();
        if (builder.target != null) builder.target.getGlobalVisibleRect(target);
        for (Component c : builder.components) {
            View v = c.getView(LayoutInflater.from(activity));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = target.left + c.getXOffset();
            // Only a top anchor is told apart here, and every other anchor sits below the target;
            // GuideView also reads the fit position, which this stub never does.
            lp.topMargin = (c.getAnchor() == Component.ANCHOR_TOP ? target.top : target.bottom) + c.getYOffset();
            layer.addView(v, lp);
        }
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    public void dismiss() {
        if (layer == null || layer.getParent() == null) return;
        ((ViewGroup) layer.getParent()).removeView(layer);
        if (builder.listener != null) builder.listener.onDismiss();
    }
}
