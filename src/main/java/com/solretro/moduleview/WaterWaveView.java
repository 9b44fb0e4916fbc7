/*
 * Draws a pulsing ripple: a small filled dot at the centre plus rings that grow from an initial to
 * a maximum radius while fading out. While running, a posted Runnable adds a time-stamped Circle
 * every mSpeed ms. onDraw sizes and fades each circle from its age over mDuration through the
 * interpolator, drops expired circles and keeps redrawing every 10 ms while any remain. stop()
 * only halts new circles, so existing ones finish their animation. The maximum radius comes from
 * the view size unless setMaxRadius or setMaxRadiusPx fixes it.
 */
package com.solretro.moduleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 声波
 **/
public class WaterWaveView extends View {

    /**
     * Scales the size-based max radius, min(width, height) * rate / 1.5; a 300x200 view at 1.0
     * gives about 133px.
     */
    private float            mMaxRadiusRate  = 1.0f;
    private long            mDuration      = 1500;     // 完成一个圆周的时间
    private int             mSpeed         = 500;    // 创建圆的速度，越小越快
    private Interpolator    mInterpolator   = new LinearInterpolator();
    private List<Circle> mCircleList = new ArrayList<>();
    private boolean      mIsRunning;
    private long         mLastCreateTime;
    private float        mInitialRadius;       // 初始半径
    private float        mMaxRadius;  // 最大半径
    private Paint        mPaint;
    private boolean      mMaxRadiusSet; // 是否设置过mMaxRadius
    /**
     * Style for the rings; the constructor sets STROKE, while the centre dot is always drawn with
     * FILL.
     */
    private Paint.Style mStyle = Paint.Style.FILL; // 画笔风格
    private Context mContext;

    /**
     * Self-reposting loop: each run adds a circle and schedules the next one mSpeed ms later, and
     * the loop ends once mIsRunning is false.
     */
    private Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setStyle(Paint.Style.STROKE); // 设置默认空心
    }

    // 设置画笔风格
    public void setStyle(Paint.Style style) {
        this.mStyle = style;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Skipped once a max radius has been set explicitly, so that value survives resizes.
        if (!mMaxRadiusSet) {
            mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 1.5f;
        }
    }

    // 设置最大半径的宽度 外圆占比
    public void setMaxRadiusRate(float radiusRate) {
        // The rate is stored as given, as a fraction. It applies
        // only at the next size change and only while no max radius has been set.
        this.mMaxRadiusRate = radiusRate;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // run() is called directly, so the first circle appears at once; calling start() again
            // while running does nothing.
            mCreateCircle.run();
        }
    }

    public void stop() {
        mIsRunning = false;
    }

    public boolean ismIsRunning() {
        return mIsRunning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        // The centre dot has a fixed 7.5px radius and is drawn before the rings.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 7.5f, mPaint);
        mPaint.setStyle(mStyle);
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            if ((System.currentTimeMillis() - circle.mCreateTime) < mDuration) {
                mPaint.setAlpha(circle.getAlpha());
                canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, circle.getCurrentRadius(), mPaint);
            } else {
                iterator.remove();
            }
        }
        // Redraws are requested only while rings remain; the invalidate in newCircle starts them
        // again.
        if (mCircleList.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    // 设置起始包半径
    public void setInitialRadius(float radius) {
        this.mInitialRadius = radius;
    }

    // 设置完成一个圆周的时间
    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    // 设置最大半径的宽度
    public void setMaxRadius(float radius) {
        // Takes dp and truncates the pixel value to an int; setMaxRadiusPx takes pixels as given.
        this.mMaxRadius = dp2px(mContext, radius);
        this.mMaxRadiusSet = true;
    }

    public void setMaxRadiusPx(float mMaxRadius) {
        this.mMaxRadius = mMaxRadius;
        this.mMaxRadiusSet = true;
    }

    // 设置创建圆的速度
    public void setSpeed(int speed) {
        // Milliseconds between circles; about mDuration / mSpeed rings show at once, e.g. 1500 /
        // 500 = 3.
        this.mSpeed = speed;
    }

    private void newCircle() {
        long createTime = System.currentTimeMillis();
        // Keeps circles at least mSpeed ms apart however often this is called; mLastCreateTime
        // starts at 0, so the first call passes.
        if (createTime - mLastCreateTime < mSpeed) {
            return;
        }
        Circle circle = new Circle();
        mCircleList.add(circle);
        invalidate();
        mLastCreateTime = createTime;
    }

    // 设置插值器
    public void setInterpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
        // A null interpolator falls back to linear.
        if (mInterpolator == null) {
            this.mInterpolator = new LinearInterpolator();
        }
    }

    private class Circle {

        private long mCreateTime;

        private Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        private int getAlpha() {
            // Age as a fraction of mDuration; at 750 ms of 1500, a linear interpolator gives alpha
            // 127.
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            return (int) (255 * (1 - mInterpolator.getInterpolation(percent)));
        }

        private float getCurrentRadius() {
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            // The same fraction places the radius between the two limits: from 0 to 100px, half
            // time gives 50.
            return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius);
        }
    }

    private int dp2px(Context context, float value) {
        // Uses the context's display metrics and truncates the result to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
