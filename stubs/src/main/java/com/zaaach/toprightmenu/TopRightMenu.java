// Stand-in for TopRightMenu (com.zaaach.toprightmenu): a drop-down list of entries in a popup.
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopRightMenu {
    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private int width = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int height = LinearLayout.LayoutParams.WRAP_CONTENT;
    private boolean showIcon = true;
    private int animationStyle;
    private OnMenuItemClickListener listener;
    private PopupWindow popup;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    public TopRightMenu(Activity activity) {
        this.activity = activity;
    }

    public TopRightMenu setHeight(int height) {
        this.height = height;
        return this;
    }

    public TopRightMenu setWidth(int width) {
        this.width = width;
        return this;
    }

    public TopRightMenu showIcon(boolean show) {
        showIcon = show;
        return this;
    }

    /**
     * The flag is ignored in this stub, so the background behind the popup is never dimmed, unlike
     * TopRightMenu, where dimBackground(true) darkens the screen behind the menu while it is
     * shown.
     */
    public TopRightMenu dimBackground(boolean dim) {
        return this;
    }

    /**
     * The flag is ignored here as well, unlike TopRightMenu, where it decides whether the popup
     * shows with an animation; only a non-zero setAnimationStyle value has any effect in this
     * stub.
     */
    public TopRightMenu needAnimationStyle(boolean need) {
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public TopRightMenu addMenuList(List<MenuItem> list) {
        items.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFF333333);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView entry = new TextView(activity);
            entry.setText(items.get(i).getText());
            entry.setTextColor(0xFFFFFFFF);
            entry.setGravity(Gravity.CENTER_VERTICAL);
            entry.setPadding(24, 0, 24, 0);
            entry.setCompoundDrawablePadding(16);
            if (showIcon) entry.setCompoundDrawablesWithIntrinsicBounds(items.get(i).getIcon(), 0, 0, 0);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) listener.onMenuItemClick(position);
                }
            });
            list.addView(entry, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        popup = new PopupWindow(list, width, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        if (animationStyle != 0) popup.setAnimationStyle(animationStyle);
        popup.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }
}
