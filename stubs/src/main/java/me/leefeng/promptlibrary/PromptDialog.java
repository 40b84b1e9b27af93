// Stand-in for promptlibrary (me.leefeng.promptlibrary): a small dialog showing loading, success,
// error and warning texts.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;

public class PromptDialog {
    private final Activity activity;
    private final Builder builder = new Builder();
    private AlertDialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void show(String message) {
        if (activity.isFinishing()) return;
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity).create();
            dialog.setCanceledOnTouchOutside(builder.touchAble);
        }
        dialog.setMessage(message);
        dialog.show();
    }

    public void showLoading(String message) {
        show(message);
    }

    public void showSuccess(String message) {
        show(message);
    }

    public void showError(String message) {
        show(message);
    }

    public void showWarn(String message) {
        show(message);
    }

    /**
     * Shows only the title in this stub and ignores the buttons, whereas the library lists the
     * buttons in a sheet the user can tap.
     */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        show(title);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void dismissImmediately() {
        dismiss();
    }

    public static class Builder {
        boolean touchAble = true;

        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        public Builder round(float round) {
            return this;
        }

        public Builder loadingDuration(long duration) {
            return this;
        }
    }
}
