/*
 * Converts temperatures between the two unit codes, formats durations, and turns the integer codes
 * for doneness, alert type and cook mode into localized labels. getFoodTypeList and
 * getFoodDegreeList build the pickers' choices with labels from the application context.
 * getFoodTemp turns a chosen type and doneness into a core temperature in °C, and for doneness 0
 * reads the custom value SPFood stores per type. For every doneness that getFoodDegreeList offers
 * a type, getFoodTemp has a preset, so the two switches agree case by case.
 */
package com.solretro.ailink.modulefoodtemp.util;

import android.content.Context;

import com.normevik.modulebase.BaseApplication;
import com.solretro.ailink.modulefoodtemp.R;
import com.solretro.ailink.modulefoodtemp.model.FoodDegreeBean;
import com.solretro.ailink.modulefoodtemp.model.FoodTypeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Units (0 °C, 1 °F), food types (1 beef, 2 veal, 3 lamb, 4 pork, 5 chicken, 6 turkey, 7 fish,
 * 8 hamburger, 9 other), doneness (0 custom, 1 rare, 2 medium rare, 3 medium, 4 medium well,
 * 5 well done) with their preset core temperatures in °C, and the settings' labels.
 */
public class FoodUtil {

    /**
     * Example: 100 °C gives 100 × 1.8 + 32 = 212 °F.
     */
    public static float getFByC(float c) {
        return c * 1.8f + 32;
    }

    /**
     * Inverse of getFByC: 212 °F gives (212 − 32) / 1.8 = 100 °C.
     */
    public static float getCByF(float f) {
        return (f - 32) / 1.8f;
    }

    /**
     * A value in oldUnit shown in newUnit.
     */
    public static float getTemp(float value, int oldUnit, int newUnit) {
        if (oldUnit == newUnit) {
            return value;
        }
        // Only unit 1 counts as °F, so when the units differ and newUnit is anything but 1, the
        // value is read as °F and turned into °C; getTemp(212, 1, 0) gives 100.
        return newUnit == 1 ? getFByC(value) : getCByF(value);
    }

    /**
     * The context is not read, so callers may pass null, as RecordAdapterViewModel does; any unit
     * other than 1 shows ℃.
     */
    public static String getTempUnitStr(Context context, int unit) {
        return unit == 1 ? "℉" : "℃";
    }

    /**
     * Seconds as hh:mm:ss.
     */
    public static String getTimeBySecond(int second) {
        // Negative input shows as 00:00:00.
        if (second < 0) {
            second = 0;
        }
        // Hours do not wrap at 24: 3725 s gives 01:02:05 and 90000 s gives 25:00:00. Locale.US
        // keeps the digits ASCII whatever the device language is.
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second / 60 % 60, second % 60);
    }

    /**
     * Any code outside 1 to 5, including 0, gets the custom label.
     */
    public static String getFoodDegreeStr(Context context, int degree) {
        switch (degree) {
            case 1:
                return context.getString(R.string.food_degree_rare);
            case 2:
                return context.getString(R.string.food_degree_medium_rare);
            case 3:
                return context.getString(R.string.food_degree_medium);
            case 4:
                return context.getString(R.string.food_degree_medium_well);
            case 5:
                return context.getString(R.string.food_degree_well_done);
            default:
                return context.getString(R.string.food_degree_custom);
        }
    }

    /**
     * Each call builds new beans in code order 1 to 9, so a caller can set check flags on the list
     * without touching another caller's list.
     */
    public static List<FoodTypeBean> getFoodTypeList() {
        Context context = BaseApplication.getInstance();
        List<FoodTypeBean> list = new ArrayList<>();
        list.add(new FoodTypeBean(1, context.getString(R.string.food_beef)));
        list.add(new FoodTypeBean(2, context.getString(R.string.food_veal)));
        list.add(new FoodTypeBean(3, context.getString(R.string.food_lamb)));
        list.add(new FoodTypeBean(4, context.getString(R.string.food_pork)));
        list.add(new FoodTypeBean(5, context.getString(R.string.food_chicken)));
        list.add(new FoodTypeBean(6, context.getString(R.string.food_turkey)));
        list.add(new FoodTypeBean(7, context.getString(R.string.food_fish)));
        list.add(new FoodTypeBean(8, context.getString(R.string.food_hamburger)));
        list.add(new FoodTypeBean(9, context.getString(R.string.food_other)));
        return list;
    }

    /**
     * The donenesses a food type offers; custom (0) is always there, first.
     */
    public static List<FoodDegreeBean> getFoodDegreeList(int type) {
        Context context = BaseApplication.getInstance();
        List<FoodDegreeBean> list = new ArrayList<>();
        // Custom goes in before the switch, so even type 9 and unknown codes give a one-entry
        // list.
        list.add(new FoodDegreeBean(0, getFoodDegreeStr(context, 0)));
        int[] degrees;
        // Types 1 to 3 offer all five; pork (4) offers medium and well done; chicken, turkey and
        // hamburger (5, 6, 8) offer only well done; fish (7) offers only medium.
        switch (type) {
            case 1:
            case 2:
            case 3:
                degrees = new int[]{1, 2, 3, 4, 5};
                break;
            case 4:
                degrees = new int[]{3, 5};
                break;
            case 5:
            case 6:
            case 8:
                degrees = new int[]{5};
                break;
            case 7:
                degrees = new int[]{3};
                break;
            default:
                degrees = new int[0];
                break;
        }
        for (int degree : degrees) {
            list.add(new FoodDegreeBean(degree, getFoodDegreeStr(context, degree)));
        }
        return list;
    }

    /**
     * The preset core temperature (°C) of a food and doneness; custom (0) gives the one last saved
     * for the type (0 when none).
     */
    public static float getFoodTemp(int type, int degree) {
        // Doneness is checked before type, so even an unknown type reads its stored custom value.
        if (degree == 0) {
            return SPFood.getDiyTemp(type);
        }
        switch (type) {
            case 1:
            case 2:
            case 3:
                // Indexed by degree − 1, so degree 2 gives 57. Here degree must be 1 to 5, or the
                // array index throws.
                return new float[]{52, 57, 63, 68, 71}[degree - 1];
            case 4:
                // Pork: degrees 1 to 3 give 63 and 4 to 5 give 71, though only 3 and 5 are
                // offered.
                return degree <= 3 ? 63 : 71;
            case 5:
            case 6:
                return 74;
            case 7:
                return 63;
            case 8:
                return 71;
            // Type 9 and unknown types have no preset and give 0.
            default:
                return 0;
        }
    }

    /**
     * 0 sound, 1 vibration, 2 both.
     */
    public static String getAlertTypeStr(Context context, int alertType) {
        // Any code other than 1 or 2, including the default 0 from SPFood, shows sound.
        switch (alertType) {
            case 1:
                return context.getString(R.string.food_alert_vibrate);
            case 2:
                return context.getString(R.string.food_alert_sound_vibrate);
            default:
                return context.getString(R.string.food_alert_sound);
        }
    }

    public static String getCookModeStr(Context context, int cookMode) {
        // 1 is smoke; any other code, including the default 0 from SPFood, is grill.
        return cookMode == 1 ? context.getString(R.string.food_cook_mode_smoke) : context.getString(R.string.food_cook_mode_grill);
    }
}
