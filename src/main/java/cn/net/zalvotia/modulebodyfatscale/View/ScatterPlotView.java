/*
 * Draws a scatter plot of float points: four dashed grid lines labelled from a caller-supplied
 * string array, a solid baseline with labels at chosen slot indexes, and a filled circle per
 * point. onSizeChanged turns the padding into the plot bounds and the slot step.
 * setAxisCoordinatesArray supplies the labels and slot count, setDataList the points and value
 * range, and setViewColors the dot color and radius. Each onDraw pass draws the grid, the labels
 * and the dots through one shared paint, and drawScatterPlot writes each point's pixel centre back
 * into its ScatterPlotBean.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * 散点图
 */
public class ScatterPlotView extends View {

    /**
     * 0.5dpi（单位：px）
     */
    private float dp0_5 = dp2px(0.5f);

    /**
     * 1dpi（单位：px）
     */
    private float dp1 = dp2px(1);

    /**
     * 1.5dpi（单位：px）
     */
    private float dp1_5 = dp2px(1.5f);

    /**
     * 2dpi（单位：px）
     */
    private float dp2 = dp2px(2);

    /**
     * 4dpi（单位：px）
     */
    private float dp4 = dp2px(4);

    /**
     * 画笔
     */
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * x轴与y轴长度画虚线的画笔
     */
    private Paint axisPaint;

    /**
     * 画笔
     */
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 坐标文字的矩形
     */
    private Rect textRect = new Rect();

    /**
     * 虚线及x轴颜色
     */
    private int dashLineColor = Color.parseColor("#dcdcdc");

    /**
     * x轴坐标点文字颜色
     */
    private int xAxisTextColor = Color.parseColor("#b4b4b4");
    /**
     * 坐标文字大小
     */
    private int xAxisTextSize = (int) dp2px(11);
    /**
     * y轴虚线的数量
     */
    private int verticalPathPartCount = 4;

    /**
     * 纵轴每份距离
     */
    private float verticalPartHeight = dp2px(45);

    /**
     * 纵坐标内容距离上面的距离
     */
    private float topSpace = dp2px(4);

    /**
     * 纵坐标内容距离下面的距离
     */
    private float bottomSpace = dp2px(36);

    /**
     * view最小高度
     */
    private float viewMinHeight = dp2px(274);

    /**
     * 横坐标的数量
     */
    private int xAxisPointCount = 7;

    /**
     * 颜色
     */
    private int dotsColor = Color.parseColor("#569afd");
    /**
     * 数据点圆圈半径
     */
    private float circleRadius = dp2px(1.5f);

    /**
     * Dash pattern of 2dp drawn and 1dp skipped for the grid lines.
     */
    private DashPathEffect mDashPathEffect;

    /**
     * view宽度
     */
    private int width;

    /**
     * view高度
     */
    private int height;

    /**
     * 起始x轴坐标
     */
    float startX;

    /**
     * 结束x轴坐标
     */
    float endX;

    /**
     * y轴底部的坐标
     */
    float endLineY;

    /**
     * 横坐标步长
     */
    private float xPart;

    /**
     * 待绘制的数据点的集合
     */
    private ArrayList<ScatterPlotBean> dataList;

    /**
     * Y轴最大值
     */
    private int maxValue;

    /**
     * Y轴最小值
     */
    private int minValue;

    /**
     * x轴坐标文字的集合
     */
    private SparseArray<String> xAxisCoordinatesArray;

    /**
     * y轴坐标文字的集合
     */
    private String[] yAxisCoordinatesArray;

    /**
     * 绘制图的高度
     */
    private float drawCharHeight;

    public ScatterPlotView(Context context) {
        this(context, null);
    }

