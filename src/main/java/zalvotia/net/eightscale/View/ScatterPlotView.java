/*
 * Draws a scatter chart: dashed horizontal grid lines, a solid x axis, y labels left of the plot,
 * x labels under the axis, and one filled circle per data point. onSizeChanged sets the plot area
 * from the padding. setAxisCoordinatesArray supplies the labels and the number of x positions, and
 * setDataList supplies the points with the value range used to map y to pixels. The x spacing
 * xPart depends on both width and point count, so it is recomputed in both places. Drawing writes
 * each point's pixel position back into its bean.
 */
package zalvotia.net.eightscale.View;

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

public class ScatterPlotView extends View {
    /**
     * Converted with the system display metrics when the view is created.
     */
    private float dp0_5 = dp2px(0.5f);
    private float dp1 = dp2px(1f);
    private float dp1_5 = dp2px(1.5f);
    private float dp2 = dp2px(2f);
    private float dp4 = dp2px(4f);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔

    /**
     * Color for both the dashed grid and the solid axis line.
     */
    private int dashLineColor = Color.parseColor("#dcdcdc");

    private Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Rect textRect = new Rect();

    /**
     * x轴坐标点的颜色
     */
    private int xAxisTextColor = Color.parseColor("#b4b4b4");
    /**
     * x轴坐标点字体的大小
     */
    private int xAxisTextSize = (int) dp2px(11);


    /**
     * 纵向y轴(从上到下)均分成多少分
     */
    private int verticalPathPartCount = 4; // 4份 5条线
    /**
     * 纵向y轴(从上到下)均分后每分对应的高度
     */
    private float verticalPartHeight = dp2px(45);

    float startX;
    float endX;
    /**
     * Overwritten by the top and bottom padding in onSizeChanged.
     */
    private float topSpace = dp2px(4); //顶部空出的间隙
    private float bottomSpace = dp2px(36); //底部空出的间隙
    private int width;
    private int height;
    float endLineY; //x轴(实线)的y坐标
    private float viewMinHeight = dp2px(274); //最小高度

    private DashPathEffect mDashPathEffect;
    /**
     * x轴的元素个数
     */
    private int xAxisPointCount = 7;

    private float xPart; //x轴每份的宽度 x点x坐标 = startX + value*xPart
    private float drawCharHeight;  //图表绘制区域的高度

    /**
     * 数据显示点的颜色
     */
    private int dotsColor = Color.parseColor("#569afd");

    /**
     * 圆半径
     */
    private float circleRadius = dp2px(1.5f);

    /**
     * 数据源
     */
    private ArrayList<ScatterPlotBean> dataList;

    /**
     * 坐标轴点对应X轴的显示
     */
    private SparseArray<String> xAxisCoordinatesArray;

    /**
     * Y轴的坐标
     */
    private String[] yAxisCoordinatesArray;

    /**
     * The y range mapped onto the plot height; setDataList keeps the two values different.
     */
    private int maxValue;
    private int minValue;

    public ScatterPlotView(Context context) {
        this(context, null);
    }

    public ScatterPlotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScatterPlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化DashPathEffect  绘制虚线
        float[] intervals = {dp2, dp1};
        //两个值为一组：表示alternate between on and off painting(交替绘制“开” 、 “关”油漆)
        //例如:{40,10}表示每on画节40像素，然后off绘画10像素
        //第二个值:制定线断的开始值
        //如果有一个奇数个数组中的条目,条目被回收利用成对时,我们循环的画和空白值。
        mDashPathEffect = new DashPathEffect(intervals, 0);
        axisPaint.setStrokeWidth(dp0_5);
        axisPaint.setColor(dashLineColor);
        axisPaint.setPathEffect(mDashPathEffect);
        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {// 低版本使用软件绘制
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // The plot spans the padded area; y labels are drawn inside the start padding.
        this.startX = getPaddingStart();
        this.endX = this.width - getPaddingEnd();
        this.topSpace = getPaddingTop();
        this.bottomSpace = getPaddingBottom();

        //进行适配
        this.verticalPartHeight = (height - topSpace - bottomSpace) / verticalPathPartCount;

        // For example, height 300 with top padding 10 and bottom padding 50 gives a part height of
        // 240/4 = 60, dashed lines at 10, 70, 130 and 190, and this axis at 250.
        this.endLineY = height - bottomSpace; // y = 0 的位置，即x轴线条的位置

        calXpart();

        // The full height from the top padding to the axis, over which y values are spread.
        this.drawCharHeight = this.endLineY - this.topSpace;
    }

