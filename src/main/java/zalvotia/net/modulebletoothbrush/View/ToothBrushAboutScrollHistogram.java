/*
 * Draws a horizontally scrollable bar chart of ScrollBean grades over a gray baseline with a
 * dashed reference line, and shows the bar at the selected index fully opaque. Dragging changes
 * the shared horizontal offset mPointX. On release the selected index mPosition is updated, and a
 * Scroller either flings or snaps the offset to mPosition * mPointPlaceX. computeScroll then feeds
 * the scroller's movement back into mPointX. The listener hears of index changes from drawing,
 * setList and setPosition. A layout pass must come before touch handling, because the bar spacing
 * comes from onSizeChanged.
 */
package zalvotia.net.modulebletoothbrush.View;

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
    private Context mContext;
    private static String TAG = ToothBrushAboutScrollHistogram.class.getName();
    private Path mPath, mPathLine;
    private Paint mPaint;
    /**
     * mViewWeight holds the view width in pixels.
     */
    private int mViewHeight, mViewWeight;
    private List<ScrollBean> mList;
    /**
     * Grades are scaled against this range in drawLine, measured from mMinValue upward.
     */
    private float mMaxValue = 720f, mMinValue = 0f;
    /**
     * mPositionOld is the last index reported to the listener from drawLine, so each change is
     * reported once.
     */
    private int mPosition = 0, mPositionOld = 0;
    /**
     * Horizontal distance between bars. It stays zero until onSizeChanged runs, and touch handling
     * divides by it.
     */
    private int mPointPlaceX = 0;
    /**
     * The bean drawn fully opaque. drawLine refreshes it from mPosition.
     */
    private ScrollBean mBean;
    private int mDataTextSize, mTextHeight;
    private int mTitleTextSize, mTitleHeight;
    private int mLineDp, mLineSize;
    /**
     * 虚线
     */
    private DashPathEffect mDashPathEffect;
    /**
     * 文字颜色
     */
    private int mTextColor;
    /**
     * 虚线/实线文字间隔
     */
    private int margin;

    /**
     * 覆盖渐变色
     */
    private List<ShadeColorsData> shadeColorsLine;
    private onScrollListener mOnScrollListener;

    public ToothBrushAboutScrollHistogram(Context context) {
        this(context, null);
    }

    public ToothBrushAboutScrollHistogram(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToothBrushAboutScrollHistogram(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before the dp2px calls below, because dp2px reads the resources through
        // mContext.
        mContext = context;
        mScroller = new Scroller(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPath = new Path();
        mPathLine = new Path();
        mList = new ArrayList<>();
        mDataTextSize = dp2px(35);
        mTextHeight = mDataTextSize;
        mTitleTextSize = dp2px(12);
        mTitleHeight = mTitleTextSize;
        mLineSize = dp2px(10);
        margin = dp2px(10);
        mLineDp = dp2px(1);
        mDashPathEffect = new DashPathEffect(new float[]{dp2px(3), dp2px(2)}, 0);
        mTextColor = Color.BLACK;
        shadeColorsLine = new ArrayList<>();
        shadeColorsLine.add(new ShadeColorsData(Color.WHITE, "1"));
        shadeColorsLine.add(new ShadeColorsData(Color.RED, "1"));
        shadeColorsLine.add(new ShadeColorsData(Color.GREEN, "1"));
        shadeColorsLine.add(new ShadeColorsData(Color.GRAY, "1"));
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
        // Spacing is the width split into mShowSize slots, e.g. 1080 / 6 = 180 px per bar.
        mPointPlaceX = mViewWeight / mShowSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The baseline is drawn first so the bars paint over it.
        drawBottomLine(canvas);
        drawLine(canvas);
    }

    //基准线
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
            // If mPosition is out of range, the previous mBean stays highlighted.
            if (mList.size() > mPosition) {
                mBean = mList.get(mPosition);
            }
            if (mOnScrollListener != null && mPositionOld != mPosition) {
                mPositionOld = mPosition;
                mOnScrollListener.selected(mPosition);
            }
            // Pixels per value unit, taken from the height left after the text height and two
            // margins. E.g. height 600, text 105 and margin 30 give |165 - 600| / 720 ≈ 0.604.
            float v = (float) Math.abs(mTextHeight + 2 * margin - mViewHeight) / (mMaxValue - mMinValue);
            // Dashed reference line at value 80. With the numbers above, it sits at y ≈ 600 -
            // 0.604 * 80 ≈ 551.7.
            drawDottedLine(canvas, mViewHeight - v * (80f - mMinValue));
            for (int i = 0; i < mList.size(); i++) {
                ScrollBean bean = mList.get(i);
                // Bars start at the centre and step left by index, then shift by the offset. E.g.
                // width 1080, spacing 180, mPointX 360: bar 2 sits at 540 - 360 + 360 = 540. The
                // selected bar is centred when mPointX equals mPosition * mPointPlaceX.
                float lineX = (mViewWeight >> 1) - i * mPointPlaceX + mPointX;//柱状条的x坐标
                mPaint.reset();
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(mLineSize);
                mPaint.setStrokeCap(Paint.Cap.ROUND);
                mPaint.setColor(mTextColor);
                // Comparison is by reference, so only the same object as mBean is drawn opaque.
                int alpha = bean == mBean ? 255 : 127;
                float lineEnd = mViewHeight - (bean.getGrade() - mMinValue) * v;
                mPaint.setAlpha(alpha);
                canvas.drawLine(lineX, mViewHeight, lineX, lineEnd, mPaint);
                mPaint.reset();
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(mLineDp);
                mPaint.setTextSize(dp2px(9));
                mPaint.setColor(mTextColor);
                // The grade label is placed 20 px left of and above the bar's top end.
                canvas.drawText(bean.getGrade() + "", lineX - 20, lineEnd - 20, mPaint);
            }
        }
    }

    //虚线的线
    private void drawDottedLine(Canvas canvas, float lineEnd) {
        mPath.reset();
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPath.moveTo(0, lineEnd);
        mPath.lineTo(mViewWeight, lineEnd);
        mPaint.setPathEffect(mDashPathEffect);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mTextColor);
        canvas.drawPath(mPath, mPaint);
    }

    /*触摸滑动*/
    private float xStart;
    private VelocityTracker mVelocityTracker;
    private Scroller mScroller;
    private int mPointX = 0;//柱状条整体的水平偏移量
    /**
     * position is the pending index change during a drag or fling. It is added to mPosition when
     * the gesture or fling ends.
     */
    private int mShowSize = 6, position = 0;//一屏显示的柱子数
    private boolean mIsFling = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is obtained once and keeps collecting movements across gestures.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touching during an animation stops it. For a fling, its pending index change is
                // committed first, and lastX is reset so the next scroll counts from zero.
                if (!mScroller.isFinished()) {
                    mScroller.forceFinished(true);        //强制结束未完成的滑动
                    if (mIsFling) mPosition = Math.max(0, Math.min(mPosition + position, mList.size() - 1));
                    position = 0;
                    mIsFling = false;
                    lastX = 0;
                }
                xStart = event.getX();        //记录下手指按下瞬间的坐标
                break;
            case MotionEvent.ACTION_MOVE:
                // mx is the drag distance since touch-down. The offset is measured from the
                // snapped offset of the current index.
                int mx = (int) (-xStart + event.getX());
                mPointX = mx + mPosition * mPointPlaceX;
                // Integer division truncates toward zero, and the check below rounds half-way
                // moves. E.g. spacing 180, mx 250 gives 1 (remainder 70 ≤ 90). mx -300 gives -1,
                // then -2 (remainder 120 > 90).
                position = mx / mPointPlaceX;
                // The offset is kept between minus one spacing and (spacing + 1) times the list
                // size.
                if (mPointX < -mPointPlaceX) mPointX = -mPointPlaceX;
                else if (mPointX > (mPointPlaceX + 1) * mList.size())
                    mPointX = (mPointPlaceX + 1) * mList.size();

                if (Math.abs(mx) % mPointPlaceX > mPointPlaceX / 2f) {
                    if (mx > 0)
                        position++;
                    else
                        position--;
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP://释放触摸时候
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000);//1000ms内手指划过的像素速度
                float initialVelocity = mVelocityTracker.getXVelocity();//当前的速度
                // The drag's index change is committed and clamped to the list bounds.
                mPosition += position;
                if (mPosition >= mList.size()) mPosition = mList.size() - 1;
                if (mPosition < 0) mPosition = 0;
                position = 0;
                // A release faster than two bar widths per second starts a fling; slower ones snap
                // back.
                if (Math.abs(initialVelocity) > mPointPlaceX * 2) {
                    mIsFling = true;
                    // Scroller positions start at 0. computeScroll turns them into per-frame
                    // deltas through lastX.
                    mScroller.fling(0, 0, (int) initialVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                } else {
                    int w = mPointPlaceX * mPosition;
                    // Snap animation over 500 ms from the current offset to the selected bar's
                    // offset.
                    mScroller.startScroll(0, 0, w - mPointX, 0, 500);
                }

                invalidate();
            default:
                break;
        }
        // Every event is consumed so the view keeps receiving MOVE and UP.
        return true;
    }

    private int lastX = 0;

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {//检测当前scroll事件是否结束，没有就返回true
            int currX = mScroller.getCurrX();
            // Movement since the previous frame, added to the offset.
            int i = currX - lastX;
            lastX = currX;
            mPointX += i;
            if (mIsFling) {//快速滑动时根据偏移计算位置
                // During a fling, the index change comes from the total fling distance, with the
                // same rounding as dragging.
                position = currX / mPointPlaceX;
                if (Math.abs(currX) % mPointPlaceX > mPointPlaceX / 2f) {
                    if (currX > 0)
                        position++;
                    else
                        position--;
                }
            }
            // Reaching either offset limit clamps the offset and ends the animation.
            if (mPointX < -mPointPlaceX) {
                mPointX = -mPointPlaceX;
                mScroller.forceFinished(true);
            } else if (mPointX > (mPointPlaceX + 1) * mList.size()) {
                mPointX = (mPointPlaceX + 1) * mList.size();
                mScroller.forceFinished(true);
            }
            invalidate();
        } else {
            lastX = 0;
            // When a fling ends, its index change is committed and a snap to that bar starts.
            // mIsFling is cleared so the snap's end does not commit again.
            if (mIsFling) {
                mPosition += position;
                if (mPosition >= mList.size()) mPosition = mList.size() - 1;
                if (mPosition < 0) mPosition = 0;
                position = 0;
                int w = mPointPlaceX * mPosition;
                mScroller.startScroll(0, 0, w - mPointX, 0, 500);
                invalidate();
            }
            mIsFling = false;
        }
    }

    private int dp2px(float dp) {
        // Converts dp to pixels for this display, truncating the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    private int getTextWidth(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }

    private int getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    private int getTextHeightCentered(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Middle of the text bounds relative to the baseline, e.g. top -20 and bottom 4 give -8.
        // Subtracting it from a y value centres text on that y.
        return (rect.top + rect.bottom) / 2;
    }

    public interface onScrollListener {
        //index已经选择的那个
        void selected(int position);
    }

    public void setOnScrollListener(onScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * The caller's items are copied into the view's own list. An index exactly one past the new
     * end moves to the last item with its snapped offset. A larger index resets to 0 without
     * changing mPointX.
     */
    public void setList(List<ScrollBean> list) {
        if (mList == null) mList = new ArrayList<>();
        else mList.clear();
        mList.addAll(list);
        if (!mList.isEmpty()) {
            if (this.mPosition >= mList.size()) {
                if (this.mPosition == mList.size()) {
                    mPointX = mPointPlaceX * (mList.size() - 1);
                    this.mPosition = mList.size() - 1;
                } else
                    this.mPosition = 0;
            }
            mBean = mList.get(this.mPosition);
            if (mOnScrollListener != null) {
                mOnScrollListener.selected(this.mPosition);
            }
        }
        invalidate();
    }

    public void setValueRange(float maxValue, float minValue) {
        mMaxValue = maxValue;
        mMinValue = minValue;
        invalidate();
    }

    /**
     * The index is clamped and the offset snapped only when the list has items. With an empty
     * list, the raw value is stored.
     */
    public void setPosition(int position) {
        mPosition = position;
        if (!mList.isEmpty()) {
            mPosition = Math.max(0, Math.min(position, mList.size() - 1));
            mPointX = mPosition * mPointPlaceX;
            mBean = mList.get(mPosition);
            if (mOnScrollListener != null) {
                mOnScrollListener.selected(mPosition);
            }
        }
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    /**
     * The caller's list reference is stored as is.
     */
    public void setShadeColorsLine(List<ShadeColorsData> shadeColors) {
        this.shadeColorsLine = shadeColors;
        invalidate();
    }

    /**
     * Pairs a colour with a name string.
     */
    public static class ShadeColorsData {
        private int mColor;
        private String mName;

        public ShadeColorsData(int color, String name) {
            mColor = color;
            mName = name;
        }

        public int getColor() {
            return mColor;
        }

        public String getName() {
            return mName;
        }
    }

}
