package com.normevik.modulebase.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Recolours an icon or background to a theme colour.
 */
public class ChangeIconColorUtil {

    /**
     * A tinted copy of the drawable (the original, shared by other views, stays as it is).
     */
    public static Drawable getTintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable getTintDrawable(Context context, int drawableRes, int color) {
        return getTintDrawable(ContextCompat.getDrawable(context, drawableRes), color);
    }
}
