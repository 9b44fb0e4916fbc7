/*
 * Computes body-composition values from sex, height, weight, age and impedance, writes them into
 * the BodyFatRecord it is given, and returns that same record. The first getBodyFat picks a
 * library by modelType: the Holtek library for type 2 and AlgorithmUtil for the rest. Among the
 * AlgorithmUtil types, the type decides whether values overwrite the record, fill only zero
 * fields, or touch just four fields. The second getBodyFat uses AlgorithmUtil on every path and
 * fills only fields that are null or zero. Computed values are mostly rounded to one decimal by
 * Adecimal, and bone mass is converted to the record's weight unit.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

import android.text.TextUtils;

import cn.net.zalvotia.algorithmutil.AlgorithmUtil;
import cn.net.zalvotia.algorithmutil.BodyFatData;

import com.holtek.libHTBodyfat.HTBodyBasicInfo;
import com.holtek.libHTBodyfat.HTBodyResultAllBody;
import com.normevik.greendaolib.bean.BodyFatRecord;

import java.util.Locale;

public class ArithmeticUtils {
    private ArithmeticUtils(){}

    /**
     * Holder idiom: the instance is built when the JVM first loads this class on the first
     * getInstance call, with no explicit locking.
     */
    private static class ArithemticHolder{
        private static ArithmeticUtils arithmeticUtils=new ArithmeticUtils();
    }

    public static ArithmeticUtils getInstance(){
        return ArithemticHolder.arithmeticUtils;
    }
    /**
     * modelType must not be null, since the switch unboxes it. Fields a branch does not set keep
     * their old values. The record comes back unchanged when the library reports failure or
     * returns no data.
     */
    public BodyFatRecord getBodyFat(BodyFatRecord bodyFatRecord, Integer modelType,int sex, int height, float mWeight, int age,int imp) {
        switch (modelType) {
            // 2: Holtek algorithm, other types: AlgorithmUtil
            case 2:
                HTBodyBasicInfo bodyBasicInfo = new HTBodyBasicInfo(sex, height, mWeight, age);
                // The one impedance reading is used for each limb, and the whole-body value is
                // four times it, so imp 500 gives 2000 for the body and 500 per limb.
                bodyBasicInfo.htZAllBodyImpedance = imp * 4;
                bodyBasicInfo.htZLeftLegImpedance = imp;
                bodyBasicInfo.htZRightLegImpedance = imp;
                bodyBasicInfo.htZLeftArmImpedance = imp;
                bodyBasicInfo.htZRightArmImpedance = imp;
                HTBodyResultAllBody bodyResult = new HTBodyResultAllBody();
                // Results are written only when the library returns 0; any other return leaves the
                // record as it was.
                if (bodyResult.getBodyfatWithBasicInfo(bodyBasicInfo) == 0) {
                    bodyFatRecord.setBmi(Adecimal(bodyResult.htBMI));
                    // BMR, uvi and body age are stored without rounding. Bone mass is
                    // converted from kg to the record's weight unit.
                    bodyFatRecord.setBmr(bodyResult.htBMR);
                    bodyFatRecord.setUvi(bodyResult.htVFAL);
                    bodyFatRecord.setBm(UnitUtil.kgToOther((float) bodyResult.htBoneKg, bodyFatRecord.getWeightUnit()));
                    bodyFatRecord.setBfr(Adecimal(bodyResult.htBodyfatPercentage));
                    bodyFatRecord.setVwc(Adecimal(bodyResult.htWaterPercentage));
                    bodyFatRecord.setRom(Adecimal(bodyResult.htMusclePercentage));
                    bodyFatRecord.setBodyAge(bodyResult.htBodyAge);
                    bodyFatRecord.setPp(Adecimal(bodyResult.htProteinPercentage));
                    bodyFatRecord.setSfr(Adecimal(bodyResult.htBodyfatSubcut));
                }
                break;
            default:

                // AlgorithmUtil gets 2 where sex is 0; other values pass through unchanged.
                if (sex == 0) {
                    sex = 2;
                }
                BodyFatData bodyFatData = AlgorithmUtil.getBodyFatData(0, sex,
                        age, mWeight, height, imp);

                if (bodyFatData != null) {
                    switch (modelType) {
                        // only fill values the scale did not report
                        case 65535:
                            if(bodyFatRecord.getBfr()==0)
                                bodyFatRecord.setBfr(Adecimal(bodyFatData.getBfr()));
                            if(bodyFatRecord.getSfr()==0)
                                bodyFatRecord.setSfr(Adecimal(bodyFatData.getSfr()));
                            if(bodyFatRecord.getUvi()==0)
                                bodyFatRecord.setUvi(Adecimal(bodyFatData.getUvi()));
                            if(bodyFatRecord.getRom()==0)
                                bodyFatRecord.setRom(Adecimal(bodyFatData.getRom()));
                            if(bodyFatRecord.getBmr()==0)
                                bodyFatRecord.setBmr(Adecimal(bodyFatData.getBmr()));
                            if(bodyFatRecord.getBodyAge()==0)
                                bodyFatRecord.setBodyAge(Adecimal(bodyFatData.getBodyAge()));
                            // Bone mass is a string, so empty, "0" and "0.0" all count as
                            // unreported.
                            if(TextUtils.isEmpty(bodyFatRecord.getBm()) || "0".equals(bodyFatRecord.getBm()) || "0.0".equals(bodyFatRecord.getBm()))
                                bodyFatRecord.setBm(UnitUtil.kgToOther((float) bodyFatData.getBm(),bodyFatRecord.getWeightUnit()));
                            if(bodyFatRecord.getVwc()==0)
                                bodyFatRecord.setVwc(Adecimal(bodyFatData.getVwc()));
                            if(bodyFatRecord.getPp()==0)
                                bodyFatRecord.setPp(Adecimal(bodyFatData.getPp()));
                            if(bodyFatRecord.getBmi()==0)
                                bodyFatRecord.setBmi(Adecimal(bodyFatData.getBmi()));
                            break;
                        // Type 32 overwrites only pp, body age, uvi and sfr, and keeps the scale's
                        // other values.
                        case 32:
                            bodyFatRecord.setPp(Adecimal(bodyFatData.getPp()));
                            bodyFatRecord.setBodyAge(Adecimal(bodyFatData.getBodyAge()));
                            bodyFatRecord.setUvi(Adecimal(bodyFatData.getUvi()));
                            bodyFatRecord.setSfr(Adecimal(bodyFatData.getSfr()));
                            break;
                        // Any other type overwrites all ten values with the computed ones.
                        default:
                            bodyFatRecord.setBmi(Adecimal(bodyFatData.getBmi()));
                            bodyFatRecord.setBmr(Adecimal(bodyFatData.getBmr()));
                            bodyFatRecord.setUvi(Adecimal(bodyFatData.getUvi()));
                            bodyFatRecord.setBm(UnitUtil
                                    .kgToOther((float) bodyFatData.getBm(), bodyFatRecord
                                            .getWeightUnit()));

                            bodyFatRecord.setBfr(Adecimal(bodyFatData.getBfr()));
                            bodyFatRecord.setVwc(Adecimal(bodyFatData.getVwc()));
                            bodyFatRecord.setRom(
                                    Adecimal(bodyFatData.getRom()));
                            bodyFatRecord.setBodyAge(
                                    Adecimal(bodyFatData.getBodyAge()));
                            bodyFatRecord.setPp(Adecimal(bodyFatData.getPp()));
                            bodyFatRecord.setSfr(Adecimal(bodyFatData.getSfr()));
                            break;
                    }

                }
                break;
        }
        return bodyFatRecord;
    }

    /**
     * Sex 0 maps to 2 here as well, but nothing is written unless bfr is non-null and non-zero.
     * bfr itself is never stored, because the record's own fields decide what is filled. Each
     * field is set only when it is null or 0.
     */
    public BodyFatRecord getBodyFat(BodyFatRecord bodyFatRecord, int sex, int height, float mWeight, int age,int imp,Float bfr) {
        int mSD;
        if (sex == 0) {
            mSD = 2;
        } else {
            mSD = sex;
        }
        BodyFatData bodyFatData = AlgorithmUtil.getBodyFatData(0, mSD,
                age, mWeight, height, imp);
        if (null == bodyFatData || bfr==null || bfr==0f) {
            return bodyFatRecord;
        }
        if (null == bodyFatRecord.getBmr() || bodyFatRecord.getBmr() == 0) {
            bodyFatRecord.setBmr(Adecimal(bodyFatData.getBmr()));
        }
        if (null == bodyFatRecord.getUvi() || bodyFatRecord.getUvi() == 0) {
            bodyFatRecord.setUvi(Adecimal(bodyFatData.getUvi()));
        }
        // Here only an empty string or "0.0" counts as missing bone mass, so a stored "0" is kept.
        if (TextUtils.isEmpty(bodyFatRecord.getBm()) || "0.0".equals(bodyFatRecord.getBm())) {
            bodyFatRecord
                    .setBm(UnitUtil
                            .kgToOther((float) bodyFatData.getBm(), bodyFatRecord
                                    .getWeightUnit()));
        }
        if (null == bodyFatRecord.getBfr() || bodyFatRecord.getBfr() == 0) {
            bodyFatRecord.setBfr(Adecimal(bodyFatData.getBfr()));
        }
        if (null == bodyFatRecord.getVwc() || bodyFatRecord.getVwc() == 0) {
            bodyFatRecord
                    .setVwc(Adecimal(bodyFatData.getVwc()));
        }

        if (null == bodyFatRecord.getRom() || bodyFatRecord.getRom() == 0) {
            // Rounded inline the same way Adecimal rounds, so 45.67 becomes 45.7.
            float rom = Float.parseFloat(String.format(Locale.US, "%.1f",
                    bodyFatData.getRom()));
            bodyFatRecord.setRom(rom);
        }
        if (null == bodyFatRecord.getBodyAge()
                || bodyFatRecord.getBodyAge() == 0) {
            float bodyAge = Float.parseFloat(String.format(Locale.US, "%.1f",
                    bodyFatData.getBodyAge()));
            bodyFatRecord.setBodyAge(bodyAge);
        }

        if (null == bodyFatRecord.getPp() || bodyFatRecord.getPp() == 0) {
            bodyFatRecord.setPp(Adecimal(bodyFatData.getPp()));
        }
        if (null == bodyFatRecord.getSfr() || bodyFatRecord.getSfr() == 0) {
            bodyFatRecord
                    .setSfr(Adecimal(bodyFatData.getSfr()));
        }
        return bodyFatRecord;
    }
    // 四舍五入
    private float Adecimal(double number) { // 四舍五入保留一位小数后转为float类型
        // Locale.US fixes "." as the separator; a locale that writes "23,5" would make
        // Float.valueOf throw NumberFormatException. For example, 23.46 formats to "23.5" and
        // returns 23.5f.
        return Float.valueOf(String.format(Locale.US, "%.1f", number));
    }
}
