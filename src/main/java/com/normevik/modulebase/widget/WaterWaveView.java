package com.normevik.modulebase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ripples that grow from the centre and fade out (the device search animation): a new circle
 * every speed ms, each living duration ms up to maxRadius.
 */
public class WaterWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> circles = new ArrayList<>();
    private long duration = 2000;
    private long speed = 500;
    private float maxRadius;
    private boolean running;
    private long lastCreate;

    private final Runnable create = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long now = System.currentTimeMillis();
            if (now - lastCreate >= speed) {
                circles.add(now);
                lastCreate = now;
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setMaxRadiusPx(float maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void start() {
        if (running) return;
        running = true;
        lastCreate = 0;
        post(create);
    }

    public void stop() {
        running = false;
        removeCallbacks(create);
        circles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = maxRadius > 0 ? maxRadius : Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        int baseAlpha = paint.getAlpha();
        for (int i = circles.size() - 1; i >= 0; i--) {
            float fraction = (now - circles.get(i)) / (float) duration;
            if (fraction >= 1) {
                circles.remove(i);
                continue;
            }
            paint.setAlpha((int) (255 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * fraction, paint);
        }
        paint.setAlpha(baseAlpha);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
        removeCallbacks(create);
    }
}
