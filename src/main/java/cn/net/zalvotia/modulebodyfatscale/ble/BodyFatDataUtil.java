package cn.net.zalvotia.modulebodyfatscale.ble;

import cn.net.zalvotia.modulebodyfatscale.Bean.AppHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.McuHistoryRecordBean;

import com.normevik.bluetoothlib.device.BleSendCmdUtil;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.Calendar;

/**
 * The body-fat scale's frames: parses the A7 payloads (data[0] the command of BodyFatCmdConfig) and
 * the A6 0x2B payloads it sends, and builds the commands the app sends.
 * <p>
 * A7 from the scale: weight 0x01/0x02 [cmd, weight 24 bit, decimals &lt;&lt; 4 | unit]; impedance
 * 0x05/0x07 [cmd, ohm 16 bit, algorithm]; heart rate 0x0C [cmd, bpm]; body fat 0x09 [cmd, bfr 16,
 * sfr 16, visceral fat 8, muscle rate 16, BMR 16, body age 8, bone mass 8, water 16, protein 16]
 * (rates and bone mass in tenths). A6 0x2B from the scale: [2B, 04 user list status], [2B, 05
 * number of offline records sent], offline records [2B, 06 or 07, packet, ...] (see the record parsers).
 */
public class BodyFatDataUtil {
    /** A7: set the weight unit (answered with SET_UNIT_CALLBACK 0x82). */
    private static final int SET_UNIT = 0x81;
    /** A7: the measuring user. */
    private static final int SET_USER = 0x83;
    /** A7: infant mode on, and the answer to an infant weight. */
    private static final int INFANT_MODE = 0x10;
    private static final int INFANT_WEIGHT_REPLY = 0x12;
    /** A6 0x2B: one user of the list, the end of the list, the history request, the present user. */
    private static final int USER_LIST_ITEM = 0x01;
    private static final int USER_LIST_END = 0x02;
    private static final int SYN_HISTORY = 0x03;
    private static final int PRESENT_USER = 0x08;
    /** A6 0x2B: test status for the scale's display, and factory reset. */
    private static final int TEST_STATUS = 0x09;
    private static final int RESET = 0x0A;
    /** A6: the Wi-Fi scale's server: host, port, path. */
    private static final int ENV_IP = 0x8B;
    private static final int ENV_PORT = 0x8D;
    private static final int ENV_URL = 0x96;

    private static final BodyFatDataUtil INSTANCE = new BodyFatDataUtil();
    /**
     * Scales older than 20211012 send the impedance without the algorithm byte.
     */
    private boolean mLowVersion;

    public static BodyFatDataUtil getInstance() {
        return INSTANCE;
    }

    public void setLowVersion(boolean lowVersion) {
        mLowVersion = lowVersion;
    }

    private static int u8(byte[] d, int i) {
        return d[i] & 0xFF;
    }

    private static int u16(byte[] d, int i) {
        return (u8(d, i) << 8) | u8(d, i + 1);
    }

    private static int u24(byte[] d, int i) {
        return (u8(d, i) << 16) | u16(d, i + 1);
    }

    public int getWeightInt(byte[] data) {
        return u24(data, 1);
    }

    public int getWeightPoint(byte[] data) {
        return u8(data, 4) >> 4;
    }

    public int getWeightUnit(byte[] data) {
        return u8(data, 4) & 0x0F;
    }

    public float getWeight(int weightInt, int point) {
        return (float) (weightInt / Math.pow(10, point));
    }

    public int getImpedance(byte[] data) {
        return u16(data, 1);
    }

    public int getArithmetic(byte[] data) {
        return mLowVersion || data.length < 4 ? 0 : u8(data, 3);
    }

    public int getHeart(byte[] data) {
        return u8(data, 1);
    }

    /**
     * Fills the body-composition values of the record from a body-fat payload.
     */
    public BodyFatRecord getBodyFat(byte[] data, BodyFatRecord record) {
        record.setBfr(u16(data, 1) / 10f);
        record.setSfr(u16(data, 3) / 10f);
        record.setUvi((float) u8(data, 5));
        record.setRom(u16(data, 6) / 10f);
        record.setBmr((float) u16(data, 8));
        record.setBodyAge((float) u8(data, 10));
        record.setBm(String.valueOf(u8(data, 11) / 10f));
        record.setVwc(u16(data, 12) / 10f);
        record.setPp(u16(data, 14) / 10f);
        return record;
    }

