/*
 * Converts raw weight readings from an Aifit scale into display strings in kg, lb, stone-and-pound
 * or jin, and maps a parsed AifitFatData into a McuHistoryRecordBean or a BodyFatRecord. getWeight
 * picks a formatter for the unit. Each formatter scales the raw value by the DecInfo decimal
 * counts, rounds it, snaps it to a graduation step and formats it. Both record builders call
 * getWeight, and getBodyFatRecord also derives masses and weight targets from the kilogram weight
 * and the user's profile.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.aifit;

import cn.net.zalvotia.modulebodyfatscale.Bean.McuHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatDeviceUtils;
import cn.net.zalvotia.modulebodyfatscale.ble.HealthyStatusUtil;

import com.solretro.moduleuser.utils.UserModeThree;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

/**
 * @Explain：Aifit 蓝牙设备通用工具类。
 */

public class AifitBodyFatUtil{
    /**
     * 根据单位获得显示的体重
     * @param weight 体重原始值
     * @param unit 当前使用的单位
     * @param decInfo 算法数据
     */
    public static String getWeight(double weight, int unit, DecInfo decInfo) {
        // A null DecInfo is replaced by one built with all six constructor values set to 1, so the
        // formatters below get a non-null DecInfo.
        if (decInfo == null) {
            decInfo = new DecInfo(1,1,1,1,1,1);
        }
        String weightStr;
        // Unit 1 gives pounds, 2 gives stone and pounds, and 3 gives jin; 0 and any other value
        // fall back to kilograms.
        switch (unit) {
            case 1:
                weightStr = getLbWeight(weight, decInfo);
                break;
            case 2:
                weightStr = getStWeight(weight, decInfo);
                break;
            case 3:
                weightStr = getJinWeight(weight, decInfo);
                break;
            case 0:
            default:
                weightStr = getKgWeight(weight, decInfo);
                break;

        }
        return weightStr;
    }

    /**
     * Always returns "KG" whatever unitType is.
     */
    public static String getWeightUnitStr(int unitType) {
        return "KG";
    }

    public static String getKgWeight(double weight, DecInfo decInfo) {
        // The raw value is divided by 10^sourceDecimal, multiplied by 10^kgDecimal, then rounded
        // half away from zero. For example, weight 654 with both decimals 1 gives 654.0, rounded
        // to 654 and shown as "65.4".
        long sourcePercent = (long) Math.pow(10, decInfo.getSourceDecimal());
        long kgPercent = (long) Math.pow(10, decInfo.getKgDecimal());
        long round;
        double rval = weight / sourcePercent * kgPercent;
        round = (long) ((rval < 0) ? (rval - 0.5) : (rval + 0.5));

        // A non-zero graduation cuts the scaled value down to a multiple of the step by integer
        // division, so with step 2 the value 655 becomes 654. A zero step skips this and so never
        // divides by zero.
        if (decInfo.getKgGraduation() != 0) {
            round = round / decInfo.getKgGraduation() * decInfo.getKgGraduation();
        }
        double val = round * 1.0 / kgPercent;
        return keepDecimal(val, kgPercent);
    }

    public static String getLbWeight(double weight, DecInfo decInfo) {
        long sourcePercent = (long) Math.pow(10, decInfo.getSourceDecimal());

        long lbPercent = (long) Math.pow(10, decInfo.getLbDecimal());
        long round;
        // Pounds use a factor of 2.2046 per kilogram. Weight 654 with decimals 1 gives 1441.8084,
        // rounded to 1442 and shown as "144.2".
        double rval = (weight * 22046 / 10000) / sourcePercent * lbPercent;
        round = (long) ((rval < 0) ? (rval - 0.5) : (rval + 0.5));
        if (decInfo.getLbGraduation() != 0) {
            round = round / decInfo.getLbGraduation() * decInfo.getLbGraduation();
        }
        double val = round * 1.0 / lbPercent;

        return keepDecimal(val, lbPercent);
    }

