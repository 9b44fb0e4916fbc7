/*
 * Draws a line chart as an Android View: a list of data points is mapped into the view's area and
 * painted as a polyline with a gradient fill beneath it, a circle per point and an optional text
 * label above each. Each frame onDraw first runs drawStandardLine, which draws the bottom line and
 * dashed reference lines with value labels and sets mMinX and mMaxX, then drawPoint, which reads
 * those bounds to place points. Setters store styling, the value range, the data list and the
 * selected position, then most request a redraw. onSizeChanged records the size and rebuilds the
 * fill gradient. The Paint and Path fields are shared by both drawing steps and reset between
 * uses.
 */
package com.normevik.elink.views.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.normevik.elink.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class LineChart extends View {

    private static String TAG = LineChart.class.getName();
    private Context mContext;
    private Paint mPaint;//画笔
    private Path mPath;//路径
    private Path mPathRim;//路径
    private Path mPathLine;//路径
    private onScrollListener mOnScrollListener;//位置监听
    private List<LineChartBean> mList;//集合
    private int pointSize;//点的半径
    private int margin;//间隔
    private int mViewHeight;
    /**
     * Set from the width in onSizeChanged; drawStandardLine derives mMaxX and the dashed lines'
     * gradient end from it.
     */
    private int mViewWeight;
    /**
     * Together with mMinValue, bounds of the value scale mapped onto the vertical span between the
     * margins; setValueRange replaces both.
     */
    private float mMaxValue = 200;//最大数据
    private float mMinValue = 0;//最小数据
    private int mDataTextSize;//数字文字大小
    /**
     * Compared by reference in drawPoint, so it marks a point only while it is the same object
     * held in mList; setList clears it.
     */
    private LineChartBean mBean = null;//选中的点的数据
    private int mPosition = 0;//当前位置
    private int mPositionOld = 0;//当前位置
    /**
     * Both recomputed by drawStandardLine on every draw and read afterwards by drawPoint.
     */
    private int mMaxX;//最后一点的x坐标
    private int mMinX;//第一点的x坐标

    private List<Integer> mStandardLineList;//标准线的位置集合
    /**
     * Horizontal distance between neighbouring points, recomputed each draw as the span mMinX to
     * mMaxX divided by mShowSize.
     */
    private int mPointPlaceX = 0;
    /**
     * Holds a gap count: setShowSize stores one less than the number of points it is given, while
     * this default is used as is.
     */
    private int mShowSize = 6;
    private boolean mDrawDottedLine = true;//是否绘画虚线
    private int mLineDp;//线的大小

    private boolean mShowLineData = true;//是否显示线的数据

    private DashPathEffect mDashPathEffect;//虚线曲线
    /**
     * Stays 0, a fully transparent colour, until setBottomlineColor is called.
     */
    private int colorbottomLine;
    private Shader mShader;//渐变渲染辅助类
    private int mTextColor;
    private int mPointColor;
    private int mPointRimColor;
    private int mLineColor;
    private int mPointColorBig;
    private int shadeColorsLine;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //初始化变量
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        mPathRim = new Path();
        mPathLine = new Path();
        mList = new ArrayList<>();
        // Sizes are converted from dp once here, so they follow the screen density of the context.
        pointSize = dp2px(4);
        margin = dp2px(5);
        mDataTextSize = dp2px(14);
        mLineDp = dp2px(1);
        // Dash pattern of 3dp drawn followed by a 2dp gap, used for the reference lines.
        float[] value = new float[2];
        value[0] = dp2px(3);
        value[1] = dp2px(2);
        mDashPathEffect = new DashPathEffect(value, 0);

        mTextColor = Color.WHITE;
        mPointColor = Color.WHITE;
        mPointRimColor = Color.WHITE;
        mLineColor = Color.WHITE;
        mPointColorBig = Color.WHITE;

        shadeColorsLine = Color.WHITE;

    }

    /**
     * Configures sample reference lines, colours and six points; setShowSize(6) yields five gaps,
     * so the six points span exactly from mMinX to mMaxX.
     */
    private void showDemo() {
        //标准
        setStandardLineList(new ArrayList<Integer>() {
            {
                add(50);
                add(70);
                add(100);
            }
        });
        int color = mContext.getResources().getColor(R.color.user_data_weight);
        setStandardLineColor(Color.BLACK,true);
        setPointColorBig(color);
        setPointColor(color);
        setLineColor(color);
        setPointRimColor(Color.WHITE);

        setTextColor(Color.BLACK);
        setDataTextSize(10);

        setShowSize(6);

        //数据
        setList(new ArrayList<LineChartBean>() {
            {
                add(new LineChartBean(0, 70));
                add(new LineChartBean(0, 68));
                add(new LineChartBean(0, 61));
                add(new LineChartBean(0, 50));
                add(new LineChartBean(0, 73));
                add(new LineChartBean(0, 100));
            }
        });

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The fill shader spans the full height, so it is rebuilt here with the new height: opaque
        // line colour at the top fading to transparent at the bottom.
        mViewHeight = h;
        mViewWeight = w;
        //创建着色器，传入变量完成初始化
        mShader = new LinearGradient(0, 0, 0, mViewHeight, mLineColor, 0,
                Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘画表格
        if (mList == null || mList.isEmpty()) {
            return;
        }
        // Order matters: drawStandardLine sets mMinX and mMaxX, which drawPoint needs to position
        // points.
        drawStandardLine(canvas);
        drawPoint(canvas);
    }

    /**
     * 绘画点
     *
     * @param canvas
     */
    private void drawPoint(Canvas canvas) {
        if (!mList.isEmpty()) {
            // Integer division; e.g. mMinX 40, mMaxX 1070 and mShowSize 5 give 206 px, placing
            // points at 40, 246, and so on up to 1070. A non-positive mShowSize stacks all points
            // at mMinX.
            mPointPlaceX = mShowSize > 0 ? (mMaxX - mMinX) / mShowSize : 0;
            int selectedIndex = 0;//选中点的下标
            LineChartBean bean;
            //转换y的坐标
            int startY = mViewHeight - margin;//底部开始y
            int endY = margin;//顶部结束y
            // Pixels per data unit over the drawable height. E.g. height 400, margin 10 and range
            // 0 to 200 give 380 / 200 = 1.9, so a value of 100 maps to y = 390 - 190 = 200; larger
            // values go up since canvas y grows downward.
            float unit = Math.abs(startY - endY) / (mMaxValue - mMinValue);

            // All three paths are rebuilt from scratch each draw; mPath also held reference-line
            // geometry from drawStandardLine.
            mPath.reset();
            mPathLine.reset();
            mPathRim.reset();
            mPaint.reset();
            mPaint.setAntiAlias(true);
            for (int i = 0; i < mList.size(); i++) {
                bean = mList.get(i);
                //转换y的坐标
                float y = startY - ((bean.getData() - mMinValue)) * unit;
                float x = mMinX + mPointPlaceX * i;

                // Each point starts its own contour in the circle paths, while mPathLine joins
                // them into one polyline.
                mPath.moveTo(x, y);
                mPathRim.moveTo(x, y);

                if (i == 0) {
                    mPathLine.moveTo(x, y);
                } else {
                    mPathLine.lineTo(x, y);
                }

                // The selected point gets a full-size inner dot and no rim; other points get a
                // 0.7-size dot inside a full-size rim.
                if (bean == mBean) {
                    mPath.addCircle(x, y, pointSize, Path.Direction.CW);
                    selectedIndex = i;
                } else {
                    mPath.addCircle(x, y, pointSize * 0.7f, Path.Direction.CW);
                    mPathRim.addCircle(x, y, pointSize, Path.Direction.CW);
                }

                if (mShowLineData) {
                    String valueNum = String.valueOf(bean.getShowData());
                    String valueUnit = bean.getDataUnit();
                    // A label is drawn only when both the number and the unit text are non-empty.
                    if (!valueNum.isEmpty() && !valueUnit.isEmpty()) {
                        mPaint.setTextSize(mDataTextSize);
                        int textH = getTextHeight(valueNum + valueUnit, mPaint);
                        int textW = getTextWidth(valueNum + valueUnit, mPaint);
                        // The first label starts at the point and the last ends at it, keeping
                        // edge labels inside the plot; others are centred. Each baseline sits 1.3
                        // text heights above the point.
                        if (i == 0) {
                            canvas.drawText(valueNum + valueUnit, x, (float) (y - textH * (1.3)), mPaint);
                        } else if (i == mList.size() - 1) {
                            canvas.drawText(valueNum + valueUnit, x - textW, (float) (y - textH * (1.3)), mPaint);
                        } else {
                            canvas.drawText(valueNum + valueUnit, x - ((textW >> 1)), (float) (y - textH * (1.3)), mPaint);
                        }
                    }
                }
            }

            // Halo of 1.5 times the point radius in mPointColorBig for the selected point, reusing
            // the index found in the loop to recompute its position.
            if (mBean != null) {
                mPaint.setStyle(Paint.Style.FILL);
                float y = startY - ((mBean.getData() - mMinValue)) * unit;
                float x = mMinX + mPointPlaceX * selectedIndex;
                mPaint.setColor(mPointColorBig);
                canvas.drawCircle(x, y, (pointSize + (pointSize >> 1)), mPaint);
            }

            //绘制圆点与折线间的渐变
            Path lineShadePath = new Path();
            lineShadePath.addPath(mPathLine);
            // The fill area follows the polyline, drops to the baseline at the last point, returns
            // to mMinX and closes, so the gradient fills only the region under the line.
            float lastX = mMinX + mPointPlaceX * (mList.size() - 1);
            lineShadePath.lineTo(lastX, startY);
            lineShadePath.lineTo(mMinX, startY);
            lineShadePath.close();
            mPaint.setShader(mShader);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(lineShadePath, mPaint);
            // Resetting clears the gradient shader so the polyline stroke uses the plain line
            // colour.
            mPaint.reset();
            mPaint.setAntiAlias(true);

            mPaint.setColor(mLineColor);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mPathLine, mPaint);

            mPaint.reset();
            mPaint.setAntiAlias(true);
            // Rims are drawn before the dots so the smaller dots land on top of them.
            mPaint.setColor(mPointRimColor);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(mPathRim, mPaint);

            mPaint.setColor(mPointColor);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(mPath, mPaint);

        }
    }

    /**
     * 绘画标准线
     */
    private void drawStandardLine(Canvas canvas) {

        //转换y的坐标
        int startY = mViewHeight - margin;//底部开始y
        int endY = margin;//顶部结束y
        // Same value-to-pixel mapping as drawPoint, so reference lines line up with data of equal
        // value.
        float unit = Math.abs(startY - endY) / (mMaxValue - mMinValue);

        mPath.reset();
        // The paint is not reset here; it carries what drawPoint left from the previous frame, so
        // each needed attribute is set explicitly.
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mLineDp);
        mPaint.setTextSize(mDataTextSize);
        mPaint.setColor(colorbottomLine);
        mPaint.setStyle(Paint.Style.FILL);

        // The last entry's label width reserves the left label column, so the widest label is
        // expected to be last; 100 is measured when there are no reference lines.
        Integer maxStandValue = 100;
        if (mStandardLineList != null && !mStandardLineList.isEmpty()) {
            maxStandValue = mStandardLineList.get(mStandardLineList.size() - 1);
        }

        //末尾向下移动文字的一半
        int textHeight = getTextHeight(String.valueOf(maxStandValue), mPaint);
        //最宽的文字
        int textWidth = getTextWidth(String.valueOf(maxStandValue), mPaint);
        //底部线
        mMinX = margin + textWidth;
        // Points and reference lines run from mMinX, right of the label column, to mMaxX, one
        // margin from the right edge.
        mMaxX = mViewWeight - margin;

        //底部线
        canvas.drawLine(mMinX, margin + startY, mViewWeight - margin, margin + startY, mPaint);

        // Reference lines and their labels are drawn only if the list is non-empty and
        // setStandardLineColor allowed dashed lines; otherwise only the bottom line appears.
        if (mStandardLineList != null && !mStandardLineList.isEmpty() && mDrawDottedLine) {
            for (Integer value : mStandardLineList) {
                //转换y的坐标
                float y = (startY - (value - mMinValue) * unit);
                mPath.reset();
                //虚线
                mPaint.setShader(null);
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(mLineDp);
                mPaint.setTextSize(mDataTextSize);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mTextColor);
                mPath.moveTo(margin, y);

                //文字

                String valueText = String.valueOf(value);
                // Right-aligns the label to end one margin left of mMinX and lowers its baseline
                // by half the text height so it sits roughly centred on the line.
                canvas.drawText(valueText, mMinX - margin - getTextWidth(valueText, mPaint), (textHeight >> 1) + y, mPaint);

                mPath.reset();
                mPaint.setAntiAlias(true);
                // Horizontal gradient from shadeColorsLine toward transparent, rebuilt per line
                // because its endpoints use that line's y.
                Shader shader = new LinearGradient(mMinX, y, mViewWeight * 2, y, new int[]{shadeColorsLine, 0}, new float[]{0.9f, 0.1f}, Shader.TileMode.CLAMP); // 一个材质,打造出一个线性梯度沿著一条线。

                mPaint.setShader(shader);
                mPath.moveTo(mMinX, y);
                mPath.lineTo(mMaxX, y);
                // The dash effect stays on the paint after this method; the reset at the start of
                // drawPoint clears it.
                mPaint.setPathEffect(mDashPathEffect);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(mPath, mPaint);
            }
        }
    }

    /**
     * dp转像素
     *
     * @param dp
     * @return
     */
    private int dp2px(float dp) {
        // Truncates toward zero: 5dp at density 2.75 is 13.75, returned as 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                (mContext.getResources().getDisplayMetrics()));
    }

    /**
     * 获取文字的宽度
     *
     * @param text 文字
     * @param p    画笔
     * @return
     */
    private int getTextWidth(String text, Paint p) {
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        // Tight bounds of the glyphs actually drawn, not the advance width, so surrounding spacing
        // is excluded.
        return rect.width();
    }

    /**
     * 获取文本的高度
     *
     * @param text
     * @param p
     * @return
     */
    private int getTextHeight(String text, Paint p) {
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 获取文本垂直中心相对基线的偏移
     *
     * @param text
     * @param p
     * @return
     */
    private int getTextHeightCentered(String text, Paint p) {
        Rect rect = new Rect();
        p.getTextBounds(text, 0, text.length(), rect);
        // Bounds are relative to the baseline with top negative, so e.g. top -20 and bottom 4 give
        // -8, the offset of the text's middle above the baseline.
        return (rect.top + rect.bottom) / 2;
    }

    /**
     * 设置滚动监听
     *
     * @param scrollListener
     */
    public void setOnScrollListener(onScrollListener scrollListener) {
        mOnScrollListener = scrollListener;
    }

    /**
     * 设置数据列表
     *
     * @param list
     */
    public void setList(List<LineChartBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        // Entries are copied into the view's own list, so later adds or removals on the caller's
        // list are not seen.
        mList.addAll(list);
        // The selection is cleared since the old selected entry no longer belongs to the list.
        mBean = null;

        invalidate();
    }

    /**
     * 设置最大最小值
     *
     * @param maxValue 最大值
     * @param minValue 最小值
     */
    public void setValueRange(float maxValue, float minValue) {
        // Argument order is maximum first, then minimum.
        mMaxValue = maxValue;
        mMinValue = minValue;
        invalidate();
    }

    /**
     * 设置当前位置
     *
     * @param position
     */
    public void setPosition(int position) {
        mPosition = position;
        if (!mList.isEmpty()) {
            // Position must be a valid index when the list is non-empty, or get throws; the
            // listener fires only when a point was actually selected.
            mBean = mList.get(mPosition);
            if (mOnScrollListener != null) {
                mOnScrollListener.selected(mPosition);
            }
        }
        invalidate();
    }

    public interface onScrollListener {
        //选中位置
        void selected(int position);
    }

    /**
     * 设置文字的颜色
     *
     * @param textColor
     */
    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    /**
     * 设置点的颜色
     *
     * @param pointColor
     */
    public void setPointColor(int pointColor) {
        mPointColor = pointColor;
        invalidate();
    }

    /**
     * 设置点边缘的颜色
     *
     * @param pointRimColor
     */
    public void setPointRimColor(int pointRimColor) {
        mPointRimColor = pointRimColor;
        invalidate();
    }

    /**
     * 设置线色
     *
     * @param lineColor 线的颜色
     */
    public void setLineColor(int lineColor) {
        // The fill shader captures the colour, so it is rebuilt here; before the first layout
        // mViewHeight is 0, and onSizeChanged rebuilds it with the real height.
        mLineColor = lineColor;

        //创建着色器，传入变量完成初始化
        mShader = new LinearGradient(0, 0, 0, mViewHeight, mLineColor, 0,
                Shader.TileMode.CLAMP);
        invalidate();
    }

    /**
     * 设置大点的颜色
     *
     * @param pointColorBig
     */
    public void setPointColorBig(int pointColorBig) {
        mPointColorBig = pointColorBig;
        invalidate();
    }

    /**
     * 设置标准线位置集合
     *
     * @param standardLineList
     */
    public void setStandardLineList(List<Integer> standardLineList) {
        // The list is kept by reference, not copied; drawStandardLine reads it on every draw.
        mStandardLineList = standardLineList;
        invalidate();
    }

    /**
     * 设置标准线颜色及是否绘画虚线
     *
     * @param colors
     * @param drawDottedLine
     */
    public void setStandardLineColor(int colors, boolean drawDottedLine) {
        // This colour feeds the dashed lines' gradient, not the bottom line, which uses
        // setBottomlineColor.
        shadeColorsLine = colors;
        mDrawDottedLine = drawDottedLine;
        invalidate();
    }

    /**
     * 配置显示的数据
     *
     * @param showSize
     */
    public void setShowSize(int showSize) {
        // Stored as the number of gaps between points: 6 points give 5 gaps, each a fifth of the
        // plot width.
        mShowSize = showSize - 1;
        invalidate();

    }

    /**
     * 是否显示图形数据
     * @param showLineData
     */
    public void setShowLineData(boolean showLineData) {
        // No invalidate here, so the change shows at the next redraw.
        mShowLineData = showLineData;
    }

    /**
     * 配置图中数字字体大小
     * @param dataTextSize 单位 dp
     */
    public void setDataTextSize(int dataTextSize) {
        // Converted from dp to pixels at set time.
        this.mDataTextSize = dp2px(dataTextSize);
        invalidate();
    }

    /**
     * 设置底部线的颜色
     * @param bottomlineColor
     */
    public void setBottomlineColor(int bottomlineColor) {
        // The bottom line uses this colour.
        colorbottomLine = bottomlineColor;
        invalidate();
    }
}
