/*
 * Draws a bordered rounded box and, once scrollNum is called, rolls digits upward through it until
 * they rest on the given digit. scrollNum drives a ValueAnimator that writes the shared position
 * field, and onDraw turns position into the two digits in view and their vertical shift. When the
 * animation ends, the digit switches to the font colour and the ScrollDoneListener gets the view's
 * id, the digit and the view.
 */
package com.normevik.modulebase.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.normevik.modulebase.utils.LeafUtil;

/**
 * One digit box of a code: the digits roll up to the number, which then shows in the font
 * colour, and the ScrollDoneListener is told.
 */
public class ScrollNumView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int backgroundColor = Color.WHITE;
    private int borderColor = Color.LTGRAY;
    private int fontColor = Color.BLACK;
    private int fontDefaultColor = Color.GRAY;
    /**
     * Roll position in digit units; -1 means scrollNum has not run yet, so onDraw shows only the
     * empty box.
     */
    private float position = -1;
    private int number = -1;
    private ScrollDoneListener listener;

    public ScrollNumView(Context context) {
        this(context, null);
    }

    public ScrollNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Does not call super, so the View background is left alone; the colour only fills the rounded
     * box in onDraw.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setFontColor(int color) {
        fontColor = color;
        invalidate();
    }

    public void setFontDefaultColor(int color) {
        fontDefaultColor = color;
        invalidate();
    }

    public void setOnScrollDone(ScrollDoneListener listener) {
        this.listener = listener;
    }

    /**
     * Rolls the digits from 0 up to num (0-9), after delay ms.
     */
    public void scrollNum(int num, long delay) {
        // Out-of-range input is clamped, e.g. 12 becomes 9 and -2 becomes 0.
        number = Math.max(0, Math.min(9, num));
        // Animating to 10 + number makes a full turn before landing, e.g. for 3 the digits pass 0
        // through 9 and then 0 to 3.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 10 + number);
        animator.setDuration(800);
        animator.setStartDelay(delay);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Setting the exact end value makes the fraction zero, which onDraw needs before
                // it picks the font colour.
                position = 10 + number;
                invalidate();
                if (listener != null) listener.scrollDone(getId(), number, ScrollNumView.this);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = LeafUtil.dp2px(getContext(), 1);
        // Inset by the stroke width so the 1dp border is not cut off at the view's edges.
        box.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        float radius = LeafUtil.dp2px(getContext(), 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(box, radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(borderColor);
        canvas.drawRoundRect(box, radius, radius, paint);
        if (position < 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() * 0.5f);
        canvas.save();
        canvas.clipRect(box);
        // The integer part picks the digit at the centre and the fraction shifts it up; e.g.
        // position 2.25 in an 80 px box gives offset 20, so 2 sits 20 px above centre and 3 enters
        // 60 px below it.
        int current = (int) Math.floor(position);
        float offset = (position - current) * getHeight();
        for (int i = 0; i < 2; i++) {
            float y = getHeight() / 2f - offset + i * getHeight() - (paint.descent() + paint.ascent()) / 2;
            // Only the landed digit at rest gets fontColor; while rolling, and for the digit below
            // it, fontDefaultColor is used.
            boolean done = current + i == 10 + number && offset == 0;
            paint.setColor(done ? fontColor : fontDefaultColor);
            canvas.drawText(String.valueOf((current + i) % 10), getWidth() / 2f, y, paint);
        }
        canvas.restore();
    }

    public interface ScrollDoneListener {
        void scrollDone(int id, int num, View view);
    }
}
