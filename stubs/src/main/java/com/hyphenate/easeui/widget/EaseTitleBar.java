// Stand-in for the EaseUI module of the Hyphenate chat service: a screen's title bar.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EaseTitleBar extends RelativeLayout {
    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
