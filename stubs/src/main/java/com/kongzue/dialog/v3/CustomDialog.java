// Stand-in for DialogV3 (com.kongzue.dialog.v3): a dialog of the caller's layout, bound by the caller.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A title-less Dialog filled with the inflated layout; onBind runs once, inside build, before show
 * is called.
 */
public class CustomDialog {
    private final Dialog dialog;

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        dialog.setContentView(view);
        if (onBindView != null) onBindView.onBind(this, view);
    }

    public static CustomDialog build(AppCompatActivity activity, int layoutResId, OnBindView onBindView) {
        return new CustomDialog(activity, layoutResId, onBindView);
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CustomDialog show() {
        dialog.show();
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
