/*
 * Passes on a click together with the view that was tapped.
 */
package com.sellerio.lc.maiwang.mark;

import android.view.View;

public interface CallBackClick {
    void onClick(View view);
}
