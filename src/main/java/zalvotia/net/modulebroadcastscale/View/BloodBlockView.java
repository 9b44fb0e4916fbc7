/*
 * Draws a blood-pressure chart: nested coloured rectangles anchored at the bottom-left corner,
 * axis titles, zone labels and a white dot for the current reading. onSizeChanged derives the plot
 * margins and the pixel size of one weight unit, and onDraw uses them for the rectangles and the
 * dot. A value is placed by finding its segment in the node lists and interpolating linearly
 * inside that segment's weighted width. refresh stores a reading, picks the label set and requests
 * a redraw.
 */
package zalvotia.net.modulebroadcastscale.View;

import zalvotia.net.modulebroadcastscale.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BloodBlockView extends View {

    private Context mContext;//上下文
    private Path mPath;//线路径
    private Paint mPaint;//画笔

    private int mLeft, mTop, mRight, mBottom;//绘图边距

    /**
     * Pixel size of one weight unit, set in onSizeChanged from the plot width or height divided by
     * the summed weights.
     */
    private int mXWeight, mYWeight;//X轴与Y轴每份占比对应的像素值

    private int mColorLine;//线颜色
    private int mColorFont;//字颜色
    private int mColorWhite;//白点颜色

    private String mXText, mXUnit;//X轴坐标名字符串，单位字符串
    private String mYText, mYUnit;//Y轴坐标名字符串，单位字符串
    private List<Integer> mXNumList;//X轴各个分区对应数字节点列表
    private List<Integer> mYNumList;//Y轴各个分区对应数字节点列表
    private List<String> mXshowList;//X轴分区展示字符串列表
    private List<String> mYshowList;//Y轴分区展示字符串列表

    /**
     * Index 0 weighs 3 units and each later zone 1. The first six weights build the six coloured
     * rectangles; the seventh only widens the plot past the outermost one, for a total of 9 units.
     */
    private List<Integer> mXWeightList;//X轴各个分区占比列表(0代表最左侧空白)
    private List<Integer> mYWeightList;//Y轴各个分区占比列表(0代表最下方空白)

    private List<Integer> mColorList;//各个分区颜色列表

    private int mCurX;//当前点的X轴数值
    private int mCurY;//当前点的Y轴数值

    public BloodBlockView(Context context) {
        this(context, null);
    }

    public BloodBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The view then switches to a software layer so the shadow layer on the dot's paint is
        // rendered; hardware rendering on older platform versions applies shadows only to text.
        super(context, attrs, defStyleAttr);

        /**
         *设置此view的LAYER_TYPE_SOFTWARE
         */
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.mContext = context;

        mColorLine = ContextCompat.getColor(context, R.color.lightGrayTextColor);
        mColorFont = ContextCompat.getColor(mContext, R.color.grayTextColor);
        mColorWhite = ContextCompat.getColor(mContext, R.color.public_white);

        mXText = "低压";
        mXUnit = "(mmHg)";
        mYText = "高压";
        mYUnit = "(mmHg)";

        //X轴各个分区对应数字节点列表
        mXNumList = Arrays.asList(70, 80, 85, 90, 100, 110, 150);
        //Y轴各个分区对应数字节点列表
        mYNumList = Arrays.asList(100, 120, 130, 140, 160, 180, 230);
        //X轴各个分区展示字符串列表
        mXshowList = Arrays.asList("0", "80", "85", "90", "100", "110", "150");
        //Y轴各个分区展示字符串列表
        mYshowList = Arrays.asList("0", "120", "130", "140", "160", "180", "230");

        //X轴各个分区占比列表
        mXWeightList = Arrays.asList(3, 1, 1, 1, 1, 1, 1);
        //Y轴各个分区占比列表
        mYWeightList = Arrays.asList(3, 1, 1, 1, 1, 1, 1);

        // This instance-initializer list reads mContext, so it must stay after the assignment
        // above.
        mColorList = new ArrayList<Integer>() {{
            add(ContextCompat.getColor(mContext, R.color.eightIdealBPColor));
            add(ContextCompat.getColor(mContext, R.color.eightNormalBPColor));
            add(ContextCompat.getColor(mContext, R.color.eightNormalHighBPColor));
            add(ContextCompat.getColor(mContext, R.color.eightMildHighBPColor));
            add(ContextCompat.getColor(mContext, R.color.eightMezzoHighBPColor));
            add(ContextCompat.getColor(mContext, R.color.eightSevereHighBPColor));
        }};

        // -1 is below the first node on both axes, so onDraw draws no dot until refresh sets a
        // reading.
        mCurX = -1;
        mCurY = -1;

        mPaint = new Paint();//绘图画笔
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp2px(10));
        mPath = new Path();//线路径预设
    }

    /**
     * Takes effect at the next draw; nothing invalidates here.
     */
    public void setXYTitle(String x, String y) {
        this.mXText = x;
        this.mYText = y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only AT_MOST (wrap_content) falls back to 100dp; EXACTLY and UNSPECIFIED take the spec
        // size as it is.
        int defWidth = dp2px(100);
        int defHeight = dp2px(100);

        /*设置默认大小(wrap_content情况)*/
        setMeasuredDimension(
                MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST ? MeasureSpec.getSize(widthMeasureSpec) : defWidth,
                MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST ? MeasureSpec.getSize(heightMeasureSpec) : defHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        /*界面大小改变初始化或被调动，这时已经有大小参数*/
        mLeft = dp2px(55);
        // The left margin holds the right-aligned Y labels, the right margin the X title drawn at
        // mRight + 2dp, and the bottom margin the X labels.
        mRight = w - dp2px(65);
        mTop = dp2px(20);
        mBottom = h - dp2px(35);

        mXWeight = 0;
        for (int weight : mXWeightList) {
            mXWeight += weight;
        }
        // w - mLeft - (w - mRight) is mRight - mLeft. Integer division by the weight sum 9
        // truncates, so a 275 px plot gives 30 px per unit and leaves 5 px unused at the right.
        mXWeight = (w - mLeft - (w - mRight)) / mXWeight;//X轴每段所占具体像素值

        mYWeight = 0;
        for (int weight : mYWeightList) {
            mYWeight += weight;
        }
        // Same for the height; a plot shorter than 9 px makes the unit 0.
        mYWeight = (h - mTop - (h - mBottom)) / mYWeight;//Y轴每段所占具体像素值
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mColorLine);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPath.reset();

        mPath.moveTo(mLeft, mTop);
        mPath.lineTo(mLeft, mBottom);
        mPath.lineTo(mRight, mBottom);
        canvas.drawPath(mPath, mPaint);//绘制X轴和Y轴坐标起始线

        mPaint.setColor(mColorFont);
        mPaint.setStyle(Paint.Style.FILL);

        mPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(mXText, mRight + dp2px(2), mBottom + dp2px(10), mPaint);//绘制X轴坐标名
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mYText, mLeft - dp2px(8), mTop + dp2px(10), mPaint);//绘制Y轴坐标名

        mPaint.setStyle(Paint.Style.FILL);

        // Drawn from the largest rectangle to the smallest, each from the bottom-left corner, so
        // each smaller one paints over the bigger and the visible result is L-shaped bands. Index
        // 5 spans 8 units and index 0 spans 3.
        for (int index = mColorList.size() - 1; index >= 0; index--) {
            /*各个分区长方形绘制（自定义颜色列表条件）*/

            int weightY = 0, weightX = 0;

            /*-------------------------------↓↓↓↓↓↓获取当前分段像素值↓↓↓↓↓↓↓-----------------------------------------*/
            for (int i = 0; i <= index; i++) {
                weightY += mYWeightList.get(i);
                weightX += mXWeightList.get(i);
            }

            int top = mBottom - mYWeight * weightY;//长方形顶
            int right = mLeft + mXWeight * weightX;//长方形右

            /*-------------------------------↑↑↑↑↑获取当前分段像素值↑↑↑↑↑-----------------------------------------*/

            mPaint.setColor(mColorList.get(index));
            canvas.drawRect(mLeft, top, right, mBottom, mPaint);//绘制长方形

            // Labels go on the outer edges of rectangles 0 to 4 using entry index + 1, so "80"
            // sits where rectangle 0 ends at 3 units. The "0" entry and the outermost edge get no
            // label.
            if (index < mColorList.size() - 1) {

                mPaint.setColor(mColorFont);
                mPaint.setTextAlign(Paint.Align.CENTER);//绘制X轴分区字符串
                canvas.drawText(mXshowList.get(index + 1),
                        right,
                        (mBottom + dp2px(15)), mPaint);

                mPaint.setTextAlign(Paint.Align.RIGHT);//绘制Y轴分区字符串
                canvas.drawText(mYshowList.get(index + 1),
                        mLeft - dp2px(5),
                        top + dp2px(3), mPaint);
            }
        }

        //绘制有效点（符合自定义条件）
        if (mCurX >= mXNumList.get(0) && mCurY >= mYNumList.get(0)) {
            float pointX, pointY;

            int totalX = 0;
            for (int i = 0; i < mXWeightList.size(); i++) {
                totalX += mXWeightList.get(i);//总占比
            }

            int totalY = 0;
            for (int i = 0; i < mYWeightList.size(); i++) {
                totalY += mYWeightList.get(i);//总占比
            }

            if (mCurX == 0) {
                pointX = mLeft;
            } else if (mCurX > mXNumList.get(mXNumList.size() - 1)) {
                pointX = mLeft + mXWeight * totalX;
            } else {
                pointX = 0;

                // Finds the first node not below the value and interpolates between it and the
                // previous node. The inner loop leaves pixel as the weight sum up to node i and
                // lastpixel as the sum up to node i - 1. Example: 82 lies between 80 (3 units) and
                // 85 (4 units), so at 30 px per unit the dot lands at mLeft + 90 + 0.4 × 30 =
                // mLeft + 102.
                for (int i = 0; i < mXNumList.size(); i++) {
                    if (mCurX <= mXNumList.get(i)) {
                        // Given the guard above, only a value exactly at the first node reaches
                        // this branch, which puts it on the Y axis.
                        if (i == 0) {
                            pointX = mLeft;//首个节点位于最左侧
                            break;
                        }

                        int lastpixel = 0, pixel = 0;
                        for (int j = 0; j < i; j++) {
                            pixel += mXWeightList.get(j);

                            lastpixel = pixel - mXWeightList.get(j);
                        }

                        int curpixel = mLeft + (pixel * mXWeight);
                        int lastpixel1 = mLeft + (lastpixel * mXWeight);
                        pointX = lastpixel1 + ((mCurX - mXNumList.get(i - 1)) * 1.0f) /
                                ((mXNumList.get(i) - mXNumList.get(i - 1)) * 1.0f) * (curpixel - lastpixel1);

                        break;
                    }
                }
            }

            if (mCurY == 0) {
                pointY = mBottom;
            } else if (mCurY > mYNumList.get(mYNumList.size() - 1)) {
                pointY = mBottom - mYWeight * totalY;
            } else {
                pointY = 0;

                // Mirrors the X mapping. Screen y grows downward, so offsets are subtracted from
                // mBottom; 125 lies halfway between 120 (3 units) and 130 (4 units), giving 3.5
                // units up.
                for (int i = 0; i < mYNumList.size(); i++) {
                    if (mCurY <= mYNumList.get(i)) {
                        if (i == 0) {
                            pointY = mBottom;//首个节点位于最下方
                            break;
                        }

                        int lastpixel = 0, pixel = 0;
                        for (int j = 0; j < i; j++) {
                            pixel += mYWeightList.get(j);

                            lastpixel = pixel - mYWeightList.get(j);
                        }

                        int curpixel = mBottom - (pixel * mYWeight);
                        int lastpixel1 = mBottom - (lastpixel * mYWeight);

                        pointY = lastpixel1 - ((mCurY - mYNumList.get(i - 1)) * 1.0f) /
                                ((mYNumList.get(i) - mYNumList.get(i - 1)) * 1.0f) * (lastpixel1 - curpixel);

                        break;
                    }
                }
            }

            // The shadow is cleared right after the circle so the next onDraw's lines, bands and
            // text are drawn without it.
            mPaint.setColor(mColorWhite);
            mPaint.setShadowLayer(2, 0, 0, mColorFont);
            canvas.drawCircle(pointX, pointY, dp2px(5), mPaint);
            mPaint.clearShadowLayer();
        }
    }

    public void refresh(int high, int low, int setting) {
        // high drives the vertical axis and low the horizontal one. setting 0 picks the mmHg
        // labels and any other value the kPa labels, while positions always come from the fixed
        // node lists.
        if (high < mYNumList.get(0)) {
            mCurY = 105;
        } else {
            mCurY = high;
        }
        if (low < mXNumList.get(0)) {
            mCurX = 73;
        } else {
            mCurX = low;
        }
        setStandard(setting);
        invalidate();
    }

    /**
     * 根据手机设置获取的dp值换算为px像素值
     *
     * @param dp 输入的dp值
     * @return 返回px像素值
     */
    private int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest integer: 5dp at
        // density 1.5 gives 7.5 + 0.5, so 8 px.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void setStandard(int type) {
        // Only the label strings and unit fields change; the node and weight lists stay the same,
        // so bands and dot position are identical in both modes.
        if (type == 0) {
            mXshowList = Arrays.asList("0", "80", "85", "90", "100", "110", "150");
            mYshowList = Arrays.asList("0", "120", "130", "140", "160", "180", "230");
            mXUnit = "(mmHg)";
            mYUnit = "(mmHg)";
        } else {
            mXshowList = Arrays.asList("0", "10.6", "11.3", "12", "13.3", "14.6", "19.9");
            mYshowList = Arrays.asList("0", "15.9", "17.3", "18.6", "21.3", "23.9", "30.6");
            mXUnit = "(Kpa)";
            mYUnit = "(Kpa)";
        }
    }
}
