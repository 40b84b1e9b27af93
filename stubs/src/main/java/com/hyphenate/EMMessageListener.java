// Stand-in for the Hyphenate chat service (com.hyphenate): messages that reach the signed-in account.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
