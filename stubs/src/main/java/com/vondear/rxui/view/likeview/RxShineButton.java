// Stand-in for RxUI (com.vondear.rxui): a like button that turns checked or unchecked on each tap.
package com.vondear.rxui.view.likeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A grey dot that turns red when checked. Every tap flips the state, even after a listener is set.
 */
public class RxShineButton extends ImageView {
    private boolean checked;

    public RxShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
        show();
    }

    private void show() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(checked ? 0xFFE53935 : 0xFFBDBDBD);
        dot.setSize(48, 48);
        setImageDrawable(dot);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        show();
    }

    /**
     * The flip runs before the caller's listener, so isChecked inside that listener already gives
     * the new state.
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
                if (l != null) l.onClick(v);
            }
        });
    }
}
