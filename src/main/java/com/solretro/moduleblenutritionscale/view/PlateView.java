/*
 * Draws a circular progress ring. A pale full circle is the track, and an orange arc drawn
 * clockwise from 12 o'clock sweeps the share mCurValue over mMaxValue. setValue stores both values
 * and invalidates, so each call triggers a redraw.
 */
package com.solretro.moduleblenutritionscale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solretro.moduleblenutritionscale.R;

public class PlateView extends View {

    private Context mContext;
    private final int mWidth;
    private final int mColorOrange;
    private final int mColorOrangeShallow;

    private Paint mPaint;
    private RectF mRectF;
    private float mCurValue;
    private float mMaxValue;

    public PlateView(Context context) {
        this(context, null);
    }

    public PlateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        mColorOrange = ContextCompat.getColor(context, R.color.blens_orange);
        mColorOrangeShallow = ContextCompat.getColor(mContext, R.color.blens_orange_2);

        // 3dp stroke; onSizeChanged insets the arc rectangle by half of it so the stroke stays
        // inside the bounds.
        mWidth = dp2px(3);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeWidth(mWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRectF = new RectF((float) mWidth / 2, (float) mWidth / 2, getWidth() - (float) mWidth / 2, getHeight() - (float) mWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mColorOrangeShallow);
        // The radius subtracts half the stroke so the track's outer edge meets the view's width.
        canvas.drawCircle((float) getWidth() / 2, (float) getHeight() / 2,
                (float) getWidth() / 2 - (float) mWidth / 2, mPaint);

        float value = 0;
        // A zero on either side leaves the ratio at 0 and avoids dividing by zero. Ratios above 1
        // are clamped so the arc never passes a full circle. Example: 150 of 300 gives 0.5 and a
        // 180 degree arc.
        if (mCurValue != 0 && mMaxValue != 0) {
            value = mCurValue / mMaxValue;
            if (value > 1) {
                value = 1;
            }
        }
        float angle = 360 * value;

        mPaint.setColor(mColorOrange);
        // An angle of -90 degrees is the top of the circle.
        canvas.drawArc(mRectF, -90, angle, false, mPaint);
    }

    public void setValue(float curValue, float maxValue) {
        mCurValue = curValue;
        mMaxValue = maxValue;
        invalidate();
    }

    private int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
