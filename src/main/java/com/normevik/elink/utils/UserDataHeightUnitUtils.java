/*
 * Converts between height-unit codes and their text labels, in both directions.
 */
package com.normevik.elink.utils;

/**
 * 用户身高单位工具类
 */
public class UserDataHeightUnitUtils {
    /**
     * Codes outside 0 to 3 fall back to "cm".
     */
    public static String getHeightUnitStr(int sportHeihtUnit) {
        switch (sportHeihtUnit) {
            case 0:
                return "cm";
            case 1:
                return "inch";
            case 2:
                return "foot";
            case 3:
                return "Km";

        }
        return "cm";
    }

    /**
     * There is no reverse mapping for "Km", so it and any unknown label give 0. A null label
     * throws NullPointerException.
     */
    public static int getHeightUnitint(String sportHeihtUnit) {
        switch (sportHeihtUnit) {
            case "cm":
                return 0;
            case "inch":
                return 1;
            case "foot":
                return 2;
        }
        return 0;
    }

}
