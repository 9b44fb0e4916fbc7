/*
 * Converts a height string in cm, inches or feet-and-inches into whole centimetres, turns unit
 * codes into labels and back, and converts weights between kilograms and other units through
 * AllUnitUtils, including the stone-and-pound form written "st:lb". Unit codes are accepted both
 * as digits and as names, so "0" and "CM", or "2" and "FEET", are interchangeable. Weight results
 * pass through strings, which are split or parsed back into floats here.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

import com.normevik.modulebase.utils.UnitUtils;

public class UnitUtil {

    /**
     * @param heightUnit 0 cm 1 inch 2 feet
     * @param height     身高字符
     * @return 身高（单位CM）
     */
    public static int SynHeightUnit(String heightUnit, String units, String height) {
        float heightUnits;
        // A missing height unit is inferred from the text: a prime mark means feet and inches,
        // otherwise centimetres. units and height must be non-null, since they are used without
        // checks.
        if (heightUnit == null) {
            if (height.contains("′")) {
                heightUnit = "2";
            } else {
                heightUnit = "0";
            }
        }
        // Conversion happens only when the target is centimetres; for any other target the height
        // text is parsed as it stands.
        if (units.toUpperCase().equals("CM") || units.equals("0")) {
            if (heightUnit.toUpperCase().contains("INCH") || heightUnit.equals("1")) {
                heightUnits = UnitUtils.inchToCm(Float.parseFloat(height));
            } else if (heightUnit.toUpperCase().contains("FEET") || heightUnit.equals("2")) {
                if (height.contains("′")) {
                    // "5′7″" splits into "5" and "7″". The double prime is stripped, the feet
                    // become inches, 7 is added, and the sum is converted to centimetres. "5′"
                    // alone adds 0 inches.
                    String feetInch[] = height.split("′");
                    heightUnits = (int) UnitUtils.inchToCm(UnitUtils.feetToInch(Float.parseFloat(feetInch[0])) + (feetInch.length > 1 ? Float.parseFloat(feetInch[1].replace("″", "")) : 0f));
                } else {
                    // Without a prime, the digits after the dot are read as inches rather than a
                    // decimal fraction of a foot, so "5.7" is 5 ft 7 in; "6" is whole feet.
                    String feetInch[] = height.split("\\.");
                    heightUnits = (int) UnitUtils.inchToCm(UnitUtils.feetToInch(Float.parseFloat(feetInch[0])) + (feetInch.length > 1 ? Float.parseFloat(feetInch[1].replace("″", "")) : 0f));
                }
            } else {
                heightUnits = Float.parseFloat(height);
            }
        } else {
            heightUnits = Float.parseFloat(height);
        }
        // The cast truncates rather than rounds, so a computed 170.9 returns 170.
        return (int) heightUnits;
    }


    public static String weightUnitToString(int unit) {
        // 体重单位 0：KG  1：斤  4：斯东-磅  6：磅
        return getWeightUnitStr(unit);
    }

    public static String getWeightUnitStr(int unitInt) {
        String weightUnit;

        switch (unitInt) {
            case 0:
                weightUnit = "kg";
                break;
            case 1:
                weightUnit = "斤";
                break;
            case 4:
                weightUnit = "st:lb";
                break;
            case 6:
                weightUnit = "lb";
                break;
            default:
                weightUnit = "--";
                break;
        }
        return weightUnit;
    }

    public static String heightUnittoString(String unit) {
        String units;
        // Unknown codes fall back to "cm" rather than failing; a null unit throws
        // NullPointerException.
        if (unit.equals("0") || unit.toUpperCase().equals("CM")) {
            units = "cm";
        } else if (unit.equals("1") || unit.toUpperCase().equals("INCH")) {
            units = "inch";
        } else if (unit.equals("2") || unit.toUpperCase().equals("FEET")) {
            units = "feet";
        } else {
            units = "cm";
        }
        return units;
    }

    public static int heightUnittoInt(String unit) {
        int units;
        if (unit.equals("0") || unit.equalsIgnoreCase("CM")) {
            units = 0;//cm 厘米

        } else if (unit.equals("1") || unit.equalsIgnoreCase("INCH")) {
            units = 1;//in 英寸，中文名英吋
        } else if (unit.equals("2") || unit.equalsIgnoreCase("FT_IN") || unit.equalsIgnoreCase("FEET")) {
            units = 2;//ft_in：ft 英尺、in 英寸
        } else {
            units = 0;
        }
        return units;
    }

    public static float getKg(String weight, int unit) {
        return getKg(weight, unit, 1);
    }

    public static float getKg(String weight, int unit, int jin) {
        float weights;
        try {
            // A result that does not parse as a float becomes 0 after the stack trace is printed,
            // so 0 also marks a failed conversion. The two-argument overload passes 1 for jin.
            weights = Float.parseFloat(com.normevik.modulebase.utils.AllUnitUtils.getWeightToKg(unit, weight, jin));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            weights = 0;
        }
        return weights;
    }

    public static String kgToOther(float kg, int unit) {
        return com.normevik.modulebase.utils.AllUnitUtils.getWeightKgToOther(unit, kg + "", 1);
    }

    public static String kgToOther(float kg, int unit, int jin) {
        return com.normevik.modulebase.utils.AllUnitUtils.getWeightKgToOther(unit, kg + "", jin);
    }


    public static float kgToOtherFloat(float kg, int unit) {
        float st = 0f;
        String weight = com.normevik.modulebase.utils.AllUnitUtils.getWeightKgToOther(unit, kg + "", 1);
        // Codes 0, 1 and 6 parse the returned text directly; any unlisted code leaves 0.
        switch (unit) {
            case 0:
            case 1:
                st = Float.valueOf(weight);
                break;

            case 6:
                st = Float.valueOf(weight);
                break;
            case 4:
                // Code 4 expects "st:lb" text: whole stones plus the pounds converted by LbToStSt,
                // rounded to one decimal. For example 10.466 becomes 104.66, rounds to 105 and
                // returns 10.5. Text without a colon throws ArrayIndexOutOfBoundsException.
                String[] stlb = weight.split(":");
                st = Float.valueOf(stlb[0]) + UnitUtils.LbToStSt(Float.valueOf(stlb[1]));
                st = (float) Math.round(st * 10) / 10;
                break;
        }
        return st;
    }

    public static float kgToOtherFloat(float kg, int unit, int jin) {
        float st = 0f;
        String weight = com.normevik.modulebase.utils.AllUnitUtils.getWeightKgToOther(unit, kg + "", jin);
        switch (unit) {
            case 0:
            case 1:
                st = Float.valueOf(weight);
                break;

            case 6:
                st = Float.valueOf(weight);
                break;
            case 4:
                String[] stlb = weight.split(":");
                st = Float.valueOf(stlb[0]) + UnitUtils.LbToStSt(Float.valueOf(stlb[1]));
                st = (float) Math.round(st * 10) / 10;
                break;
        }
        return st;
    }

    /**
     * LB类型转stlb
     *
     * @param value
     * @return
     */
    public static String stLb(float value) {
        String allWeight;
        // The stone part is truncated to an int, and the pound remainder is taken as an absolute
        // value rounded to one decimal: a remainder of 3.26 becomes 32.6, rounds to 33, and with
        // 10 stones yields "10:3.3".
        float st = (int) UnitUtils.LbToSt(value)[0];//取整的值
        float lb = (float) Math.round(Math.abs(UnitUtils.LbToSt(value)[1]) * 10) / 10;//取小数点后1位
        allWeight = (int) st + ":" + lb;
        return allWeight;
    }

    public static String STtoSTlb(float st) {
        return stLb(UnitUtils.stToLb(st));
    }

    /**
     * STLB类型转LB
     *
     * @param stlb
     * @return
     */
    public static float stToLb(String stlb) {
        float[] stlbNum = new float[2];
        float weight = 0;
        // Without a colon both parts stay 0 and the input is ignored, so the result is stToLb(0).
        if (stlb.contains(":")) {
            String stlbArr[] = stlb.split(":");
            stlbNum[0] = Float.parseFloat(stlbArr[0]);
            stlbNum[1] = Float.parseFloat(stlbArr[1]);
        }
        weight = UnitUtils.stToLb(stlbNum[0]) + stlbNum[1];
        return weight;
    }

    /**
     * STstlb类型转STSt类型
     *
     * @param stlb
     * @return
     */
    public static float stLbToST(String stlb) {
        float[] stlbNum = new float[2];
        float weight = 0;
        if (stlb.contains(":")) {
            String stlbArr[] = stlb.split(":");
            stlbNum[0] = Float.parseFloat(stlbArr[0]);
            stlbNum[1] = Float.parseFloat(stlbArr[1]);
        }
        // Whole stones plus the pound part converted by LbToStSt. As in stToLb, text without a
        // colon leaves both parts at 0.
        weight = UnitUtils.LbToStSt(stlbNum[1]) + stlbNum[0];

        return weight;
    }
}
