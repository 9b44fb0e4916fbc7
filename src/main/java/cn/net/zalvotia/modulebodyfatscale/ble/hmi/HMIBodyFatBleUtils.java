/*
 * Talks to a body-fat scale with a screen over BLE. A single instance wraps one BleDevice and
 * registers itself for MTU, device-data and other-data events. It decodes incoming frames and
 * forwards the results to the refresh-UI callback and an HMIListener. Plain device frames are
 * switched on their first byte, and a BodyFatRecord is filled across several frames until a finish
 * frame hands it over. Other-data frames are tried as A5 first, then as B7. Outgoing commands are
 * small byte arrays wrapped in beans tagged with mCid; images are converted, compressed, split
 * into numbered packets sized from the negotiated MTU, and counted off as write confirmations
 * arrive.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.hmi;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import cn.net.zalvotia.modulebodyfatscale.Bean.McuHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.A5BleUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.BaseBodyFatDevice;
import cn.net.zalvotia.modulebodyfatscale.ble.BleWeightDataBean;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatDataUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.DeviceUser;
import cn.net.zalvotia.modulebodyfatscale.ble.bm41.BM41ParseUtil;
import cn.net.zalvotia.modulebodyfatscale.hmi.HMIManagerUtil;

import com.solretro.moduleuser.utils.UserModeThree;
import com.solretro.ota.bleFlash.SendBleFlashCmdData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.BleSendCmdUtil;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.bluetoothlib.listener.OnBleConnectStatus;
import com.normevik.bluetoothlib.listener.OnBleMtuListener;
import com.normevik.bluetoothlib.listener.OnBleOtherDataListener;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;
import com.normevik.bluetoothlib.listener.OnCharacteristicListener;
import com.normevik.bluetoothlib.listener.OnMcuParameterListener;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;
import com.normevik.bluetoothlib.utils.BleLog;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.mbluetoothlib.utils.B7BleUtil;
import com.normevik.mbluetoothlib.utils.SendA5Bean;
import com.normevik.mbluetoothlib.utils.SendB7Bean;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.NumUtils;
import com.normevik.modulebase.utils.TimeUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton wrapper for the scale's screen device. init must run before getInstance returns
 * anything other than null, and setting the OTA flag mutes all incoming handling.
 */
public class HMIBodyFatBleUtils extends BaseBodyFatDevice implements OnBleOtherDataListener, OnBleMtuListener {
    public static final int BLE_VERSION = 70;
    /**
     * These decimal codes equal the first command bytes used on the wire: 16 and 17 are 0x10 and
     * 0x11 (card order and card support), and both are handled again in onNotifyData when the
     * device replies.
     */
    public static final int CARD_ORDER = 16;
    public static final int CARD_SUPPORT = 17;
    /**
     * These equal the leading business-type byte of A5 payloads: 0x01 for avatar packets and 0x02
     * for startup-image packets and commands.
     */
    public static final int CMD_AVATAR_IMAGE = 1;
    public static final int CMD_CHECK_AVATAR_CHANGE = 21;
    /**
     * 19 is 0x13, sent by setUser; the device reports the same code back, which is handled in
     * onNotifyData.
     */
    public static final int CMD_CUR_USER = 19;
    public static final int CMD_LANGUAGE = 22;
    /**
     * 40, 48, 49, 50 and 52 are 0x28, 0x30, 0x31, 0x32 and 0x34, the first bytes matched by the
     * corresponding cases in onNotifyData.
     */
    public static final int CMD_MCU_CHANGE_USER = 40;
    public static final int CMD_SCREEN_RESOLUTION = 48;
    public static final int CMD_STARTUP_IMAGE = 2;
    public static final int CMD_SYNC_HISTORY_REQ = 49;
    public static final int CMD_SYNC_OFFLINE_HISTORY = 50;
    public static final int CMD_SYNC_USER_LIST = 18;
    public static final int CMD_UPDATE_USERS_COMPLETE = 20;
    public static final int CMD_USER_LIST_VERSION_CODE = 52;
    /**
     * Null until init runs; each init call replaces it with a new instance bound to the given
     * device.
     */
    private static volatile HMIBodyFatBleUtils bodyfatble;
    private final static String TAG = HMIBodyFatBleUtils.class.getName();
    /**
     * The field shares its name with its class; inside method bodies the simple name resolves to
     * the field, so parseData calls go to this instance, while new BM41ParseUtil() refers to the
     * type. It is created lazily together with a5BleUtil.
     */
    protected BM41ParseUtil BM41ParseUtil;
    /**
     * Collects one measurement across several frames. It is set to null by the 0x0A finish frame
     * and recreated at the start of the next onNotifyData call.
     */
    private BodyFatRecord bodyFatRecord;
    private BleDevice mBleDevice = null;
    private B7BleUtil b7BleUtil = new B7BleUtil();
    private A5BleUtil a5BleUtil;
    /**
     * Holds ASCII version text across packets; it is restarted whenever a packet with index 0
     * arrives.
     */
    private StringBuilder versionBuilder;
    /**
     * Gathers offline-history frames with first byte 0x32 until a frame with sub-type 3 completes
     * the record.
     */
    private McuHistoryRecordBean mcuHistoryRecordBean;
    /**
     * While true, write confirmations and every notify handler return at once, so no parsing state
     * changes during OTA.
     */
    private boolean isOtaUpdating = false;

    /**
     * Image packets keyed by their 1-based sequence number. The avatar and startup builders share
     * this map and each clears it first; its size is the number of write confirmations expected
     * before a transfer ends.
     */
    private Map<Integer, byte[]> mBitmapMap = new HashMap<>();

    private HMIListener hmiListener = null;

    public void setHmiListener(HMIListener hmiListener) {
        this.hmiListener = hmiListener;
    }

    public BleDevice getBleDevice() {
        return mBleDevice;
    }

    /**
     * 重置蓝牙监听
     */
    public void resetBleDeviceListener() {
        // Without a device there is nothing to register listeners on.
        if (mBleDevice == null) {
            return;
        }
        mBleDevice.setConnectPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);//设置连接优先级

