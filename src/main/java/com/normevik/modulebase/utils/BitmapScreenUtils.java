/*
 * Draws several views into one bitmap, top to bottom, on a white background. The bitmap is as wide
 * as the widest view and as tall as the sum of their heights, each at least 1 pixel. A ScrollView
 * counts as the height of its first child rather than its own visible height.
 */
package com.normevik.modulebase.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

import java.util.Arrays;
import java.util.List;

/**
 * Screenshots of views for sharing: the views drawn one under another into one bitmap
 * (a ScrollView with all of its content).
 */
public class BitmapScreenUtils {

    public static Bitmap getScreenBitmap(View... views) {
        return getScreenBitmap(Arrays.asList(views));
    }

    public static Bitmap getScreenBitmap(List<View> views) {
        int width = 1;
        int height = 0;
        for (View view : views) {
            width = Math.max(width, view.getWidth());
            height += viewHeight(view);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View view : views) {
            view.draw(canvas);
            // Shifts the canvas down by the height just drawn so the next view starts below it;
            // views of 300 and 500 px land at 0 and 300 in an 800 px bitmap.
            canvas.translate(0, viewHeight(view));
        }
        return bitmap;
    }

    private static int viewHeight(View view) {
        if (view instanceof ScrollView && ((ScrollView) view).getChildCount() > 0) {
            return ((ScrollView) view).getChildAt(0).getHeight();
        }
        return view.getHeight();
    }
}
