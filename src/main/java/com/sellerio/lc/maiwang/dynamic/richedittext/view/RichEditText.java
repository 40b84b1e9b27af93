/*
 * An EditText that styles newly entered text with its current size, colour, bold, italic and
 * underline settings. Pictures go in as image spans whose source is the file path, which
 * CustomHtml reads when it uploads them. The setters only affect text entered afterwards.
 */
package com.sellerio.lc.maiwang.dynamic.richedittext.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

/**
 * The post editor: what is typed takes the chosen size, bold, italic, underline and colour, and
 * pictures go in as image spans whose source is the picture's path.
 */
public class RichEditText extends AppCompatEditText {
    private int fontSize = 16;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    private int fontColor = 0xff272636;

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept so that afterTextChanged, which receives only the Editable, knows which
                // range was inserted.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deletions (count 0) style nothing. setImg's insert also passes through here, so
                // its newlines and placeholder get text spans too.
                if (count > 0 && start + count <= s.length()) {
                    style(s, start, start + count);
                }
            }
        });
    }

    private void style(Editable s, int start, int end) {
        // Exclusive ends keep spans from growing when text is typed next to them, so each new
        // character takes the settings current at that moment.
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        s.setSpan(new AbsoluteSizeSpan(fontSize, true), start, end, flag);
        s.setSpan(new ForegroundColorSpan(fontColor), start, end, flag);
        // One BOLD_ITALIC span is used, which CustomHtml writes as <b><i>.
        if (bold && italic) {
            s.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, flag);
        } else if (bold || italic) {
            s.setSpan(new StyleSpan(bold ? Typeface.BOLD : Typeface.ITALIC), start, end, flag);
        }
        if (underline) {
            s.setSpan(new UnderlineSpan(), start, end, flag);
        }
    }

    public void setFontSize(int sp) {
        fontSize = sp;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setFontColor(int color) {
        fontColor = color;
    }

    /** Inserts the picture at the cursor, on a line of its own, scaled to the editor's width. */
    public void setImg(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half width and height to save memory before scaling.
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Content width inside the padding, at least 1, so scaling still works before layout, when
        // getWidth is 0.
        int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        ImageSpan span;
        if (bitmap != null && bitmap.getWidth() > 0) {
            // Keeps the aspect ratio: a 800x600 bitmap scaled to 400 wide is 300 high, and never
            // less than 1.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
            span = new ImageSpan(getContext(), scaled);
        } else {
            // A file that can't be decoded still gets a 1x1 blank, so its path is kept.
            span = new ImageSpan(getContext(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }
        // Rebuilt with the path as source, so getSource returns that path for upload.
        span = new ImageSpan(span.getDrawable(), path);
        Editable text = getEditableText();
        // With no cursor (-1), the picture goes in at the start.
        int at = Math.max(0, getSelectionStart());
        String insert = "\n\uFFFC\n";
        text.insert(at, insert);
        // The span covers only the U+FFFC placeholder between the two newlines.
        text.setSpan(span, at + 1, at + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(at + insert.length());
    }
}
