/*
 * Draws a blood-pressure chart with diastolic pressure on the x axis and systolic on the y axis.
 * Six colored rectangles anchored at the lower-left corner are painted from largest to smallest,
 * which leaves stepped bands, and tick labels are written at their corners. refresh places a white
 * dot at a reading by interpolating between the threshold lists. onSizeChanged must run before
 * drawing, because it sets the plot edges and the pixels per weight unit that onDraw uses.
 */
package cn.net.zalvotia.modulebodyfatscale.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc :   血压图表
 */

public class BloodBlockView extends View {

    private Context mContext;
    /**
     * 刻度字体颜色，直线颜色
     */
    private int mColorFont, mColorLine, mColorWhite;
    private String mXText, mXUnit, mYText, mYUnit;
    /**
     * 存放刻度数
     */
    private List<Integer> mXNumList, mYNumList;
    /**
     * 存放刻度显示
     */
    private List<String> mXshowList, mYshowList;
    /**
     * 存放比例
     */
    private List<Integer> mXWeightList, mYWeightList;
    /**
     * 存放颜色
     */
    private List<Integer> mColorList;
    private Path mPath;
    private Paint mPaint;
    private int mLeft, mTop, mRight, mBottom, mXWeight, mYWeight;
    /**
     * 当前x,y值
     */
    private int mCurX, mCurY;

    public BloodBlockView(Context context) {
        this(context, null);
    }

