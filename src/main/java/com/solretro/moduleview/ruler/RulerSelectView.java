/*
 * Maps whole positions from 0 to a maximum onto values, each value being min plus position times
 * scale, and keeps the selected position inside that range. Range setters and setSelectedPosition
 * clamp and redraw without notifying. Dragging computes a new position from the distance moved
 * since the touch went down and notifies the listener only when the position changes. onDraw lays
 * ticks out from the centre line, drawing just those that fit the width, then draws the selected
 * line over them.
 */
package com.solretro.moduleview.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Horizontal ruler: a tick per step from min to max, a long tick with its value every "part"
 * ticks, a medium one every "detail" ticks. The tick under the centre line is the selected one;
 * dragging moves the ruler and reports position and value.
 */
public class RulerSelectView extends View {

    public interface OnRulerSelectChangeListener {
        void onRulerSelectChange(RulerSelectView view, int position, float value);
    }

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMin = 0f;
    private float mMax = 100f;
    private int mPart = 10;
    private int mDetail = 5;
    private float mScale = 1f;
    private int mSelectedPosition;
    private int mLongLineHeight;
    private int mMediumLineHeight;
    private int mSmallLineHeight;
    private int mSelectedColor = Color.RED;
    private boolean mSelectedLineOverBottom;
    /**
     * Distance in pixels between two ticks; it also converts drag distance into positions.
     */
    private final float mLineSpace;
    private float mDownX;
    private int mDownPosition;
    private OnRulerSelectChangeListener mListener;

    public RulerSelectView(Context context) {
        this(context, null);
    }

    public RulerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLineSpace = dp2px(8);
        // Tick heights are kept in pixels, and setScaleLineHeight takes pixels too.
        mLongLineHeight = (int) dp2px(30);
        mMediumLineHeight = (int) dp2px(20);
        mSmallLineHeight = (int) dp2px(12);
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(dp2px(1));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(dp2px(12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSelectedLineOverBottom(boolean overBottom) {
        mSelectedLineOverBottom = overBottom;
        invalidate();
    }

    public void setScaleLineHeight(int longHeight, int mediumHeight, int smallHeight) {
        mLongLineHeight = longHeight;
        mMediumLineHeight = mediumHeight;
        mSmallLineHeight = smallHeight;
        invalidate();
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    /**
     * @param min    value of position 0
     * @param max    largest value
     * @param part   ticks between two long ticks
     * @param detail ticks between two medium ticks
     * @param scale  value of one tick
     */
    public void setRulerRangeCustom(float min, float max, int part, int detail, float scale) {
        mMin = min;
        mMax = max;
        // At least 1, so the modulo tests in onDraw never divide by zero.
        mPart = Math.max(1, part);
        mDetail = Math.max(1, detail);
        mScale = scale;
        // Re-clamps the current position into the new range.
        setSelectedPosition(mSelectedPosition);
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = Math.max(0, Math.min(position, getMaxPosition()));
        invalidate();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setRulerSelectChangeListener(OnRulerSelectChangeListener listener) {
        mListener = listener;
    }

    private int getMaxPosition() {
        // Example: min 30, max 200 and scale 0.5 give 340, so values run from 30 at position 0 to
        // 200 at 340. A scale of zero or less allows only position 0.
        return mScale <= 0 ? 0 : Math.round((mMax - mMin) / mScale);
    }

    private float getValue(int position) {
        return mMin + position * mScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownPosition = mSelectedPosition;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Dragging left raises the position. Example: at 16 px per tick, a finger 50 px
                // left of where it went down moves round(3.125) = 3 ticks past the start position.
                int position = mDownPosition + Math.round((mDownX - event.getX()) / mLineSpace);
                position = Math.max(0, Math.min(position, getMaxPosition()));
                // No event is sent while the finger stays within the same tick.
                if (position != mSelectedPosition) {
                    mSelectedPosition = position;
                    invalidate();
                    if (mListener != null) {
                        mListener.onRulerSelectChange(this, position, getValue(position));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        // The number of ticks needed on each side to fill half the width, plus one so that a
        // partly visible tick at the edge is drawn. Example: a width of 720 and 16 px spacing give
        // 23.
        int half = (int) (centerX / mLineSpace) + 1;
        int max = getMaxPosition();
        for (int i = Math.max(0, mSelectedPosition - half); i <= Math.min(max, mSelectedPosition + half); i++) {
            float x = centerX + (i - mSelectedPosition) * mLineSpace;
            // Example: part 10 and detail 5 make ticks 0, 10 and 20 long and 5 and 15 medium; a
            // tick matching both is long.
            int height = i % mPart == 0 ? mLongLineHeight : (i % mDetail == 0 ? mMediumLineHeight : mSmallLineHeight);
            canvas.drawLine(x, 0, x, height, mLinePaint);
            if (i % mPart == 0) {
                // The label sits below the long tick, its baseline one and a half text sizes past
                // the tick's end, and shows the value with no decimals.
                canvas.drawText(String.format(Locale.US, "%.0f", getValue(i)), x, mLongLineHeight + mTextPaint.getTextSize() * 1.5f, mTextPaint);
            }
        }
        Paint selected = new Paint(mLinePaint);
        selected.setColor(mSelectedColor);
        selected.setStrokeWidth(dp2px(2));
        // Drawn last so it lies over the ticks; the overBottom setting extends it 4 dp past the
        // long ticks.
        float bottom = mSelectedLineOverBottom ? mLongLineHeight + dp2px(4) : mLongLineHeight;
        canvas.drawLine(centerX, 0, centerX, bottom, selected);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
