/*
 * Drives a body-fat scale that talks over both Bluetooth and Wi-Fi, and reports results to a
 * BaseModel through numbered showData codes. The constructor registers push callbacks, then loads
 * the device row, picks the active sub-user, asks the server for device status, downloads history
 * and fetches offline records. After ConnectBlue has set up the shared BodyFatBleUtils instance,
 * the public command methods build packets with BodyFatDataUtil and send them, and each returns
 * without sending when no connection has been made yet. Offline records are sorted on background
 * threads: records with a known sub-user get their body metrics recomputed, stored and uploaded,
 * and the rest are stored as unclaimed. The fields mUsers, user, mDevice and deviceId are shared
 * by these paths, and the static list exposes the last classification result to other callers.
 */
package cn.net.zalvotia.modulebodyfatscale.Model;

import zalvotia.net.ailipushlibrary.AliNotificaltionCallback;
import zalvotia.net.ailipushlibrary.AliPushMessageCallback;
import zalvotia.net.ailipushlibrary.AliPushUtils;

import cn.net.zalvotia.modulebodyfatscale.Bean.AffirmOfflineRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.DeviceStatusBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.HistoryBean;
import cn.net.zalvotia.modulebodyfatscale.Util.ArithmeticUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.HttpUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.PregnantUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatBleUtils;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatDataUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.DeviceUser;
import cn.net.zalvotia.modulebodyfatscale.ble.HealthyStatusUtil;
import cn.net.zalvotia.modulebodyfatscale.imp.OnRefreshUICallback;

