/*
 * Mediates between the registration view and RegisterModel. Each request first shows progress on
 * the view and then delegates to the model, and each model callback is forwarded to the matching
 * view method. Every callback checks view for null, so replies arriving after onDestroy are
 * ignored.
 */
package com.sellerio.lc.maiwang.contract.presenter;

import android.app.Activity;

import com.sellerio.lc.maiwang.bean.UserCode;
import com.sellerio.lc.maiwang.contract.RegisterContract;
import com.sellerio.lc.maiwang.contract.listener.RegisterLisenter;
import com.sellerio.lc.maiwang.contract.model.RegisterModel;

public class RegisterPresenter implements RegisterContract.Presenter, RegisterLisenter {

    private RegisterContract.View view;
    private RegisterContract.Model model;

    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        model = new RegisterModel(this);
    }


    @Override
    public void onShowProgress() {

        view.onShowProgress();
    }

    @Override
    public void onDissProgress() {

        view.onHideProgress();
    }

    /**
     * After this, model is null, so userCode and userReg must not be called again.
     */
    @Override
    public void onDestroy() {

        if (view != null) {

            view = null;
        }

        // model.onDestroy clears the model's reference to this presenter, so late replies stop at
        // the model.
        if (model != null) {

            model.onDestroy();
        }

        model = null;
    }

    @Override
    public void userCode(Activity activity, String phone, String type) {

        onShowProgress();

        model.userCode(activity, phone, type);
    }

    @Override
    public void userReg(Activity activity, String phone, String pwd, String userName, String userCode, String company, String invite) {

        onShowProgress();

        model.userReg(activity, phone, pwd, userName, userCode, company, invite);
    }

    /**
     * value is untyped because RegisterLisenter extends the raw callback interface; the model
     * passes UserData here.
     */
    @Override
    public void success(Object value) {

        if (view != null)
            view.setSuccessView(value);
    }

    @Override
    public void faild(String msg) {

        if (view != null)
            view.failed(msg);
    }

    @Override
    public void showError(Throwable e) {

        if (view != null)
            view.showError(e);
    }

    @Override
    public void showToastMgs(String mgs) {

        if (view != null)
            view.showToast(mgs);
    }

    @Override
    public void getUserCode(UserCode code) {
        if (view != null)
            view.getUserCode(code);
    }
}
