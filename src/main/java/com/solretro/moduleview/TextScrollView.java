/*
 * Draws a vertical wheel picker whose rows come from a list of (number, text) pairs, and treats
 * the row nearest the middle as selected. A single float offset drives the view: a touch drag
 * changes it directly, and a release starts an OverScroller fling whose position is added to the
 * offset saved at release. Once the fling ends, adjustScroll snaps the offset to a row boundary.
 * Row i sits centred when the offset equals (i + 1) times the row height, and each onDraw
 * recomputes that height, clamps the visible range, scales text by its distance from the centre
 * and reports the selection to the listeners. The row height is set only inside onDraw, so a
 * moveTo call made before the first draw leaves the offset at 0.
 */
package com.solretro.moduleview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器
 */
public class TextScrollView extends View {

    private final Context mContext;
    private final Paint   mPaint;
    /**
     * Colour for every row except the one picked out by mCenterColorFont; it starts as the
     * blackTextColor resource.
     */
    private int mColorFont;
    private int mCenterColorFont;//如果设置了这个值，那么选中的值就需要换成这个颜色
    private int mRightTextColor;

    /**
     * Offset saved when a fling or snap starts; computeScroll adds the scroller's current Y to it,
     * so the scroller itself runs from 0.
     */
    private float mOldOffset;
    /**
     * Largest allowed offset, one row past the point where the last item is centred; see
     * calcOffset.
     */
    private float mMaxOffset;
    /**
     * Scroll position in pixels; item i is centred when this equals (i + 1) * mWeight, so 0 leaves
     * the first item one row below the middle.
     */
    private float mOffset;

    /**
     * Row height in pixels, the view height divided by mLine with integer division (125 / 3 = 41);
     * it stays 0 until the first onDraw.
     */
    private int mWeight;

    /**
     * Pixel size set through setCenterTextSize; when non-zero it replaces the distance-based size
     * for every row, not only the centre one.
     */
    private int mCenterTextSize;
    /**
     * Number of the selected pair, -1 until a draw happens with a non-empty list.
     */
    private int mCurPos = -1;
    private String mCurText;

    private boolean mNeedDrawLine = true;
    /**
     * Visible row count, kept odd by setLine so that one row sits in the middle.
     */
    private int     mLine         = 3;
    public OverScroller mScroller;

    /**
     * The offset maths works on indexes into this list, not on the pair numbers.
     */
    private List<Pair<Integer, String>> mList;

    //右侧文字与中间文字的间距
    private float mRightTextPaddingStart;

    /**
     * With 10 items and a 40px row this gives 440, while the last item is centred at 400; the
     * extra row lets the offset run past it before the snap pulls it back.
     */
    private void calcOffset() {
        mMaxOffset = mList.size() * mWeight + mWeight;
    }

    public TextScrollView(Context context) {
        this(context, null);
    }

