/*
 * Model contract: NetWork receives the presenter callback, the calling Activity and any number of
 * T arguments, including none.
 */
package com.sellerio.lc.maiwang.base;

import android.app.Activity;

import com.sellerio.lc.maiwang.contract.listener.BaseModelToPresenter;

/**
 * Model层基类
 * P层传入P层接口
 */

public interface NewBaseModelInterface<T> {
    void NetWork(BaseModelToPresenter from, Activity ac, T... t);
}
