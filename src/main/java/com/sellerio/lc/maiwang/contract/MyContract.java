/*
 * Groups the view, presenter and model interfaces for one screen's upload flow. The view gets a
 * typed success result plus progress dialog hooks for start, hide, failure message and thrown
 * error. Presenter and model share the same upload and teardown methods, so the presenter can
 * forward each call straight to the model.
 */
package com.sellerio.lc.maiwang.contract;

import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.base.NewBaseModelInterface;
import com.sellerio.lc.maiwang.base.NewBasePresenterInterface;
import com.sellerio.lc.maiwang.base.NewBaseViewInterface;

public interface MyContract {

    interface View<T> extends NewBaseViewInterface {

        /**
         * T is fixed by each implementing view, so the success payload type is chosen per screen.
         */
        void setSucessView(T a);

        void onErrorProgressDialog(Throwable e);

        void onStartProgressDialog();

        void onFaildProgressDialog(String mess);

        void onHideProgressDialog();
    }


    interface PresenterInterface extends NewBasePresenterInterface {

        void uploadToOss(String path, NewBaseActivity activity);

        void destory();
    }


    interface Model extends NewBaseModelInterface {

        void uploadToOss(String path, NewBaseActivity activity);

        void destory();
    }


}
