package com.sellerio.lc.maiwang.mark;

public class Mark {
    /** The user agreement, shipped with the app. */
    public static final String REGISTER_AGREEMENT_URL = "file:///android_asset/agreement.html";
}
