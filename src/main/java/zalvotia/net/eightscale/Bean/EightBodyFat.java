/*
 * Holds one body-fat measurement as plain fields, most of them numbers kept as text. Every field
 * has a getter, but only the ten segment values at 20 and 100 KHz have setters.
 * AddHistoryBean.getData decides per field whether the text is copied, parsed strictly with a 0
 * default, or parsed leniently to null, so a change to a field's type or name here has to be
 * matched there. Fields without a setter can only be filled by reflection, as a JSON library does;
 * otherwise they stay null or 0.
 */
package zalvotia.net.eightscale.Bean;

public class EightBodyFat {
    /**
     * This field is a primitive, so an absent value reads as 0 rather than null; it is copied to
     * the record unchanged.
     */
    private long createTime;
    /**
     * These four ids are boxed and copied as they are, so a null survives into the record.
     */
    private Long bodyFatId;
    private Long appUserId;
    private Long deviceId;
    private Long subUserId;
    /**
     * Kept as text and passed to the record without parsing, so no number check happens for it.
     */
    private String weight;
    /**
     * weightUnit and the fields down to vwc, except bm, are parsed strictly in getData: empty
     * means 0, and non-numeric text makes the whole conversion fail. The same holds for heartRate,
     * bodyAge, adc, pp, dataMode, dataFrom and musleMassLimbs.
     */
    private String weightUnit;
    private String weightPoint;
    private String bmi;
    private String bfr;
    private String sfr;
    private String uvi;
    private String rom;
    private String bmr;
    /**
     * Unlike its neighbours, bm is copied as text without parsing.
     */
    private String bm;
    private String vwc;
    private String heartRate;
    private String bodyAge;
    private String adc;
    private String pp;
    /**
     * Text here that is not a number still fails the whole conversion in getData, even though an
     * absent value is allowed.
     */
    private String fatLevel;
    /**
     * standardWeight through fatMass, weightWithoutFat and the per-segment fat and muscle masses
     * below, except musleMassLimbs, are copied as text.
     */
    private String standardWeight;
    private String weightControl;
    private String musleMass;
    private String proteinMass;
    private String fatMass;
    /**
     * dataMode and dataFrom are parsed as floats and then cast to int, so "1.0" and "1" both give
     * 1, and an empty value gives 0.
     */
    private String dataMode;
    private String dataFrom;
    private String weightWithoutFat;
    private String fatMassRightTop;
    private String fatMassRightBottom;
    private String fatMassLeftTop;
    private String fatMassLeftBottom;
    private String fatMassBody;
    private String musleMassRightTop;
    private String musleMassRightBottom;
    private String musleMassLeftTop;
    private String musleMassLeftBottom;
    private String musleMassBody;
    /**
     * This is the only segment mass parsed as a float; empty gives 0.0, and bad text fails the
     * conversion.
     */
    private String musleMassLimbs;
    /**
     * Holds JSON, not a number; getData decodes it as BM40Data and keeps only its id on the
     * record.
     */
    private String deDataBm40Json;
    /**
     * Parsed leniently into the record's skeletal muscle mass field, so bad or empty text becomes
     * null.
     */
    private String skeletalMuscleKg;
    private String exercisePlanner;
    /**
     * These seven values and whr are parsed leniently: empty or non-numeric text becomes null
     * instead of failing.
     */
    private String bodyFatKgCon;    // 脂肪含量（千克）
    private String muscleKgCon;     // 肌肉量（千克）
    private String waterKg;         // 水（千克）
    private String cellMassKg;             // 体细胞量（千克）
    private String waterECWKg;      // 细胞外水（千克）
    private String waterICWKg;      // 细胞内水（千克）
    private String mineralKg;       // 矿物质（千克）
    private String whr;             // 腰臀比
    /**
     * This field is already a Float, so it is copied without parsing and may be null.
     */
    private Float obesity;         // 肥胖度
    /**
     * Parsed with Integer.parseInt, so only whole-number text survives; "2.5" becomes null.
     */
    private String dci;
    /**
     * The four standard values are copied as text.
     */
    private String mineralKgStand;  // 矿物质标准值（千克）
    private String waterECWKgStand; // 细胞外水标准值（千克）
    private String cellMassKgStand; // 体细胞量标准值（千克）
    private String waterICWKgStand; // 细胞内水标准值（千克）
    /**
     * This field is boxed, so a missing score stays null in the record.
     */
    private Integer bodyScore;       // 身体评分
    /**
     * All ten rate fields are copied as text without any number check.
     */
    private String fatMassRightTopRate;      // 右上部位脂肪率
    private String fatMassRightBottomRate;   // 右下部位脂肪率
    private String fatMassLeftTopRate;       // 左上部位脂肪率
    private String fatMassLeftBottomRate;    // 左下部位脂肪率
    private String fatMassBodyRate;          // 躯干部位脂肪率
    private String musleMassRightTopRate;    // 右上部位肌肉率
    private String musleMassRightBottomRate; // 右下部位肌肉率
    private String musleMassLeftTopRate;     // 左上部位肌肉率
    private String musleMassLeftBottomRate;  // 左下部位肌肉率
    private String musleMassBodyRate;        // 躯干部位肌肉率
    /**
     * Each segment value is set on the record only when non-empty; present but non-numeric text
     * fails the whole conversion.
     */
    private String z20KhzLeftArmDeCode;        // 左臂解码值 (20KHz)
    private String z20KhzRightArmDeCode;       // 右臂解码值 (20KHz)
    private String z20KhzLeftLegDeCode;        // 左腿解码值 (20KHz)
    private String z20KhzRightLegDeCode;       // 右腿解码值 (20KHz)
    private String z20KhzTrunkDeCode;          // 躯干解码值 (20KHz)
    private String z100KhzLeftArmDeCode;       // 左臂解码值 (100KHz)
    private String z100KhzRightArmDeCode;      // 右臂解码值 (100KHz)
    private String z100KhzLeftLegDeCode;       // 左腿解码值 (100KHz)
    private String z100KhzRightLegDeCode;      // 右腿解码值 (100KHz)
    private String z100KhzTrunkDeCode;          // 躯干解码值 (100KHz)

