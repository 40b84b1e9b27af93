/*
 * An immutable name and address pair; SuggestionLocation extends it with a selected flag.
 */
package com.sellerio.lc.maiwang.bean;

/**
 * A place found by name.
 */
public class SearchResult {
    private final String name;
    private final String address;

    public SearchResult(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
