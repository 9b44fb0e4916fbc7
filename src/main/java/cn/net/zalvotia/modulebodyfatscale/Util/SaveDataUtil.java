/*
 * Converts body fat records in both directions between the local BodyFatRecord and the
 * HttpBodyFatBean used for HTTP. Going to HTTP, numeric metrics become strings, with a zero
 * default replacing null. Coming back, strings are parsed into numbers, and empty or invalid text
 * becomes 0. Unlike HttpBeanChangeUtil, it copies the offline flag and source unchanged, never
 * returns null for a non-null input, and does no BM40 handling. The two mode checks classify a
 * record by its data mode value.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

import android.text.TextUtils;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;

/**
 * 数据类型转换
 */
public class SaveDataUtil {
    /**
     * BodyFatRecord 转成HttpBodyFatBean
     */
    public static HttpBodyFatBean changeToHttpBean(BodyFatRecord bodyFatBean) {
        // A null record gives null. Any other input always yields a bean.
        if (bodyFatBean == null) return null;
        HttpBodyFatBean httpBodyFat = new HttpBodyFatBean();

        httpBodyFat.setAppUserId(bodyFatBean.getAppUserId());
        httpBodyFat.setSubUserId(bodyFatBean.getSubUserId());
        httpBodyFat.setBodyFatId(bodyFatBean.getBodyFatId());

        httpBodyFat.setWeight(bodyFatBean.getWeight());
        httpBodyFat.setWeightUnit(bodyFatBean.getWeightUnit());
        httpBodyFat.setWeightPoint(bodyFatBean.getWeightPoint());

        // Concatenating with "" turns the value into Java's text form. For example, 22.5f becomes
        // "22.5", and a null BMI becomes "0.0" rather than "null".
        httpBodyFat.setBmi("" + (bodyFatBean.getBmi() == null ? 0.0f : bodyFatBean.getBmi()));
        httpBodyFat.setBfr("" + (bodyFatBean.getBfr() == null ? 0.0f : bodyFatBean.getBfr()));
        httpBodyFat.setSfr("" + (bodyFatBean.getSfr() == null ? 0.0f : bodyFatBean.getSfr()));
        httpBodyFat.setUvi("" + (bodyFatBean.getUvi() == null ? 0.0f : bodyFatBean.getUvi()));
        httpBodyFat.setRom("" + (bodyFatBean.getRom() == null ? 0.0f : bodyFatBean.getRom()));

        httpBodyFat.setBmr("" + (bodyFatBean.getBmr() == null ? 0.0f : bodyFatBean.getBmr()));
        httpBodyFat.setBm("" + (bodyFatBean.getBm() == null ? 0 : bodyFatBean.getBm()));
        httpBodyFat.setVwc("" + (bodyFatBean.getVwc() == null ? 0.0f : bodyFatBean.getVwc()));

        httpBodyFat.setBodyAge("" + (bodyFatBean.getBodyAge() == null ? 0.0f : bodyFatBean.getBodyAge()));

        httpBodyFat.setPp("" + (bodyFatBean.getPp() == null ? 0.0f : bodyFatBean.getPp()));
        httpBodyFat.setAdc("" + (bodyFatBean.getAdc() == null ? 0.0f : bodyFatBean.getAdc()));

        httpBodyFat.setHeartRate("" + (bodyFatBean.getHeartRate() == null ? 0 : bodyFatBean.getHeartRate()));


        httpBodyFat.setStandardWeight("" + (bodyFatBean.getStandardWeight() == null ? 0 : bodyFatBean.getStandardWeight()));
        httpBodyFat.setWeightControl("" + (bodyFatBean.getWeightControl() == null ? 0 : bodyFatBean.getWeightControl()));
        httpBodyFat.setMusleMass("" + (bodyFatBean.getMusleMass() == null ? 0 : bodyFatBean.getMusleMass()));
        httpBodyFat.setProteinMass("" + (bodyFatBean.getProteinMass() == null ? 0 : bodyFatBean.getProteinMass()));
        httpBodyFat.setFatMass("" + (bodyFatBean.getFatMass() == null ? 0 : bodyFatBean.getFatMass()));
        httpBodyFat.setWeightWithoutFat("" + (bodyFatBean.getWeightWithoutFat() == null ? 0 : bodyFatBean.getWeightWithoutFat()));

        // When the fat level is null, the HTTP bean keeps its own default instead of getting "0".
        // The reverse conversion then parses a missing fat level to 0.
        if (null != bodyFatBean.getFatLevel()) {
            httpBodyFat.setFatLevel("" + bodyFatBean.getFatLevel());
        }
        httpBodyFat.setDataMode("" + (bodyFatBean.getDataMode() == null ? 0 : bodyFatBean.getDataMode()));
        httpBodyFat.setDataFrom("" + (bodyFatBean.getDataFrom() == null ? 0 : bodyFatBean.getDataFrom()));


        httpBodyFat.setDeviceId(bodyFatBean.getDeviceId());
        // The offline flag and source are copied as they are, with no default for null.
        httpBodyFat.setIsofflineRecord(bodyFatBean.getIsofflineRecord());
        httpBodyFat.setSource(bodyFatBean.getSource());
        httpBodyFat.setCreateTime(bodyFatBean.getCreateTime());
        return httpBodyFat;
    }