    public TextScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The monospace typeface is set once here and shared by all text this view draws.
     */
    public TextScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mColorFont = mContext.getResources().getColor(R.color.blackTextColor);
        mRightTextColor = mContext.getResources().getColor(R.color.blackTextColor);
        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        mPaint.setTypeface(Typeface.MONOSPACE);
        mList = new ArrayList<>();
        mVelocityTracker = VelocityTracker.obtain();
        mScroller = new OverScroller(context);
    }

    /**
     * With wrap_content (AT_MOST) the view takes 50dp by 60dp regardless of the parent's limit;
     * EXACTLY and UNSPECIFIED use the spec size as given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = dp2px(50);
        int h = dp2px(60);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (widthSpecMode == MeasureSpec.AT_MOST) {
            width = w;
        } else {
            width = widthSpecSize;
        }

        if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = h;
        } else {
            height = heightSpecSize;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //每行的高度
        mWeight = getHeight() / mLine;
        // Recomputed on each frame because it depends on mWeight, which follows the current
        // height, and on the current list size.
        calcOffset();
        if (mNeedDrawLine) {
            //分割线的透明度
            if (mLineColor == 0) {
                // With no line colour set, only the alpha changes, so the lines use whatever
                // colour the paint last held.
                mPaint.setAlpha(60);
            } else {
                mPaint.setAlpha(0xff);
                mPaint.setColor(mLineColor);
            }
            // Draws two lines, at the top and bottom of the middle row; with mLine 3 and a 40px
            // row they fall at y = 40 and y = 80.
            for (int i = mLine / 2; i <= mLine / 2 + 1; i++) {
                canvas.drawLine(getWidth() * 0f, mWeight * i, getWidth() * 1f, mWeight * i, mPaint);
            }
        }
        int currentIndex = 0;
        float drawY;
        int startIndex;
        int endIndex;

        // Near the start, drawing begins at item 0; otherwise it begins at the item whose row
        // straddles the top edge. With mLine 3, a 40px row and offset 200, start is (200 - 80) /
        // 40 = 3, whose row top lands at y = 0.
        if (mOffset < (mLine + 1) * mWeight) {
            startIndex = 0;
        } else {
            startIndex = (int) (mOffset - (mLine / 2 + 1) * mWeight) / mWeight;
        }
        // Unless the offset is near the end, the last index runs a little past the bottom edge:
        // (200 + 80) / 40 = 7 for the same numbers. Both ends are then clamped to the list.
        if (mOffset > mMaxOffset - (mLine + 1) * mWeight) {
            endIndex = mList.size() - 1;
        } else {
            endIndex = (int) (mOffset + (mLine / 2 + 1) * mWeight) / mWeight;
        }
        //避免越界
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (endIndex > mList.size() - 1) {
            endIndex = mList.size() - 1;
        }
        //相对于中心点位置
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = startIndex; i <= endIndex; i++) {
            // Row top of item i, in pixels from the view top; with mLine 3, a 40px row and offset
            // 200, item 4 gets 80 - 200 + 160 = 40, the top of the middle row.
            drawY = (mLine / 2 + 1) * mWeight - mOffset + i * mWeight;
            float x = getWidth() / 2f;
            //中间的textSize为0.5mWeight,到两边逐渐减少
            //中心线位置在总高度一半的位置
            float trulyY = drawY + mWeight / 2f;
            // Distance from the row centre to the view centre, as a fraction of the height. The
            // middle row gets 0, and with three 40px rows each neighbour gets 40 / 120 = 1/3, so
            // its size drops from 20 to about 13.3 and its alpha from 255 to about 85.
            float distance = Math.abs(trulyY - getHeight() / 2f) / getHeight();
            float textSize = mWeight * 0.5f - distance * mWeight * 0.5f;
            //透明度
            int curAlpha = 255 - (int) (Math.abs(trulyY - getHeight() / 2f) / getHeight() * 255 * 2);
            if (curAlpha < 0) {
                curAlpha = 0;
            }
            //调整颜色
            if (mCenterColorFont != 0 &&
                    drawY >= (getHeight() * 0.5f - mWeight) && drawY < getHeight() * 0.5f) {
                // Only one row can have its top in the half-open band [height / 2 - row, height /
                // 2), so only the item nearest the middle takes the centre colour.
                mPaint.setColor(mCenterColorFont);
            } else {
                mPaint.setColor(mColorFont);
            }

            if (mCenterTextSize == 0) {
                mPaint.setTextSize(textSize);
            } else {
                mPaint.setTextSize(mCenterTextSize);
            }
            mPaint.setAlpha(curAlpha);
            // Moves drawY from the row top to a baseline that centres the font's ascent-to-descent
            // box in the row; ascent is negative, so the first term is half that box's height.
            drawY += (int)
                    ((mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent) / 2 -
                            mPaint.getFontMetrics().descent
                    + mWeight / 2f);

            String curStr = mList.get(i).second;
            // Shrinks the size set above only when the text is wider than the view.
            autoFitText(mPaint, curStr, getWidth());
            canvas.drawText(curStr, x, drawY, mPaint);
        }
        //右侧文字
        mPaint.setColor(mRightTextColor);
        if (mRightText != null && !mList.isEmpty()) {
            // Selected index from the offset: 200 with 40px rows gives round(220) / 40 - 1 = 4,
            // the centred item. The result is clamped to the list.
            currentIndex = Math.round(mOffset + mWeight / 2f) / mWeight - 1;
            if (currentIndex < 0) {
                currentIndex = 0;
            }
            if (currentIndex > mList.size() - 1) {
                currentIndex = mList.size() - 1;
            }
            mCurText = mList.get(currentIndex).second;
            mPaint.setTextAlign(Paint.Align.LEFT);
            // Puts the right text just past half the current item's width, as measured with the
            // centre item's text size, plus the padding.
            mPaint.setTextSize(mCenterTextSize != 0 ? mCenterTextSize : mWeight * 0.5f);
            autoFitText(mPaint, mCurText, getWidth());
            float dx = mPaint.measureText(mCurText) / 2f + mRightTextPaddingStart;
            // Without a set size, the right text is 0.3 of the row height; it is drawn opaque,
            // with its baseline centred on the view's middle.
            if (mRightTextSize != 0) {
                mPaint.setTextSize(mRightTextSize);
            } else {
                mPaint.setTextSize(mWeight * 0.3f);
            }
            mPaint.setAlpha(255);
            float drawRightY = (int) ((mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent) / 2 -mPaint.getFontMetrics().descent) + getHeight() / 2f;
            canvas.drawText(mRightText, getWidth() / 2f + dx, drawRightY, mPaint);
        }
        //初始化
        if (mOnInitListener != null && !mList.isEmpty()) {
            mOnInitListener.onInit();
            mOnInitListener = null;
        }
        if (mList != null && !mList.isEmpty()) {
            // Works out the selected index again and stores its number and text for the getters,
            // whether or not a listener is set.
            currentIndex = Math.round(mOffset + mWeight / 2f) / mWeight - 1;
            if (currentIndex < 0) {
                currentIndex = 0;
            }
            if (currentIndex > mList.size() - 1) {
                currentIndex = mList.size() - 1;
            }
            mCurPos = mList.get(currentIndex).first;
            mCurText = mList.get(currentIndex).second;
            if (mOnScrollListener != null) {
                // onScroll fires only when the index differs from the last one reported. mOldIndex
                // is updated only here, so it stays unchanged while no scroll listener is set.
                if (mOldIndex != currentIndex) {
                    mOldIndex = currentIndex;
                    mOnScrollListener.onScroll(mCurPos, mCurText);
                }
                // computeScroll raises isScrollFinish after a snap settles, and clearing it here
                // means each settle reports onScrollFinish once.
                if (isScrollFinish) {
                    mOnScrollListener.onScrollFinish(mCurPos, mCurText);
                    isScrollFinish = false;
                }
            }
        }
    }

    /**
     * Last touch Y, used to turn each move event into a finger delta.
     */
    private float mOldY;

    /**
     * 默认没有离开
     **/
    private boolean mIsFingerUp;

    /**
     * Obtained once in the constructor and cleared on each release, so each gesture's velocity is
     * measured on its own.
     */
    private VelocityTracker mVelocityTracker;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                float dis = y - mOldY;
                //就是把偏移量减掉手指偏移量
                mOffset -= dis;
                mOldY = event.getY();
                // Clamped to [0, mMaxOffset] on every move, so a drag can go one row past either
                // end item but no further; a 15px downward move turns offset 200 into 185.
                checkOffset();
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                mOldY = event.getY();
                // 停止动画
                mScroller.forceFinished(true);
                mIsFingerUp = false;
                isDown = true;
                // Returning true on down lets the view receive the later move and up events;
                // stopping the scroller lets a touch halt a running fling.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                checkOffset();
                // Velocity is in pixels per second. The fling uses its negation because a downward
                // swipe must lower the offset, and it starts at 0 so that computeScroll can add it
                // to mOldOffset.
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.clear();

                // Makes computeScroll start the snap once the fling has ended.
                mIsFingerUp = true;
                isDown = false;
                mOldOffset = mOffset;
                mScroller.fling(0, 0, 0, -velocity, Integer.MIN_VALUE,
                        Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                invalidate();
                return false;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, the offset follows it, and reaching either bound stops the
        // fling early; each branch requests another frame.
        if (mScroller.computeScrollOffset()) {
            float mScrollY = mScroller.getCurrY();
            mOffset = mOldOffset + mScrollY;
            if (mOffset < 0) {
                mOffset = 0;
                mScroller.forceFinished(true);
                invalidate();
            } else if (mOffset > mMaxOffset) {
                mOffset = mMaxOffset;
                mScroller.forceFinished(true);
                invalidate();
            } else {
                invalidate();
            }
        } else {
            // After a release, the snap starts once the fling is done. After the snap finishes,
            // with no finger down and an index already reported, the finish flag is raised for the
            // next onDraw.
            if (mIsFingerUp) {
                // 调整
                adjustScroll();
            } else if (mScroller.isFinished() && mOldIndex != -1 && !isDown) {
                isScrollFinish = true;
            }
        }
    }

    /**
     * True between down and up; keeps the finish report from firing while a finger holds the
     * wheel.
     */
    private boolean isDown     = false;

    /**
     * 调整变换
     */
    private void adjustScroll() {
        // Clearing the flag first makes computeScroll start this snap only once, and rebasing
        // mOldOffset makes the new scroll add to the current offset.
        mIsFingerUp = false;
        mOldOffset = mOffset;
        //看看偏移是多少
        //开始我们的scroller滚动
        int rest;
        //上面的范围
        if (mOffset < mWeight) {
            // Offsets below one row snap to item 0: 15 with 40px rows moves by +25 to 40.
            rest = (int) (mWeight - mOffset);
        } else if (mOffset > mMaxOffset - mWeight) {
            // Offsets within a row of the end snap to mMaxOffset - mWeight, where the last item is
            // centred: 430 of 440 moves by -30 to 400.
            rest = -(int) (mWeight - (mMaxOffset - mOffset));
        } else {
            // Otherwise the offset rounds to the nearest row: 130 has remainder 10 and moves by
            // -10 to 120, while 150 has remainder 30 and moves by +10 to 160.
            if (mOffset % mWeight < mWeight / 2f) {
                //回归到上个元素中
                rest = -(int) (mOffset % mWeight);
            } else {
                rest = (int) (mWeight - mOffset % mWeight);
            }
        }
        // Uses the scroller's default duration; the result reaches mOffset through computeScroll.
        mScroller.startScroll(0, 0, 0, rest);
        invalidate();
    }

    private OnScrollListener mOnScrollListener;
    private OnInitListener   mOnInitListener;
    private boolean          isScrollFinish;
    /**
     * Index last reported through onScroll: -1 before any report or after refresh. getCurIndex
     * returns it.
     */
    private int              mOldIndex = -1;

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.mOnScrollListener = scrollListener;
    }

    public void setOnInitListener(OnInitListener onInitListener) {
        this.mOnInitListener = onInitListener;
    }

    /**
     * 初始化回调接口
     */
    public interface OnInitListener {

        void onInit();
    }

    public void moveToEnd() {
        // Sets the offset that centres the last item, with no animation and no redraw request; the
        // change shows on the next draw.
        this.mOffset = mList.size() * mWeight;
    }

    public void moveToStart() {
        // One row of offset centres item 0.
        this.mOffset = mWeight;
    }

    public void setList(List<Pair<Integer, String>> list) {
        // Keeps the caller's list itself, so later changes to it show on the next draw; refresh
        // requests that draw.
        this.mList = list;
    }

    /**
     * Jumps to the first item whose number equals pos; an unknown pos leaves the wheel where it
     * is.
     */
    public void moveTo(int pos) {
        int index = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).first == pos) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            moveToIndex(index);
        }
    }

    /**
     * Same lookup as above but by text, using equals; the first match wins.
     */
    public void moveTo(String text) {
        int index = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).second.equals(text)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            moveToIndex(index);
        }
    }

    public void refresh() {
        calcOffset();
        // Resetting the index makes the next draw report onScroll even if the selected index is
        // unchanged.
        this.mOldIndex = -1;
        invalidate();
    }

    private int mLineColor = 0;

    /**
     * A non-zero colour draws the lines opaque in that colour; 0 keeps the alpha-60 default.
     */
    public void setLineColor(int lineColor) {
        this.mLineColor = lineColor;
    }

    public void moveToIndex(int index) {
        //只要确保总高度一定比控件高度大的话
        //就让目标元素的中间一定在控件的中间(所在行的中间)
        float target = mWeight * index + mWeight;
        // Shifting mOldOffset by the same jump keeps a running scroll in step, because
        // computeScroll sets mOffset to mOldOffset plus the scroller position. With 40px rows,
        // index 3 gives target 160.
        mOldOffset += target - mOffset;
        //其实不用访问，当前offset就是我们想要的目标
        mOffset = target;
        invalidate();
    }

    public int getCurPos() {
        return this.mCurPos;
    }

    public String getCurText() {
        return this.mCurText;
    }

    public int getCurIndex() {
        return this.mOldIndex;
    }

    /**
     * 要显示在中间文字右侧的文字(和中心点平行)
     */
    private String mRightText;

    public void setDrawLine(boolean needDrawLine) {
        this.mNeedDrawLine = needDrawLine;
    }

    public void setRightText(String rightText) {
        this.mRightText = rightText;
    }

    /**
     * Takes dp and stores pixels, truncated to an int.
     */
    public void setRightTextPaddingStart(float rightTextPaddingStart) {
        this.mRightTextPaddingStart = dp2px(rightTextPaddingStart);
    }

    public void setRightTextSize(float middleTextRightSize) {
        this.mRightTextSize = dp2px(middleTextRightSize);
    }

    /**
     * 右侧文字的字体大小
     **/
    private float mRightTextSize;

    public void setRightTextColor(int rightTextColor) {
        this.mRightTextColor = rightTextColor;
    }

    public void setTextColor(int textColor) {
        this.mColorFont = textColor;
    }

    /**
     * 0 means no centre colour, so every row uses the normal colour.
     */
    public void setCenterColorFont(int centerColorFont) {
        this.mCenterColorFont = centerColorFont;
    }

    /**
     * 设置中间text的大小，默认为0.5*weight
     */
    public void setCenterTextSize(int dp) {
        mCenterTextSize = dp2px(dp);
    }

    /**
     * Returns two and three row heights in pixels, e.g. {80, 120} for 40px rows; both values are 0
     * before the first draw.
     */
    public int[] getLineHeight() {
        return new int[]{mWeight * 2, mWeight * 3};
    }

    public void setLine(int line) {
        // Even counts are ignored so the middle row stays unique; for 5, the middle row is index 2
        // and lines are drawn at 2 and 3 rows down.
        if (line % 2 == 0) {
            return;
        }
        this.mLine = line;
    }

    public int getListSize() {
        return this.mList.size();
    }


    public interface OnScrollListener {

        /**
         * Called from onDraw with the pair's number and text each time the selected index changes.
         */
        void onScroll(int pos, String text);

        /**
         * Called after a fling and snap settle; it does nothing by default.
         */
        default void onScrollFinish(int pos, String text) {

        }
    }

    /**
     * 检查offset范围
     */
    private void checkOffset() {
        if (mOffset < 0) {
            mOffset = 0;
        } else if (mOffset > mMaxOffset) {
            mOffset = mMaxOffset;
        }
    }

    /**
     * DP转像素
     *
     * @param dp 单位 dp
     */
    private int dp2px(float dp) {
        // Uses the system display metrics and truncates, so at density 2, 1.5dp gives 3 and 0.4dp
        // gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 自适应缩放字体大小
     *
     * @param paint   画笔
     * @param text    要画的字体
     * @param maxWith 最大宽度
     */
    private void autoFitText(Paint paint, String text, float maxWith) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float textWidth = paint.measureText(text);
        if (textWidth <= maxWith) {
            return;
        }
        // Scales the size by maxWith / textWidth: text 150px wide at size 30 in a 100px view
        // becomes size 20. Empty or fitting text leaves the paint unchanged.
        float textSize = paint.getTextSize() * (maxWith / textWidth);
        paint.setTextSize(textSize);
    }
}
