/*
 * Hands out one fragment per tab position, creating it on the first request and returning the same
 * instance afterwards. The cache is a static map, so its instances are shared by every caller and
 * every FragmentCreator object for the life of the process.
 */
package com.sellerio.lc.maiwang.dynamic;

import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.FollowQZListBean;
import com.sellerio.lc.maiwang.dynamic.fragment.FocusonFragment;
import com.sellerio.lc.maiwang.dynamic.fragment.HotListFragment;
import com.sellerio.lc.maiwang.dynamic.fragment.PostListFragment;
import com.sellerio.lc.maiwang.dynamic.fragment.StickyNotesFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment生产类
 */
public class FragmentCreator {

    public static final int FOCUS_ON = 0;
    public static final int HOT_LIST = 1;
    public static final int POST_LIST = 2;
    public static final int STICKY_NOTES = 3;

    public static final int PAGE_COUNT = 4;

    // 用来缓存已经创建的Fragment
    private static Map<Integer, NewBaseFragment> sCache = new HashMap<>();
    /**
     * Set by the constructor; getFragment is static and does not read it.
     */
    private List<FollowQZListBean> list;

    public FragmentCreator(List<FollowQZListBean> list) {
        this.list = list;
    }

    /**
     * 根据position获取对应的Fragment
     */
    public static NewBaseFragment getFragment(int position) {

        NewBaseFragment fragment = sCache.get(position); // 先从缓存中取

        // 缓存中已存在则直接返回
        if (fragment != null) {
            return fragment;
        }

        // Positions other than the four constants leave fragment null, and that null is cached and
        // returned, so callers get null for them.
        switch (position) {
            case FOCUS_ON:
                fragment = new FocusonFragment();
                break;
            case HOT_LIST:
                fragment = new HotListFragment();
                break;
            case POST_LIST:
                fragment = new PostListFragment();
                break;
            case STICKY_NOTES:
                fragment = new StickyNotesFragment();
                break;
            default:
                break;
        }

        // 保存在缓存中
        sCache.put(position, fragment);

        return fragment;
    }

}
