package com.solretro.moduleblenutritionscale.util;

import android.content.Context;

import com.solretro.moduleblenutritionscale.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Numbers and names as the nutrition scale's screens show them.
 * <p>
 * Nutrient keys (custom food rows, displayed nutrients): 0 energy, 1 protein, 2 fat, 3
 * cholesterol, 4 carbohydrate, 5 dietary fibre, 6 potassium, 7 sodium, 8 calcium, 9 magnesium, 10
 * iron, 11 manganese, 12 zinc, 13 copper, 14 phosphorus, 15 selenium, 16 vitamin A, 17 carotene,
 * 18 retinol, 19 vitamin B1, 20 vitamin B2, 21 vitamin C, 22 vitamin E, 23 niacin.
 */
public class TextUtil {

    /**
     * The value with one decimal, rounded half up; null is 0.
     */
    public static float getPreFloat(Float value) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return 0f;
        }
        return Float.parseFloat(getPreFloatStr(value, 1));
    }

    /**
     * The value with the given decimals, rounded half up, with a point as separator.
     */
    public static String getPreFloatStr(float value, int decimal) {
        return new BigDecimal(Float.toString(value)).setScale(decimal, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A reading of the scale: the weight without its point, shifted by its decimals.
     */
    public static String getWeightStr(int weight, int decimal, int symbol) {
        String value = String.format(Locale.US, "%." + decimal + "f", weight / Math.pow(10, decimal));
        return symbol == 1 ? "-" + value : value;
    }

    public static String getNutritionName(Context context, int nutrition) {
        String[] names = context.getResources().getStringArray(R.array.blens_nutrition_names);
        return nutrition >= 0 && nutrition < names.length ? names[nutrition] : "";
    }

    public static String getNutritionUnit(Context context, int nutrition) {
        String[] units = context.getResources().getStringArray(R.array.blens_nutrition_units);
        return nutrition >= 0 && nutrition < units.length ? units[nutrition] : "";
    }

    public static String getWeightUnitStr(Context context, int unit) {
        String[] units = context.getResources().getStringArray(R.array.blens_weight_units);
        return unit >= 0 && unit < units.length ? units[unit] : "";
    }
}
