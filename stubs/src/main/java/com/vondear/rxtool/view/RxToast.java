// Stand-in for RxTool (com.vondear.rxtool): coloured toasts, here plain ones.
package com.vondear.rxtool.view;

import android.widget.Toast;

import com.vondear.rxtool.RxTool;

/**
 * Error, warning and success all show the same plain short toast, and nothing shows until
 * RxTool.init has run.
 */
public class RxToast {
    private static void show(String text) {
        if (RxTool.getContext() != null) Toast.makeText(RxTool.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void error(String text) {
        show(text);
    }

    public static void warning(String text) {
        show(text);
    }

    public static void success(String text) {
        show(text);
    }
}
