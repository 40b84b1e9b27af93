package com.sellerio.lc.maiwang.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Card flips.
 */
public class AnimUtil {

    /** Turns `from` away around the X axis, then turns `to` in; `from` ends GONE and `to` VISIBLE. */
    public static void FlipAnimatorXViewShow(final View from, final View to, final long time) {
        ObjectAnimator out = ObjectAnimator.ofFloat(from, "rotationX", 0f, 90f).setDuration(time / 2);
        final ObjectAnimator in = ObjectAnimator.ofFloat(to, "rotationX", -90f, 0f).setDuration(time / 2);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                from.setVisibility(View.GONE);
                from.setRotationX(0f);
                to.setVisibility(View.VISIBLE);
                in.start();
            }
        });
        out.start();
    }
}
