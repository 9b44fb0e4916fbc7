/*
 * Wraps one connected BleDevice as a body-fat scale, kept in a single static instance that init
 * replaces and getInstance returns. The constructor registers version, MCU-parameter and
 * other-data listeners on the device, so replies and notifications flow back into this object.
 * onNotifyData switches on the first byte of each scale frame and accumulates weight, impedance,
 * algorithm, heart rate and body-fat values into one BodyFatRecord. It hands that record to
 * mOnRefreshUICallback when the finish code arrives and then drops it. onNotifyDataA6 handles 0x2B
 * frames for user updates and history records that span several packets. onNotifyOtherData
 * reassembles A5 frames for the BM41 parser, and the outbound methods build frames with
 * BodyFatDataUtil and the inherited mCid before passing them to sendData.
 */
package cn.net.zalvotia.modulebodyfatscale.ble;

import cn.net.zalvotia.modulebodyfatscale.Bean.AppHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.McuHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.bm41.BM41ParseUtil;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.BleSendCmdUtil;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.bluetoothlib.listener.OnBleConnectStatus;
import com.normevik.bluetoothlib.listener.OnBleOtherDataListener;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;
import com.normevik.bluetoothlib.listener.OnMcuParameterListener;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.mbluetoothlib.utils.SendA5Bean;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.NumUtils;

import java.util.List;

/**
 * 体脂秤蓝牙工具类，解析设备上报的数据并向设备发送指令
 */
public class BodyFatBleUtils extends BaseBodyFatDevice implements OnBleOtherDataListener {

    private final static String TAG = BodyFatBleUtils.class.getName();

    /**
     * Volatile so a thread reading getInstance sees the latest instance; stays null until init is
     * called, and each init call replaces it.
     */
    private static volatile BodyFatBleUtils bodyfatble;
    /**
     * Created lazily together with a5BleUtil on the first non-null other-data frame, so it is null
     * until then.
     */
    protected cn.net.zalvotia.modulebodyfatscale.ble.bm41.BM41ParseUtil BM41ParseUtil;
    private String mMac;
    private A5BleUtil a5BleUtil;

    /**
     * Measurement being built across several frames; TEST_FINISH sets it to null and onNotifyData
     * recreates it on the next frame.
     */
    private BodyFatRecord bodyFatRecord;
    /**
     * History accumulators are reused across packets until a final packet is delivered; they are
     * reset only when a callback was there to receive them.
     */
    private AppHistoryRecordBean appHistoryRecordBean;
    private McuHistoryRecordBean mcuHistoryRecordBean;
    /**
     * Stays empty until the device answers getVersion through onBmVersion.
     */
    private String mBleVersion = "";
    private String mBleVersion46 = "";

    private BleDevice mBleDevice;

    private BodyFatBleUtils(BleDevice bleDevice) {
        super(bleDevice);
        // mBleDevice must be assigned before setDeviceDistributionNetwork runs, because that
        // method sends through it; with the order swapped the constructor would throw a
        // NullPointerException.
        this.mBleDevice = bleDevice;
        this.mMac = bleDevice.getMac();
        setDeviceDistributionNetwork(bleDevice.getCid());
        bodyFatRecord = new BodyFatRecord();

        // Versions are cached as well as forwarded, so getBleVersion and getBleVersion46 still
        // work when no UI callback is set.
        bleDevice.setOnBleVersionListener(new OnBleVersionListener() {
            @Override
            public void onBmVersion(String softvVersion) {
                mBleVersion = softvVersion;
                if (mOnRefreshUICallback != null) {
                    mOnRefreshUICallback.onVersion(softvVersion);
                }
            }

            @Override
            public void onBmVersion46(String softvVersion) {
                mBleVersion46 = softvVersion;
                if (mOnRefreshUICallback != null) {
                    mOnRefreshUICallback.onVersion46(softvVersion);
                }
            }
        });

        // System-time reports are ignored; only battery level and type are forwarded.
        bleDevice.setOnMcuParameterListener(new OnMcuParameterListener() {
            @Override
            public void onSysTime(int state, int[] time) {

            }

            @Override
            public void onMcuBatteryStatus(int battery, int type) {
                if (mOnRefreshUICallback != null) {
                    mOnRefreshUICallback.getMcuParameter(battery, type);
                }
            }
        });

        bleDevice.setOnBleOtherDataListener(this);

    }

