// Stand-in for the Baidu map view (com.baidu.mapapi; a map renderer, not rebuilt): a plain area where
// the map would be drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE0E6EA);
    }
}
