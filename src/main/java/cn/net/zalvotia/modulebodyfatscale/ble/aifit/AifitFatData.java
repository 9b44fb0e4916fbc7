/*
 * Mutable holder with no logic of its own: AifitBodyFatParseData fills it when a measurement ends
 * and hands it to testFinish. It does no conversion, so each value must already be in the form its
 * reader expects. The date and time fields are strings, not a timestamp.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.aifit;

/**
 * One measurement of the Aifit scale: raw weight (in the scale's decimals, see decInfo), unit, impedance, user data, date and time, algorithm and the values the scale worked out.
 */
public class AifitFatData {
    /**
     * Raw value with decInfo.sourceDecimal implied decimals; the parser stores the tenths count
     * here, e.g. 700 for 70.0 kg.
     */
    private double weight;
    /**
     * The same weight already converted to kg, so readers need not apply decInfo.
     */
    private double weightKg;
    /**
     * Unit code in the Aifit numbering, taken from the second argument of the parser's setUnit;
     * the display uses the other code.
     */
    private int weightUnit;
    /**
     * Tells how to read weight; null until set, so readers that use it need a value first.
     */
    private DecInfo decInfo;
    /**
     * Raw 16-bit impedance from the frame, 0 to 65535.
     */
    private int adc;
    private int sex;
    private int age;
    private int height;
    /**
     * Date as yyyy-MM-dd and time as HH:mm:ss, both from the phone's clock when the final frame
     * arrived.
     */
    private String date;
    private String time;
    /**
     * AifitBodyFatParseData does not set this, so after parsing it stays 0.
     */
    private int deviceAlgorithm;
    /**
     * One decimal; left at 0 when no user was set or the height was 0.
     */
    private float bmi;
    /**
     * AifitBodyFatParseData sets none of the composition values from here down, so after parsing
     * they all hold 0.
     */
    private float bfr;
    private float sfr;
    private float uvi;
    private float rom;
    private float bmr;
    private double bm;
    private float vwc;
    private float bodyAge;
    private float pp;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(double weightKg) {
        this.weightKg = weightKg;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    public DecInfo getDecInfo() {
        return decInfo;
    }

    public void setDecInfo(DecInfo decInfo) {
        this.decInfo = decInfo;
    }

    public int getAdc() {
        return adc;
    }

    public void setAdc(int adc) {
        this.adc = adc;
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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDeviceAlgorithm() {
        return deviceAlgorithm;
    }

    public void setDeviceAlgorithm(int deviceAlgorithm) {
        this.deviceAlgorithm = deviceAlgorithm;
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

    public double getBm() {
        return bm;
    }

    public void setBm(double bm) {
        this.bm = bm;
    }

    public float getVwc() {
        return vwc;
    }

    public void setVwc(float vwc) {
        this.vwc = vwc;
    }

    public float getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(float bodyAge) {
        this.bodyAge = bodyAge;
    }

    public float getPp() {
        return pp;
    }

    public void setPp(float pp) {
        this.pp = pp;
    }
}