    public int updateUsersCallback(byte[] data) {
        return u8(data, 2);
    }

    public int requestSynHistoryCallback(byte[] data) {
        return u8(data, 2);
    }

    private static long time(byte[] d, int i) {
        return ((long) u16(d, i) << 16 | u16(d, i + 2)) * 1000L;
    }

    /**
     * A record the scale measured and kept (a user of the scale's list): packet 1 [2B, 06, 01,
     * time s 32 bit, sex, age, height cm, weight 24 bit, decimals &lt;&lt; 4 | unit, ohm 16 bit,
     * heart rate], packet 2 [2B, 06, 02, bfr 16, sfr 16, visceral fat 8, muscle rate 16, BMR 16,
     * body age 8, bone mass 8], packet 3 (last) [2B, 06, 03, water 16, protein 16].
     */
    public McuHistoryRecordBean getMcuHistoryRecord(int cid, byte[] data, McuHistoryRecordBean bean) {
        switch (data[2]) {
            case 0x01:
                bean.setTime(time(data, 3));
                bean.setSex(u8(data, 7));
                bean.setAge(u8(data, 8));
                bean.setHeight(u8(data, 9));
                bean.setWeight(u24(data, 10));
                bean.setWeightPoint(u8(data, 13) >> 4);
                bean.setWeightUnit(u8(data, 13) & 0x0F);
                bean.setAdc(u16(data, 14));
                bean.setHeartRate(u8(data, 16));
                break;
            case 0x02:
                bean.setBfr(u16(data, 3) / 10f);
                bean.setSfr(u16(data, 5) / 10f);
                bean.setUvi((float) u8(data, 7));
                bean.setRom(u16(data, 8) / 10f);
                bean.setBmr((float) u16(data, 10));
                bean.setBodyAge((float) u8(data, 12));
                bean.setBm(u8(data, 13) / 10f);
                break;
            default:
                bean.setVwc(u16(data, 3) / 10f);
                bean.setPp(u16(data, 5) / 10f);
                break;
        }
        return bean;
    }

    /**
     * A record the scale measured for nobody on its list (the app works out the values): packet 1
     * [2B, 07, 01, time s 32 bit, sex, age, height cm, weight 24 bit, decimals &lt;&lt; 4 | unit],
     * packet 2 (last) [2B, 07, 02, ohm 16 bit, algorithm, heart rate].
     */
    public AppHistoryRecordBean getAppHistoryRecord(byte[] data, AppHistoryRecordBean bean) {
        if (data[2] == 0x01) {
            bean.setTime(time(data, 3));
            bean.setSex(u8(data, 7));
            bean.setAge(u8(data, 8));
            bean.setHeight(u8(data, 9));
            bean.setWeight(u24(data, 10));
            bean.setWeightPoint(u8(data, 13) >> 4);
            bean.setWeightUnit(u8(data, 13) & 0x0F);
        } else {
            bean.setAdc(u16(data, 3));
            bean.setArithmetic(u8(data, 5));
            bean.setHeartrate(u8(data, 6));
        }
        return bean;
    }

    private static SendMcuBean a7(int cid, byte... payload) {
        SendMcuBean bean = new SendMcuBean();
        bean.setHex(cid, payload);
        return bean;
    }

    private static SendBleBean a6(byte... payload) {
        return new SendBleBean(payload);
    }

    private static SendBleBean a6(int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        return new SendBleBean(bytes);
    }

    private static byte[] user(DeviceUser user) {
        int weight = user.getWeightKg();
        int adc = user.getAdc();
        return new byte[]{(byte) user.getMode(), (byte) user.getSex(), (byte) user.getAge(), (byte) user.getHeightCm(),
                (byte) (weight >> 8), (byte) weight, (byte) (adc >> 8), (byte) adc};
    }

    private static byte[] join(byte[] head, byte[] tail) {
        byte[] out = new byte[head.length + tail.length];
        System.arraycopy(head, 0, out, 0, head.length);
        System.arraycopy(tail, 0, out, head.length, tail.length);
        return out;
    }

    public SendMcuBean setUserInfo(DeviceUser user, int cid) {
        return a7(cid, join(new byte[]{(byte) SET_USER}, user(user)));
    }

