/*
 * Draws a horizontal scale of equal-width coloured bars, one per ScheduleViewBean, with a gap
 * between bars. The boundary values and range names are drawn as text, and a ring marks where the
 * current value falls. Each frame, onDraw derives the bar width from the view width. drawLine,
 * drawText and drawCircle then each walk the list left to right from the same left margin, using
 * that width and gap, so their positions line up. All three share one Paint and set its style and
 * colour before use. Setters convert dp sizes to pixels and call invalidate. getCurrentSelectColor
 * and getCurrentSelectShowdata find the range that holds a value with the same inclusive test that
 * drawCircle uses.
 */
package com.normevik.elink.views.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.normevik.elink.R;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleGradeView extends View {
    private Paint mPaint;//线段画笔
    private Context mContext;//上下文
    private int mGroupHeight;//线段的粗细
    private int mGroupGap;//每个线段的间隔
    private List<ScheduleViewBean> mList;//配置列表数据
    private float mTextSize;//文字的大小
    /**
     * Outer ring colour; it stays 0 until setGroupColor is called, and while it is 0 drawCircle
     * uses the matched bar's colour instead.
     */
    private int mGroupColorMax;//线段颜色选中的
    /**
     * Fill colour of the ring's centre, drawn over the outer circle.
     */
    private int mGroupColorMin;//线段颜色选中的中心点
    private int mTextColor;//文字颜色
    /**
     * Used both as the left and right margin of the bar row and as the radius of the outer circle,
     * so the ring fits inside the margin at either end.
     */
    private int mScheduleSize;//ui最左边到控件最边缘的距离
    /**
     * Pixel width of one bar; it is recomputed in every onDraw before any drawing step reads it.
     */
    private int mGroupWidth;//线段的宽度
    private boolean mShowValue = true;//是否显示区间数值
    private boolean mShowData = true;//是否显示数据
    private boolean mValueTop = true;//数值在线条上方或者下方
    /**
     * Current value, in the same units as each bean's valueMin and valueMax.
     */
    private float mValue;//当前选中的数值
    int lastNameW = 0;

    public ScheduleGradeView(Context context) {
        this(context, null);
    }

    public ScheduleGradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All default sizes are stored in pixels. mGroupColorMax keeps its default of 0, so the ring
     * takes its bar's colour.
     */
    public ScheduleGradeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGroupHeight = dp2px(5);//默认5个dp
        mList = new ArrayList<>();
        mGroupGap = dp2px(1);//默认间隔为1个dp
        mTextSize = dp2px(12);//默认文字的大小
        mScheduleSize = dp2px(7);//下方文字距离最左侧的距离
        mGroupColorMin = Color.WHITE;//默认颜色白色
        mTextColor = Color.BLACK;//默认文字颜色

    }

    /**
     * Replaces mList with five adjacent ranges covering 0 to 100, each in colorPrimary.
     */
    private void initData() {
        mList = new ArrayList<>();
        mList.add(new ScheduleViewBean(mContext.getResources().getColor(R.color.colorPrimary), "A进度", "0", 0f, "40", 40f));
        mList.add(new ScheduleViewBean(mContext.getResources().getColor(R.color.colorPrimary), "B进度", "40", 40f, "50", 50f));
        mList.add(new ScheduleViewBean(mContext.getResources().getColor(R.color.colorPrimary), "C进度", "50", 50f, "60", 60f));
        mList.add(new ScheduleViewBean(mContext.getResources().getColor(R.color.colorPrimary), "D进度", "60", 60f, "70", 70f));
        mList.add(new ScheduleViewBean(mContext.getResources().getColor(R.color.colorPrimary), "E进度", "70", 70f, "100", 100f));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Returning here also keeps the width formula below from dividing by a zero list size.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        //获取线段的宽度
        mGroupWidth = (getWidth() - (mList.size() - 1) * mGroupGap - 2 * mScheduleSize) / mList.size();//获取平均每个区间的宽度
        drawLine(canvas);//画中间的那条线
        drawText(canvas);//绘制文本
        // Drawn last so the ring sits on top of the bar and labels.
        drawCircle(canvas);//绘制圆，在选中对应的区域范围中
    }

    /**
     * 在当前数值所在的位置画圆
     *
     * @param canvas
     */
    private void drawCircle(Canvas canvas) {
        if (mList.isEmpty()) {
            return;
        }
        // Starts at the left edge of the first bar.
        int mCenterPointX = mScheduleSize;//最初x轴距离
        int mCenterPointY = getHeight() / 2;
        int color = mGroupColorMax;
        for (int i = 0; i < mList.size(); i++) {
            ScheduleViewBean bean = mList.get(i);
            float valueMax = bean.getValueMax();
            float valueMin = bean.getValueMin();
            // A value below the first range's minimum gets no ring; -1 fails the x > 0 check
            // further down.
            if (i == 0 && mValue < valueMin) {
                //小于最小值时不绘制圆点
                mCenterPointX = -1;
                break;
            }
            // Ranges are inclusive at both ends, so a value on a shared boundary, such as 40 with
            // ranges 0-40 and 40-50, matches the earlier range.
            if (mValue >= valueMin && mValue <= valueMax) {
                // For example, the range 40-50 with a 69px bar gives 6.9px per unit. A value of 45
                // then lands 34.5px into the bar, and the int cast below makes that 34.
                float itemWidth = mGroupWidth / (valueMax - valueMin);//获取每个数值的宽度
                float lastValueCenterPointInScope = (mValue - valueMin) * itemWidth;
                if (color == 0) {
                    color = bean.getColor();
                }
                //确定当前的圆心的位置
                mCenterPointX = (int) (mCenterPointX + lastValueCenterPointInScope);
                break;
            } else {
                //如果当前区间不存在，就加上当前区间的距离
                mCenterPointX = mCenterPointX + mGroupWidth + mGroupGap;//偏移到下一个位置，继续计算后续的圆点位置
            }

        }
        //绘制外层圆
        if (color != 0 && mCenterPointX > 0) {
            mPaint.setStrokeWidth(1);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(color);
            // Outer disc of radius mScheduleSize; the smaller disc drawn next leaves a 1dp ring of
            // this colour.
            canvas.drawCircle(mCenterPointX, mCenterPointY, mScheduleSize, mPaint);
            mPaint.setColor(mGroupColorMin);
            canvas.drawCircle(mCenterPointX, mCenterPointY, mScheduleSize - dp2px(1), mPaint);
        }
    }

    /**
     * 绘制文本
     *
     * @param canvas
     */
    private void drawText(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(dp2px(2));
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
        int posX = mScheduleSize;
        for (int i = 0; i < mList.size(); i++) {
            // posX now sits at the right end of the current bar, where its boundary label is
            // centred.
            posX = posX + mGroupWidth;//+区间宽度
            ScheduleViewBean bean = mList.get(i);
            //绘制最上面的数值
            if (i != mList.size() - 1 && mShowValue) {
                String show = bean.getShowMax();
                // Above the bar, the baseline is one bar thickness above the centre line plus 5dp.
                // Below the bar, the text height is added because drawText places the baseline,
                // not the top.
                canvas.drawText(show, posX - (getTextWidth(show, mPaint) - mGroupGap) / 2, mValueTop ? getHeight() / 2 - mGroupHeight - dp2px(5) : getTextHeight(show, mPaint) + (getHeight() / 2 + mGroupHeight + dp2px(5)), mPaint);
            }
            if (mShowData) {
                //绘制最下面的数据
                String name = bean.getName();
                int textWidth = getTextWidth(name, mPaint);
                int textHeight = getTextHeight(name, mPaint);
                //设置居中
                int width = posX - mGroupWidth / 2 - textWidth / 2;
                // With names on the bottom, names of 15 or more characters are drawn on two lines.
                if (name.length() >= 15) {
                    if (mValueTop) {
                        // The second line's baseline sits half a text height above the view's
                        // bottom, and the first line sits one text height higher.
                        int offsetValue = getHeight() - textHeight / 2;
                        int offsetX = posX - mGroupWidth / 2 - textWidth / 5;
                        //绘制第一行
                        canvas.drawText(name.substring(0, 9), offsetX, offsetValue - textHeight, mPaint);
                        //绘制第二行的文字
                        canvas.drawText(name.substring(10, name.length()), offsetX, offsetValue, mPaint);
                    } else {
                        // When values go below the bar, names move to the top of the view with a
                        // baseline 1.5 text heights down.
                        canvas.drawText(name, width, textHeight / 2 + textHeight, mPaint);
                    }
                } else {
                    if (mValueTop) {
                        canvas.drawText(name, width, getHeight() - textHeight / 2, mPaint);
                    } else {
                        canvas.drawText(name, width, textHeight / 2 + textHeight, mPaint);
                    }
                }
            }
            // Moves past the gap to the start of the next bar.
            posX = posX + mGroupGap;//+线段之间的间隔
        }
    }

    /**
     * 获取文字的宽度
     *
     * @param text
     * @param mPaint
     * @return
     */
    private int getTextWidth(String text, Paint mPaint) {
        // Measures with the Paint's current text size, so setTextSize must be called on the Paint
        // first, as drawText does.
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    /**
     * 获取文字的高度
     *
     * @param text
     * @param mPaint
     * @return
     */
    private int getTextHeight(String text, Paint mPaint) {
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 获取文字垂直中心相对基线的偏移
     *
     * @param text
     * @param mPaint
     * @return
     */
    private int getTextHeightCentered(String text, Paint mPaint) {
        // Bounds are measured from the baseline, where top is usually negative, so the result is
        // the offset of the text's vertical centre from the baseline.
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return (rect.top + rect.bottom) / 2;
    }

    /**
     * is used to draw the group lines, it's the main part of this view
     */
    private void drawLine(Canvas canvas) {
        int posX = mScheduleSize;
        int posY = getHeight() / 2;
        mPaint.setStyle(Paint.Style.FILL);
        // The stroke width sets the bar thickness, centred on the view's vertical middle.
        mPaint.setStrokeWidth(mGroupHeight);
        for (ScheduleViewBean bean : mList) {
            mPaint.setColor(bean.getColor());
            int nex = posX + mGroupWidth;
            canvas.drawLine(posX, posY, nex, posY, mPaint);
            // The next bar starts after one gap.
            posX = nex + mGroupGap;
        }
    }

    /**
     * 获取dp
     */
    private int dp2px(float dp) {
        // The result is truncated; for example, 5dp at density 2.75 gives 13.75, which becomes
        // 13px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Entries are copied into the view's own list, so later changes to the caller's list are not
     * seen. getList, however, returns this internal list, and a null argument makes addAll throw.
     */
    public void setList(List<ScheduleViewBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(list);
        invalidate();
    }

    /**
     * 设置线段的间隔
     *
     * @param mGroupGap
     */
    public void setGroupGap(int mGroupGap) {
        // The argument is in dp, as in the other size setters.
        this.mGroupGap = dp2px(mGroupGap);
        mPaint.setStrokeWidth(this.mGroupGap);
        invalidate();
    }

    /**
     * 设置线段的厚度
     *
     * @param mGroupHeight
     */
    public void setGroupHeight(int mGroupHeight) {
        this.mGroupHeight = dp2px(mGroupHeight);
        invalidate();
    }

    /**
     * 设置刻度圆的大小
     *
     * @param mScheduleSize
     */
    public void setScheduleSize(int mScheduleSize) {
        this.mScheduleSize = dp2px(mScheduleSize);
        invalidate();
    }

    /**
     * 设置所选中的颜色
     *
     * @param mGroupColorMin 圆点中心的颜色
     * @param mGroupColorMax 圆点外圈的颜色
     */
    public void setGroupColor(int mGroupColorMin, int mGroupColorMax) {
        // Takes colour ints, not resource ids; passing 0 for mGroupColorMax brings back the
        // per-bar colour.
        this.mGroupColorMin = mGroupColorMin;
        this.mGroupColorMax = mGroupColorMax;
        invalidate();
    }

    /**
     * 设置文本的颜色
     *
     * @param mTextColor
     */
    public void setTextColor(int mTextColor) {
        this.mTextColor = mTextColor;
        invalidate();
    }

    /**
     * 设置文字的大小
     *
     * @param mTextSize
     */
    public void setTextSize(int mTextSize) {
        this.mTextSize = dp2px(mTextSize);
        invalidate();
    }

    /**
     * 设置是否显示的文字
     *
     * @param mShowValue
     */
    public void setShowValue(boolean mShowValue) {
        this.mShowValue = mShowValue;
        invalidate();
    }

    /**
     * 设置是否显示数据
     *
     * @param mShowData
     */
    public void setShowData(boolean mShowData) {
        this.mShowData = mShowData;
        invalidate();
    }

    /**
     * 设置显示的数值上面还是下面
     *
     * @param mValueTop
     */
    public void setValueTop(boolean mValueTop) {
        this.mValueTop = mValueTop;
        invalidate();
    }

    /**
     * 设置当前的数值
     *
     * @param mValue
     */
    public void setValue(float mValue) {
        this.mValue = mValue;
        invalidate();
    }

    public List<ScheduleViewBean> getList() {
        return mList;
    }

    public float getValue() {
        return mValue;
    }

    /**
     * 获取当前所选中的颜色
     *
     * @param selectValue
     * @return
     */
    public int getCurrentSelectColor(float selectValue) {
        // Returns the colour of the first range that holds the value, or mGroupColorMax when none
        // does.
        int color = mGroupColorMax;
        for (int i = 0; i < mList.size(); i++) {
            ScheduleViewBean bean = mList.get(i);
            float valueMax = bean.getValueMax();
            float valueMin = bean.getValueMin();
            if (i == 0 && selectValue < valueMin) {
                return color;
            }
            if (selectValue >= valueMin && selectValue <= valueMax) {
                return bean.getColor();
            }
        }
        return color;
    }

    /**
     * 获取当前数值所在区间的名称
     *
     * @param selectValue
     * @return
     */
    public String getCurrentSelectShowdata(float selectValue) {
        // Returns the name of the first range holding the value, or "--" when the value is below
        // the first range or outside all ranges.
        for (int i = 0; i < mList.size(); i++) {
            ScheduleViewBean bean = mList.get(i);
            float valueMax = bean.getValueMax();
            float valueMin = bean.getValueMin();
            if (i == 0 && selectValue < valueMin) {
                return "--";
            }
            if (selectValue >= valueMin && selectValue <= valueMax) {
                return bean.getName();
            }
        }
        return "--";
    }

}
