// Stand-in for CustomSlidingTablayout (reforce.bigman.com.customtablayout): a row of tab titles over a
// ViewPager; a tap selects the page, the selected title is highlighted.
package reforce.bigman.com.customtablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class CustomSlidingTablayout extends LinearLayout {
    private ViewPager pager;
    private OnTabSelectListener listener;

    public CustomSlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        pager = viewPager;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (position == pager.getCurrentItem()) listener.onTabReselect(position);
                        else listener.onTabSelect(position);
                    }
                    setCurrentTab(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // No page-change listener is added, so swiping the pager leaves the highlight on the old
        // tab, unlike a sliding tab layout, which follows the pager.
        setCurrentTab(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        if (pager != null && pager.getCurrentItem() != position) pager.setCurrentItem(position);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xFF1E6FD9 : 0xFF757575);
        }
    }
}
