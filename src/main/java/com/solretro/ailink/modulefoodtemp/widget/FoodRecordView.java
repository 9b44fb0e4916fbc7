/*
 * Draws one session's stored rows as a line chart scaled to the view. The x axis runs from the
 * first row's time to the last row's, and the y axis from mMin at the bottom to mMax at the top.
 * Each temperature is turned into °C using its own row's unit before scaling, so setMaxMin takes
 * °C bounds. setDrawAmbient and setMaxMin do not redraw; they take effect on the next draw, such
 * as the one setList triggers.
 */
package com.solretro.ailink.modulefoodtemp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.normevik.greendaolib.bean.FoodTempRecord;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.util.FoodUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The curve of one cook session: internal (and, when drawn, ambient) temperature in °C over the
 * session's time, between the given min and max, with the target as a grey line.
 */
public class FoodRecordView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<FoodTempRecord> mList = new ArrayList<>();
    private boolean mDrawAmbient;
    private float mMax;
    private float mMin;

    public FoodRecordView(Context context) {
        super(context);
    }

    public FoodRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawAmbient(boolean drawAmbient) {
        mDrawAmbient = drawAmbient;
    }

    public void setMaxMin(float max, float min) {
        mMax = max;
        mMin = min;
    }

    public void setList(List<FoodTempRecord> list) {
        // Keeps the caller's list itself; later changes to it show only on the next redraw.
        mList = list;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no rows nothing is drawn, not even the baseline.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke for the baseline, the target line and the curves.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, mPaint);
        FoodTempRecord last = mList.get(mList.size() - 1);
        // The target comes from the last row, so if it changed during the session, its final value
        // is the one drawn.
        float target = FoodUtil.getTemp(last.getTargetTemp(), last.getTempUnit(), 0);
        // Drawn only inside the bounds; a target exactly at mMin is skipped too.
        if (target > mMin && target <= mMax) {
            canvas.drawLine(0, y(target), getWidth(), y(target), mPaint);
        }
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.food_color_btn_start));
        canvas.drawPath(path(false), mPaint);
        if (mDrawAmbient) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.food_color_ambient));
            canvas.drawPath(path(true), mPaint);
        }
    }

    private Path path(boolean ambient) {
        Path path = new Path();
        long start = mList.get(0).getDataTime();
        // At least 1, so a single row, or rows that all share one time, do not divide by zero; all
        // points then sit at x = 0.
        long span = Math.max(1, mList.get(mList.size() - 1).getDataTime() - start);
        for (int i = 0; i < mList.size(); i++) {
            FoodTempRecord record = mList.get(i);
            float temp = FoodUtil.getTemp(ambient ? record.getAmbientTemp() : record.getInternalTemp(), record.getTempUnit(), 0);
            // With start 1000, last row 1060 and a width of 600 px, a row at 1030 lands at 30 ×
            // 600 / 60 = 300.
            float x = (record.getDataTime() - start) * getWidth() / (float) span;
            if (i == 0) {
                path.moveTo(x, y(temp));
            } else {
                path.lineTo(x, y(temp));
            }
        }
        return path;
    }

    private float y(float temp) {
        float range = mMax - mMin;
        if (range <= 0) {
            return getHeight() / 2f;
        }
        // Linear from mMin at the bottom edge to mMax at the top: with bounds 0 and 100 and a
        // height of 200, 63 °C maps to 200 − 0.63 × 200 = 74. Values outside the bounds fall off
        // the view, and before setMaxMin both bounds are 0, so points sit at mid-height.
        return getHeight() - (temp - mMin) / range * getHeight();
    }
}
