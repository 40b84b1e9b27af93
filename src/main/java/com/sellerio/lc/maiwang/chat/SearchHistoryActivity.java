/*
 * Shows an empty result list. When the search button is tapped, it looks up the typed, trimmed
 * word among the locally stored messages of the conversation named by the "toChat" extra. Matches
 * are handed to the adapter and the list is redrawn. An empty word, an unknown conversation or no
 * match shows a toast.
 */
package com.sellerio.lc.maiwang.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.adapter.FilterMessageAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the conversation with "toChat" for a word; a tapped message goes back to the chat.
 */
public class SearchHistoryActivity extends NewBaseActivity {
    private FilterMessageAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_search_history;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tittle)).setText("查找聊天记录");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.rv_history);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; search fills it through addData.
        adapter = new FilterMessageAdapter(this, new ArrayList<EMMessage>());
        list.setAdapter(adapter);
        findViewById(R.id.tv_search_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After trim, a word of only spaces is empty, so it never reaches the database.
                search(((EditText) findViewById(R.id.et_search_history)).getText().toString().trim());
            }
        });
    }

    private void search(String word) {
        // Looked up on every search; a null result falls through to the empty list below.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getIntent().getStringExtra("toChat"));
        // Searches UP, that is toward older messages, from the current time, for at most 100
        // messages, with no sender given.
        List<EMMessage> found = word.isEmpty() || conversation == null ? new ArrayList<EMMessage>()
                : conversation.searchMsgFromDB(word, System.currentTimeMillis(), 100, null, EMConversation.EMSearchDirection.UP);
        if (found.isEmpty()) {
            showToast("没有找到相关记录");
        }
        adapter.addData(found);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
    }
}
