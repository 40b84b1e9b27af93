/*
 * Shows the pictures from the "urls" list extra in a swipeable pager, starting at the "index"
 * extra (0 if absent). A counter shows the one-based position, and a back button finishes the
 * activity. The counter is set once after the jump to the start page and is then updated by the
 * page-change listener.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.adapter.ImageAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.customview.MyViewPage;

import java.util.ArrayList;

/**
 * Full-screen pictures ("urls"), opened at "index", with an "i/n" counter.
 */
public class ImageActivity extends NewBaseActivity {
    ImageView back_button;
    TextView number1;
    MyViewPage mPager;

    @Override
    protected int initContentView() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        int index = getIntent().getIntExtra("index", 0);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPager.setAdapter(new ImageAdapter(getSupportFragmentManager(), urls));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so page 0 of 5 reads "1/5".
                number1.setText((position + 1) + "/" + urls.size());
            }
        });
        mPager.setCurrentItem(index);
        // Set directly because setCurrentItem(0) leaves the pager where it is and fires no
        // onPageSelected.
        number1.setText((index + 1) + "/" + urls.size());
    }

    @Override
    protected void initData() {
    }
}
