/*
 * Draws the today temperature and humidity curves across the full width, newest point at the
 * right, on fixed scales. Any touch picks the nearest point; if that point has a temperature, it
 * becomes selected, gets a vertical line and is sent to the listener with flags for being outside
 * each enabled alarm range.
 */
package com.normevik.modulehygrothermograph.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页今日温湿度曲线: 点按时间从新到旧排列, 新的在右边; 触摸选中最近的点, 回调该点和是否超出报警范围
 */
public class GraphLineView extends View {
    private static final float NO_DATA = -100;
    private final Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint humidityPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<GraphLineBean> lineBeans = new ArrayList<>();
    private boolean openTemp, openHumidity;
    private int tempMax, tempMin, humidityMax, humidityMin;
    private int selectIndex = -1;
    private OnSelectItemListener onSelectItemListener;

    public GraphLineView(Context context) {
        this(context, null);
    }

    public GraphLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tempPaint.setColor(Color.rgb(0xFF, 0x8A, 0x00));
        tempPaint.setStrokeWidth(4);
        humidityPaint.setColor(Color.rgb(0x2E, 0x8B, 0xF0));
        humidityPaint.setStrokeWidth(4);
    }

    public void setLineBeans(List<GraphLineBean> lineBeans) {
        // The list is copied, and the newest point is selected at once when it has a temperature.
        this.lineBeans = new ArrayList<>(lineBeans);
        select(0);
        invalidate();
    }

    public void setWarmStatus(boolean openTemp, boolean openHumidity, int tempMax, int tempMin, int humidityMax, int humidityMin) {
        this.openTemp = openTemp;
        this.openHumidity = openHumidity;
        this.tempMax = tempMax;
        this.tempMin = tempMin;
        this.humidityMax = humidityMax;
        this.humidityMin = humidityMin;
        invalidate();
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    private float x(int index) {
        int size = lineBeans.size();
        // Index 0 sits at the right edge and the last point at the left; a single point sits at
        // the right edge.
        return size <= 1 ? getWidth() : getWidth() - (float) getWidth() * index / (size - 1);
    }

    private float y(float value, float min, float max) {
        return getHeight() - (value - min) / (max - min) * getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < lineBeans.size(); i++) {
            GraphLineBean a = lineBeans.get(i - 1);
            GraphLineBean b = lineBeans.get(i);
            if (a.getTemp() != NO_DATA && b.getTemp() != NO_DATA) {
                // Temperature uses a fixed range of -40 to 100, e.g. 30 in a 280 px view lands at
                // 140.
                canvas.drawLine(x(i - 1), y(a.getTemp(), -40, 100), x(i), y(b.getTemp(), -40, 100), tempPaint);
            }
            // Humidity uses 0 to 100 and is checked on its own, so one series can have a gap where
            // the other has none.
            if (a.getHumiture() != NO_DATA && b.getHumiture() != NO_DATA) {
                canvas.drawLine(x(i - 1), y(a.getHumiture(), 0, 100), x(i), y(b.getHumiture(), 0, 100), humidityPaint);
            }
        }
        if (selectIndex >= 0) {
            canvas.drawLine(x(selectIndex), 0, x(selectIndex), getHeight(), humidityPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = lineBeans.size();
        if (size > 0 && getWidth() > 0) {
            // Every action selects, so dragging moves the selection; e.g. width 500, 6 points and
            // x 300 give round(2.0) = 2.
            int index = size == 1 ? 0 : Math.round((getWidth() - event.getX()) * (size - 1) / getWidth());
            select(Math.max(0, Math.min(size - 1, index)));
        }
        return true;
    }

    private void select(int index) {
        // Points without a temperature can't be selected, even when they have a humidity.
        if (index >= lineBeans.size() || lineBeans.get(index).getTemp() == NO_DATA) {
            return;
        }
        selectIndex = index;
        GraphLineBean bean = lineBeans.get(index);
        // Each flag is set only when that alarm is on and the value is strictly outside min to
        // max.
        boolean tempWarm = openTemp && (bean.getTemp() > tempMax || bean.getTemp() < tempMin);
        boolean humidityWarm = openHumidity && (bean.getHumiture() > humidityMax || bean.getHumiture() < humidityMin);
        if (onSelectItemListener != null) {
            onSelectItemListener.onItem(bean, tempWarm, humidityWarm);
        }
        invalidate();
    }

    public interface OnSelectItemListener {
        void onItem(GraphLineBean itemBean, boolean isTempWarm, boolean isHumidityWarm);
    }
}
