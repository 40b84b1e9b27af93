package com.sellerio.lc.maiwang.bean;

/**
 * A place near the device, one of which is selected.
 */
public class SuggestionLocation extends SearchResult {
    private boolean selected;

    public SuggestionLocation(String name, String address) {
        super(name, address);
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
