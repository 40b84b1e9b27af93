// Stand-in for the EaseUI module of the Hyphenate chat service: its new-message notices; the
// stand-in posts none, so there is nothing to clear.
package com.hyphenate.easeui.model;

public class EaseNotifier {
    public void reset() {
    }
}
