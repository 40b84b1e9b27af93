// Stand-in for vlayout (com.alibaba.android.vlayout): how one sub-adapter's rows are laid out.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    private int bgColor;

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
