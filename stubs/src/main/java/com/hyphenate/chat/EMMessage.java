// Stand-in for the Hyphenate chat service (com.hyphenate): a one-to-one message.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Type {TXT, VIDEO}

    private static long nextId = 1;
    private final String msgId;
    private final Type type;
    private final String to;
    private final EMMessageBody body;
    private String from;
    private long msgTime;
    private final Map<String, String> attributes = new HashMap<>();

    private EMMessage(Type type, String to, EMMessageBody body) {
        synchronized (EMMessage.class) {
            msgId = String.valueOf(nextId++);
        }
        this.type = type;
        this.to = to;
        this.body = body;
        this.from = EMClient.getInstance().getCurrentUser();
        this.msgTime = System.currentTimeMillis();
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, username, new EMTextMessageBody(content));
    }

    /**
     * In this stub thumbPath and timeLength are ignored; the SDK's video message keeps them as its
     * thumbnail and its length.
     */
    public static EMMessage createVideoSendMessage(String videoPath, String thumbPath, int timeLength, String username) {
        return new EMMessage(Type.VIDEO, username, new EMVideoMessageBody(videoPath));
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }
}
