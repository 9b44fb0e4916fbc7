/*
 * Draws a half-circle gauge for one probe: a gray track, 11 tick marks and a gradient progress arc
 * filled by the ratio of current to maximum value. Below the arc it shows either an alarm icon or
 * the internal-temperature label with value and unit. Setters only store values, so callers must
 * call refresh() to redraw. Touch handling records where a tap ended and invalidates. onDraw then
 * hit-tests that point against the alarm icon and, on a hit, calls onStopAlert on the listener.
 */
package com.solretro.ailink.modulefoodtemp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solretro.ailink.modulefoodtemp.R;

public class FoodDeviceView extends View {
    private Paint mPaint;
    private int mColorGray;
    private int mColorStart, mColorEnd;
    private int mColorGrayFont, mColorBlackFont;
    private RectF mRectF;
    private Context mContext;
    private int mCenterX, mCenterY;
    /**
     * -1 means no pending tap; onDraw either consumes or clears these.
     */
    private float mUpX = -1, mUpY = -1;

    private OnSelectListener mOnSelectListener;

    private SweepGradient mSweepGradient;
    /**
     * While this is 0 or less, no progress arc is drawn.
     */
    private float mMaxValue = 0;
    private float mCurValue = 0;
    private Bitmap mImgAlert;
    private boolean mIsAlert = false;

    /**
     * Shown until setTemp is called; a null value is later drawn as "--".
     */
    private String mTemp = "130";
    private String mTempUnit = "";

    public FoodDeviceView(Context context) {
        this(context, null);
    }

    public FoodDeviceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoodDeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mColorGray = ContextCompat.getColor(mContext, R.color.food_color_device_gray);
        mColorStart = ContextCompat.getColor(mContext, R.color.food_color_btn_start);
        mColorEnd = ContextCompat.getColor(mContext, R.color.food_color_btn_end);
        mColorGrayFont = ContextCompat.getColor(mContext, R.color.food_color_gray_font);
        mColorBlackFont = ContextCompat.getColor(mContext, R.color.food_color_black_font);

