/*
 * Sets FocusonFragment's two grids and its heading text from the given view, each found by id and
 * cast to its declared type, and sets them back to null on unbind. unbind runs only once, because
 * it clears target first and throws IllegalStateException if called again.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellerio.lc.maiwang.R;

public class FocusonFragment_ViewBinding implements Unbinder {
    private FocusonFragment target;

    @UiThread
    public FocusonFragment_ViewBinding(FocusonFragment target, View source) {
        this.target = target;

        // The quoted field names only feed the error message raised when a view is missing or has
        // the wrong type.
        target.rvFocuson = Utils.findRequiredViewAsType(source, R.id.rv_focuson, "field 'rvFocuson'", RecyclerView.class);
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_Recommend, "field 'rvRecommend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FocusonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFocuson = null;
        target.tvRecommend = null;
        target.rvRecommend = null;
    }
}
