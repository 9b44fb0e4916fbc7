/*
 * Draws a line chart made of four dashed grid lines with y labels counting down from maxValue, a
 * solid baseline, x-axis index labels, and a smoothed curve with a gradient fill below it.
 * onSizeChanged derives the plotting area from the view size and padding. setDataList sets the
 * data, the y maximum and the number of x slots. Both recompute xPart, the pixel spacing between
 * slots. onDraw maps each point's invertIndex and value to pixels and builds cubic control points
 * from its neighbours. It then strokes the curve and fills under it, using the same path.
 */
package zalvotia.net.modulebroadcastscale.View;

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
     * These dp sizes are converted once, using the system display metrics.
     */
    private float dp0_5 = dp2px(0.5f);
    private float dp1 = dp2px(1f);
    private float dp1_5 = dp2px(1.5f);
    private float dp2 = dp2px(2);
    private float dp4 = dp2px(4);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dashLineColor = Color.parseColor("#dcdcdc");
    private Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect textRect = new Rect();
    private int xAxisTextColor = Color.parseColor("#b4b4b4");
    private int xAxisTextSize = (int) dp2px(11);
    private DashPathEffect mDashPathEffect;
    private Shader shaderPath;

    private int width;
    private int height;

    private int verticalPathPartCount = 4;
    private float verticalPartHeight = dp2px(45);

    /**
     * The defaults for topSpace and bottomSpace are replaced by the padding in onSizeChanged.
     */
    private float topSpace = dp2px(4);
    private float bottomSpace = dp2px(36);
    private float viewMinHeight = dp2px(274);

    /**
     * This is the number of x slots. Slot 0 lies at startX and slot count-1 lies at endX.
     */
    private int xAxisPointCount = 81;
    private float xPart;

    private float drawCharHeight;

    /**
     * minValue maps to the baseline and maxValue to topSpace.
     */
    private int maxValue = 8000;
    private int minValue = 0;

    float startX, endX, endLineY;

    private int lineColor = Color.parseColor("#569afd");
    private int shaderColorStart = Color.parseColor("#80569afd");
    private int shaderColorEnd = Color.parseColor("#00569afd");


    private SparseArray<String> xAxisCoordinatesArray;
    private ArrayList<LineDrawBean> dataList;

    /**
     * Holds one control point for each end and two for each interior point, and is rebuilt on
     * every draw.
     */
    private ArrayList<PointF> controlPointList = new ArrayList<>();
    private static final int DEFAULT_COUNT = 81;

    /**
     * The fraction of the gap to a neighbour by which each control point sits off its point.
     */
    public static final float SMOOTHNESS = 0.2f;
    private Path linePath = new Path();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The dash pattern is 2dp drawn, then 1dp gap.
        float[] values = new float[]{dp2, dp1};
        mDashPathEffect = new DashPathEffect(values, 0);
        axisPaint.setStrokeWidth(dp0_5);
        axisPaint.setColor(dashLineColor);
        axisPaint.setPathEffect(mDashPathEffect);

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (Build.VERSION.SDK_INT < 26) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;

        startX = getPaddingStart();
        endX = width - getPaddingEnd();
        topSpace = getPaddingTop();
        bottomSpace = getPaddingBottom();
        // Example: height 300 with top padding 10 and bottom padding 50 gives 240 / 4 = 60px per
        // band.
        verticalPartHeight = (height - topSpace - bottomSpace) / verticalPathPartCount;
        endLineY = height - bottomSpace;

        calXpart();


        drawCharHeight = endLineY - topSpace;

        // The gradient spans y 0 to drawCharHeight in view coordinates and is clamped past that,
        // going from shaderColorStart to shaderColorEnd.
        shaderPath = new LinearGradient(0, 0, 0, drawCharHeight,
                new int[]{shaderColorStart, shaderColorEnd},
                new float[]{0, 1}, Shader.TileMode.CLAMP);
    }

    private void calXpart() {
        // Example: an 800px span with 81 slots gives 10px per slot.
        xPart = (endX - startX) / (xAxisPointCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawXAxisLine(canvas);

        drawYAxisCoordinate(canvas);

        drawXAxisCoordinate(canvas);

        drawLinePath(canvas);

    }

    private void drawYAxisCoordinate(Canvas canvas) {
        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        mPaint.setTextAlign(Paint.Align.RIGHT);

        // Only the top of each band gets a label, so minValue itself is never printed. The step is
        // integer-divided before it is multiplied: with maxValue 1066 the step is 266, giving
        // 1066, 800, 534, 268.
        for (int i = 0; i < verticalPathPartCount; i++) {
            // Each label's baseline sits 2dp below its grid line, right-aligned 2dp left of
            // startX.
            float y = topSpace + dp2 + verticalPartHeight * i;
            int value = maxValue - (maxValue - minValue) / verticalPathPartCount * i;
            canvas.drawText(String.valueOf(value), startX - dp2, y, mPaint);
        }
    }

    private void drawXAxisLine(Canvas canvas) {
        axisPaint.setColor(dashLineColor);
        axisPaint.setPathEffect(mDashPathEffect);
        axisPaint.setStrokeWidth(dp0_5);
        for (int i = 0; i < verticalPathPartCount; i++) {
            float y = topSpace + verticalPartHeight * i;
            canvas.drawLine(startX, y, endX, y, axisPaint);
        }
        mPaint.setColor(dashLineColor);
        mPaint.setStrokeWidth(dp0_5);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawLine(startX - dp4, endLineY, endX + dp4, endLineY, mPaint);
    }

    private void drawXAxisCoordinate(Canvas canvas) {
        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        int xAxisOffsetY = (int) dp2px(8);
        int tempPointCount = 10;
        // Labels fall every 10 slots below 81 slots, otherwise every 20. So 81 slots are labelled
        // 0, 20, 40, 60, 80 and 50 slots are labelled 0, 10, 20, 30, 40.
        if (xAxisPointCount < DEFAULT_COUNT) {
            tempPointCount = 10;
        } else {
            tempPointCount = 20;
        }
        for (int i = 0; i < xAxisPointCount; i += tempPointCount) {
            String xText = String.valueOf(i);
            resetTextBound(xText, xAxisTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float tempXValue = startX + xPart * i;
            // The label's baseline sits 8dp plus the text height below the axis line.
            canvas.drawText(xText, tempXValue, endLineY + xAxisOffsetY + textRect.height(), mPaint);
        }
    }

    private void drawLinePath(Canvas canvas) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        for (LineDrawBean lineDraBean : dataList) {
            // x comes from invertIndex rather than list position, and the computed x and y are
            // written back into the bean for the fill and curve steps.
            float x = startX + lineDraBean.invertIndex * xPart;
            lineDraBean.x = x;
            float currentY;
            // Values above maxValue are pinned to the top. Otherwise, with max 8000 a value of
            // 2000 gives percent 0.25 and currentY = 0.75 × drawCharHeight.
            if (lineDraBean.value > maxValue) {
                currentY = 0;
            } else {
                float percent = (lineDraBean.value - minValue) * 1f / ((maxValue - minValue) * 1f);
                currentY = drawCharHeight * (1 - percent);
            }
            lineDraBean.y = topSpace + currentY;
        }

        controlPointList.clear();
        // With n ≥ 3 points this yields 2 + 2(n-2) = 2(n-1) control points, one pair for each
        // segment.
        if (dataList.size() > 2) {
            for (int i = 0; i < dataList.size(); i++) {
                LineDrawBean curLineDraBean = dataList.get(i);
                if (i == 0) {
                    LineDrawBean nextLineDraBean = dataList.get(i + 1);
                    float x = curLineDraBean.x + (nextLineDraBean.x - curLineDraBean.x) * SMOOTHNESS;
                    float y = curLineDraBean.y;
                    controlPointList.add(new PointF(x, y));
                } else if (i == dataList.size() - 1) {
                    LineDrawBean preLineDraBean = dataList.get(i - 1);
                    float x = curLineDraBean.x - (curLineDraBean.x - preLineDraBean.x) * SMOOTHNESS;
                    float y = curLineDraBean.y;
                    controlPointList.add(new PointF(x, y));
                } else {
                    // Interior control points lie on a line through the point that is parallel to
                    // the chord between its neighbours, so the curve leaves each point in the same
                    // direction it arrived.
                    LineDrawBean preLineDraBean = dataList.get(i - 1);
                    LineDrawBean nextLineDraBean = dataList.get(i + 1);
                    float k = (nextLineDraBean.y - preLineDraBean.y) / (nextLineDraBean.x - preLineDraBean.x);
                    float b = curLineDraBean.y - k * curLineDraBean.x;

                    float left = curLineDraBean.x - (curLineDraBean.x - preLineDraBean.x) * SMOOTHNESS;
                    controlPointList.add(new PointF(left, left * k + b));

                    float right = curLineDraBean.x + (nextLineDraBean.x - curLineDraBean.x) * SMOOTHNESS;
                    controlPointList.add(new PointF(right, right * k + b));
                }
            }
        }

        linePath.reset();
        LineDrawBean firstLineDraBean = dataList.get(0);
        linePath.moveTo(firstLineDraBean.x, firstLineDraBean.y);
        // Segment i/2 uses control points i and i+1, which are the outgoing point of its start and
        // the incoming point of its end.
        int size = (dataList.size() - 1) * 2;
        for (int i = 0; i < size; i += 2) {
            int position = i / 2;
            LineDrawBean curLineDraBean = dataList.get(position + 1);
            // With two points the list is empty, so the segment is straight. With one point the
            // loop does not run.
            if (controlPointList.size() < size) {
                // Too few points for smoothing control points: draw a straight segment
                linePath.lineTo(curLineDraBean.x, curLineDraBean.y);
                continue;
            }
            PointF firstPointF = controlPointList.get(i);
            PointF secondPointF = controlPointList.get(i + 1);
            linePath.cubicTo(firstPointF.x, firstPointF.y, secondPointF.x, secondPointF.y, curLineDraBean.x, curLineDraBean.y);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(dp1);
        canvas.drawPath(linePath, mPaint);

        if (dataList.size() > 1) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setShader(shaderPath);

            // The stroked path is extended down to the baseline under the last and first points,
            // and filling closes it back to the start.
            linePath.lineTo(dataList.get(dataList.size() - 1).getX(), endLineY);
            linePath.lineTo(dataList.get(0).getX(), endLineY);

            canvas.drawPath(linePath, mPaint);
            // The shader is cleared so the next frame's grid and labels, drawn with mPaint, are
            // plain.
            mPaint.setShader(null);
        }

    }

    /**
     * This does not invalidate, so the new color shows on the next redraw.
     */
    public void setViewColors(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setDataList(ArrayList<LineDrawBean> dataList, int maxValue) {
        this.dataList = dataList;

        // Any maxValue other than 8000 is raised by 16/15. Example: 1500 becomes 1600, and 1000
        // becomes 1000 * 16 / 15 = 1066.
        this.maxValue = maxValue != 8000 ? maxValue * 16 / 15 : 8000;
        this.minValue = 0;

        if (dataList!=null&&dataList.size() != 0) {
            // Rounds the slot count to the next multiple of 10 strictly above the size: 35 gives
            // 40, 40 gives 50.
            xAxisPointCount = ((dataList.size() / 10) + 1) * 10;
        } else {
            xAxisPointCount = DEFAULT_COUNT;
        }
        calXpart();
        invalidate();
    }

    private static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private void resetTextBound(String text, float textSize) {
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.getTextBounds(text, 0, text.length(), textRect);
    }

    /**
     * value and invertIndex are inputs, and drawLinePath fills in x and y in pixels.
     */
    public static class LineDrawBean {
        private int value;
        private int invertIndex;

        private float x;

        private float y;

        public LineDrawBean(int value, int invertIndex) {
            this.value = value;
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
