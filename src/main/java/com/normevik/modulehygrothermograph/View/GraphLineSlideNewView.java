/*
 * Draws a sliding window of mun points from lineBeans, starting at index offset, with offset at
 * the right edge and older points to the left. A drag moves offset and reports the new window
 * through onSection; a tap without a drag picks the nearest point with data, reports it with
 * onItem, and tells linked curves through onLinkage. setLinkage selects the same index without
 * calling onLinkage back, so linked curves don't echo each other.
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
 * 历史曲线(日/周/月/年): 点按时间从新到旧排列, 一屏显示 mun 个点, 新的在右边, 左右拖动翻看更早的数据.
 * 点击选中最近的有数据的点(值 -100 为无数据), 并联动另一条曲线; 每次显示的区间变化都回调 onSection
 */
public class GraphLineSlideNewView extends View {
    private static final float NO_DATA = -100;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<GraphLineSlideBean> lineBeans = new ArrayList<>();
    private int type;
    private int mun = 1;
    private String unit = "";
    /**
     * Index of the newest point in view; the window runs from offset to windowEnd() - 1.
     */
    private int offset;
    /**
     * -1 when nothing is selected; the selection is kept while dragging but drawn only when it is
     * inside the window.
     */
    private int selectIndex = -1;
    private boolean warmOpen;
    private int warmMax, warmMin;
    private float downX;
    private int downOffset;
    /**
     * Set once a move shifts the window, so the touch up that ends the drag does not select.
     */
    private boolean dragged;
    private OnSelectItemListener onSelectItemListener;

    public GraphLineSlideNewView(Context context) {
        this(context, null);
    }

    public GraphLineSlideNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.DKGRAY);
        selectPaint.setColor(Color.GRAY);
        selectPaint.setStrokeWidth(2);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(24);
    }

    public void setSelectColor(int lineColor, int selectColor) {
        linePaint.setColor(lineColor);
        selectPaint.setColor(selectColor);
        invalidate();
    }

    public void setWarmMaxMin(boolean open, int max, int min) {
        warmOpen = open;
        warmMax = max;
        warmMin = min;
        invalidate();
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    /**
     * @param type 0 天, 1 周, 2 月, 3 年
     * @param list 从新到旧的点
     * @param mun  一屏显示的点数
     * @param unit 单位
     */
    public void setLineBeans(int type, List<GraphLineSlideBean> list, int mun, String unit) {
        this.type = type;
        // The given list is kept, not copied.
        this.lineBeans = list == null ? new ArrayList<>() : list;
        this.mun = Math.max(1, mun);
        this.unit = unit;
        // New data shows the newest points and clears the selection, and the listener is told with
        // a null bean.
        this.offset = 0;
        this.selectIndex = -1;
        if (onSelectItemListener != null) {
            onSelectItemListener.onItem(null, false);
        }
        section();
        invalidate();
    }

    private int windowEnd() {
        return Math.min(lineBeans.size(), offset + mun);
    }

    private void section() {
        // Skipped for an empty list; e.g. 10 points, mun 7 and offset 3 report the times of points
        // 3 and 9.
        if (onSelectItemListener != null && offset < lineBeans.size()) {
            onSelectItemListener.onSection(type, lineBeans.get(offset).getTime(), lineBeans.get(windowEnd() - 1).getTime());
        }
    }

    private float x(int index) {
        // E.g. width 600 and mun 7: points are 100 px apart, with offset at 600 and offset + 2 at
        // 400; mun 1 puts the only point at the right edge.
        return getWidth() - (float) getWidth() * (index - offset) / Math.max(1, mun - 1);
    }

    private float y(float value, float min, float max) {
        return getHeight() - (value - min) / (max - min) * getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = offset; i < windowEnd(); i++) {
            float v = lineBeans.get(i).getValue();
            if (v != NO_DATA) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        // There is no data in the window, so nothing is drawn.
        if (min > max) {
            return;
        }
        // Five units of padding keep the line off the edges and avoid a zero range when all values
        // are equal.
        min -= 5;
        max += 5;
        for (int i = offset + 1; i < windowEnd(); i++) {
            GraphLineSlideBean a = lineBeans.get(i - 1);
            GraphLineSlideBean b = lineBeans.get(i);
            // Segments that touch a -100 point are left out, leaving a gap.
            if (a.getValue() != NO_DATA && b.getValue() != NO_DATA) {
                canvas.drawLine(x(i - 1), y(a.getValue(), min, max), x(i), y(b.getValue(), min, max), linePaint);
            }
            if (b.getShowTime() != null) {
                canvas.drawText(b.getShowTime(), x(i), getHeight(), textPaint);
            }
        }
        if (selectIndex >= offset && selectIndex < windowEnd()) {
            canvas.drawLine(x(selectIndex), 0, x(selectIndex), getHeight(), selectPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || lineBeans.isEmpty()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downOffset = offset;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging right shows older points; e.g. width 600, mun 7 and a 160 px drag give
                // round(1.6) = 2 points.
                int shift = Math.round((event.getX() - downX) * Math.max(1, mun - 1) / getWidth());
                // Clamped to 0 through size - mun, e.g. 10 points with mun 7 allow offsets 0 to 3.
                int newOffset = Math.max(0, Math.min(Math.max(0, lineBeans.size() - mun), downOffset + shift));
                if (newOffset != offset) {
                    dragged = true;
                    offset = newOffset;
                    section();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // The inverse of x(): e.g. width 600, mun 7 and x 450 give round(1.5) = 2, so
                    // the tap lands on offset + 2.
                    int index = offset + Math.round((getWidth() - event.getX()) * Math.max(1, mun - 1) / getWidth());
                    if (select(index) && onSelectItemListener != null) {
                        onSelectItemListener.onLinkage(event.getX(), selectIndex);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 另一条曲线选中了 index 点, 这里同步选中
     */
    public void setLinkage(float x, int index) {
        select(index);
    }

    /**
     * 选中 index 附近最近的有数据的点
     */
    private boolean select(int index) {
        int found = -1;
        // Searches outward, trying the lower, newer index before the higher one at each distance,
        // up to mun - 1 away and only inside the window.
        for (int d = 0; d < mun && found < 0; d++) {
            for (int i : new int[]{index - d, index + d}) {
                if (i >= offset && i < windowEnd() && lineBeans.get(i).getValue() != NO_DATA) {
                    found = i;
                    break;
                }
            }
        }
        if (found < 0) {
            return false;
        }
        selectIndex = found;
        GraphLineSlideBean bean = lineBeans.get(found);
        // Highlighted only when alarms are on and the value is strictly outside warmMin to
        // warmMax.
        boolean highlight = warmOpen && (bean.getValue() > warmMax || bean.getValue() < warmMin);
        if (onSelectItemListener != null) {
            onSelectItemListener.onItem(bean, highlight);
        }
        invalidate();
        return true;
    }

    public interface OnSelectItemListener {
        void onItem(GraphLineSlideBean bean, boolean isHighlight);

        void onSection(int index, long startTime, long endTime);

        void onLinkage(float x, int index);
    }
}
