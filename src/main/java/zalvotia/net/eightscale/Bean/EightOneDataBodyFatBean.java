/*
 * Plain holder for one measurement's results: every getter and setter stores and returns its value
 * unchanged, with no range check, conversion or link between fields. Numeric fields start at zero
 * and the String fields at null until set, so an unset number cannot be told apart from a computed
 * zero.
 */
package zalvotia.net.eightscale.Bean;

/**
 * The body composition the cloud algorithm computed from one measurement (masses in kg).
 */
public class EightOneDataBodyFatBean {
    /**
     * bodyScore, like bodyAge and arithmetic, is an int, so it holds whole numbers only.
     */
    private int bodyScore;
    private float weightKg;
    private float bmi;
    private float bfr;
    private float sfr;
    private float uvi;
    private float rom;
    private float bmr;
    /**
     * bm is a String, unlike the float fields around it, and stays null until set.
     */
    private String bm;
    private float vwc;
    private int bodyAge;
    private float pp;
    /**
     * The body total and the four limb values are separate fields; nothing here keeps the limbs
     * summing to the total.
     */
    private float fatMassBody;
    private float fatMassLeftTop;
    private float fatMassLeftBottom;
    private float fatMassRightTop;
    private float fatMassRightBottom;
    private int arithmetic;
    private float bhSkeletalMuscleKg;
    /**
     * Same layout as the fat masses: one body total and four limb slots, each set on its own.
     */
    private float muscleMassBody;
    private float muscleMassLeftTop;
    private float muscleMassLeftBottom;
    private float muscleMassRightTop;
    private float muscleMassRightBottom;
    /**
     * The five adc values are kept exactly as set; only the left side has a body value.
     */
    private float adcLeftHand;
    private float adcRightHand;
    private float adcLeftFoot;
    private float adcRightFoot;
    private float adcLeftBody;
    /**
     * muscleKg, bodyFatKg and bodyFatFreeMassKg are stored independently, and nothing checks them
     * against weightKg.
     */
    private float muscleKg;
    private float bodyFatKg;
    private float bodyFatFreeMassKg;
    private float idealWeightKg;
    /**
     * bodyType is free text and stays null when left unset.
     */
    private String bodyType;
    /**
     * One body value and four limb values, following the same left/right split as the fat and
     * muscle groups; each setter stores one of them alone.
     */
    private float zLeftBodyDeCode;
    private float zLeftArmDeCode;
    private float zLeftLegDeCode;
    private float zRightArmDeCode;
    private float zRightLegDeCode;
    /**
     * mineralKg and its companion String mineralKgStand are separate fields; setting one never
     * updates the other.
     */
    private float mineralKg;
    private String mineralKgStand;

    /**
     * Every accessor is a pass-through, so a negative or NaN value set here comes back as is.
     */
    public int getBodyScore() {
        return bodyScore;
    }

    public void setBodyScore(int bodyScore) {
        this.bodyScore = bodyScore;
    }