    public ScatterPlotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScatterPlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDashPathEffect = new DashPathEffect(new float[]{dp2, dp1}, 0);
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setStrokeWidth(dp0_5);
        axisPaint.setColor(dashLineColor);
        axisPaint.setPathEffect(mDashPathEffect);
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (Build.VERSION.SDK_INT < 26) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Padding sets the plot area; for example, height 300 with top padding 20 and bottom padding
     * 40 gives bands of 60, a baseline at 260 and a plot height of 240.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        startX = getPaddingStart();
        endX = (width - getPaddingEnd());
        topSpace = getPaddingTop();
        bottomSpace = getPaddingBottom();
        verticalPartHeight = (height - topSpace - bottomSpace) / verticalPathPartCount;
        endLineY = height - bottomSpace;
        calXpart();
        drawCharHeight = (endLineY - topSpace);
    }

    /**
     * Spreads the slots over the width less one circle diameter; for example, a 300 px span with a
     * 3 px radius and 7 slots gives (300 − 6) / 6 = 49 px.
     */
    private void calXpart() {
        xPart = (endX - startX - (circleRadius * 2)) / (xAxisPointCount - 1);
    }

    /**
     * Each step sets up the shared mPaint itself; the dots are drawn last and appear over the
     * grid.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawXAxisLine(canvas);
        drawYAxisCoordinate(canvas);
        drawXAxisCoordinate(canvas);

        drawScatterPlot(canvas);
    }

    private void drawYAxisCoordinate(Canvas canvas) {
        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        mPaint.setTextAlign(Paint.Align.RIGHT);

        // The top line gets entry 0 and each further entry goes one band lower, so fewer entries
        // than lines means no y labels are drawn at all.
        if (yAxisCoordinatesArray == null || yAxisCoordinatesArray.length < verticalPathPartCount) {
            return;
        }

        for (int i = 0; i < verticalPathPartCount; i++) {
            float coordinatesY = topSpace + dp2 + verticalPartHeight * i;
            canvas.drawText(yAxisCoordinatesArray[i], startX - dp2, coordinatesY, mPaint);
        }
    }

    /**
     * 绘制横向虚线及x轴
     *
     * @param canvas 画布
     */
    private void drawXAxisLine(Canvas canvas) {

        // Color, dash effect and width are applied to axisPaint on every draw, so the grid look
        // does not depend on earlier setup.
        axisPaint.setColor(dashLineColor);
        axisPaint.setPathEffect(mDashPathEffect);
        axisPaint.setStrokeWidth(dp0_5);
        float y;
        for (int i = 0; i < verticalPathPartCount; i++) {
            y = topSpace + (verticalPartHeight) * i;
            canvas.drawLine(startX, y, endX, y, axisPaint);
        }

        mPaint.setColor(dashLineColor);
        mPaint.setStrokeWidth(dp0_5);
        mPaint.setStyle(Paint.Style.FILL);
        // The baseline extends 4dp past both ends of the grid.
        canvas.drawLine(startX - dp4, endLineY, endX + dp4, endLineY, mPaint);

    }

    /**
     * 绘制x轴坐标文字
     *
     * @param canvas 画布
     */
    private void drawXAxisCoordinate(Canvas canvas) {
        // Each SparseArray key is a slot index and its value is the label centred over that slot,
        // offset by circleRadius; keys at or beyond xAxisPointCount are skipped. The baseline sits
        // 8dp plus the label's measured height below the axis.
        if (xAxisCoordinatesArray == null || xAxisCoordinatesArray.size() == 0) {
            return;
        }
        // 设置坐标文字画笔
        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        int padding = (int) dp2px(8);
        for (int i = 0; i < xAxisCoordinatesArray.size(); i++) {
            String label = xAxisCoordinatesArray.valueAt(i);
            int index = xAxisCoordinatesArray.keyAt(i);
            if (index < xAxisPointCount) {
                resetTextBound(label, xAxisTextSize);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, startX + circleRadius + xPart * index, endLineY + padding + textRect.height(), mPaint);
            }
        }
    }

    /**
     * 绘制散点图
     *
     * @param canvas 画布
     */
    private void drawScatterPlot(Canvas canvas) {
        // x is startX plus xValue slot steps, so a fractional xValue places a dot between slots. y
        // is the yValue's fraction of the minValue to maxValue range, measured down from the top:
        // with a range of 50 to 70, a yValue of 60 gives scale 0.5, the middle of the plot height.
        // A yValue above maxValue keeps y at 0 and sits on the top line.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(dotsColor);
        for (ScatterPlotBean lineDrawBean : dataList) {
            lineDrawBean.x = startX + lineDrawBean.getxValue() * xPart;
            float y = 0;
            if (lineDrawBean.getyValue() <= maxValue) {
                float scale = 1 - ((lineDrawBean.getyValue() - minValue) / (maxValue - minValue));
                y = drawCharHeight * scale;
            }
            // The pixel centre is stored in the bean as well as drawn.
            lineDrawBean.y = topSpace + y;
            canvas.drawCircle(lineDrawBean.x, lineDrawBean.y, circleRadius, mPaint);
        }

    }

    /**
     * 设置x轴坐标点示数据
     *
     * @param axisCoordinatesArray        x轴坐标点示值
     * @param yAxisCoordinatesArray       y轴坐标点示值
     * @param xAxisCoordinatesPointCount x轴坐标点数量
     */
    public void setAxisCoordinatesArray(SparseArray<String> axisCoordinatesArray, String[] yAxisCoordinatesArray, int xAxisCoordinatesPointCount) {
        // Kept by reference; the slot count changes the step, so xPart is recomputed before the
        // redraw.
        this.xAxisCoordinatesArray = axisCoordinatesArray;
        this.xAxisPointCount = xAxisCoordinatesPointCount;
        this.yAxisCoordinatesArray = yAxisCoordinatesArray;
        calXpart();
        invalidate();
    }

    /**
     * 设置view的颜色
     *
     * @param viewColor        数据点圆圈颜色
     * @param pointCirRadiusDp 数据点圆圈半径
     */
    public void setViewColors(int viewColor, float pointCirRadiusDp) {
        this.dotsColor = viewColor;
        // The radius is converted from dp to px, and xPart is recalculated with the new radius.
        this.circleRadius = dp2px(pointCirRadiusDp);
        // Recomputed here so the new radius is used by the next draw.
        calXpart();
        invalidate();
    }

    /**
     * 设置数据
     *
     * @param dataList 数据
     * @param maxValue 最大值
     * @param minValue 最小值
     */
    public void setDataList(ArrayList<ScatterPlotBean> dataList, int maxValue, int minValue) {
        this.dataList = dataList;
        // Equal bounds would make the divisor in drawScatterPlot zero, so they are widened by one
        // each way: 60 and 60 become 61 and 59, placing 60 at mid-height.
        if (maxValue == minValue) {
            maxValue += 1;
            minValue -= 1;
        }
        this.maxValue = maxValue;
        this.minValue = minValue;
        invalidate();
    }

    /**
     * Uses system display metrics, so field initializers can call it before the constructor body
     * runs.
     */
    private static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Measures txt with the separate textPaint into textRect, leaving mPaint untouched.
     */
    private void resetTextBound(String txt, float txtSize) {
        textPaint.setTextSize(txtSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.getTextBounds(txt, 0, txt.length(), textRect);
    }

    /**
     * One point: xValue is its slot position and yValue its value, while x and y hold the pixel
     * centre written by drawScatterPlot on each draw.
     */
    public static class ScatterPlotBean {

        /**
         * x轴值
         */
        private float xValue;

        /**
         * y轴值
         */
        private float yValue;

        private float x;

        private float y;

        public ScatterPlotBean(float xValue, float yValue) {
            this.xValue = xValue;
            this.yValue = yValue;
        }

        public float getxValue() {
            return xValue;
        }

        public void setxValue(float xValue) {
            this.xValue = xValue;
        }

        public float getyValue() {
            return yValue;
        }

        public void setyValue(float yValue) {
            this.yValue = yValue;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
