/*
 * Connects a MyFragment view's upload action to MyModel. It shows a progress dialog, starts the
 * upload, and maps model callbacks to the view's success, failure and error dialog methods.
 * onDestroy drops the view and destroys the model, which stops later replies from reaching the
 * view.
 */
package com.sellerio.lc.maiwang.contract.presenter;

import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.contract.MyContract;
import com.sellerio.lc.maiwang.contract.listener.MyListener;
import com.sellerio.lc.maiwang.contract.model.MyModel;
import com.sellerio.lc.maiwang.ui.home.MyFragment;

public class MyPresenter implements MyContract.PresenterInterface, MyListener {

    private MyContract.View view;
    private MyModel myModel;


    public MyPresenter(MyFragment view) {
        this.view = view;
        this.myModel = new MyModel(this);
    }

    /**
     * Builds only the model; view stays null.
     */
    public MyPresenter() {
        this.myModel = new MyModel(this);
    }



    @Override
    public void destory() {
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onDissProgress() {

    }

    @Override
    public void uploadToOss(String path, NewBaseActivity ac) {
        view.onStartProgressDialog();
        myModel.uploadToOss(path, ac);
    }

    @Override
    public void onDestroy() {
        if (view != null) view = null;

        if (myModel != null) {
            myModel.destory();
            myModel = null;
        }
    }

    /**
     * Callbacks do not check view for null; they depend on onDestroy destroying the model first,
     * which makes the model drop late replies.
     */
    @Override
    public void success(PostSuccessBean value) {

        view.setSucessView(value);
    }

    @Override
    public void faild(String msg) {

        view.onFaildProgressDialog(msg);
    }

    @Override
    public void showError(Throwable e) {

        view.onErrorProgressDialog(e);
    }

    @Override
    public void showToastMgs(String mgs) {

    }
}