    public String getMac() {
        return mMac;
    }

    /**
     * 向设备发送配网相关指令 0x99 0x01
     */
    public void setDeviceDistributionNetwork(int mCid) {
        SendMcuBean sendMcuBean = new SendMcuBean();
        // The frame uses the cid argument rather than mCid, and carries the fixed payload 0x99
        // 0x01.
        sendMcuBean.setHex(mCid, new byte[]{(byte) 0x99, 0x01});
        mBleDevice.sendData(sendMcuBean);
    }

    public static BodyFatBleUtils getInstance() {
        return bodyfatble;
    }

    /**
     * The status and Wi-Fi listener arguments are ignored; this behaves exactly like
     * init(bleDevice).
     */
    public static void init(BleDevice bleDevice, OnBleConnectStatus onBleConnectStatus, OnWifiInfoListener onWifiInfoListener) {
        init(bleDevice);
    }

    public static void init(BleDevice bleDevice) {
        // Replaces any earlier instance, so getInstance then returns the object bound to this
        // device.
        bodyfatble = new BodyFatBleUtils(bleDevice);
    }

    public BleDevice getBleDevice() {
        return mBleDevice;
    }


    public String getBleVersion() {
        return mBleVersion;
    }


    public String getBleVersion46() {
        return mBleVersion46;
    }

    @Override
    public void onNotifyOtherData(String mac, byte[] data) {
        if (data != null) {
            // Both parsers are created together, so BM41ParseUtil is never null once a5BleUtil
            // exists.
            if (a5BleUtil == null) {
                a5BleUtil = new A5BleUtil();
                BM41ParseUtil = new BM41ParseUtil();
            }
            byte[] bytes =a5BleUtil.getA5Data(mac, data);
            // Only a non-null result from getA5Data reaches the BM41 parser.
            if (bytes != null) {
                BM41ParseUtil.parseData(bytes, bm41Callback);
            }
        }
    }

