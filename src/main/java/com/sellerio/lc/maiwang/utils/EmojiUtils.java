package com.sellerio.lc.maiwang.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoji travel to the server as "[e:hex]" escapes of their code points.
 */
public class EmojiUtils {

    /** Escapes each character outside the basic plane. */
    public static String getEmoji(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp)) {
                sb.append("[e:").append(Integer.toHexString(cp)).append(']');
            } else {
                sb.append((char) cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /** Turns the escapes back into characters. */
    public static String getString(String text) {
        if (text == null) {
            return "";
        }
        Matcher m = Pattern.compile("\\[e:([0-9a-f]{5,6})]").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, new String(Character.toChars(Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
