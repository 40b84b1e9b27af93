/*
 * Chat row presenter for conference-invite messages. On a bubble tap it runs the default handling
 * and then reads the conference id, password and extension attributes from the message, each with
 * a default used when the attribute is absent.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * 视频邀请显示
 */
public class ChatRowConferenceInvitePresenter extends EaseChatRowPresenter {
    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        String conferenceid = message.getStringAttribute("conferenceId", "");
        String password = message.getStringAttribute("password", "");
        String extension = message.getStringAttribute("msg_extension", "");


    }

    @Override
    protected EaseChatRow onCreateChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        return null;
    }


}
