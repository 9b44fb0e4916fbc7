/*
 * Turns each accepted Aifit frame into a weight update for the UI and, on the final frame, into a
 * full measurement. setUnit and setDeviceUser should be called before parsing: the units decide
 * how the weight is shown and stored. Without a user, the final measurement has no sex, age,
 * height or BMI. Every frame reaches refreshWeight, and only the final state also reaches
 * testFinish.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.aifit;

import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.BleWeightDataBean;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatCmdConfig;
import cn.net.zalvotia.modulebodyfatscale.ble.DeviceUser;
import cn.net.zalvotia.modulebodyfatscale.imp.OnRefreshUICallback;

import com.normevik.modulebase.utils.NumUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the Aifit scale's 8-byte 0xAC frames: [AC, type, weight in tenths 16 bit, impedance 16
 * bit, state, checksum of bytes 2 to 6]. State 0xCE is a live weight, 0xCA the final one, which
 * ends the measurement with an AifitFatData for the user set on the scale.
 */
public class AifitBodyFatParseData extends BaseAifitBodyFatData {
    private static final int STATE_LIVE = 0xCE;
    private static final int STATE_FINAL = 0xCA;
    private int mAilinkUnit;
    private int mAifitUnit;
    private DeviceUser mDeviceUser;

    public void setUnit(int ailinkUnit, int aifitUnit) {
        mAilinkUnit = ailinkUnit;
        mAifitUnit = aifitUnit;
    }

    public void setDeviceUser(DeviceUser deviceUser) {
        mDeviceUser = deviceUser;
    }

    public void parseData(String mac, byte[] data, OnRefreshUICallback callback) {
        // Frames that fail the inherited checkData or are not exactly 8 bytes are dropped without
        // a report, as is any frame when the callback is null.
        if (!checkData(data) || data.length != 8 || callback == null) {
            return;
        }
        int weight = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
        int adc = ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
        int state = data[6] & 0xFF;
        // The field is in tenths of kg, e.g. bytes 0x02 0xBC are 700 and give 70.0 kg.
        float kg = weight / 10f;
        // Any state other than 0xCA, not just 0xCE, is reported as a weight still being measured.
        BleWeightDataBean bean = new BleWeightDataBean(state == STATE_FINAL ? BodyFatCmdConfig.WEIGHT_RESULT : BodyFatCmdConfig.WEIGHT_TESTING);
        bean.setMac(mac);
        bean.setWeightInt(weight);
        bean.setWeightPoint(1);
        bean.setWeightUnit(mAilinkUnit);
        bean.setWeightUnitStr(UnitUtil.getWeightUnitStr(mAilinkUnit));
        bean.setWeightShow(UnitUtil.kgToOther(kg, mAilinkUnit, 1));
        callback.refreshWeight(bean);
        if (state == STATE_FINAL) {
            AifitFatData fat = new AifitFatData();
            fat.setWeight(weight);
            fat.setWeightKg(kg);
            fat.setWeightUnit(mAifitUnit);
            // The raw weight is in tenths, so every decimal and graduation field is set to 1.
            fat.setDecInfo(new DecInfo(1, 1, 1, 1, 1, 1));
            fat.setAdc(adc);
            if (mDeviceUser != null) {
                fat.setSex(mDeviceUser.getSex());
                fat.setAge(mDeviceUser.getAge());
                fat.setHeight(mDeviceUser.getHeightCm());
                float m = mDeviceUser.getHeightCm() / 100f;
                // kg over height in metres squared, rounded half up to one decimal. For example,
                // 70.0 kg at 175 cm gives 70 / 3.0625 = 22.857, so 22.9. A height of 0 gives a BMI
                // of 0.
                fat.setBmi(m > 0 ? NumUtils.getFloatRoundHalfUp(kg / (m * m), 1) : 0);
            }
            Date now = new Date();
            // Locale.US keeps the digits ASCII whatever the device language.
            fat.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now));
            fat.setTime(new SimpleDateFormat("HH:mm:ss", Locale.US).format(now));
            callback.testFinish(fat);
        }
    }
}
