/*
 * Hosts a pager of FragmentCreator pages, with tabs, under a pull-to-refresh layout, plus icons
 * that open search, posting and circle creation. A pull broadcasts the string "refresh" on the
 * default EventBus, and a "stopRefresh" string, handled on the main thread, hides the spinner.
 * Whether a pull refreshes or only scrolls depends on the first RecyclerView inside the page on
 * screen. The EventBus registration runs from initView to onDestroyView, so events arrive only
 * while the view exists.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "dynamic" tab: FragmentCreator's four pages (followed circles, hot list, posts, notes), a pull
 * that posts "refresh" to the page in view until it answers "stopRefresh", and the entries to search,
 * posting and creating a circle.
 */
public class DynamicFragment extends NewBaseFragment implements View.OnClickListener {
    /**
     * getPageTitle indexes this with positions 0 to PAGE_COUNT - 1, so it needs at least
     * PAGE_COUNT entries.
     */
    private static final String[] TITLES = {"关注", "热榜", "帖子", "吐槽"};
    private ViewPager vpDynamic;
    private SwipeRefreshLayout srlDynamic;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.fragment_dynamic);
        return view;
    }

    @Override
    public void initView() {
        vpDynamic = view.findViewById(R.id.vp_dynamic);
        srlDynamic = view.findViewById(R.id.srl_dynamic);
        vpDynamic.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet.
                return FragmentCreator.getFragment(position);
            }

            @Override
            public int getCount() {
                return FragmentCreator.PAGE_COUNT;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The four pages stay alive, so an answer that comes after a swipe still finds its page.
        vpDynamic.setOffscreenPageLimit(FragmentCreator.PAGE_COUNT - 1);
        ((TabLayout) view.findViewById(R.id.tab_dynamic)).setupWithViewPager(vpDynamic);
        srlDynamic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // EventBus delivers this to every String subscriber, this fragment included. The
                // spinner stays until some subscriber posts "stopRefresh".
                EventBus.getDefault().post("refresh");
            }
        });
        srlDynamic.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // findList searches the shown page depth-first for a RecyclerView. Returning true
                // lets that list scroll up instead of starting a refresh. With no page view or no
                // list, findList returns null and any pull refreshes.
                View list = findList(FragmentCreator.getFragment(vpDynamic.getCurrentItem()).getView());
                return list != null && list.canScrollVertically(-1);
            }
        });
        view.findViewById(R.id.iv_search).setOnClickListener(this);
        view.findViewById(R.id.iv_posting).setOnClickListener(this);
        view.findViewById(R.id.iv_create_circle).setOnClickListener(this);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }

    /** The first list in the page, which decides whether a pull scrolls it or refreshes. */
    private static View findList(View v) {
        if (v instanceof RecyclerView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched in order and depth-first, so a list nested in an earlier child
            // wins over a later sibling.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageEvent(String event) {
        // Every other string, including this fragment's own "refresh", is ignored.
        if ("stopRefresh".equals(event)) {
            srlDynamic.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                openActivity(SearchPostActivity.class, null);
                break;
            case R.id.iv_posting:
                openActivity(PostingActivity.class, null);
                break;
            case R.id.iv_create_circle:
                openActivity(CreateCircleActivity.class, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
