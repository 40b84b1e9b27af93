// Stand-in for the EaseUI module of the Hyphenate chat service: the conversations, newest first, each
// with the other's name, the last message, its time and the unread count.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class EaseConversationList extends ListView {
    private final List<EMConversation> conversations = new ArrayList<>();
    private final ArrayAdapter<EMConversation> adapter;

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<EMConversation>(context, 0, conversations) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(getItem(position));
            }
        };
        setAdapter(adapter);
    }

    private View row(EMConversation c) {
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(32, 24, 32, 24);
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(getContext());
        name.setText(EaseUserUtils.getUserInfo(c.conversationId()).getRealname());
        name.setTextSize(16);
        EMMessage last = c.getLastMessage();
        TextView message = new TextView(getContext());
        message.setText(last.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) last.getBody()).getMessage() : "[视频]");
        message.setTextColor(Color.GRAY);
        texts.addView(name);
        texts.addView(message);
        row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView time = new TextView(getContext());
        time.setText(DateUtils.getTimestampString(new Date(last.getMsgTime())));
        row.addView(time);
        if (c.getUnreadMsgCount() > 0) {
            TextView unread = new TextView(getContext());
            unread.setText(String.valueOf(c.getUnreadMsgCount()));
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(12, 0, 12, 0);
            row.addView(unread);
        }
        return row;
    }

    /** Shows the signed-in account's conversations again. */
    public void refresh() {
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }
}
