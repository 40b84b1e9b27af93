// Stand-in for RxUI (com.vondear.rxui): a title, a text box, and sure / cancel buttons the caller wires.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout of title, text box and two buttons. Neither button has a click listener, so
 * the caller must wire them, dismissing included, through the getters.
 */
public class RxDialogEditSureCancel extends RxDialog {
    private final TextView title;
    private final EditText editText;
    private final TextView sure;
    private final TextView cancel;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(40, 40, 40, 20);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        editText = new EditText(context);
        LinearLayout buttons = new LinearLayout(context);
        cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        sure = new TextView(context);
        sure.setText("确定");
        sure.setGravity(Gravity.CENTER);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, 120, 1));
        buttons.addView(sure, new LinearLayout.LayoutParams(0, 120, 1));
        root.addView(title);
        root.addView(editText);
        root.addView(buttons);
        setContentView(root);
    }

    public TextView getTitleView() {
        return title;
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getSureView() {
        return sure;
    }

    public TextView getCancelView() {
        return cancel;
    }
}
