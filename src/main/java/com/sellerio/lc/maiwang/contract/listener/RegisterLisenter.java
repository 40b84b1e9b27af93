/*
 * Extends the callbacks untyped, so success takes Object, and adds a verification-code callback.
 */
package com.sellerio.lc.maiwang.contract.listener;

import com.sellerio.lc.maiwang.bean.UserCode;

public interface RegisterLisenter extends BaseModelToPresenter {

    void getUserCode(UserCode code);
}
