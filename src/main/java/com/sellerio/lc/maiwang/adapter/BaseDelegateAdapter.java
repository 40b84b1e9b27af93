/*
 * Serves a fixed number of identical rows to a vlayout DelegateAdapter. All rows are inflated from
 * one layout, placed by the LayoutHelper given at construction and reported under one view type.
 * It binds nothing itself, and the row count and a scrolling flag can be changed later through
 * setters.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

public class BaseDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    protected Context mContext; //上下文
    private int mCount = -1;
    private int mLayoutId = -1;
    private int mViewTypeItem = -1; //viewType
    private LayoutHelper mLayoutHelper; //布局辅助
    protected boolean scrolling = true;
    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        this.mContext = context;
        this.mCount = count;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mViewTypeItem = viewTypeItem;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns mViewTypeItem, so this adapter's rows take the inflating
        // branch.
        if (viewType == mViewTypeItem) {
            return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        }
        return null;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }
    @Override
    public int getItemCount() {
        // Reported exactly as stored, with no link to any data list.
        return mCount;
    }
    public void setCount(int count) {
        this.mCount = count;
    }

    /**
     * Example: a count of 10 becomes 15 after addCount(5). Neither setter notifies, so the caller
     * must trigger a refresh.
     */
    public void addCount(int count) {
        this.mCount += count;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }
    public boolean getScrolling() {
        return this.scrolling;
    }
}
