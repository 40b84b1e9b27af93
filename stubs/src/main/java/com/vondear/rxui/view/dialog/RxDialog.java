// Stand-in for RxUI (com.vondear.rxui): the base dialog, full width at the given gravity.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Each constructor drops the title and sizes the window to full width and wrapped height; only the
 * alpha and gravity constructor sets anything besides CENTER and 1.
 */
public class RxDialog extends Dialog {
    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(1f, Gravity.CENTER);
    }

    public RxDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(1f, Gravity.CENTER);
    }

    public RxDialog(Context context) {
        super(context);
        init(1f, Gravity.CENTER);
    }

    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        init(alpha, gravity);
    }

    private void init(float alpha, int gravity) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.getAttributes().alpha = alpha;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
