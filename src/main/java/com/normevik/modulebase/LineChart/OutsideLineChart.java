/*
 * Draws a sideways-scrollable curve of the X axis values with labels over Y grid lines, and
 * reports taps. setAxisX stores each point's x in its AxisValue, sidePadding from the left and
 * pointSpace apart. Drawing and hit-testing both add the shared offsetX to those stored positions.
 * Dragging moves offsetX between -maxOffset() and 0, and a touch that ends without a drag selects
 * the nearest point.
 */
package com.normevik.modulebase.LineChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normevik.modulebase.utils.LeafUtil;

import java.util.List;

/**
 * The history curve: the X axis points as a smooth line, spaced evenly and scrolled sideways,
 * over the grid lines of the Y axis. A tap selects the nearest point and reports it to the
 * OnItemEventListener.
 */
public class OutsideLineChart extends View {

    private final OutsideLineRenderer renderer;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Axis axisX;
    private Axis axisY;
    private int cirbg = Color.WHITE;
    /**
     * -1 means nothing selected; with no valid selection the chart scrolls to its right end.
     */
    private int selectPoint = -1;
    private OnItemEventListener listener;
    private final float pointSpace;
    private final float sidePadding;
    private final float bottomPadding;
    /**
     * Scroll in pixels, from -maxOffset() to 0; more negative moves the points further left.
     */
    private int offsetX;
    private float downX;
    private float lastX;
    /**
     * Set once the finger strays more than a fifth of pointSpace from where it went down, turning
     * the touch into a scroll instead of a tap.
     */
    private boolean dragged;

    public OutsideLineChart(Context context) {
        this(context, null);
    }

    public OutsideLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new OutsideLineRenderer(context, this);
        pointSpace = LeafUtil.dp2px(context, 50);
        sidePadding = LeafUtil.dp2px(context, 24);
        bottomPadding = LeafUtil.dp2px(context, 24);
        labelTextPaint.setTextSize(LeafUtil.sp2px(context, 10));
        labelTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAxisX(Axis axis) {
        axisX = axis;
        // Points must be laid out first, since scrollToSelect reads their stored x.
        layoutPoints();
        scrollToSelect();
        invalidate();
    }

    public void setAxisY(Axis axis) {
        axisY = axis;
        invalidate();
    }

    /**
     * The colour of the points.
     */
    public void setCirbg(int color) {
        cirbg = color;
        invalidate();
    }

    public void setSelectPoint(int point) {
        selectPoint = point;
        scrollToSelect();
        invalidate();
    }

    public void setOnItemEventListener(OnItemEventListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.setSize(w, h);
        // The width is 0 before the first layout, so scrolling to a selection set earlier happens
        // here.
        scrollToSelect();
    }

    private void layoutPoints() {
        if (axisX == null) return;
        axisX.setStartX(0);
        List<AxisValue> values = axisX.getValues();
        for (int i = 0; i < values.size(); i++) {
            values.get(i).setPointX(sidePadding + i * pointSpace);
        }
    }

    private int maxOffset() {
        if (axisX == null || axisX.getValues().isEmpty()) return 0;
        // Example: 10 points with sidePadding 24 and pointSpace 50 span 48 + 9 × 50 = 498 px; on a
        // 360 px view the chart scrolls 138 px.
        float contentWidth = sidePadding * 2 + (axisX.getValues().size() - 1) * pointSpace;
        return (int) Math.max(0, contentWidth - getWidth());
    }

    /**
     * Scrolls so that the selected point is in view (offsetX is 0 or negative).
     */
    private void scrollToSelect() {
        if (axisX == null || getWidth() == 0) return;
        int size = axisX.getValues().size();
        if (selectPoint < 0 || selectPoint >= size) {
            offsetX = -maxOffset();
            return;
        }
        float x = axisX.getValues().get(selectPoint).getPointX();
        // Centres the selected point where possible, clamped to the scroll range; a point at x 100
        // on a 400 px view gives max(0, -100) = 0, so no scroll.
        offsetX = (int) -Math.min(maxOffset(), Math.max(0, x - getWidth() / 2f));
    }

    private float maxValue() {
        float max = 0;
        for (AxisValue value : axisX.getValues()) {
            max = Math.max(max, value.getValue());
        }
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottomY = getHeight() - bottomPadding;
        float top = renderer.topPadding * 2;
        if (axisY != null && axisY.isHasLines() && axisY.getValues().size() > 1) {
            gridPaint.setColor(axisY.getAxisColor());
            gridPaint.setAlpha(60);
            int lines = axisY.getValues().size();
            for (int i = 0; i < lines; i++) {
                // Index 0 lies on bottomY and the last on the plot top; the size check above keeps
                // lines - 1 from being zero.
                float y = bottomY - (bottomY - top) * i / (lines - 1);
                canvas.drawLine(0, y, getWidth(), y, gridPaint);
            }
        }
        if (axisX == null || axisX.getValues().isEmpty()) return;
        float max = maxValue();
        // Maps the largest value onto the full plot height: max 80 over a 400 px plot gives 5 px
        // per unit. With no positive value the scale is 0.
        float scale = max > 0 ? (bottomY - top) / max : 0;
        renderer.drawCubicPath(canvas, axisX, offsetX, bottomY, scale);
        renderer.drawPoints(canvas, axisX, offsetX, bottomY, scale, cirbg, selectPoint);
        labelTextPaint.setColor(axisX.getTextColor());
        for (AxisValue value : axisX.getValues()) {
            if (value.isShowLabel() && value.getLabel() != null) {
                canvas.drawText(value.getLabel(), value.getPointX() + offsetX, getHeight() - bottomPadding / 3, labelTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragged = false;
                // Stops a scrolling parent from taking over the gesture, so horizontal drags reach
                // this chart.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > pointSpace / 5) dragged = true;
                // Moves by the finger's change since the last event, clamped to the scroll range.
                offsetX = (int) Math.max(-maxOffset(), Math.min(0, offsetX + event.getX() - lastX));
                lastX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) selectAt(event.getX());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void selectAt(float x) {
        if (axisX == null || axisX.getValues().isEmpty()) return;
        List<AxisValue> values = axisX.getValues();
        int nearest = 0;
        for (int i = 1; i < values.size(); i++) {
            // Compares on-screen positions; on a tie the earlier point wins because the comparison
            // is strict.
            if (Math.abs(values.get(i).getPointX() + offsetX - x) < Math.abs(values.get(nearest).getPointX() + offsetX - x)) {
                nearest = i;
            }
        }
        // A point whose value is -1 cannot be selected, and the tap leaves the previous selection
        // in place.
        if (values.get(nearest).getValue() == -1) return;
        selectPoint = nearest;
        invalidate();
        if (listener != null) {
            listener.onItemClick(values.get(nearest).getTime(), nearest);
        }
    }
}
