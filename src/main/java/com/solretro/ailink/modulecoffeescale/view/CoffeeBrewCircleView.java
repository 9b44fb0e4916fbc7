/*
 * Draws a progress ring from mMax and mValue, plus three text lines and an optional picture, all
 * sized from the smaller side of the view. Each setter stores its value and invalidates, so the
 * owner pushes new numbers and the view redraws itself.
 */
package com.solretro.ailink.modulecoffeescale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pour circle: a ring filled by the current weight out of the step's target, the current
 * weight in the middle, the target and the pour speed under it, and the step's picture on top.
 */
public class CoffeeBrewCircleView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mMax;
    private float mValue;
    private String mCurStr = "";
    private String mMaxStr = "";
    private String mSpeedStr = "";
    private Drawable mDrawable;

    public CoffeeBrewCircleView(Context context) {
        super(context);
    }

    public CoffeeBrewCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float max, float value) {
        mMax = max;
        mValue = value;
        invalidate();
    }

    public void setCurStr(String curStr) {
        mCurStr = curStr;
        invalidate();
    }

    public void setMaxStr(String maxStr) {
        mMaxStr = maxStr;
        invalidate();
    }

    public void setSpeedStr(String speedStr) {
        mSpeedStr = speedStr;
        invalidate();
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 20f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The rect is inset by one stroke width so the ring, which is drawn centred on the rect
        // edge, stays inside the view.
        mRect.set(cx - size / 2 + stroke, cy - size / 2 + stroke, cx + size / 2 - stroke, cy + size / 2 - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.rgb(0xEE, 0xE6, 0xDD));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        // When max is 0 or less, only the background track is drawn, which also avoids dividing by
        // zero.
        if (mMax > 0) {
            // The ring turns red once the weight exceeds the target by more than 10%. With max
            // 200, a value of 220 stays brown and 221 turns red.
            mPaint.setColor(mValue > mMax * 1.1f ? Color.rgb(0xE0, 0x3C, 0x31) : Color.rgb(0x8B, 0x5A, 0x2B));
            // The arc starts at the top (-90°) and sweeps clockwise. A value of 100 out of 200
            // gives 180°, and anything over the target is capped at a full circle.
            canvas.drawArc(mRect, -90, 360 * Math.min(1f, mValue / mMax), false, mPaint);
        }
        if (mDrawable != null) {
            int half = (int) (size / 10);
            // The picture fills a square of size/5, centred a third of the size above the middle.
            mDrawable.setBounds((int) cx - half, (int) (cy - size / 3) - half, (int) cx + half, (int) (cy - size / 3) + half);
            mDrawable.draw(canvas);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.DKGRAY);
        // The current weight is drawn in large text just below the centre, with the target and
        // speed in half-size lines beneath it.
        mPaint.setTextSize(size / 8);
        canvas.drawText(mCurStr, cx, cy + size / 24, mPaint);
        mPaint.setTextSize(size / 16);
        canvas.drawText(mMaxStr, cx, cy + size / 6, mPaint);
        canvas.drawText(mSpeedStr, cx, cy + size / 4, mPaint);
    }
}
