/*
 * Shows short toasts through the application context, so callers need no activity. isEmpty
 * combines an emptiness check with a toast for form checks.
 */
package com.sellerio.lc.maiwang.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.sellerio.lc.maiwang.MWApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MWApplication.context, msg, Toast.LENGTH_SHORT).show();
    }

    /** True, with the message shown, when the value is empty. */
    public static boolean isEmpty(String value, String toastMsg) {
        // TextUtils.isEmpty treats null and "" as empty, but not "  ".
        if (TextUtils.isEmpty(value)) {
            showToast(toastMsg);
            return true;
        }
        return false;
    }
}
