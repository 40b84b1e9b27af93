// Stand-in for RxUI (com.vondear.rxui): a title, a text, and sure / cancel buttons whose clicks the caller sets.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout of title, content and a row of cancel then sure. The buttons have no
 * listeners, so tapping does nothing until the caller sets one through the getters.
 */
public class RxDialogSureCancel extends RxDialog {
    private final TextView title;
    private final TextView content;
    private final TextView sure;
    private final TextView cancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(40, 40, 40, 20);
        title = text(context, 18);
        content = text(context, 15);
        LinearLayout buttons = new LinearLayout(context);
        sure = text(context, 16);
        sure.setText("确定");
        cancel = text(context, 16);
        cancel.setText("取消");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, 120, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, 120, 1));
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * setTextSize(int) counts in sp, while the padding and the buttons' 120 height count in
     * pixels.
     */
    private static TextView text(Context context, int sp) {
        TextView t = new TextView(context);
        t.setTextSize(sp);
        t.setTextColor(0xFF212121);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 16, 0, 16);
        return t;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public TextView getTitleView() {
        return title;
    }

    public TextView getContentView() {
        return content;
    }

    public TextView getSureView() {
        return sure;
    }

    public TextView getCancelView() {
        return cancel;
    }
}
