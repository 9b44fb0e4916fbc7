/*
 * Animates a status text by appending zero to three dots every half second through a Runnable
 * posted on the view itself. startAnim takes the current text as the base, the Runnable rebuilds
 * the shown text from that base, and stopAnim cancels the Runnable and restores the base text.
 */
package com.normevik.modulebase.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A status text ("Connecting") whose trailing dots count up while the work goes on.
 */
public class AnimationTextView extends AppCompatTextView {

    private static final long STEP = 500;
    private CharSequence baseText;
    private int dots;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // Cycles through 1, 2, 3, 0: from 3, (3 + 1) % 4 is 0, so the dots start again from
            // the bare text.
            dots = (dots + 1) % 4;
            StringBuilder text = new StringBuilder(baseText);
            for (int i = 0; i < dots; i++) text.append('.');
            // Calls the parent setText so that the dotted text does not replace baseText through
            // the override below.
            AnimationTextView.super.setText(text, BufferType.NORMAL);
            postDelayed(this, STEP);
        }
    };

    public AnimationTextView(Context context) {
        super(context);
    }

    public AnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        if (running) return;
        baseText = getText();
        running = true;
        dots = 0;
        postDelayed(step, STEP);
    }

    public void stopAnim() {
        running = false;
        removeCallbacks(step);
        if (baseText != null) {
            super.setText(baseText, BufferType.NORMAL);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text set from outside while the animation runs becomes the new base, and the next step
        // adds dots to it.
        baseText = text;
        super.setText(text, type);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(step);
    }
}
