/*
 * Draws a vertical strip of 27 labels, A to Z then "*", down the right edge of the view on a
 * rounded background, and reports which label a finger is on. onDraw computes the strip height and
 * the per-label slot size and stores them along with the background rectangle. getClickIndex
 * reuses those stored values to map a touch's y position to a label index, so touches are only
 * mapped after at least one draw. onTouchEvent passes the label to the listener on down and move,
 * calls onUp on release, and records the index so the next draw paints that label in the highlight
 * color.
 */
package com.sellerio.lc.maiwang.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 类名称：IndexBar
 * 类描述：自定义字母目录排序View
 */
public class IndexBar extends View {

    private RectF mBg;
    /**
     * Labels in drawing order; the array length (27) sets both the slot size and the largest valid
     * touch index.
     */
    private String[] args = new String[] { "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "*"};
    private OnWordTouchListener mListener;
    /**
     * mWidth is the strip width in pixels measured from the right edge; chooseText is the
     * highlighted index, with -1 meaning none.
     */
    private int mHeight,mWidth = 65, mTextSize = 32, mMarginTop= 0, mTextOffset = 0,
            mTextColor, mBgColor, state = 4 , chooseText = -1;
    private Paint mPaint;
    /**
     * Values for state, which tracks the phase of the current gesture; getClickIndex sets it to
     * IS_ACTION_OTHER whenever a touch falls outside the labels.
     */
    private static final int IS_ACTION_DOWN = 0x1, IS_ACTION_MOVE = 0x2, IS_ACTION_UP = 0x3, IS_ACTION_OTHER = 0x4;

    public void setListener(OnWordTouchListener listener) {
        this.mListener = listener;
    }


    public IndexBar(Context context) {
        super(context);
        init();
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr,
                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        //设置字体颜色
        mTextColor = Color.parseColor("#5995ad");
        //设置索引背景颜色
        mBgColor = Color.parseColor("#FFFFFF");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Because mHeight was just set to the measured height, mMarginTop below comes out as zero
        // and the strip spans the full height.
        mHeight = getMeasuredHeight();

        mMarginTop = (getMeasuredHeight() - mHeight) / 2;

        mPaint.setColor(mBgColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBg = new RectF(getMeasuredWidth() - mWidth, mMarginTop,
                getMeasuredWidth(), getMeasuredHeight() - mMarginTop);
        canvas.drawRoundRect(mBg, 30, 30, mPaint);

        mPaint.reset();// 重置
        mPaint.setColor(mTextColor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setTextSize(mTextSize);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt mFontMetricsInt = mPaint.getFontMetricsInt();
        // Integer slot height: a 560-pixel view gives (560 - 20) / 27 = 20, while anything under
        // 47 pixels gives 0, which getClickIndex treats as no hit.
        mTextOffset = (mHeight - 20) / args.length;//每个字母间距

        int x;
        int y;
        float haveTopPadding = 10;
        float haveBottomPadding = 10;
        // Each baseline y is the middle of the label's slot, mMarginTop + 10 + mTextOffset * i +
        // mTextOffset / 2, shifted by -(bottom + top) / 2 of the font metrics so the glyph sits
        // centered on it; with a 20-pixel slot, label 0 is centered at y = 20 and label 3 at y =
        // 80.
        for (int i = 0; i < args.length; i++) {
            if (chooseText != -1) {
                if (i == chooseText) {
                    mPaint.setColor(Color.parseColor("#CCCE06"));
                } else {
                    mPaint.setColor(Color.parseColor("#5995ad"));
                }
            } else {
                mPaint.setColor(Color.parseColor("#5995ad"));
            }
            //计算每段宽度后，哈欠减去padding，将整体控件居中显示
            y = (int) ((mMarginTop + haveTopPadding + mTextOffset * i + mMarginTop + haveBottomPadding + mTextOffset * (i + 1) - mFontMetricsInt.bottom - mFontMetricsInt.top) / 2);
            // All labels share the horizontal center of the strip, and center alignment makes x
            // the middle of the drawn text.
            x = getMeasuredWidth() - mWidth / 2;
            canvas.drawText(args[i], x, y, mPaint);//注意y为基线
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int clickIndex = getClickIndex(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming the down event is what makes the view receive the following move and
                // up events; with no listener or a miss, the event falls through to the default
                // handling.
                if (mListener != null && clickIndex != -1) { // 有点击效果的说明也需要设定接口
                    state = IS_ACTION_DOWN;
                    mListener.onTouch(args[clickIndex], clickIndex);
                    chooseText = clickIndex;
                    invalidate();//重绘视图
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mListener != null && clickIndex != -1 || state == IS_ACTION_DOWN || state == IS_ACTION_MOVE) {
                    state = IS_ACTION_MOVE;
                    mListener.onMove(args[clickIndex], clickIndex);
                    invalidate();
                    chooseText = clickIndex;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null || state == IS_ACTION_MOVE || state == IS_ACTION_DOWN) {
                    state = IS_ACTION_UP;
                    mListener.onUp();
                    return true;
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    private int getClickIndex(MotionEvent event) {

        int clickIndex = -1;
        float xAxis = event.getX();
        float yAxis = event.getY();
        // The touch must lie inside the strip horizontally and above mHeight, and the check on
        // mTextOffset keeps the division below from using a zero divisor.
        if (xAxis > mBg.left && yAxis > mMarginTop && yAxis < mHeight && mTextOffset != 0) {
            float padding = 10;
            // Subtracting the 10-pixel top padding matches the draw layout: with a 20-pixel slot,
            // y = 75 gives (75 - 10) / 20 = 3, label D, while y = 555 gives 27, which exceeds the
            // last index 26 and is rejected below.
            clickIndex = (int) ((yAxis - padding) / mTextOffset);
            if (clickIndex > args.length - 1) {
                state = IS_ACTION_OTHER;
                clickIndex = -1;
            }
        } else {
            state = IS_ACTION_OTHER;
            clickIndex = -1;
        }
        return clickIndex;
    }

    /**
     * Sets the highlighted label from outside a touch and redraws; passing -1 clears the
     * highlight.
     */
    public void setTextRed(int index){
        chooseText = index;
        invalidate();
    }

    /**
     * Callbacks receive the label text and its position in args.
     */
    public interface OnWordTouchListener {
        //按下
        public void onTouch(String word, int current);

        //滑动
        public void onMove(String word, int current);

        //抬起
        public void onUp();
    }
}
