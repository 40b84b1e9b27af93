package com.sellerio.lc.maiwang.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;

/**
 * The main screen: five tabs at the bottom switch the page shown in flContent.
 */
public class MainActivity extends NewBaseActivity {
    ImageView homeImg;
    TextView homeTv;
    LinearLayout homeLl;
    ImageView dynamicImg;
    TextView dynamicTv;
    LinearLayout dynamicLl;
    ImageView contactsImg;
    TextView contactsTv;
    LinearLayout contactsLl;
    ImageView mesImg;
    TextView mesTv;
    LinearLayout mesLl;
    ImageView myImg;
    TextView myTv;
    LinearLayout myLl;
    FrameLayout flContent;
    LinearLayout ll;
    TextView unreadLabel;
    TextView unreadMsNumber;
    TextView unreadAddressLable;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        onClick(homeLl);
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        LinearLayout[] tabs = {homeLl, dynamicLl, contactsLl, mesLl, myLl};
        for (LinearLayout tab : tabs) {
            boolean selected = tab.getId() == view.getId();
            for (int i = 0; i < tab.getChildCount(); i++) {
                tab.getChildAt(i).setSelected(selected);
            }
        }
    }
}
