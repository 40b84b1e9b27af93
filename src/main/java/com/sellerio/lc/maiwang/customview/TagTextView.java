/*
 * setSingleTagAndContent builds spannable text from the content and a tag padded with one space on
 * each side. tagsIndex decides whether the tag goes before or after the content. When a drawable
 * background is set, the padded tag is replaced by an image built by chip. Otherwise the tag is
 * styled in place with a gray background, tagTextColor and tagTextSize. The setters only store
 * values, so they take effect at the next setSingleTagAndContent call.
 */
package com.sellerio.lc.maiwang.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text with a tag chip at its start or end.
 */
public class TagTextView extends AppCompatTextView {
    public static final int TAGS_INDEX_AT_START = 0;
    public static final int TAGS_INDEX_AT_END = 1;
    private int tagsIndex = TAGS_INDEX_AT_START;
    private int tagTextColor = Color.WHITE;
    /**
     * A drawable resource id; 0 means none, which selects the gray span styling.
     */
    private int tagBackground;
    /**
     * Read as sp for the chip, and as dp by the AbsoluteSizeSpan fallback.
     */
    private int tagTextSize = 12;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagsIndex(int index) {
        tagsIndex = index;
    }

    public void setTagTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it doesn't recognize.
        tagTextColor = Color.parseColor(color);
    }

    public void setTagsBackgroundStyle(int drawableRes) {
        tagBackground = drawableRes;
    }

    public void setTagTextSize(int sp) {
        tagTextSize = sp;
    }

    public void setSingleTagAndContent(String tag, String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // At the end: content "abc" and tag "new" give "abc  new ", with the tag spanning 4 to 9.
        if (tagsIndex == TAGS_INDEX_AT_END) text.append(content).append(' ');
        int start = text.length();
        // The padding spaces lie inside start..end, so they take the gray background too, or are
        // replaced along with the tag by its image.
        text.append(' ').append(tag).append(' ');
        int end = text.length();
        if (tagBackground != 0) {
            text.setSpan(new ImageSpan(chip(tag), ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            text.setSpan(new BackgroundColorSpan(Color.GRAY), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(tagTextColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new AbsoluteSizeSpan(tagTextSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // At the start: the tag spans 0 to 5 and " abc" follows, giving " new  abc".
        if (tagsIndex == TAGS_INDEX_AT_START) text.append(' ').append(content);
        setText(text);
    }

    /** The tag drawn as a chip on its background. */
    private Drawable chip(String tag) {
        TextView chip = new TextView(getContext());
        chip.setText(tag);
        chip.setTextColor(tagTextColor);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagTextSize);
        chip.setBackground(ContextCompat.getDrawable(getContext(), tagBackground));
        chip.setPadding(8, 2, 8, 2);
        // measure(0, 0) passes UNSPECIFIED for both sides, so the chip takes its natural size:
        // text plus padding, with the padding in pixels.
        chip.measure(0, 0);
        chip.layout(0, 0, chip.getMeasuredWidth(), chip.getMeasuredHeight());
        // Each side is at least 1 px, because createBitmap rejects a size of zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, chip.getMeasuredWidth()),
                Math.max(1, chip.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        chip.draw(new Canvas(bitmap));
        Drawable d = new BitmapDrawable(getResources(), bitmap);
        // ImageSpan sizes the image from these bounds.
        d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return d;
    }
}
