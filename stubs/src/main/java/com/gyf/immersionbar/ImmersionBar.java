// Stand-in for ImmersionBar (com.gyf.immersionbar): applies the status bar colour and font to the window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarAlpha(float alpha) {
        // The alpha is ignored in this stub; ImmersionBar blends it into the status bar colour.
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        // Ignored here; ImmersionBar uses it to keep the content clear of the status bar.
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark, float alpha) {
        return this;
    }

    /**
     * Neither this nor the navigation icon call changes the navigation bar here, unlike
     * ImmersionBar.
     */
    public ImmersionBar navigationBarColor(int colorRes) {
        return this;
    }

    /** Moves the view down by the status bar's height. */
    public ImmersionBar titleBarMarginTop(int viewId) {
        View view = activity.findViewById(viewId);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (view != null && id > 0 && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = activity.getResources().getDimensionPixelSize(id);
        }
        return this;
    }

    /** Whether the screen has a cut-out at the top. */
    public static boolean hasNotchScreen(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return Build.VERSION.SDK_INT >= 28 && insets != null && insets.getDisplayCutout() != null;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        // Ignored here; ImmersionBar resizes the content so the soft keyboard leaves inputs
        // visible.
        return this;
    }

    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.setStatusBarColor(statusBarColor);
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
