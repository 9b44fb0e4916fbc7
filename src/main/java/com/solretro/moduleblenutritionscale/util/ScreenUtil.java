package com.solretro.moduleblenutritionscale.util;

import android.view.View;
import android.view.Window;

/**
 * The status bar looks of the nutrition scale's screens (the shell's {@code ScreenUtil}).
 */
public class ScreenUtil {

    public static void hideStateBar(Window window) {
        com.normevik.modulebase.utils.ScreenUtil.hideStateBar(window);
    }

    /** Light icons, over a dark top. */
    public static void setWhiteStateBar(Window window) {
        com.normevik.modulebase.utils.ScreenUtil.setWhiteStateBar(window, true);
    }

    /** Dark icons, over a light top. */
    public static void setBlackStateBar(Window window) {
        com.normevik.modulebase.utils.ScreenUtil.setBlackStateBar(window, true);
    }

    public static void setViewTopMargin(View view) {
        com.normevik.modulebase.utils.ScreenUtil.setViewTopMargin(view);
    }
}
