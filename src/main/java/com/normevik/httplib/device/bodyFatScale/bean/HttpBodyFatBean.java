/*
 * Holds one body-fat-scale record as a plain mutable bean. Each private field has a getter and a
 * setter that read or store it with no checks, conversion or side effects. Ids are boxed Long,
 * most measurements are Strings left unparsed, and the few other values are Integer, Float or a
 * primitive long. AddBodyFatBean carries one such record and ListBodyFatBean a list of them.
 */
package com.normevik.httplib.device.bodyFatScale.bean;

public class HttpBodyFatBean {

    /**
     * This id and the next three are boxed, so a record built without them reports null rather
     * than 0. Unboxing a getter's result into long throws NullPointerException in that case, so
     * callers must check for null first.
     */
    private Long bodyFatId;
    private Long appUserId;
    private Long deviceId;
    private Long subUserId;
    /**
     * Weight and most measurement fields after it are stored exactly as given. Nothing here checks
     * that they are numeric, so a value such as "" or "abc" is kept, and any parsing, along with
     * its failure, falls to the code that reads them.
     */
    private String weight;
    /**
     * Unit and point are Integer rather than int, so an unset value stays null instead of becoming
     * 0.
     */
    private Integer weightUnit;
    private Integer weightPoint;
    private String bmi;
    private String bfr;
    private String sfr;
    private String uvi;
    private String rom;
    private String bmr;
    private String bm;
    private String vwc;
    private String heartRate;
    /**
     * This is the only primitive field: an unset value reads as 0 and cannot be told apart from a
     * real 0, and the setter accepts any long, negative included.
     */
    private long createTime;
    /**
     * Unlike createTime, this time is kept as a String, so the two cannot be compared directly
     * without converting one of them.
     */
    private String uploadTime;
    /**
     * Boxed flag-like value that is null when absent; no range of values is enforced here.
     */
    private Integer isofflineRecord;
    private String bodyAge;
    private String pp;
    private String adc;
    /**
     * The field, getter and setter all use this exact spelling, so renaming one means renaming all
     * three to keep them paired.
     */
    private Integer datastauts;
    private String fatLevel;
    private String standardWeight;
    private String weightControl;
    private String musleMass;
    private String proteinMass;
    private String fatMass;
    private String deviceAlgorithm;
    /**
     * Boxed Long, so it reads as null when no source is given.
     */
    private Long source;//软数据来源

    /**
     * Held as one raw String; no parsing or validation of its content happens in this class.
     */
    private String deDataBm40Json;
    /**
     * This is the only Float field. Float precision applies to whatever is stored, unlike the
     * String measurements that keep their text exactly.
     */
    private Float obesity;//肥胖度
    private String dataMode;
    private String dataFrom;
    /**
     * Stored as a String even though obesity beside it is a Float, so derived values here do not
     * share one type.
     */
    private String weightWithoutFat;//去脂体重

    /**
     * Each accessor below reads or writes exactly one field and does nothing else. Their order
     * does not follow the field order.
     */
    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public String getDeDataBm40Json() {
        return deDataBm40Json;
    }

    public void setDeDataBm40Json(String deDataBm40Json) {
        this.deDataBm40Json = deDataBm40Json;
    }

    public Float getObesity() {
        return obesity;
    }

    public void setObesity(Float obesity) {
        this.obesity = obesity;
    }

    public String getDeviceAlgorithm() {
        return deviceAlgorithm;
    }

    public void setDeviceAlgorithm(String deviceAlgorithm) {
        this.deviceAlgorithm = deviceAlgorithm;
    }

    public String getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(String bodyAge) {
        this.bodyAge = bodyAge;
    }

    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public String getAdc() {
        return adc;
    }

    public void setAdc(String adc) {
        this.adc = adc;
    }

    public Integer getDatastauts() {
        return datastauts;
    }

    public void setDatastauts(Integer datastauts) {
        this.datastauts = datastauts;
    }

    public String getFatLevel() {
        return fatLevel;
    }

    public void setFatLevel(String fatLevel) {
        this.fatLevel = fatLevel;
    }

    public String getStandardWeight() {
        return standardWeight;
    }

    public void setStandardWeight(String standardWeight) {
        this.standardWeight = standardWeight;
    }

    public String getWeightControl() {
        return weightControl;
    }

    public void setWeightControl(String weightControl) {
        this.weightControl = weightControl;
    }

    public String getMusleMass() {
        return musleMass;
    }

    public void setMusleMass(String musleMass) {
        this.musleMass = musleMass;
    }

    public String getProteinMass() {
        return proteinMass;
    }

    public void setProteinMass(String proteinMass) {
        this.proteinMass = proteinMass;
    }

    public String getFatMass() {
        return fatMass;
    }

    public void setFatMass(String fatMass) {
        this.fatMass = fatMass;
    }

    public String getDataMode() {
        return dataMode;
    }

    public void setDataMode(String dataMode) {
        this.dataMode = dataMode;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public String getWeightWithoutFat() {
        return weightWithoutFat;
    }

    public void setWeightWithoutFat(String weightWithoutFat) {
        this.weightWithoutFat = weightWithoutFat;
    }

    /**
     * Returns a primitive long, so callers get 0 rather than null when no time was set.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getBodyFatId() {
        return bodyFatId;
    }

    public void setBodyFatId(Long bodyFatId) {
        this.bodyFatId = bodyFatId;
    }

    public Long getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(Long appUserId) {
        this.appUserId = appUserId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getSubUserId() {
        return subUserId;
    }

    public void setSubUserId(Long subUserId) {
        this.subUserId = subUserId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public Integer getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(Integer weightUnit) {
        this.weightUnit = weightUnit;
    }

    public Integer getWeightPoint() {
        return weightPoint;
    }

    public void setWeightPoint(Integer weightPoint) {
        this.weightPoint = weightPoint;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBfr() {
        return bfr;
    }

    public void setBfr(String bfr) {
        this.bfr = bfr;
    }

    public String getSfr() {
        return sfr;
    }

    public void setSfr(String sfr) {
        this.sfr = sfr;
    }

    public String getUvi() {
        return uvi;
    }

    public void setUvi(String uvi) {
        this.uvi = uvi;
    }

    public String getRom() {
        return rom;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public String getVwc() {
        return vwc;
    }

    public void setVwc(String vwc) {
        this.vwc = vwc;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public Integer getIsofflineRecord() {
        return isofflineRecord;
    }

    public void setIsofflineRecord(Integer isofflineRecord) {
        this.isofflineRecord = isofflineRecord;
    }
}
