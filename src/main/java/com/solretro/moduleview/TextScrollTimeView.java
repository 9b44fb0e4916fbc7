package com.solretro.moduleview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wheel of time values (year, month, day, hour, minute) for the time dialogs; it scrolls and
 * reports like TextScrollView.
 */
public class TextScrollTimeView extends TextScrollView {

    public TextScrollTimeView(Context context) {
        super(context);
    }

    public TextScrollTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextScrollTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollListener extends TextScrollView.OnScrollListener {
    }
}
