// Stand-in for RxUI (com.vondear.rxui): a spinner with a "加载中..." text.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A horizontal row of a spinner and a fixed text that no method can change.
 */
public class RxDialogLoading extends RxDialog {
    public RxDialogLoading(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setPadding(40, 40, 40, 40);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        root.addView(text);
        setContentView(root);
    }
}