    private void calXpart() {
        // Leaves one radius free at each end: for example, startX 40, endX 340, radius 3 and 7
        // points give (300 - 6)/6 = 49 px between positions.
        this.xPart = (this.endX - this.startX - circleRadius * 2) / (xAxisPointCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Grid first, then labels, then dots, so the dots are painted on top.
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
        // Needs at least verticalPathPartCount labels; only the first four are drawn, one per
        // dashed line, and none at the solid axis.
        if (yAxisCoordinatesArray == null || yAxisCoordinatesArray.length < verticalPathPartCount) {
            return;
        }
        for (int i = 0; i < verticalPathPartCount; i++) {
            // The baseline sits dp2 below each dashed line, with text right-aligned dp2 left of
            // startX.
            float startY = topSpace + dp2 + verticalPartHeight * i;

            canvas.drawText(yAxisCoordinatesArray[i], startX - dp2, startY, mPaint);
        }
    }

    private void drawXAxisLine(Canvas canvas) {
        //绘制X轴网格
        axisPaint.setColor(dashLineColor);
        axisPaint.setPathEffect(mDashPathEffect); //设置虚线属性
        axisPaint.setStrokeWidth(dp0_5);
        // Draws verticalPathPartCount dashed lines from the top down; the solid axis forms the
        // fifth line below them.
        for (int i = 0; i < verticalPathPartCount; i++) {
            float y = topSpace + verticalPartHeight * i;
            canvas.drawLine(startX, y, endX, y, axisPaint);
        }

        //绘制实线 x轴
        mPaint.setColor(dashLineColor);
        mPaint.setStrokeWidth(dp0_5);
        mPaint.setStyle(Paint.Style.FILL);
        // The axis extends dp4 past the plot on both sides.
        canvas.drawLine(startX - dp4, endLineY, endX + dp4, endLineY, mPaint);
    }

    private void drawXAxisCoordinate(Canvas canvas) {

        if (xAxisCoordinatesArray == null || xAxisCoordinatesArray.size() == 0) {
            return;
        }
        mPaint.setTextSize(xAxisTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(xAxisTextColor);
        // Gap between the axis and the label text.
        int delta = (int) dp2px(8);

        //画X轴坐标点 图标
        for (int i = 0; i < xAxisCoordinatesArray.size(); i++) {
            String axisValue = xAxisCoordinatesArray.valueAt(i);
            // The key is the x position index; entries at or beyond xAxisPointCount are skipped.
            int key = xAxisCoordinatesArray.keyAt(i);

            if (key < xAxisPointCount) {
                resetTextBound(axisValue, xAxisTextSize);
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Each label is centered on startX + circleRadius + xPart * key, with its baseline
                // 8 dp plus the measured text height below the axis.
                canvas.drawText(axisValue, startX + circleRadius + xPart * key, endLineY + delta + textRect.height(), mPaint);
            }

        }

    }

    /**
     * 绘制散点图
     *
     * @param canvas
     */
    private void drawScatterPlot(Canvas canvas) {

        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(dotsColor);

        for (ScatterPlotBean o : dataList) {
            // x is startX + xValue * xPart, with no radius offset.
            o.x = this.startX + o.getxValue() * (this.xPart);
            float newY;
            // Values above maxValue are pinned to the top of the plot.
            if (o.getyValue() > maxValue) {
                newY = 0;
            } else {
                // Linear map with min at the axis and max at the top: for example, min 0, max 100,
                // value 25 and height 240 give per 0.25 and newY 180, so the dot is drawn 180 px
                // below topSpace.
                float per = (o.getyValue() - minValue) / (float) (maxValue - minValue);
                newY = (1 - per) * this.drawCharHeight;
            }
            // The screen position is stored on the bean, replacing the value from the previous
            // draw.
            o.y = topSpace + newY;
            canvas.drawCircle(o.x, o.y, circleRadius, mPaint);
        }

    }

    /**
     * 设置x坐标点的显示
     *
     * @param xAxisCoordinatesArray x坐标点
     */
    public void setAxisCoordinatesArray(SparseArray<String> xAxisCoordinatesArray, String[] yAxisCoordinatesArray, int xAxisPointCount) {

        // Keeps the given references, so later changes to them show at the next draw.
        this.xAxisCoordinatesArray = xAxisCoordinatesArray;
        this.xAxisPointCount = xAxisPointCount;
        this.yAxisCoordinatesArray = yAxisCoordinatesArray;

        // A new point count changes the spacing.
        calXpart();

        invalidate(); //重绘
    }

    /**
     * 设置界面颜色
     *
     * @param dotsColor
     */
    public void setViewColors(int dotsColor, float circleRadius) {
        // No redraw is requested, and xPart keeps the old radius until the next size change or
        // setAxisCoordinatesArray call.
        this.dotsColor = dotsColor;
        this.circleRadius = circleRadius;
    }


    public void setDataList(ArrayList<ScatterPlotBean> dataList, int maxValue, int minValue) {
        this.dataList = dataList;

        //进行适配
        if (maxValue == minValue) {
            // A single-value range is widened by one each way; for example, 50 and 50 become 49 to
            // 51, so the divisor in drawScatterPlot is never zero.
            this.maxValue = maxValue + 1;
            minValue = minValue - 1;
        } else {
            this.maxValue = maxValue;
        }
        this.minValue = minValue;

        invalidate(); //重绘
    }


    private static float dp2px(float dp) {
        // Uses the system metrics rather than this view's resources, so it needs no instance and
        // can serve the field initializers.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private void resetTextBound(String text, float textSize) {
        // A separate paint measures label bounds, leaving mPaint's state untouched.
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);

        //获取文字的宽高矩形
        textPaint.getTextBounds(text, 0, text.length(), textRect);
    }

    /**
     * Holds a point in chart units (xValue in x positions, yValue as the plotted value) and its
     * last drawn pixel position in x and y.
     */
    public static class ScatterPlotBean {
        private float xValue;
        private float yValue;
        private float x;
        private float y;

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
