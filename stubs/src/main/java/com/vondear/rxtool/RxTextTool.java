// Stand-in for RxTool (com.vondear.rxtool): builds styled text piece by piece; each style applies to
// the piece appended last.
package com.vondear.rxtool;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Styles set on the builder wait in fields until the next append or into, then span only the piece
 * appended before them.
 */
public class RxTextTool {
    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder out = new SpannableStringBuilder();
        private CharSequence piece;
        private Integer color;
        private boolean bold;
        private Layout.Alignment align;

        Builder(CharSequence text) {
            piece = text;
        }

        public Builder setBold() {
            bold = true;
            return this;
        }

        public Builder setForegroundColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public Builder append(CharSequence text) {
            flush();
            piece = text;
            return this;
        }

        /**
         * An empty piece gets no spans, yet its styles are still cleared here, so they never carry
         * over to the next piece.
         */
        private void flush() {
            int start = out.length();
            out.append(piece);
            int end = out.length();
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (end > start) {
                if (color != null) out.setSpan(new ForegroundColorSpan(color), start, end, flag);
                if (bold) out.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
                if (align != null) out.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
            }
            color = null;
            bold = false;
            align = null;
        }

        private SpannableStringBuilder create() {
            flush();
            piece = "";
            return out;
        }

        public void into(TextView textView) {
            textView.setText(create());
        }
    }
}