    static String getStWeight(double weight, DecInfo decInfo) {
        long sourcePercent = (long) Math.pow(10, decInfo.getSourceDecimal());
        long stPercent = (long) Math.pow(10, decInfo.getStDecimal());
        long round;
        // Same pound conversion as getLbWeight, but scaled by stDecimal while still snapped with
        // the pound graduation.
        double rval = (weight * 22046 / 10000) / sourcePercent * stPercent;
        round = (long) ((rval < 0) ? (rval - 0.5) : (rval + 0.5));
        if (decInfo.getLbGraduation() != 0) {
            round = round / decInfo.getLbGraduation() * decInfo.getLbGraduation();
        }
        float stPercentF = stPercent;
        float val = round * 1.0F / stPercentF;
        // Each whole stone is 14 pounds, so 144.2 lb gives stInt 10 and a remainder of 4.2,
        // returned as "10:4.2". The remainder is a float printed without keepDecimal, so its
        // digits follow Float's string form.
        long stInt = (long) val / 14L;
        // 整英石之外剩余的磅数
        float stPoint = Math.round((val - 14L * stInt) * stPercentF) * 1.0F / stPercentF;
        return stInt + ":" + stPoint;
    }

    static String getJinWeight(double weight, DecInfo decInfo) {
        long sourcePercent = (long) Math.pow(10, decInfo.getSourceDecimal());
        long kgPercent = (long) Math.pow(10, decInfo.getKgDecimal());
        long round;
        double rval = weight / sourcePercent * kgPercent;
        round = (long) ((rval < 0) ? (rval - 0.5) : (rval + 0.5));

        if (decInfo.getKgGraduation() != 0) {
            round = round / decInfo.getKgGraduation() * decInfo.getKgGraduation();
        }
        double val = round * 1.0 / kgPercent;
        // Doubling the rounded kilogram value gives jin, so 65.4 kg becomes "130.8"; rounding and
        // graduation happen before the doubling.
        val = val * 2;
        return keepDecimal(val, kgPercent);
    }

    private static String keepDecimal(double val, long kgPercent) {
        // Locale.US keeps '.' as the decimal separator, so Float.parseFloat in
        // getMcuHistoryRecordBean can read the result. Only a percent of 100 gives two decimals;
        // every other scale, including 1 and 1000, gives one.
        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        if (kgPercent == 100) {
            df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        }
        return df.format(val);
    }

