/*
 * Maps the module's unit codes to label strings and converts glucose values between them; an
 * unknown code shows the code-1 label.
 */
package zalvotia.net.modulebloodglucose.Utils;

public class BloodUnit {

    public static String unitToString(int unit) {
        switch (unit) {
            case 1:
                return "mmol/L";
            case 2:
                return "mg/dL";
            default:
                return "mmol/L";
        }
    }

    /**
     * Code 1 to 2 multiplies by 18, so 5.5 gives 99. Code 2 to any other code divides by 18 and
     * rounds to one decimal, so 100 gives 5.6. Any other pair returns the value unchanged.
     */
    public static float unitConvert(int unit, int newUnit, float value) {
        switch (unit) {
            case 1:
                switch (newUnit) {
                    case 1:
                        return value;
                    case 2:
                        return value * 18;
                }
                break;
            case 2:
                switch (newUnit) {
                    case 2:
                        return value;
                    default:
                        // mg/dL -> mmol/L, rounded to one decimal place
                        return Math.round(value / 18f * 10) / 10f;
                }
        }
        return value;

    }
}
