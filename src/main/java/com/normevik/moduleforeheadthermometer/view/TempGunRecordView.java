/*
 * Draws a chart of eight horizontal lines labelled 41 down to 35, a unit sign and a dashed
 * vertical centre line. It fills the row holding the current reading with a background colour for
 * its TempGunUtil.getStateByTemp band. Row spacing and top margin come from setSize in dp, and
 * nothing is drawn until both are non-zero.
 */
package com.normevik.moduleforeheadthermometer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.normevik.moduleforeheadthermometer.R;
import com.normevik.moduleforeheadthermometer.util.TempGunUtil;

import java.util.Locale;

/**
 * describe :温度形态
 */

public class TempGunRecordView extends View {
    /*
    定义
     */
    private final int UNIT_C = 0;
    private final int UNIT_F = 1;
    /*
    View
     */
    private Context mContext;
    private Paint mPaint, mTextPaint;
    /*
    内容
     */
    /**
     * 当前温度
     */
    private float mCurTemp = 0;
    /**
     * 温度单位
     */
    private int mUnit = 0;
    /**
     * 每条线的间距
     */
    private float mLineHeight;
    /**
     * Top margin in dp; together with mLineHeight it places every line, label and fill.
     */
    private float mMarginTop;

    public TempGunRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        //初始化画笔
        initPaint();
        //初始化文字画笔
        initTextPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // setSize must be called with non-zero values first; a zero margin or spacing leaves the
        // view blank.
        if (mLineHeight == 0 || mMarginTop == 0) {
            return;
        }
        // Only readings from 34 to 41 inclusive get a filled row. The fill is drawn first so the
        // lines lie on top of it.
        if (mCurTemp >= 34 && mCurTemp <= 41) {
            drawColor(canvas, mCurTemp);
        }
        drawForm(canvas);
    }

    public void setTemp(float temp) {
        mCurTemp = temp;
        invalidate();
    }

    public void setSize(float height, float margin) {
        mLineHeight = height;
        mMarginTop = margin;
        invalidate();
    }

    private void drawForm(Canvas canvas) {
        setPaint(0.1f, getResources().getColor(R.color.colorLine));

        // Line i sits at marginTop + lineHeight × (i + 1). The first seven carry the labels 41 −
        // i, from 41 down to 35, and the eighth is an unlabelled bottom line.
        for (int index = 0; index < 8; index++) {
            canvas.drawLine(dp2px(20), dp2px(mMarginTop) + dp2px(mLineHeight) * (index + 1), getWidth() - dp2px(12), dp2px(mMarginTop) + dp2px(mLineHeight) * (index + 1), mPaint);
            if (index != 7) {
                setTextPaint(10, getResources().getColor(R.color.colorFont3));
                String temp = String.format(Locale.US, "%.0f", 41f - index);
                // In Fahrenheit, the same Celsius rows are labelled with converted values to one
                // place.
                if (mUnit == UNIT_F) {
                    temp = String.format(Locale.US, "%.1f", TempGunUtil.getFByC(41f - index));
                }
                // Label baselines sit 3 dp below their line.
                canvas.drawText(temp, dp2px(18), dp2px(mMarginTop + 3) + dp2px(mLineHeight) * (index + 1), mTextPaint);
            }
        }
        setTextPaint(12, getResources().getColor(R.color.colorFont2));
        canvas.drawText(mUnit == UNIT_F ? "℉" : "℃", dp2px(18), dp2px(mMarginTop + 3), mTextPaint);

        setPaint(0.1f, getResources().getColor(R.color.colorFont2));
        // 3 dp dashes with 2 dp gaps. The effect is removed after the path so later drawing with
        // mPaint is solid.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dp2px(3), dp2px(2)}, 0));
        Path path = new Path();
        path.moveTo(getWidth() / 2f + dp2px(4), dp2px(5));
        path.lineTo(getWidth() / 2f + dp2px(4), dp2px(mMarginTop) + dp2px(mLineHeight) * (8));
        canvas.drawPath(path, mPaint);
        mPaint.setPathEffect(null);
    }

    private void drawColor(Canvas canvas, float value) {
        // The cast truncates. 36.7 gives 2, which fills between the lines labelled 37 and 36. 41
        // gives 7, which fills above the 41 line. 34 gives 0, which fills below the 35 line.
        int temp = (int) (value - 34f);
        RectF mRectF = new RectF(dp2px(36), dp2px(mMarginTop) + dp2px(mLineHeight * (0 + 7 - temp)), getWidth() - dp2px(24), dp2px(mMarginTop) + dp2px(mLineHeight * (0 + 8 - temp)));
        mPaint.setStrokeWidth(dp2px(mLineHeight));
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStyle(Paint.Style.FILL);
        // Both low states share one background, and both high-fever states share another.
        switch (TempGunUtil.getStateByTemp(mCurTemp)) {
            case -1:
            case 0:
                mPaint.setColor(getResources().getColor(R.color.colorLowBackground));
                break;
            case 1:
                mPaint.setColor(getResources().getColor(R.color.colorMediumBackground));
                break;
            case 2:
                mPaint.setColor(getResources().getColor(R.color.colorHighBackground));
                break;

            case 3:
            case -2:
                mPaint.setColor(getResources().getColor(R.color.colorVeryHighBackground));
                break;

        }
        canvas.drawRect(mRectF, mPaint);
        // The fill changed the shared paint's style, cap and width, so it is replaced with a fresh
        // stroke paint before drawForm uses it.
        initPaint();
    }


    //初始化画笔
    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    private void setPaint(float strokeWidth, int color) {
        mPaint.setStrokeWidth(dp2px(strokeWidth));
        mPaint.setColor(color);
    }

    //初始化文字画笔
    private void initTextPaint() {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void setTextPaint(int testSize, int color) {
        mTextPaint.setTextSize(dp2px(testSize));
        mTextPaint.setColor(color);
    }


    private int dp2px(float dipValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * No redraw here; the labels change on the next draw.
     */
    public void setUnit(int unit) {
        mUnit = unit;
    }

}
