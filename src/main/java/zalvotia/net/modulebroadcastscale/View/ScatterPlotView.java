/*
 * Draws a scatter chart made of horizontal dashed grid lines, a solid baseline, y labels to the
 * left of the plot, x labels under the baseline and one filled dot per data point. onSizeChanged
 * derives the plot box from the view size and padding. setAxisCoordinatesArray and setDataList
 * supply the labels, the x step count and the value range, then request a redraw. onDraw paints
 * the grid, the y labels, the x labels and then the dots, so dots sit on top of the grid. Each
 * point's x is its step index times xPart, its y is placed linearly between minValue and maxValue,
 * and the computed pixel position is written back into the bean.
 */
package zalvotia.net.modulebroadcastscale.View;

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
 * 散点图view
 */
public class ScatterPlotView extends View {
    //dp
    private float dp0_5 = dp2px(0.5f);
    private float dp1 = dp2px(1);
    private float dp1_5 = dp2px(1.5f);
    private float dp2 = dp2px(2);
    private float dp4 = dp2px(4);
    //画笔
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //曲线图属性
    private DashPathEffect mDashPathEffect;
    private int dashLineColor = Color.parseColor("#dcdcdc");//虚线颜色
    private Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //轴画笔
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG); //轴文字画笔
    private Rect textRect = new Rect();
    private int xAxisTextColor = Color.parseColor("#b4b4b4");//横纵坐标字体颜色
    private int xAxisTextSize = (int) dp2px(11);//横坐标字体大小

    private int verticalPathPartCount = 4;//y轴刻度个数
    /**
     * Only a default; onSizeChanged replaces it with a quarter of the padded height.
     */
    private float verticalPartHeight = dp2px(45);//绘图区域Y轴坐标最小单位长度 （文字不占行间距的长度）
    /**
     * This and bottomSpace are overwritten by the top and bottom padding in onSizeChanged, so
     * these dp defaults apply only before the first size change.
     */
    private float topSpace = dp2px(4);//高出y轴的空间
    private float bottomSpace = dp2px(36);//下方的空间，包括文字行距
    private float viewMinHeight = dp2px(274);//控件最小高度
    private int xAxisPointCount = 7;//折线图横坐标个数
    /**
     * Both bounds stay 0 until setDataList is called.
     */
    private int maxValue;//视图可容纳的最大值
    private int minValue;//视图可容纳的最小值
    /**
     * Pixel distance between two adjacent x steps, computed by calXpart.
     */
    private float xPart;//横坐标最小单位长度
    float startX;//绘图区域起始x坐标
    float endX;//绘图区域结束x坐标
    float endLineY;//绘图区域横坐标所在y坐标
    private float drawCharHeight;//绘图区域高度

    private ArrayList<ScatterPlotBean> dataList;

    private int width;//控件宽度
    private int height;//控件高度
    /**
     * Each key is the x step index the label belongs under, and the value is the label text.
     */
    private SparseArray<String> xAxisCoordinatesArray;//横坐标字符串数组
    private String[] yAxisCoordinatesArray;//y轴的刻度

    //波形点 颜色
    private int dotsColor = Color.parseColor("#569afd");//点的颜色
    /**
     * Also reserved at the left and right ends when xPart is computed.
     */
    private float circleRadius = dp2px(1.5f);//圆点的半径

    public ScatterPlotView(Context context) {
        this(context, null);
    }

    public ScatterPlotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //初始化各种画笔 数据
    public ScatterPlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float[] mPoint = {dp2, dp1};// 虚线长2dp，间隔1dp
        mDashPathEffect = new DashPathEffect(mPoint, 0);
        axisPaint.setStrokeWidth(dp0_5);//线的宽度
        axisPaint.setColor(dashLineColor);//线的颜色
        axisPaint.setPathEffect(mDashPathEffect);
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (Build.VERSION.SDK_INT < 26) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        startX = getPaddingStart();
        endX = width - getPaddingEnd();
        topSpace = getPaddingTop();
        bottomSpace = getPaddingBottom();

        // Example: height 300, top padding 10 and bottom padding 40 give (300 - 10 - 40) / 4 =
        // 62.5 px per band and a baseline at 260.
        verticalPartHeight = (height - topSpace - bottomSpace) / verticalPathPartCount;//Y轴分成verticalPathPartCount大段
        endLineY = height - bottomSpace;//底部横线

        calXpart();

        // Vertical pixel span that the value range minValue..maxValue is mapped onto.
        drawCharHeight = endLineY - topSpace;
    }

    //X轴最小刻度
    private void calXpart() {
        // Both the width and the step count feed this, so it is re-run on resize and whenever the
        // step count changes. Example: a 600 px wide plot, a 3 px radius and 7 steps give (600 -
        // 6) / 6 = 99 px per step.
        xPart = (endX - startX - 2 * circleRadius) / (xAxisPointCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画X轴线
        drawXAxisLine(canvas);
        //画y轴坐标
        drawYAxisCoordinate(canvas);
        //画x轴坐标
        drawXAxisCoordinate(canvas);
        //画散点
        drawScatterPlot(canvas);
    }

    //画出Y轴数值
    private void drawYAxisCoordinate(Canvas canvas) {
        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        mPaint.setTextAlign(Paint.Align.RIGHT);//右对齐
        float yAxisY;
        // Labels are drawn only if there are at least as many as grid lines; extra entries are
        // ignored. Label i sits just below grid line i (2dp lower), right-aligned 2dp left of the
        // plot, so the baseline itself gets no label here.
        if (yAxisCoordinatesArray != null && yAxisCoordinatesArray.length >= verticalPathPartCount) {
            for (int i = 0; i < verticalPathPartCount; i++) {
                yAxisY = topSpace + dp2 + verticalPartHeight * i;
                canvas.drawText(yAxisCoordinatesArray[i], startX - dp2, yAxisY, mPaint);//画Y轴坐标
            }
        }
    }

    //画上x轴的虚线和Y轴的最后一根实线
    private void drawXAxisLine(Canvas canvas) {
        //画verticalPathPartCount条横的虚线
        axisPaint.setColor(dashLineColor);
        axisPaint.setPathEffect(mDashPathEffect);
        axisPaint.setStrokeWidth(dp0_5);
        float y;
        for (int i = 0; i < verticalPathPartCount; i++) {
            // Draws the lines at the top of each band, i = 0..3; the bottom of the last band is
            // the solid baseline drawn below.
            y = topSpace + verticalPartHeight * i;
            canvas.drawLine(startX, y, endX, y, axisPaint);
        }

        //画Y轴的最后一根实线
        mPaint.setColor(dashLineColor);
        mPaint.setStrokeWidth(dp0_5);
        mPaint.setStyle(Paint.Style.FILL);
        // The baseline overhangs the plot by 4dp on each side.
        canvas.drawLine(startX - dp4, endLineY, endX + dp4, endLineY, mPaint);
    }

    //画出X轴数值
    private void drawXAxisCoordinate(Canvas canvas) {
        if (xAxisCoordinatesArray == null || xAxisCoordinatesArray.size() == 0) {
            return;
        }

        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        String text;
        int distanceText = (int) dp2px(8);
        int count;
        for (int i = 0; i < xAxisCoordinatesArray.size(); i++) {
            text = xAxisCoordinatesArray.valueAt(i);
            count = xAxisCoordinatesArray.keyAt(i);

            // Keys at or beyond the current step count would fall outside the plot and are
            // skipped.
            if (count < xAxisPointCount) {
                resetTextBound(text, xAxisTextSize);
                mPaint.setTextAlign(Paint.Align.CENTER);//居中
                // The label is centred under its step, and its baseline is placed 8dp plus the
                // measured text height below the axis line.
                canvas.drawText(text, startX + circleRadius + xPart * count,
                        endLineY + distanceText + textRect.height(), mPaint);
            }
        }
    }

    //画出圆点
    private void drawScatterPlot(Canvas canvas) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(dotsColor);
        float percent;
        // Local that shadows the view's height field; the field is not changed here.
        float height;
        for (ScatterPlotBean mData : dataList) {
            mData.x = startX + mData.xValue * xPart;
            float yValue;
            // Values above maxValue are pinned to the top edge of the plot.
            if (mData.yValue > maxValue) {
                yValue = 0;
            } else {
                // Example: min 0, max 100, value 25 and a plot height of 250 give percent 0.25 and
                // an offset of 250 × 0.75 = 187.5 from the top.
                percent = (mData.yValue - minValue) / (float) (maxValue - minValue);
                height = drawCharHeight * (1 - percent);
                yValue = height;
            }

            // Screen positions are stored back on the bean so that callers can read where each dot
            // was drawn.
            mData.y = yValue + topSpace;
            canvas.drawCircle(mData.x, mData.y, circleRadius, mPaint);
        }
    }

    /**
     * xPart is recomputed here because the step count may have changed since the last resize.
     */
    public void setAxisCoordinatesArray(SparseArray<String> xAxisCoordinatesArray, String[] yAxisCoordinatesArray, int xAxisPointCount) {
        this.xAxisCoordinatesArray = xAxisCoordinatesArray;
        this.xAxisPointCount = xAxisPointCount;
        this.yAxisCoordinatesArray = yAxisCoordinatesArray;
        calXpart();
        invalidate();
    }

    /**
     * Does not call invalidate, so the new colour and radius show only on the next redraw.
     */
    public void setViewColors(int dotsColor, float circleRadius) {
        this.dotsColor = dotsColor;
        this.circleRadius = circleRadius;
    }

    public void setDataList(ArrayList<ScatterPlotBean> dataList, int maxValue, int minValue) {
        this.dataList = dataList;
        // An equal min and max would make the range zero and divide by zero in drawScatterPlot, so
        // it is widened by one each way. Example: 50/50 becomes 49..51 and puts the dots in the
        // middle.
        if (maxValue == minValue) {
            maxValue++;
            minValue--;
        }
        this.maxValue = maxValue;
        this.minValue = minValue;
        invalidate();
    }

    /**
     * 将dp转换为px
     */
    private static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Measures with the separate textPaint so that mPaint's style and alignment are left as they
     * are.
     */
    private void resetTextBound(String text, float textSize) {
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.getTextBounds(text, 0, text.length(), textRect);
    }

    /**
     * Holds one point: xValue is an x step index (it may be fractional) and yValue is in data
     * units, while x and y receive pixel positions during drawing.
     */
    public static class ScatterPlotBean {
        private float x;
        private float y;
        private float xValue;
        private float yValue;

        /**
         * The arguments are stored as the data values, not as pixel positions.
         */
        public ScatterPlotBean(float x, float y) {
            this.xValue = x;
            this.yValue = y;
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
