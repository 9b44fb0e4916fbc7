/*
 * Turns an infant weighing into a stored record and sends it on to other places. Either saveData
 * overload copies the weight, unit and decimal count into a fresh BodyFatRecord, and
 * toDealWithData stamps it with the user, device, mode and current time. The record is then
 * inserted into the database, uploaded through the ViewModel when one is given, announced with a
 * REFRESH_DEVICE_DATA local broadcast, and shared with Health Connect or Fitbit when these are
 * enabled for that user and device. The insert must come before the upload, because the upload's
 * success callback updates the inserted row's id. The class also converts records between the
 * local and HTTP beans.
 */
package cn.net.zalvotia.modulebodyfatscale.infantmode;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

import com.solretro.moduleuser.utils.UserModeThree;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.device.bodyFatScale.bean.HttpBodyFatBean;
import com.normevik.httplib.utils.JsonHelper;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.UnitUtils;
import com.normevik.modulethird.HealthConnectUtil;
import com.normevik.modulethird.fitbit.FitbitToken;
import com.normevik.modulethird.fitbit.FitbitUtils;
import com.normevik.modulethird.utils.SPThird;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveInfantDataUtil {
    /**
     * 保存婴儿体重数据到数据库
     *
     * @param user    用户
     * @param record  测量数据
     */
    public static void saveData(Activity context, User user, BodyFatRecord record, InfantModeViewModel viewModel) {
        // Any exception is caught and printed. Steps already done, such as the database insert,
        // stay in place while the later steps are skipped.
        try {
            // Only the weight fields are copied, so any body-composition values in the source
            // record are not stored.
            BodyFatRecord babyRecord = new BodyFatRecord();
            babyRecord.setWeight(record.getWeight());
            babyRecord.setWeightUnit(record.getWeightUnit());
            babyRecord.setWeightPoint(record.getWeightPoint());
            toDealWithData(babyRecord,user);
            DBHelper.getInstance().getBodyFat().addBabyData(babyRecord);
            if (viewModel != null) {
                viewModel.uploadRecord(babyRecord);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
            shareThird(context,babyRecord,user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 婴儿模式下保存体重
     *
     * @param user    用户
     * @param bean    测量数据
     */
    public static void saveData(Activity context, User user, WeightMeasureBean bean, InfantModeViewModel viewModel) {
        try {
            BodyFatRecord babyRecord = new BodyFatRecord();
            int unit = bean.getUnit();
            double weight = bean.getWeight();
            // A negative weight returns before anything is stored, uploaded or broadcast.
            if (weight < 0) {
                return;
            }
            String showWeight = getShowWeight(unit, weight, bean.getPoint());
            babyRecord.setWeight(showWeight);
            babyRecord.setWeightUnit(unit);
            babyRecord.setWeightPoint(bean.getPoint());
            toDealWithData(babyRecord,user);
            DBHelper.getInstance().getBodyFat().addBabyData(babyRecord);
            if (viewModel != null) {
                viewModel.uploadRecord(babyRecord);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
            shareThird(context,babyRecord,user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats the weight to the given number of decimals using getHoldDecimalNotRounding. When the
     * unit is 4, the result is then passed through a conversion from unit 6 to unit 4 with the
     * same decimal count.
     */
    public static String getShowWeight(int unit,double weight,int point){
        String showWeight = UnitUtils.getHoldDecimalNotRounding(point, weight);
        if (unit == 4) {
            showWeight = AllUnitUtils.getWeightToUnit(6, 4,showWeight, point);
        }
        return showWeight;
    }

    /**
     * 补充一些测量数据信息
     */
    private static BodyFatRecord toDealWithData(BodyFatRecord bodyFatRecord,User user){
        // The user must not be null, since its mode type, sub-user id and app user id are all read
        // here.
        bodyFatRecord.setDataMode(UserModeThree.getUserModeType(user.getModeType()));
        bodyFatRecord.setDataFrom(0);
        bodyFatRecord.setDeviceId(SPbodyfat.getInstance().getDeviceId());
        bodyFatRecord.setSubUserId(user.getSubUserId());
        bodyFatRecord.setAppUserId(user.getAppUserId());
        bodyFatRecord.setIsofflineRecord(ConfigUtil.NoOffLineRecord);
        bodyFatRecord.setSource(0L);
        // This timestamp is later reused for the Fitbit date and time strings and for the weight
        // saved after upload.
        bodyFatRecord.setCreateTime(System.currentTimeMillis());
        // The id stays -1 until uploadRecord's success callback replaces it with the server's id.
        bodyFatRecord.setBodyFatId(-1L);
        return bodyFatRecord;
    }

    /**
     * 共享第三方
     */
    private static void shareThird(Activity context, BodyFatRecord bodyFatRecord,User user) {
        String weightKg = AllUnitUtils.getWeightToKg(bodyFatRecord.getWeightUnit(), bodyFatRecord.getWeight(), bodyFatRecord.getWeightPoint());
        // A kilogram string that cannot be parsed yields 0, which skips all sharing.
        float value = getFloatValue(weightKg);

        if (value != 0) {
            long deviceId = SPbodyfat.getInstance().getDeviceId();
            if (SPThird.getInstance().isOpenHealthkit(user.getSubUserId(),deviceId)) {
                // Health Connect is written only on API 26 or higher. It receives the current
                // time, not the record's createTime.
                if (Build.VERSION.SDK_INT >= 26) {
                    HealthConnectUtil.getInstance().addWeightData(context, value, System.currentTimeMillis());
                }
            }
            if (SPThird.getInstance().isOpenFitBit(user.getSubUserId(),deviceId)) {
                String token = SPThird.getInstance().getFitBitToken();
                // The stored Fitbit token is parsed from JSON. If parsing yields null, nothing is
                // logged to Fitbit.
                FitbitToken fitbitToken = JsonHelper.transToObject(token, FitbitToken.class);
                if (fitbitToken != null) {
                    FitbitUtils.logData(SaveInfantDataUtil.longToDate(bodyFatRecord.getCreateTime()),
                            SaveInfantDataUtil.longToTime_1(bodyFatRecord.getCreateTime()),
                            weightKg,
                            bodyFatRecord.getBfr(),
                            fitbitToken);
                }
            }
        }
    }

    /**
     * Turns a NumberFormatException into 0, which callers treat as no value.
     */
    private static float getFloatValue(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 格式化时间
     * yyyy-MM-dd
     */
    public static String longToDate(long time) {
        // A new formatter is built on each call and uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(time));
    }

    /**
     * 格式化时间
     * HH:mm:ss
     */
    public static String longToTime_1(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date(time));
    }

    /**
     * Returns null for a null record. A null dataMode or dataFrom is sent as the string "0".
     */
    public static HttpBodyFatBean changeToHttpBean(BodyFatRecord record) {
        HttpBodyFatBean bodyFatRecord = null;
        if (record != null) {
            bodyFatRecord = new HttpBodyFatBean();
            bodyFatRecord.setWeight(record.getWeight());
            bodyFatRecord.setWeightUnit(record.getWeightUnit());
            bodyFatRecord.setWeightPoint(record.getWeightPoint());
            bodyFatRecord.setDataMode((record.getDataMode() == null ? 0 : record.getDataMode()) + "");
            bodyFatRecord.setDataFrom((record.getDataFrom() != null ? record.getDataFrom() : 0) + "");
            bodyFatRecord.setDeviceId(record.getDeviceId());
            bodyFatRecord.setSubUserId(record.getSubUserId());
            bodyFatRecord.setAppUserId(record.getAppUserId());
            bodyFatRecord.setIsofflineRecord(record.getIsofflineRecord());
            bodyFatRecord.setSource(record.getSource());
            bodyFatRecord.setCreateTime(record.getCreateTime());
            bodyFatRecord.setBodyFatId(record.getBodyFatId());
        }
        return bodyFatRecord;
    }

    /**
     * Reverses changeToHttpBean and returns null for null input. The string fields dataMode and
     * dataFrom go back to ints through strToInt.
     */
    public static BodyFatRecord changeToLocalBean(HttpBodyFatBean httpbean) {
        BodyFatRecord bodyFatRecord = null;
        if(httpbean!=null){
            bodyFatRecord = new BodyFatRecord();
            bodyFatRecord.setWeight(httpbean.getWeight());
            bodyFatRecord.setWeightUnit(httpbean.getWeightUnit());
            bodyFatRecord.setWeightPoint(httpbean.getWeightPoint());
            bodyFatRecord.setDataMode(strToInt(httpbean.getDataMode()));
            bodyFatRecord.setDataFrom(strToInt(httpbean.getDataFrom()));
            bodyFatRecord.setDeviceId(httpbean.getDeviceId());
            bodyFatRecord.setSubUserId(httpbean.getSubUserId());
            bodyFatRecord.setAppUserId(httpbean.getAppUserId());
            bodyFatRecord.setIsofflineRecord(httpbean.getIsofflineRecord());
            bodyFatRecord.setSource(httpbean.getSource());
            bodyFatRecord.setCreateTime(httpbean.getCreateTime());
            bodyFatRecord.setBodyFatId(httpbean.getBodyFatId());
        }
        return bodyFatRecord;
    }

    /**
     * Maps an empty or non-numeric string to 0. For example, "3" gives 3, while "" and "abc" both
     * give 0.
     */
    private static int strToInt(String str){
        int i = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                i = Integer.parseInt(str);
            }
        }catch (NumberFormatException e){
            // 解析失败时返回0
            i = 0;
        }
        return i;
    }
}
