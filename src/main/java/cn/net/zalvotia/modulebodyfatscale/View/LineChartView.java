/*
 * Draws a line chart of integer values over evenly spaced x slots: four dashed grid lines with
 * value labels on the left, a solid baseline with slot-number labels under it, and a smoothed
 * curve with a gradient fill beneath it. onSizeChanged turns the padding into the plot bounds, the
 * slot step and the fill gradient. setDataList supplies the points, the top of the value range and
 * the slot count. Each onDraw pass draws the grid, the labels and the curve in turn through one
 * shared paint. Before building the cubic Bézier path, drawLinePath writes each point's pixel
 * position back into its LineDrawBean.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

public class LineChartView extends View {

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
    private int xAxisPointCount = 81;

    /**
     * 最大值
     */
    private int maxValue = 8000;

    /**
     * 最小值
     */
    private int minValue = 0;

    /**
     * 颜色
     */
    private int lineColor = Color.parseColor("#569afd");
    /**
     * 渐变颜色
     */
    private int shaderColorStart = Color.parseColor("#80569afd");
    /**
     * Same hue as shaderColorStart but with zero alpha, so the fill under the curve fades out
     * toward the gradient's end.
     */
    private int shaderColorEnd = Color.parseColor("#00569afd");


    /**
     * Dash pattern of 2dp drawn and 1dp skipped, used for the horizontal grid lines.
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
     * 贝塞尔曲线的控制点
     */
    private ArrayList<PointF> controlPointList = new ArrayList<>();
    /**
     * 所有点间的贝塞尔曲线
     */
    private Path linePath = new Path();

    /**
     * 待绘制的曲线上点的集合
     */
    private ArrayList<LineDrawBean> dataList;

    /**
     * x轴坐标文字的集合
     */
    private SparseArray<String> xAxisCoordinatesArray;

    /**
     * 绘制图的高度
     */
    private float drawCharHeight;

    /**
     * Vertical gradient for the area under the curve; it is rebuilt in onSizeChanged because its
     * length depends on the plot height.
     */
    private Shader shaderPath;

    /**
     * Fraction of the horizontal distance to a neighbouring point at which each Bézier control
     * point is placed.
     */
    public static final float SMOOTHNESS = 0.2f;

    /**
     * Slot count used when setDataList gets a null or empty list.
     */
    private static final int DEFAULT_COUNT = 81;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * Padding defines the plot area: startX and endX come from the start and end padding, and
     * topSpace and bottomSpace are overwritten with the top and bottom padding. For example,
     * height 300 with top padding 20 and bottom padding 40 gives bands of 60, a baseline at 260
     * and a plot height of 240.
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
        // calXpart reads startX and endX, so it must run after they are set.
        calXpart();
        drawCharHeight = (endLineY - topSpace);
        // The gradient spans canvas y 0 to the plot height; CLAMP keeps the end color beyond that
        // range.
        shaderPath = new LinearGradient(0, 0.f, 0, drawCharHeight, new int[]{shaderColorStart, shaderColorEnd}, new float[]{0, 1}, Shader.TileMode.CLAMP);
    }

    /**
     * Step that puts slot 0 on startX and the last slot on endX; for example, an 800 px span with
     * 81 slots gives 10 px. Before the first layout startX and endX are 0, so the step stays 0
     * until onSizeChanged runs.
     */
    private void calXpart() {
        xPart = (endX - startX) / (xAxisPointCount - 1);
    }

    /**
     * Each drawing step sets up the shared mPaint itself, so the order only decides layering; the
     * curve comes last and is painted over the grid.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawXAxisLine(canvas);
        drawYAxisCoordinate(canvas);
        drawXAxisCoordinate(canvas);

        drawLinePath(canvas);
    }

    /**
     * Labels each dashed line from the top down with maxValue minus whole band steps, so the
     * baseline gets no label. With maxValue 8000 and four bands the labels read 8000, 6000, 4000,
     * 2000. The text is right-aligned to end 2dp left of startX, inside the start padding, with
     * its baseline 2dp below its line.
     */
    private void drawYAxisCoordinate(Canvas canvas) {
        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < verticalPathPartCount; i++) {
            float coordinatesY = topSpace + dp2 + verticalPartHeight * i;
            // Integer division: a range of 3200 gives 800 per band, and any remainder is dropped.
            int dh = (maxValue - minValue) / verticalPathPartCount;
            int value = maxValue - dh * i;
            canvas.drawText(String.valueOf(value), startX - dp2, coordinatesY, mPaint);
        }
    }

    /**
     * 绘制横向虚线及x轴
     *
     * @param canvas 画布
     */
    private void drawXAxisLine(Canvas canvas) {

        // Color, dash effect and width are applied to axisPaint on every draw, so the grid look
        // does not depend on how the paint was configured earlier.
        axisPaint.setColor(dashLineColor);
        axisPaint.setPathEffect(mDashPathEffect);
        axisPaint.setStrokeWidth(dp0_5);
        float y;
        // Lines are drawn at topSpace and at each band below it, stopping one band short of the
        // bottom, where the solid baseline is drawn instead.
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
     * Labels every tenth slot with its index, or every twentieth when there are 81 or more slots:
     * the default 81 slots give 0, 20, 40, 60, 80, and 30 slots give 0, 10, 20. Each label's
     * baseline is 8dp plus its own measured height below the axis, so its top sits about 8dp under
     * the line.
     */
    private void drawXAxisCoordinate(Canvas canvas) {
        // 设置坐标文字画笔
        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        int padding = (int) dp2px(8);
        int k = xAxisPointCount < 81 ? 10 : 20;
        for (int i = 0; i < xAxisPointCount; i += k) {
            String label = String.valueOf(i);
            float coordinatesX = startX + xPart * i;
            resetTextBound(label, xAxisTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, coordinatesX, endLineY + padding + textRect.height(), mPaint);
        }
    }

    /**
     * Maps each bean to pixels: x is its slot index times xPart, and y is its value's fraction of
     * the minValue to maxValue range, measured down from the top. With maxValue 8000, a value of
     * 2000 gives scale 0.75, three quarters of the plot height below topSpace. A value above
     * maxValue keeps y at 0 and is pinned to the top line. Points are joined in list order, not
     * sorted by slot.
     */
    private void drawLinePath(Canvas canvas) {

        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        for (LineDrawBean lineDrawBean : dataList) {
            lineDrawBean.x = startX + lineDrawBean.invertIndex * xPart;
            float y = 0;
            if (lineDrawBean.value <= maxValue) {
                float scale = 1 - ((lineDrawBean.value - minValue) / ((maxValue - minValue) * 1.0f));
                y = drawCharHeight * scale;
            }
            lineDrawBean.y = topSpace + y;
        }
        controlPointList.clear();
        // The first and last points add one control point each and every inner point adds an
        // incoming and an outgoing one, giving 2 × (size − 1) in total, which the path loop below
        // relies on.
        if (dataList.size() > 1) {
            // 首尾点需要特殊处理
            for (int i = 0; i < dataList.size(); i++) {
                LineDrawBean p0 = dataList.get(i);
                if (i == 0) {
                    LineDrawBean p1 = dataList.get(i + 1);
                    // The first control point keeps the point's own y, so the curve leaves
                    // horizontally, SMOOTHNESS of the way toward the next point.
                    float first1_x = p0.x + (p1.x - p0.x) * SMOOTHNESS;
                    float first2_y = p0.y;
                    controlPointList.add(new PointF(first1_x, first2_y));
                } else if (i == dataList.size() - 1) {
                    LineDrawBean p0_ = dataList.get(i - 1);
                    // The last point's control point also keeps its y, so the curve arrives
                    // horizontally.
                    float first1_x = p0.x - (p0.x - p0_.x) * SMOOTHNESS;
                    float first2_y = p0.y;
                    controlPointList.add(new PointF(first1_x, first2_y));
                } else {
                    // 画控制点公式为y=kx+b
                    LineDrawBean p0_ = dataList.get(i - 1);
                    LineDrawBean p2 = dataList.get(i + 1);
                    // k is the slope of the chord between the two neighbours and b moves that line
                    // through the current point, so both control points share one tangent and the
                    // curve has no corner there. With neighbours at x 0 and x 30 around a point at
                    // x 10, the incoming control point lands at x 8 and the outgoing one at x 14.
                    float k = (p2.y - p0_.y) / (p2.x - p0_.x);
                    float b = p0.y - k * p0.x;

                    float first1_x = p0.x - (p0.x - p0_.x) * SMOOTHNESS;
                    float first1_y = (k * first1_x + b);

                    float first2_x = p0.x + (p2.x - p0.x) * SMOOTHNESS;
                    float first2_y = (k * first2_x + b);
                    controlPointList.add(new PointF(first1_x, first1_y));
                    controlPointList.add(new PointF(first2_x, first2_y));
                }
            }
        }

        // 重新设置linePath
        linePath.reset();
        LineDrawBean startP = dataList.get(0);
        linePath.moveTo(startP.x, startP.y);
        int count = (dataList.size() - 1) * 2;
        // Segment n runs from point n to point n+1 using control points 2n (outgoing from point n)
        // and 2n+1 (incoming to point n+1). With a single point count is 0, so the path only holds
        // the start position and nothing visible is stroked.
        for (int i = 0; i < count; i += 2) {
            PointF controlPoint1 = controlPointList.get(i);
            PointF controlPoint2 = controlPointList.get(i + 1);
            LineDrawBean endP = dataList.get(i / 2 + 1);

            linePath.cubicTo(controlPoint1.x, controlPoint1.y,
                    controlPoint2.x, controlPoint2.y,
                    endP.x, endP.y);
        }

        // 绘制线
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(dp1);

        canvas.drawPath(linePath, mPaint);

        // 填充区域
        if (dataList.size() > 1) {
            // The stroked curve is extended down to the baseline under the last point and back
            // along it to the first point; filling closes the path to the start, so the gradient
            // covers the area under the curve.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setShader(shaderPath);
            linePath.lineTo(dataList.get(dataList.size() - 1).getX(), endLineY);
            linePath.lineTo(dataList.get(0).getX(), endLineY);
            canvas.drawPath(linePath, mPaint);
            // mPaint is shared, so the shader is cleared to keep later drawing with it untinted.
            mPaint.setShader(null);
        }

    }


    /**
     * Only stores the color, which is used on the next draw, since no redraw is requested here.
     */
    public void setViewColors(int viewColor) {
        this.lineColor = viewColor;
    }

    /**
     * 设置数据
     *
     * @param dataList 数据
     */
    public void setDataList(ArrayList<LineDrawBean> dataList, int maxValue) {
        // Kept by reference; drawLinePath writes pixel positions into these beans on each draw.
        this.dataList = dataList;
        // Any max other than 8000 is raised by 16/15 with integer steps, leaving headroom above
        // the data. For example, 3000 gives 3000 * 16 / 15 = 3200.
        this.maxValue = maxValue == 8000 ? 8000 : maxValue * 16 / 15;
        // The value axis always starts at 0 for this chart.
        this.minValue = 0;

        if (dataList == null || dataList.size() == 0) {
            xAxisPointCount = DEFAULT_COUNT;
        } else {
            // Rounds the size up to the next multiple of ten, adding a full ten when it already is
            // one: 23 items give 30 slots, and 20 items also give 30.
            xAxisPointCount = (dataList.size() / 10 + 1) * 10;
        }
        // The step must follow the new slot count before the redraw.
        calXpart();
        invalidate();
    }

    /**
     * Uses the system display metrics instead of a Context, so field initializers can call it
     * before the constructor body runs.
     */
    private static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Measures txt with the separate textPaint into textRect, leaving mPaint's settings untouched.
     */
    private void resetTextBound(String txt, float txtSize) {
        textPaint.setTextSize(txtSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.getTextBounds(txt, 0, txt.length(), textRect);
    }

    /**
     * One data point: invertIndex is its x slot and value its data value, while x and y hold the
     * pixel position written by drawLinePath and read back for the fill edges.
     */
    public static class LineDrawBean {

        private int invertIndex;

        private int value;

        private float x;

        private float y;

        public LineDrawBean(int resultSource, int invertIndex) {
            this.value = resultSource;
            this.invertIndex = invertIndex;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getInvertIndex() {
            return invertIndex;
        }

        public void setInvertIndex(int invertIndex) {
            this.invertIndex = invertIndex;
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
