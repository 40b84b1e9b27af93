package com.sellerio.lc.maiwang.bean;

/**
 * A place near the device, one of which is selected.
 */
public class SuggestionLocation {
    private final String name;
    private final String address;
    private boolean selected;

    public SuggestionLocation(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
