/*
 * Turns the body-fat entry held in data into an EightBodyFatRecord. getData copies some fields as
 * they are and parses others under one of two policies. Strict fields default to 0 when missing
 * but make the whole conversion return null when their text is not a number. Fields passed through
 * getFloatValue or getIntValue become null on missing or bad text. An embedded BM40 JSON payload
 * is decoded with Gson, stored through DBHelper and linked to the record by its id. setData must
 * be called before getData.
 */
package zalvotia.net.eightscale.Bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.BaseHttpBean;

public class AddHistoryBean extends BaseHttpBean {
    /**
     * Set through setData; getData dereferences it without a null check, so a null value makes
     * getData throw NullPointerException rather than return null.
     */
    private EightBodyFat data;

    /**
     * Builds a fresh record on each call. Any NumberFormatException from a strict field or a
     * body-segment value aborts the whole conversion and returns null, so one bad field loses
     * every other field too.
     */
    public EightBodyFatRecord getData() {
        try {
            EightBodyFatRecord record = new EightBodyFatRecord();
            record.setCreateTime(data.getCreateTime());
            record.setBodyFatId(data.getBodyFatId());
            record.setAppUserId(data.getAppUserId());
            record.setDeviceId(data.getDeviceId());
            record.setSubUserId(data.getSubUserId());
            record.setWeight(data.getWeight());
            // Missing text becomes "0.0" through isEmpty. Parsing as a float and then casting lets
            // both "1.0" and "2" give an int, e.g. "1.0" -> 1.0f -> 1.
            record.setWeightUnit((int) Float.parseFloat(isEmpty(data.getWeightUnit())));
            record.setWeightPoint((int) Float.parseFloat(isEmpty(data.getWeightPoint())));
            record.setBmi(Float.parseFloat(isEmpty(data.getBmi())));
            record.setBfr(Float.parseFloat(isEmpty(data.getBfr())));
            record.setSfr(Float.parseFloat(isEmpty(data.getSfr())));
            record.setUvi(Float.parseFloat(isEmpty(data.getUvi())));
            record.setRom(Float.parseFloat(isEmpty(data.getRom())));
            record.setBmr(Float.parseFloat(isEmpty(data.getBmr())));
            record.setBm(data.getBm());
            record.setVwc(Float.parseFloat(isEmpty(data.getVwc())));
            // The cast truncates toward zero, so "72.9" is stored as 72.
            record.setHeartRate((int) Float.parseFloat(isEmpty(data.getHeartRate())));
            record.setBodyAge(Float.parseFloat(isEmpty(data.getBodyAge())));
            record.setAdc(Float.parseFloat(isEmpty(data.getAdc())));
            record.setPp(Float.parseFloat(isEmpty(data.getPp())));
            // fatLevel stays null when absent, unlike the strict fields around it, which default
            // to 0. Text such as "3.0" is truncated to 3.
            record.setFatLevel(null != data.getFatLevel() && !data.getFatLevel().isEmpty() ? (int) Float.parseFloat(data.getFatLevel()) : null);
            record.setStandardWeight(data.getStandardWeight());
            record.setWeightControl(data.getWeightControl());
            record.setMusleMass(data.getMusleMass());
            record.setProteinMass(data.getProteinMass());
            record.setFatMass(data.getFatMass());
            record.setDataMode((int) Float.parseFloat(isEmpty(data.getDataMode())));
            record.setDataFrom((int) Float.parseFloat(isEmpty(data.getDataFrom())));
            record.setWeightWithoutFat(data.getWeightWithoutFat());
            record.setFatMassRightTop(data.getFatMassRightTop());
            record.setFatMassRightBottom(data.getFatMassRightBottom());
            record.setFatMassLeftTop(data.getFatMassLeftTop());
            record.setFatMassLeftBottom(data.getFatMassLeftBottom());
            record.setFatMassBody(data.getFatMassBody());
            record.setMusleMassRightTop(data.getMusleMassRightTop());
            record.setMusleMassRightBottom(data.getMusleMassRightBottom());
            record.setMusleMassLeftTop(data.getMusleMassLeftTop());
            record.setMusleMassLeftBottom(data.getMusleMassLeftBottom());
            record.setMusleMassBody(data.getMusleMassBody());
            record.setMusleMassLimbs(Float.parseFloat(isEmpty(data.getMusleMassLimbs())));


            // The BM40 JSON is optional; a null or empty string skips this block and the record
            // gets no BM40 id.
            if (!TextUtils.isEmpty(data.getDeDataBm40Json())) {
                try {
                    BM40Data bm40Data = new Gson().fromJson(data.getDeDataBm40Json(), BM40Data.class);
                    if (null != bm40Data) {
                        record.setBm40Id(bm40Data.getId());
                        // The decoded BM40Data is written here, inside getData and before later
                        // fields are parsed. A NumberFormatException further down therefore
                        // returns null after this write has already happened.
                        DBHelper.getInstance().getDbBm40Helper().addBM40Data(bm40Data);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            // From here the lenient helpers are used, so empty or unparsable text yields null
            // instead of aborting. For example, getFloatValue("abc") returns null while the record
            // is still built.
            record.setSkeletalMuscleMass(getFloatValue(data.getSkeletalMuscleKg()));

            record.setBodyFatKgCon(getFloatValue(data.getBodyFatKgCon()));
            record.setMuscleKgCon(getFloatValue(data.getMuscleKgCon()));
            record.setWaterKg(getFloatValue(data.getWaterKg()));
            record.setCellMassKg(getFloatValue(data.getCellMassKg()));
            record.setWaterECWKg(getFloatValue(data.getWaterECWKg()));
            record.setWaterICWKg(getFloatValue(data.getWaterICWKg()));
            record.setMineralKg(getFloatValue(data.getMineralKg()));
            record.setWhr(getFloatValue(data.getWhr()));
            record.setObesity(data.getObesity());
            // dci goes through Integer.parseInt, so "3" gives 3 but "3.0" gives null, unlike
            // fatLevel above.
            record.setDci(getIntValue(data.getDci()));
            record.setMineralKgStand(data.getMineralKgStand());
            record.setWaterECWKgStand(data.getWaterECWKgStand());
            record.setCellMassKgStand(data.getCellMassKgStand());
            record.setWaterICWKgStand(data.getWaterICWKgStand());
            record.setBodyScore(data.getBodyScore());

            // 设置部位脂肪比例等字段
            record.setFatMassRightTopRate(data.getFatMassRightTopRate());
            record.setFatMassRightBottomRate(data.getFatMassRightBottomRate());
            record.setFatMassLeftTopRate(data.getFatMassLeftTopRate());
            record.setFatMassLeftBottomRate(data.getFatMassLeftBottomRate());
            record.setFatMassBodyRate(data.getFatMassBodyRate());
            record.setMusleMassRightTopRate(data.getMusleMassRightTopRate());
            record.setMusleMassRightBottomRate(data.getMusleMassRightBottomRate());
            record.setMusleMassLeftTopRate(data.getMusleMassLeftTopRate());
            record.setMusleMassLeftBottomRate(data.getMusleMassLeftBottomRate());
            record.setMusleMassBodyRate(data.getMusleMassBodyRate());

            // Each segment value is set only when present and otherwise keeps the record's own
            // default. Text that is present but not a number still aborts the conversion with
            // null.
            if (!TextUtils.isEmpty(data.getZ20KhzLeftArmDeCode())) {
                record.setZ20KhzLeftArmDeCode(Float.parseFloat(isEmpty(data.getZ20KhzLeftArmDeCode())));
            }
            if (!TextUtils.isEmpty(data.getZ20KhzRightArmDeCode())) {
                record.setZ20KhzRightArmDeCode(Float.parseFloat(isEmpty(data.getZ20KhzRightArmDeCode())));
            }
            if (!TextUtils.isEmpty(data.getZ20KhzLeftLegDeCode())) {
                record.setZ20KhzLeftLegDeCode(Float.parseFloat(isEmpty(data.getZ20KhzLeftLegDeCode())));
            }
            if (!TextUtils.isEmpty(data.getZ20KhzRightLegDeCode())) {
                record.setZ20KhzRightLegDeCode(Float.parseFloat(isEmpty(data.getZ20KhzRightLegDeCode())));
            }
            if (!TextUtils.isEmpty(data.getZ20KhzTrunkDeCode())) {
                record.setZ20KhzTrunkDeCode(Float.parseFloat(isEmpty(data.getZ20KhzTrunkDeCode())));
            }
            if (!TextUtils.isEmpty(data.getZ100KhzLeftArmDeCode())) {
                record.setZ100KhzLeftArmDeCode(Float.parseFloat(isEmpty(data.getZ100KhzLeftArmDeCode())));
            }
            if (!TextUtils.isEmpty(data.getZ100KhzRightArmDeCode())) {
                record.setZ100KhzRightArmDeCode(Float.parseFloat(isEmpty(data.getZ100KhzRightArmDeCode())));
            }
            if (!TextUtils.isEmpty(data.getZ100KhzLeftLegDeCode())) {
                record.setZ100KhzLeftLegDeCode(Float.parseFloat(isEmpty(data.getZ100KhzLeftLegDeCode())));
            }
            if (!TextUtils.isEmpty(data.getZ100KhzRightLegDeCode())) {
                record.setZ100KhzRightLegDeCode(Float.parseFloat(isEmpty(data.getZ100KhzRightLegDeCode())));
            }
            if (!TextUtils.isEmpty(data.getZ100KhzTrunkDeCode())) {
                record.setZ100KhzTrunkDeCode(Float.parseFloat(isEmpty(data.getZ100KhzTrunkDeCode())));
            }

            return record;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setData(EightBodyFat data) {
        this.data = data;
    }

    /**
     * Maps null or empty text to "0.0" so Float.parseFloat sees a number; any other text passes
     * through unchanged and may still fail to parse.
     */
    private String isEmpty(String value) {
        return null == value || value.isEmpty() ? "0.0" : value;
    }
    /**
     * Returns null for null, empty or non-numeric text, so a bad value here never aborts getData.
     */
    private Float getFloatValue(String value) {
        try {
            return TextUtils.isEmpty(value) ? null : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Accepts whole numbers only; null, empty, decimal or out-of-range int text all give null.
     */
    private Integer getIntValue(String value) {
        try {
            return value != null && !value.isEmpty() ? Integer.parseInt(value) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