    public static McuHistoryRecordBean getMcuHistoryRecordBean(AifitFatData fat) {
        McuHistoryRecordBean mcu = new McuHistoryRecordBean();
        int curWeightUnit = fat.getWeightUnit();

        String number=getWeight(fat.getWeight(), curWeightUnit, fat.getDecInfo());
        // A stone result "st:lb" is folded back into total pounds, so "10:4.2" becomes 144.2 and
        // the parse below sees a plain number.
        if (number.contains(":")){
            String[] splits=number.split(":");
            number=""+(Integer.parseInt(splits[0])*14+Float.parseFloat(splits[1]));
        }
        // The body-mass value is multiplied by 10 before it goes through the same unit conversion
        // as the weight.
        String bm=getWeight(fat.getBm()*10, curWeightUnit, fat.getDecInfo());
        if (bm.contains(":")){
            String[] splits=bm.split(":");
            bm=""+(Integer.parseInt(splits[0])*14+Float.parseFloat(splits[1]));
        }
        // If the date and time text does not parse as yyyy-MM-dd HH:mm:ss, the stack trace is
        // printed and the time stays 0.
        long date = 0;
        try {
            date = Tools.strDateToLong(fat.getDate() + " " + fat.getTime(), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Weight is stored as an integer in tenths, matching weightPoint 1. For example "65.4"
        // becomes 654, and the value is rounded to the nearest tenth.
        int weght= (int) Math.round(Float.parseFloat(number)*Math.pow(10,1));
        // The Aifit unit code is translated by BodyFatDeviceUtils before it is stored with the
        // record.
        int unit = BodyFatDeviceUtils.getUnitAifitToAilink(fat.getWeightUnit());

        mcu.setTime(date);
        mcu.setSex(fat.getSex());
        mcu.setAge(fat.getAge());
        mcu.setHeight(fat.getHeight());
        mcu.setWeight(weght);
        mcu.setAdc(fat.getAdc());
        mcu.setWeightUnit(unit);
        mcu.setWeightPoint(1);
        mcu.setBfr(fat.getBfr());
        mcu.setSfr(fat.getSfr());
        mcu.setUvi(fat.getUvi());
        mcu.setRom(fat.getRom());
        mcu.setBmr(fat.getBmr());
        mcu.setBm(Float.parseFloat(bm));
        mcu.setVwc(fat.getVwc());
        mcu.setBodyAge(fat.getBodyAge());
        mcu.setPp(fat.getPp());
        return mcu;
    }
    public static BodyFatRecord getBodyFatRecord(AifitFatData fat, User user) {
        // The derived masses and targets below are computed from this kilogram weight, not from
        // the unit-converted string; only their results are converted to the record's unit.
        double weight = fat.getWeightKg();
        // Unlike getMcuHistoryRecordBean, a stone result is stored here in its "st:lb" form.
        String weightStr=getWeight(fat.getWeight(), fat.getWeightUnit(), fat.getDecInfo());
        String bmStr=getWeight(fat.getBm()*10, fat.getWeightUnit(), fat.getDecInfo());
        int unit = BodyFatDeviceUtils.getUnitAifitToAilink(fat.getWeightUnit());

        BodyFatRecord record = new BodyFatRecord();


        record.setWeightUnit(unit);
        record.setWeight(weightStr);
        record.setWeightPoint(1);
        record.setBodyFatId(-1L);
        record.setDataMode(UserModeThree.getUserModeType(user.getModeType()));
        record.setBmi(fat.getBmi());
        record.setBfr(fat.getBfr());
        record.setSfr(fat.getSfr());
        record.setUvi(fat.getUvi());
        record.setRom(fat.getRom());
        record.setBmr(fat.getBmr());
        record.setBm(bmStr);
        record.setVwc(fat.getVwc());
        record.setBodyAge(fat.getBodyAge());
        record.setAdc((float) fat.getAdc());
        record.setPp(fat.getPp());
        record.setDeviceAlgorithm(String.valueOf(fat.getDeviceAlgorithm()));

        float standardWeight = HealthyStatusUtil.getStandardsWeightKg(user.getSex(), user.getHeight(),
                user.getHeightUnit());
        // Standard weight is computed in kg from sex and height, then converted to the record's
        // unit with one decimal.
        record.setStandardWeight(UnitUtil.kgToOther(standardWeight,record.getWeightUnit(),1));

        float weightControl = HealthyStatusUtil.getWeightControlKg(user.getSex(), user.getHeight(),
                user.getHeightUnit(), (float) weight);
        String weightControlStr=UnitUtil.kgToOther(weightControl,record.getWeightUnit(),1);
        // All minus signs are removed and a single one is put in front, so a negative value reads
        // with a leading "-".
        if(weightControlStr.contains("-")){
            weightControlStr="-"+weightControlStr.replace("-","");
        }
        record.setWeightControl(weightControlStr);

        float weightWithout = HealthyStatusUtil.getWeightWithout(record.getBfr(), (float) weight);
        String weightWithoutStr=UnitUtil.kgToOther(weightWithout,record.getWeightUnit(),1);
        record.setWeightWithoutFat(weightWithoutStr);
        // Fat level and fat mass need both a body-fat ratio and a user height unit; if either is
        // null, these fields stay unset.
        if (record.getBfr() != null && user.getHeightUnit() != null) {
            record.setFatLevel(HealthyStatusUtil.obesityLevelsStatus(String.valueOf(weight), record.getWeightUnit(), standardWeight));
            float fatMass = HealthyStatusUtil.getFatMass((float) weight, record.getBfr());
            String fatMassStr=UnitUtil.kgToOther(fatMass,record.getWeightUnit(),1);
            record.setFatMass(fatMassStr);
        }
        // Muscle mass and protein mass are each set only when their own ratio is present.
        if (record.getRom() != null) {
            float mass = HealthyStatusUtil.getMuscleMass((float) weight, record.getRom());
            String massStr=UnitUtil.kgToOther(mass,record.getWeightUnit(),1);
            record.setMusleMass(massStr);
        }

        if (record.getPp() != null) {
            float proteinMass = HealthyStatusUtil.getProteinMass((float) weight, record.getPp());
            String proteinMassStr=UnitUtil.kgToOther(proteinMass,record.getWeightUnit(),1);
            record.setProteinMass(proteinMassStr);
        }
        return record;
    }
}