    public float getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(float weightKg) {
        this.weightKg = weightKg;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public float getBfr() {
        return bfr;
    }

    public void setBfr(float bfr) {
        this.bfr = bfr;
    }

    public float getSfr() {
        return sfr;
    }

    public void setSfr(float sfr) {
        this.sfr = sfr;
    }

    public float getUvi() {
        return uvi;
    }

    public void setUvi(float uvi) {
        this.uvi = uvi;
    }

    public float getRom() {
        return rom;
    }

    public void setRom(float rom) {
        this.rom = rom;
    }

    public float getBmr() {
        return bmr;
    }

    public void setBmr(float bmr) {
        this.bmr = bmr;
    }

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public float getVwc() {
        return vwc;
    }

    public void setVwc(float vwc) {
        this.vwc = vwc;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public float getPp() {
        return pp;
    }

    public void setPp(float pp) {
        this.pp = pp;
    }

    public float getFatMassBody() {
        return fatMassBody;
    }

    public void setFatMassBody(float fatMassBody) {
        this.fatMassBody = fatMassBody;
    }

    public float getFatMassLeftTop() {
        return fatMassLeftTop;
    }

    public void setFatMassLeftTop(float fatMassLeftTop) {
        this.fatMassLeftTop = fatMassLeftTop;
    }

    public float getFatMassLeftBottom() {
        return fatMassLeftBottom;
    }

    public void setFatMassLeftBottom(float fatMassLeftBottom) {
        this.fatMassLeftBottom = fatMassLeftBottom;
    }

    public float getFatMassRightTop() {
        return fatMassRightTop;
    }

    public void setFatMassRightTop(float fatMassRightTop) {
        this.fatMassRightTop = fatMassRightTop;
    }

    public float getFatMassRightBottom() {
        return fatMassRightBottom;
    }

    public void setFatMassRightBottom(float fatMassRightBottom) {
        this.fatMassRightBottom = fatMassRightBottom;
    }

    public int getArithmetic() {
        return arithmetic;
    }

    public void setArithmetic(int arithmetic) {
        this.arithmetic = arithmetic;
    }

    public float getBhSkeletalMuscleKg() {
        return bhSkeletalMuscleKg;
    }

    public void setBhSkeletalMuscleKg(float bhSkeletalMuscleKg) {
        this.bhSkeletalMuscleKg = bhSkeletalMuscleKg;
    }

    public float getMuscleMassBody() {
        return muscleMassBody;
    }

    public void setMuscleMassBody(float muscleMassBody) {
        this.muscleMassBody = muscleMassBody;
    }

    public float getMuscleMassLeftTop() {
        return muscleMassLeftTop;
    }

    public void setMuscleMassLeftTop(float muscleMassLeftTop) {
        this.muscleMassLeftTop = muscleMassLeftTop;
    }

    public float getMuscleMassLeftBottom() {
        return muscleMassLeftBottom;
    }

    public void setMuscleMassLeftBottom(float muscleMassLeftBottom) {
        this.muscleMassLeftBottom = muscleMassLeftBottom;
    }

    public float getMuscleMassRightTop() {
        return muscleMassRightTop;
    }

    public void setMuscleMassRightTop(float muscleMassRightTop) {
        this.muscleMassRightTop = muscleMassRightTop;
    }

    public float getMuscleMassRightBottom() {
        return muscleMassRightBottom;
    }

    public void setMuscleMassRightBottom(float muscleMassRightBottom) {
        this.muscleMassRightBottom = muscleMassRightBottom;
    }

    public float getAdcLeftHand() {
        return adcLeftHand;
    }

    public void setAdcLeftHand(float adcLeftHand) {
        this.adcLeftHand = adcLeftHand;
    }

    public float getAdcRightHand() {
        return adcRightHand;
    }

    public void setAdcRightHand(float adcRightHand) {
        this.adcRightHand = adcRightHand;
    }

    public float getAdcLeftFoot() {
        return adcLeftFoot;
    }

    public void setAdcLeftFoot(float adcLeftFoot) {
        this.adcLeftFoot = adcLeftFoot;
    }

    public float getAdcRightFoot() {
        return adcRightFoot;
    }

    public void setAdcRightFoot(float adcRightFoot) {
        this.adcRightFoot = adcRightFoot;
    }

    public float getAdcLeftBody() {
        return adcLeftBody;
    }

    public void setAdcLeftBody(float adcLeftBody) {
        this.adcLeftBody = adcLeftBody;
    }

    public float getMuscleKg() {
        return muscleKg;
    }

    public void setMuscleKg(float muscleKg) {
        this.muscleKg = muscleKg;
    }

    public float getBodyFatKg() {
        return bodyFatKg;
    }

    public void setBodyFatKg(float bodyFatKg) {
        this.bodyFatKg = bodyFatKg;
    }

    public float getBodyFatFreeMassKg() {
        return bodyFatFreeMassKg;
    }

    public void setBodyFatFreeMassKg(float bodyFatFreeMassKg) {
        this.bodyFatFreeMassKg = bodyFatFreeMassKg;
    }

    public float getIdealWeightKg() {
        return idealWeightKg;
    }

    public void setIdealWeightKg(float idealWeightKg) {
        this.idealWeightKg = idealWeightKg;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    /**
     * The lowercase z after get follows JavaBeans naming for a field whose second letter is upper
     * case, so Introspector-based tools see the property as zLeftBodyDeCode; the other z accessors
     * follow the same pattern.
     */
    public float getzLeftBodyDeCode() {
        return zLeftBodyDeCode;
    }

    public void setzLeftBodyDeCode(float zLeftBodyDeCode) {
        this.zLeftBodyDeCode = zLeftBodyDeCode;
    }

    public float getzLeftArmDeCode() {
        return zLeftArmDeCode;
    }

    public void setzLeftArmDeCode(float zLeftArmDeCode) {
        this.zLeftArmDeCode = zLeftArmDeCode;
    }

    public float getzLeftLegDeCode() {
        return zLeftLegDeCode;
    }

    public void setzLeftLegDeCode(float zLeftLegDeCode) {
        this.zLeftLegDeCode = zLeftLegDeCode;
    }

    public float getzRightArmDeCode() {
        return zRightArmDeCode;
    }

    public void setzRightArmDeCode(float zRightArmDeCode) {
        this.zRightArmDeCode = zRightArmDeCode;
    }

    public float getzRightLegDeCode() {
        return zRightLegDeCode;
    }

    public void setzRightLegDeCode(float zRightLegDeCode) {
        this.zRightLegDeCode = zRightLegDeCode;
    }

    public float getMineralKg() {
        return mineralKg;
    }

    public void setMineralKg(float mineralKg) {
        this.mineralKg = mineralKg;
    }

    public String getMineralKgStand() {
        return mineralKgStand;
    }

    public void setMineralKgStand(String mineralKgStand) {
        this.mineralKgStand = mineralKgStand;
    }

    /**
     * Prints only weightKg, bmi, bfr, rom and bodyScore, e.g.
     * EightOneDataBodyFatBean{weightKg=70.0, bmi=22.9, bfr=18.5, rom=41.2, bodyScore=85}; all
     * other fields are left out.
     */
    @Override
    public String toString() {
        return "EightOneDataBodyFatBean{weightKg=" + weightKg + ", bmi=" + bmi + ", bfr=" + bfr + ", rom=" + rom + ", bodyScore=" + bodyScore + "}";
    }
}
