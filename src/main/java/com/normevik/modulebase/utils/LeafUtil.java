package com.normevik.modulebase.utils;

import android.content.Context;
import android.graphics.Paint;

/**
 * Sizes for drawing: dp and sp to pixels, text widths.
 */
public class LeafUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * The width in pixels of the text drawn with the paint.
     */
    public static int getFontlength(Paint paint, String str) {
        return (int) paint.measureText(str);
    }
}
