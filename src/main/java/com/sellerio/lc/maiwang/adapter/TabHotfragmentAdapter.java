/*
 * Adds nothing to TabFragmentAdapter; it narrows the page list to HotFragment and passes
 * fragments, titles, manager and context straight on.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.sellerio.lc.maiwang.dynamic.fragment.HotFragment;

import java.util.List;

/**
 * The hot list's pages, one HotFragment per circle.
 */
public class TabHotfragmentAdapter extends TabFragmentAdapter {
    public TabHotfragmentAdapter(List<HotFragment> fragments, List<String> strings, FragmentManager fm, Context context) {
        super(fragments, strings, fm, context);
    }
}
