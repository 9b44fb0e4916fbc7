package com.normevik.modulebase.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Unit conversions: length (inch, feet, cm), weight (lb, st) and temperature (°C, °F).
 */
public class UnitUtils {

    public static final float LB_PER_ST = 14f;

    public static float inchToCm(float inch) {
        return inch * 2.54f;
    }

    public static float feetToInch(float feet) {
        return feet * 12f;
    }

    /**
     * Pounds as decimal stones.
     */
    public static float LbToStSt(float lb) {
        return lb / LB_PER_ST;
    }

    public static float stToLb(float st) {
        return st * LB_PER_ST;
    }

    /**
     * Pounds as {whole stones, remaining pounds}.
     */
    public static float[] LbToSt(float lb) {
        int st = (int) (lb / LB_PER_ST);
        return new float[]{st, lb - st * LB_PER_ST};
    }

    public static float CToF(float c) {
        return c * 1.8f + 32f;
    }

    /**
     * °C to °F rounded to one decimal.
     */
    public static float CToFOne(float c) {
        return new BigDecimal(String.valueOf(CToF(c))).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    public static float FToC(float f) {
        return (f - 32f) / 1.8f;
    }

    /**
     * The value with the given number of decimals, rounded half up.
     */
    public static String getHoldDecimal(int decimal, float value) {
        return new BigDecimal(String.valueOf(value)).setScale(decimal, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The value with the given number of decimals, cut off without rounding.
     */
    public static String getHoldDecimalNotRounding(int decimal, double value) {
        return new BigDecimal(String.valueOf(value)).setScale(decimal, RoundingMode.DOWN).toPlainString();
    }
}
