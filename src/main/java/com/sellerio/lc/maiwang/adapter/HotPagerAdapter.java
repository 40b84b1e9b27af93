/*
 * Pages the popular circles as plain centered black TextViews at 24 sp, each holding a circle name
 * that is also the page title. Pages are views added to and removed from the container directly,
 * with no fragments.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellerio.lc.maiwang.bean.QZListBean;

import java.util.List;

/**
 * 圈子热门适配器
 */

public class HotPagerAdapter extends PagerAdapter {


    private List<QZListBean> mDataList;
private  Context context;


    public HotPagerAdapter(List<QZListBean> data,Context context) {
        mDataList = data;
        this.context = context;
    }


    @Override
    public int getCount() {

        // A null list yields no pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the TextView itself as the page key, so an identity check is
        // enough.
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position).getCIRCLENAME());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(24);
        container.addView(textView);


        return textView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The page's shown name is looked up with indexOf in the bean list. A non-negative index
        // is reported as the page's position; otherwise POSITION_NONE makes the ViewPager remove
        // the page and create it again.
        String title = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(title);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position).getCIRCLENAME();
    }

}