    /**
     * Getters return fields as stored, with no defaulting; callers such as AddHistoryBean.getData
     * do their own null and empty checks.
     */
    public long getCreateTime() {
        return createTime;
    }

    public Long getBodyFatId() {
        return bodyFatId;
    }

    public Long getAppUserId() {
        return appUserId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Long getSubUserId() {
        return subUserId;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getWeightPoint() {
        return weightPoint;
    }

    public String getBmi() {
        return bmi;
    }

    public String getBfr() {
        return bfr;
    }

    public String getSfr() {
        return sfr;
    }

    public String getUvi() {
        return uvi;
    }

    public String getRom() {
        return rom;
    }

    public String getBmr() {
        return bmr;
    }

    public String getBm() {
        return bm;
    }

    public String getVwc() {
        return vwc;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public String getBodyAge() {
        return bodyAge;
    }

    public String getAdc() {
        return adc;
    }

    public String getPp() {
        return pp;
    }

    public String getFatLevel() {
        return fatLevel;
    }

    public String getStandardWeight() {
        return standardWeight;
    }

    public String getWeightControl() {
        return weightControl;
    }

    public String getMusleMass() {
        return musleMass;
    }

    public String getProteinMass() {
        return proteinMass;
    }

    public String getFatMass() {
        return fatMass;
    }

    public String getDataMode() {
        return dataMode;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public String getWeightWithoutFat() {
        return weightWithoutFat;
    }

    public String getFatMassRightTop() {
        return fatMassRightTop;
    }

    public String getFatMassRightBottom() {
        return fatMassRightBottom;
    }

    public String getFatMassLeftTop() {
        return fatMassLeftTop;
    }

    public String getFatMassLeftBottom() {
        return fatMassLeftBottom;
    }

    public String getFatMassBody() {
        return fatMassBody;
    }

    public String getMusleMassRightTop() {
        return musleMassRightTop;
    }

    public String getMusleMassRightBottom() {
        return musleMassRightBottom;
    }

    public String getMusleMassLeftTop() {
        return musleMassLeftTop;
    }

    public String getMusleMassLeftBottom() {
        return musleMassLeftBottom;
    }

    public String getMusleMassBody() {
        return musleMassBody;
    }

    public String getMusleMassLimbs() {
        return musleMassLimbs;
    }

    public String getDeDataBm40Json() {
        return deDataBm40Json;
    }

    public String getSkeletalMuscleKg() {
        return skeletalMuscleKg;
    }

    public String getExercisePlanner() {
        return exercisePlanner;
    }

    public String getBodyFatKgCon() {
        return bodyFatKgCon;
    }

    public String getMuscleKgCon() {
        return muscleKgCon;
    }

    public String getWaterKg() {
        return waterKg;
    }

    public String getCellMassKg() {
        return cellMassKg;
    }

    public String getWaterECWKg() {
        return waterECWKg;
    }

    public String getWaterICWKg() {
        return waterICWKg;
    }

    public String getMineralKg() {
        return mineralKg;
    }

    public String getWhr() {
        return whr;
    }

    /**
     * Returns the boxed value, which is null when no obesity value was set.
     */
    public Float getObesity() {
        return obesity;
    }

    public String getDci() {
        return dci;
    }

    public String getMineralKgStand() {
        return mineralKgStand;
    }

    public String getWaterECWKgStand() {
        return waterECWKgStand;
    }

    public String getCellMassKgStand() {
        return cellMassKgStand;
    }

    public String getWaterICWKgStand() {
        return waterICWKgStand;
    }

    public Integer getBodyScore() {
        return bodyScore;
    }

    public String getFatMassRightTopRate() {
        return fatMassRightTopRate;
    }

    public String getFatMassRightBottomRate() {
        return fatMassRightBottomRate;
    }

    public String getFatMassLeftTopRate() {
        return fatMassLeftTopRate;
    }

    public String getFatMassLeftBottomRate() {
        return fatMassLeftBottomRate;
    }

    public String getFatMassBodyRate() {
        return fatMassBodyRate;
    }

    public String getMusleMassRightTopRate() {
        return musleMassRightTopRate;
    }

    public String getMusleMassRightBottomRate() {
        return musleMassRightBottomRate;
    }

    public String getMusleMassLeftTopRate() {
        return musleMassLeftTopRate;
    }

    public String getMusleMassLeftBottomRate() {
        return musleMassLeftBottomRate;
    }

    public String getMusleMassBodyRate() {
        return musleMassBodyRate;
    }

    /**
     * The segment values are the only fields with setters, so they are the only ones code can
     * change after the object exists without reflection.
     */
    public String getZ20KhzLeftArmDeCode() {
        return z20KhzLeftArmDeCode;
    }

    /**
     * Stores the text as given, with no trimming or validation; getData treats an empty string as
     * absent.
     */
    public void setZ20KhzLeftArmDeCode(String z20KhzLeftArmDeCode) {
        this.z20KhzLeftArmDeCode = z20KhzLeftArmDeCode;
    }

    public String getZ20KhzRightArmDeCode() {
        return z20KhzRightArmDeCode;
    }

    public void setZ20KhzRightArmDeCode(String z20KhzRightArmDeCode) {
        this.z20KhzRightArmDeCode = z20KhzRightArmDeCode;
    }

    public String getZ20KhzLeftLegDeCode() {
        return z20KhzLeftLegDeCode;
    }

    public void setZ20KhzLeftLegDeCode(String z20KhzLeftLegDeCode) {
        this.z20KhzLeftLegDeCode = z20KhzLeftLegDeCode;
    }

    public String getZ20KhzRightLegDeCode() {
        return z20KhzRightLegDeCode;
    }

    public void setZ20KhzRightLegDeCode(String z20KhzRightLegDeCode) {
        this.z20KhzRightLegDeCode = z20KhzRightLegDeCode;
    }

    public String getZ20KhzTrunkDeCode() {
        return z20KhzTrunkDeCode;
    }

    public void setZ20KhzTrunkDeCode(String z20KhzTrunkDeCode) {
        this.z20KhzTrunkDeCode = z20KhzTrunkDeCode;
    }

    public String getZ100KhzLeftArmDeCode() {
        return z100KhzLeftArmDeCode;
    }

    public void setZ100KhzLeftArmDeCode(String z100KhzLeftArmDeCode) {
        this.z100KhzLeftArmDeCode = z100KhzLeftArmDeCode;
    }

    public String getZ100KhzRightArmDeCode() {
        return z100KhzRightArmDeCode;
    }

    public void setZ100KhzRightArmDeCode(String z100KhzRightArmDeCode) {
        this.z100KhzRightArmDeCode = z100KhzRightArmDeCode;
    }

    public String getZ100KhzLeftLegDeCode() {
        return z100KhzLeftLegDeCode;
    }

    public void setZ100KhzLeftLegDeCode(String z100KhzLeftLegDeCode) {
        this.z100KhzLeftLegDeCode = z100KhzLeftLegDeCode;
    }

    public String getZ100KhzRightLegDeCode() {
        return z100KhzRightLegDeCode;
    }

    public void setZ100KhzRightLegDeCode(String z100KhzRightLegDeCode) {
        this.z100KhzRightLegDeCode = z100KhzRightLegDeCode;
    }

    public String getZ100KhzTrunkDeCode() {
        return z100KhzTrunkDeCode;
    }

    /**
     * getData's TextUtils.isEmpty check counts both null and empty text as absent.
     */
    public void setZ100KhzTrunkDeCode(String z100KhzTrunkDeCode) {
        this.z100KhzTrunkDeCode = z100KhzTrunkDeCode;
    }
}
