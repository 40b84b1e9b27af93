/*
 * Hosts an EaseChatFragment in fl_chat, passing the "userId" extra. The fragment is added only
 * when none is already there, so a recreated activity keeps its restored fragment instead of
 * adding a second one.
 */
package com.sellerio.lc.maiwang.chat;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;

/**
 * The chat with "userId" ("chatType" 2 or 3 for a group or a chat room).
 */
public class ChatActivity extends NewBaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_chat) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_chat, EaseChatFragment.newInstance(getIntent().getStringExtra("userId"))).commit();
        }
    }

    @Override
    protected void initData() {
    }
}
