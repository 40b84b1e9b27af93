// Stand-in for the EaseUI module of the Hyphenate chat service: one message row of a chat.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public class EaseChatRow extends LinearLayout {
    protected final EMMessage message;

    public EaseChatRow(Context context, EMMessage message) {
        super(context);
        this.message = message;
    }
}
