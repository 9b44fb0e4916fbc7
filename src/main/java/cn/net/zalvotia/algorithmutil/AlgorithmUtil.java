package cn.net.zalvotia.algorithmutil;

/**
 * Body composition from one foot-to-foot (four-electrode) impedance reading, with published
 * bioimpedance equations: fat-free mass after Sun et al. (2003), skeletal muscle after Janssen et
 * al. (2000), BMR after Katch-McArdle.
 */
public class AlgorithmUtil {

    private AlgorithmUtil() {
    }

    /**
     * @param algorithmType 0, the only one there is
     * @param sex           1 male, 2 female
     * @param age           years
     * @param weight        kg
     * @param height        cm
     * @param impedance     ohm
     * @return null when an input is out of range (no impedance, no height or weight)
     */
    public static BodyFatData getBodyFatData(int algorithmType, int sex, int age, float weight, int height, int impedance) {
        if (impedance <= 0 || height <= 0 || weight <= 0 || age < 0) {
            return null;
        }
        boolean male = sex == 1;
        double hm = height / 100.0;
        double bmi = weight / (hm * hm);
        double index = height * (double) height / impedance;
        double ffm = male ? -10.68 + 0.65 * index + 0.26 * weight + 0.02 * impedance
                : -9.53 + 0.69 * index + 0.17 * weight + 0.02 * impedance;
        ffm = clamp(ffm, weight * 0.25, weight * 0.95);
        double fatKg = weight - ffm;
        double bfr = fatKg / weight * 100;
        double water = ffm * 0.732;
        double bone = ffm * (male ? 0.046 : 0.042);
        double protein = ffm - water - bone;
        double smm = clamp(index * 0.401 + (male ? 3.825 : 0) - 0.071 * age + 5.102, 0, ffm);
        double bmr = 370 + 21.6 * ffm;
        double sfr = bfr * (male ? 0.85 : 0.9);
        double uvi = clamp(Math.round(bfr * (male ? 0.55 : 0.35) + bmi * 0.25 + age * 0.08 - (male ? 8 : 7)), 1, 59);
        // body age: age moved by how far the fat rate lies from the middle of its normal section
        double normalBfr = male ? 16 : 26;
        double bodyAge = clamp(Math.round(age + (bfr - normalBfr) * 0.5), Math.max(age - 10, 18), age + 10);
        return new BodyFatData(bmi, bfr, sfr, uvi, smm / weight * 100, bmr, bone,
                water / weight * 100, bodyAge, protein / weight * 100);
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }
}
