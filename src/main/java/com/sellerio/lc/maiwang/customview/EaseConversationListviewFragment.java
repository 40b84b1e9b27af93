/*
 * Shows the conversation list and keeps it current. setUpView refreshes and registers one message
 * listener. onResume refreshes again and registers a connection listener, and becoming visible
 * also refreshes. A context-menu delete removes a conversation and then refreshes. Incoming
 * messages reach messageListener, which posts its refresh to the UI thread. The connection
 * listener hides errorItemContainer on connect and shows it on disconnect through the overridable
 * onConnectionDisconnected. The message listener is removed in onDestroy.
 */
package com.sellerio.lc.maiwang.customview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.sellerio.lc.maiwang.R;

import java.util.List;

/**
 * The conversation list: refreshed when a message arrives, a long press offers deleting a
 * conversation, and errorItemContainer shows while the chat service is not connected.
 */
public class EaseConversationListviewFragment extends EaseFragment {
    private static final int MENU_DELETE = 1;
    protected ViewGroup errorItemContainer;
    protected EaseConversationList conversationListView;
    /**
     * Keeps messageListener from being added twice if setUpView runs more than once.
     */
    private boolean listening;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // A message can arrive after the fragment has left its activity; the refresh is then
            // skipped.
            if (getActivity() != null) {
                // runOnUiThread makes the refresh touch the list's views on the main thread,
                // whatever thread delivered the callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        }
    };

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            errorItemContainer.setVisibility(View.GONE);
        }

        @Override
        public void onDisconnected(int errorCode) {
            // Delegates to onConnectionDisconnected, which a subclass may override.
            onConnectionDisconnected();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned on the base class before setContentView is given the layout; the base's view
        // field is what gets returned.
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.ease_fragment_conversation_list);
        return view;
    }

    @Override
    protected void initView() {
        errorItemContainer = view.findViewById(R.id.fl_error_item);
        conversationListView = view.findViewById(R.id.list);
    }

    @Override
    protected void setUpView() {
        refresh();
        if (!listening) {
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
            listening = true;
        }
    }

    public void refresh() {
        // Before initView has found the list, refresh does nothing.
        if (conversationListView != null) {
            conversationListView.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible; hiding it leaves the list as it is.
        if (!hidden) {
            refresh();
        }
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // MENU_DELETE is the item id that onContextItemSelected checks.
        menu.add(0, MENU_DELETE, 0, "删除会话");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Items this fragment didn't add go to the default handling.
        if (item.getItemId() != MENU_DELETE) {
            return super.onContextItemSelected(item);
        }
        // The cast relies on the menu having been opened from an AdapterView item; position then
        // indexes conversationListView's items.
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // Deletes the conversation by its id; refresh then redraws the list without it.
        EMClient.getInstance().chatManager().deleteConversation(conversationListView.getItem(position).conversationId(), true);
        refresh();
        return true;
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in setUpView.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }
}