    /**
     * HttpBodyFatBean 转成BodyFatRecord
     */
    public static BodyFatRecord changeToLocalBean(HttpBodyFatBean httpBodyFat) {
        // A null bean gives null. Otherwise every field is copied or parsed.
        if (httpBodyFat == null) return null;

        BodyFatRecord bodyFatBean = new BodyFatRecord();
        bodyFatBean.setAppUserId(httpBodyFat.getAppUserId());
        bodyFatBean.setSubUserId(httpBodyFat.getSubUserId());
        bodyFatBean.setDeviceId(httpBodyFat.getDeviceId());
        bodyFatBean.setBodyFatId(httpBodyFat.getBodyFatId());

        bodyFatBean.setWeight(httpBodyFat.getWeight());
        bodyFatBean.setWeightUnit(httpBodyFat.getWeightUnit());
        bodyFatBean.setWeightPoint(httpBodyFat.getWeightPoint());

        // strToF returns a primitive float, so these metrics are never null in the local record,
        // even if the server sent nothing.
        bodyFatBean.setBmi(strToF(httpBodyFat.getBmi()));
        bodyFatBean.setBfr(strToF(httpBodyFat.getBfr()));
        bodyFatBean.setSfr(strToF(httpBodyFat.getSfr()));
        bodyFatBean.setUvi(strToF(httpBodyFat.getUvi()));
        bodyFatBean.setRom(strToF(httpBodyFat.getRom()));

        bodyFatBean.setBmr(strToF(httpBodyFat.getBmr()));

        bodyFatBean.setBm(httpBodyFat.getBm());
        bodyFatBean.setVwc(strToF(httpBodyFat.getVwc()));
        bodyFatBean.setBodyAge(strToF(httpBodyFat.getBodyAge()));

        bodyFatBean.setPp(strToF(httpBodyFat.getPp()));
        bodyFatBean.setAdc(strToF(httpBodyFat.getAdc()));

        bodyFatBean.setHeartRate(strToInt(httpBodyFat.getHeartRate()));

        bodyFatBean.setStandardWeight(httpBodyFat.getStandardWeight());
        bodyFatBean.setWeightControl(httpBodyFat.getWeightControl());
        bodyFatBean.setMusleMass(httpBodyFat.getMusleMass());
        bodyFatBean.setProteinMass(httpBodyFat.getProteinMass());
        bodyFatBean.setFatMass(httpBodyFat.getFatMass());
        bodyFatBean.setWeightWithoutFat(httpBodyFat.getWeightWithoutFat());

        bodyFatBean.setFatLevel(strToInt(httpBodyFat.getFatLevel()));
        bodyFatBean.setDataMode(strToInt(httpBodyFat.getDataMode()));
        bodyFatBean.setDataFrom(strToInt(httpBodyFat.getDataFrom()));


        // The offline flag is copied unchanged. HttpBeanChangeUtil.getFormatData instead always
        // sets NoOffLineRecord.
        bodyFatBean.setIsofflineRecord(httpBodyFat.getIsofflineRecord());
        bodyFatBean.setSource(httpBodyFat.getSource());
        bodyFatBean.setCreateTime(httpBodyFat.getCreateTime());
        return bodyFatBean;
    }

    private static int strToInt(String string) {
        try {
            // "72" gives 72. Null, empty text and "72.5" all give 0, because parseInt rejects
            // decimals.
            return TextUtils.isEmpty(string) ? 0 : Integer.parseInt(string);

        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float strToF(String string) {
        try {
            // "22.5" gives 22.5f. Null, empty or unparsable text gives 0.
            return TextUtils.isEmpty(string) ? 0 : Float.parseFloat(string);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 是否单体重模式
     */
    public static boolean isWeightMode(BodyFatRecord record) {
        // A null data mode counts as false. A null record throws a NullPointerException.
        return record.getDataMode() != null && 4 == record.getDataMode();
    }

    /**
     * 是否单体重或孕妇模式
     */
    public static boolean isWeightOrPregnantMode(BodyFatRecord record) {
        Integer dataMode = record.getDataMode();
        // True for mode 4 or mode 3 and false for a null mode. It covers the weight-only check
        // above plus mode 3.
        return dataMode != null && (4 == dataMode || 3 == dataMode);
    }
}
