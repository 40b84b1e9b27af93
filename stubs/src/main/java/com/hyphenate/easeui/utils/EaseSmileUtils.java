// Stand-in for the EaseUI module of the Hyphenate chat service: a message text with its smileys; the
// app sends no smiley codes, so the text stays as it is.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
