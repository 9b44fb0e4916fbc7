/*
 * Maps a theme number to a colour resource id, not a resolved colour, so callers still have to
 * look the colour up through Resources.
 */
package com.solretro.moduleview;

public class ThemeUtils {

    /**
     * 获取主题对应触发辅助色
     */
    public static int getThemeColor(int themeType) {
        // 0 and any number outside 1 to 12 give theme_green; 1 to 12 give theme_2 to theme_13,
        // each one above the input.
        switch (themeType) {
            case 0:
            default:
                return R.color.theme_green;
            case 1:
                return R.color.theme_2;
            case 2:
                return R.color.theme_3;
            case 3:
                return R.color.theme_4;
            case 4:
                return R.color.theme_5;
            case 5:
                return R.color.theme_6;
            case 6:
                return R.color.theme_7;
            case 7:
                return R.color.theme_8;
            case 8:
                return R.color.theme_9;
            case 9:
                return R.color.theme_10;
            case 10:
                return R.color.theme_11;
            case 11:
                return R.color.theme_12;
            case 12:
                return R.color.theme_13;
        }
    }
}
