package com.solretro.ailink.modulecoffeescale.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevik.modulebase.BaseApplication;
import com.solretro.ailink.modulecoffeescale.bean.CoffeePotBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The coffee scale's settings in one SharedPreferences file: the open device and its MAC, the
 * current pot and the pots used before (newest first), cups, custom amounts, units, the decimals
 * the scale shows per unit, and whether the app plays sounds.
 */
public class SPCoffee {
    private static final String SP_NAME = "coffee_scale_sp";
    private static final String DEVICE_ID = "device_id";
    private static final String CUR_MAC = "cur_mac";
    private static final String CUR_POT_ID = "cur_pot_id";
    private static final String HISTORY_POT = "history_pot";
    private static final String CUR_CUP = "cur_cup";
    private static final String CUSTOM_COFFEE = "custom_coffee_";
    private static final String CUSTOM_WATER = "custom_water_";
    private static final String CUSTOM_PROP = "custom_prop";
    private static final String POT_TIME = "pot_time_";
    private static final String SOUND_APP = "sound_app";
    private static final String TEMP_UNIT = "temp_unit";
    private static final String WEIGHT_UNIT = "weight_unit";
    private static final String DECIMAL = "decimal_";

    private static SharedPreferences sp() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setDeviceId(long deviceId) {
        sp().edit().putLong(DEVICE_ID, deviceId).apply();
    }

    public static long getDeviceId() {
        return sp().getLong(DEVICE_ID, -1);
    }

    public static void setCurMac(String mac) {
        sp().edit().putString(CUR_MAC, mac).apply();
    }

    public static String getCurMac() {
        return sp().getString(CUR_MAC, "");
    }

    /**
     * -1 until a pot was chosen.
     */
    public static int getCurPotId() {
        return sp().getInt(CUR_POT_ID, -1);
    }

    public static void setCurPotId(int potId) {
        sp().edit().putInt(CUR_POT_ID, potId).apply();
    }

    /**
     * Puts the pot first in the history; a pot appears there once.
     */
    public static void addHistoryPot(int potId) {
        List<String> ids = new ArrayList<>();
        ids.add(String.valueOf(potId));
        for (String id : historyIds()) {
            if (!id.equals(String.valueOf(potId))) {
                ids.add(id);
            }
        }
        sp().edit().putString(HISTORY_POT, String.join(",", ids)).apply();
    }

    public static List<CoffeePotBean> getHistoryPot() {
        List<CoffeePotBean> list = new ArrayList<>();
        for (String id : historyIds()) {
            CoffeePotBean bean = CoffeeUtil.getCoffeePotBeanById(Integer.parseInt(id));
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }

    private static List<String> historyIds() {
        String ids = sp().getString(HISTORY_POT, "");
        return ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split(","));
    }

    /**
     * 0 to 3: one to four cups of the pot's defaults; 4: the custom amounts.
     */
    public static int getCurCup() {
        return sp().getInt(CUR_CUP, 0);
    }

    public static float getCustomParamCoffee(int potId) {
        return sp().getFloat(CUSTOM_COFFEE + potId, CoffeeUtil.getDefaultParamCoffeeByPotId(potId));
    }

    public static float getCustomParamWater(int potId) {
        return sp().getFloat(CUSTOM_WATER + potId, CoffeeUtil.getDefaultParamWaterByPotId(potId));
    }

    public static int getCustomParamProp() {
        return sp().getInt(CUSTOM_PROP, 15);
    }

    /**
     * The pot's saved step times ("mm:ss", comma separated), or null when none were saved.
     */
    public static List<String> getPotTime(int potId) {
        String times = sp().getString(POT_TIME + potId, null);
        return times == null ? null : new ArrayList<>(Arrays.asList(times.split(",")));
    }

    public static boolean getSoundApp() {
        return sp().getBoolean(SOUND_APP, true);
    }

    public static int getTempUnit() {
        return sp().getInt(TEMP_UNIT, 0);
    }

    /**
     * 0 kg, 2 lb:oz, 3 oz, 5 g (default), 16 ml.
     */
    public static int getWeightUnit() {
        return sp().getInt(WEIGHT_UNIT, 5);
    }

    public static void setWeightUnit(int weightUnit) {
        sp().edit().putInt(WEIGHT_UNIT, weightUnit).apply();
    }

    /**
     * The decimals the scale of this MAC last reported for the unit; before any report, 3 for kg,
     * 2 for oz and lb:oz, 1 otherwise.
     */
    public static int getDecimal(String mac, int unit) {
        int def = unit == 0 ? 3 : (unit == 2 || unit == 3) ? 2 : 1;
        return sp().getInt(DECIMAL + mac + "_" + unit, def);
    }

    public static void setDecimal(String mac, int unit, int decimal) {
        sp().edit().putInt(DECIMAL + mac + "_" + unit, decimal).apply();
    }
}
