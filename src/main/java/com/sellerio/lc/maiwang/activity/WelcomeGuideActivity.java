/*
 * Runs the first-start guide. It adds one indicator dot per image to ll and shows the images in
 * the pager, and page changes move the selected dot. Two things on the last page call enter(): a
 * tap, or a drag that cannot move the pager. enter() stores first_open as false and replaces this
 * screen with WelcomeActivity, and its isFinishing guard makes sure the switch happens only once.
 */
package com.sellerio.lc.maiwang.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.utils.SharedPreferencesUtil;

/**
 * First-run guide: pages with indicator dots. Leaving the last page, by swiping on or tapping it,
 * ends the guide for good and goes on to the welcome screen.
 */
public class WelcomeGuideActivity extends NewBaseActivity {
    /**
     * The array length sets the number of dots, the page count and the last-page index used by
     * both exits.
     */
    private static final int[] PAGES = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    ViewPager vp;
    LinearLayout ll;
    private boolean dragging;

    @Override
    protected int initContentView() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < PAGES.length; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.guide_dot);
            dot.setPadding(8, 0, 8, 0);
            // The first dot starts selected, matching the pager's initial page 0.
            dot.setSelected(i == 0);
            ll.addView(dot);
        }
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(WelcomeGuideActivity.this);
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                page.setImageResource(PAGES[position]);
                // Only the last page gets a click listener.
                if (position == PAGES.length - 1) {
                    page.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enter();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dot i is selected exactly when i equals the new page.
                for (int i = 0; i < ll.getChildCount(); i++) {
                    ll.getChildAt(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A drag on the last page that cannot move it: the user swipes past the end.
                if (dragging && position == PAGES.length - 1 && positionOffsetPixels == 0) {
                    dragging = false;
                    enter();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // True only while the user drags; settling and idle states clear it.
                dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void enter() {
        // A tap and an overscroll can both reach here, so a second call after the switch does
        // nothing.
        if (isFinishing()) {
            return;
        }
        SharedPreferencesUtil.putBoolean(this, "first_open", false);
        openActivityAndCloseThis(WelcomeActivity.class, null);
    }
}
