// Stand-in for promptlibrary (me.leefeng.promptlibrary): a button of the alert sheet.
package me.leefeng.promptlibrary;

public class PromptButton {
    private final String text;

    public PromptButton(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
