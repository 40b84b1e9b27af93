// Stand-in for the EaseUI module of the Hyphenate chat service: network check.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.util.NetUtils;

public class EaseCommonUtils {
    public static boolean isNetWorkConnected(Context context) {
        return NetUtils.hasNetwork(context);
    }
}
