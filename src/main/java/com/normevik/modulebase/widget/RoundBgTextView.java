/*
 * Stacks a text on a coloured oval and an image in one FrameLayout, both filling the view. setImg
 * shows one of them and hides the other. Callers load the picture into getImageView themselves,
 * and the letter's size follows the view's size.
 */
package com.normevik.modulebase.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A round avatar: either a picture (loaded into getImageView()) or the first letter of the name
 * on a coloured circle.
 */
public class RoundBgTextView extends FrameLayout {

    private final ImageView imageView;
    private final TextView textView;
    /**
     * One oval drawable serves as the text's background, and its colour is changed in place.
     */
    private final GradientDrawable circle = new GradientDrawable();

    public RoundBgTextView(Context context) {
        this(context, null);
    }

    public RoundBgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.LTGRAY);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setBackground(circle);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the text, so the image lies on top.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts in picture mode, with the letter hidden.
        setImg(true);
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * true shows the picture, false the letter on the circle.
     */
    public void setImg(boolean showImage) {
        imageView.setVisibility(showImage ? VISIBLE : GONE);
        textView.setVisibility(showImage ? GONE : VISIBLE);
    }

    /**
     * The circle's colour, a colour resource.
     */
    public void setBackgroundColorText(int colorRes) {
        circle.setColor(ContextCompat.getColor(getContext(), colorRes));
        // The same drawable is set again after recolouring.
        textView.setBackground(circle);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The letter is 45% of the shorter side: a 100 x 80 view gets 36 px text.
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, Math.min(w, h) * 0.45f);
    }
}
