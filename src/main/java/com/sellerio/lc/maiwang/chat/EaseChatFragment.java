/*
 * Shows one conversation and sends text and video into it. newInstance puts the partner's id in
 * the arguments. onCreateView reads that id, builds the list adapter, opens the conversation,
 * registers the message listener and shows the messages and background. show() reloads the whole
 * list from the conversation and marks it read; it runs after each send and each received batch.
 * Results from the settings screen reload the background, and results from the picker send a
 * video. A message picked in the history search arrives as a sticky EventBus event while the
 * fragment is started, and its row is selected.
 */
package com.sellerio.lc.maiwang.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.utils.ImUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation ("userId"): the messages on the chosen background, a text box to send, the
 * settings (background, history search) and a video to send. A message picked in the history search
 * comes as a sticky event and is shown.
 */
public class EaseChatFragment extends Fragment implements View.OnClickListener {
    /**
     * The request codes tell the two activity results apart in onActivityResult.
     */
    private static final int REQUEST_SETTING = 1;
    private static final int REQUEST_VIDEO = 2;
    private String toChat;
    private EMConversation conversation;
    /**
     * The adapter's backing list; show() replaces its whole content each time.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private ArrayAdapter<EMMessage> adapter;
    private ListView list;
    private EditText input;
    private ImageView background;

    private final EMMessageListener listener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            // Received messages are skipped when the fragment is no longer attached to an
            // activity. Otherwise the reload runs on the UI thread.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
            }
        }
    };

    /**
     * The id goes in the arguments, so the platform gives it back when it recreates the fragment.
     */
    public static EaseChatFragment newInstance(String userId) {
        EaseChatFragment fragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ease_fragment_chat, container, false);
        toChat = getArguments().getString("userId");
        list = view.findViewById(R.id.lv_messages);
        input = view.findViewById(R.id.et_message);
        background = view.findViewById(R.id.iv_chat_bg);
        ((TextView) view.findViewById(R.id.tv_chat_name)).setText(EaseUserUtils.getUserInfo(toChat).getRealname());
        view.findViewById(R.id.btn_send).setOnClickListener(this);
        view.findViewById(R.id.tv_chat_setting).setOnClickListener(this);
        view.findViewById(R.id.tv_send_video).setOnClickListener(this);
        // Layout resource 0 is passed because getView inflates a new row itself on every call.
        adapter = new ArrayAdapter<EMMessage>(getActivity(), 0, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = LayoutInflater.from(getContext()).inflate(R.layout.ease_row_message, parent, false);
                EMMessage m = getItem(position);
                // A message counts as mine when its sender is the current chat user. Mine are
                // aligned to the end on card_bg_2; others to the start on card_bg_1.
                boolean mine = m.getFrom().equals(EMClient.getInstance().getCurrentUser());
                ((TextView) row.findViewById(R.id.tv_from)).setText(EaseUserUtils.getUserInfo(m.getFrom()).getRealname());
                TextView text = row.findViewById(R.id.tv_text);
                // Any body that is not text is shown as a video with its local path.
                text.setText(m.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) m.getBody()).getMessage()
                        : "[视频] " + ((EMVideoMessageBody) m.getBody()).getLocalUrl());
                text.setBackgroundResource(mine ? R.drawable.card_bg_2 : R.drawable.card_bg_1);
                ((LinearLayout) row).setGravity(mine ? Gravity.END : Gravity.START);
                return row;
            }
        };
        list.setAdapter(adapter);
        // The last argument asks for the conversation to be created if it does not exist yet, so a
        // first chat with a contact also works.
        conversation = EMClient.getInstance().chatManager().getConversation(toChat, EMConversation.EMConversationType.Chat, true);
        EMClient.getInstance().chatManager().addMessageListener(listener);
        // Must follow the adapter and conversation setup, because show() uses both.
        show();
        showBackground();
        return view;
    }

    private void show() {
        // Marking all messages read here means that opening the chat or receiving while it is
        // shown lowers the unread count MainActivity's badge reads.
        conversation.markAllMessagesAsRead();
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        list.setSelection(messages.size() - 1);
    }

    /** The background picked for this conversation in the chat settings, if any. */
    private void showBackground() {
        // The background is keyed by the current user's phone and the chat partner. A null path
        // clears the image, and the path is also kept in the view's tag.
        String path = MWDBManager.getInstance().getBackImage(ImUser.USER_PHONE, toChat).getImgPath();
        background.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
        background.setTag(path);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // Trimmed empty text is not sent, and the box is cleared only after a send.
                String text = input.getText().toString().trim();
                if (!text.isEmpty()) {
                    EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toChat));
                    input.setText("");
                    show();
                }
                break;
            case R.id.tv_chat_setting:
                startActivityForResult(new Intent(getActivity(), ChatSettingActivity.class).putExtra("toChatUsername", toChat), REQUEST_SETTING);
                break;
            case R.id.tv_send_video:
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class), REQUEST_VIDEO);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both requests.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SETTING) {
            showBackground();
        } else if (requestCode == REQUEST_VIDEO && data != null) {
            // Uses the picker's "path" and "dur" extras; a missing duration becomes 0.
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createVideoSendMessage(data.getStringExtra("path"), "",
                    data.getIntExtra("dur", 0), toChat));
            show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers a pending sticky pick as soon as the fragment returns
        // from the history search.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A message picked in the history search: shows it in the list. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessagePicked(EMMessage picked) {
        // Matches by message id. The sticky event is removed only when the message is found, so it
        // is not delivered again on the next onStart.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(picked.getMsgId())) {
                EventBus.getDefault().removeStickyEvent(picked);
                list.setSelection(i);
                list.setItemChecked(i, true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the listener registration made in onCreateView.
        EMClient.getInstance().chatManager().removeMessageListener(listener);
        super.onDestroy();
    }
}
