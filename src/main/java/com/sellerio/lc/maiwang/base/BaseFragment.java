/*
 * A fragment base whose subclasses build their view in onSubViewLoaded; onCreateView stores the
 * returned view in mRootView and hands it to the framework unchanged, even when it is null.
 */
package com.sellerio.lc.maiwang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {


    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mRootView = onSubViewLoaded(inflater, container);
        return mRootView;
    }

    protected abstract View onSubViewLoaded(LayoutInflater inflater, ViewGroup container);

}
