/*
 * Extends the base conversation-list fragment with status-bar styling, a connection-error banner
 * and item clicks that open ChatActivity. initView inflates the banner and keeps its text view in
 * errorText, so it must run before onConnectionDisconnected writes a message into it. Tapping a
 * conversation passes its conversationId as "userId", plus a "chatType" for group or chat-room
 * conversations. Tapping your own conversation shows a toast instead.
 */
package com.sellerio.lc.maiwang.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.NetUtils;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.chat.ChatActivity;
import com.sellerio.lc.maiwang.customview.EaseConversationListviewFragment;

public class MessageFragment extends EaseConversationListviewFragment {
    /**
     * The message line inside the error banner. It is null until initView has run.
     */
    private TextView errorText;

    @Override
    protected void initView() {
        super.initView();
        if (mImmersionBar != null)
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();   //可以修改状态栏字体颜色 范围是0-1 亮度递减
        // The view is inflated with no parent and then added to errorItemContainer, a container
        // that comes from the base class.
        LinearLayout errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The conversation's id is used as the chat partner's user id. It is compared with
                // the logged-in user so that you cannot open a chat with yourself.
                EMConversation conversation = conversationListView.getItem(position);
                String username = conversation.conversationId();
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                else {
                    // start chat activity
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // Chat rooms get chatType 3 and other group conversations get 2. One-to-one
                    // conversations get no chatType extra at all.
                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            // it's a chat room
                            intent.putExtra("chatType", 3);
                        } else {
                            intent.putExtra("chatType", 2);
                        }

                    }
                    intent.putExtra("userId", username);
                    startActivity(intent);
                }
            }
        });

        super.setUpView();
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // The message depends on the device's network state. If the device has a network, the chat
        // server itself could not be reached; if not, the message points to the device's own
        // network.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the status-bar style is reapplied. The alpha here is
        // 0.6, while initView uses 1.
        if (!hidden && mImmersionBar != null)
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                    .statusBarAlpha(0.6f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();   //可以修改状态栏字体颜色 范围是0-1 亮度递减
    }
}
