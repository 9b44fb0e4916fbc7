package zalvotia.net.eightscale.ble;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendDataBean;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.bluetoothlib.listener.OnBleOtherDataListener;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zalvotia.net.eightscale.EightBodyFatBean;
import zalvotia.net.eightscale.Utils.SendBodyFatInfoUtilsKt;

/**
 * The eight-electrode scale's protocol on the connected device (A7 payloads, first byte = command):
 * <pre>
 * 0x01 status w2 w1 w0 unit point      weight (status 1 measuring, 2 stable), w = weight * 10^point
 * 0x02 freq alg LH RH LF RF BODY       impedances for the app algorithm, 4 bytes each (freq 1 = 20 kHz,
 *                                      2 = 100 kHz; alg = algorithm number)
 * 0x0B 01..05 ...                      body composition of the scale's own algorithm, laid out as the
 *                                      app sends a result back (SendBodyFatInfoUtils)
 * 0x04                                 measurement finished
 * 0xFF code                            measurement error
 * 0x2A, 0x2B 04..07, 0x0A              functions, users and offline records (UserListAndHistoryParse)
 * </pre>
 * Commands: 0x29 functions, 0x2B users/records (UserListAndHistorySend), 0x0B result to the display,
 * 0x0D unit. The BM40/BM41 add-on talks A5 frames on its own characteristics (A5ParseUtil).
 */
public class EightBodyFatBleDeviceData extends BaseBleDeviceData implements OnBleOtherDataListener {
    public static final int CMD_WEIGHT = 0x01;
    public static final int CMD_ADC = 0x02;
    public static final int CMD_FINISH = 0x04;
    public static final int CMD_RESULT = 0x0B;
    public static final int CMD_UNIT = 0x0D;
    public static final int CMD_ERROR = 0xFF;
    public static final int WEIGHT_MEASURING = 1;
    public static final int WEIGHT_STABLE = 2;

    private static EightBodyFatBleDeviceData sInstance;

    private final int mCid;
    private OnEightDataListener mOnEightDataListener;
    private UserListAndHistoryCallBack mUserListAndHistoryCallBack;
    private BM40Callback mBM40Callback;
    private final A5ParseUtil mA5ParseUtil = new A5ParseUtil();
    private EightBodyFatBean mBean;
    private final List<EightOneBodyFatAdcBean> mAdcList = new ArrayList<>();

    private EightBodyFatBleDeviceData(BleDevice bleDevice) {
        super(bleDevice);
        mCid = bleDevice.getCid();
        bleDevice.setOnBleOtherDataListener(this);
    }

    public static EightBodyFatBleDeviceData init(BleDevice bleDevice) {
        sInstance = new EightBodyFatBleDeviceData(bleDevice);
        return sInstance;
    }

    /**
     * Null while no scale is connected.
     */
    public static EightBodyFatBleDeviceData getInstance() {
        return sInstance;
    }

    public static void clear() {
        sInstance = null;
    }

    public void setOnEightDataListener(OnEightDataListener listener) {
        mOnEightDataListener = listener;
    }

    public void setUserListAndHistoryCallBack(UserListAndHistoryCallBack callBack) {
        mUserListAndHistoryCallBack = callBack;
    }

    public void setBM40Callback(BM40Callback callback) {
        mBM40Callback = callback;
    }

    public void getSupportFunction() {
        sendA7(UserListAndHistorySend.INSTANCE.getSupportFunction());
    }

    public void setWeightUnit(int unit) {
        sendA7(new byte[]{(byte) CMD_UNIT, (byte) unit});
    }

    /**
     * The result of the app algorithm, shown on the scale's display (0x0B 01..05).
     */
    public void sendBodyFatInfo(EightBodyFatRecord record, User user) {
        for (byte[] packet : SendBodyFatInfoUtilsKt.dealSendByte(record, user)) {
            sendA7(packet);
        }
    }

    public void sendA7(byte[] payload) {
        SendMcuBean sendMcuBean = new SendMcuBean();
        sendMcuBean.setHex(mCid, payload);
        sendData(sendMcuBean);
    }

