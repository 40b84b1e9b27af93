package com.sellerio.lc.maiwang.bean;

/**
 * A word searched before, kept on the device.
 */
public class SearchHistoryJson {
    private String keyWords;

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
