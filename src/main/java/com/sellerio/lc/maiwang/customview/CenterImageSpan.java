/*
 * Draws an image span centred vertically between the font's ascent and descent lines.
 */
package com.sellerio.lc.maiwang.customview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable d) {
        super(d);
    }

    public CenterImageSpan(Bitmap bitmap) {
        super(bitmap);

    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY ;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint of the ascent and descent lines and subtracts half the drawable
        // height. For example, y=100, ascent=-40 and descent=10 give (110+60)/2=85, and a bottom
        // of 30 gives 70, so the image spans 70 to 100.
        transY = ((y + fm.descent + y + fm.ascent) / 2) - b.getBounds().bottom / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
