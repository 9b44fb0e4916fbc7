/*
 * Stand-in for Holtek's body-fat library (com.holtek.libHTBodyfat), a vendor AAR that is not
 * served. Only the members called by the ArithmeticUtils classes of the body-fat modules; the
 * computation is in HTBodyResultAllBody.
 */
package com.holtek.libHTBodyfat;

/** Inputs of one body composition: sex (1 male, else female), height cm, weight kg, age, impedances in ohm. */
public class HTBodyBasicInfo {
    public int htSex;
    public int htHeightCm;
    public float htWeightKg;
    public int htAge;
    public int htZAllBodyImpedance;
    public int htZLeftLegImpedance;
    public int htZRightLegImpedance;
    public int htZLeftArmImpedance;
    public int htZRightArmImpedance;

    public HTBodyBasicInfo(int sex, int height, float weight, int age) {
        htSex = sex;
        htHeightCm = height;
        htWeightKg = weight;
        htAge = age;
    }
}
