/*
 * Draws a chart from plain values. The axis ranges and label steps set the scale, the standard
 * curves come as rows of y values at a fixed x spacing, and the measurements come as (x, y) pairs.
 * toX and toY map these values to pixels, leaving yAxisWidth on the left and xAxisHeight at the
 * bottom for labels, and selectBgHeight at the top so the bubble of the highest point fits. onDraw
 * paints the labels, the curves with their names, the points and then the selected point's bubble;
 * the listener supplies the label and bubble texts. A tap selects the point nearest in x and
 * redraws.
 */
package com.normevik.modulebase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.normevik.modulebase.utils.LeafUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A growth chart: the standard (percentile) curves of a table, the child's measurements as
 * points (x in months, y in the table's unit) and a bubble with the text of the selected point.
 * A tap selects the nearest point.
 */
public class BabyCurveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float xMin, xMax, yMin, yMax;
    private int xStep = 1, yStep = 1;
    private float xAxisHeight, yAxisWidth;
    private float[][] sdList;
    private int[] sdColors;
    private String[] sdNames;
    /**
     * The x distance between two neighbouring values of a standard curve row, in x axis units.
     */
    private int xSDUnit = 1;
    /**
     * first is the x value and second the y value, both in axis units.
     */
    private List<Pair<Float, Float>> valueList = new ArrayList<>();
    /**
     * Index into valueList; -1 or any out-of-range index shows no bubble.
     */
    private int selectPosition = -1;
    private boolean drawSelectLine;
    private int selectBgColor = Color.BLUE;
    private int selectTextColor = Color.WHITE;
    private float selectBgWidth, selectBgHeight;
    private BabyCurveViewListener listener;

    public BabyCurveView(Context context) {
        this(context, null);
    }

    public BabyCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(LeafUtil.sp2px(context, 10));
        selectBgWidth = LeafUtil.dp2px(context, 50);
        selectBgHeight = LeafUtil.dp2px(context, 30);
    }

    /**
     * The ranges of the axes, the step between their labels, and the room the labels take.
     */
    public void setXYAxisRange(float xMin, float xMax, int xStep, float xAxisHeight, float yMin, float yMax, int yStep, float yAxisWidth) {
        this.xMin = xMin;
        this.xMax = xMax;
        // Both steps are kept at least 1 so that the label loops in onDraw always advance.
        this.xStep = Math.max(1, xStep);
        this.xAxisHeight = xAxisHeight;
        this.yMin = yMin;
        this.yMax = yMax;
        this.yStep = Math.max(1, yStep);
        this.yAxisWidth = yAxisWidth;
        invalidate();
    }

    /**
     * The standard curves, one row per curve, a value every xSDUnit on the x axis from xMin.
     */
    public void setSDList(float[][] sdList) {
        this.sdList = sdList;
        invalidate();
    }

    public void setSDLineColorAndIndex(int[] colors, String[] names) {
        sdColors = colors;
        sdNames = names;
        invalidate();
    }

    public void setXSDUnit(int unit) {
        // This setter, and the select line, colour and bubble size setters below, do not call
        // invalidate; their values show at the next redraw.
        xSDUnit = Math.max(1, unit);
    }

    public void setValueList(List<Pair<Float, Float>> list) {
        valueList = list == null ? new ArrayList<>() : list;
        invalidate();
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        invalidate();
    }

    public void setIsDrawSelectLine(boolean draw) {
        drawSelectLine = draw;
    }

    public void setSelectValueColor(int bgColor, int textColor) {
        selectBgColor = bgColor;
        selectTextColor = textColor;
    }

    public void setSelectBgWidthAndHeight(float width, float height) {
        selectBgWidth = width;
        selectBgHeight = height;
    }

    public void setBabyCurveViewListener(BabyCurveViewListener listener) {
        this.listener = listener;
        invalidate();
    }

    private float toX(float x) {
        // Example: with yAxisWidth 40, width 280, xMin 0 and xMax 24, x 12 lands at 40 + 12 / 24 *
        // 240 = 160.
        return yAxisWidth + (x - xMin) / (xMax - xMin) * (getWidth() - yAxisWidth);
    }

    private float toY(float y) {
        float bottom = getHeight() - xAxisHeight;
        // Larger values go up. Example: with height 330, xAxisHeight 30, selectBgHeight 60, yMin 0
        // and yMax 100, bottom is 300 and y 50 lands at 300 - 0.5 * 240 = 180. yMax lands at 60,
        // which leaves room for the bubble.
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - selectBgHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while a range is empty or inverted, which also keeps toX and toY from
        // dividing by zero.
        if (xMax <= xMin || yMax <= yMin) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // X labels appear every fourth step from xMin: xMin 0, xMax 24 and xStep 1 give 0, 4, ...,
        // 24. Without a listener the number itself is shown.
        for (int x = (int) xMin; x <= xMax; x += xStep * 4) {
            String text = listener == null ? String.valueOf(x) : listener.getXAxisValueText(this, x);
            canvas.drawText(text, toX(x), getHeight() - xAxisHeight / 3, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        // Y labels appear every second step, right-aligned half a text height left of the plot.
        for (int y = (int) yMin; y <= yMax; y += yStep * 2) {
            String text = listener == null ? String.valueOf(y) : listener.getYAxisValueText(this, y);
            canvas.drawText(text, yAxisWidth - paint.getTextSize() / 2, toY(y), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(LeafUtil.dp2px(getContext(), 1));
        if (sdList != null) {
            for (int row = 0; row < sdList.length; row++) {
                Path path = new Path();
                for (int i = 0; i < sdList[row].length; i++) {
                    // Value i of a row sits at xMin + i * xSDUnit; with xMin 0 and xSDUnit 1,
                    // value i 6 is at x 6.
                    float x = toX(xMin + i * xSDUnit);
                    float y = toY(sdList[row][i]);
                    if (i == 0) path.moveTo(x, y);
                    else path.lineTo(x, y);
                }
                // Rows without a matching colour are drawn light grey.
                paint.setColor(sdColors != null && row < sdColors.length ? sdColors[row] : Color.LTGRAY);
                canvas.drawPath(path, paint);
                // The curve's name is right-aligned at the view's right edge, at the height of the
                // row's last value; an empty row gets no name. The style is switched back
                // afterwards so the next curve is drawn as a line.
                if (sdNames != null && row < sdNames.length && sdList[row].length > 0) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(sdNames[row], getWidth(), toY(sdList[row][sdList[row].length - 1]), paint);
                    paint.setStyle(Paint.Style.STROKE);
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        // The points share selectBgColor with the bubble.
        paint.setColor(selectBgColor);
        float radius = LeafUtil.dp2px(getContext(), 3);
        for (Pair<Float, Float> value : valueList) {
            canvas.drawCircle(toX(value.first), toY(value.second), radius, paint);
        }
        if (selectPosition >= 0 && selectPosition < valueList.size()) {
            drawSelect(canvas, valueList.get(selectPosition));
        }
    }

    private void drawSelect(Canvas canvas, Pair<Float, Float> value) {
        float x = toX(value.first);
        float y = toY(value.second);
        if (drawSelectLine) {
            paint.setStrokeWidth(LeafUtil.dp2px(getContext(), 1));
            canvas.drawLine(x, y, x, getHeight() - xAxisHeight, paint);
        }
        // The bubble is selectBgWidth wide, centred on the point, and its bottom edge sits
        // radius() above the point.
        RectF bubble = new RectF(x - selectBgWidth / 2, y - selectBgHeight - radius(), x + selectBgWidth / 2, y - radius());
        canvas.drawRoundRect(bubble, radius(), radius(), paint);
        if (listener != null) {
            String[] texts = listener.getSelectText(this, selectPosition);
            paint.setColor(selectTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            // The bubble's height is split evenly between the lines, and each text is centred in
            // its slot by the ascent/descent shift. Example: a 30 px bubble with two lines has 15
            // px slots, centred 7.5 and 22.5 px below its top. Without a listener the bubble stays
            // empty.
            float lineHeight = bubble.height() / Math.max(1, texts.length);
            for (int i = 0; i < texts.length; i++) {
                canvas.drawText(texts[i], x, bubble.top + lineHeight * (i + 0.5f) - (paint.descent() + paint.ascent()) / 2, paint);
            }
            // Restores the fill colour used by the points and bubbles.
            paint.setColor(selectBgColor);
        }
    }

    private float radius() {
        return LeafUtil.dp2px(getContext(), 4);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Accepting the down event is what makes the view receive the matching up event.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && !valueList.isEmpty()) {
            int nearest = 0;
            for (int i = 1; i < valueList.size(); i++) {
                // Only horizontal distance counts; on a tie the strict comparison keeps the
                // earlier index.
                if (Math.abs(toX(valueList.get(i).first) - event.getX()) < Math.abs(toX(valueList.get(nearest).first) - event.getX())) {
                    nearest = i;
                }
            }
            // setSelectPosition redraws; the listener is not told of the change.
            setSelectPosition(nearest);
        }
        return true;
    }

    public interface BabyCurveViewListener {
        String getXAxisValueText(BabyCurveView view, int value);

        String getYAxisValueText(BabyCurveView view, int value);

        /**
         * The lines of the bubble of the point at the index of the value list.
         */
        String[] getSelectText(BabyCurveView view, int index);
    }
}
