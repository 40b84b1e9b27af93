/*
 * A TextView that widens or narrows the gaps between characters by inserting a non-breaking space
 * between neighbours and scaling only those spaces horizontally. setText keeps the caller's text
 * and rebuilds the display, and setSpacing rebuilds it with a new factor. getText hands back the
 * stored text without the inserted spaces.
 */
package com.sellerio.lc.maiwang.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class ChangeTextViewSpace extends TextView {


    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }
    private float spacing = Spacing.NORMAL;
    // No initializer: TextView's constructor has already set it through setText by the time
    // field initializers run.
    private CharSequence originalText;



    public class Spacing {
        public static final float NORMAL = 0f;

    }

    public float getSpacing() {
        return this.spacing;
    }

    /**
     * Set the spacing.
     *
     * @param spacing The spacing, 0 is the normal spacing
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Does not call super directly, because applySpacing supplies the displayed text; a null
        // text leaves the display unchanged.
        originalText = text;
        applySpacing();
    }

    /**
     * Returns the caller's text, so code reading it never sees the inserted spaces.
     */
    @Override
    public CharSequence getText() {
        return originalText;
    }

    private void applySpacing() {

        if (this.originalText == null) return;
        StringBuilder builder = new StringBuilder();
        List<Integer> spacers = new ArrayList<>();
        for(int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));

            // A space goes after a character when a next one exists and either of the two is not
            // an ASCII letter: "ab" stays as it is, while "a1" and "12" each get one space in
            // between.
            if(i+1 < originalText.length() &&
                (!isEnglish(originalText.charAt(i) + "") ||
                    (!isEnglish(originalText.charAt(i + 1) + "")))){
                builder.append("\u00A0");
                // Records the index of the space just appended, so only that space is scaled.
                spacers.add(builder.length() - 1); }
        }
        SpannableString finalText = new SpannableString(builder.toString());
                if( builder.toString().length() > 1 ){
        // The inserted spaces are scaled by (spacing+1)/10, e.g. 0.1 at spacing 0; the letters
        // keep their width.
        for(int i : spacers){
            finalText.setSpan(new ScaleXSpan((spacing+1)/10), i, i+1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } }
        super.setText(finalText, BufferType.SPANNABLE);
    }
    public static boolean isEnglish(String s){
        // Called with one-character strings; returns true only for A-Z or a-z.
        return s.matches("^[a-zA-Z]*");
    }

}
