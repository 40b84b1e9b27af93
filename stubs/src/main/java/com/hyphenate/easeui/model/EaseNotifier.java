// Stand-in for the EaseUI module of the Hyphenate chat service: counts new-message notices.
package com.hyphenate.easeui.model;

public class EaseNotifier {
    private int notifyCount;

    public void reset() {
        notifyCount = 0;
    }
}
