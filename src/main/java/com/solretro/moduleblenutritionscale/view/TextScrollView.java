package com.solretro.moduleblenutritionscale.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scrolling text column of the date picker: the shared
 * {@link com.solretro.moduleview.TextScrollView} under the name this module's views use.
 */
public class TextScrollView extends com.solretro.moduleview.TextScrollView {

    public TextScrollView(Context context) {
        super(context);
    }

    public TextScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The colour of the chosen (centre) text.
     */
    public void setCenterTextColor(int color) {
        setCenterColorFont(color);
    }
}
