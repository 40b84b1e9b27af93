/*
 * Registration contract: the presenter takes the signup form and verification-code requests, the
 * model performs them, and the view receives a generic success result or the issued UserCode.
 */
package com.sellerio.lc.maiwang.contract;

import android.app.Activity;

import com.sellerio.lc.maiwang.base.NewBaseModelInterface;
import com.sellerio.lc.maiwang.base.NewBasePresenterInterface;
import com.sellerio.lc.maiwang.base.NewBaseViewInterface;
import com.sellerio.lc.maiwang.bean.UserCode;

public interface RegisterContract {

    interface View<T> extends NewBaseViewInterface {

        void setSuccessView(T a);

        void getUserCode(UserCode code);

    }


    interface Presenter extends NewBasePresenterInterface {

        /**
         * The argument order is username, code, password, phone, type, device type; the model
         * method matches it, so the presenter can pass values straight through.
         */
        void userReg(Activity activity,String username,String code,String pwd,String telPhone,String type,String deviceType);

        void userCode(Activity activity,String phone,String type);



    }


    interface Model extends NewBaseModelInterface {

        void userReg(Activity activity,String username, String code, String pwd, String telPhone, String type,String deviceType);

        void userCode(Activity activity,String phone,String type);
        
        /**
         * Only the model declares onDestroy; the presenter gets no teardown method from this
         * contract.
         */
        void onDestroy();

    }


}