    @Override
    public void onNotifyData(String mac, byte[] data, int type) {
        // Any exception, such as an index past the end of a short frame, is caught and printed, so
        // one malformed frame is dropped without breaking later ones.
        try {
            // Masking makes the code unsigned: byte 0xFF becomes 255 and matches ERROR_CODE
            // instead of -1.
            int cmd4 = data[0] & 0xFF;
            // Needed because TEST_FINISH leaves the field null.
            if (bodyFatRecord == null) {
                bodyFatRecord = new BodyFatRecord();
            }
            switch (cmd4) {
                case BodyFatCmdConfig.ERROR_CODE://错误码
                    // The error byte is logged only when the frame is longer than two bytes.
                    if (data.length > 2) {
                        L.e("错误码" + (data[1] & 0xFF));
                    }
                    return;
                case BodyFatCmdConfig.WEIGHT_TESTING://正在称重    称重中
                // In-progress and final weights share one decode path, so the record is
                // overwritten by each reading and the last one stays.
                case BodyFatCmdConfig.WEIGHT_RESULT: {
                    BleWeightDataBean  weightRe = new BleWeightDataBean(cmd4);

                    int intWeightRe = BodyFatDataUtil.getInstance().getWeightInt(data);
                    int pointWeightRe = BodyFatDataUtil.getInstance().getWeightPoint(data);
                    int unitWeightRe = BodyFatDataUtil.getInstance().getWeightUnit(data);
                    float weightValueRe = BodyFatDataUtil.getInstance().getWeight(intWeightRe, pointWeightRe);
                    weightRe.setWeightInt(intWeightRe);
                    weightRe.setWeightPoint(pointWeightRe);
                    weightRe.setWeightUnit(unitWeightRe);
                    weightRe.setWeightUnitStr(UnitUtil.getWeightUnitStr(unitWeightRe));
                    // Only stone-pound readings use the stLb formatter; every other unit is shown
                    // with as many decimals as pointWeightRe gives.
                    if (unitWeightRe == BodyFatCmdConfig.UnitType.UNIT_TYPE_ST_LB) {
                        weightRe.setWeightShow(UnitUtil.stLb(weightValueRe));
                    } else {
                        //按小数位格式化
                        weightRe.setWeightShow(NumUtils.format(weightValueRe, pointWeightRe));
                    }

                    // The UI gets the bean before the record is updated; the stored weight string
                    // is what later lets BODY_FAT frames through.
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.refreshWeight(weightRe);
                    }
                    //存储体重结果相关数据
                    bodyFatRecord.setWeight(weightRe.getWeightShow());
                    bodyFatRecord.setWeightPoint(weightRe.getWeightPoint());
                    bodyFatRecord.setWeightUnit(weightRe.getWeightUnit());
                    return;
                }
                case BodyFatCmdConfig.TEMPERATURE:
                    return;
                case BodyFatCmdConfig.INFANT_WEIGHT_RESULT: {
                    //婴儿体重数据
                    BleWeightDataBean infantWeight = new BleWeightDataBean(cmd4);

                    int intWeightInfant = BodyFatDataUtil.getInstance().getWeightInt(data);
                    int pointWeightInfant = BodyFatDataUtil.getInstance().getWeightPoint(data);
                    int unitWeightInfant = BodyFatDataUtil.getInstance().getWeightUnit(data);
                    float weightValueInfant = BodyFatDataUtil.getInstance().getWeight(intWeightInfant, pointWeightInfant);
                    infantWeight.setWeightInt(intWeightInfant);
                    infantWeight.setWeightPoint(pointWeightInfant);
                    infantWeight.setWeightUnit(unitWeightInfant);
                    infantWeight.setWeightUnitStr(UnitUtil.getWeightUnitStr(unitWeightInfant));
                    // Unlike a normal weight, a non-stone-pound infant weight is shown with
                    // String.valueOf, not formatted to the reported decimal count.
                    if (unitWeightInfant == BodyFatCmdConfig.UnitType.UNIT_TYPE_ST_LB) {
                        infantWeight.setWeightShow(UnitUtil.stLb(weightValueInfant));
                    } else {
                        infantWeight.setWeightShow(String.valueOf(weightValueInfant));
                    }

                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.refreshWeight(infantWeight);
                    }
                    //存储体重结果相关数据
                    bodyFatRecord.setWeight(infantWeight.getWeightShow());
                    bodyFatRecord.setWeightPoint(infantWeight.getWeightPoint());
                    bodyFatRecord.setWeightUnit(infantWeight.getWeightUnit());

                    // After storing the infant weight, the scale is answered with
                    // replayInfantWeight(0).
                    replayInfantWeight(0);
                    return;
                }
                case BodyFatCmdConfig.QUERY_INFANT_RESULT:
                    //是否是婴儿模式

                    int infantResult = data[1] & 0xFF;

                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.queryInfantResult(infantResult);
                    }

                    break;
                case BodyFatCmdConfig.DeviceStatus.IMPEDANCE_SUCCESS_DATA:
                case BodyFatCmdConfig.DeviceStatus.IMPEDANCE_SUCCESS:
                    //阻抗测试完，数据缓存到了，同时阻抗测试状态完成了
                    bodyFatRecord.setAdc((float)BodyFatDataUtil.getInstance().getImpedance(data));

