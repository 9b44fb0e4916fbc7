/*
 * Draws a round-capped arc gauge: a grey-by-default background track of 280 degrees and, over it,
 * a progress arc whose sweep is the value's share of 100. Setters store a value or colour and
 * invalidate, so onDraw repaints, while the drawing box is fixed in onSizeChanged from the view
 * size and the stroke width.
 */
package com.normevik.modulebabyscale.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BabyHomeArcView extends View {
    private final int MAX_VALUE = 100;

    private Paint mPaint;
    /**
     * Starts at the maximum, so the progress arc covers the whole track until setValue is called.
     */
    private float mValue = MAX_VALUE;//占比 0-100
    private int mBgColor = Color.LTGRAY;
    private int mProgressColor = Color.LTGRAY;
    /**
     * Stroke width in pixels, also used as the inset of the arc box so the thick stroke stays
     * inside the view.
     */
    private int mRoundWidth;

    private RectF mRectF;

    public BabyHomeArcView(Context context) {
        this(context, null);
    }

    public BabyHomeArcView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BabyHomeArcView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mRoundWidth = dp2px(context, 20);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRoundWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The box is inset by the stroke width on every side; e.g. a 300x300 view with a 40px
        // stroke gives (40,40)-(260,260).
        mRectF = new RectF(mRoundWidth, mRoundWidth, w - mRoundWidth, h - mRoundWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mBgColor);
        // Starts at 130 degrees, clockwise from three o'clock, and ends at 50, leaving an
        // 80-degree gap centred at the bottom.
        canvas.drawArc(mRectF, 130, 280, false, mPaint);
        // Values at or above 100 are capped at the full 280; e.g. 50 gives 50 / 100 * 280 = 140
        // degrees.
        float showValue = (mValue >= MAX_VALUE) ?
                280 : mValue / MAX_VALUE * 280;
        mPaint.setColor(mProgressColor);
        canvas.drawArc(mRectF, 130, showValue, false, mPaint);
    }


    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    public void setBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    /**
     * Only the paint changes here; the arc box keeps its inset until the next size change, and no
     * redraw is requested.
     */
    public void setRoundWidth(int roundWidth) {
        this.mRoundWidth = roundWidth;
        mPaint.setStrokeWidth(roundWidth);
    }

    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }
}