import com.solretro.moduleuser.utils.UserModeThree;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnBleConnectStatus;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.utils.JsonHelper;
import com.normevik.modulebase.WiFiBaseInfo.WiFiUrlConfig;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.NumUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.UserDataHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MainModelWifiBle extends ModelBase {

    /**
     * Device row loaded from the local database by deviceId; it stays null when no row exists, and
     * saveUnit then has no row to update.
     */
    private Device mDevice;

    private OnWifiInfoListener onWifiInfoListener;
    private OnBleConnectStatus onBleConnectStatus;
    private OnRefreshUICallback mOnRefreshUICallback;
    /**
     * Local user list and the chosen sub-user, both filled by getUserData; user is also passed to
     * the offline-record request and to tosaveNoaffirmData.
     */
    private List<User> mUsers;
    private User user;
    private long deviceId;

    /**
     * Set only by ConnectBlue; every method that sends a packet checks it for null first.
     */
    private BodyFatBleUtils bodyfatbleUtils;

    private int affirmOfflineCount;//匹配离线数据的个数
    private int noAffirmOfflineCount;//无法被匹配的数据个数
    /**
     * Rebuilt on each classification run; the static copy below keeps the finished list readable
     * after the worker thread ends.
     */
    private List<BodyFatRecord> affirmOfflineList;
    private static List<BodyFatRecord> sAffirmOfflineList;

    /**
     * Returns the records matched during the last classification run, or null before any run and
     * after clearAffirmOfflineList.
     */
    public static List<BodyFatRecord> getAffirmOfflineList() {
        return sAffirmOfflineList;
    }

    public static void clearAffirmOfflineList() {
        sAffirmOfflineList = null;
    }


    /**
     * The weak references are dereferenced straight away, so the fields keep the objects returned
     * by get() as ordinary references. inintData runs last because it needs baseModel from the
     * super constructor and the callbacks already stored.
     */
    public MainModelWifiBle(BaseModel baseModel, OnWifiInfoListener onWifiInfoListener, OnBleConnectStatus onBleConnectStatus, OnRefreshUICallback onRefreshUICallback, long deviceId) {
        super(baseModel);
        this.deviceId = deviceId;
        WeakReference<OnWifiInfoListener> weakReference = new WeakReference<>(onWifiInfoListener);
        WeakReference<OnRefreshUICallback> weakReference2 = new WeakReference<>(onRefreshUICallback);
        WeakReference<OnBleConnectStatus> weakReference3 = new WeakReference<>(onBleConnectStatus);

        WeakReference<mAliPushMessageCallback> mAliPushMessageCallbackWeakReference = new WeakReference<>(new mAliPushMessageCallback());
        WeakReference<mAliNotificaltionCallback> mAliNotificaltionCallbackWeakReference = new WeakReference<>(new mAliNotificaltionCallback());
        AliPushUtils.getInstance().setAliPushMessageCallback(mAliPushMessageCallbackWeakReference.get());
        AliPushUtils.getInstance().setAliNotificaltionCallback(mAliNotificaltionCallbackWeakReference.get());
        this.mOnRefreshUICallback = weakReference2.get();
        this.onWifiInfoListener = weakReference.get();
        this.onBleConnectStatus = weakReference3.get();
        inintData(deviceId);
    }

    /**
     * getUserData must run before getDeviceStatus, which returns early when no user has been
     * chosen. History and offline downloads start even when no device row exists.
     */
    private void inintData(long deviceId) {
        mDevice = DBHelper.getInstance().findDevice(deviceId);
        if (mDevice != null) {//有这个设备的数据库
            baseModel.showData(ConfigUtil.GET_DEVICES, mDevice);
            getUserData();
            getDeviceStatus();
        }
        BodyFatDataUtil.getInstance().setLowVersion(false);
        getAllData();
        getAllOfflineData(deviceId);
    }

    /**
     * Picks the active sub-user: if the stored sub-user id still exists in the database, the
     * matching entry in mUsers becomes user and its list index is saved as the body id; otherwise
     * the first user is chosen and its id and index 0 are persisted. With an empty or null list
     * nothing is chosen and nothing is reported to baseModel.
     */
    public void getUserData() {
        mUsers = DBHelper.getInstance().findUser();
        if (mUsers != null && mUsers.size() != 0) {
            long subuserid = SPbodyfat.getInstance().getDataSubUserId();
            // If several entries share the id, the loop keeps the last one and its index.
            if (subuserid != -1 && DBHelper.getInstance().findUserId(subuserid) != null) {
                for (int i = 0; i < mUsers.size(); i++) {
                    if (mUsers.get(i).getSubUserId() == subuserid) {
                        user = mUsers.get(i);
                        SPbodyfat.getInstance().setUserBodyId(i);
                    }
                }
            } else {//默认选第一个id
                SPbodyfat.getInstance().setDataSubUserId(mUsers.get(0).getSubUserId());
                user = mUsers.get(0);
                SPbodyfat.getInstance().setUserBodyId(0);
            }
            baseModel.showData(ConfigUtil.GET_USER, user);
            baseModel.downDataSuccess();
        }
    }


    /**
     * Requires a loaded device row; the unit value is written to unit1 and saved straight back to
     * the database.
     */
    public void saveUnit(int unit) {
        mDevice.setUnit1(unit);
        DBHelper.getInstance().updateDevice(mDevice);
    }

    /**
     * Initialises the shared BodyFatBleUtils with this device and listeners, then keeps the
     * instance; a null device leaves any earlier connection in place.
     */
    public void ConnectBlue(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        BodyFatBleUtils.init(bleDevice, onBleConnectStatus, onWifiInfoListener);
        bodyfatbleUtils = BodyFatBleUtils.getInstance();
        bodyfatbleUtils.setCid(17);
        bodyfatbleUtils.setOnRefreshUICallback(mOnRefreshUICallback);
        bodyfatbleUtils.getBleDevice().setOnWifiInfoListener(onWifiInfoListener);
        bodyfatbleUtils.getBleDevice().setOnBleConnectListener(onBleConnectStatus);
    }


    /**
     * Splits the URL path into packets of at most 14 bytes; every packet except the last is sent
     * with flag 0x01 and the last with 0x00. For a 30-byte path: bytes 0 to 13 go with 0x01,
     * cutIndex becomes 14; 16 bytes remain, so bytes 14 to 27 go with 0x01, cutIndex becomes 28; 2
     * bytes remain and go with 0x00. A 28-byte path ends with a full 14-byte packet flagged 0x00.
     */
    private void setIpPath(byte[] ipPath) {//每包最多14字节
        if (ipPath.length <= 8 + 6) {//数据很少,直接发送
            bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance()
                    .environmentUrl(0x00, ipPath));
        } else {
            boolean cutFinish = false;
            int cutIndex = 0;
            byte[] cutIpData = ipPath;
            while (!cutFinish) {
                if (cutIpData.length > 14) {//分包发送
                    byte[] bytes = new byte[14];
                    System.arraycopy(ipPath, cutIndex, bytes, 0, 14);
                    bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().environmentUrl(0x01, bytes));
                    cutIndex += 14;
                    // Only the length of cutIpData is read afterwards, and it equals the number of
                    // bytes not yet sent; its contents are a prefix of the input, not the
                    // remainder.
                    cutIpData = Arrays.copyOf(ipPath, ipPath.length - cutIndex);
                } else {//发送最后一包
                    byte[] bytes = new byte[ipPath.length - cutIndex];
                    System.arraycopy(ipPath, cutIndex, bytes, 0, ipPath.length - cutIndex);
                    bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().environmentUrl(0x00, bytes));
                    cutFinish = true;
                }
            }
        }
    }


    /**
     * Same splitting as setIpPath, applied to the server IP and sent with the IP command instead
     * of the URL command.
     */
    private void setIp(byte[] ip) {//每包最多14字节
        if (ip.length <= 8 + 6) {//数据很少,直接发送
            bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance()
                    .environmentIp(0x00, ip));
        } else {
            boolean cutFinish = false;
            int cutIndex = 0;
            byte[] cutIpData = ip;
            while (!cutFinish) {
                if (cutIpData.length > 14) {//分包发送
                    byte[] bytes = new byte[14];
                    System.arraycopy(ip, cutIndex, bytes, 0, 14);
                    bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().environmentIp(0x01, bytes));
                    cutIndex += 14;
                    cutIpData = Arrays.copyOf(ip, ip.length - cutIndex);
                } else {//发送最后一包
                    byte[] bytes = new byte[ip.length - cutIndex];
                    System.arraycopy(ip, cutIndex, bytes, 0, ip.length - cutIndex);
                    bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().environmentIp(0x00, bytes));
                    cutFinish = true;
                }
            }
        }
    }


    /**
     * Sends the weight unit and then the server settings in a fixed order: IP, port 80, then URL
     * path, each taken from WiFiUrlConfig.
     */
    public void setUnit() {
        if (bodyfatbleUtils == null) {
            return;
        }
        bodyfatbleUtils.setWeightUnit(SPbodyfat.getInstance().getWeightUnit());

        setIp(WiFiUrlConfig.ipUrl());
        //设置端口
        bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().environmentPort(80));
        setIpPath(WiFiUrlConfig.urlPath());
    }

    public void setBmiData(BodyFatRecord bodyFatRecord) {
        if (bodyfatbleUtils == null) {
            return;
        }
        bodyfatbleUtils.setBmiData(bodyFatRecord);
    }

    public void setNoBmiData() {
        if (bodyfatbleUtils == null) {
            return;
        }
        bodyfatbleUtils.setNoBmiData();
    }


    /**
     * Forwards the given status value unchanged inside a test-status packet.
     */
    public void sendTestStatus(int v) {
        if (bodyfatbleUtils == null) {
            return;
        }
        bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().sendTestStatus(v));
    }

    public void reset() {
        if (bodyfatbleUtils == null) {
            return;
        }
        bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().reset());
    }

    /**
     * Looks up the stored sub-user again from the database rather than using the user field, so a
     * change made elsewhere to the stored id is picked up.
     */
    public void setUser() {
        if (bodyfatbleUtils != null) {
            User user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
            if (user != null) {
                DeviceUser deviceUser = bodyfatbleUtils.getDeviceUser(user);
                bodyfatbleUtils.setUser(deviceUser);
            }
        }
    }

    /**
     * Builds one DeviceUser per local user, paired with the adc value of that user's newest record
     * for the stored device id; a user with no record, or a record without adc, is sent with adc
     * 0.
     */
    public void synUserList() {
        if (mUsers == null || bodyfatbleUtils == null) {
            return;
        }
        List<DeviceUser> deviceUsers = new ArrayList<>();
        for (int i = 0; i < mUsers.size(); i++) {
            User user = mUsers.get(i);
            BodyFatRecord recode = DBHelper.getInstance().getBodyFat().getNewData(user.getSubUserId(), SPbodyfat.getInstance().getDeviceId());
            int adc = 0;
            if (recode != null && recode.getAdc() != null) {
                adc = recode.getAdc().intValue();
            }
            DeviceUser deviceUser = bodyfatbleUtils.getDeviceUser(user, adc);
            deviceUsers.add(deviceUser);
        }

        bodyfatbleUtils.setUserList(deviceUsers);
    }



    /**
     * Sends a present-user packet for each entry in mUsers whose sub-user id matches the stored
     * one, along with the weight, the baby id given and the stored body index.
     */
    public void updatePresentUser(float weight, int userBabyId) {
        if (mUsers == null || bodyfatbleUtils == null) {
            return;
        }
        long subUserId = SPbodyfat.getInstance().getDataSubUserId();
        for (int i = 0; i < mUsers.size(); i++) {
            if (mUsers.get(i).getSubUserId() == subUserId) {
                bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance()
                        .upDataPresentUser(mUsers.get(i), weight, userBabyId, SPbodyfat.getInstance().getUserBodyId()));
            }
        }
    }

    /**
     * The time sync uses the version already held by bodyfatbleUtils, not the one passed in. The
     * device row stores the one passed in.
     */
    public void onVersion(String version) {
        if (bodyfatbleUtils != null) {
            bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().synSysTime(bodyfatbleUtils.getBleVersion()));
        }
        // The version is saved only when a device row was loaded at startup.
        if (mDevice != null) {
            mDevice.setVersion(version);
            DBHelper.getInstance().updateDevice(mDevice);
        }
    }


    /**
     * Detaches only the connection-status listener; the Wi-Fi info listener stays attached.
     */
    public void setOnBleConnectStatusUnbing() {
        if (bodyfatbleUtils != null) {
            bodyfatbleUtils.getBleDevice().setOnBleConnectListener(null);
        }
    }

    /**
     * Each of these request methods sends a single query packet and returns; any reply arrives
     * through the listeners registered in ConnectBlue.
     */
    public void torequestScalesid() {
        if (bodyfatbleUtils != null) {
            bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().getSN_devicedid());
        }
    }

    public void torequestConnectWifi() {
        if (bodyfatbleUtils != null) {
            bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().getConnectWifiName());
        }
    }

    public void getBleStatus() {
        if (bodyfatbleUtils != null) {
            bodyfatbleUtils.sendData(BodyFatDataUtil.getInstance().queryBleStatus());
        }
    }

    //查询设备状态
    private void getDeviceStatus() {
        // Needs both user and mDevice; it is only called from inintData after the device row
        // check. A reply whose data equals 1 is reported as showData code 5 with no payload.
        if (user == null) {
            return;
        }
        HttpUtil.getHttpUtil().getDeviceStatus(user.getAppUserId(), SP.getInstance().getToken(), mDevice.getDeviceId(), new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                DeviceStatusBean deviceStatusBean = (DeviceStatusBean) data;
                if (1 == deviceStatusBean.getData()) {
                    baseModel.showData(5, null);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 得到离线数据并归类
     */
    public void getAllOfflineData(long sn) {
        // Overwrites the deviceId field with the given value, and the request is made for the user
        // chosen at call time, with 0 passed as the third argument. Records are classified only
        // when the response carries a data list.
        deviceId = sn;
        HttpUtil.getHttpUtil().getOfflineHistoryRecord(user, sn, 0, SP.getInstance().getToken(), new HttpUtil.ResultCallback<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean historyBean) {
                L.e(JsonHelper.toJsonString(historyBean));
                if (historyBean.getData() != null) {
                    classifyOfflineRecord(historyBean.getData(), sn);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    public void getAllData() {
        // Uses the id of the newest local record for the stored sub-user, device and app user, or
        // 0 when none exists, as the record id argument of the history request.
        BodyFatRecord bodyFatRecord = DBHelper.getInstance().getBodyFat().getLastData(SPbodyfat.getInstance().getDataSubUserId(), deviceId, SP.getInstance().getAppUserId());
        long bodyId = 0;
        if (bodyFatRecord != null && bodyFatRecord.getBodyFatId() != null) {
            bodyId = bodyFatRecord.getBodyFatId();
        }

        HttpUtil.getHttpUtil().getHistoryRecord(SP.getInstance().getAppUserId(), SPbodyfat.getInstance().getDataSubUserId(), deviceId, (int) bodyId, SP.getInstance().getToken(), true, new HttpUtil.ResultCallback<HistoryBean>() {

            @Override
            public void onSuccess(final HistoryBean data) {
                // Database writes run on a new thread. Every downloaded record is marked as not
                // offline before insertion, and HISTORY_DOWN_SUCCESS is sent even when the
                // response has no data list.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (data.getData() != null) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                data.getData().get(i).setIsofflineRecord(ConfigUtil.NoOffLineRecord);
                            }
                            DBHelper.getInstance().getBodyFat().addBabyData(data.getData());
                        }
                        baseModel.showData(ConfigUtil.HISTORY_DOWN_SUCCESS, null);
                    }
                }).start();
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 离线数据进行归类操作
     * 先分配 再将所有的数据保存到数据库
     */
    private void classifyOfflineRecord(final List<BodyFatRecord> list, final long deviceId) {
        // The counters and list are instance fields reset at the start of each run, so two runs at
        // once would write into the same fields.
        new Thread(new Runnable() {
            @Override
            public void run() {
                affirmOfflineList = new ArrayList<BodyFatRecord>();
                affirmOfflineCount = 0;
                noAffirmOfflineCount = 0;
                for (int i = 0; i < list.size(); i++) {
                    BodyFatRecord bodyfatRecord = list.get(i);
                    // Raw weight is scaled by ten to the power of minus weightPoint: "655" with
                    // point 1 gives 65.5. Unit 4 is then formatted through UnitUtil.stLb instead
                    // of plain float text.
                    float weightValue = (float) (Float.parseFloat(bodyfatRecord.getWeight()) * Math.pow(10, 0 - bodyfatRecord.getWeightPoint()));
                    String weight = weightValue + "";
                    if (bodyfatRecord.getWeightUnit() == 4) {
                        weight = UnitUtil.stLb(weightValue);
                    }
                    // Records with a null or zero sub-user id are unclaimed and are passed the
                    // model's current user; records whose sub-user is not found locally are
                    // neither counted nor saved.
                    if (bodyfatRecord.getSubUserId() == null || bodyfatRecord.getSubUserId() == 0) {//如果该数据没有归属 则直接存入数据库
                        noAffirmOfflineCount++;
                        tosaveNoaffirmData(bodyfatRecord, user);
                    } else {
                        User user = DBHelper.getInstance().findUserId(bodyfatRecord.getSubUserId());
                        if (user != null) {
                            // The count is raised before the save, so a record whose save throws
                            // is counted but never added to the list.
                            affirmOfflineCount++;
                            try {
                                BodyFatRecord bodyFatRecord1 = tosaveaffirmData(bodyfatRecord, weight, user);
                                affirmOfflineList.add(bodyFatRecord1);
                            } catch (Exception ie) {
                                ie.printStackTrace();
                            }
                        }
                    }
                }
                sAffirmOfflineList = affirmOfflineList;
                L.e("离线记录分配成功 匹配的数据: " + affirmOfflineCount + "不能被匹配的数据 :" + noAffirmOfflineCount);
                // The matched-count message is sent only once the number of successful uploads
                // equals affirmOfflineCount. The unmatched count shown is then reloaded from the
                // database as every unclaimed Wi-Fi record for this device, which includes records
                // stored by earlier runs.
                if (noAffirmOfflineCount > 0) {
                    if (affirmOfflineCount > 0) {
                        updateAffirmData(affirmOfflineList, count -> {
                            if (count == affirmOfflineCount){
                                baseModel.showData(ConfigUtil.AFFIRM_OFF_LINE_LIST, affirmOfflineCount);
                            }
                        });
                    }
                    noAffirmOfflineCount = DBHelper.getInstance().getBodyFat().getAllofflineRecord(ConfigUtil.IsOfflineRecord_WIFI_NoAffirm, deviceId).size();
                    baseModel.showData(ConfigUtil.NO_AFFIRM_OFF_LINE_LIST, noAffirmOfflineCount);
                } else if (affirmOfflineCount > 0) {
                    updateAffirmData(affirmOfflineList, count -> {
                        if (count == affirmOfflineCount){
                            baseModel.showData(ConfigUtil.AFFIRM_OFF_LINE_LIST, affirmOfflineCount);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Uploads each matched record on its own thread, with each HTTP call made in turn. The counter
     * is a one-element array so the anonymous callback can increase it; it counts only successful
     * uploads, and failures leave it unchanged.
     */
    private void updateAffirmData(List<BodyFatRecord> affirmlist, OnSaveOfflineListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int[] num = {0};
                if (affirmlist != null && !affirmlist.isEmpty()) {
                    for (int i = 0; i < affirmlist.size(); i++) {
                        BodyFatRecord bodyFatRecord = affirmlist.get(i);
                        User user = DBHelper.getInstance().findUserId(bodyFatRecord.getSubUserId());
                        if (user != null) {
                            String weight = bodyFatRecord.getWeight();
                            AffirmOfflineRecordBean offmode = new AffirmOfflineRecordBean();
                            offmode.setBodyid(bodyFatRecord.getBodyFatId());
                            offmode.setWeight(weight);
                            offmode.setWeightUnit(UnitUtil.weightUnitToString(bodyFatRecord.getWeightUnit()));
                            offmode.setName(user.getNickname());
                            offmode.setTime(bodyFatRecord.getCreateTime());
                            offmode.setIcon(user.getPhoto());
                            offmode.setUser(user);
                            int userMode = UserModeThree.getUserModeType(user.getModeType());
                            // For mode 3 the record is reduced to weight and BMI before the
                            // upload; the upload is still made when the sub-user is not found
                            // locally.
                            if (userMode == 3) {//保留重量和bmi
                                PregnantUtils.keepWeightAndBmiOnly(bodyFatRecord, userMode);
                            }
                        }
                        HttpUtil.getHttpUtil().updateHistoryBean(bodyFatRecord.getSubUserId(), bodyFatRecord, new HttpUtil.ResultCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                // After a successful upload the record is marked as not offline,
                                // updated in the local database and handed to UserDataHelper
                                // together with its user, and the listener then gets the running
                                // success count.
                                bodyFatRecord.setIsofflineRecord(ConfigUtil.NoOffLineRecord);
                                DBHelper.getInstance().getBodyFat().updateBabyDataId(bodyFatRecord);
                                UserDataHelper.getInstance().saveUserBodyFat(bodyFatRecord, DBHelper.getInstance().findUserId(bodyFatRecord.getSubUserId()));
                                num[0]++;
                                if (listener != null) {
                                    listener.onSuccess(num[0]);
                                }
                            }

                            @Override
                            public void onFailed() {

                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * 保存已匹配的离线数据 计算所有的属性 并插入到数据库
     */
    private BodyFatRecord tosaveaffirmData(BodyFatRecord bodyfatRecord, String weight, User user) throws Exception {
        // Expects weight already scaled to display form by the caller. Unit and decimal point are
        // read first so derived masses are written back in the record's own unit and precision. A
        // null adc makes intValue throw, which the caller catches.
        int unit = bodyfatRecord.getWeightUnit();
        int point = bodyfatRecord.getWeightPoint();
        bodyfatRecord.setWeight(weight);
        float weightKg = UnitUtil.getKg(bodyfatRecord.getWeight(), unit);
        bodyfatRecord.setIsofflineRecord(ConfigUtil.IS_OFF_LINE_RECORD_WIFI_AFFIRM);

        // A missing device algorithm defaults to 1, and the user's height is converted to
        // centimetres before the calculation.
        BodyFatRecord bodyfat = ArithmeticUtils.getInstance().getBodyFat(bodyfatRecord,
                bodyfatRecord.getDeviceAlgorithm() == null ? 1 : Integer.parseInt(bodyfatRecord.getDeviceAlgorithm()),
                user.getSex(),
                UnitUtil.SynHeightUnit(user.getHeightUnit(), "cm", user.getHeight()),
                weightKg,
                Tools.getAge(user.getBirthday()), bodyfatRecord.getAdc().intValue());
        int userMode = UserModeThree.getUserModeType(user.getModeType());
        // Mode 3 stores the record right away and returns, skipping the corrections and derived
        // values below.
        if (userMode == 3) {//保留重量和bmi
            PregnantUtils.keepWeightAndBmiOnly(bodyfatRecord, userMode);
            DBHelper.getInstance().getBodyFat().addBabyData(bodyfat);
            return bodyfat;
        }

        // In mode 1 fixed offsets are subtracted according to the user's sex value: for sex 1, a
        // bfr of 25.0 becomes 21.1, and rom, vwc and uvi drop by 2.8, 2.2 and 2.0.
        if (userMode == 1) {
            //该模式下按性别修正各项数值
            if (user.getSex().intValue() == 1) {
                bodyfat.setBfr(bodyfat.getBfr() - 3.9F);
                bodyfat.setRom(bodyfat.getRom() - 2.8F);
                bodyfat.setVwc(bodyfat.getVwc() - 2.2F);
                bodyfat.setUvi(bodyfat.getUvi() - 2.0F);
            } else {
                bodyfat.setBfr(bodyfat.getBfr() - 3.5F);
                bodyfat.setRom(bodyfat.getRom() - 2.6F);
                bodyfat.setVwc(bodyfat.getVwc() - 2.0F);
                bodyfat.setUvi(bodyfat.getUvi() - 2.0F);
            }
        }
        bodyfat.setDataMode(userMode);
        bodyfat.setDataFrom(1);

        // Derived values depend on a standard weight, so they are computed only when the user has
        // a height unit.
        if (user.getHeightUnit() != null) {
            //标准体重
            float standardWeight = HealthyStatusUtil.getStandardsWeightKg(user.getSex(), user.getHeight(), user.getHeightUnit());
            bodyfat.setStandardWeight(UnitUtil.kgToOther(standardWeight, unit, point));

            float weightControlTemp = HealthyStatusUtil.getWeightControl(user.getSex(), user.getHeight(), user.getHeightUnit(), weightKg, unit);
            String weightControlTempStr = UnitUtil.kgToOther(weightControlTemp, unit, point);
            // Removes every minus sign from the converted value and puts a single one in front, so
            // a negative result always starts with "-".
            if (weightControlTempStr.contains("-")) {
                bodyfatRecord.setWeightControl("-" + weightControlTempStr.replace("-", ""));
            } else {
                bodyfatRecord.setWeightControl(weightControlTempStr);
            }

            //肥胖等级
            bodyfat.setFatLevel(HealthyStatusUtil.obesityLevelsStatus(bodyfat.getWeight(), unit, standardWeight));
            //肥胖率
            bodyfat.setObesity(NumUtils.getFloatRoundHalfUp(weightKg * 100 / standardWeight, 0));
        }
        //除脂体重
        if (bodyfat.getBfr() != null) {
            bodyfat.setWeightWithoutFat(UnitUtil.kgToOther(HealthyStatusUtil.getWeightWithout(bodyfat.getBfr(), weightKg), unit, point));
            //脂肪量
            bodyfat.setFatMass(UnitUtil.kgToOther(HealthyStatusUtil.getFatMass(weightKg, bodyfat.getBfr()), unit, point));
        }
        //肌肉量
        if (bodyfat.getRom() != null) {
            bodyfat.setMusleMass(UnitUtil.kgToOther(HealthyStatusUtil.getMuscleMass(weightKg, bodyfat.getRom()), unit, point));
        }
        //蛋白质
        if (bodyfat.getPp() != null) {
            bodyfat.setProteinMass(UnitUtil.kgToOther(HealthyStatusUtil.getProteinMass(weightKg, bodyfat.getPp()), unit, point));
        }

        DBHelper.getInstance().getBodyFat().addBabyData(bodyfat);
        return bodyfat;
    }

    /**
     * 暂存无法被认领的离线数据
     */
    private void tosaveNoaffirmData(BodyFatRecord bodyfatRecord, User user) {
        // Weight is turned into display text: unit 4 goes through stLb, and other units are
        // formatted with weightPoint decimals, so "655" with point 1 becomes "65.5". If parsing
        // fails, the raw weight string is kept.
        if (bodyfatRecord.getWeightUnit() == 4) {
            bodyfatRecord.setWeight(UnitUtil.stLb((float) (Float.parseFloat(bodyfatRecord.getWeight()) * Math.pow(10, 0 - bodyfatRecord.getWeightPoint()))));
        } else {
            try {
                String limitString = "%." + bodyfatRecord.getWeightPoint() + "f";
                bodyfatRecord.setWeight(String.format(limitString, Float.parseFloat(bodyfatRecord.getWeight()) * Math.pow(10, 0 - bodyfatRecord.getWeightPoint())));
            } catch (NumberFormatException fe) {
                fe.printStackTrace();
            }
        }
        // Unclaimed records are stored under sub-user id 1 and marked with the unclaimed Wi-Fi
        // flag so they can later be listed per device.
        bodyfatRecord.setSubUserId((long) 1);
        bodyfatRecord.setWeightUnit(bodyfatRecord.getWeightUnit());
        bodyfatRecord.setIsofflineRecord(ConfigUtil.IsOfflineRecord_WIFI_NoAffirm);
        // The user passed in is the model's current user, not the record's owner; mode 3 again
        // keeps only weight and BMI.
        if (user != null) {
            int userMode = UserModeThree.getUserModeType(user.getModeType());
            if (userMode == 3) {//保留重量和bmi
                PregnantUtils.keepWeightAndBmiOnly(bodyfatRecord, userMode);
            }
        }
        DBHelper.getInstance().getBodyFat().addNoClaimData(bodyfatRecord);
    }


    /**
     * 透传消息回调
     */
    private class mAliPushMessageCallback implements AliPushMessageCallback {
        @Override
        public void onPushMessage(String s) {
            baseModel.showData(ConfigUtil.TO_REQUEST_OFF_LINE_RECORD,0);
        }
    }

    /**
     * 通知回调
     */
    private class mAliNotificaltionCallback implements AliNotificaltionCallback {

        @Override
        public void onAliNotification(String s, String s1, Map<String, String> map) {

        }

        @Override
        public void onAliNotification() {
            baseModel.showData(ConfigUtil.TO_REQUEST_OFF_LINE_RECORD,1);
        }

        @Override
        public void onNotificationOpened(String s) {

        }
    }


    /**
     * Receives the running count of successful uploads after each success, so the caller can tell
     * when every matched record has been sent.
     */
    private interface OnSaveOfflineListener {
        void onSuccess(int count);
    }

}
