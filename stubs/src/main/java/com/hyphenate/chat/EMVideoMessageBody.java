// Stand-in for the Hyphenate chat service (com.hyphenate): a video message's content.
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMMessageBody {
    private final String localUrl;
    private final int length;

    public EMVideoMessageBody(String localUrl, int length) {
        this.localUrl = localUrl;
        this.length = length;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public int getDuration() {
        return length;
    }
}
