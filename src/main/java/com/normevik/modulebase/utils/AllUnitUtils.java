package com.normevik.modulebase.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Weight and height in the units a user or a scale chose, to and from kg and cm.
 * Weight units: 0 kg, 1 jin (斤, 0.5 kg), 4 st:lb (text "st:lb"), 6 lb.
 * Height units: 0 cm, 1 inch, 2 feet (text "5′7″", "5'7\"" or "5.7" = 5 ft 7 in).
 * A weight given as "" (what callers pass for a missing value) is 0.
 */
public class AllUnitUtils {

    public static final int WEIGHT_KG = 0;
    public static final int WEIGHT_JIN = 1;
    public static final int WEIGHT_ST_LB = 4;
    public static final int WEIGHT_LB = 6;
    public static final float KG_TO_LB = 2.2046226f;

    @IntDef({WEIGHT_KG, WEIGHT_JIN, WEIGHT_ST_LB, WEIGHT_LB})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeightUnit {
    }

    private static String round(double value, int decimal) {
        return new BigDecimal(String.valueOf(value)).setScale(Math.max(decimal, 0), RoundingMode.HALF_UP).toPlainString();
    }

    private static double toKg(int unit, String weight) {
        if (weight.isEmpty()) {
            return 0;
        }
        switch (unit) {
            case WEIGHT_JIN:
                return Double.parseDouble(weight) / 2;
            case WEIGHT_ST_LB:
                return getWeightStLbToLb(weight) / KG_TO_LB;
            case WEIGHT_LB:
                return Double.parseDouble(weight) / KG_TO_LB;
            default:
                return Double.parseDouble(weight);
        }
    }

    /**
     * The weight given in unit, in kg with decimal places.
     */
    public static String getWeightToKg(int unit, String weight, int decimal) {
        return round(toKg(unit, weight), decimal);
    }

    /**
     * A weight in kg, in unit with decimal places (st:lb: whole stones and pounds with decimals).
     */
    public static String getWeightKgToOther(int unit, String kg, int decimal) {
        double value = kg.isEmpty() ? 0 : Double.parseDouble(kg);
        switch (unit) {
            case WEIGHT_JIN:
                return round(value * 2, decimal);
            case WEIGHT_LB:
                return round(value * KG_TO_LB, decimal);
            case WEIGHT_ST_LB:
                return lbToStLb(new BigDecimal(round(value * KG_TO_LB, decimal)).floatValue(), decimal);
            default:
                return round(value, decimal);
        }
    }

    /**
     * A weight from one unit to another, with point decimal places.
     */
    public static String getWeightToUnit(int fromUnit, int toUnit, String weight, int point) {
        if (fromUnit == toUnit) {
            return weight;
        }
        if (fromUnit == WEIGHT_LB && toUnit == WEIGHT_ST_LB) {
            return lbToStLb(weight.isEmpty() ? 0 : Float.parseFloat(weight), point);
        }
        return getWeightKgToOther(toUnit, String.valueOf(toKg(fromUnit, weight)), point);
    }

    private static String lbToStLb(float lb, int decimal) {
        int st = (int) (lb / UnitUtils.LB_PER_ST);
        return st + ":" + round(lb - st * UnitUtils.LB_PER_ST, decimal);
    }

    /**
     * "st:lb" text in pounds.
     */
    public static Float getWeightStLbToLb(String stLb) {
        String[] parts = stLb.split(":");
        if (parts.length < 2) {
            return UnitUtils.stToLb(Float.parseFloat(parts[0]));
        }
        return UnitUtils.stToLb(Float.parseFloat(parts[0])) + Float.parseFloat(parts[1]);
    }

    /**
     * A height given in unit, in cm with decimal places.
     */
    public static String getHeightToCm(int unit, String height, int decimal) {
        double cm;
        if (unit == 1) {
            cm = UnitUtils.inchToCm(Float.parseFloat(height));
        } else if (unit == 2) {
            String[] feetInch = height.replace("″", "").replace("\"", "").split("[′'.]");
            float inch = UnitUtils.feetToInch(Float.parseFloat(feetInch[0]));
            if (feetInch.length > 1 && !feetInch[1].isEmpty()) {
                inch += Float.parseFloat(feetInch[1]);
            }
            cm = UnitUtils.inchToCm(inch);
        } else {
            cm = Double.parseDouble(height);
        }
        return round(cm, decimal);
    }
}
