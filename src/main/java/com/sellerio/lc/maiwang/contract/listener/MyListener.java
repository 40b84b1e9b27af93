/*
 * Fixes the result callback type to PostSuccessBean for the upload flow.
 */
package com.sellerio.lc.maiwang.contract.listener;

import com.sellerio.lc.maiwang.bean.PostSuccessBean;

public interface MyListener extends BaseModelToPresenter<PostSuccessBean> {
}
