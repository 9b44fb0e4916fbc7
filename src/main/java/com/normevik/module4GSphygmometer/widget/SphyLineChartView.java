/*
 * Plots systolic and diastolic values of records as two dotted polylines, oldest on the left,
 * scaled so the highest value sits at about 91% of the height. setValues copies and sorts the
 * records by creation time. On each draw, every reading is converted to mmHg through SphyUnitUtil
 * using the record's point and unit, and then to kPa when setShowIsKpa is on. The caption in the
 * top-left corner is whatever setUnitString last set, apart from the kPa switch.
 */
package com.normevik.module4GSphygmometer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.normevik.greendaolib.bean.SphyRecord;
import com.normevik.module4GSphygmometer.ble.SphyUnitUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 血压趋势: 收缩压(红)和舒张压(蓝)两条线, 旧的在左; 按 setShowIsKpa 以 kPa 或 mmHg 画
 */
public class SphyLineChartView extends View {

    private final List<SphyRecord> mRecords = new ArrayList<>();
    private boolean mShowKpa;
    private String mUnitString = "mmHg";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SphyLineChartView(Context context) {
        this(context, null);
    }

    public SphyLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(4f);
        mPaint.setTextSize(28f);
    }

    public void setValues(List<SphyRecord> list) {
        mRecords.clear();
        mRecords.addAll(list);
        Collections.sort(mRecords, (a, b) -> Long.compare(a.getCreateTime(), b.getCreateTime()));
        invalidate();
    }

    public void setShowIsKpa(boolean isKpa) {
        mShowKpa = isKpa;
        invalidate();
    }

    public String getUnitString() {
        return mUnitString;
    }

    public void setUnitString(String unit) {
        mUnitString = unit;
        invalidate();
    }

    /**
     * Normalises a reading from the record's stored unit, so records saved in different units
     * share one scale.
     */
    private float value(String v, SphyRecord record) {
        float mmhg = SphyUnitUtil.INSTANCE.getToMmhg(v, record.getPoint(), record.getUnit());
        return mShowKpa ? SphyUnitUtil.INSTANCE.getToKpa(mmhg, record.getPoint()) : mmhg;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.GRAY);
        canvas.drawText(mUnitString, 0, mPaint.getTextSize(), mPaint);
        int n = mRecords.size();
        if (n == 0) {
            return;
        }
        float[] sys = new float[n];
        float[] dia = new float[n];
        // Starting at 1 keeps the divisor positive when all values are zero or less; the 10%
        // headroom keeps the highest dot below the top edge.
        float max = 1;
        for (int i = 0; i < n; i++) {
            sys[i] = value(mRecords.get(i).getSys(), mRecords.get(i));
            dia[i] = value(mRecords.get(i).getDia(), mRecords.get(i));
            max = Math.max(max, Math.max(sys[i], dia[i]));
        }
        max *= 1.1f;
        // With one record step is 0 and the dot sits at x 0; with 5 records on a 400 px view the
        // dots are 100 px apart, the last on the right edge.
        float step = n > 1 ? getWidth() / (float) (n - 1) : 0;
        drawLine(canvas, sys, Color.RED, step, max);
        drawLine(canvas, dia, Color.BLUE, step, max);
    }

    private void drawLine(Canvas canvas, float[] line, int color, float step, float max) {
        mPaint.setColor(color);
        for (int i = 0; i < line.length; i++) {
            float x = i * step;
            // Y grows downwards: value 120 with max 132 (120 × 1.1) on a 300 px view lands at
            // about y 27.
            float y = getHeight() - line[i] / max * getHeight();
            canvas.drawCircle(x, y, 5, mPaint);
            if (i > 0) {
                canvas.drawLine((i - 1) * step, getHeight() - line[i - 1] / max * getHeight(), x, y, mPaint);
            }
        }
    }
}
