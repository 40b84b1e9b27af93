/*
 * Null-tolerant string helpers: null trims to "" and always counts as empty.
 */
package com.sellerio.lc.maiwang.utils;

public class StringUtil {

    public static String getTrimedString(String s) {
        return s == null ? "" : s.trim();
    }

    public static boolean isNotEmpty(String s, boolean trim) {
        if (s == null) {
            return false;
        }
        // With trim true, "  " counts as empty; with trim false it does not.
        return !(trim ? s.trim() : s).isEmpty();
    }
}
