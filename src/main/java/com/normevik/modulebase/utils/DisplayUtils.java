package com.normevik.modulebase.utils;

import android.content.res.Resources;

/**
 * dp to pixels at the screen's density.
 */
public class DisplayUtils {

    public static float dpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
