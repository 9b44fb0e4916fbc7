/*
 * Draws wind in blue and temperature in red on one time axis, running from mStartStamp to the last
 * record's endTime. Each series is scaled to its own largest absolute value, with zero at
 * mid-height. The setters and addData call invalidate, so the next onDraw uses the change.
 */
package cn.net.zalvotia.moudleAnemometer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.normevik.greendaolib.bean.AnemometerRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 风速（蓝）与温度（红）随时间的折线，横轴从 startStamp 起，按读数时间 (endTime) 排开
 */
public class AneLineView extends View {
    public List<AnemometerRecord> mList = new ArrayList<>();
    private long mStartStamp = System.currentTimeMillis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AneLineView(Context context) {
        this(context, null);
    }

    public AneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(3f);
    }

    public long getStartStamp() {
        return mStartStamp;
    }

    public void setStartStamp(long startStamp) {
        mStartStamp = startStamp;
        invalidate();
    }

    public List<AnemometerRecord> getDataList() {
        return mList;
    }

    public void setDataList(List<AnemometerRecord> list) {
        // Copies the list, so later changes to the caller's list do not reach the view.
        mList = new ArrayList<>(list);
        invalidate();
    }

    public void addData(AnemometerRecord record) {
        mList.add(record);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A line needs at least two points.
        if (mList.size() < 2) {
            return;
        }
        // The last record sets the right edge, which is at least 1 ms past the start. With a start
        // of 1000 and a last endTime of 61000, the span is 60000, so a record at 31000 lands at
        // half the width.
        long span = Math.max(1, mList.get(mList.size() - 1).getEndTime() - mStartStamp);
        draw(canvas, span, Color.BLUE, true);
        draw(canvas, span, Color.RED, false);
    }

    private void draw(Canvas canvas, long span, int color, boolean wind) {
        // Starting at 1 avoids dividing by zero when all values are 0.
        float max = 1;
        for (AnemometerRecord r : mList) {
            max = Math.max(max, Math.abs(wind ? r.getWind() : r.getTemp()));
        }
        mPaint.setColor(color);
        float lastX = 0;
        float lastY = 0;
        for (int i = 0; i < mList.size(); i++) {
            AnemometerRecord r = mList.get(i);
            float x = getWidth() * (r.getEndTime() - mStartStamp) / (float) span;
            // With height 200, value 5 and max 10, y is 50; negative values fall below the middle.
            float y = getHeight() / 2f - getHeight() / 2f * (wind ? r.getWind() : r.getTemp()) / max;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, mPaint);
            }
            lastX = x;
            lastY = y;
        }
    }
}
