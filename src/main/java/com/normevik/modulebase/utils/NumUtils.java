package com.normevik.modulebase.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class NumUtils {

    private static final Map<Integer, DecimalFormat> cacheDecimal = new HashMap<>();

    /**
     * Adds a leading 0 to a single digit
     */
    public static String fitZero(int number) {
        // Only 0-9 are padded. For example, 7 gives "07", while 10 and -3 are returned unchanged.
        if (number < 10 && number >= 0) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

    /**
     * Automatically round up the decimal float
     *
     * @param number       For the original number
     * @param scle         To retain how many bits are rounded off
     * @return
     */
    public static float getFloatRoundHalfUp(float number, int scle) {
        return getFormatFloat(number, scle, RoundingMode.HALF_UP);
    }

    /**
     * Automatically round up the decimal float
     *
     * @param number       For the original number
     * @param scle         To retain how many bits are rounded off
     * @return
     */
    public static float getFloatRoundHalfUp(double number, int scle) {
        return getFormatFloat(number, scle, RoundingMode.HALF_UP);
    }

    public static float getFormatFloat(float num, int scle, RoundingMode roundingMode) {
        // Rounding goes through the float's shortest decimal text, so 2.675f becomes "2.675" and
        // rounds to 2.68 at scale 2. NaN or infinity throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(num));
        bigDecimal = bigDecimal.setScale(scle, roundingMode);
        return bigDecimal.floatValue();
    }

    public static float getFormatFloat(double num, int scle, RoundingMode roundingMode) {
        // new BigDecimal(double) uses the exact binary value, so 2.675 (stored as 2.67499999...)
        // rounds to 2.67 at scale 2. NaN or infinity throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(scle, roundingMode);
        return bigDecimal.floatValue();
    }

    /**
     * Automatically round up the decimal float
     *
     * @param number       For the original number
     * @param scle         To retain how many bits are rounded off
     * @return
     */
    public static double getDoubleRoundHalfUp(float number, int scle) {
        return getFormatDouble(number, scle, RoundingMode.HALF_UP);
    }

    /**
     * Automatically round up the decimal float
     *
     * @param number       For the original number
     * @param scle         To retain how many bits are rounded off
     * @return
     */
    public static double getDoubleRoundHalfUp(double number, int scle) {
        return getFormatDouble(number, scle, RoundingMode.HALF_UP);
    }

    public static double getFormatDouble(float num, int scle, RoundingMode roundingMode) {
        // The float is widened to its exact binary value, so 0.1f is rounded as
        // 0.100000001490116...
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(scle, roundingMode);
        return bigDecimal.doubleValue();
    }

    public static double getFormatDouble(double num, int scle, RoundingMode roundingMode) {
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.setScale(scle, roundingMode);
        return bigDecimal.doubleValue();
    }

    /**
     * Get integers, return 0 when is not an integer.
     *
     * @param string Integer string
     * @return
     */
    public static int getIntValueOrZero(String string) {
        try {
            // A null or non-numeric string throws NumberFormatException here, so both give 0.
            return Integer.parseInt(string);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Get floating point, return 0 when is not an floating point.
     *
     * @param string Floating point string
     * @return
     */
    public static float getFloatValueOrZero(String string) {
        try {
            float value = 0;
            // Float.parseFloat throws NullPointerException rather than NumberFormatException for
            // null, so null and "" are filtered out first.
            if (!TextUtils.isEmpty(string)) {
                value = Float.parseFloat(string);
            }
            return value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Decimal decimal processing
     * @param value
     * @param decimal
     * @return
     */
    public static String format(float value, int decimal) {
        try {
            StringBuilder pattern = null;
            // US symbols keep '.' as the decimal separator whatever the device locale. For
            // example, format(3.14159f, 2) gives "3.14".
            Locale locale = Locale.US;
            // Formatters are cached per decimal count and shared by all callers. A decimal of 0 or
            // less uses the pattern "0". DecimalFormat rounds HALF_EVEN, so format(2.5f, 0) gives
            // "2".
            DecimalFormat df = cacheDecimal.get(decimal);
            if (df == null) {
                pattern = new StringBuilder("0");
                if (decimal > 0) {
                    pattern.append(".");
                    for (int index = 0; index < decimal; index++) {
                        pattern.append("0");
                    }
                }
                df = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(locale));
                cacheDecimal.put(decimal, df);
            }
            return df.format(value);
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }
}
