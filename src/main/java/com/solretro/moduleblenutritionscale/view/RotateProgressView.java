/*
 * An animated spinner of 12 white spokes with fading alpha. A main-looper Handler re-sends message
 * 1 to itself every 75ms, advancing mCount modulo mMaxCount and invalidating. onDraw rotates the
 * canvas by mCount steps so the brightest spoke walks around the circle. The loop starts in the
 * constructor, restarts on attach and stops on detach.
 */
package com.solretro.moduleblenutritionscale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class RotateProgressView extends View {

    private Context mContext;
    private int mColor;
    private int mWidth;

    private Paint mPaint;
    private int mCount;
    private int mMaxCount;

    public RotateProgressView(Context context) {
        this(context, null);
    }

    public RotateProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mColor = ContextCompat.getColor(context, android.R.color.white);
        mWidth = dp2px(1.5f);
        mCount = 0;
        mMaxCount = 12;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mWidth);
        mPaint.setColor(mColor);

        // mHandler is assigned by its field initializer, which runs before this constructor body.
        mHandler.sendEmptyMessageDelayed(1, 0);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The next tick is queued before this one's work, which keeps the loop running.
                // mCount wraps from 11 to 0, and each step is 30 degrees.
                mHandler.sendEmptyMessageDelayed(1, 75);
                mCount++;
                if (mCount >= mMaxCount) {
                    mCount = 0;
                }
                invalidate();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pending ticks are removed first so attaching never runs two loops at once.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending tick stops the loop, so no ticks arrive after detach.
        mHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These locals hide the stroke field. They give a 100dp default used only for AT_MOST;
        // other modes take the spec size as given.
        int mWidth = dp2px(100);
        int mHeight = dp2px(100);
        int measuredWidth;
        int measuredHeight;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = mWidth;
        } else {
            measuredWidth = widthSize;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = mHeight;
        } else {
            measuredHeight = heightSize;
        }
        //设置控件宽高
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The origin moves to the center so spokes can be drawn along the x-axis and rotated into
        // place.
        canvas.translate((float) getWidth() / 2, (float) getHeight() / 2);
        float item = 360 / (float) mMaxCount;
        canvas.rotate(item * mCount);
        for (int i = 0; i < mMaxCount; i++) {
            int spokeNumber = i + 1;
            // Alpha falls with the spoke number using integer math: spoke 1 gets 255 - 21 = 234,
            // and spoke 12 gets 0.
            mPaint.setAlpha(255 - (spokeNumber * 255 / mMaxCount));
            // Each spoke runs from a quarter of the width to half the width less the stroke, which
            // leaves a hollow center.
            canvas.drawLine((float) getWidth() / 4, 0, (float) getWidth() / 2 - mWidth, 0, mPaint);
            // Stepping -30 degrees places each fainter spoke counterclockwise behind the brightest
            // one.
            canvas.rotate(-item);
        }
    }

    private int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
