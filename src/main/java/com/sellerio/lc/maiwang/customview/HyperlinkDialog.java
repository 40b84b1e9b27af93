/*
 * Shows a dialog holding a text field for link text, one for a URL, and confirm and cancel labels,
 * all inflated from one layout. Every constructor runs the matching RxDialog constructor and then
 * initView, so the getters return the inflated views as soon as the dialog is built. The class
 * attaches no listeners itself; callers read the fields and wire up the two labels through the
 * getters.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vondear.rxui.view.dialog.RxDialog;
import com.sellerio.lc.maiwang.R;

public class HyperlinkDialog extends RxDialog {

    private EditText etContent;
    private EditText etUrl;
    private TextView tvSure;
    private TextView tvCancle;

    public EditText getEtUrl() {
        return etUrl;
    }

    public EditText getEtContent() {
        return etContent;
    }

    public TextView getSureView() {
        return tvSure;
    }

    public TextView getCancelView() {
        return tvCancle;
    }

    public HyperlinkDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public HyperlinkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public HyperlinkDialog(Context context) {
        super(context);
        initView();
    }

    public HyperlinkDialog(Context context, float width, int gravity) {
        super(context, width, gravity);
        initView();
    }


    private void initView() {
        // Inflated with no parent view, then installed below as the whole dialog body after the
        // four views are looked up.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hyperlink, null);
        etContent=view.findViewById(R.id.et_content);
        etUrl=view.findViewById(R.id.et_url);
        tvSure=view.findViewById(R.id.tv_sure);
        tvCancle=view.findViewById(R.id.tv_cancle);
        setContentView(view);
    }
}
