/*
 * Reads the screen height and width in pixels from the context's resource display metrics.
 */
package com.sellerio.lc.maiwang.utils;

import android.content.Context;

public class Tool {

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
