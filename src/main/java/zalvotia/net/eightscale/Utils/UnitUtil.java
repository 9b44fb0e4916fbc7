/*
 * Static conversions between height and weight units, their numeric codes and display strings.
 * Height units appear either as codes "0", "1", "2" or as names CM, INCH, FEET. Weight units are
 * the integers 0, 1, 4 and 6, for kg, 斤, st:lb and lb. Weight conversions go through AllUnitUtils'
 * string converters and parse the result, and stone-pound values travel as "st:lb" strings.
 */
package zalvotia.net.eightscale.Utils;

import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.UnitUtils;

import java.util.Locale;

public class UnitUtil {
    /**
     * 将身高转化为系统单位
     *
     * @param heightUnit   身高单位
     * @param systemUnit   系统单位
     * @param heightString 身高字符串
     */
    public static int SynHeightUnit(String heightUnit, String systemUnit, String heightString) {
        // Returns a truncated int: centimetres when the system unit is "CM" or "0", otherwise the
        // parsed number as given. A null heightUnit is inferred as feet ("2") when the string
        // holds ′, else centimetres ("0"). Any unparseable number returns 0.
        try {
            if (heightUnit == null) {
                if (heightString.contains("′")) {
                    heightUnit = "2";
                } else {
                    heightUnit = "0";
                }
            }
            if (systemUnit.toUpperCase().equals("CM") || systemUnit.equals("0")) {
                if (heightUnit.toUpperCase().contains("INCH") || heightUnit.equals("1")) {
                    return (int) UnitUtils.inchToCm(Float.parseFloat(heightString));
                } else if (heightUnit.toUpperCase().contains("FEET") || heightUnit.equals("2")) {
                    int dc;
                    //判断单位
                    if (heightString.contains("′")) {
                        // Example "5′6″": split on ′ gives ["5", "6″"]; the feet part goes through
                        // feetToInch and the ″ mark is stripped from 6 before adding it as inches.
                        String[] Str_s = heightString.split("′");
                        float dc_a = UnitUtils.feetToInch(Float.parseFloat(Str_s[0])) + inchPart(Str_s, "″");
                        dc = (int) UnitUtils.inchToCm(dc_a);
                    } else if (heightString.contains("'")) {
                        String[] Str_s = heightString.split("'");
                        float dc_a = UnitUtils.feetToInch(Float.parseFloat(Str_s[0])) + inchPart(Str_s, "\"");
                        dc = (int) UnitUtils.inchToCm(dc_a);
                    } else {
                        // With no foot mark the value is split on the dot, so "5.6" is read as 5
                        // feet 6 inches rather than 5.6 feet.
                        String[] Str_s = heightString.split("\\.");
                        if (heightString.contains("\"")) {
                            float dc_a = UnitUtils.feetToInch(Float.parseFloat(Str_s[0])) + inchPart(Str_s, "\"");
                            dc = (int) UnitUtils.inchToCm(dc_a);
                        } else {
                            float dc_a = UnitUtils.feetToInch(Float.parseFloat(Str_s[0])) + inchPart(Str_s, "″");
                            dc = (int) UnitUtils.inchToCm(dc_a);
                        }
                    }
                    return dc;
                } else {
                    return (int) Float.parseFloat(heightString);
                }
            } else {
                return (int) Float.parseFloat(heightString);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * Second element with its mark removed, parsed as inches; with no second element (e.g. "5′"
     * splits to ["5"]) the inch part is 0.
     */
    private static float inchPart(String[] parts, String mark) {
        return parts.length > 1 ? Float.parseFloat(parts[1].replace(mark, "")) : 0f;
    }

    /**
     * Any code other than 0, 1, 4 or 6 yields an empty string.
     */
    public static String weightUnitToString(int systemUnit) {
        String UnitScale;
        if (systemUnit == 0) {
            UnitScale = "kg";
        } else if (systemUnit == 1) {
            UnitScale = "斤";
        } else if (systemUnit == 4) {
            UnitScale = "st:lb";
        } else if (systemUnit == 6) {
            UnitScale = "lb";
        } else {
            UnitScale = "";
        }
        return UnitScale;
    }

    /**
     * Unrecognised units fall back to "cm"; HeightUnit must be non-null or equals throws.
     */
    public static String heightUnittoString(String HeightUnit) {
        String scale = "cm";
        if (HeightUnit.equals("0") || HeightUnit.toUpperCase().equals("CM")) {
            scale = "cm";
        } else if (HeightUnit.equals("1") || HeightUnit.toUpperCase().equals("INCH")) {
            scale = "inch";
        } else if (HeightUnit.equals("2") || HeightUnit.toUpperCase().equals("FEET")) {
            scale = "feet";
        }
        return scale;
    }

    /**
     * Same mapping as heightUnittoString but also accepts FT_IN for feet; unrecognised values map
     * to 0.
     */
    public static int heightUnittoInt(String HeightUnit) {
        if (HeightUnit.equals("0") || HeightUnit.toUpperCase().equals("CM")) {
            return 0;
        } else if (HeightUnit.equals("1") || HeightUnit.toUpperCase().equals("INCH")) {
            return 1;
        } else if (HeightUnit.equals("2") || HeightUnit.toUpperCase().equals("FT_IN") || HeightUnit.toUpperCase().equals("FEET")) {
            return 2;
        }
        return 0;
    }

    public static float getKg(String num, int systemUnit) {

        return getKg(num, systemUnit, 1);

    }

    /**
     * Float.valueOf throws NumberFormatException if the converter returns a non-numeric string;
     * the two-argument form passes 1 as limitless.
     */
    public static float getKg(String num, int systemUnit, int limitless) {
        String kg = AllUnitUtils.getWeightToKg(systemUnit, num, limitless);
        return Float.valueOf(kg);
    }

    public static String KgtoOther(float kg, int systemUnit) {

        return AllUnitUtils.getWeightKgToOther(systemUnit, kg + "", 1);
    }

    public static String KgtoOther(float kg, int systemUnit, int limitless) {

        return AllUnitUtils.getWeightKgToOther(systemUnit, kg + "", limitless);
    }

    /**
     * For st:lb (4) the "st:lb" text is split, the pound part is converted to stones and added,
     * and the sum is rounded to one decimal: 10.46 gives round(104.6)=105, then 10.5. Unknown
     * units return 0.
     */
    public static float KgtoOther_float(float kg, int systemUnit) {


        String other = AllUnitUtils.getWeightKgToOther(systemUnit, kg + "", 1);
        if (systemUnit == 0 || systemUnit == 1) {
            return Float.valueOf(other);
        } else if (systemUnit == 4) {
            String[] num = other.split(":");
            return (float) (Math.round((Float.valueOf(num[0]) + UnitUtils.LbToStSt(Float.valueOf(num[1]))) * 10)) / 10;
        } else if (systemUnit == 6) {
            return Float.valueOf(other);
        } else {
            return (float) 0.0;
        }
    }

    /**
     * Same as the two-argument form, with limitless passed through to the converter.
     */
    public static float KgtoOther_float(float kg, int systemUnit, int limitless) {

        String other = AllUnitUtils.getWeightKgToOther(systemUnit, kg + "", limitless);
        if (systemUnit == 0 || systemUnit == 1) {
            return Float.valueOf(other);
        } else if (systemUnit == 4) {
            String[] num = other.split(":");
            return (float) (Math.round((Float.valueOf(num[0]) + UnitUtils.LbToStSt(Float.valueOf(num[1]))) * 10)) / 10;
        } else if (systemUnit == 6) {
            return Float.valueOf(other);
        } else {
            return (float) 0.0;
        }
    }

    /**
     * Case-insensitive; anything unrecognised, including "斤", maps to 1.
     */
    public static int weightUnitToInt(String tag) {
        if (tag.toUpperCase().equals("KG")) return 0;
        else if (tag.toUpperCase().equals("LB")) return 6;
        else if (tag.toUpperCase().equals("ST:LB")) return 4;
        else return 1;
    }


    /**
     * Locale.US keeps "." as decimal separator; stones are truncated to int and pounds shown as an
     * absolute value with dLen decimals, e.g. 10 and 3.5 with dLen 1 give "10:3.5".
     */
    public static String stLb(float lb, int dLen) {
        float[] stAndLb = UnitUtils.LbToSt(lb);
        return String.format(Locale.US, "%d:%." + dLen + "f", (int) stAndLb[0], Math.abs(stAndLb[1]));
    }

    public static String STtoSTlb(float st, int dLen) {
        float lb = UnitUtils.stToLb(st);
        return stLb(lb, dLen);
    }

    /**
     * Without ":" both parts stay 0, so the result is stToLb(0); only the first two
     * colon-separated pieces are read.
     */
    public static float sttolb(String STLb) {
        float[] from = new float[2];
        if (STLb.contains(":")) {
            from[0] = Float.parseFloat(STLb.split(":")[0]);
            from[1] = Float.parseFloat(STLb.split(":")[1]);
        }
        float lb = UnitUtils.stToLb(from[0]);
        return lb + from[1];
    }

    /**
     * Inverse direction: returns stones, adding the pound part converted to stones onto the stone
     * part.
     */
    public static float STlbtoST(String STLb) {
        float[] from = new float[2];
        if (STLb.contains(":")) {
            from[0] = Float.parseFloat(STLb.split(":")[0]);
            from[1] = Float.parseFloat(STLb.split(":")[1]);
        }
        float stone = UnitUtils.LbToStSt(from[1]);
        return stone + from[0];
    }
}
