package com.sellerio.lc.maiwang.customview.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * A list of choices; a tap reports the chosen position to the listener.
 */
public class MenuDialog<T> {
    private final AlertDialog dialog;

    /**
     * @param tag        a name for the dialog
     * @param cancelable whether Back or a tap outside closes it
     * @param showTitle  whether the tag is shown as its title
     */
    public MenuDialog(Context context, String tag, ArrayList<T> items, boolean cancelable, boolean showTitle,
                      final IMenuItemSelectListener listener) {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.menuSelectedItem(which);
                    }
                });
        if (showTitle) {
            builder.setTitle(tag);
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }
}
