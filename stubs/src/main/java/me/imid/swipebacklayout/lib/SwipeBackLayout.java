// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): the layout's gesture switch and its finish.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean enable = true;
    private Activity activity;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /**
     * Finishes the activity at once in this stub, while the library first slides the content off
     * the screen.
     */
    public void scrollToFinishActivity() {
        if (activity != null) activity.finish();
    }
}
