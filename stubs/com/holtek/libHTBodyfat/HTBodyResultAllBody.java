/*
 * Stand-in for Holtek's body-fat library (com.holtek.libHTBodyfat), a vendor AAR that is not
 * served. Only the members called by the ArithmeticUtils classes of the body-fat modules; the
 * values are worked out from the inputs with published bioimpedance equations (not Holtek's).
 */
package com.holtek.libHTBodyfat;

public class HTBodyResultAllBody {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_INPUT = 1;

    public double htBMI;
    public float htBMR;
    public float htVFAL;
    public double htBoneKg;
    public double htBodyfatPercentage;
    public double htWaterPercentage;
    public double htMusclePercentage;
    public double htProteinPercentage;
    public float htBodyAge;
    public double htBodyfatSubcut;

    /**
     * Fills the fields from the basic info. Returns ERROR_NONE, or ERROR_INPUT (fields left as they
     * were) when height, weight, age or the whole-body impedance is out of range.
     */
    public int getBodyfatWithBasicInfo(HTBodyBasicInfo info) {
        if (info.htHeightCm < 90 || info.htHeightCm > 220 || info.htWeightKg < 10 || info.htWeightKg > 200
                || info.htAge < 6 || info.htAge > 99 || info.htZAllBodyImpedance <= 0) {
            return ERROR_INPUT;
        }
        boolean male = info.htSex == 1;
        double w = info.htWeightKg;
        double h = info.htHeightCm;
        // whole-body impedance as the sum of the limbs; a foot-to-foot path is two legs of it
        double z = info.htZAllBodyImpedance / 2.0;
        double index = h * h / z;
        // total body water after Kushner and Schoeller (1986); fat-free mass holds 73.2% water
        double tbw = male ? 0.396 * index + 0.143 * w + 8.399 : 0.382 * index + 0.105 * w + 8.315;
        double ffm = Math.max(w * 0.25, Math.min(w * 0.95, tbw / 0.732));
        htBMI = w / (h / 100 * h / 100);
        htBodyfatPercentage = (w - ffm) / w * 100;
        htWaterPercentage = ffm * 0.732 / w * 100;
        htBoneKg = ffm * 0.045;
        htMusclePercentage = (ffm - htBoneKg) * 0.55 / w * 100;
        // protein: the fat-free mass less its water and bone mineral
        htProteinPercentage = (ffm * (1 - 0.732) - htBoneKg) / w * 100;
        htBodyfatSubcut = htBodyfatPercentage * 0.88;
        htBMR = (float) (370 + 21.6 * ffm);
        htVFAL = (float) Math.max(1, Math.min(59, Math.round(htBodyfatPercentage * 0.45 + info.htAge * 0.1 - 6)));
        htBodyAge = (float) Math.max(18, Math.round(info.htAge + (htBodyfatPercentage - (male ? 16 : 26)) * 0.5));
        return ERROR_NONE;
    }
}
