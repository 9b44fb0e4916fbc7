package com.normevik.modulebase.utils;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Status bar looks: transparent over the content, light or dark icons, and the top margin that
 * keeps a view below the status bar.
 */
public class ScreenUtil {

    /**
     * Lays the content under a transparent status bar.
     */
    public static void hideStateBar(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons (for light backgrounds), or back to light ones.
     */
    public static void setBlackStateBar(Window window, boolean black) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(black ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Light status bar icons (for dark backgrounds), or back to dark ones.
     */
    public static void setWhiteStateBar(Window window, boolean white) {
        setBlackStateBar(window, !white);
    }

    public static int getStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves the view down by the status bar height.
     */
    public static void setViewTopMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight(view);
            view.setLayoutParams(params);
        }
    }
}
