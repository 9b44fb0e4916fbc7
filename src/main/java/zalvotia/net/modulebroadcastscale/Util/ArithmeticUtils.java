/*
 * Fills a BodyFatRecord with body composition values from sex, age, height, weight and impedance,
 * picking one of two external algorithm libraries by device category. Callers take the single
 * instance from getInstance and get the same record back with its fields overwritten, most of them
 * rounded to one decimal by Adecimal.
 */
package zalvotia.net.modulebroadcastscale.Util;

import cn.net.zalvotia.algorithmutil.AlgorithmUtil;
import cn.net.zalvotia.algorithmutil.BodyFatData;

import com.holtek.libHTBodyfat.HTBodyBasicInfo;
import com.holtek.libHTBodyfat.HTBodyResultAllBody;
import com.normevik.greendaolib.bean.BodyFatRecord;

import java.util.Locale;

public class ArithmeticUtils {
    /**
     * The instance is built the first time getInstance touches this holder, since the JVM
     * initializes a nested class only on first use.
     */
    private static class ArithemticHolder {
        private static ArithmeticUtils arithmeticUtils = new ArithmeticUtils();
    }

    private ArithmeticUtils() {
    }
    public static ArithmeticUtils getInstance() {
        return ArithemticHolder.arithmeticUtils;
    }


    /**
     * A null deviceCategory throws NullPointerException when unboxed here; any category other than
     * 2 takes the second library's path.
     */
    public BodyFatRecord getBodyFat(BodyFatRecord bodyFatRecord, Integer deviceCategory, int sex, int age, float height, int weight, int impedance) {
        if (deviceCategory == 2) {
            HTBodyBasicInfo bodyBasicInfo = new HTBodyBasicInfo(sex, (int) height, weight, age);
            //set impedance
            bodyBasicInfo.htZAllBodyImpedance = impedance * 4;
            bodyBasicInfo.htZLeftLegImpedance = impedance;
            bodyBasicInfo.htZRightLegImpedance = impedance;
            bodyBasicInfo.htZLeftArmImpedance = impedance;
            bodyBasicInfo.htZRightArmImpedance = impedance;
            HTBodyResultAllBody bodyResultAllBody = new HTBodyResultAllBody();
            int ret = bodyResultAllBody.getBodyfatWithBasicInfo(bodyBasicInfo);
            // Fields are written only when the call returns 0; otherwise the record comes back
            // unchanged.
            if (ret == 0) {
                bodyFatRecord.setBmi(Adecimal(bodyResultAllBody.htBMI));
                // BMR, visceral fat and body age are stored without the one-decimal rounding used
                // for the other values.
                bodyFatRecord.setBmr(bodyResultAllBody.htBMR);
                bodyFatRecord.setUvi(bodyResultAllBody.htVFAL);
                // Bone mass is computed in kilograms and converted using the record's current
                // weight unit.
                bodyFatRecord.setBm(UnitUtil.KgtoOther((float) bodyResultAllBody.htBoneKg, bodyFatRecord.getWeightUnit()));
                bodyFatRecord.setBfr(Adecimal(bodyResultAllBody.htBodyfatPercentage));
                bodyFatRecord.setVwc(Adecimal(bodyResultAllBody.htWaterPercentage));
                bodyFatRecord.setRom(Adecimal(bodyResultAllBody.htMusclePercentage));
                bodyFatRecord.setBodyAge(bodyResultAllBody.htBodyAge);
                bodyFatRecord.setPp(Adecimal(bodyResultAllBody.htProteinPercentage));
                bodyFatRecord.setSfr(Adecimal(bodyResultAllBody.htBodyfatSubcut));
            }
        } else {
            // A sex of 0 is passed on as 2; other values go through unchanged.
            BodyFatData bodyFatData = AlgorithmUtil.getBodyFatData(0, sex == 0? 2 : sex , age, weight, (int) height, impedance);
            if(bodyFatData!=null){
                // A zero BMI leaves the record's existing BMI in place.
                if (bodyFatData.getBmi() != 0) {
                    bodyFatRecord.setBmi(Adecimal(bodyFatData.getBmi()));
                }
                bodyFatRecord.setBmr(Adecimal(bodyFatData.getBmr()));
                bodyFatRecord.setUvi(Adecimal(bodyFatData.getUvi()));
                bodyFatRecord.setBm(UnitUtil.KgtoOther((float) bodyFatData.getBm(), bodyFatRecord.getWeightUnit()));
                bodyFatRecord.setBfr(Adecimal(bodyFatData.getBfr()));
                bodyFatRecord.setVwc(Adecimal(bodyFatData.getVwc()));
                bodyFatRecord.setRom(Adecimal(bodyFatData.getRom()));
                bodyFatRecord.setBodyAge(Adecimal(bodyFatData.getBodyAge()));
                bodyFatRecord.setPp(Adecimal(bodyFatData.getPp()));
                bodyFatRecord.setSfr(Adecimal(bodyFatData.getSfr()));
            }
        }
        return bodyFatRecord;
    }

    /**
     * Rounds by formatting and re-parsing, e.g. 23.46 gives "23.5" then 23.5f; Locale.US keeps a
     * dot as separator so Float.valueOf can parse it.
     */
    private float Adecimal(double value) {
        String s = String.format(Locale.US, "%.1f", value);
        return Float.valueOf(s);
    }
}
