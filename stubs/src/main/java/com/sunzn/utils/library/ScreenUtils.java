// Stand-in for sunzn utils (com.sunzn.utils.library): screen size.
package com.sunzn.utils.library;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
