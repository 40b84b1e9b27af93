/*
 * Pages full images, one ImageDetailFragment per string in the list, created by the fragment state
 * pager as pages are needed.
 */
package com.sellerio.lc.maiwang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.sellerio.lc.maiwang.dynamic.fragment.ImageDetailFragment;

import java.util.List;

public class ImageAdapter extends FragmentStatePagerAdapter {

    private List<String> mlist;

    public ImageAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.mlist = list;
    }

    @Override
    public int getCount() {
        // A null list throws here.
        return mlist.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ImageDetailFragment.newInstance(mlist.get(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // cancelWork is called on the fragment before the superclass saves its state and removes
        // it.
        ImageDetailFragment fragment = (ImageDetailFragment) object;
        fragment.cancelWork();
        super.destroyItem(container, position, object);
    }
}
