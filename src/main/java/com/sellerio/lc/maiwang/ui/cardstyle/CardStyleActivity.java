/*
 * Shows five card-style pages in a ViewPager under the 名片样式 title, and the back button finishes
 * the screen.
 */
package com.sellerio.lc.maiwang.ui.cardstyle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;

/**
 * The card styles to choose from, one page each; the page's button saves its style.
 */
public class CardStyleActivity extends NewBaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_card_style;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tittle)).setText("名片样式");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The five fragments are made once here and reused. FragmentPagerAdapter calls getItem
        // only for a page not yet in the fragment manager, so each position maps to one fixed
        // instance.
        final Fragment[] pages = {Fragment1.newInstance(), Fragment2.newInstance(), Fragment3.newInstance(),
                Fragment4.newInstance(), Fragment5.newInstance()};
        ViewPager vp = findViewById(R.id.vp_card_style);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    @Override
    protected void initData() {
    }
}
