/*
 * Draws a line chart: four dashed grid rows over a solid baseline, value labels at the left, index
 * labels below, and a smoothed curve through the data with a gradient fill beneath. onSizeChanged
 * turns size and padding into plot bounds and spacing; setDataList sets the vertical scale and the
 * number of x slots, then requests a redraw. Each draw maps every bean's value and index to
 * pixels, writes them back into the bean, builds cubic Bézier control points from neighbouring
 * points, then strokes and fills the path. mPaint is shared by all drawing steps, so each step
 * sets the paint state it needs.
 */
package zalvotia.net.eightscale.View;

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
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

public class LineChartView extends View {
    private static final int DEFAULT_COUNT = 81;
    private int width;
    private int height;
    private DashPathEffect mDashPathEffect;
    /**
     * Uses system display metrics rather than the view's resources, so dp2px can be static.
     */
    private float dp0_5 = dp2px(0.5f);
    private float dp1 = dp2px(1);
    private float dp1_5 = dp2px(1.5f);
    private float dp2 = dp2px(2);
    private float dp4 = dp2px(4);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //虚线颜色
    private int dashLineColor = Color.parseColor("#dcdcdc");
    private Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect textRect = new Rect();
    //xy坐标颜色
    private int xAxisTextColor = Color.parseColor("#b4b4b4");
    private int xAxisTextSize = (int) dp2px(11);
    //垂直分为多少份
    private int verticalPathPartCount = 4;
    float startX;
    float endX;
    float endLineY;
    private float xPart;
    private float verticalPartHeight = dp2px(45);
    private SparseArray<String> xAxisCoordinatesArray;
    /**
     * topSpace and bottomSpace are replaced by the vertical padding in onSizeChanged, so these dp
     * values hold only before the first size change.
     */
    private float topSpace = dp2px(4);
    private float bottomSpace = dp2px(36);
    //设置默认高度
    private float viewMinHeight = dp2px(274);
    //绘制区域高度
    private float drawCharHeight;
    /**
     * Number of x slots; xPart spreads them over xAxisPointCount - 1 gaps, so 81 cuts the plot
     * width into 80 equal steps.
     */
    private int xAxisPointCount = DEFAULT_COUNT;
    //纵坐标最大值
    private int maxValue = 8000;
    //纵坐标最小值
    private int minValue = 0;
    public static final float SMOOTHNESS = 0.2f;

    private int lineColor = Color.parseColor("#569afd");
    private int shaderColorStart = Color.parseColor("#80569afd");
    private int shaderColorEnd = Color.parseColor("#00569afd");