    public BloodBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BloodBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mContext = context;
        mColorLine = ContextCompat.getColor(context, R.color.lightGrayTextColor);
        mColorFont = ContextCompat.getColor(mContext, R.color.grayTextColor);
        mColorWhite = ContextCompat.getColor(mContext, R.color.public_white);
        mXText = "低压";
        mXUnit = "(mmHg)";
        mYText = "高压";
        mYUnit = "(mmHg)";
        // Diastolic and systolic thresholds in mmHg. The first sits at the origin, and entry k
        // sits at the sum of the first k weights. They stay in mmHg whatever setStandard picks.
        mXNumList = Arrays.asList(70, 80, 85, 90, 100, 110, 150);
        mYNumList = Arrays.asList(100, 120, 130, 140, 160, 180, 230);
        // Tick texts paired with the thresholds by index; onDraw writes only entries 1 to 5.
        mXshowList = Arrays.asList("0", "80", "85", "90", "100", "110", "150");
        mYshowList = Arrays.asList("0", "120", "130", "140", "160", "180", "230");
        // Relative widths of the segments between thresholds; the first counts 3 units, so the
        // whole axis spans 9.
        mXWeightList = Arrays.asList(3, 1, 1, 1, 1, 1, 1);
        mYWeightList = Arrays.asList(3, 1, 1, 1, 1, 1, 1);
        // Band colors from lowest to highest. With six colors against seven weights, the largest
        // rectangle spans 8 of the 9 units.
        mColorList = new ArrayList<Integer>() {
            {
                add(ContextCompat.getColor(mContext, R.color.eightIdealBPColor));
                add(ContextCompat.getColor(mContext, R.color.eightNormalBPColor));
                add(ContextCompat.getColor(mContext, R.color.eightNormalHighBPColor));
                add(ContextCompat.getColor(mContext, R.color.eightMildHighBPColor));
                add(ContextCompat.getColor(mContext, R.color.eightMezzoHighBPColor));
                add(ContextCompat.getColor(mContext, R.color.eightSevereHighBPColor));
            }
        };
        // -1 is below both first thresholds, so no dot is drawn until refresh sets a reading.
        mCurX = -1;
        mCurY = -1;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(dp2px(10));
        mPath = new Path();
    }

    /**
     * 设置X、Y轴名称
     */
    public void setXYTitle(String xTitle, String yTitle) {
        mXText = xTitle;
        mYText = yTitle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mMinWidth = dp2px(100);
        int mMinHeight = dp2px(100);
        // Under AT_MOST the view falls back to 100dp; exact or unspecified specs take the given
        // size.
        int realWidth = (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.AT_MOST) ? MeasureSpec.getSize(widthMeasureSpec) : mMinWidth;
        int realHeight = (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) ? MeasureSpec.getSize(heightMeasureSpec) : mMinHeight;
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The margins leave room for labels: 55dp left for the y ticks, 65dp right for the x
        // title, 20dp at the top and 35dp at the bottom.
        int mOffset1 = dp2px(55), mOffset2 = dp2px(65), mOffset3 = dp2px(20), mOffset4 = dp2px(35);
        mLeft = mOffset1;
        mRight = w - mOffset2;
        mTop = mOffset3;
        mBottom = h - mOffset4;

        int mXSumWeight = 0;
        for (int i : mXWeightList) {
            mXSumWeight += i;
        }
        // Integer division gives pixels per weight unit; e.g. w 1080 at density 3 gives mLeft 165
        // and mRight 885, so 720 / 9 = 80.
        mXWeight = (w - mLeft - (w - mRight)) / mXSumWeight;

        int mYSumWeight = 0;
        for (int i : mYWeightList) {
            mYSumWeight += i;
        }
        mYWeight = (h - mTop - (h - mBottom)) / mYSumWeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画直线
        mPaint.setColor(mColorLine);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPath.reset();
        mPath.moveTo(mLeft, mTop);
        mPath.lineTo(mLeft, mBottom);
        mPath.lineTo(mRight, mBottom);
        canvas.drawPath(mPath, mPaint);
        //写X，Y轴名称
        mPaint.setColor(mColorFont);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        //X
        canvas.drawText(mXText, mRight + dp2px(2), mBottom + dp2px(10), mPaint);
        //Y
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mYText, mLeft - dp2px(8), mTop + dp2px(10), mPaint);
        //色块
        mPaint.setStyle(Paint.Style.FILL);
        //画色块
        for (int i = mColorList.size() - 1; i >= 0; i--) {
            // The largest rectangle is drawn first so each smaller one covers its lower-left part;
            // rectangle i reaches 3 + i units along each axis.
            int mXSumWeightFront = 0, mYSumWeightFront = 0;
            for (int j = 0; j <= i; j++) {
                mYSumWeightFront += mYWeightList.get(j);
                mXSumWeightFront += mXWeightList.get(j);
            }
            int curTop = mBottom - mYWeight * mYSumWeightFront;
            int curRight = mLeft + mXWeight * mXSumWeightFront;
            mPaint.setColor(mColorList.get(i));
            canvas.drawRect(mLeft, curTop, curRight, mBottom, mPaint);
            //写刻度
            if (i < mColorList.size() - 1) {
                // The largest rectangle is skipped, so thresholds 1 to 5 are labelled at the right
                // and top edges of the smaller rectangles.
                mPaint.setColor(mColorFont);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mXshowList.get(i + 1), curRight, mBottom + dp2px(15), mPaint);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mYshowList.get(i + 1), mLeft - dp2px(5), curTop + dp2px(3), mPaint);
            }
        }
        //画圆圈
        if (mCurX >= mXNumList.get(0) && mCurY >= mYNumList.get(0)) {
            // Each coordinate is interpolated inside the segment whose upper threshold is the
            // first that is not below the reading, and it is clamped to the axis end past the last
            // threshold.
            float aimX, aimY;
            int mXSumWeight = 0;
            for (int i = 0; i < mXWeightList.size(); i++) {
                mXSumWeight += mXWeightList.get(i);
            }
            int mYSumWeight = 0;
            for (int i = 0; i < mYWeightList.size(); i++) {
                mYSumWeight += mYWeightList.get(i);
            }
            if (mCurX == 0) {
                aimX = mLeft;
            } else if (mCurX <= mXNumList.get(mXNumList.size() - 1)) {
                aimX = 0;
                for (int i = 0; i < mXNumList.size(); i++) {
                    if (mCurX <= mXNumList.get(i)) {
                        //第一个刻度位于原点
                        if (i == 0) {
                            aimX = mLeft;
                            break;
                        }
                        // tempPre ends as the weight sum before threshold i-1 and temp as the sum
                        // before threshold i. Example: diastolic 75 with mXWeight 80 gives i = 1,
                        // left = mLeft and right = mLeft + 240, so aimX = mLeft + 0.5 * 240 =
                        // mLeft + 120.
                        int tempPre = 0, temp = 0;
                        for (int j = 0; j < i; j++) {
                            tempPre = temp;
                            temp += mXWeightList.get(j);
                        }
                        int left = mLeft + tempPre * mXWeight;
                        int right = mLeft + temp * mXWeight;
                        aimX = left + ((mCurX - mXNumList.get(i - 1)) * 1.0f / (mXNumList.get(i) - mXNumList.get(i - 1))) * (right - left);
                        break;
                    }
                }
            } else {
                // Past 150 the dot sits at the full 9-unit width.
                aimX = mLeft + mXSumWeight * mXWeight;
            }
            if (mCurY == 0) {
                aimY = mBottom;
            } else if (mCurY <= mYNumList.get(mYNumList.size() - 1)) {
                aimY = 0;
                for (int i = 0; i < mYNumList.size(); i++) {
                    if (mCurY <= mYNumList.get(i)) {
                        //第一个刻度位于原点
                        if (i == 0) {
                            aimY = mBottom;
                            break;
                        }
                        // Y mirrors X with pixels growing downward: systolic 125 with mYWeight 50
                        // gives i = 2, top = mBottom - 150 and bottom = mBottom - 200, so aimY =
                        // mBottom - 175.
                        int tempPre = 0, temp = 0;
                        for (int j = 0; j < i; j++) {
                            tempPre = temp;
                            temp += mYWeightList.get(j);
                        }
                        int top = mBottom - tempPre * mYWeight;
                        int bottom = mBottom - temp * mYWeight;
                        aimY = top - (mCurY - mYNumList.get(i - 1)) * 1.0f / (mYNumList.get(i) - mYNumList.get(i - 1)) * (top - bottom);
                        break;
                    }
                }
            } else {
                aimY = mBottom - mYSumWeight * mYWeight;
            }
            //绘制圆点
            mPaint.setColor(mColorWhite);
            mPaint.setShadowLayer(2, 0, 0, mColorFont);
            canvas.drawCircle(aimX, aimY, dp2px(5), mPaint);
            // The paint is shared, so the shadow is cleared before the next draw's lines, text and
            // rectangles use it.
            mPaint.clearShadowLayer();
        }
    }

    /**
     * 刷新当前血压值及单位
     */
    public void refresh(int curSystolic, int curDiastolic, int standard) {
        // Readings below the lowest thresholds become 105 and 73, points inside the first
        // segments, so the dot lands in the lowest band rather than being skipped.
        if (curSystolic < mYNumList.get(0)) {
            mCurY = 105;
        } else {
            mCurY = curSystolic;
        }
        if (curDiastolic < mXNumList.get(0)) {
            mCurX = 73;
        } else {
            mCurX = curDiastolic;
        }
        // Only the label texts follow standard; the dot position still compares the reading with
        // the mmHg thresholds.
        setStandard(standard);
        invalidate();
    }

    private int dp2px(float f) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; e.g. 10dp at density 2.75 gives 27.5 + 0.5, stored as 28.
        return (int) (f * density + 0.5f);
    }

    /**
     * 0:mmHg,1:Kpa
     */
    private void setStandard(int mStandard) {
        if (mStandard == 0) {
            mXshowList = Arrays.asList("0", "80", "85", "90", "100", "110", "150");
            mYshowList = Arrays.asList("0", "120", "130", "140", "160", "180", "230");
            mXUnit = "(mmHg)";
            mYUnit = "(mmHg)";
        } else {
            // Kpa labels are drawn at the same positions as the mmHg labels, because only the
            // texts differ.
            mXshowList = Arrays.asList("0", "10.6", "11.3", "12", "13.3", "14.6", "19.9");
            mYshowList = Arrays.asList("0", "15.9", "17.3", "18.6", "21.3", "23.9", "30.6");
            mXUnit = "(Kpa)";
            mYUnit = "(Kpa)";
        }
    }
}
