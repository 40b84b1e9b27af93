/*
 * View contract for showing and hiding progress, toast text, failure messages and thrown errors.
 */
package com.sellerio.lc.maiwang.base;

/**
 * V层基类
 */

public interface NewBaseViewInterface {

    void onShowProgress();
    void onHideProgress();
    void showToast(String str);
    void failed(String str);
    void showError(Throwable ex);
}