        mImgAlert = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.foodtem_home_alarm_icon2);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 100 dp is the default size used for wrap_content.
        int desiredHeight = dp2px(100);//定义默认宽高为100dp
        int desiredWidth = dp2px(100);
        int mWidth;
        int mHeight;
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int mWidthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int mHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        //当布局参数设置为wrap_content时，设置默认宽高
        if (mWidthMode == View.MeasureSpec.AT_MOST) {
            // AT_MOST comes from wrap_content; EXACTLY and UNSPECIFIED both take the spec size as
            // is.
            mWidth = desiredWidth;
        } else {
            mWidth = widthSize;
        }

        if (mHeightMode == View.MeasureSpec.AT_MOST) {
            mHeight = desiredHeight;
        } else {
            mHeight = heightSize;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterX = getWidth() / 2;
        // The arc pivots 5 dp above the bottom edge, so only the upper half of the circle is
        // visible.
        mCenterY = getHeight() - dp2px(5);

        // The oval is about twice the view height, so its center sits at h - 6.25 dp, near the
        // pivot, and its top half fills the view.
        mRectF = new RectF(dp2px(5), dp2px(5), w - dp2px(5), (h * 2) - dp2px(17.5f));

        // SweepGradient starts at 3 o'clock and runs clockwise, so the arc from 180° to 360° uses
        // stops 0.5 to 1: start color on the left, fading to end color at the right end.
        int[] colors = new int[]{mColorEnd, mColorStart, mColorStart, mColorEnd};
        // 设置渐变色
        mSweepGradient = new SweepGradient(mCenterX, mCenterY, colors, new float[]{0, 0.05f, 0.5f, 1f});

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 灰色底
        mPaint.setColor(mColorGray);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(dp2px(10));
        // A 180° start with a 180° sweep draws the upper half, from the left side clockwise over
        // the top to the right.
        canvas.drawArc(mRectF, 180, 180, false, mPaint);

        // 刻度
        mPaint.setStrokeWidth(dp2px(2));
        // Ticks run from width/2 - 17.5 dp to width/2 - 22.5 dp, giving 5 dp marks inside the
        // track.
        int outQuarter = getWidth() / 2 - dp2px(17.5f);
        int innQuarter = getWidth() / 2 - dp2px(22.5f);
        // Angles 0, -18 … -180 place 11 marks every 18° across the top half, since negative angles
        // point upward in screen coordinates.
        for (int i = 0; i < 11; i++) {
            canvas.drawLine(getXByAngle(mCenterX, outQuarter, -(i * 18)), getYByAngle(mCenterY, outQuarter, -(i * 18)), getXByAngle(mCenterX, innQuarter, -(i * 18)), getYByAngle(mCenterY, innQuarter, -(i * 18)), mPaint);
        }

        // 进度
        mPaint.setStrokeWidth(dp2px(10));
        mPaint.setShader(mSweepGradient);
        float sweepAngle = 0;
        if (mMaxValue > 0) {
            // e.g. max 100 and cur 25 give 45°; any value above max is clamped to the full 180°.
            sweepAngle = (mCurValue / mMaxValue) * 180;
        }
        if (mMaxValue > 0 && mCurValue > mMaxValue) {
            sweepAngle = 180;
        }
        canvas.drawArc(mRectF, 180, sweepAngle, false, mPaint);
        // Clearing the shader keeps the gradient off the text here and off the gray track on the
        // next draw.
        mPaint.setShader(null);

        if (mIsAlert) {
            // The icon is centered horizontally and sits at the bottom, 2.5 dp lower than flush.
            float left = getWidth() / 2f - mImgAlert.getWidth() / 2f;
            float top = getHeight() - mImgAlert.getHeight() + dp2px(2.5f);
            float right = left + mImgAlert.getWidth();
            float bottom = top + mImgAlert.getHeight();
            canvas.drawBitmap(mImgAlert, left, top, mPaint);
            // 闹钟区域
            if (mUpX >= left && mUpX <= right && mUpY >= top && mUpY <= bottom) {
                // Clearing the point first means a later redraw cannot fire onStopAlert again for
                // the same tap.
                mUpX = -1;
                mUpY = -1;
                if (mOnSelectListener != null) {
                    mOnSelectListener.onStopAlert();
                }
            }
        } else {
            // A tap while no alert is showing is discarded, so it cannot stop an alert that
            // appears later.
            mUpX = -1;
            mUpY = -1;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setStrokeWidth(1);
            float x = getWidth() / 2f;
            float y;
            // internal temp font
            y = getHeight() * 0.65f;
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setColor(mColorGrayFont);
            mPaint.setTextSize(dp2px(15));
            canvas.drawText(mContext.getString(R.string.food_internal), x, (y + getBaseline()), mPaint);
            // temp temp unit
            y = getHeight() * 0.95f;
            if (mTempUnit != null && mTemp != null && !mTemp.equals("--")) {
                // Shifts the number left by 5 dp to leave room for the unit drawn after it.
                x -= dp2px(5);
            }
            mPaint.setColor(mColorBlackFont);
            mPaint.setTextSize(dp2px(22));
            if (mTemp == null) {
                mTemp = "--";
            }
            canvas.drawText(mTemp, x, (y + getBaseline()), mPaint);
            // The unit starts 2 dp right of the centered number's right edge, and is drawn smaller
            // and slightly higher.
            x += (mPaint.measureText(mTemp) / 2.0f + dp2px(2));
            y = getHeight() * 0.9f;
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setTextSize(dp2px(15));
            if (mTempUnit != null && !mTemp.equals("--")) {
                canvas.drawText(mTempUnit, x, (y + getBaseline()), mPaint);
            }
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Claiming the down event is what makes the view receive the later move, up and cancel
            // events.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                // Only the release point is kept; the hit test happens in onDraw after invalidate.
                mUpX = event.getX();
                mUpY = event.getY();
                invalidate();
                return false;
            case MotionEvent.ACTION_CANCEL:
                mUpX = event.getX();
                mUpY = event.getY();
                invalidate();
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }


    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
    }

    public void setCurValue(float curValue) {
        mCurValue = curValue;
    }

    public void setAlert(boolean alert) {
        mIsAlert = alert;
    }

    public void setTemp(String temp) {
        mTemp = temp;
    }

    public void setTempUnit(String tempUnit) {
        mTempUnit = tempUnit;
    }

    public void refresh() {
        invalidate();
    }

    private int calcBaseline() {
        // Offset from a vertical center line to the text baseline: half the font's full height
        // minus its descent.
        return (int) ((mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top) / 2 - mPaint.getFontMetrics().bottom);
    }

    private int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 17.5 dp at density 3
        // gives 53 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private float getXByAngle(float centerX, float radius, float angle) {
        // Converts polar to screen coordinates with the angle in degrees; Y uses sin, so with y
        // growing downward, negative angles go up.
        return (float) (centerX + radius * Math.cos(angle * Math.PI / 180));
    }

    private float getYByAngle(float centerY, float radius, float angle) {
        return (float) (centerY + radius * Math.sin(angle * Math.PI / 180));
    }

    private float getAngleByXY(float centerX, float centerY, int pX, int pY) {
        // atan2 yields -180 to 180; adding 360 to negatives maps the result into 0 to 360.
        float res = (float) Math.toDegrees(Math.atan2(pY - centerY, pX - centerX));
        if (res < 0) {
            res = res + 360;
        }
        return res;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    public interface OnSelectListener {
        /**
         * Called from onDraw when the last tap ended on the alarm icon.
         */
        void onStopAlert();
    }

}
