// Stand-in for RichEditor (com.rex.editor.view): a web view whose page is one editable area; the
// format calls run the browser's editing commands there and getHtml returns the area's HTML.
package com.rex.editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The page is one contenteditable div; each format call focuses it, runs a browser editing
 * command, then reports the new HTML back through editorBridge.
 */
public class RichEditorNew extends WebView {
    /**
     * Changes only when the page's sync calls onChange, and evaluateJavascript runs
     * asynchronously, so getHtml can return the HTML from before the last format call.
     */
    private String html = "";

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "editorBridge");
        loadDataWithBaseURL(null, "<html><body><div id=\"e\" contenteditable=\"true\" style=\"min-height:200px\"></div>"
                + "<script>var e=document.getElementById('e');"
                + "function sync(){editorBridge.onChange(e.innerHTML);}e.oninput=sync;</script></body></html>",
                "text/html", "utf-8", null);
    }

    @JavascriptInterface
    public void onChange(String html) {
        this.html = html;
    }

    protected void exec(String js) {
        evaluateJavascript("e.focus();" + js + ";sync();", null);
    }

    private static String quote(String s) {
        return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    /**
     * Drops the alpha byte and writes six hex digits: 0xFFFF0000 gives '#FF0000'.
     */
    private static String color(int color) {
        return quote(String.format("#%06X", color & 0xFFFFFF));
    }

    public String getHtml() {
        return html;
    }

    public void setEditorFontSize(int px) {
        exec("e.style.fontSize='" + px + "px'");
    }

    public void setEditorFontColor(int color) {
        exec("e.style.color=" + color(color));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        exec("e.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px'");
    }

    public void setBold() {
        exec("document.execCommand('bold',false,null)");
    }

    public void setItalic() {
        exec("document.execCommand('italic',false,null)");
    }

    public void setUnderline() {
        exec("document.execCommand('underline',false,null)");
    }

    public void setHeading(int level) {
        exec("document.execCommand('formatBlock',false,'<h" + level + ">')");
    }

    public void setTextColor(int color) {
        exec("document.execCommand('foreColor',false," + color(color) + ")");
    }

    public void insertLink(String href, String title) {
        exec("document.execCommand('insertHTML',false," + quote("<a href=\"" + href + "\">" + title + "</a>") + ")");
    }

    public void insertImage(String url, String alt) {
        exec("document.execCommand('insertHTML',false," + quote("<img src=\"" + url + "\" alt=\"" + alt + "\" style=\"max-width:100%\"><br>") + ")");
    }

    public void insertVideo(String url, String style, String poster) {
        exec("document.execCommand('insertHTML',false," + quote("<video src=\"" + url + "\" poster=\"" + poster
                + "\" style=\"" + style + "\" controls></video><br>") + ")");
    }
}
