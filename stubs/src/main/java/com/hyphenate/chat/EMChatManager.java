// Stand-in for the Hyphenate chat SDK (com.hyphenate): conversations live in the process, so there is nothing to load.
package com.hyphenate.chat;

public class EMChatManager {
    public void loadAllConversations() {
    }
}
