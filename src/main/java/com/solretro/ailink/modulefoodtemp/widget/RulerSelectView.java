/*
 * Draws a tick for each whole number from mMin to mMax, shifted so that mSelectNum lies at the
 * horizontal centre, with the rounded value and mNumStr as text below. A drag turns finger travel
 * into whole steps of one line spacing from the value at touch-down. moveTo clamps the result to
 * the range, reports it and redraws. The plain setters do not redraw, so call refresh after them.
 * setSelectNum clamps against the range set at that moment; a later setRange does not clamp it
 * again.
 */
package com.solretro.ailink.modulefoodtemp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler of whole numbers from min to max; the selected number sits under the centre pointer.
 * Dragging (when scrollable) or moveToPrev/moveToNext change it and report it to the listener.
 */
public class RulerSelectView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMin;
    private int mMax = 100;
    /**
     * A float, but moveTo only stores whole numbers; setSelectNum can keep a fraction.
     */
    private float mSelectNum;
    private float mLineWidth = 1f;
    private float mLineSpace = 10f;
    /**
     * All three are in dp and turned into pixels by dp() at draw time.
     */
    private float mLineHeight = 10f;
    private boolean mDrawPointer;
    private boolean mScrollable = true;
    private String mNumStr = "";
    private float mDownX;
    private float mDownNum;
    private OnScrollListener mOnScrollListener;

    public RulerSelectView(Context context) {
        super(context);
    }

    public RulerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Line width, space between lines and short-line height, in dp.
     */
    public void setDrawStyle(float lineWidth, float lineSpace, float lineHeight) {
        mLineWidth = lineWidth;
        mLineSpace = lineSpace;
        mLineHeight = lineHeight;
    }

    public void setDrawPointer(boolean drawPointer) {
        mDrawPointer = drawPointer;
    }

    public void setRange(int min, int max) {
        mMin = min;
        mMax = max;
    }

    public void setNumStr(String numStr) {
        mNumStr = numStr;
    }

    public void setSelectNum(float selectNum) {
        // Clamps without redrawing or notifying: with range 30 to 100, 120 becomes 100.
        mSelectNum = Math.max(mMin, Math.min(mMax, selectNum));
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public void moveToPrev() {
        // Rounds first, so from 40.6 it steps to 40, not 39.6.
        moveTo(Math.round(mSelectNum) - 1);
    }

    public void moveToNext() {
        moveTo(Math.round(mSelectNum) + 1);
    }

    private void moveTo(float num) {
        setSelectNum(num);
        if (mOnScrollListener != null) {
            // Sends the offset from mMin as index along with the value: with mMin 30 and value 45,
            // index is 15. It fires even when clamping left the value unchanged, as with
            // moveToNext at mMax.
            mOnScrollListener.onScroll(Math.round(mSelectNum) - mMin, Math.round(mSelectNum));
        }
        refresh();
    }

    public void refresh() {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScrollable) {
            // The event is not consumed, so it goes on to the parent.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // Later moves are measured from this point, not from the previous move event.
                mDownNum = mSelectNum;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging right lowers the value: with a 10 dp spacing at density 2 (20 px), a 65
                // px drag right from 50 gives round(50 − 3.25) = 47. Every MOVE and the final UP
                // notify the listener.
                moveTo(Math.round(mDownNum - (event.getX() - mDownX) / dp(mLineSpace)));
                return true;
            default:
                // Other actions, such as CANCEL, leave the value where the last move put it.
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(dp(mLineWidth));
        for (int num = mMin; num <= mMax; num++) {
            float x = centerX + (num - mSelectNum) * dp(mLineSpace);
            // Ticks outside the view are skipped, but the loop still visits every number in the
            // range.
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Multiples of ten, including 0 and negatives like -10, are drawn twice as tall.
            float h = dp(num % 10 == 0 ? mLineHeight * 2 : mLineHeight);
            canvas.drawLine(x, 0, x, h, mPaint);
        }
        if (mDrawPointer) {
            mPaint.setColor(Color.rgb(0xE8, 0x5D, 0x2E));
            mPaint.setStrokeWidth(dp(mLineWidth * 2));
            canvas.drawLine(centerX, 0, centerX, dp(mLineHeight * 3), mPaint);
        }
        mPaint.setTextSize(dp(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The text uses the paint's last colour: the pointer colour when a pointer is drawn,
        // otherwise grey.
        canvas.drawText(Math.round(mSelectNum) + mNumStr, centerX, dp(mLineHeight * 3) + dp(14), mPaint);
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public interface OnScrollListener {
        /**
         * index is num − mMin; num is the whole value passed as a float.
         */
        void onScroll(int index, float num);
    }
}
