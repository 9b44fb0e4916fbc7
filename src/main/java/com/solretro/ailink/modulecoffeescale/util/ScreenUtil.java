package com.solretro.ailink.modulecoffeescale.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * The screens draw under the status bar; the title bar keeps clear of it by a top margin.
 */
public class ScreenUtil {

    public static void setViewTopMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ((ViewGroup.MarginLayoutParams) params).topMargin = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
            view.setLayoutParams(params);
        }
    }
}
