/*
 * Converts the server's history response into local body-fat records: each entry in data carries
 * its measurements as strings, and getData copies them into a new EightBodyFatRecord, parsing
 * numeric text as it goes. The helpers isEmpty, getFloatValue and getIntValue set what an empty or
 * bad string becomes: zero, null, or a skipped record. Besides building the list, getData also
 * saves any embedded BM40 JSON through DBHelper, so each call writes to the database.
 */
package zalvotia.net.eightscale.Bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.BaseHttpBean;

import java.util.ArrayList;
import java.util.List;

/**
 * http请求的历史数据
 */
public class HistoryBean extends BaseHttpBean {

    /**
     * Raw history entries as received, with most numeric values held as strings; getData reads
     * them and never changes them.
     */
    private List<EightBodyFat> data;
    /**
     * Output list, replaced by a new list on each getData call while data is non-null.
     */
    private List<EightBodyFatRecord> localHistory;

    /**
     * Builds one record per entry in data, in the same order, and returns the list. When data is
     * null, it returns the list from an earlier call, or null if none was built.
     */
    public List<EightBodyFatRecord> getData() {
        if (data != null) {
            // A fresh list each call, so calling twice gives two separate lists with equal
            // contents, not one list with doubled entries.
            localHistory = new ArrayList<>();
            for (EightBodyFat record : data) {
                // The try covers one entry only: a NumberFormatException from any strict parse
                // below drops that whole entry, and the loop goes on to the next.
                try {
                    EightBodyFatRecord record1 = new EightBodyFatRecord();

                    record1.setCreateTime(record.getCreateTime());
                    record1.setBodyFatId(record.getBodyFatId());
                    record1.setAppUserId(record.getAppUserId());
                    record1.setDeviceId(record.getDeviceId());
                    record1.setSubUserId(record.getSubUserId());
                    record1.setWeight(record.getWeight());

                    // 处理可能为空的字段
                    record1.setWeightUnit((int) Float.parseFloat(isEmpty(record.getWeightUnit())));
                    record1.setWeightPoint((int) Float.parseFloat(isEmpty(record.getWeightPoint())));
                    record1.setBmi(Float.parseFloat(isEmpty(record.getBmi())));
                    record1.setBfr(Float.parseFloat(isEmpty(record.getBfr())));
                    record1.setSfr(Float.parseFloat(isEmpty(record.getSfr())));
                    record1.setUvi(Float.parseFloat(isEmpty(record.getUvi())));
                    record1.setRom(Float.parseFloat(isEmpty(record.getRom())));
                    record1.setBmr(Float.parseFloat(isEmpty(record.getBmr())));
                    // Copied as is, with no parsing, unlike the nearby string-backed fields.
                    record1.setBm(record.getBm());
                    record1.setVwc(Float.parseFloat(isEmpty(record.getVwc())));
                    record1.setHeartRate((int) Float.parseFloat(isEmpty(record.getHeartRate())));
                    record1.setBodyAge(Float.parseFloat(isEmpty(record.getBodyAge())));
                    record1.setAdc(Float.parseFloat(isEmpty(record.getAdc())));
                    record1.setPp(Float.parseFloat(isEmpty(record.getPp())));
                    // 安全处理 fatLevel 的转换
                    Integer fatLevelValue = null;
                    // Decimals such as "3.0" are truncated to an int, while an empty value
                    // stores null.
                    if (record.getFatLevel() != null && !record.getFatLevel().isEmpty()) {
                        fatLevelValue = (int) Float.parseFloat(record.getFatLevel());
                    }
                    record1.setFatLevel(fatLevelValue);
                    record1.setStandardWeight(record.getStandardWeight());
                    record1.setWeightControl(record.getWeightControl());
                    record1.setMusleMass(record.getMusleMass());
                    record1.setProteinMass(record.getProteinMass());
                    record1.setFatMass(record.getFatMass());
                    record1.setDataMode((int) Float.parseFloat(isEmpty(record.getDataMode())));
                    record1.setDataFrom((int) Float.parseFloat(isEmpty(record.getDataFrom())));
                    record1.setWeightWithoutFat(record.getWeightWithoutFat());
                    record1.setFatMassRightTop(record.getFatMassRightTop());
                    record1.setFatMassRightBottom(record.getFatMassRightBottom());
                    record1.setFatMassLeftTop(record.getFatMassLeftTop());
                    record1.setFatMassLeftBottom(record.getFatMassLeftBottom());
                    record1.setFatMassBody(record.getFatMassBody());
                    record1.setMusleMassRightTop(record.getMusleMassRightTop());
                    record1.setMusleMassRightBottom(record.getMusleMassRightBottom());
                    record1.setMusleMassLeftTop(record.getMusleMassLeftTop());
                    record1.setMusleMassLeftBottom(record.getMusleMassLeftBottom());
                    record1.setMusleMassBody(record.getMusleMassBody());
                    record1.setMusleMassLimbs(Float.parseFloat(isEmpty(record.getMusleMassLimbs())));

                    // The BM40 block runs only when the JSON text is non-empty. Malformed JSON is
                    // caught here, so it leaves the rest of the record intact and the record is
                    // still added.
                    if (!TextUtils.isEmpty(record.getDeDataBm40Json())) {
                        try {
                            // This local data hides the data field for the rest of this block.
                            BM40Data data = new Gson().fromJson(record.getDeDataBm40Json(), BM40Data.class);
                            if (data != null) {
                                record1.setBm40Id(data.getId());
                                // The id is set on the record first, then the parsed BM40 data is
                                // stored. Each call of getData stores it again for every entry
                                // that carries the JSON.
                                DBHelper.getInstance().getDbBm40Helper().addBM40Data(data);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    // From here on, the values go through getFloatValue or getIntValue, which
                    // return null on empty or bad text. So these fields can never cause the entry
                    // to be dropped.
                    record1.setSkeletalMuscleMass(getFloatValue(record.getSkeletalMuscleKg()));
                    record1.setBodyFatKgCon(getFloatValue(record.getBodyFatKgCon()));
                    record1.setMuscleKgCon(getFloatValue(record.getMuscleKgCon()));

                    record1.setWaterKg(getFloatValue(record.getWaterKg()));
                    record1.setCellMassKg(getFloatValue(record.getCellMassKg()));
                    record1.setWaterECWKg(getFloatValue(record.getWaterECWKg()));
                    record1.setWaterICWKg(getFloatValue(record.getWaterICWKg()));
                    record1.setMineralKg(getFloatValue(record.getMineralKg()));
                    record1.setWhr(getFloatValue(record.getWhr()));
                    record1.setObesity(record.getObesity());
                    // Parsed as an int with Integer.parseInt, so "3" gives 3, but "3.0" throws
                    // inside getIntValue and is stored as null.
                    record1.setDci(getIntValue(record.getDci()));
                    record1.setMineralKgStand(record.getMineralKgStand());
                    record1.setWaterECWKgStand(record.getWaterECWKgStand());
                    record1.setCellMassKgStand(record.getCellMassKgStand());
                    record1.setWaterICWKgStand(record.getWaterICWKgStand());
                    record1.setBodyScore(record.getBodyScore());

                    record1.setFatMassRightTopRate(record.getFatMassRightTopRate());
                    record1.setFatMassRightBottomRate(record.getFatMassRightBottomRate());
                    record1.setFatMassLeftTopRate(record.getFatMassLeftTopRate());
                    record1.setFatMassLeftBottomRate(record.getFatMassLeftBottomRate());
                    record1.setFatMassBodyRate(record.getFatMassBodyRate());
                    record1.setMusleMassRightTopRate(record.getMusleMassRightTopRate());
                    record1.setMusleMassRightBottomRate(record.getMusleMassRightBottomRate());
                    record1.setMusleMassLeftTopRate(record.getMusleMassLeftTopRate());
                    record1.setMusleMassLeftBottomRate(record.getMusleMassLeftBottomRate());
                    record1.setMusleMassBodyRate(record.getMusleMassBodyRate());

                    // Each impedance value is set only when its text is non-empty; otherwise its
                    // setter is never called. Text that is present but not numeric still throws
                    // and drops the entry.
                    if (!TextUtils.isEmpty(record.getZ20KhzLeftArmDeCode())) {
                        record1.setZ20KhzLeftArmDeCode(Float.parseFloat(isEmpty(record.getZ20KhzLeftArmDeCode())));
                    }
                    if (!TextUtils.isEmpty(record.getZ20KhzRightArmDeCode())) {
                        record1.setZ20KhzRightArmDeCode(Float.parseFloat(isEmpty(record.getZ20KhzRightArmDeCode())));
                    }
                    if (!TextUtils.isEmpty(record.getZ20KhzLeftLegDeCode())) {
                        record1.setZ20KhzLeftLegDeCode(Float.parseFloat(isEmpty(record.getZ20KhzLeftLegDeCode())));
                    }
                    if (!TextUtils.isEmpty(record.getZ20KhzRightLegDeCode())) {
                        record1.setZ20KhzRightLegDeCode(Float.parseFloat(isEmpty(record.getZ20KhzRightLegDeCode())));
                    }
                    if (!TextUtils.isEmpty(record.getZ20KhzTrunkDeCode())) {
                        record1.setZ20KhzTrunkDeCode(Float.parseFloat(isEmpty(record.getZ20KhzTrunkDeCode())));
                    }
                    if (!TextUtils.isEmpty(record.getZ100KhzLeftArmDeCode())) {
                        record1.setZ100KhzLeftArmDeCode(Float.parseFloat(isEmpty(record.getZ100KhzLeftArmDeCode())));
                    }
                    if (!TextUtils.isEmpty(record.getZ100KhzRightArmDeCode())) {
                        record1.setZ100KhzRightArmDeCode(Float.parseFloat(isEmpty(record.getZ100KhzRightArmDeCode())));
                    }
                    if (!TextUtils.isEmpty(record.getZ100KhzLeftLegDeCode())) {
                        record1.setZ100KhzLeftLegDeCode(Float.parseFloat(isEmpty(record.getZ100KhzLeftLegDeCode())));
                    }
                    if (!TextUtils.isEmpty(record.getZ100KhzRightLegDeCode())) {
                        record1.setZ100KhzRightLegDeCode(Float.parseFloat(isEmpty(record.getZ100KhzRightLegDeCode())));
                    }
                    if (!TextUtils.isEmpty(record.getZ100KhzTrunkDeCode())) {
                        record1.setZ100KhzTrunkDeCode(Float.parseFloat(isEmpty(record.getZ100KhzTrunkDeCode())));
                    }
                    // Reached only when every strict parse above succeeded.
                    localHistory.add(record1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return localHistory;
    }

    /**
     * Returns the text unchanged unless it is null or empty, in which case it returns "0.0" so
     * that Float.parseFloat yields 0.0f.
     */
    private String isEmpty(String value) {
        return value != null && !value.isEmpty() ? value : "0.0";
    }

    /**
     * Returns null for null or empty text and for text that does not parse, e.g. "abc"; "1.5"
     * gives 1.5f.
     */
    private Float getFloatValue(String value) {
        try {
            return TextUtils.isEmpty(value) ? null : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Integer parse with the same null fallbacks as getFloatValue; decimal text such as "2.5"
     * gives null.
     */
    private Integer getIntValue(String value) {
        try {
            return value != null && !value.isEmpty() ? Integer.parseInt(value) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