    /**
     * An A5 frame to the add-on: A5 00 00 length(2) payload checksum 5A, the checksum being the low
     * byte of the sum of the bytes between head and checksum (as A5ParseUtil checks it).
     */
    public void sendA5(byte[] payload) {
        byte[] frame = new byte[payload.length + 7];
        frame[0] = (byte) 0xA5;
        frame[3] = (byte) (payload.length >> 8);
        frame[4] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 5, payload.length);
        int sum = 0;
        for (int i = 1; i < frame.length - 2; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 2] = (byte) sum;
        frame[frame.length - 1] = (byte) 0x5A;
        sendData(new SendDataBean(frame, BleConfig.UUID_WRITE_NOTIFY_AILINK, 1, BleConfig.UUID_SERVER_AILINK));
    }

    @Override
    public void onNotifyData(String uuid, byte[] hex, int type) {
        if (hex == null || hex.length == 0) {
            return;
        }
        switch (hex[0] & 0xFF) {
            case CMD_WEIGHT:
                parseWeight(hex);
                break;
            case CMD_ADC:
                parseAdc(hex);
                break;
            case CMD_RESULT:
                parseResult(hex);
                break;
            case CMD_FINISH:
                if (mBean != null && mOnEightDataListener != null) {
                    mOnEightDataListener.onMeasureFinish(mBean, new ArrayList<>(mAdcList));
                }
                mBean = null;
                mAdcList.clear();
                break;
            case CMD_ERROR:
                if (mOnEightDataListener != null) {
                    mOnEightDataListener.onMeasureError(hex.length > 1 ? hex[1] & 0xFF : 0);
                }
                break;
            default:
                UserListAndHistoryParse.INSTANCE.parseA7Data(type, hex, mUserListAndHistoryCallBack);
                break;
        }
    }

    @Override
    public void onNotifyOtherData(String uuid, byte[] data) {
        mA5ParseUtil.parseA5Data(uuid, data, mBM40Callback);
    }

    private EightBodyFatBean bean() {
        if (mBean == null) {
            mBean = new EightBodyFatBean();
            mBean.setCid(mCid);
        }
        return mBean;
    }

    private void parseWeight(byte[] hex) {
        if (hex.length < 7) {
            return;
        }
        int raw = EightByteUtilsKt.calVal(hex[2], hex[3], hex[4]);
        int unit = hex[5] & 0xFF;
        int point = hex[6] & 0xFF;
        String weight = new BigDecimal(raw).movePointLeft(point).toPlainString();
        boolean stable = (hex[1] & 0xFF) == WEIGHT_STABLE;
        if (stable) {
            EightBodyFatBean bean = bean();
            bean.setWeight(weight);
            bean.setWeightUnit(unit);
            bean.setWeightPoint(point);
        }
        if (mOnEightDataListener != null) {
            mOnEightDataListener.onWeight(weight, unit, point, stable);
        }
    }

    private void parseAdc(byte[] hex) {
        if (hex.length < 23) {
            return;
        }
        EightOneBodyFatAdcBean adc = new EightOneBodyFatAdcBean();
        adc.setAlgorithmsId(hex[2] & 0xFF);
        adc.setAdcLeftHand(EightByteUtilsKt.calValOrTime(hex[3], hex[4], hex[5], hex[6]));
        adc.setAdcRightHand(EightByteUtilsKt.calValOrTime(hex[7], hex[8], hex[9], hex[10]));
        adc.setAdcLeftFoot(EightByteUtilsKt.calValOrTime(hex[11], hex[12], hex[13], hex[14]));
        adc.setAdcRightFoot(EightByteUtilsKt.calValOrTime(hex[15], hex[16], hex[17], hex[18]));
        adc.setAdcBody(EightByteUtilsKt.calValOrTime(hex[19], hex[20], hex[21], hex[22]));
        adc.setAdcLeftBody(adc.getAdcBody());
        adc.setAdcRightBody(adc.getAdcBody());
        mAdcList.add(adc);
        // The first set (20 kHz on a dual scale) goes into the measurement for the one-frequency request
        if ((hex[1] & 0xFF) <= 1) {
            EightBodyFatBean bean = bean();
            bean.setArithmetic(adc.getAlgorithmsId());
            bean.setAdcLeftHand(adc.getAdcLeftHand());
            bean.setAdcRightHand(adc.getAdcRightHand());
            bean.setAdcLeftFoot(adc.getAdcLeftFoot());
            bean.setAdcRightFoot(adc.getAdcRightFoot());
            bean.setAdcLeftBody(adc.getAdcBody());
            bean.setAdcRightBody(adc.getAdcBody());
        }
    }

    /**
     * Values of 0xFFFF (0xFF for one byte) were not measured and stay 0.
     */
    private void parseResult(byte[] hex) {
        if (hex.length < 14) {
            return;
        }
        EightBodyFatBean bean = bean();
        switch (hex[1] & 0xFF) {
            case 0x01:
                bean.setBmi(tenth(hex[2], hex[3]));
                bean.setBfr(tenth(hex[4], hex[5]));
                bean.setRom(tenth(hex[6], hex[7]));
                bean.setVwc(tenth(hex[8], hex[9]));
                bean.setBm(tenth(hex[10], hex[11]) == 0 ? null : String.valueOf(tenth(hex[10], hex[11])));
                bean.setBmr(EightByteUtilsKt.getValueOrDefault(EightByteUtilsKt.calVal(hex[12], hex[13]), 0xFFFF, 0));
                break;
            case 0x02:
                bean.setPp(tenth(hex[2], hex[3]));
                bean.setBodyAge(EightByteUtilsKt.getValueOrDefault(hex[4] & 0xFF, 0xFF, 0));
                bean.setUvi(EightByteUtilsKt.getValueOrDefault(hex[5] & 0xFF, 0xFF, 0));
                bean.setSfr(tenth(hex[6], hex[7]));
                bean.setFatMassKg(tenth(hex[12], hex[13]));
                break;
            case 0x03:
                bean.setMuscleMassKg(tenth(hex[4], hex[5]));
                bean.setLimbsMuscle(EightByteUtilsKt.getValueOrDefault(hex[11] & 0xFF, 0xFF, 0) / 10f);
                break;
            case 0x04:
                bean.setFatMassLeftTop(tenthStr(hex[2], hex[3]));
                bean.setFatMassRightTop(tenthStr(hex[4], hex[5]));
                bean.setFatMassLeftBottom(tenthStr(hex[6], hex[7]));
                bean.setFatMassRightBottom(tenthStr(hex[8], hex[9]));
                bean.setMusleMassLeftTop(tenthStr(hex[10], hex[11]));
                bean.setMusleMassRightTop(tenthStr(hex[12], hex[13]));
                break;
            case 0x05:
                bean.setMusleMassLeftBottom(tenthStr(hex[2], hex[3]));
                bean.setMusleMassRightBottom(tenthStr(hex[4], hex[5]));
                bean.setFatMassBody(tenthStr(hex[6], hex[7]));
                bean.setMusleMassBody(tenthStr(hex[8], hex[9]));
                break;
            default:
                break;
        }
    }

    private static float tenth(byte one, byte two) {
        return EightByteUtilsKt.getValueOrDefault(EightByteUtilsKt.calVal(one, two), 0xFFFF, 0) / 10f;
    }

    private static String tenthStr(byte one, byte two) {
        float value = tenth(one, two);
        return value == 0 ? null : String.valueOf(value);
    }

    /**
     * What the main screen hears from the scale.
     */
    public interface OnEightDataListener {
        void onWeight(String weight, int unit, int point, boolean stable);

        /**
         * @param adcList the impedance sets measured (one, or 20 kHz and 100 kHz), empty for a
         *                weight-only measurement
         */
        void onMeasureFinish(EightBodyFatBean bean, List<EightOneBodyFatAdcBean> adcList);

        void onMeasureError(int code);
    }

    /**
     * The BM40/BM41 heart-rate and SpO2 add-on (A5 frames).
     */
    public interface BM40Callback {
        void supportBM40();

        void onComplete();

        void measureError(int type);

        void dataCollecting(ArrayList<String> dataList, int ecg, int spo);
    }
}
