/*
 * Tints by passing the drawable and colour to ChangeIconColorUtil.getTintDrawable and returning
 * its result.
 */
package com.normevik.modulebase.utils;

import android.graphics.drawable.Drawable;

/**
 * Image helpers.
 */
public class ImageUtils {

    public static Drawable tintDrawable(Drawable drawable, int color) {
        return ChangeIconColorUtil.getTintDrawable(drawable, color);
    }
}
