/*
 * Callbacks by which a model reports results, failure messages and errors upward.
 */
package com.sellerio.lc.maiwang.contract.listener;

public interface BaseModelToPresenter<T> {

    void success(T value);

    void faild(String msg);

    void showError(Throwable e);

    void showToastMgs(String mgs);
}
