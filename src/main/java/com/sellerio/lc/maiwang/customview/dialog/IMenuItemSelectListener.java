/*
 * Callback that reports the chosen menu item by its integer position.
 */
package com.sellerio.lc.maiwang.customview.dialog;

public interface IMenuItemSelectListener {
    void menuSelectedItem(int position);
}
