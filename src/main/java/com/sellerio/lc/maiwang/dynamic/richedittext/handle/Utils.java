/*
 * Converts dp to pixels using the display density, adding 0.5 so the int cast rounds.
 */
package com.sellerio.lc.maiwang.dynamic.richedittext.handle;

import android.content.Context;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
