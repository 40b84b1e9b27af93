// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): makes the window see-through while it slides.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

public class Utils {
    public static void convertActivityToTranslucent(Activity activity) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
