/*
 * Draws a thick ring split into colored arcs, one per entry passed to setData, with each value
 * taken as a fraction of the full circle. setData only stores the arrays; they appear on the next
 * draw pass, which uses the arc bounds computed in onSizeChanged.
 */
package com.solretro.moduleblenutritionscale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class PieChartView extends View {

    private Context mContext;
    private final int mWidth;
    private final int mColorWhite;

    private Paint mPaint;
    private RectF mRectF;
    private int[] mColors;
    private float[] mValues;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mWidth = dp2px(22);
        mColorWhite = ContextCompat.getColor(mContext, android.R.color.white);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeWidth(mWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by half the stroke width keeps the 22dp stroke inside the view bounds.
        mRectF = new RectF((float) mWidth / 2, (float) mWidth / 2, getWidth() - (float) mWidth / 2, getHeight() - (float) mWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn unless both arrays are set and have the same length.
        if (mColors != null && mValues != null && mColors.length == mValues.length) {
            float startAngle = 0;
            for (int i = 0; i < mColors.length; i++) {
                int color = mColors[i];
                // A value of 0.25 becomes a 90 degree sweep. The first sweep starts at angle 0,
                // the 3 o'clock position, and sweeps run clockwise, each starting where the last
                // ended.
                float angle = 360 * mValues[i];

                mPaint.setColor(color);
                canvas.drawArc(mRectF, startAngle, angle, false, mPaint);

                mPaint.setColor(mColorWhite);//绘制间隙
                // A 2 degree white arc drawn over the start of each slice acts as a separator.
                canvas.drawArc(mRectF, startAngle, 2, false, mPaint);

                startAngle += angle;
            }
        }
    }

    public void setData(int[] colors, float[] values) {
        mColors = colors;
        mValues = values;
    }

    private int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
