package com.sellerio.lc.maiwang.dynamic.model;

import android.content.Context;
import android.util.AttributeSet;

import com.rex.editor.view.RichEditorNew;

/**
 * The web rich editor with plain paragraphs and videos without a poster.
 */
public class YHRichEditor extends RichEditorNew {

    public YHRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeHeading() {
        exec("document.execCommand('formatBlock',false,'<p>')");
    }

    public void insertVideo(String url, String alt) {
        insertVideo(url, "max-width:100%", "");
    }
}