    /**
     * Bézier handles rebuilt on every draw, two per segment, in path order.
     */
    private ArrayList<PointF> controlPointList = new ArrayList<>();
    private Path linePath = new Path();
    private Shader shaderPath;
    /**
     * Kept by reference; drawing writes pixel coordinates into these beans.
     */
    private ArrayList<LineDrawBean> dataList;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float[] dashes = { dp2,  dp1};
        mDashPathEffect = new DashPathEffect(dashes,0);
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
        width = w;
        height = h;
        // Plot bounds come from padding, so labels must fit in it; e.g. height 1000, top 20,
        // bottom 100 gives rows 220 apart, baseline at 900, plot height 880.
        startX = getPaddingStart();
        endX = width - getPaddingEnd();
        topSpace = getPaddingTop();
        bottomSpace = getPaddingBottom();
        verticalPartHeight = (height - topSpace - bottomSpace) / verticalPathPartCount;
        endLineY = height - bottomSpace;
        calXpart();
        drawCharHeight = endLineY - topSpace;
        // The gradient spans y 0 to the plot height; CLAMP keeps its end colour beyond that.
        shaderPath = new LinearGradient(0, 0, 0, drawCharHeight, new int[]{shaderColorStart, shaderColorEnd}, new float[]{0, 1}, Shader.TileMode.CLAMP);
    }

    private void calXpart() {
        xPart = (endX - startX) / (xAxisPointCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Grid first, so labels and the curve draw over it.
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
        for (int i = 0; i < verticalPathPartCount; i++) {
            // Labels sit on the top four rows, nudged down by dp2 and ending dp2 left of startX;
            // with the default range they read 8000, 6000, 4000, 2000, and the baseline gets none.
            // The step uses integer division.
            float startY = topSpace + dp2 + verticalPartHeight * i;
            canvas.drawText(String.valueOf(maxValue - (maxValue - minValue) / verticalPathPartCount * i), startX-dp2, startY, mPaint);
        }
    }

    private void drawXAxisLine(Canvas canvas){
        axisPaint.setColor(dashLineColor);
        axisPaint.setPathEffect(mDashPathEffect);
        axisPaint.setStrokeWidth(dp0_5);
        //每一份画一条虚线, 最下面的实线另外画
        for (int i = 0; i < verticalPathPartCount; i++) {
            float startY = topSpace +  verticalPartHeight * i;
            canvas.drawLine(startX, startY, endX, startY, axisPaint);
        }
        mPaint.setColor(dashLineColor);
        mPaint.setStrokeWidth(dp0_5);
        mPaint.setStyle(Paint.Style.FILL);
        // mPaint has no path effect, so this baseline, at topSpace plus four row heights, is solid
        // and overhangs the grid by dp4 at each end.
        canvas.drawLine(startX - dp4, endLineY, endX + dp4, endLineY, mPaint);
    }

    private void drawXAxisCoordinate(Canvas canvas) {
        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        int offsetX = (int) dp2px(8);
        // Labels every 10 slots below 81, else every 20: 81 slots give 0, 20, 40, 60, 80; 40 slots
        // give 0, 10, 20, 30.
        int sampling = xAxisPointCount < DEFAULT_COUNT ? 10 : 20;
        for (int i = 0; i < xAxisPointCount; i+=sampling) {
            String s = String.valueOf(i);
            // Measured with textPaint so mPaint is untouched; the height puts the baseline 8dp
            // plus one text height below the axis.
            resetTextBound(s, xAxisTextSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(s, startX + xPart * i,  endLineY + offsetX + textRect.height(), mPaint);
        }
    }

    private void drawLinePath(Canvas canvas) {
        if (dataList == null || dataList.isEmpty()) return;
        for (LineDrawBean lineDrawBean : dataList) {
            float x = startX + lineDrawBean.invertIndex * xPart;
            float y;
            // Values above maxValue are pinned to the top; otherwise, e.g. range 0..8000, plot
            // height 880, value 2000: (1 - 0.25) * 880 = 660, then topSpace is added.
            if (lineDrawBean.value> maxValue){
                y = 0f;
            }else{
                y = (1 - (lineDrawBean.value  - minValue) / ((maxValue - minValue) * 1f)) * drawCharHeight;
            }
            lineDrawBean.x = x;
            lineDrawBean.y = topSpace + y;
        }
        controlPointList.clear();
        // Needs three or more points. Endpoints get one horizontal handle, inner points two on the
        // line through them sloped like the chord between their neighbours, SMOOTHNESS of each gap
        // away, giving 2 * (n - 1) handles.
        if (dataList.size() > 2) {
            for (int i = 0; i < dataList.size(); i++) {
                LineDrawBean dataBean = dataList.get(i);
                if(i == 0 ) {
                    LineDrawBean dataBeanNext = dataList.get(i + 1);
                    controlPointList.add(new PointF(dataBean.x + (dataBeanNext.x - dataBean.x) * SMOOTHNESS, dataBean.y));
                } else if(i == dataList.size() - 1) {
                    LineDrawBean dataBeanPre = dataList.get(i - 1);
                    controlPointList.add(new PointF(dataBean.x - (dataBean.x - dataBeanPre.x) * SMOOTHNESS, dataBean.y));
                } else {
                    LineDrawBean dataBeanPre = dataList.get(i - 1);
                    LineDrawBean dataBeanNext = dataList.get(i + 1);
                    float k = (dataBeanNext.y - dataBeanPre.y) / (dataBeanNext.x - dataBeanPre.x);
                    float b = dataBean.y - dataBean.x * k;
                    float xC1 = dataBean.x - (dataBean.x - dataBeanPre.x) * SMOOTHNESS;
                    controlPointList.add(new PointF(xC1, k * xC1 + b));
                    float xC2 = dataBean.x + (dataBeanNext.x - dataBean.x) * SMOOTHNESS;
                    controlPointList.add(new PointF(xC2, k * xC2 + b));
                }
            }
        }
        linePath.reset();
        LineDrawBean dataBean = dataList.get(0);
        linePath.moveTo(dataBean.x, dataBean.y);
        // Segment j to j+1 uses handles 2j and 2j+1, the out-handle of j and in-handle of j+1;
        // with one point only moveTo runs and nothing visible is drawn.
        int pointCount = (dataList.size() - 1) * 2;
        for (int i = 0; i < pointCount; i += 2) {
            LineDrawBean point = dataList.get(i / 2 + 1);
            // 两个点时没有控制点, 直接连线
            if (controlPointList.size() < i + 2) {
                linePath.lineTo(point.x, point.y);
                continue;
            }
            PointF controlPoint1 = controlPointList.get(i);
            PointF controlPoint2 = controlPointList.get(i + 1);
            linePath.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, point.x, point.y);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(lineColor);
        mPaint.setStrokeWidth(dp1);
        canvas.drawPath(linePath, mPaint);
        // The stroked path is reused: it drops to the baseline under the last point and runs back
        // under the first, and filling closes it. Clearing the shader keeps later mPaint draws
        // plain.
        if (dataList.size() > 1) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setShader(shaderPath);
            linePath.lineTo(dataList.get(dataList.size() - 1).getX(), endLineY);
            linePath.lineTo(dataList.get(0).getX(), endLineY);
            canvas.drawPath(linePath, mPaint);
            mPaint.setShader(null);
        }
    }

    public void setViewColors(int lineColor) {
        // Not followed by invalidate, so the colour shows on the next redraw.
        this.lineColor = lineColor;
    }

    public void setDataList(ArrayList<LineDrawBean> dataList, int max) {
        this.dataList = dataList;
        // Any max other than 8000 becomes max * 16 / 15 in integers, for example 1500 gives 1600
        // and 20 gives 21.
        this.maxValue = max!=8000? max*16/15 :max ;
        this.minValue = 0;
        if (dataList != null && dataList.size() != 0) {
            // Next multiple of 10 strictly above the size: 35 gives 40, 40 gives 50, 80 gives 90.
            // Each point's x still comes from its invertIndex.
            xAxisPointCount = (dataList.size() / 10 + 1) * 10;
        } else {
            xAxisPointCount = DEFAULT_COUNT;
        }
        // xPart must follow the new slot count before the redraw.
        calXpart();
        invalidate();
    }

    private static float dp2px(float dp) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    /**
     * 重置文本边界
     */
    private void resetTextBound(String text, float textSize) {
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.getTextBounds(text,0,text.length(),textRect);
    }

    /**
     * value and invertIndex are input; x and y are written by drawLinePath and read back for the
     * fill edges.
     */
    public static class LineDrawBean {
        private int value, invertIndex;
        private float x, y;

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
