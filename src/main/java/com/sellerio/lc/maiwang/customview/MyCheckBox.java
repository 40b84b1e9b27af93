package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * A toggle of the text editor's tool bar.
 */
public class MyCheckBox extends AppCompatCheckBox {

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
