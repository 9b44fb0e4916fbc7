/*
 * Converts a body fat record downloaded from the server into a local BodyFatRecord. String metrics
 * are parsed into Float or Integer, with zero as the default for empty or unparsable values. The
 * record is always marked as not offline, whatever the incoming data says. When the bean carries
 * embedded BM40 JSON, that JSON is parsed, saved through DBHelper as a side effect, and its id is
 * linked to the record. Any other exception during conversion makes the method return null instead
 * of a partly filled record.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;

/**
 * http数据转换
 */
public class HttpBeanChangeUtil {

    /**
     * 获取格式化后的体脂秤数据
     */
    public static BodyFatRecord getFormatData(HttpBodyFatBean data) {
        // The outer catch turns every exception into a null result, including a
        // NullPointerException from a null argument or a failing database insert below, so callers
        // must check for null.
        try {
            BodyFatRecord bodyFat = new BodyFatRecord();
            bodyFat.setCreateTime(data.getCreateTime());
            bodyFat.setBodyFatId(data.getBodyFatId());
            bodyFat.setAppUserId(data.getAppUserId());
            bodyFat.setDeviceId(data.getDeviceId());
            bodyFat.setSubUserId(data.getSubUserId());

            bodyFat.setWeight(data.getWeight());
            bodyFat.setWeightUnit(data.getWeightUnit());
            bodyFat.setWeightPoint(data.getWeightPoint());

            bodyFat.setBmi(formatFloatWithEmpty(data.getBmi()));
            bodyFat.setBfr(formatFloatWithEmpty(data.getBfr()));
            bodyFat.setSfr(formatFloatWithEmpty(data.getSfr()));

            bodyFat.setUvi(formatFloatWithEmpty(data.getUvi()));
            bodyFat.setRom(formatFloatWithEmpty(data.getRom()));
            bodyFat.setBmr(formatFloatWithEmpty(data.getBmr()));

            bodyFat.setBm(data.getBm());
            bodyFat.setVwc(formatFloatWithEmpty(data.getVwc()));
            bodyFat.setHeartRate(formatIntWithEmpty(data.getHeartRate()));

            bodyFat.setBodyAge(formatFloatWithEmpty(data.getBodyAge()));

            bodyFat.setAdc(formatFloatWithEmpty(data.getAdc()));
            bodyFat.setPp(formatFloatWithEmpty(data.getPp()));
            bodyFat.setFatLevel(formatIntWithEmpty(data.getFatLevel()));

            bodyFat.setStandardWeight(data.getStandardWeight());
            bodyFat.setWeightControl(data.getWeightControl());
            bodyFat.setMusleMass(data.getMusleMass());
            bodyFat.setProteinMass(data.getProteinMass());
            bodyFat.setFatMass(data.getFatMass());
            bodyFat.setDataMode(formatIntWithEmpty(data.getDataMode()));
            bodyFat.setDataFrom(formatIntWithEmpty(data.getDataFrom()));
            bodyFat.setWeightWithoutFat(data.getWeightWithoutFat());

            // The incoming offline flag is ignored here. SaveDataUtil.changeToLocalBean copies
            // that flag instead.
            bodyFat.setIsofflineRecord(ConfigUtil.NoOffLineRecord);
            // A missing source is stored as 0.
            bodyFat.setSource(data.getSource() == null ? 0 : data.getSource());
            bodyFat.setDeviceAlgorithm(data.getDeviceAlgorithm());
            bodyFat.setObesity(data.getObesity());
            //解析BM40
            if (!TextUtils.isEmpty(data.getDeDataBm40Json())) {
                try {
                    BM40Data downloadBM40 = new Gson().fromJson(data.getDeDataBm40Json(), BM40Data.class);
                    if (downloadBM40 != null) {
                        //保存BM40
                        bodyFat.setBm40Id(downloadBM40.getId());
                        // The BM40 row is written to the database before the record itself is
                        // returned. The caller does not need to save it separately.
                        DBHelper.getInstance().getDbBm40Helper().addBM40Data(downloadBM40);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            return bodyFat;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 格式化字符串为float
     */
    private static Float formatFloatWithEmpty(String data) {
        try {
            // Null or empty input gives 0, and unparsable text gives 0f, so the result is never
            // null. For example, "23.5" gives 23.5 and "abc" gives 0.
            return TextUtils.isEmpty(data) ? 0 : Float.parseFloat(data);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 格式化字符串为int
     */
    private static Integer formatIntWithEmpty(String data) {
        try {
            // Integer.parseInt rejects decimals, so "72.0" falls into the catch and yields 0, just
            // like empty or null input.
            return TextUtils.isEmpty(data) ? 0 : Integer.parseInt(data);

        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
