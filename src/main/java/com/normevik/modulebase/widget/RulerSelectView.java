package com.normevik.modulebase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normevik.modulebase.utils.LeafUtil;

/**
 * A ruler to pick a value by dragging: ticks every 0.1 with longer ones at whole numbers, the
 * value under the fixed centre line.
 */
public class RulerSelectView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpace;
    private final float min = 0f;
    private final float max = 200f;
    private float value = 50f;
    private float lastX;

    public RulerSelectView(Context context) {
        this(context, null);
    }

    public RulerSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickSpace = LeafUtil.dp2px(context, 8);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(LeafUtil.sp2px(context, 11));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        int first = (int) Math.floor((value - centre / tickSpace * 0.1f - min) * 10);
        int last = (int) Math.ceil((value + centre / tickSpace * 0.1f - min) * 10);
        paint.setColor(Color.GRAY);
        for (int i = Math.max(0, first); i <= Math.min(last, (int) ((max - min) * 10)); i++) {
            float x = centre + (min + i / 10f - value) * 10 * tickSpace;
            float height = getHeight() * (i % 10 == 0 ? 0.5f : 0.25f);
            canvas.drawLine(x, 0, x, height, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf((int) (min + i / 10f)), x, height + paint.getTextSize() * 1.2f, paint);
            }
        }
        paint.setColor(Color.rgb(0x1F, 0xB5, 0xA1));
        paint.setStrokeWidth(LeafUtil.dp2px(getContext(), 2));
        canvas.drawLine(centre, 0, centre, getHeight() * 0.6f, paint);
        paint.setStrokeWidth(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moved = (lastX - event.getX()) / tickSpace / 10;
            value = Math.round(Math.max(min, Math.min(max, value + moved)) * 10) / 10f;
            lastX = event.getX();
            invalidate();
        }
        return true;
    }
}
