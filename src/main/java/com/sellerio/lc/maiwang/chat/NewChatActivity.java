package com.sellerio.lc.maiwang.chat;

import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;

/**
 * The chat screen for the contacts in "usernameList", opened at "position" ("userId" is the contact,
 * "type" 0 a one-to-one chat).
 */
public class NewChatActivity extends NewBaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_new_chat;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tittle)).setText(getIntent().getStringExtra("userId"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
