/*
 * Presenter contract with three callbacks: show progress, dismiss progress, and teardown.
 */
package com.sellerio.lc.maiwang.base;

/**
 * P层基类
 */

public interface NewBasePresenterInterface {
    void onShowProgress();
    void onDissProgress();
    void onDestroy();
}
