/*
 * Forwards error-level messages to android.util.Log, with "MaiWang" as the default tag.
 */
package com.sellerio.lc.maiwang.common.log;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String msg) {
        android.util.Log.e("MaiWang", msg);
    }
}