        // Only battery status is forwarded to the UI callback; system-time reports are ignored.
        mBleDevice.setOnMcuParameterListener(new OnMcuParameterListener() {

            @Override
            public void onSysTime(int index, int[] mValues) {

            }

            @Override
            public void onMcuBatteryStatus(int vbat, int battery) {
                if (mOnRefreshUICallback != null) {
                    mOnRefreshUICallback.getMcuParameter(vbat, battery);
                }
            }
        });
        // This object receives MTU changes, device-data frames (onNotifyData) and other-data
        // frames (onNotifyOtherData).
        mBleDevice.setOnBleMtuListener(this);
        mBleDevice.setOnBleDeviceDataListener(this);
        mBleDevice.setOnBleOtherDataListener(this);
        // This requests a 517-byte MTU; once the link reports the agreed value, onMtuAvailable
        // recomputes mPayLoadMtu, which sets the packet sizes for images and user lists.
        mBleDevice.setMtu(517);
        // setPreferredPhy exists only from API 26 (O), so older devices keep their default PHY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBleDevice.getBluetoothGatt().setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK,
                    BluetoothDevice.PHY_LE_2M_MASK,
                    BluetoothDevice.PHY_OPTION_NO_PREFERRED);
        }
        // Write confirmations drive image-transfer progress. Every write confirmed while a
        // transfer is active increments the counter, but the listener is notified only for frames
        // whose header matches an image packet.
        mBleDevice.setOnCharacteristicListener(new OnCharacteristicListener() {
            @Override
            public void onCharacteristicWriteOK(BluetoothGattCharacteristic itemBch) {
                if (isNotNeedDealData()) {
                    return;
                }
                byte[] data = itemBch.getValue();
                L.i("yesp", "Write data : " + BleStrUtils.byte2HexStr(data));
                if (startSendByte) {
                    sendImageCount++;
                    int mapSize = mBitmapMap.size();
                    // The check expects the payload to begin at index 5 of the framed write: byte
                    // 0 is 0xA5, byte 5 is the business type (0x01 avatar, 0x02 startup image),
                    // and for avatars bytes 6 to 9 carry the user id.
                    if (data.length > 9 && (data[0] & 0xFF) == 0xA5 && data[5] == 0x01) {//头像
                        // Big-endian assembly into a long, so ids up to 2^32-1 stay positive; for
                        // example, bytes 00 00 01 02 give 258.
                        long subuserId = ((data[6] & 0xffL) << 24)
                                | ((data[7] & 0xffL) << 16)
                                | ((data[8] & 0xffL) << 8)
                                | (data[9] & 0xffL);
                        hmiListener.onSetAvatarImage(subuserId, mapSize, sendImageCount);
                    } else if (data.length > 7 && (data[0] & 0xFF) == 0xA5 && data[5] == 0x02) {//开机图片
                        hmiListener.onSetStartupImage(mapSize, sendImageCount);
                    }
                    // Once as many confirmations have arrived as there are packets, the transfer
                    // ends and the map and counter reset for the next image.
                    if (sendImageCount == mapSize) {
                        startSendByte = false;
                        mBitmapMap.clear();
                        sendImageCount = 0;
                    }
                }
            }
        });
        // Only the version-46 reply is forwarded; the plain version reply is ignored.
        mBleDevice.setOnBleVersionListener(new OnBleVersionListener() {
            @Override
            public void onBmVersion(String version) {

            }

            @Override
            public void onBmVersion46(String version) {
                if (mOnRefreshUICallback != null) {
                    mOnRefreshUICallback.onVersion46(version);
                }
            }
        });
    }

    /**
     * Private so that instances come only from init. Listeners are registered at once, so frames
     * can arrive before any callback is set.
     */
    private HMIBodyFatBleUtils(BleDevice mBleDevice) {
        super(mBleDevice);
        this.mBleDevice = mBleDevice;
        bodyFatRecord = new BodyFatRecord();
        resetBleDeviceListener();
    }

    /**
     * Returns null until init has been called.
     */
    public static HMIBodyFatBleUtils getInstance() {
        return bodyfatble;
    }

    /**
     * The status and Wi-Fi listeners are ignored; this overload behaves exactly like
     * init(bleDevice).
     */
    public static void init(BleDevice bleDevice, OnBleConnectStatus mOnBleConnectStatus, OnWifiInfoListener mOnWifiInfoListener) {
        init(bleDevice);
    }

    public static void init(BleDevice bleDevice) {
        bodyfatble = new HMIBodyFatBleUtils(bleDevice);
    }

    /**
     * Only the callbacks are cleared; the listeners stay registered on the BleDevice, so incoming
     * frames are still parsed.
     */
    public void onDestroy() {
        mOnRefreshUICallback = null;
        bm41Callback = null;
    }

    @Override
    public void disconnect() {
        if (mBleDevice != null) {
            mBleDevice.disconnect();
        }
    }

    /**
     * The query goes out in a B7 bean, and the reply comes back as B7 other-data handled by
     * dealHmiB7Data.
     */
    public void getResourceVersion() {
        SendB7Bean sendB7Bean = new SendB7Bean();
        byte[] bytes = SendBleFlashCmdData.Companion.getFlashRecourseVersion();
        sendB7Bean.setHex(mCid, bytes);
        sendData(sendB7Bean);
    }

    /**
     * The largest data length allowed per framed write. The default of 13 is what onMtuAvailable
     * would produce for the minimum MTU of 23 (23 - 3 - 7).
     */
    private int mPayLoadMtu = 12 + 1;

    public void refreshOtaStatus(boolean isOtaUpdating) {
        this.isOtaUpdating = isOtaUpdating;
    }

    /**
     * A single gate, so every handler stops processing during OTA.
     */
    private boolean isNotNeedDealData() {
        return isOtaUpdating;
    }

    @Override
    public void onMtuAvailable(int mtu) {
        // This subtracts the 3-byte ATT header and 7 more bytes; for example, an MTU of 517 gives
        // 507.
        mPayLoadMtu = mtu - 3 - 7;
    }
    /**
     * Frame layout: 0x34, action 0x01, a 4-byte big-endian list version, then 4 bytes copied from
     * versionCode, which must hold at least 4 bytes or arraycopy throws. For example, version
     * 0x01020304 goes out as 01 02 03 04.
     */
    public void setUserListVersion(long userListVersion, byte[] versionCode){
        byte[] bytes = new byte[1+1+4+4];
        bytes[0]= (byte) 0x34;
        bytes[1]= 0x01;
        bytes[2] = (byte) ((userListVersion >> 24) & 0xFF);
        bytes[3] = (byte) ((userListVersion >> 16) & 0xFF);
        bytes[4] = (byte) ((userListVersion >> 8) & 0xFF);
        bytes[5] = (byte) (userListVersion & 0xFF);
        System.arraycopy(versionCode,0,bytes,6,4);
        sendA7Data(bytes);
    }
    @Override
    public void onNotifyOtherData(String mac, byte[] data) {
        if (isNotNeedDealData()) {
            return;
        }
        L.i(TAG, "" + BleStrUtils.byte2HexStr(data));
        // Both parsers are built on the first frame and reused afterwards, since they may keep
        // partial-frame state per mac.
        if (a5BleUtil == null) {
            a5BleUtil = new A5BleUtil();
            BM41ParseUtil = new BM41ParseUtil();
        }
        // A null result means the data did not yield an A5 frame, and control falls through to the
        // B7 check.
        byte[] a5Data = a5BleUtil.getA5Data(mac, data);
        if (a5Data != null) {
            // BM41ParseUtil gets the first chance at every A5 frame; only frames it reports as not
            // handled reach the screen-specific handler.
            boolean parseDataStatus = BM41ParseUtil.parseData(a5Data, bm41Callback);
            if (!parseDataStatus) {
                dealHMIA5Data(a5Data);
            }
        } else {//A5协议的指令优先级最高，先判断，其次是B7
            byte[] b7Data = b7BleUtil.getB7Data(mac, data);
            if (b7Data != null) {
                dealHmiB7Data(b7Data);
            }
        }
    }

    private void dealHMIA5Data(byte[] a5Data) {
        // An empty payload carries no business type and is ignored.
        byte[] payload = a5BleUtil.getPayload(a5Data);
        if (payload.length == 0) {
            return;
        }
        // Avatar replies (type 1) are accepted but need no action here.
        switch (payload[0] & 0xFF) {//业务类型，0x01为头像的图片，0x02为开机的图片
            case 1:
                break;
            case 2:
                // Replies must carry sub-type 2, even though the startup-image commands sent by
                // getDIYImage and its siblings carry sub-type 0x01.
                if ((payload[1] & 0xFF) != 2) {//子类型 BM检测APP
                    BleLog.i("暂不支持非BM返回：" + BleStrUtils.byte2HexStrToUpperCase(a5Data));
                    return;
                }
                // The action byte mirrors the third byte those commands send: 0 for get, 1 for
                // clear, 3 for restore. The status the device returns is read from payload[3].
                switch (payload[2] & 0xFF) {
                    case 0:
                        hmiListener.onGetStartupImage(payload[3] & 0xff);
                        break;
                    case 1:
                        hmiListener.onClearImage(payload[3] & 0xff);
                        break;
                    case 3:
                        hmiListener.onRestoreDefaults(payload[3] & 0xff);
                        break;

                }
                break;
            default:
                BleLog.e("" + BleStrUtils.byte2HexStrToUpperCase(a5Data));
        }
    }

    private void dealHmiB7Data(byte[] b7Data) {
        byte[] payload = b7BleUtil.getPayload(b7Data);
        if (payload.length == 0) {
            return;
        }
        // For type 2, payload[2] gives the length of an ASCII version that starts at payload[3].
        // The two length checks keep arraycopy in range; a length of 5, for instance, needs at
        // least 8 payload bytes.
        if (2 == (payload[0] & 0xFF)) {//资源相关
            if (payload.length >= 4) {
                int length = payload[2] & 0xFF;
                if (payload.length >= length + 3) {
                    byte[] mVersion = new byte[length];
                    System.arraycopy(payload, 3, mVersion, 0, length);
                    String version = new String(mVersion, StandardCharsets.US_ASCII);
                    if (hmiListener != null) {
                        // An empty list is always passed as the second argument.
                        hmiListener.onFlashRecourseVersion(version, new ArrayList<>());
                    }
                }
            }
        }
    }

    @Override
    public void onNotifyData(String mac, byte[] data, int modeId) {
        if (isNotNeedDealData()) {
            return;
        }
        L.i(TAG, "接收到的数据:" + BleStrUtils.byte2HexStr(data));
        // Any exception, such as an index past the end of a short frame, is caught and printed, so
        // one malformed frame does not break later frames.
        try {
            // This recreates the record after a 0x0A finish frame has set it to null.
            if (bodyFatRecord == null) {
                bodyFatRecord = new BodyFatRecord();
            }
            switch (data[0] & 0xFF) {
                // Types 0x01 and 0x02 both carry a weight. The integer value, decimal-point count
                // and unit are read through BodyFatDataUtil, and the display string is formatted
                // to weightPoint decimals.
                case 0x01://0x01
                case 0x02://电极法 0x02
                    BleWeightDataBean weightBean = new BleWeightDataBean(data[0] & 0xFF);
                    int weightInt = BodyFatDataUtil.getInstance().getWeightInt(data);
                    int weightPoint = BodyFatDataUtil.getInstance().getWeightPoint(data);
                    int weightUnit = BodyFatDataUtil.getInstance().getWeightUnit(data);
                    float weight = BodyFatDataUtil.getInstance().getWeight(weightInt, weightPoint);
                    weightBean.setWeightInt(weightInt);
                    weightBean.setWeightPoint(weightPoint);
                    weightBean.setWeightUnit(weightUnit);
                    weightBean.setWeightUnitStr(UnitUtil.getWeightUnitStr(weightUnit));
                    // Unit code 4 is formatted by UnitUtil.stLb instead of by plain decimal
                    // formatting.
                    if (weightUnit == 4) {
                        weightBean.setWeightShow(UnitUtil.stLb(weight));
                    } else {
                        weightBean.setWeightShow(NumUtils.format(weight, weightPoint));
                    }
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.refreshWeight(weightBean);
                    }
                    // The record stores the display string rather than the raw integer, along with
                    // the point count and unit needed to read it.
                    bodyFatRecord.setWeight(weightBean.getWeightShow());
                    bodyFatRecord.setWeightPoint(weightBean.getWeightPoint());
                    bodyFatRecord.setWeightUnit(weightBean.getWeightUnit());
                    break;
                case 0x03:
                    break;
                // These status codes are passed through unchanged for the UI to interpret.
                case 0x04:
                case 0x06:
                case 0x0B:
                case 0x0D:
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.testStatus(data[0] & 0xFF);
                    }
                    break;
                case 0x05://阻抗的指令
                case 0x07://电极法返回的阻抗指令
                    bodyFatRecord.setAdc((float) BodyFatDataUtil.getInstance().getImpedance(data));
                    // Only frames of at least 4 bytes carry an algorithm byte; shorter frames
                    // leave the record's algorithm untouched. With modeId 17 and algorithm 0, the
                    // record stores "1"; otherwise it stores the reported number.
                    if (data.length >= 4) {//兼容旧版本，只返回阻抗值，因此不处理的情况下是旧版本
                        if (modeId == 17 &&
                                BodyFatDataUtil.getInstance().getArithmetic(data) == 0) {//如果是体脂的，并且旧版本的
                            bodyFatRecord.setDeviceAlgorithm("1");
                        } else {
                            bodyFatRecord.setDeviceAlgorithm(BodyFatDataUtil.getInstance().getArithmetic(data) + "");
                        }
                    }
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.getAdc(BodyFatDataUtil.getInstance().getImpedance(data));
                    }
                    break;
                case 0x08://同步用户信息
                    // The whole 0x08 block, including the user-info reply, is skipped when no
                    // refresh callback is set.
                    if (mOnRefreshUICallback != null) {
                        switch (data[1] & 0xff) {
                            case 0x03:
                                mOnRefreshUICallback.syncUser(0x03);
                                break;
                            case 0x04:
                                mOnRefreshUICallback.syncUser(0x04);
                                break;
                            case 0x01://同步用户信息
                                if (hmiListener != null) {
                                    User user = hmiListener.onSyncUserInfo();
                                    if (user != null) {
                                        // This answers the device's request with the current user,
                                        // built by the one-argument getDeviceUser and sent as a
                                        // plain data bean.
                                        sendData(BodyFatDataUtil.getInstance().setUserInfo(getDeviceUser(user), mCid));
                                    }
                                }
                                break;
                        }
                    }
                    break;
                case 0x09://0x09同步体脂数据时，接收到的指令
                    // Body-fat values are merged into the record that is being built up.
                    bodyFatRecord = BodyFatDataUtil.getInstance().getBodyFat(data, bodyFatRecord);
                    L.iJson("", bodyFatRecord);

                    break;
                case 0x0A://测量完成，结束本条记录
                    if (mOnRefreshUICallback != null) {
                        // The UI receives the finished record; nulling it afterwards makes the
                        // next frame start a fresh one.
                        mOnRefreshUICallback.testFinish(bodyFatRecord);
                    }
                    bodyFatRecord = null;
                    break;
                case 0x0C:
                    // 0xFF marks "no value", so the record keeps whatever heart rate it already
                    // had.
                    int heartRatePlus = BodyFatDataUtil.getInstance().getHeart(data);
                    if (heartRatePlus != 0xFF) {
                        bodyFatRecord.setHeartRate(heartRatePlus);
                    }
                    break;
                case 0x0E:
                    // A 16-bit big-endian algorithm id stored as text; for example, bytes 0x01
                    // 0x02 give "258".
                    bodyFatRecord.setDeviceAlgorithm(((data[1] & 0xff) << 8) + (data[2] & 0xff) + "");
                    break;
                case 0x0F:
                    if ((data[1] & 0xff) == 0x01) {
                        bodyFatRecord.setDataMode(4);
                    }
                    break;
                case 0x31://回调
                    int syncStatus = data[1] & 0xff;
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.syncRecordsStatus(syncStatus);
                    }
                    break;
                case 0x32:
                    // getMcuHistoryRecord merges each part into the same bean. When sub-type 3
                    // arrives, the bean is handed over and reset, but only if a callback is
                    // present; otherwise it keeps accumulating.
                    if (mcuHistoryRecordBean == null) {
                        mcuHistoryRecordBean = new McuHistoryRecordBean();
                    }
                    mcuHistoryRecordBean = getMcuHistoryRecord(mCid, data, mcuHistoryRecordBean);
                    if (data[1] == 3) {//同步完成
                        if (mOnRefreshUICallback != null) {
                            mOnRefreshUICallback.getOffLineRecordsMcu(mcuHistoryRecordBean);
                            mcuHistoryRecordBean = null;
                        }
                    }
                    break;
                case 0x82://单位
                    if (mOnRefreshUICallback != null) {
                        // Unit types 0 and 1 map to themselves; any other value is reported as 2.
                        int unitType = data[1] & 0xFF;
                        if (unitType == 0x00) {
                            mOnRefreshUICallback.syncUnit(0);
                        } else if (unitType == 0x01) {
                            mOnRefreshUICallback.syncUnit(1);
                        } else {
                            mOnRefreshUICallback.syncUnit(2);
                        }
                    }
                    break;
                case 0x13://当前用户
                    // Frames shorter than the opcode plus a 4-byte id are ignored.
                    if (hmiListener != null && data.length >= 5) {
                        long userid;
                        userid = ((data[1] & 0xffL) << 24)
                                | ((data[2] & 0xffL) << 16)
                                | ((data[3] & 0xffL) << 8)
                                | (data[4] & 0xffL);
                        hmiListener.onAppChangeUser(userid);
                    }
                    break;
                // Frame layout: opcode, 4-byte big-endian user id, 4 raw version bytes, then a
                // change flag.
                case 0x15: // cmd, uid(4), versionId(4), change
                    if (hmiListener != null && data.length >= 10) {
                        long userid = ((data[1] & 0xffL) << 24)
                                | ((data[2] & 0xffL) << 16)
                                | ((data[3] & 0xffL) << 8)
                                | (data[4] & 0xffL);
                        byte[] versionId = new byte[4];
                        System.arraycopy(data, 5, versionId, 0, 4);
                        // The flag counts as true only when that byte is exactly 0x01.
                        boolean change = (data[9] & 0xff) == 0x01;
                        hmiListener.onAvatarImageChange(userid, versionId, change);
                    }
                    break;
                // The layout matches the frame built by setUserListVersion, plus a trailing status
                // byte at index 10, so at least 11 bytes are needed.
                case 0x34: // cmd, action, userListVersion(4), versionCode(4), status
                    if (hmiListener != null && data.length >= 11) {
                        long userListVersion = ((data[2] & 0xffL) << 24)
                                | ((data[3] & 0xffL) << 16)
                                | ((data[4] & 0xffL) << 8)
                                | (data[5] & 0xffL);
                        byte[] versionCode = new byte[4];
                        System.arraycopy(data, 6, versionCode, 0, 4);
                        int status = data[10] & 0xff;
                        hmiListener.onAppUserListVersion(status, userListVersion, versionCode);
                    }
                    break;
                case 0x10:
                    if (hmiListener != null) {
                        ArrayList<Integer> cardIds = new ArrayList<>();
                        if (data.length > 1) {
                            for (int i = 2; i < data.length; i++) {
                                cardIds.add(data[i] & 0xff);
                            }
                        }
                        // data[1] set to 0x01 marks the flag, and card ids start at index 2. A
                        // frame of only one byte reaches data[1] here, and the exception is caught
                        // below.
                        hmiListener.onCardOrder((data[1] & 0xff) == 0x01, cardIds);
                    }
                    break;
                case 0x11:
                    if (hmiListener != null) {
                        ArrayList<Integer> cardIds = new ArrayList<>();
                        if (data.length > 1) {
                            // Unlike 0x10, card ids start right after the opcode, at index 1.
                            for (int i = 1; i < data.length; i++) {
                                cardIds.add(data[i] & 0xff);
                            }
                        }
                        hmiListener.onCardSupport(cardIds);
                    }
                    break;
                case 0x28:
                    if (hmiListener != null && data.length >= 5) {
                        long userId = ((data[1] & 0xffL) << 24)
                                | ((data[2] & 0xffL) << 16)
                                | ((data[3] & 0xffL) << 8)
                                | (data[4] & 0xffL);
                        hmiListener.onMcuChangeUser(userId);
                    }
                    break;
                case 0x30:
                    if (hmiListener != null && data.length >= 5) {
                        // Width and height are 16-bit big-endian; for example, bytes 0x01 0xE0
                        // give 480.
                        int x = ((data[1] & 0xff) << 8) + (data[2] & 0xff);
                        int y = ((data[3] & 0xff) << 8) + (data[4] & 0xff);
                        hmiListener.onScreenResolution(x, y);
                    }
                    break;
                case 0xFF:
                    if (data.length > 2) {
                        // Byte 1 is logged only when the frame has more than 2 bytes.
                        L.e("" + (data[1] & 0xff));
                    }
                    break;
                default:
                    L.i("不支持的指令:" + BleStrUtils.byte2HexStr(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyDataA6(String mac, byte[] data) {
        // A6 frames are logged only and never parsed.
        L.i("" + BleStrUtils.byte2HexStr(data));
    }


    /**
     * Reassembles a version string from numbered packets. Both the index and the last-packet value
     * are read from the low nibble of byte 1, so the final check is met on every packet, and the
     * callback receives the text gathered so far after each one.
     */
    private void parseBleVersion(byte[] a5Data) {
        if (a5Data.length > 2) {
            byte serialNumberByte = a5Data[1];
            int SerialNumberLast = serialNumberByte & 0x0F;//最后一包的序号
            int SerialNumberIndex = serialNumberByte & 0x0F;//当前包序号
            if (SerialNumberIndex == 0) {
                versionBuilder = new StringBuilder();
            }
            if (versionBuilder == null) {
                return;
            }
            // The first two bytes, a header and the sequence byte, are dropped before the ASCII is
            // decoded.
            byte[] strByte = new byte[a5Data.length - 2];
            System.arraycopy(a5Data, 2, strByte, 0, a5Data.length - 2);
            String mVersion = new String(strByte, StandardCharsets.US_ASCII);
            versionBuilder.append(mVersion);
            if (SerialNumberIndex == SerialNumberLast) {
                if (mOnRefreshUICallback != null) {
                    mOnRefreshUICallback.onVersion(versionBuilder.toString());
                }
            }
        }
    }

    /**
     * Fills one offline record from a part selected by data[1]: 1 is the user header, 2 is the
     * first set of measurements, and any other value, including the completion sub-type 3, is
     * parsed as the second set. The same bean is returned so that the caller can keep chaining
     * parts into it.
     */
    public McuHistoryRecordBean getMcuHistoryRecord(int cid, byte[] data,
                                                    McuHistoryRecordBean mcuHistoryRecordBeanS) {
        if (data[1] == 1) {//用户
            // Bytes 2 to 7 are year offset, month, day, hour, minute and second, and the year byte
            // is added to 2000.
            long timeMills = TimeUtils.getTime(2000 + (data[2] & 0xff), data[3] & 0xff, data[4] & 0xff, data[5] & 0xff, data[6] & 0xff, data[7] & 0xff);
            long userId = ((data[8] & 0xffL) << 24) | ((data[9] & 0xffL) << 16) | ((data[10] & 0xffL) << 8) | (data[11] & 0xffL);
            // A 24-bit big-endian value.
            int offerType = ((data[12] & 0xff) << 16) + ((data[13] & 0xff) << 8) + (data[14] & 0xff);
            byte indexByte = data[15];
            // The low nibble is this record's index and the high nibble is the total; for example,
            // 0x23 gives index 3 of total 2.
            int i = (indexByte & 0x0F);
            int total = (indexByte & 0xF0) >> 4;
            mcuHistoryRecordBeanS.setUser(timeMills, userId, offerType, i, total);
        } else if (data[1] == 2) {
            int heartRate = ((data[2] & 0xff) << 8) | (data[3] & 0xff);
            // Values in tenths: bytes 0x01 0xF4 are 500, which gives 50.0. The value stored as whr
            // is the only one not divided by 10.
            float impedance = ((((data[4] & 0xff) << 8) | (data[5] & 0xff)) / 10.0f);
            float bmi = ((((data[6] & 0xff) << 8) | (data[7] & 0xff)) / 10.0f);
            float whr = (float) (((data[8] & 0xff) << 8) | (data[9] & 0xff));
            float fat = ((((data[10] & 0xff) << 8) | (data[11] & 0xff)) / 10.0f);
            int score = ((data[12] & 0xff) << 8) | (data[13] & 0xff);
            int exception = (data[14]) & 0xff;
            mcuHistoryRecordBeanS.setBodyFatRecord_1(heartRate, impedance, bmi, whr, fat, score, exception);
        } else {
            float weightFloat = ((((data[2] & 0xff) << 8) | (data[3] & 0xff)) / 10.0f);
            float weightAdj = ((((data[4] & 0xff) << 8) | (data[5] & 0xff)) / 10.0f);
            float fatMuscleMass = ((((data[6] & 0xff) << 8) | (data[7] & 0xff)) / 10.0f);
            int exceptionFlag;
            // Byte 8 is optional; both its absence and 0xFF give a flag of 0.
            if (data.length >= 9) {
                if ((data[8] & 0xff) == 0xFF) {
                    exceptionFlag = 0;
                } else {
                    exceptionFlag = (data[8]) & 0xff;
                }
            } else {
                exceptionFlag = 0;
            }
            mcuHistoryRecordBeanS.setBodyFatRecord_2(weightFloat, weightAdj, fatMuscleMass, exceptionFlag);
        }
        return mcuHistoryRecordBeanS;
    }

    @Override
    public void getBattery() {
        // The reply comes back through the onMcuBatteryStatus listener.
        sendData(new SendBleBean(BleSendCmdUtil.getInstance().getMcuBatteryStatus()));
    }

    @Override
    public void getSupportEditCard() {
        // A single byte 0x11; the reply is handled by the 0x11 case.
        sendA7Data(new byte[]{(byte) CARD_SUPPORT});
    }

    public void getCardOrder() {
        // Action byte 0x00 queries the order, while editCardOrder sends 0x01 with the new order;
        // both replies arrive in the 0x10 case.
        sendA7Data(new byte[]{(byte) CARD_ORDER, 0x00});
    }

    /**
     * Each int is cast to a byte, so only its low 8 bits are sent; for example, order {3,1,2}
     * becomes 10 01 03 01 02.
     */
    public void editCardOrder(int[] order) { // 0x10
        byte[] cardOrder = new byte[order.length + 2];
        cardOrder[0] = 0x10;
        cardOrder[1] = 0x01;
        for (int i = 2; i < cardOrder.length; i++) {
            cardOrder[i] = (byte) order[i - 2];
        }
        sendA7Data(cardOrder);
    }

    /**
     * 0x16 is CMD_LANGUAGE (22), and only the low 8 bits of the language value are sent.
     */
    public void setLanguage(int language) { //0x16
        byte[] data = new byte[2];
        data[0] = 0x16;
        data[1] = (byte) language;
        sendA7Data(data);
    }

    @Override
    public void setWeightUnit(int unit) {
        sendData(BodyFatDataUtil.getInstance().setWeightUnit(unit, mCid));
    }

    /**
     * 同步时间
     */
    @Override
    public void setDateAndTime() {
        sendData(BodyFatDataUtil.getInstance().synLocalSysTime());
    }

    @Override
    public void setUser(DeviceUser deviceUser) {
        // Each shift-and-cast keeps the next 8 bits, which sends the id big-endian; for example,
        // 258 becomes 13 00 00 01 02.
        long subuserid = deviceUser.getSubUserid();
        sendA7Data(new byte[]{(byte) CMD_CUR_USER, (byte) (subuserid >> 24), (byte) (subuserid >> 16), (byte) (subuserid >> 8), (byte) subuserid});
    }

    @Override
    public DeviceUser getDeviceUser(User user, int index) {
        DeviceUser deviceUser = HMIManagerUtil.INSTANCE.toDeviceUser(user);
        deviceUser.setAdc(index);
        return deviceUser;
    }

    /**
     * Any failure while reading or converting leaves age, sex, height and weight at 0. Empty unit
     * strings default to "0". Height is truncated to whole cm, and weight becomes hundredths of a
     * kg, so 65.43 kg is sent as 6543.
     */
    private DeviceUser toDeviceUser(User user) {
        DeviceUser deviceUser = new DeviceUser();
        int age = 0;  //年龄
        int sex = 0; //性别
        int height = 0; //身高
        int weight = 0; //体重
        try {
            sex = user.getSex();
            age = TimeUtils.getAge(user.getBirthday());
            String heightUnit = user.getHeightUnit();
            if (TextUtils.isEmpty(heightUnit)) {
                heightUnit = String.valueOf(0);
            }
            String weightUnit = user.getWeightUnit();
            if (TextUtils.isEmpty(weightUnit)) {
                weightUnit = String.valueOf(0);
            }
            String heightToCm = AllUnitUtils.getHeightToCm(Integer.parseInt(heightUnit), user.getHeight(), 1);
            height = (int) Float.parseFloat(heightToCm);
            String weightToKg = AllUnitUtils.getWeightToKg(Integer.parseInt(weightUnit), user.getWeight(), 2);
            weight = (int) Math.round(Float.parseFloat(weightToKg) * Math.pow(10, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceUser.setAge(age);
        int userModeType = UserModeThree.getUserModeType(user.getModeType());
        deviceUser.setMode(userModeType);
        deviceUser.setSex(sex);
        deviceUser.setHeightCm(height);
        deviceUser.setWeightKg(weight);
        deviceUser.setSubUserid(user.getSubUserId());
        String wieghtGoal = user.getWieghtGoal();
        String weightGoalUnit = user.getWeightGoalUnit();
        if (!TextUtils.isEmpty(wieghtGoal) && !TextUtils.isEmpty(weightGoalUnit)) {
            try {
                int unit = Integer.parseInt(weightGoalUnit);
                float weightKg = UnitUtil.getKg(wieghtGoal, unit);
                // The target weight is also in hundredths of a kg but is truncated, not rounded,
                // so 60.005 becomes 6000.
                int targetKg = (int) (weightKg * 100);
                deviceUser.setTargetWeightKg(targetKg);
            } catch (Exception e) {
                L.e(TAG, "Error: " + e.getMessage());
            }
        }
        return deviceUser;
    }


    @Override
    public void setUserList(List<DeviceUser> deviceUser) {
        L.i("同步用户列表信息");
        //发送成员列表
        List<byte[]> mBuffer = fixAllUserInfoData(deviceUser);

        int size = mBuffer.size();
        for (int i = 0; i < mBuffer.size(); i++) {
            byte[] buffer = mBuffer.get(i);
            byte[] buffer2 = new byte[1 + 1 + buffer.length];//第一位为指令位，第二位为包序号
            buffer2[0] = 0x12;
            // byte[1] 高4位为总包数，低4位为包序号
            int SerialNumberLast = i + 1;
            buffer2[1] = (byte) ((size << 4) | SerialNumberLast);
            System.arraycopy(buffer, 0, buffer2, 2, buffer.length);
            sendA7Data(buffer2);
        }

        //发送成员列表完成
        updateUsersComplete();
    }

    /**
     * 0x14 (20) tells the device that the user list is complete.
     */
    private void updateUsersComplete() {
        sendA7Data(new byte[]{(byte) CMD_UPDATE_USERS_COMPLETE});
    }

    /**
     * Packs 15 bytes per user: a 4-byte id, mode, sex and age, height, then four 16-bit big-endian
     * values (weight, target weight, adc, initial weight). The buffer is then cut into chunks of
     * mPayLoadMtu - 2 bytes. At the default of 13, two users (30 bytes) give chunks of 11, 11 and
     * 8.
     */
    private List<byte[]> fixAllUserInfoData(List<DeviceUser> deviceUser) {
        if (deviceUser == null || deviceUser.isEmpty()) {
            return new ArrayList<>();
        }
        byte[] data = new byte[deviceUser.size() * 15];
        for (int i = 0; i < deviceUser.size(); i++) {
            DeviceUser person = deviceUser.get(i);
            long uid = person.getSubUserid();
            data[i * 15 + 0] = (byte) (uid >> 24 & 0xff);
            data[i * 15 + 1] = (byte) (uid >> 16 & 0xff);
            data[i * 15 + 2] = (byte) (uid >> 8 & 0xff);
            data[i * 15 + 3] = (byte) (uid & 0xff);//用户id

            int mode = person.getMode();
            data[i * 15 + 4] = (byte) (mode & 0xff); //模式

            long sex = person.getSex();//0x80
            int age = person.getAge();//0~127
            // Sex goes into bit 7 and age into the low 7 bits (0 to 127); for example, sex 1 with
            // age 30 gives 0x9E.
            byte builder = (byte) ((sex << 7) | (age & 0x7F));
            data[i * 15 + 5] = builder;

            // Height takes a single byte, so only values 0 to 255 cm survive.
            data[i * 15 + 6] = (byte) (person.getHeightCm() & 0xff);

// Weight Kg (2 bytes)
            int weightKg = person.getWeightKg();
            data[i * 15 + 7] = (byte) ((weightKg >> 8) & 0xFF); // 高8位
            data[i * 15 + 8] = (byte) (weightKg & 0xFF); // 低8位

// Target Weight Kg (2 bytes)
            int targetWeightKg = person.getTargetWeightKg();
            data[i * 15 + 9] = (byte) ((targetWeightKg >> 8) & 0xFF); // 高8位
            data[i * 15 + 10] = (byte) (targetWeightKg & 0xFF); // 低8位

// Adc (2 bytes)
            int adc = person.getAdc();
            data[i * 15 + 11] = (byte) ((adc >> 8) & 0xFF); // 高8位
            data[i * 15 + 12] = (byte) (adc & 0xFF); // 低8位

// Initial Weight Kg (2 bytes)
            int initWeightKg = person.getInitWeightKg();
            data[i * 15 + 13] = (byte) ((initWeightKg >> 8) & 0xFF); // 高8位
            data[i * 15 + 14] = (byte) (initWeightKg & 0xFF); // 低8位

        }
        List<byte[]> mBuffer = new ArrayList<>();

        // The 2 bytes subtracted leave room for the opcode and sequence byte that setUserList adds
        // to each chunk.
        int mMaxLength = mPayLoadMtu - 2;//每包最大容量
        int step = 0;//每包开始位置

        while (step < data.length) {
            int minLength = Math.min(mMaxLength, data.length - step);
            byte[] b = new byte[minLength];
            System.arraycopy(data, step, b, 0, b.length);
            mBuffer.add(b);//此时要根据限制长度进行分组
            //下一包
            step = step + minLength;
        }
        return mBuffer;
    }


    private byte[] fixUserInfoData(DeviceUser deviceUser) {
        L.i("同步用户信息列表" + deviceUser.toString());
        long uid = deviceUser.getSubUserid();
        byte mode = (byte) (deviceUser.getMode() & 0xff); //模式
        byte sexAge = (byte) ((deviceUser.getSex() << 7) | (deviceUser.getAge() & 0x7F));
        byte height = (byte) (deviceUser.getHeightCm() & 0xff);
        int weightKg = deviceUser.getWeightKg();
        int targetWeightKg = deviceUser.getTargetWeightKg();
        int adc = deviceUser.getAdc();
        return new byte[]{};
    }

    @Override
    public void requestSyncHistory() {
        // The device answers with 0x31 status frames and 0x32 record frames.
        sendA7Data(new byte[]{(byte) CMD_SYNC_HISTORY_REQ});
    }

    @Override
    public void getVersion46() {
        // A single call sends both the version-46 query and the flash resource version query.
        byte[] bleVersion46 = BleSendCmdUtil.getInstance().getBleVersion46();
        sendData(new SendBleBean(bleVersion46));
        getResourceVersion();
    }

    public void getScreenResolution() {
        // The reply arrives in the 0x30 case as width and height.
        sendA7Data(new byte[]{(byte) CMD_SCREEN_RESOLUTION});
    }


    /**
     * Sends opcode 0x15, a big-endian user id and 4 version bytes, so versionId must hold at least
     * 4 bytes. The reply comes through the 0x15 case.
     */
    public void checkAvatarUpdate(long subUserId, byte[] versionId) { // 0x15
        L.i("yesp", "checkAvatarUpdate subUserid = " + subUserId);
        byte[] data = new byte[1 + 4 + 4];
        data[0] = 0x15;
        data[1] = (byte) (subUserId >> 24 & 0xff);
        data[2] = (byte) (subUserId >> 16 & 0xff);
        data[3] = (byte) (subUserId >> 8 & 0xff);
        data[4] = (byte) (subUserId & 0xff);
        System.arraycopy(versionId, 0, data, 5, 4);
        sendA7Data(data);
    }


    /**
     * Shared with the write-confirmation listener: the send methods reset the counter and raise
     * the flag, and the listener counts confirmations and clears both after the last packet.
     */
    private int sendImageCount = 0;
    private boolean startSendByte = false;//判断是否正在执行图片的发送

    /**
     * 获取DIY图片
     */
    public void getDIYImage() {
        // Startup-image commands share the 02 01 prefix; the last byte selects the action, here
        // 0x00 to fetch.
        sendA5Data(new byte[]{CMD_STARTUP_IMAGE, 0x01, 0x00});
    }

    public void sendClearDIYImage() {
        sendA5Data(new byte[]{CMD_STARTUP_IMAGE, 0x01, 0x01});
    }

    /**
     * 恢复默认DIY
     */
    public void sendRestoreDefault() {
        sendA5Data(new byte[]{CMD_STARTUP_IMAGE, 0x01, 0x03});
    }

    /**
     * Converts to an 8-bit BMP, compresses it, splits it, and resets the counter before sending,
     * so that confirmations are counted against this image. Packets go out in order 1..n through
     * sendDataNow. Only IOException is caught here.
     */
    public void sendCustomStartupImage(Bitmap bitmap) {
        try {
            byte[] bytes = AndroidBMPConverter.convertTo8BitBMP(bitmap);
            byte[] zipBmpBytes = ZipBinFileBytes.compressBmpBytes(bytes);
            Map<Integer, byte[]> map = sendStartupBitmap(zipBmpBytes);
            sendImageCount = 0;
            startSendByte = true;
            for (int i = 1; i <= map.size(); i++) {
                byte[] bytes2 = map.get(i);
                if (bytes2 != null) {
                    sendA5DataNow(bytes2);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each packet has a 7-byte header: 0x02, 0x01, 0x02, then the total and the index as 16-bit
     * little-endian. Each carries mPayLoadMtu - 7 data bytes, and the last one is shortened to the
     * remainder. At 507, a 1234-byte image gives 3 packets, the last one 241 bytes long.
     */
    private Map<Integer, byte[]> sendStartupBitmap(byte[] allBitmapByte) {
        mBitmapMap.clear();
        int length1 = mPayLoadMtu - 1 - 2 - 2 - 2;
        int quotient = allBitmapByte.length / length1;
        int remainder = allBitmapByte.length % length1;
        if (remainder != 0) {
            quotient++;
        }
        BleLog.i("" + quotient);
        int copiedLength = 0;
        int copyLength;
        byte[] bytesSend;
        for (int i = 0; i < quotient; i++) {
            int len = i + 1;
            int byteLength = mPayLoadMtu;
            if (len == quotient) {
                if (remainder != 0) {
                    byteLength = mPayLoadMtu - length1 + remainder;
                    BleLog.i("最后一组大小：" + byteLength);
                }
            }
            bytesSend = new byte[byteLength];
            bytesSend[0] = (byte) 0x02;//固定头
            bytesSend[1] = (byte) 0x01;//开机gif
            bytesSend[2] = (byte) 0x02;//这里都是发送的静态的图片，所以传0x02就可以
            // Counts go low byte first, unlike the big-endian ids elsewhere.
            bytesSend[3] = (byte) (quotient);
            bytesSend[4] = (byte) (quotient >> 8);
            bytesSend[5] = (byte) (len);
            bytesSend[6] = (byte) (len >> 8);
            copyLength = byteLength - 2 - 2 - 2 - 1;
            System.arraycopy(allBitmapByte, copiedLength, bytesSend,
                    2 + 2 + 2 + 1, copyLength);
            copiedLength += copyLength;
            mBitmapMap.put(len, bytesSend);
        }
        return mBitmapMap;
    }

    /**
     * The same flow as the startup image, but with the avatar packet layout, and any exception is
     * caught.
     */
    public void sendAvatarImage(long subuserId, Bitmap bitmap) {
        try {
            byte[] bytes = AndroidBMPConverter.convertTo8BitBMP(bitmap);
            byte[] zipBmpBytes = ZipBinFileBytes.compressBmpBytes(bytes);
            Map<Integer, byte[]> map = sendAvatarBitmap(subuserId, zipBmpBytes);
            sendImageCount = 0;
            startSendByte = true;
            for (int i = 1; i <= map.size(); i++) {
                byte[] bytes2 = map.get(i);
                if (bytes2 != null) {
                    sendA5DataNow(bytes2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each packet has a 9-byte header: 0x01, a 4-byte big-endian user id, then the total and the
     * index as 16-bit little-endian. At the default of 13, each packet carries only 4 image bytes.
     */
    private Map<Integer, byte[]> sendAvatarBitmap(long subuserId, byte[] allBitmapByte) {
        mBitmapMap.clear();
        int length1 = mPayLoadMtu - 1 - 4 - 2 - 2;
        int quotient = allBitmapByte.length / length1;
        int remainder = allBitmapByte.length % length1;
        if (remainder != 0) {
            quotient++;
        }
        BleLog.i("" + quotient);
        int copiedLength = 0;
        int copyLength;
        byte[] bytesSend;
        for (int i = 0; i < quotient; i++) {
            int len = i + 1;
            int byteLength = mPayLoadMtu;
            if (len == quotient) {
                if (remainder != 0) {
                    byteLength = mPayLoadMtu - length1 + remainder;
                    BleLog.i("最后一组大小：" + byteLength);
                }
            }

            bytesSend = new byte[byteLength];


            bytesSend[0] = (byte) 0x01;//固定头
            bytesSend[1] = (byte) (subuserId >> 24 & 0xff);
            bytesSend[2] = (byte) (subuserId >> 16 & 0xff);
            bytesSend[3] = (byte) (subuserId >> 8 & 0xff);
            bytesSend[4] = (byte) (subuserId & 0xff);
            bytesSend[5] = (byte) (quotient);
            bytesSend[6] = (byte) (quotient >> 8);//总包数
            bytesSend[7] = (byte) (len);
            bytesSend[8] = (byte) (len >> 8);

            copyLength = byteLength - 1 - 4 - 2 - 2;
            System.arraycopy(allBitmapByte, copiedLength, bytesSend, 1 + 4 + 2 + 2, copyLength);
            copiedLength += copyLength;
            mBitmapMap.put(len, bytesSend);
        }
        return mBitmapMap;
    }


    /**
     * Commands built here go out in a SendMcuBean tagged with mCid, through the ordinary sendData
     * path.
     */
    private void sendA7Data(byte[] b) {

        L.i(TAG, "" + BleStrUtils.byte2HexStr(b));
        SendMcuBean sd = new SendMcuBean();
        sd.setHex(mCid, b);
        sendData(sd);
    }


    @Override
    public void sendA5Data(byte[] data) {
        L.i(TAG, "" + BleStrUtils.byte2HexStr(data));
        SendA5Bean sd = new SendA5Bean();
        sd.setHex(mCid, data);
        sendData(sd);
    }

    private void sendA5DataNow(byte[] data) {
        // Packets larger than one write are dropped; the packet builders never produce any, since
        // they size packets from mPayLoadMtu.
        if (data.length > mPayLoadMtu) {
            BleLog.e("");
            return;
        }

        SendA5Bean sd = new SendA5Bean();
        sd.setHex(mCid, data);
        sendDataNow(sd);
        L.i("yesp", "sendData = " + BleStrUtils.byte2HexStr(sd.getHex()));
    }

    /**
     * These overrides do nothing; version requests go through getVersion46.
     */
    @Override
    public void getVersion() {
    }

    @Override
    public void infantMode(int mode) {
    }

    @Override
    public void updatePresentUser(User user, float weight, int adc, int index) {
    }

}
