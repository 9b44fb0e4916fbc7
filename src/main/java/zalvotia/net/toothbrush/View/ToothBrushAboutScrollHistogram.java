/*
 * Draws a horizontally scrollable bar chart and tracks which bar sits at the horizontal centre as
 * the selected one. Each draw puts a gray baseline at the bottom edge, a dashed reference line and
 * one rounded vertical bar per ScrollBean, with its grade printed above it. Bars shift by mPointX;
 * the centred bar is mPosition when mPointX equals mPosition * mPointPlaceX. onTouchEvent and
 * computeScroll share mPointX, mPosition, position, lastX and mIsFling: dragging moves the bars,
 * and on release either a Scroller fling runs and then snaps, or a 500 ms scroll snaps to the
 * nearest bar.
 */
package zalvotia.net.toothbrush.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class ToothBrushAboutScrollHistogram extends View {
    private static String TAG = ToothBrushAboutScrollHistogram.class.getCanonicalName();
    private Context mContext;
    private int mViewHeight;
    /**
     * Holds the view width from onSizeChanged. Until the first size change it and mPointPlaceX
     * stay zero, and the touch code divides by that spacing.
     */
    private int mViewWeight;
    private Scroller mScroller;
    private Paint mPaint; //畫筆
    private Path mPath;//路徑
    private Path mPathLine;
    private List<ScrollBean> mList; //柱子的資料

    //數據最高值
    private float mMaxValue = 720;
    //數據最小值
    private float mMinValue = 0;

    //數據文字大小
    private int mDataTextSize;
    //數據文字高度
    private int mTextHeight;
    //標題文字大小
    private int mTitleTextSize;
    //標題文字高度
    private int mTitleHeight;
    //線寬度
    private int mLineSize;
    //線顏色
    private int mTextColor;
    //一條柱子顯示的間隔距離
    private int mPointPlaceX = 0;
    //柱子的左右偏移量
    private int mPointX = 0;
    //間距
    private int margin;
    /**
     * 1dp stroke width, set on the paint that draws the grade labels.
     */
    private int mLineDp;
    /**
     * Dash pattern of 3dp drawn and 2dp skipped, used only by the reference line.
     */
    private DashPathEffect mDashPathEffect;
    //按下時的X座標
    private float xStart;
    //速度追蹤
    private VelocityTracker mVelocityTracker;

    //當前選中的數據
    private ScrollBean mBean;
    //一屏顯示幾條
    private int mShowSize = 6;
    //顏色列表
    private List<ShadeColorsData> shadeColorsLine;
    private onScrollListener mOnScrollListener;
    //當前選中的位置
    private int mPosition = 0;
    //上一次通知的位置
    private int mPositionOld = 0;

    /**
     * Receives the index of the centred bar, from drawLine when it differs from the last index
     * sent, and directly from setList and setPosition.
     */
    public interface onScrollListener {
        void selected(int position);
    }

    /**
     * True from a fast release until the fling ends; while it is set, position holds the bars
     * passed by the fling rather than by a drag.
     */
    private boolean mIsFling = false;

    public ToothBrushAboutScrollHistogram(Context context) {
        this(context,null);
    }

    public ToothBrushAboutScrollHistogram(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToothBrushAboutScrollHistogram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mScroller = new Scroller(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        mPathLine = new Path();
        mList = new ArrayList<>();
        // The value text height is taken as the 35dp font size; it is only used to reserve space
        // above the tallest bar.
        mDataTextSize = dp2px(35);
        mTextHeight = mDataTextSize;
        mTitleTextSize = dp2px(12);
        mTitleHeight = mTitleTextSize;
        mLineSize = dp2px(10);
        margin = dp2px(10);
        mLineDp = dp2px(1);

        float[] f = {dp2px(3), dp2px(2)};
        mDashPathEffect = new DashPathEffect(f, 0);
        mTextColor = Color.BLACK;
        shadeColorsLine = new ArrayList<>();
        shadeColorsLine.add(new ShadeColorsData(Color.WHITE,"1"));
        shadeColorsLine.add(new ShadeColorsData(Color.RED,"1"));
        shadeColorsLine.add(new ShadeColorsData(Color.GREEN,"1"));
        shadeColorsLine.add(new ShadeColorsData(Color.GRAY,"1"));

        if (mList != null && !mList.isEmpty()) {
            mBean = mList.get(mPosition);
            if (mOnScrollListener != null) {
                mOnScrollListener.selected(mPosition);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewHeight = h;
        mViewWeight = w;
        // Integer spacing between bars, so six fit across the width: a 1080 px wide view gives 180
        // px per bar.
        mPointPlaceX = mViewWeight / mShowSize;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBottomLine(canvas);
        //繪製柱子
        drawLine(canvas);
    }


    private void drawBottomLine(Canvas canvas) {
        mPath.reset();
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPath.moveTo(0, mViewHeight);
        mPath.lineTo(mViewWeight, mViewHeight);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.GRAY);
        canvas.drawPath(mPath, mPaint);
    }

    private void drawLine(Canvas canvas) {
        if (!mList.isEmpty()) {
            if (mList.size() > mPosition) {
                // Guards against a selected index left past the end of the list.
                mBean = mList.get(mPosition);
            }

            // The callback fires during drawing, so a selection changed by touch is reported on
            // the next redraw, and only once per new index.
            if (mOnScrollListener != null && mPositionOld != mPosition) {
                mPositionOld = mPosition;
                mOnScrollListener.selected(mPosition);
            }

            // Usable bar height is the view height minus the text height and two margins. Example:
            // height 300, text 70, margin 20 gives 190 px, and with range 0..720 each unit is
            // about 0.264 px.
            int mLineHight = Math.abs(mTextHeight + margin + margin - mViewHeight);
            //每一分對應的高度
            float height = mLineHight / (mMaxValue - mMinValue);
            //虛線
            drawDottedLine(canvas, mViewHeight - 80 * height);

            for (int i = 0; i < mList.size(); i++) {
                ScrollBean bean = mList.get(i);
                // Bar 0 is at the centre when mPointX is zero, and higher indices go further left.
                // With width 1080, spacing 180 and mPointX 360, bar 2 lands at 540 − 360 + 360 =
                // 540, the centre.
                float x = (mViewWeight >> 1) - i * mPointPlaceX + mPointX;

                mPaint.reset();
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(mLineSize);
                mPaint.setStrokeCap(Paint.Cap.ROUND);//圓角設定
                mPaint.setColor(mTextColor);
                // The comparison is by reference, so if the same bean object appears twice in the
                // list, both copies are drawn opaque.
                int alpha = (bean == mBean ? 0XFF : 0X7F);
                // A grade equal to mMinValue yields a zero-length bar at the bottom edge; larger
                // grades rise by the per-unit height.
                float y = mViewHeight - (bean.getGrade() - mMinValue) * height;
                mPaint.setAlpha(alpha);
                canvas.drawLine(x, mViewHeight, x, y, mPaint);

                mPaint.reset();
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(mLineDp);
                //字体大小
                mPaint.setTextSize(dp2px(9));
                mPaint.setColor(mTextColor);
                // The label is placed 20 px left of and 20 px above the bar top, in 9dp text.
                canvas.drawText(bean.getGrade() + "", x-20
                        , y - 20
                        , mPaint);
            }
        }
    }

    private void drawDottedLine(Canvas canvas, float h) {
        mPath.reset();
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPath.moveTo(0, h);
        mPath.lineTo(mViewWeight, h);
        mPaint.setPathEffect(mDashPathEffect);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mTextColor);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Bars passed by the current drag or fling, not yet added to mPosition.
     */
    private int position = 0; //滑動經過的條數
    /**
     * Last Scroller X read in computeScroll; scrolls always start at 0, so it is reset to 0 before
     * each one.
     */
    private int lastX = 0; //上一次的滾動X

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running scroll. If a fling was under way, the bars it passed
                // are committed to mPosition, clamped to the list.
                mScroller.forceFinished(true);
                if (mIsFling) {
                    mPosition = Math.max(0, Math.min(mPosition + position, mList.size() - 1));
                }
                position = 0;
                mIsFling = false;
                lastX = 0;
                xStart = event.getX();
                return true;   //繼續接收後續事件
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getX() - xStart);
                //X方向的偏移量
                mPointX = mPosition * mPointPlaceX + dx;
                // Truncates toward zero, then rounds away from zero past half a slot. With spacing
                // 100, dx 130 gives 1, dx 170 gives 2 and dx −170 gives −2.
                position = dx / (mPointPlaceX);
                //向左滑动
                if (mPointX < -mPointPlaceX) {
                    mPointX = -mPointPlaceX;
                    //向右滑动
                } else if (mPointX > (mPointPlaceX + 1) * mList.size()) {
                    mPointX = (mPointPlaceX + 1) * mList.size();
                }
                //超過半條則進位
                if (Math.abs(dx) % mPointPlaceX > (mPointPlaceX / 2.0f)) {
                    if (dx > 0) {
                        position++;
                    } else {
                        position--;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Velocity is measured in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);
                float xV = mVelocityTracker.getXVelocity();
                // The drag's bar count becomes the new selection, clamped to 0..size−1. An empty
                // list ends at 0.
                mPosition += position;
                //限制最大アイテム
                if (mPosition >= mList.size()) {
                    mPosition = mList.size() - 1;
                }
                if (mPosition < 0) {
                    mPosition = 0;
                }
                position = 0;
                //速度超過閾值時慣性滑動,否則回到選中位置
                if (Math.abs(xV) > (mPointPlaceX * 2)) {
                    mIsFling = true;
                    // The fling starts at 0 with no bounds; computeScroll turns its absolute X
                    // into deltas on mPointX and does the clamping itself.
                    mScroller.fling(0, 0, (int) xV, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                } else {
                    int finalX = 0;
                    finalX = mPointPlaceX * mPosition;
                    mScroller.startScroll(0, 0, finalX - mPointX, 0, 500);
                }
                invalidate();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int x = mScroller.getCurrX();
            // Only the change since the last frame is applied, so mPointX keeps any offset it
            // already had when the scroll started.
            int dx = x - lastX;
            lastX = x;
            mPointX += dx;
            if (mIsFling) {
                // The fling distance is turned into a bar count with the same half-slot rounding
                // used while dragging.
                position = x / (mPointPlaceX);
                if (Math.abs(x) % mPointPlaceX > (mPointPlaceX / 2.0f)) {
                    if (x > 0) {
                        position++;
                    } else {
                        position--;
                    }
                }
            }

            // Hitting either end of the offset range stops the scroller at once, so a fling cannot
            // carry the bars past the limits.
            if (mPointX < -mPointPlaceX) {
                mPointX = -mPointPlaceX;
                mScroller.forceFinished(true);
            } else if (mPointX > (mPointPlaceX + 1) * mList.size()) {
                mPointX = (mPointPlaceX + 1) * mList.size();
                mScroller.forceFinished(true);
            }
            invalidate();
        } else {
            // When a fling ends, the bars it passed are committed and clamped, then a 500 ms
            // scroll snaps the selected bar to the centre. That snap ends with mIsFling false, so
            // it is not re-committed.
            lastX = 0;
            if (mIsFling) {
                mPosition += position;
                if (mPosition >= mList.size()) {
                    mPosition = mList.size() - 1;
                }
                if (mPosition < 0) {
                    mPosition = 0;
                }
                position = 0;
                int finalX = mPosition * mPointPlaceX;
                mScroller.startScroll(0, 0, finalX - mPointX, 0, 500);
                invalidate();
            }
            mIsFling = false;
        }
    }

    /****
     *  计算实际像素值.
     */
    private int dp2px(float value) {
        // Converts dp to pixels for the current density, truncating the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }


    /**
     * 取得文字寬度
     *
     * @param text  text
     * @param paint 畫筆
     * @return width of text
     */
    private int getTextWidth(String text, Paint paint) {
        Rect bound = new Rect();
        paint.getTextBounds(text, 0, text.length(), bound);
        return bound.width();
    }

    /*****
     * Return the height of the text rectangle.
     */
    private int getTextHeight(String text, Paint paint) {
        Rect bound = new Rect();
        paint.getTextBounds(text, 0, text.length(), bound);
        //获得bound的height
        return bound.height();
    }

    private int getTextHeightCentered(String text, Paint paint) {
        Rect bound = new Rect();
        paint.getTextBounds(text, 0, text.length(), bound);
        // Returns the midpoint of the text bounds relative to the baseline, which is negative for
        // text drawn above it.
        return (bound.top + bound.bottom) / 2;
    }

    public void setOnScrollListener(onScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setList(List<ScrollBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(list);
        if (!mList.isEmpty()) {
            // If the old index equals the new size, the last bar is selected and the offset is
            // moved onto it. A larger old index resets to 0 without changing mPointX: old index 5
            // with 5 new beans gives 4, with 3 beans gives 0.
            if (mPosition >= mList.size()) {
                if (mPosition == mList.size()) {
                    mPointX = ((mList.size() - 1) * mPointPlaceX);
                    mPosition = mList.size() - 1;
                } else {
                    mPosition = 0;
                }
            }
            mBean = mList.get(mPosition);
            if (mOnScrollListener != null) {
                mOnScrollListener.selected(mPosition);
            }
        }
        invalidate();
    }

    public void setValueRange(float maxValue, float minValue) {
        mMaxValue = maxValue;
        mMinValue = minValue;
        invalidate();
    }

    public void setPosition(int pos) {
        mPosition = pos;
        if (!mList.isEmpty()) {
            // The index is clamped and the offset jumps straight to it without animation; on an
            // empty list mPosition keeps the raw argument.
            mPosition = Math.max(0, Math.min(pos, mList.size() - 1));
            mPointX = mPosition * mPointPlaceX;
            mBean = mList.get(mPosition);
            if (mOnScrollListener != null) {
                mOnScrollListener.selected(mPosition);
            }
        }
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setShadeColorsLine(List<ShadeColorsData> shadeColorsLine ) {
        // The list is stored by reference and replaces the four default entries.
        this.shadeColorsLine = shadeColorsLine;
        invalidate();
    }

    /**
     * Pairs a colour int with a name string, both fixed at construction.
     */
    public static class ShadeColorsData {
        private int mColor;
        private String mName;
        public ShadeColorsData(int color,String name){
            this.mColor = color;
            this.mName = name;
        }
        public int getColor(){
            return mColor;
        }
        public String getName(){
            return mName;
        }

    }

}
