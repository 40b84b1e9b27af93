// Stand-in for the Hyphenate chat SDK (com.hyphenate): groups load as empty.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
