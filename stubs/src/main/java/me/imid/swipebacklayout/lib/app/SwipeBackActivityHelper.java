// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): gives the screen its swipe-back layout.
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivityHelper {
    private final Activity activity;
    private SwipeBackLayout layout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        // Only creates the layout in this stub, while the library also inflates it and clears the
        // window background.
        layout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        layout.attachToActivity(activity);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return layout;
    }
}
