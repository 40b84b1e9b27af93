/*
 * An X5 SDK web view that turns JavaScript on whenever it is inflated from a layout.
 */
package com.sellerio.lc.maiwang.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