    /**
     * One user of the scale's list: its 1-based slot, weight in tenths of kg, and impedance.
     */
    public SendBleBean setUserInfoList(DeviceUser user, int index, int weightKg, int flag, int adc) {
        byte[] u = user(user);
        u[4] = (byte) (weightKg >> 8);
        u[5] = (byte) weightKg;
        u[6] = (byte) (adc >> 8);
        u[7] = (byte) adc;
        return a6(join(new byte[]{(byte) BodyFatCmdConfig.SCALE_SPECIFIC_INTERACTION, USER_LIST_ITEM, (byte) index, (byte) flag}, u));
    }

    public SendBleBean updateUsersComplete() {
        return a6((byte) BodyFatCmdConfig.SCALE_SPECIFIC_INTERACTION, USER_LIST_END);
    }

    public SendBleBean requestSynHistory() {
        return a6((byte) BodyFatCmdConfig.SCALE_SPECIFIC_INTERACTION, SYN_HISTORY);
    }

    /**
     * The user now weighing (its slot, weight in tenths of kg, impedance and state), as a whole A6
     * frame.
     */
    public byte[] upDataPresentUser(User user, float weight, int adc, int state) {
        int sex = user.getSex() == null ? 0 : user.getSex();
        int age = 0;
        int height = 0;
        try {
            age = TimeUtils.getAge(user.getBirthday());
            height = (int) Float.parseFloat(AllUnitUtils.getHeightToCm(Integer.parseInt(user.getHeightUnit()), user.getHeight(), 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        int w = Math.round(weight * 10);
        return a6((byte) BodyFatCmdConfig.SCALE_SPECIFIC_INTERACTION, PRESENT_USER, (byte) state, (byte) sex, (byte) age,
                (byte) height, (byte) (w >> 8), (byte) w, (byte) (adc >> 8), (byte) adc).getHex();
    }

    public SendMcuBean setWeightUnit(int unit, int cid) {
        return a7(cid, (byte) SET_UNIT, (byte) unit);
    }

    public SendMcuBean infantMode(int weightUnit, int cid) {
        return a7(cid, (byte) INFANT_MODE, (byte) weightUnit);
    }

    public SendMcuBean replayInfantWeight(int status, int cid) {
        return a7(cid, (byte) INFANT_WEIGHT_REPLY, (byte) status);
    }

    /**
     * Weight mode: the BMI worked out by the app, in tenths.
     */
    public SendMcuBean setBmiData(BodyFatRecord record, int cid) {
        int bmi = record.getBmi() == null ? 0 : Math.round(record.getBmi() * 10);
        return a7(cid, (byte) BodyFatCmdConfig.SET_BMI_DATA, (byte) (bmi >> 8), (byte) bmi);
    }

    public SendMcuBean setNoBmiData(int cid) {
        return a7(cid, (byte) BodyFatCmdConfig.SET_BMI_DATA, (byte) 0xFF, (byte) 0xFF);
    }

    private static byte[] now() {
        Calendar c = Calendar.getInstance();
        return new byte[]{(byte) BleSendCmdUtil.SYS_TIME, (byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE),
                (byte) c.get(Calendar.SECOND)};
    }

    public SendBleBean synLocalSysTime() {
        return a6(now());
    }

    /**
     * The time, for a scale of the given BLE version (the same frame for every version here).
     */
    public SendBleBean synSysTime(String bleVersion) {
        return a6(now());
    }

    public SendBleBean sendTestStatus(int status) {
        return a6((byte) BodyFatCmdConfig.SCALE_SPECIFIC_INTERACTION, TEST_STATUS, (byte) status);
    }

    public SendBleBean reset() {
        return a6((byte) BodyFatCmdConfig.SCALE_SPECIFIC_INTERACTION, RESET);
    }

    /**
     * @param more 0x01 while more packets follow, 0x00 on the last
     */
    public SendBleBean environmentIp(int more, byte[] ip) {
        return a6(join(new byte[]{(byte) ENV_IP, (byte) more}, ip));
    }

    public SendBleBean environmentUrl(int more, byte[] url) {
        return a6(join(new byte[]{(byte) ENV_URL, (byte) more}, url));
    }

    public SendBleBean environmentPort(int port) {
        return a6((byte) ENV_PORT, (byte) (port >> 8), (byte) port);
    }

    public SendBleBean getSN_devicedid() {
        return a6((byte) BleSendCmdUtil.DEVICE_SN);
    }

    public SendBleBean getConnectWifiName() {
        return a6((byte) BleSendCmdUtil.WIFI_CONNECTED_NAME);
    }

    public SendBleBean queryBleStatus() {
        return a6((byte) BleSendCmdUtil.CONNECT_STATUS);
    }
}
