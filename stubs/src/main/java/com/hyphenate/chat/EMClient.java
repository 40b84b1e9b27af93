// Stand-in for the Hyphenate chat and sign-in service (com.hyphenate): an in-process client that
// keeps the signed-in account on the device; answers on the caller's thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.NetUtils;

public class EMClient {
    private static final EMClient instance = new EMClient();
    private Context context;
    private SharedPreferences store;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final EMContactManager contactManager = new EMContactManager();

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        store = this.context.getSharedPreferences("em_client", Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public void login(String username, String password, EMCallBack callBack) {
        // Any non-empty name and password sign in here; Hyphenate checks them with its server.
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callBack.onError(101, "invalid user name or password");
            return;
        }
        store.edit().putString("user", username).commit();
        callBack.onSuccess();
        contactManager.deliver();
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        // unbindToken is ignored here.
        store.edit().remove("user").commit();
        if (callBack != null) callBack.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return store != null && store.contains("user");
    }

    public String getCurrentUser() {
        return store == null ? null : store.getString("user", null);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Connected while the device has a network; the listener hears the state at once. */
    public void addConnectionListener(EMConnectionListener listener) {
        // The listener is told once and not kept, so later changes never reach it, unlike
        // Hyphenate.
        if (isConnected()) listener.onConnected();
        else listener.onDisconnected(2);
    }

    public boolean isConnected() {
        return context != null && NetUtils.hasNetwork(context);
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
