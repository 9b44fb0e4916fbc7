package com.solretro.moduleblenutritionscale.util;

import com.solretro.moduleblenutritionscale.ble.BleNutritionConfig;

/**
 * Weights of the scale's units in grams.
 */
public class UnitUtil {

    /**
     * @param value a weight in the given unit (lb:oz readings come in ounces; volumes are of
     *              water, ml of milk of milk)
     */
    public static float getWeightG(float value, int unit) {
        switch (unit) {
            case BleNutritionConfig.UNIT_LB_OZ:
            case BleNutritionConfig.UNIT_OZ:
                return value * 28.349523f;
            case BleNutritionConfig.UNIT_KG:
                return value * 1000f;
            case BleNutritionConfig.UNIT_JIN:
                return value * 500f;
            case BleNutritionConfig.UNIT_LB:
                return value * 453.59237f;
            case BleNutritionConfig.UNIT_FL_OZ:
                return value * 29.57353f;
            case BleNutritionConfig.UNIT_ML_MILK:
                return value * 1.03f;
            case BleNutritionConfig.UNIT_G:
            case BleNutritionConfig.UNIT_ML:
            default:
                return value;
        }
    }
}
