/*
 * Computes body-composition values from sex, height, weight, age and impedance and writes them
 * into a caller-supplied BodyFatRecord, using either AlgorithmUtil or the Holtek
 * HTBodyResultAllBody library depending on algorithmsType. A single shared instance is reached
 * through getInstance, and most results pass through Adecimal before being stored.
 */
package cn.net.zalvotia.wifibodyfatscale.Util;

import cn.net.zalvotia.algorithmutil.AlgorithmUtil;
import cn.net.zalvotia.algorithmutil.BodyFatData;

import com.holtek.libHTBodyfat.HTBodyBasicInfo;
import com.holtek.libHTBodyfat.HTBodyResultAllBody;
import com.normevik.greendaolib.bean.BodyFatRecord;

import java.util.Locale;

public class ArithmeticUtils {

    /**
     * Private so that the holder's instance is the only one.
     */
    private ArithmeticUtils() {

    }


    /**
     * The JVM creates the holder's instance when the holder class is first initialized, on the
     * first call here.
     */
    public static ArithmeticUtils getInstance() {
        return ArithemticHolder.arithmeticUtils;
    }

    /**
     * Mutates and returns the same record. When the chosen library yields null or a nonzero code,
     * the record comes back with these fields unchanged.
     */
    public BodyFatRecord getBodyFat(BodyFatRecord bodyFatRecord, Integer algorithmsType,
                                    int sex, int height, float weight, int age, int impedance) {
        if (algorithmsType != 2) {
            // Maps sex 0 to 2 for this library only, so 0 becomes 2 and 1 stays 1.
            sex = sex == 0 ? 2 : sex;
            BodyFatData bodyFatData = AlgorithmUtil.getBodyFatData(0, sex, age, weight, height, impedance);
            if (bodyFatData != null) {
                bodyFatRecord.setBmi(Adecimal(bodyFatData.getBmi()));
                bodyFatRecord.setBmr(Adecimal(bodyFatData.getBmr()));
                bodyFatRecord.setUvi(Adecimal(bodyFatData.getUvi()));
                // Bone mass is converted from kilograms into the record's own weight unit rather
                // than rounded.
                bodyFatRecord.setBm(cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil.kgToOther((float) bodyFatData.getBm(), bodyFatRecord.getWeightUnit()));
                bodyFatRecord.setBfr(Adecimal(bodyFatData.getBfr()));
                bodyFatRecord.setVwc(Adecimal(bodyFatData.getVwc()));
                bodyFatRecord.setRom(Adecimal(bodyFatData.getRom()));
                bodyFatRecord.setBodyAge(Adecimal(bodyFatData.getBodyAge()));
                bodyFatRecord.setPp(Adecimal(bodyFatData.getPp()));
                bodyFatRecord.setSfr(Adecimal(bodyFatData.getSfr()));
            }
        } else {
            HTBodyBasicInfo info = new HTBodyBasicInfo(sex, height, weight, age);
            // The one measured impedance fills the whole-body field and every limb field.
            info.htZAllBodyImpedance = impedance;
            info.htZLeftLegImpedance = impedance;
            info.htZRightLegImpedance = impedance;
            info.htZLeftArmImpedance = impedance;
            info.htZRightArmImpedance = impedance;

            HTBodyResultAllBody htBodyResultAllBody = new HTBodyResultAllBody();
            int nRet = htBodyResultAllBody.getBodyfatWithBasicInfo(info);
            if (nRet == 0) {
                bodyFatRecord.setBmi(Adecimal(htBodyResultAllBody.htBMI));
                // BMR, VFAL and body age are stored as returned, without one-decimal rounding.
                bodyFatRecord.setBmr(htBodyResultAllBody.htBMR);
                bodyFatRecord.setUvi(htBodyResultAllBody.htVFAL);
                bodyFatRecord.setBm(cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil.kgToOther((float) htBodyResultAllBody.htBoneKg, bodyFatRecord.getWeightUnit()));
                bodyFatRecord.setBfr(Adecimal(htBodyResultAllBody.htBodyfatPercentage));
                bodyFatRecord.setVwc(Adecimal(htBodyResultAllBody.htWaterPercentage));
                bodyFatRecord.setRom(Adecimal(htBodyResultAllBody.htMusclePercentage));
                bodyFatRecord.setBodyAge(htBodyResultAllBody.htBodyAge);
                bodyFatRecord.setPp(Adecimal(htBodyResultAllBody.htProteinPercentage));
                bodyFatRecord.setSfr(Adecimal(htBodyResultAllBody.htBodyfatSubcut));
            }
        }


        return bodyFatRecord;
    }

    //取一位小数点
    private float Adecimal(double bfr) {
        // Locale.US forces a '.' separator so Float.valueOf can parse the string, and 23.456
        // becomes "23.5", then 23.5f.
        String bfr1 = String.format(Locale.US, "%.1f", bfr);
        return Float.valueOf(bfr1);
    }

    private static class ArithemticHolder {
        private static ArithmeticUtils arithmeticUtils = new ArithmeticUtils();
    }

}
