package cn.net.zalvotia.algorithmutil;

/**
 * Body composition computed by {@link AlgorithmUtil}: percentages of body weight, bone mass in kg,
 * BMR in kcal, visceral fat as a level, body age in years.
 */
public class BodyFatData {
    private final double bmi;
    private final double bfr;
    private final double sfr;
    private final double uvi;
    private final double rom;
    private final double bmr;
    private final double bm;
    private final double vwc;
    private final double bodyAge;
    private final double pp;

    public BodyFatData(double bmi, double bfr, double sfr, double uvi, double rom, double bmr,
                       double bm, double vwc, double bodyAge, double pp) {
        this.bmi = bmi;
        this.bfr = bfr;
        this.sfr = sfr;
        this.uvi = uvi;
        this.rom = rom;
        this.bmr = bmr;
        this.bm = bm;
        this.vwc = vwc;
        this.bodyAge = bodyAge;
        this.pp = pp;
    }

    /** Body mass index, kg/m². */
    public double getBmi() {
        return bmi;
    }

    /** Body fat rate, %. */
    public double getBfr() {
        return bfr;
    }

    /** Subcutaneous fat rate, %. */
    public double getSfr() {
        return sfr;
    }

    /** Visceral fat level, 1 to 59. */
    public double getUvi() {
        return uvi;
    }

    /** Skeletal muscle rate, %. */
    public double getRom() {
        return rom;
    }

    /** Basal metabolic rate, kcal. */
    public double getBmr() {
        return bmr;
    }

    /** Bone mass, kg. */
    public double getBm() {
        return bm;
    }

    /** Body water rate, %. */
    public double getVwc() {
        return vwc;
    }

    /** Body age, years. */
    public double getBodyAge() {
        return bodyAge;
    }

    /** Protein rate, %. */
    public double getPp() {
        return pp;
    }
}
