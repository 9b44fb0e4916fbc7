package com.solretro.moduleweightheightscale.Util;

/**
 * Unit names of the weight-height scale's records.
 */
public class UnitUtil {

    /**
     * @param unit 0 kg, 1 jin, 4 st:lb, 6 lb (as {@code AllUnitUtils})
     */
    public static String weightUnitToString(Integer unit) {
        if (unit == null) {
            return "kg";
        }
        switch (unit) {
            case 1:
                return "jin";
            case 4:
                return "st:lb";
            case 6:
                return "lb";
            default:
                return "kg";
        }
    }

    /**
     * @param unit "0" cm, "1" inch, "2" ft:in
     */
    public static String heightUnittoString(String unit) {
        switch (unit) {
            case "1":
                return "inch";
            case "2":
                return "ft:in";
            default:
                return "cm";
        }
    }
}
