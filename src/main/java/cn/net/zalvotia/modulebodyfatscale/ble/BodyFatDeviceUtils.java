/*
 * Chooses and creates the singleton for a scale from its cid: 94 goes to the Aifit class, 118 to
 * the HMI class, and every other cid to BodyFatBleUtils. getBaseBodyFatDevice fetches the matching
 * instance and stores the cid on it, so initBodyFatDevice must run first or it returns null. The
 * two unit methods map between UnitType codes and the Aifit numbering.
 */
package cn.net.zalvotia.modulebodyfatscale.ble;

import cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatDevice;
import cn.net.zalvotia.modulebodyfatscale.ble.hmi.HMIBodyFatBleUtils;

import com.normevik.bluetoothlib.device.BleDevice;

public class BodyFatDeviceUtils {

    public static void initBodyFatDevice(int cid, BleDevice bleDevice) {
        if (cid == BodyFatCmdConfig.WEIGHT_BODY_FAT_SCALE_AIFIT_BLE) {
            AifitBodyFatDevice.init(bleDevice);
        } else if (cid == BodyFatCmdConfig.WEIGHT_BODY_FAT_SCALE_HMI) {
            HMIBodyFatBleUtils.init(bleDevice);
        } else {
            BodyFatBleUtils.init(bleDevice);
            // Only cid 14 raises the MTU to 512; other generic cids keep the device's default.
            if (cid == BodyFatCmdConfig.WEIGHT_BODY_FAT_SCALE) {
                bleDevice.setMtu(512);
            }
        }
    }

    /**
     * 获取设备单位转换
     * Aifit 单位: 0-kg, 1-lb, 2-st:lb, 3-斤
     *
     * @param unit int
     * @return int
     */
    public static int getUnitAilinkToAifit(int unit) {
        // For example UNIT_TYPE_LB (6) becomes 1, and 1 maps back to 6 in getUnitAifitToAilink.
        // Unknown codes such as 5 fall back to 0 (kg).
        switch (unit) {
            case BodyFatCmdConfig.UnitType.UNIT_TYPE_ST_LB:
                return 2;
            case BodyFatCmdConfig.UnitType.UNIT_TYPE_KG:
                return 0;
            case BodyFatCmdConfig.UnitType.UNIT_TYPE_JIN:
                return 3;
            case BodyFatCmdConfig.UnitType.UNIT_TYPE_LB:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Aifit Unit转化
     * Aifit 单位: 0-kg, 1-lb, 2-st:lb, 3-斤
     *
     * @param unit int
     * @return int
     */
    public static int getUnitAifitToAilink(int unit) {
        // Any value outside 0–3, such as 7, falls back to kilograms.
        switch (unit) {
            case 0:
                return BodyFatCmdConfig.UnitType.UNIT_TYPE_KG;
            case 3:
                return BodyFatCmdConfig.UnitType.UNIT_TYPE_JIN;
            case 1:
                return BodyFatCmdConfig.UnitType.UNIT_TYPE_LB;
            case 2:
                return BodyFatCmdConfig.UnitType.UNIT_TYPE_ST_LB;
            default:
                return BodyFatCmdConfig.UnitType.UNIT_TYPE_KG;
        }
    }

    public static BaseBodyFatDevice getBaseBodyFatDevice(int cid) {
        BaseBodyFatDevice bodyFatDevice;
        if (cid == BodyFatCmdConfig.WEIGHT_BODY_FAT_SCALE_AIFIT_BLE) {
            bodyFatDevice = AifitBodyFatDevice.getInstance();
        } else if (cid == BodyFatCmdConfig.WEIGHT_BODY_FAT_SCALE_HMI) {
            bodyFatDevice = HMIBodyFatBleUtils.getInstance();
        } else {
            bodyFatDevice = BodyFatBleUtils.getInstance();
        }

        // The result is null if the matching init was never called; setCid is skipped in that
        // case.
        if (bodyFatDevice != null) {
            bodyFatDevice.setCid(cid);
        }

        return bodyFatDevice;
    }

}
