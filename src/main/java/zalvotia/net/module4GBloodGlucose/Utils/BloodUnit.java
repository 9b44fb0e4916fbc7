/*
 * Maps glucose unit codes to labels (1 is mmol/L; 2 or any other code is mg/dL) and converts
 * readings between the two units with a factor of 18.
 */
package zalvotia.net.module4GBloodGlucose.Utils;

public class BloodUnit {

    public static String unitToString(int type) {
        switch (type) {
            case 2:
                return "mg/dL";
            case 1:
                return "mmol/L";

            default:
                return "mg/dL";
        }
    }


    /**
     * Type 2 with unit 1 turns 100 into round(55.56) / 10 = 5.6; any other pair returns the value
     * unchanged.
     */
    public static float unitConvert(int type, int unit, float value) {
        switch (type) {
            case 1:
                if (unit == 2) {
                    return value * 18f;
                }

                break;
            case 2:

                if (unit != 2) {
                    // one decimal place
                    return Math.round(value / 18f * 10) / 10f;
                }

                break;
        }
        return value;
    }

}
