package cn.net.zalvotia.modulebodyfatscale.Bean;

/**
 * An offline record the scale kept with the values it worked out: the raw weight (weightPoint decimals), impedance, the user data it was measured with (or the sub-user id, for a scale with a user list) and the body-composition values.
 */
public class McuHistoryRecordBean {
    private long time;
    private long subUserId;
    private int sex;
    private int age;
    private int height;
    private int weight;
    private int weightPoint;
    private int weightUnit;
    private float adc;
    private Integer heartRate;
    private Float bmi;
    private Float bfr;
    private Float sfr;
    private Float uvi;
    private Float rom;
    private Float bmr;
    private float bm;
    private Float vwc;
    private Float bodyAge;
    private Float pp;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSubUserId() {
        return subUserId;
    }

    public void setSubUserId(long subUserId) {
        this.subUserId = subUserId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeightPoint() {
        return weightPoint;
    }

    public void setWeightPoint(int weightPoint) {
        this.weightPoint = weightPoint;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public float getAdc() {
        return adc;
    }

    public void setAdc(float adc) {
        this.adc = adc;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public Float getBmi() {
        return bmi;
    }

    public void setBmi(Float bmi) {
        this.bmi = bmi;
    }

    public Float getBfr() {
        return bfr;
    }

    public void setBfr(Float bfr) {
        this.bfr = bfr;
    }

    public Float getSfr() {
        return sfr;
    }

    public void setSfr(Float sfr) {
        this.sfr = sfr;
    }

    public Float getUvi() {
        return uvi;
    }

    public void setUvi(Float uvi) {
        this.uvi = uvi;
    }

    public Float getRom() {
        return rom;
    }

    public void setRom(Float rom) {
        this.rom = rom;
    }

    public Float getBmr() {
        return bmr;
    }

    public void setBmr(Float bmr) {
        this.bmr = bmr;
    }

    public float getBm() {
        return bm;
    }

    public void setBm(float bm) {
        this.bm = bm;
    }

    public Float getVwc() {
        return vwc;
    }

    public void setVwc(Float vwc) {
        this.vwc = vwc;
    }

    public Float getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(Float bodyAge) {
        this.bodyAge = bodyAge;
    }

    public Float getPp() {
        return pp;
    }

    public void setPp(Float pp) {
        this.pp = pp;
    }

    /**
     * First packet of a screen scale's record: its time and the sub-user it belongs to.
     */
    public void setUser(long time, long subUserId, int offerType, int index, int total) {
        this.time = time;
        this.subUserId = subUserId;
    }

    /**
     * Second packet of a screen scale's record: heart rate, impedance, BMI and body-fat rate.
     */
    public void setBodyFatRecord_1(int heartRate, float impedance, float bmi, float whr, float fat, int score, int exception) {
        this.heartRate = heartRate;
        this.adc = impedance;
        this.bmi = bmi;
        this.bfr = fat;
    }

    /**
     * Last packet of a screen scale's record: the weight in kg, kept with one decimal.
     */
    public void setBodyFatRecord_2(float weightKg, float weightAdj, float fatMuscleMass, int exceptionFlag) {
        this.weight = Math.round(weightKg * 10);
        this.weightPoint = 1;
        this.weightUnit = 0;
    }

}