                    // The algorithm is read only from frames of at least four bytes. With type 17
                    // a reported 0 is stored as "1", so type 17 with 0 gives "1" and with 2 gives
                    // "2"; other types store the value as reported.
                    if (data.length >= 4) {
                        if (type == 17 && BodyFatDataUtil.getInstance().getArithmetic(data) == 0) {
                            bodyFatRecord.setDeviceAlgorithm("1");
                        } else {
                            bodyFatRecord.setDeviceAlgorithm(BodyFatDataUtil.getInstance().getArithmetic(data) + "");
                        }
                    }

                    if (mOnRefreshUICallback != null) {
                        // The impedance is decoded a second time for the callback rather than read
                        // back from the record.
                        mOnRefreshUICallback.getAdc(BodyFatDataUtil.getInstance().getImpedance(data));
                    }
                    break;

                case BodyFatCmdConfig.DeviceStatus.IMPEDANCE_TESTING:
                case BodyFatCmdConfig.DeviceStatus.IMPEDANCE_FAIL:
                case BodyFatCmdConfig.DeviceStatus.HEART_TESTING:
                case BodyFatCmdConfig.DeviceStatus.HEART_FAIL:
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.testStatus(cmd4);
                    }
                    break;
                case BodyFatCmdConfig.DeviceStatus.HEART_SUCCESS: {
                    //心率测量完成，255 为无效心率
                    int heart = BodyFatDataUtil.getInstance().getHeart(data);
                    // A reading of 255 leaves any earlier heart rate in the record unchanged.
                    if (heart != 255) {
                        bodyFatRecord.setHeartRate(heart);
                    }
                    break;
                }
                case BodyFatCmdConfig.BODY_FAT://测试的体脂的数据
                    // Body-fat frames are ignored until a weight frame has stored a non-empty
                    // weight and a unit in the current record; getBodyFat's return value then
                    // replaces the field.
                    if (bodyFatRecord.getWeight() == null || bodyFatRecord.getWeightUnit() == null || bodyFatRecord.getWeight().isEmpty()) {
                        return;
                    }
                    bodyFatRecord = BodyFatDataUtil.getInstance().getBodyFat(data, bodyFatRecord);
                    L.iJson("测量秤返回的体脂数据:", bodyFatRecord);
                    break;
                case BodyFatCmdConfig.TEST_FINISH: {//测量完成了
                    // The record is discarded after this even when no callback is set, so every
                    // measurement starts from a fresh record.
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.testFinish(bodyFatRecord);
                    }
                    bodyFatRecord = null;
                    break;
                }
                case BodyFatCmdConfig.MCU_APP_ALGORITHM://设备上报的算法
                    // Bytes 1 and 2 form a big-endian 16-bit value: 0x01 and 0x02 give 258, stored
                    // as "258". This overwrites any algorithm set by an impedance frame, and
                    // whichever frame arrives last wins.
                    bodyFatRecord.setDeviceAlgorithm((((data[1] & 0xFF) << 8) + (data[2] & 0xFF)) + "");
                    break;
                case BodyFatCmdConfig.MCU_REQUEST_BMI_DATA: {
                    // Only exactly 0x01 counts as weight mode; any other value means body-fat
                    // mode.
                    boolean isBmi = (data[1] & 0xFF) == 0x01;
                    L.i("设备上报模式 0 - 体脂模式(默认), 1 - 体重模式(没有阻抗和体脂数据):" + isBmi);
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.needBmiData(isBmi);
                    }
                    break;
                }
                case BodyFatCmdConfig.DEVICE_REPORTING_MODE:
                    // Only 0x01 sets weight mode; any other value leaves dataMode as it was.
                    if ((data[1] & 0xFF) == 0x01) {
                        bodyFatRecord.setDataMode(BodyFatCmdConfig.MODE_WEIGHT);
                    }
                    break;
                case BodyFatCmdConfig.SET_UNIT_CALLBACK:
                    if (mOnRefreshUICallback != null) {
                        int unitStates = (data[1] & 0xFF);
                        // 0 maps to success and 1 to failure; any other status, for example 5,
                        // maps to SET_UNIT_ERR.
                        if (unitStates == 0) {
                            mOnRefreshUICallback.syncUnit(BodyFatCmdConfig.UnitStatusType.SET_UNIT_SUCCESS);
                        } else if (unitStates == 1) {
                            mOnRefreshUICallback.syncUnit(BodyFatCmdConfig.UnitStatusType.SET_UNIT_FAIL);
                        } else {
                            mOnRefreshUICallback.syncUnit(BodyFatCmdConfig.UnitStatusType.SET_UNIT_ERR);
                        }
                    }
                    break;
                case BodyFatCmdConfig.MCU_REQUEST_USERINFO: {//设备请求app发送用户数据
                    if (mOnRefreshUICallback != null) {
                        int userStates = (data[1] & 0xFF);
                        // Statuses 3, 4 and 1 are mapped; any other value, such as 2, is ignored
                        // silently.
                        if (userStates == 3) {
                            mOnRefreshUICallback.syncUser(BodyFatCmdConfig.SyncUserStatus.SYNC_USER_SUCCESS);
                        } else if (userStates == 4) {
                            mOnRefreshUICallback.syncUser(BodyFatCmdConfig.SyncUserStatus.SYNC_USER_FAIL);
                        } else if (userStates == 1) {
                            mOnRefreshUICallback.syncUser(BodyFatCmdConfig.SyncUserStatus.MCU_REQUEST_SYNC_USER);
                        }
                    }
                    break;
                }
                default:
                    L.i("支持的指令:" + BleStrUtils.byte2HexStr(data));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyDataA6(String mac, byte[] data) {
        // Only frames whose first byte is 0x2B are handled; all other A6 frames are dropped.
        if (0x2B == data[0]) {
            a6Order(data);
        }
    }

    private void a6Order(byte[] data) {
        // data[1] is read signed, so sub-command bytes above 0x7F become negative and fall into
        // the default branch.
        int a6Order = data[1];
        int updateUserStatus;
        int syncStatus;
        switch (a6Order) {
            case BodyFatCmdConfig.UPDATE_USER_CALLBACK:
                //收到的是更新用户回调
                updateUserStatus = BodyFatDataUtil.getInstance().updateUsersCallback(data);
                if (mOnRefreshUICallback != null) {
                    mOnRefreshUICallback.updateUserAndUserList(updateUserStatus);
                }
                break;
            case BodyFatCmdConfig.RE_SYN_HISTORY_CALLBACK:
                //重新同步历史数据返回
                syncStatus = BodyFatDataUtil.getInstance().requestSynHistoryCallback(data);
                if (mOnRefreshUICallback != null) {
                    mOnRefreshUICallback.syncRecordsStatus(syncStatus);
                }
                break;
            case BodyFatCmdConfig.MCU_HISTORY_RECORD:
                // A history record is built up over several packets and delivered when data[2]
                // reaches 0x03. Without a callback the partly filled bean is kept and passed back
                // into the next getMcuHistoryRecord call.
                if (mcuHistoryRecordBean == null) {
                    mcuHistoryRecordBean = new McuHistoryRecordBean();
                }
                mcuHistoryRecordBean = BodyFatDataUtil.getInstance().getMcuHistoryRecord(mCid, data, mcuHistoryRecordBean);
                if (data[2] == 0x03) {
                    //返回历史记录
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.getOffLineRecordsMcu(mcuHistoryRecordBean);
                        mcuHistoryRecordBean = null;
                    }
                }
                break;
            case BodyFatCmdConfig.APP_HISTORY_RECORD:
                if (appHistoryRecordBean == null) {
                    appHistoryRecordBean = new AppHistoryRecordBean();
                }
                appHistoryRecordBean = BodyFatDataUtil.getInstance().getAppHistoryRecord(data, appHistoryRecordBean);
                // App history records end on data[2] == 0x02, not 0x03 as MCU records do, and are
                // parsed without mCid.
                if (data[2] == 0x02) {
                    if (mOnRefreshUICallback != null) {
                        mOnRefreshUICallback.getOffLineRecordsApp(appHistoryRecordBean);
                        appHistoryRecordBean = null;
                    }
                }
                break;
            default:
                L.i("不支持的指令:" + BleStrUtils.byte2HexStr(data));
                break;
        }
    }

    public void onDestroy() {
        // Only the callbacks are cleared; the static instance, the device listeners and the
        // connection all stay in place.
        mOnRefreshUICallback = null;
        bm41Callback = null;
    }

    @Override
    public void infantMode(int weightUnit) {
        sendData(BodyFatDataUtil.getInstance().infantMode(weightUnit, mCid));
    }

    public void replayInfantWeight( int replayInfantWeightSuccess) {
        sendData(BodyFatDataUtil.getInstance().replayInfantWeight(replayInfantWeightSuccess, mCid));
    }

    /**
     * 体重模式发送的bmi数据
     */

    public void setBmiData(BodyFatRecord baseRecordDao) {
        sendData(BodyFatDataUtil.getInstance().setBmiData(baseRecordDao, mCid));
    }

    public void setNoBmiData() {
        sendData(BodyFatDataUtil.getInstance().setNoBmiData(mCid));
    }

    @Override
    public void setWeightUnit(int unit) {
        sendData(BodyFatDataUtil.getInstance().setWeightUnit(unit, mCid));
    }

    /**
     * 同步本地系统时间
     */
    @Override
    public void setDateAndTime() {
        sendData(BodyFatDataUtil.getInstance().synLocalSysTime());
    }


    /**
     * 设置用户
     */
    @Override
    public void setUser(final DeviceUser baseUserInfoDao) {
        sendData(BodyFatDataUtil.getInstance().setUserInfo(baseUserInfoDao, mCid));
    }

    /**
     * 信息同步用户列表
     */
    @Override
    public void setUserList(final List<DeviceUser> baseUserInfoDao) {
        // Users are numbered from 1 in list order, with one frame each, followed by a completion
        // frame. An empty list sends only the completion frame, and a null list throws.
        for (int i = 0; i < baseUserInfoDao.size(); i++) {
            DeviceUser info = baseUserInfoDao.get(i);
            sendData(BodyFatDataUtil.getInstance().setUserInfoList(baseUserInfoDao.get(i), i + 1, info.getWeightKg(), 1, info.getAdc()));
        }
        sendData(BodyFatDataUtil.getInstance().updateUsersComplete());
    }

    /**
     * 请求同步历史记录
     */
    @Override
    public void requestSyncHistory() {
        sendData(BodyFatDataUtil.getInstance().requestSynHistory());
    }

    @Override
    public void getVersion() {
        // The reply arrives through onBmVersion in the listener registered by the constructor.
        SendBleBean sendBleData = new SendBleBean(BleSendCmdUtil.getInstance().getBleVersion());
        sendData(sendBleData);
    }
    @Override
    public void getVersion46() {
        SendBleBean sendBleData = new SendBleBean(BleSendCmdUtil.getInstance().getBleVersion46());
        sendData(sendBleData);
    }

    @Override
    public void sendA5Data(byte[] bytes) {
        L.i(TAG, "发送 A5 ： " + BleStrUtils.byte2HexStr(bytes));
        // The raw bytes are wrapped with mCid so the A5 frame goes out through the common sendData
        // path.
        SendA5Bean sendA5Bean = new SendA5Bean();
        sendA5Bean.setHex(mCid, bytes);
        sendData(sendA5Bean);
    }

    @Override
    public void disconnect() {
        if (mBleDevice != null) {
            mBleDevice.disconnect();
        }
    }
}
