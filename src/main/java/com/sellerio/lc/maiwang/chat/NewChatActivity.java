package com.sellerio.lc.maiwang.chat;

import android.support.v4.view.ViewPager;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.adapter.TabFragmentAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chats with the contacts in "usernameList", one page each, opened at "position" ("userId" is
 * the contact, "type" 0 a one-to-one chat).
 */
public class NewChatActivity extends NewBaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_new_chat;
    }

    @Override
    protected void initView() {
        List<String> names = getIntent().getStringArrayListExtra("usernameList");
        List<EaseChatFragment> pages = new ArrayList<>();
        for (String name : names) {
            pages.add(EaseChatFragment.newInstance(name));
        }
        ViewPager pager = findViewById(R.id.vp_chat);
        pager.setAdapter(new TabFragmentAdapter(pages, names, getSupportFragmentManager(), this));
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void initData() {
    }
}
