/*
 * Coordinates one body fat scale for the app: it loads the device row and the local users from the
 * database, picks the current sub-user, and drives the Bluetooth device object created in
 * connectBle to push the user list, unit, clock and a history request. Scale replies come back
 * through the version, user list version and avatar methods, and offline measurements are cached
 * in two lists by whoOfflineHistory. selectUserSaveRecord later matches those measurements to
 * users on background threads, derives body metrics, stores them locally as offline records and
 * uploads them, reporting the saved count through baseModel. The device object, user list and
 * current user are shared state; the constructor and connectBle must set them up before most
 * commands have any effect.
 */
package cn.net.zalvotia.modulebodyfatscale.Model;

import android.text.TextUtils;

import cn.net.zalvotia.modulebodyfatscale.Bean.AddHistoryBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.AppHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.HistoryBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.McuHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Util.ArithmeticUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.DeviceUserUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.HttpUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.PregnantUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.Bm41ManagerUtil;
import cn.net.zalvotia.modulebodyfatscale.View.AvatarNameView;
import cn.net.zalvotia.modulebodyfatscale.ble.BaseBodyFatDevice;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatDataUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatDeviceUtils;
import cn.net.zalvotia.modulebodyfatscale.ble.DeviceUser;
import cn.net.zalvotia.modulebodyfatscale.ble.HealthyStatusUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitFatData;
import cn.net.zalvotia.modulebodyfatscale.ble.bm41.BM41Callback;
import cn.net.zalvotia.modulebodyfatscale.ble.bm41.BM41SendUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.hmi.HMIBodyFatBleUtils;
import cn.net.zalvotia.modulebodyfatscale.ble.hmi.HMIListener;
import cn.net.zalvotia.modulebodyfatscale.config.DeviceCustomizeConfig;
import cn.net.zalvotia.modulebodyfatscale.hmi.HMIManagerUtil;
import cn.net.zalvotia.modulebodyfatscale.imp.OnRefreshUICallback;

import com.solretro.moduleuser.utils.UserModeThree;
import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.UserDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Results are handed out through the inherited baseModel, via showData keyed by ConfigUtil
 * constants, rather than returned to the caller.
 */
public class MainModel extends ModelBase {
    /**
     * Only the second constructor sets this; with the first one, connectBle hands a null listener
     * to an HMI device.
     */
    private HMIListener hmiListener;
    /**
     * Given to the device object on every connect through setBm41Callback.
     */
    private BM41Callback bm41Callback;
    /**
     * Passed to the device object on connect so that device events can refresh the UI.
     */
    private OnRefreshUICallback mOnRefreshUICallback;
    /**
     * Current sub-user, chosen by refreshUserData from the stored data sub-user id. setUser,
     * getBodyFatRecord and onAppChangeUser read it, and it stays null until refreshUserData finds
     * users.
     */
    private User mUser;
    //所有的用户
    private List<User> mUsers;

    /**
     * Database row of the scale. Its type becomes mCid, its version selects the low version model
     * and is rewritten by onVersion, and its MAC is used by isBleConnected.
     */
    private Device mDevice;


    /**
     * Id given to the constructor. getAllData uses it for the last local record lookup, and
     * saveHmiOfflineRecord stamps it on records; the other paths read the device id from SPbodyfat
     * instead.
     */
    private long deviceId;
    /**
     * Created in connectBle for mCid. It is null before the first connect or when
     * BodyFatDeviceUtils has no object for the type, and each command method checks it before
     * sending.
     */
    private BaseBodyFatDevice mBaseBodyFatDevice;
    /**
     * Device type taken from mDevice. It chooses the connect sequence: types 94, 118 and 14 each
     * take their own branches.
     */
    private int mCid;

    /**
     * App side history records added one by one by whoOfflineHistory. selectUserSaveRecord takes
     * the whole list and resets the field to null, so records arriving later start a new batch.
     */
    private List<AppHistoryRecordBean> appHistoryRecordBeanList;
    /**
     * MCU history records collected the same way and consumed by the second thread in
     * selectUserSaveRecord.
     */
    private List<McuHistoryRecordBean> mcuHistoryRecordBeanList;
    /**
     * Built by the non-HMI MCU path and by saveHmiOfflineRecord, and replaced with a new list on
     * each run.
     */
    private List<BodyFatRecord> affirmOfflineList;
    /**
     * Number of records saved in the current MCU or HMI batch. selectUserSaveRecord resets it,
     * those paths increment it, and their upload listeners compare it with the success count.
     */
    private int num;
    /**
     * Cleared when connecting to a BM41 module that the manager does not yet report as supported.
     * getBm40CollectionData hands out this same list, so additions made by the caller are seen
     * here.
     */
    private ArrayList<String> bm40CollectionData = new ArrayList<>();

    /**
     * Last batch of saved offline records. It is static, so it outlives this model and is read
     * through getAffirmOfflineList until clearAffirmOfflineList sets it back to null.
     */
    private static List<BodyFatRecord> sAffirmOfflineList;

    /**
     * HMI 连接初始化标识，收到用户列表版本后发送常用命令
     */
    private boolean isHmiConnectInit;
    /**
     * Tracks the avatar and name checks with the HMI device. It is cleared when a new user list
     * version is sent, and it builds avatar ids and picks the next user to check.
     */
    private HmiAvatarNameUtil hmiAvatarNameUtil = new HmiAvatarNameUtil();
    /**
     * 为true时，切换用户后检查头像是否需要更新
     */
    private boolean checkAvatarVersion;

    /**
     * 秤  第一次连上的时候，读取到用户列表后才开始同步 这里做个标识
     */
    private boolean mFirstAifitSyncData = true;

    /**
     * Loads the device row by id from the database. getDevice then sets mCid and the version flag,
     * loads the users and starts the history download.
     */
    public MainModel(BaseModel baseModel, OnRefreshUICallback onRefreshUICallback,
                     BM41Callback bm41Callback,
                     long deviceId) {
        super(baseModel);
        this.deviceId = deviceId;
        mOnRefreshUICallback = onRefreshUICallback;
        this.bm41Callback = bm41Callback;

        // The database lookup may return null; getDevice still runs and starts the download
        // without users.
        getDevice(deviceId);
    }

    /**
     * Takes the device row directly instead of reading it from the database, and keeps the HMI
     * listener for connectBle.
     */
    public MainModel(BaseModel baseModel, OnRefreshUICallback onRefreshUICallback, BM41Callback bm41Callback, long deviceId, Device device, HMIListener hmiListener) {
        super(baseModel);
        this.deviceId = deviceId;
        mDevice = device;
        mOnRefreshUICallback = onRefreshUICallback;
        this.bm41Callback = bm41Callback;
        this.hmiListener = hmiListener;

        // mDevice is already assigned above, which matters because this overload reads the field
        // and not its parameter.
        getDevice(device);
    }

    /**
     * Follows the same steps as the id overload, but works on the mDevice field set by the
     * constructor.
     */
    private void getDevice(Device device) {
        if (mDevice != null) {
            baseModel.showData(ConfigUtil.GET_DEVICES, mDevice);
            mCid = mDevice.getType();
        }
        //判断低于20211012版本，则模型为低版本模型。
        try {
            // The version text is split at underscores, and the second of exactly two parts is
            // compared with 20211012. For example, a version ending in _20210801 gives 20210801,
            // which is below the limit, so the shared BodyFatDataUtil switches to the low version
            // model. Type 94, an empty version, or any other part count leave the flag as it was.
            String version = mDevice.getVersion();
            if (!TextUtils.isEmpty(version) && mDevice.getType() != 94) {
                String[] split = version.split("_");
                if (split.length == 2) {
                    String date = split[1];
                    if (Integer.parseInt(date) < 20211012) {//低版本
                        BodyFatDataUtil.getInstance().setLowVersion(true);
                    } else {
                        BodyFatDataUtil.getInstance().setLowVersion(false);
                    }
                }
            }
        } catch (Exception e) {
            // A null mDevice or a non-numeric second part ends up here. The flag is skipped, but
            // the user load and download below still run.
            e.printStackTrace();
        }
        if (mDevice != null) {
            refreshUserData();
        }
        // Runs even without a device row, so constructing the model always starts the server
        // history download.
        getAllData();
    }

    private void getDevice(long deviceId) {
        // Replaces any earlier row, so mCid and the user list follow the row that is now stored
        // for this id.
        mDevice = DBHelper.getInstance().findDevice(deviceId);
        if (mDevice != null) {
            baseModel.showData(ConfigUtil.GET_DEVICES, mDevice);
            mCid = mDevice.getType();
        }
        //判断低于20211012版本，则模型为低版本模型。
        try {
            // Same version rule as the other overload. For example, a version ending in _20211012
            // is not lower, so the low version flag is cleared.
            String version = mDevice.getVersion();
            if (!TextUtils.isEmpty(version) && mDevice.getType() != 94) {
                String[] split = version.split("_");
                if (split.length == 2) {
                    String date = split[1];
                    if (Integer.parseInt(date) < 20211012) {//低版本
                        BodyFatDataUtil.getInstance().setLowVersion(true);
                    } else {
                        BodyFatDataUtil.getInstance().setLowVersion(false);
                    }
                }
            }
        } catch (Exception e) {
            // A null row or a version that is not a number lands here without stopping the steps
            // below.
            e.printStackTrace();
        }
        if (mDevice != null) {
            refreshUserData();
        }
        // Always runs, even when findDevice returned null.
        getAllData();
    }

    /**
     * Stores the unit on the device row only. Sending a unit to the scale is setUnit's job, and
     * setUnit reads SPbodyfat rather than this field. mDevice must not be null.
     */
    public void saveUnit(int unit) {
        mDevice.setUnit1(unit);
        DBHelper.getInstance().updateDevice(mDevice);
    }

    /**
     * Loads at most as many users as the device type allows, then picks the current user. That is
     * the stored data sub-user if it still exists in the database; otherwise the first user
     * becomes the default and is saved. The user body id in SPbodyfat is set to the chosen index,
     * so a stored id belonging to the third user gives 2. With no users, nothing is shown and
     * mUser keeps its old value.
     */
    public void refreshUserData() {
        mUsers = DBHelper.getInstance().findUser(DeviceUserUtils.getMaxUserCounts(mDevice.getType()));
        if (mUsers != null && !mUsers.isEmpty()) {
            long subUserId = SPbodyfat.getInstance().getDataSubUserId();
            // An id of -1 (none stored) and an id whose user has been deleted are handled the same
            // way: both fall back to the first user.
            if (subUserId == -1 || DBHelper.getInstance().findUserId(subUserId) == null) {
                //没有默认用户,设置第一个个用户为默认用户
                SPbodyfat.getInstance().setDataSubUserId(mUsers.get(0).getSubUserId());
                mUser = mUsers.get(0);
                SPbodyfat.getInstance().setUserBodyId(0);
            } else {
                //获取默认用户
                for (int i = 0; i < mUsers.size(); i++) {
                    if (mUsers.get(i).getSubUserId() == subUserId) {
                        mUser = mUsers.get(i);
                        SPbodyfat.getInstance().setUserBodyId(i);
                    }
                }
            }
            // The user is shown and the download is reported successful only after mUser has been
            // chosen.
            baseModel.showData(ConfigUtil.GET_USER, mUser);
            baseModel.downDataSuccess();
        }
    }

    /**
     * Builds the device object for mCid around the connected BLE device, then starts the handshake
     * for that type. Type 94 sends only the current user here and waits for
     * syncUserListAndHistory. Type 118 sends nothing in this step. Every other type pushes users,
     * unit, clock and a history request at once. These first calls check the device object
     * themselves, so they do nothing when the type has no object.
     */
    public void connectBle(BleDevice bleDevice) {
        if (bleDevice == null) {
            return;
        }
        BodyFatDeviceUtils.initBodyFatDevice(mCid, bleDevice);
        mBaseBodyFatDevice = BodyFatDeviceUtils.getBaseBodyFatDevice(mCid);
        //重置需要查询用户列表
        mFirstAifitSyncData = true;
        if (mCid == 94) {
            setUser();
        } else if (mCid != 118) {
            syncAllUserInfo(false);
            setUnit();
            setDateAndTime();
            syncHistory();
        }

        // Every step after this dereferences the device object, so a type without one stops here.
        if (mBaseBodyFatDevice == null) {
            return;
        }
        //以下操作必须在mBaseBodyFatDevice初始化后才能执行

        mBaseBodyFatDevice.setCid(mCid);
        mBaseBodyFatDevice.setOnRefreshUICallback(mOnRefreshUICallback);
        // Asks the scale for its version only when none is stored yet; onVersion stores a version
        // when one is reported.
        if (TextUtils.isEmpty(mDevice.getVersion())) {
            mBaseBodyFatDevice.getVersion();
        }
        // Types 14 and 118 also query a second version. onVersion46 stores it only for type 14.
        if (mCid == 14 || mCid == 118) {
            mBaseBodyFatDevice.getVersion46();
        }

        mBaseBodyFatDevice.setBm41Callback(bm41Callback);
        // A BM41 module that the manager does not yet mark as supported gets a fresh sample list
        // and a support query. In every other case the BM41 measure dialog is hidden.
        if (!Bm41ManagerUtil.getInstance().isSupportBM41() && isBM41BleModule(mDevice)) {
            bm40CollectionData.clear();
            mBaseBodyFatDevice.sendA5Data(BM41SendUtil.getIsSupportBM40());
        } else {
            baseModel.showBm41MeasureDialog(false);
        }


        // For HMI devices the listener is attached, the connect is marked as initializing, and the
        // user list version is sent. The common commands then wait for onAppUserListVersion.
        if (mBaseBodyFatDevice instanceof HMIBodyFatBleUtils) {
            ((HMIBodyFatBleUtils) mBaseBodyFatDevice).setHmiListener(hmiListener);
            //标注HMI连接初始化
            isHmiConnectInit = true;
            //先下放用户列表
            syncAllUserInfo(false);
        }

        // Type 14 is put into infant mode 2 on each connect; changeInfantMode can switch it later.
        if (mCid == 14) {
            mBaseBodyFatDevice.infantMode(2);
        }
    }

    /**
     * The BM41 samples of the measurement under way (cleared on connecting).
     */
    public ArrayList<String> getBm40CollectionData() {
        return bm40CollectionData;
    }

    /**
     * The match ignores case, so a version that contains "bm41" in lower case still counts. A null
     * device or a null version gives false.
     */
    public boolean isBM41BleModule(Device d) {
        return d != null && d.getVersion() != null && d.getVersion().toUpperCase().contains("BM41");
    }

    /**
     * Handles the scale's answer to the user list version sent by syncAllUserInfo, and acts only
     * when the reply is for the first loaded user. If the scale needs the list, the list and the
     * current user are sent. Otherwise only the current user is sent and avatar checks on user
     * change are turned off. On the first reply after an HMI connect, the common commands follow,
     * and when the list was resent the avatar check starts with the current user.
     */
    public void onAppUserListVersion(long subUserId, byte[] versionData, boolean needSyncList) {
        //只处理第一个用户的回复
        if (mUsers != null && subUserId == mUsers.get(0).getSubUserId()) {
            //下发用户，重新设置当前用户
            if (needSyncList) {
                realSyncUserList();
            } else {
                checkAvatarVersion = false;
                setUser();
            }

            // This flag is set in connectBle and cleared here, so the common commands go out once
            // per connect even if more version replies arrive.
            if (isHmiConnectInit) {
                //重置标识
                isHmiConnectInit = false;
                //先下放最新用户列表，再发送头像名称检测指令
                sendHmiCommon();
                // The avatar check runs after the list has been sent, so the device already holds
                // the users whose avatars are compared.
                if (needSyncList) {
                    checkUpdateAvatar(mUser);
                }
            }
        }
    }

    /**
     * 发送HMI连接后常用的常用命令
     */
    private void sendHmiCommon() {
        // Order matters: unit and clock go before the history request, followed by the card
        // editing support query, the battery level and the app's current language.
        if (mBaseBodyFatDevice instanceof HMIBodyFatBleUtils) {
            HMIBodyFatBleUtils instance = (HMIBodyFatBleUtils) mBaseBodyFatDevice;
            setUnit();
            setDateAndTime();
            syncHistory();
            instance.getSupportEditCard();
            instance.getBattery();
            instance.setLanguage(LanguageUtils.getCurrentLanguage(SP.getInstance().getLanguageId()));
        }
    }

    /**
     * Replaces the listener on the HMI singleton, not on mBaseBodyFatDevice or the hmiListener
     * field. A later connectBle therefore attaches the field's listener again.
     */
    public void resetHmiListener(HMIListener hmiListener) {
        if (HMIBodyFatBleUtils.getInstance() != null) {
            HMIBodyFatBleUtils.getInstance().setHmiListener(hmiListener);
        }
    }

    /**
     * HMI设备先下发用户列表版本，其他设备直接同步用户列表
     *
     * @param checkAvatarVersion
     */
    public void syncAllUserInfo(boolean checkAvatarVersion) {
        // For an HMI device with users, the version bytes built by HMIManagerUtil cover the whole
        // list together with its avatars and are tagged with the first user's id;
        // onAppUserListVersion handles only replies for that same id. The avatar map is cleared
        // first so that every user is checked again.
        if (mBaseBodyFatDevice instanceof HMIBodyFatBleUtils
                && mUsers != null && !mUsers.isEmpty()) {
            this.checkAvatarVersion = checkAvatarVersion;
            hmiAvatarNameUtil.clearUserMap();
            long userSubId = mUsers.get(0).getSubUserId();

            HMIBodyFatBleUtils instance = HMIBodyFatBleUtils.getInstance();
            //所有列表和头像版本信息在一起
            byte[] userListVersion = HMIManagerUtil.INSTANCE.getUserListVersion(mUsers);
            instance.setUserListVersion(userSubId, userListVersion);
        } else {
            // With a non-HMI device, or with no users loaded, the list and the current user are
            // sent right away.
            realSyncUserList();
        }
    }

    /**
     * Sends the list first, then the current user.
     */
    private void realSyncUserList() {
        syncUserList();
        setUser();
    }

    /**
     * Counts as connected only when a device object exists and the BLE manager still holds a
     * device for the stored MAC.
     */
    public boolean isBleConnected() {
        return mBaseBodyFatDevice != null
                && AILinkBleManager.getInstance().getBleDevice(mDevice.getMac()) != null;
    }

    //秤  第一次连上的时候，读取到用户列表后才开始同步
    public void syncUserListAndHistory() {
        // Runs only for type 94, and only once per connect. connectBle re-arms
        // mFirstAifitSyncData, so the first call after each connect sends the list, unit, clock
        // and history request, and later calls do nothing.
        if (mCid == 94) {
            if (mFirstAifitSyncData) {
                mFirstAifitSyncData = false;
                syncUserList();
                setUnit();
                setDateAndTime();
                syncHistory();
            }
        }
    }

    //设置单位
    public void setUnit(int unit) {
        // Sent only when both a device object and a device row exist and DeviceCustomizeConfig
        // allows unit switching for this type, vid and pid; otherwise the call does nothing.
        if (mBaseBodyFatDevice != null) {
            L.i("设置单位");
            if (mDevice != null) {
                if (DeviceCustomizeConfig.supportUnitCutover(mDevice.getType(), mDevice.getVid(),
                        mDevice.getPid())) {
                    mBaseBodyFatDevice.setWeightUnit(unit);
                }
            }
        }
    }

    public void setUnit() {
        // Uses the unit saved in SPbodyfat, not the unit that saveUnit stores on the device row.
        setUnit(SPbodyfat.getInstance().getWeightUnit());
    }

    //设置日期时间
    public void setDateAndTime() {
        if (mBaseBodyFatDevice != null) {
            mBaseBodyFatDevice.setDateAndTime();
        }
    }

    //设置单个用户
    public void setUser() {
        // mUser may still be null if no users were loaded; it is passed to getDeviceUser as it is.
        L.i("设置用户");
        if (mBaseBodyFatDevice != null) {
            mBaseBodyFatDevice.setUser(mBaseBodyFatDevice.getDeviceUser(mUser));
        }
    }


    //同步用户信息
    public void syncUserList() {
        // Sends at most 8 users, in list order. Each entry carries the user's last stored weight,
        // unit and adc for the SPbodyfat device id. A user with no record is sent with adc 0 and
        // the weight already on the User, and a null adc is also sent as 0. Weight and unit are
        // written into the User objects held in mUsers, so later readers of those users see the
        // latest measurement.
        if (mUsers != null && mBaseBodyFatDevice != null) {
            L.i("同步用户列表");
            List<DeviceUser> deviceUserList = new ArrayList<>();
            long deviceId = SPbodyfat.getInstance().getDeviceId();
            int max = Math.min(mUsers.size(), 8);
            for (int i = 0; i < max; i++) {
                int adc = 0;
                User user = mUsers.get(i);
                long subUserId = user.getSubUserId();
                BodyFatRecord newData = DBHelper.getInstance().getBodyFat().getNewData(subUserId, deviceId);
                if (newData != null) {
                    adc = newData.getAdc() == null ? 0 : newData.getAdc().intValue();
                    user.setWeight(newData.getWeight());
                    user.setWeightUnit(String.valueOf(newData.getWeightUnit()));
                }
                deviceUserList.add(mBaseBodyFatDevice.getDeviceUser(user, adc));
            }

            mBaseBodyFatDevice.setUserList(deviceUserList);
        }
    }

    //同步历史记录
    public void syncHistory() {
        // Needs a loaded user list as well as a device object.
        if (mUsers != null) {
            if (mBaseBodyFatDevice != null) {
                mBaseBodyFatDevice.requestSyncHistory();
            }
        }
    }

    /**
     * Finds the user whose id matches the stored data sub-user, then passes that user, the new
     * weight and adc, and the stored body index to the device. With no match, nothing is sent.
     */
    public void updatePresentUser(float weight, int adc) {
        if (mUsers != null && mBaseBodyFatDevice != null) {
            long dataSubUserId = SPbodyfat.getInstance().getDataSubUserId();
            for (int i = 0; i < mUsers.size(); i++) {
                User user = mUsers.get(i);
                if (user.getSubUserId() == dataSubUserId) {
                    mBaseBodyFatDevice.updatePresentUser(user, weight, adc,
                            SPbodyfat.getInstance().getUserBodyId());
                }
            }
        }
    }


    /**
     * Stores any version string that is reported. Once a version is stored, connectBle stops
     * querying it, and getDevice reads it for the low version check when the model is next built.
     */
    public void onVersion(String version) {
        if (mDevice != null) {
            mDevice.setVersion(version);
            DBHelper.getInstance().updateDevice(mDevice);
        }
    }


    /**
     * The second version overwrites the main one only for type 14; for type 118 it is ignored.
     */
    public void onVersion46(String version) {
        if (mDevice != null) {
            if (mDevice.getType() == 14) {
                mDevice.setVersion(version);
                DBHelper.getInstance().updateDevice(mDevice);
            }
        }
    }


    /**
     * Uses the current user, so the reading is assigned to whoever mUser is at the time of the
     * call.
     */
    public BodyFatRecord getBodyFatRecord(AifitFatData aifitFatData) {
        return AifitBodyFatUtil.getBodyFatRecord(aifitFatData, mUser);
    }

    public void getBattery() {
        if (mBaseBodyFatDevice != null) {
            mBaseBodyFatDevice.getBattery();
        }
    }


    /**
     * Ignored for every type other than 14.
     */
    public void changeInfantMode(int mode) {
        if (mBaseBodyFatDevice != null && mCid == 14) {
            mBaseBodyFatDevice.infantMode(mode);
        }
    }

    public void sendA5Data(byte[] cmd) {
        if (mBaseBodyFatDevice != null) {
            mBaseBodyFatDevice.sendA5Data(cmd);
        }
    }

    /**
     * Keeps collecting records until selectUserSaveRecord takes the batch.
     */
    public void whoOfflineHistory(AppHistoryRecordBean appHistoryRecordBean) {
        if (appHistoryRecordBeanList == null) {
            appHistoryRecordBeanList = new ArrayList<>();
        }
        appHistoryRecordBeanList.add(appHistoryRecordBean);

    }

    /**
     * MCU records collect here until the second thread in selectUserSaveRecord takes them.
     */
    public void whoOfflineHistory(McuHistoryRecordBean mcuHistoryRecordBean) {
        if (mcuHistoryRecordBeanList == null) {
            mcuHistoryRecordBeanList = new ArrayList<>();
        }
        mcuHistoryRecordBeanList.add(mcuHistoryRecordBean);
    }

    /**
     * Null until a batch has been saved, and again after clearAffirmOfflineList. The list is
     * assigned before its uploads finish, so it may still be in the middle of uploading when read.
     */
    public static List<BodyFatRecord> getAffirmOfflineList() {
        return sAffirmOfflineList;
    }

    public static void clearAffirmOfflineList() {
        sAffirmOfflineList = null;
    }

    /**
     * Assigns each cached offline measurement to a user and saves it, on background threads. An
     * app record goes to the first user whose height in cm, sex and age all match and whose latest
     * stored record is within 2 kg of it, or within 20 of its adc when that latest adc is
     * non-zero. Unmatched records are dropped. Each batch is detached from its field before its
     * thread starts, so records arriving in the meantime start a new list.
     */
    public void selectUserSaveRecord() {
        if (appHistoryRecordBeanList != null && mUsers != null) {
            // The local copy is what the thread reads; the field is cleared right after.
            final List<AppHistoryRecordBean> appHistoryRecordBeanList = this.appHistoryRecordBeanList;
            this.appHistoryRecordBeanList = null;
            num = 0;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The count and list are local, so this thread does not share num with the MCU
                    // thread.
                    List<BodyFatRecord> affirmOfflineList = new ArrayList<>();
                    int num = 0;
                    long deviceId = SPbodyfat.getInstance().getDeviceId();
                    for (int i = 0; i < appHistoryRecordBeanList.size(); i++) {
                        AppHistoryRecordBean appHistoryRecordBean = appHistoryRecordBeanList.get(i);
                        for (int j = 0; j < mUsers.size(); j++) {
                            User user = mUsers.get(j);
                            long subUserId = user.getSubUserId();
                            try {
                                int mainUserSex = user.getSex();
                                // The user's height converted to cm, for comparison with the
                                // height stored in the record.
                                int h = UnitUtil.SynHeightUnit(user.getHeightUnit(), "cm", user.getHeight());
                                //精确到岁
                                int age = Tools.getAge(user.getBirthday());
                                //判断老的历史记录中是否匹配当前用户
                                if (appHistoryRecordBean.getHeight() == h && appHistoryRecordBean.getSex() == mainUserSex && appHistoryRecordBean.getAge() == age) {

                                } else {
                                    continue;
                                }
                                //如果最新一条没数据 不处理
                                BodyFatRecord newData = DBHelper.getInstance().getBodyFat().getNewData(subUserId, deviceId);
                                // Without a stored weight there is nothing to compare against, so
                                // this user cannot claim the record.
                                if (newData == null || newData.getWeight() == null) {
                                    continue;
                                }
                                //如果新的记录和老的记录体重差小于2KG或者阻抗差值20欧以内 就用新的数据作为历史记录显示
                                float lastHintWeightKg = UnitUtil.getKg(newData.getWeight(), newData.getWeightUnit());
                                int weightUnit = appHistoryRecordBean.getWeightUnit();
                                double weight = appHistoryRecordBean.getWeight();

                                // The raw weight is an integer scaled by weightPoint decimals.
                                // Example: 655 with point 1 gives 65.5. The value is kept as a
                                // string in the record's own unit, and kg is the same weight
                                // converted to kg for the health formulas.
                                float weightKg = (float) (weight * (Math.pow(10, -appHistoryRecordBean.getWeightPoint())));
                                // For unit 4 the string is rebuilt by UnitUtil.stLb. getKg then
                                // converts the string from weightUnit to kg, and that kg value is
                                // used in every formula below.
                                String weightStr = weightKg + "";
                                if (weightUnit == 4) {
                                    weightStr = UnitUtil.stLb(weightKg);


                                }
                                float kg = UnitUtil.getKg("" + weightStr, weightUnit);


                                int weightPoint = appHistoryRecordBean.getWeightPoint();
                                //                                                    历史记录与当前体重差值是否 ≤ 2KG                            历史记录阻抗与当前阻抗差值是否 ≤20欧
                                if (Math.abs(kg - lastHintWeightKg) <= 2f || newData.getAdc() != 0 && Math.abs(appHistoryRecordBean.getAdc() - newData.getAdc()) <= 20) {
                                    //保存历史记录
                                    BodyFatRecord bodyFatRecord = new BodyFatRecord();
                                    // Records start with body fat id -1 and the BLE offline flag;
                                    // updateAffirmData later replaces them with the server copy.
                                    bodyFatRecord.setAdc(appHistoryRecordBean.getAdc());
                                    bodyFatRecord.setCreateTime(appHistoryRecordBean.getTime());
                                    bodyFatRecord.setDeviceId(deviceId);
                                    bodyFatRecord.setSubUserId(subUserId);

                                    bodyFatRecord.setAppUserId(user.getAppUserId());
                                    bodyFatRecord.setBodyFatId(-1L);
                                    bodyFatRecord.setDataMode(UserModeThree.getUserModeType(user.getModeType()));
                                    bodyFatRecord.setDataFrom(0);
                                    bodyFatRecord.setIsofflineRecord(ConfigUtil.IsOfflineRecord_Ble);
                                    //第一步 初始化的数据 Weight, WeightPoint, Unit, impedance, heartRate
                                    bodyFatRecord.setWeight(weightStr);
                                    bodyFatRecord.setWeightPoint(appHistoryRecordBean.getWeightPoint());
                                    bodyFatRecord.setWeightUnit(weightUnit);
                                    bodyFatRecord.setHeartRate(appHistoryRecordBean.getHeartrate());
                                    int arithmetic = appHistoryRecordBean.getArithmetic();
                                    // With arithmetic 0 the record keeps only the weight, adc,
                                    // heart rate and the fields set above. Otherwise
                                    // ArithmeticUtils computes the body metrics from sex, height
                                    // in cm, kg, age and the record's adc.
                                    if (arithmetic != 0) {
                                        //第二步 初始化算法类 设置性别，身高，年龄
                                        bodyFatRecord = ArithmeticUtils.getInstance().getBodyFat(bodyFatRecord, arithmetic,
                                                user.getSex(), UnitUtil.SynHeightUnit(user.getHeightUnit(), "cm", user.getHeight()),
                                                kg, Tools.getAge(user.getBirthday()), (int) appHistoryRecordBeanList.get(i).getAdc());


                                        int dataMode = UserModeThree.getUserModeType(user.getModeType());
                                        // Data mode 3, which updateAffirmData treats as the
                                        // pregnancy mode, lowers four values by fixed amounts,
                                        // with sex 1 using the larger set. For example, a body fat
                                        // rate of 30.0 becomes 26.1 for sex 1 and 26.5 for any
                                        // other sex.
                                        if (dataMode == 3) {
                                            if (user.getSex() == 1) {
                                                bodyFatRecord.setBfr(bodyFatRecord.getBfr() - 3.9f);
                                                bodyFatRecord.setRom(bodyFatRecord.getRom() - 2.8f);
                                                bodyFatRecord.setVwc(bodyFatRecord.getVwc() - 2.2f);
                                                bodyFatRecord.setUvi(bodyFatRecord.getUvi() - 2f);
                                            } else {
                                                bodyFatRecord.setBfr(bodyFatRecord.getBfr() - 3.5f);
                                                bodyFatRecord.setRom(bodyFatRecord.getRom() - 2.6f);
                                                bodyFatRecord.setVwc(bodyFatRecord.getVwc() - 2.0f);
                                                bodyFatRecord.setUvi(bodyFatRecord.getUvi() - 2f);
                                            }
                                        }

                                        // The derived weights are converted back to the record's
                                        // unit and decimal count. If the weight control result
                                        // contains a minus sign, it is rewritten with exactly one
                                        // leading minus.
                                        if (user.getHeightUnit() != null) {
                                            float standardsWeightKg = HealthyStatusUtil.getStandardsWeightKg(user.getSex(), user.getHeight(), user.getHeightUnit());
                                            bodyFatRecord.setStandardWeight(UnitUtil.kgToOther(standardsWeightKg, weightUnit, weightPoint));
                                            String weightControl = UnitUtil.kgToOther(HealthyStatusUtil.getWeightControlKg(user.getSex(), user.getHeight(), user.getHeightUnit(), kg), weightUnit, weightPoint);
                                            if (weightControl.contains("-")) {
                                                bodyFatRecord.setWeightControl("-" + weightControl.replace("-", ""));
                                            } else {
                                                bodyFatRecord.setWeightControl(weightControl);
                                            }
                                            bodyFatRecord.setWeightWithoutFat(UnitUtil.kgToOther(HealthyStatusUtil.getWeightWithout(bodyFatRecord.getBfr(), kg), weightUnit, weightPoint));
                                            // Obesity is the weight as a percentage of the
                                            // standard weight, rounded half up to a whole number:
                                            // 70 kg against a standard of 62.5 kg gives 112.
                                            bodyFatRecord.setObesity(com.normevik.modulebase.utils.NumUtils.getFloatRoundHalfUp((kg * 100) / standardsWeightKg, 0));
                                        }
                                        if (bodyFatRecord.getBfr() != null && user.getHeightUnit() != null) {
                                            // Fat level and fat mass need both a body fat rate and
                                            // the user's height unit.
                                            bodyFatRecord.setFatLevel(HealthyStatusUtil.obesityLevelsStatus(bodyFatRecord.getWeight(), bodyFatRecord.getWeightUnit(), HealthyStatusUtil.getStandardsWeightKg(user.getSex(), user.getHeight(), user.getHeightUnit())));
                                            bodyFatRecord.setFatMass(UnitUtil.kgToOther(HealthyStatusUtil.getFatMass(kg, bodyFatRecord.getBfr()), weightUnit, weightPoint));
                                        }
                                        if (bodyFatRecord.getRom() != null) {
                                            bodyFatRecord.setMusleMass(UnitUtil.kgToOther(HealthyStatusUtil.getMuscleMass(kg, bodyFatRecord.getRom()), weightUnit, weightPoint));
                                        }
                                        if (bodyFatRecord.getPp() != null) {
                                            bodyFatRecord.setProteinMass(UnitUtil.kgToOther(HealthyStatusUtil.getProteinMass(kg, bodyFatRecord.getPp()), weightUnit, weightPoint));
                                        }

                                    }

                                    // The record is saved locally first and then counted for the
                                    // upload. The break stops at the first matching user, so each
                                    // measurement is stored at most once.
                                    num++;
                                    DBHelper.getInstance().getBodyFat().addBabyData(bodyFatRecord);
                                    affirmOfflineList.add(bodyFatRecord);
                                    break;
                                }
                            } catch (Exception e) {
                                // Any exception for one user moves on to the next user for the
                                // same record.
                                e.printStackTrace();
                            }
                        }
                    }
                    // Published even when the list is empty.
                    sAffirmOfflineList = affirmOfflineList;

                    // The UI gets the count only when the success count reaches the number saved.
                    // A failed upload never calls back, so no count is shown for that batch.
                    if (num >= 1) {
                        final int savedNum = num;
                        updateAffirmData(affirmOfflineList, new OnSaveOfflineListener() {
                            @Override
                            public void onSuccess(int successNum) {
                                //全部保存完成
                                if (successNum == savedNum) {
                                    baseModel.showData(ConfigUtil.GET_OFF_LINE_RECORD, savedNum);
                                }
                            }
                        });
                    }
                }
            }).start();
        }
        //添加实时显示的或其他的直接云端同步
        if (mcuHistoryRecordBeanList != null && mUsers != null) {
            // MCU records from an HMI device carry their own sub-user id and go to
            // saveHmiOfflineRecord. Records from other devices are matched to users as in the app
            // path, but they keep the scale's own metrics instead of recomputing them.
            final List<McuHistoryRecordBean> mcuHistoryRecordBeanList = this.mcuHistoryRecordBeanList;
            this.mcuHistoryRecordBeanList = null;
            num = 0;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (mBaseBodyFatDevice instanceof HMIBodyFatBleUtils) {
                        saveHmiOfflineRecord(mcuHistoryRecordBeanList);
                    } else {
                        affirmOfflineList = new ArrayList<>();
                        long deviceId = SPbodyfat.getInstance().getDeviceId();
                        for (int i = 0; i < mcuHistoryRecordBeanList.size(); i++) {
                            McuHistoryRecordBean appHistoryRecordBean = mcuHistoryRecordBeanList.get(i);
                            for (int j = 0; j < mUsers.size(); j++) {
                                User user = mUsers.get(j);
                                long subUserId = user.getSubUserId();
                                try {
                                    int mainUserSex = user.getSex();

                                    //精确到岁
                                    int age = Tools.getAge(user.getBirthday());
                                    //判断老的历史记录中是否匹配当前用户
                                    if (appHistoryRecordBean.getHeight() == UnitUtil.SynHeightUnit(user.getHeightUnit(), "cm", user.getHeight()) && appHistoryRecordBean.getSex() == (mainUserSex == 2 ? 0 : mainUserSex) && appHistoryRecordBean.getAge() == age) {

                                    } else {
                                        continue;
                                    }
                                    //如果最新一条没数据 不处理
                                    BodyFatRecord newData = DBHelper.getInstance().getBodyFat().getNewData(subUserId, deviceId);
                                    if (newData == null || newData.getWeight() == null) {
                                        continue;
                                    }
                                    //如果新的记录和老的记录体重差小于2KG或者阻抗差值20欧以内 就用新的数据作为历史记录显示
                                    float lastHintWeightKg = UnitUtil.getKg(newData.getWeight(), newData.getWeightUnit());
                                    int weightUnit = appHistoryRecordBean.getWeightUnit();
                                    double weight = appHistoryRecordBean.getWeight();

                                    // The same scaling as in the app path: the raw weight divided
                                    // by ten to the weight point.
                                    float weightKg = (float) (weight * (Math.pow(10, -appHistoryRecordBean.getWeightPoint())));
                                    String weightStr = weightKg + "";
                                    if (weightUnit == 4) {
                                        weightStr = UnitUtil.stLb(weightKg);
                                    }
                                    float kg = UnitUtil.getKg("" + weightStr, weightUnit);

                                    int weightPoint = appHistoryRecordBean.getWeightPoint();
                                    //                                                    历史记录与当前体重差值是否 ≤ 2KG                            历史记录阻抗与当前阻抗差值是否 ≤20欧
                                    if (Math.abs(kg - lastHintWeightKg) <= 2f || newData.getAdc() != 0 && Math.abs(appHistoryRecordBean.getAdc() - newData.getAdc()) <= 20) {
                                        //保存历史记录
                                        BodyFatRecord bodyFatRecord = new BodyFatRecord();
                                        bodyFatRecord.setDataMode(UserModeThree.getUserModeType(user.getModeType()));
                                        bodyFatRecord.setDataFrom(0);
                                        bodyFatRecord.setHeartRate(appHistoryRecordBean.getHeartRate());
                                        bodyFatRecord.setAdc(appHistoryRecordBean.getAdc());
                                        bodyFatRecord.setBfr(appHistoryRecordBean.getBfr());
                                        // This replaces the heart rate set a few lines above; a
                                        // rate of 0 is stored as null.
                                        bodyFatRecord.setHeartRate(appHistoryRecordBean.getHeartRate() == 0 ? null : appHistoryRecordBean.getHeartRate());
                                        bodyFatRecord.setBmr(appHistoryRecordBean.getBmr());
                                        bodyFatRecord.setRom(appHistoryRecordBean.getRom());
                                        // Bm is converted from kg to the record's unit, while the
                                        // other scale values are copied as they are.
                                        bodyFatRecord.setBm(UnitUtil.kgToOther(appHistoryRecordBean.getBm(), appHistoryRecordBean.getWeightUnit()));
                                        bodyFatRecord.setUvi(appHistoryRecordBean.getUvi());
                                        bodyFatRecord.setWeight(weightStr);
                                        bodyFatRecord.setWeightPoint(appHistoryRecordBean.getWeightPoint());
                                        bodyFatRecord.setWeightUnit(weightUnit);
                                        bodyFatRecord.setVwc(appHistoryRecordBean.getVwc());
                                        bodyFatRecord.setBodyAge(appHistoryRecordBean.getBodyAge());
                                        bodyFatRecord.setSfr(appHistoryRecordBean.getSfr());
                                        bodyFatRecord.setPp(appHistoryRecordBean.getPp());
                                        bodyFatRecord.setCreateTime(appHistoryRecordBean.getTime());
                                        bodyFatRecord.setDeviceId(deviceId);
                                        bodyFatRecord.setSubUserId(subUserId);

                                        bodyFatRecord.setAppUserId(user.getAppUserId());
                                        bodyFatRecord.setBodyFatId(-1L);
                                        bodyFatRecord.setIsofflineRecord(ConfigUtil.IsOfflineRecord_Ble);
                                        // BMI, standard weight, weight control, fat level and
                                        // obesity all need the user's height unit. Here fat level
                                        // does not also require a body fat rate, as it does in the
                                        // app path.
                                        if (user.getHeightUnit() != null) {
                                            bodyFatRecord.setBmi(HealthyStatusUtil.getBMI(user.getHeight(), user.getHeightUnit(), bodyFatRecord.getWeight(), bodyFatRecord.getWeightUnit()));
                                            float standardsWeightKg = HealthyStatusUtil.getStandardsWeightKg(user.getSex(), user.getHeight(), user.getHeightUnit());
                                            bodyFatRecord.setStandardWeight(UnitUtil.kgToOther(standardsWeightKg, weightUnit, weightPoint));
                                            String weightControl = UnitUtil.kgToOther(HealthyStatusUtil.getWeightControlKg(user.getSex(), user.getHeight(), user.getHeightUnit(), kg), weightUnit, weightPoint);
                                            if (weightControl.contains("-")) {
                                                bodyFatRecord.setWeightControl("-" + weightControl.replace("-", ""));
                                            } else {
                                                bodyFatRecord.setWeightControl(weightControl);
                                            }
                                            bodyFatRecord.setFatLevel(HealthyStatusUtil.obesityLevelsStatus(bodyFatRecord.getWeight(), bodyFatRecord.getWeightUnit(), HealthyStatusUtil.getStandardsWeightKg(user.getSex(), user.getHeight(), user.getHeightUnit())));
                                            bodyFatRecord.setObesity(com.normevik.modulebase.utils.NumUtils.getFloatRoundHalfUp((kg * 100) / standardsWeightKg, 0));
                                        }
                                        // Lean weight and fat mass are derived only when the scale
                                        // reported a body fat rate.
                                        if (bodyFatRecord.getBfr() != null) {
                                            bodyFatRecord.setWeightWithoutFat(UnitUtil.kgToOther(HealthyStatusUtil.getWeightWithout(bodyFatRecord.getBfr(), kg), weightUnit, weightPoint));
                                            bodyFatRecord.setFatMass(UnitUtil.kgToOther(HealthyStatusUtil.getFatMass(kg, bodyFatRecord.getBfr()), weightUnit, weightPoint));
                                        }
                                        if (bodyFatRecord.getRom() != null) {
                                            bodyFatRecord.setMusleMass(UnitUtil.kgToOther(HealthyStatusUtil.getMuscleMass(kg, bodyFatRecord.getRom()), weightUnit, weightPoint));
                                        }
                                        if (bodyFatRecord.getPp() != null) {
                                            bodyFatRecord.setProteinMass(UnitUtil.kgToOther(HealthyStatusUtil.getProteinMass(kg, bodyFatRecord.getPp()), weightUnit, weightPoint));
                                        }
                                        // Stored locally before the upload, with the break
                                        // ensuring one user per record.
                                        num++;
                                        DBHelper.getInstance().getBodyFat().addBabyData(bodyFatRecord);
                                        affirmOfflineList.add(bodyFatRecord);
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        sAffirmOfflineList = affirmOfflineList;

                        // Logs and notifies as in the app path, but the count compared here is the
                        // shared num field.
                        if (num >= 1) {
                            L.i("通知刷新离线历史记录(首页显示条数):" + num);
                            updateAffirmData(affirmOfflineList, new OnSaveOfflineListener() {
                                @Override
                                public void onSuccess(int successNum) {
                                    //全部保存完成
                                    if (successNum == num) {
                                        baseModel.showData(ConfigUtil.GET_OFF_LINE_RECORD, num);
                                    }
                                }
                            });
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Uploads each record of the list on one background thread, one request per record, using the
     * stored token. Records without a sub-user id, or whose user no longer exists, are skipped and
     * never counted. When a reply carries data, the server copy replaces the local record and is
     * marked not offline; an empty reply still marks the local record. After each upload the
     * listener gets the running success count, e.g. 1, 2 and 3 for a batch of three.
     */
    private void updateAffirmData(List<BodyFatRecord> affirmOfflineList,
                                  OnSaveOfflineListener onSaveOfflineListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                //记录成功次数
                int[] num = {0};
                if (affirmOfflineList != null && !affirmOfflineList.isEmpty()) {
                    for (int i = 0; i < affirmOfflineList.size(); i++) {
                        //上传多人体脂称数据
                        BodyFatRecord bodyFatRecord = affirmOfflineList.get(i);
                        Long subUserId = bodyFatRecord.getSubUserId();
                        if (subUserId == null) {
                            continue;
                        }
                        User user = DBHelper.getInstance().findUserId(subUserId);
                        if (user == null) {
                            continue;
                        }
                        int dataMode = UserModeThree.getUserModeType(user.getModeType());
                        //模式为孕期时，只记录体重和BMI
                        if (dataMode == 3) {
                            PregnantUtils.keepWeightAndBmiOnly(bodyFatRecord, dataMode);
                        }
                        HttpUtil.getHttpUtil().addHistoryRecord(user, bodyFatRecord.getDeviceId(),
                                bodyFatRecord, SP.getInstance().getToken(), null,
                                new HttpUtil.ResultCallback<AddHistoryBean>() {
                                    @Override
                                    public void onSuccess(AddHistoryBean data) {
                                        if (data != null && data.getData() != null) {
                                            L.i("上传离线历史记录成功:" + data.toString());
                                            //保存到本地
                                            BodyFatRecord data1 = data.getData();
                                            data1.setIsofflineRecord(ConfigUtil.NoOffLineRecord);
                                            // The server copy, which carries the server's id, is
                                            // written over the local record and then stored for
                                            // the user.
                                            DBHelper.getInstance().getBodyFat().updateBabyDataId(data1);
                                            UserDataHelper.getInstance().saveUserBodyFat(data1, user);
                                        } else {
                                            //没有返回数据
                                            bodyFatRecord.setIsofflineRecord(ConfigUtil.NoOffLineRecord);
                                            DBHelper.getInstance().getBodyFat().updateBabyDataId(bodyFatRecord);
                                        }
                                        num[0]++;
                                        if (onSaveOfflineListener != null) {
                                            onSaveOfflineListener.onSuccess(num[0]);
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
     * Marks every BLE offline record stored for the SPbodyfat device as not offline, without
     * uploading any of them.
     */
    public void saveOfflineRecord() {
        //把离线存储的记录标记为已保存
        List<BodyFatRecord> allofflineRecord = DBHelper.getInstance().getBodyFat().getAllofflineRecord(ConfigUtil.IsOfflineRecord_Ble, SPbodyfat.getInstance().getDeviceId());
        if (allofflineRecord != null) {
            for (int i = 0; i < allofflineRecord.size(); i++) {
                //修改离线复测
                allofflineRecord.get(i).setIsofflineRecord(ConfigUtil.NoOffLineRecord);
                DBHelper.getInstance().getBodyFat().updateBabyDataId(allofflineRecord.get(i));
            }
        }
    }

    /**
     * Downloads server history starting from the last local record. That record's body fat id, or
     * 0 if there is none, is sent as the start id. The local lookup uses the constructor's
     * deviceId, while the request uses the device id from SPbodyfat.
     */
    public void getAllData() {
        long userId = SP.getInstance().getAppUserId();
        long subUserId = SPbodyfat.getInstance().getDataSubUserId();
        BodyFatRecord newData = DBHelper.getInstance().getBodyFat().getLastData(subUserId, deviceId, userId);

        long id = 0;
        if (newData != null && newData.getBodyFatId() != null) {
            id = newData.getBodyFatId();
        }

        long deviceId = SPbodyfat.getInstance().getDeviceId();
        String token = SP.getInstance().getToken();
        HttpUtil.getHttpUtil().getHistoryRecord(userId, subUserId, deviceId, (int) id, token, false, new HttpUtil.ResultCallback<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean data) {
                // Saving runs on a new thread. Every downloaded record is marked not offline
                // before the bulk insert, and HISTORY_DOWN_SUCCESS is shown even when the reply
                // contained no records.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //保存到本地
                        if (data.getData() != null) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                //修改离线复测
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

    //获取所有的用户
    public List<User> getAllUsers() {
        return mUsers;
    }

    /**
     * 协商更新内置用户头像(发送头像名称检测指令，通过之后发送头像)
     */
    private void checkUpdateAvatar(User user) {
        // Only for an HMI device that is still connected. It builds an id from the user's avatar
        // path and nickname through hmiAvatarNameUtil and asks the device whether that avatar
        // needs updating.
        if (mBaseBodyFatDevice instanceof HMIBodyFatBleUtils) {
            if (isBleConnected()) {
                long userId = user.getSubUserId();
                String photo = AvatarUtils.getAvatarPath(user.getPhoto());
                byte[] avatarId = hmiAvatarNameUtil.generate4ByteId(photo, user.getNickname());
                HMIBodyFatBleUtils instance = (HMIBodyFatBleUtils) mBaseBodyFatDevice;
                instance.checkAvatarUpdate(userId, avatarId);
            }
        }
    }


    /**
     * 解析HMI返回头像需要的图片
     *
     * @param avatarNameView
     * @param userId
     * @param result
     */
    public void onAvatarImageChange(AvatarNameView avatarNameView, long userId, byte[] result, boolean sendAvatarImage) {
        // When sendAvatarImage is set, the user's avatar and name are rendered through the view
        // and the bitmap is sent to the device. Otherwise hmiAvatarNameUtil picks the next user
        // from the device result and that user is checked in turn, so users are checked one after
        // another until nextUser returns null.
        if (mUsers != null && avatarNameView != null) {
            if (sendAvatarImage) {
                hmiAvatarNameUtil.getBitmap(avatarNameView, mUsers, userId, result, bitmap -> {
                    if (bitmap != null && mBaseBodyFatDevice instanceof HMIBodyFatBleUtils) {
                        HMIBodyFatBleUtils instance = (HMIBodyFatBleUtils) mBaseBodyFatDevice;
                        instance.sendAvatarImage(userId, bitmap);

                    }
                });
            } else {
                User user = hmiAvatarNameUtil.nextUser(mUsers, userId, result);
                if (user != null) {
                    checkUpdateAvatar(user);
                }
            }
        }
    }

    /**
     * Passes a null result, which moves on to the next user in the avatar check chain.
     */
    public void onAvatarNext(AvatarNameView avatarNameView, long userId) {
        User user = hmiAvatarNameUtil.nextUser(mUsers, userId, null);
        if (user != null) {
            checkUpdateAvatar(user);
        }
    }

    //保存离线记录(包括实时显示)
    private void saveHmiOfflineRecord(List<McuHistoryRecordBean> mcuHistoryRecordBeanList) {
        // Runs on the MCU thread from selectUserSaveRecord. HMI records name their sub-user, so no
        // height, sex or weight matching is done, and a record whose id matches no loaded user is
        // dropped. The scale's metrics are kept, and only the weight-based values are derived, as
        // in the non-HMI MCU path. Records are stamped with the constructor's deviceId rather than
        // the SPbodyfat one.
        affirmOfflineList = new ArrayList<>();
        for (McuHistoryRecordBean mcuHistoryRecordBean : mcuHistoryRecordBeanList) {
            long subUserId = mcuHistoryRecordBean.getSubUserId();
            User user = null;
            for (User user1 : mUsers) {
                if (subUserId == user1.getSubUserId()) {
                    user = user1;
                    break;
                }
            }
            if (user != null) {
                try {
                    int weightUnit = mcuHistoryRecordBean.getWeightUnit();
                    // For example, a raw weight of 1234 with weight point 2 gives 12.34 in the
                    // record's unit.
                    float weightKg = (float) (mcuHistoryRecordBean.getWeight() * (Math.pow(10, -mcuHistoryRecordBean.getWeightPoint())));
                    String weightStr = weightKg + "";
                    if (weightUnit == 4) {
                        weightStr = UnitUtil.stLb(weightKg);
                    }
                    float kg = UnitUtil.getKg("" + weightStr, weightUnit);

                    int weightPoint = mcuHistoryRecordBean.getWeightPoint();
                    BodyFatRecord bodyFatRecord = new BodyFatRecord();
                    bodyFatRecord.setDataMode(UserModeThree.getUserModeType(user.getModeType()));
                    bodyFatRecord.setDataFrom(0);
                    bodyFatRecord.setHeartRate(mcuHistoryRecordBean.getHeartRate());
                    bodyFatRecord.setAdc(mcuHistoryRecordBean.getAdc());
                    bodyFatRecord.setBfr(mcuHistoryRecordBean.getBfr());
                    // Overrides the heart rate set just above, so that 0 becomes null.
                    bodyFatRecord.setHeartRate(mcuHistoryRecordBean.getHeartRate() == 0 ? null : mcuHistoryRecordBean.getHeartRate());
                    bodyFatRecord.setBmr(mcuHistoryRecordBean.getBmr());
                    bodyFatRecord.setRom(mcuHistoryRecordBean.getRom());
                    bodyFatRecord.setBm(UnitUtil.kgToOther(mcuHistoryRecordBean.getBm(), mcuHistoryRecordBean.getWeightUnit()));
                    bodyFatRecord.setUvi(mcuHistoryRecordBean.getUvi());
                    bodyFatRecord.setWeight(weightStr);
                    bodyFatRecord.setWeightPoint(mcuHistoryRecordBean.getWeightPoint());
                    bodyFatRecord.setWeightUnit(weightUnit);
                    bodyFatRecord.setVwc(mcuHistoryRecordBean.getVwc());
                    bodyFatRecord.setBodyAge(mcuHistoryRecordBean.getBodyAge());
                    bodyFatRecord.setSfr(mcuHistoryRecordBean.getSfr());
                    bodyFatRecord.setPp(mcuHistoryRecordBean.getPp());
                    bodyFatRecord.setCreateTime(mcuHistoryRecordBean.getTime());
                    bodyFatRecord.setDeviceId(deviceId);
                    bodyFatRecord.setSubUserId(subUserId);
                    bodyFatRecord.setAppUserId(user.getAppUserId());
                    bodyFatRecord.setBodyFatId(-1L);
                    bodyFatRecord.setIsofflineRecord(ConfigUtil.IsOfflineRecord_Ble);
                    // All the weight-based values here need the user's height unit.
                    if (user.getHeightUnit() != null) {
                        bodyFatRecord.setBmi(HealthyStatusUtil.getBMI(user.getHeight(),
                                user.getHeightUnit(), bodyFatRecord.getWeight(),
                                bodyFatRecord.getWeightUnit()));
                        float standardsWeightKg = HealthyStatusUtil.getStandardsWeightKg(user.getSex(),
                                user.getHeight(), user.getHeightUnit());
                        bodyFatRecord.setStandardWeight(UnitUtil.kgToOther(standardsWeightKg,
                                weightUnit, weightPoint));
                        String weightControl = UnitUtil.kgToOther(HealthyStatusUtil.getWeightControlKg(user.getSex(),
                                user.getHeight(), user.getHeightUnit(), kg), weightUnit,
                                weightPoint);
                        if (weightControl.contains("-")) {
                            bodyFatRecord.setWeightControl("-" + weightControl.replace("-", ""));
                        } else {
                            bodyFatRecord.setWeightControl(weightControl);
                        }
                        bodyFatRecord.setFatLevel(HealthyStatusUtil.obesityLevelsStatus(bodyFatRecord.getWeight(),
                                bodyFatRecord.getWeightUnit(),
                                HealthyStatusUtil.getStandardsWeightKg(user.getSex(),
                                        user.getHeight(), user.getHeightUnit())));
                        bodyFatRecord.setObesity(com.normevik.modulebase.utils.NumUtils.getFloatRoundHalfUp((kg * 100) / standardsWeightKg, 0));
                    }
                    if (bodyFatRecord.getBfr() != null) {
                        bodyFatRecord.setWeightWithoutFat(UnitUtil.kgToOther
                                (HealthyStatusUtil.getWeightWithout(bodyFatRecord.getBfr(), kg), weightUnit,
                                        weightPoint));
                        bodyFatRecord.setFatMass(UnitUtil.kgToOther(HealthyStatusUtil.getFatMass
                                (kg, bodyFatRecord.getBfr()), weightUnit, weightPoint));
                    }
                    if (bodyFatRecord.getRom() != null) {
                        bodyFatRecord.setMusleMass(UnitUtil.kgToOther(HealthyStatusUtil.getMuscleMass
                                (kg, bodyFatRecord.getRom()), weightUnit, weightPoint));
                    }
                    if (bodyFatRecord.getPp() != null) {
                        bodyFatRecord.setProteinMass(UnitUtil.kgToOther(HealthyStatusUtil.getProteinMass(kg,
                                bodyFatRecord.getPp()), weightUnit, weightPoint));
                    }
                    // Each saved record raises the shared count that the upload listener below
                    // compares against.
                    num++;
                    DBHelper.getInstance().getBodyFat().addBabyData(bodyFatRecord);
                    affirmOfflineList.add(bodyFatRecord);
                } catch (Exception e) {
                    // A record that throws is skipped, and the remaining records are still
                    // processed.
                    e.printStackTrace();
                }
            }
        }
        // Published even when no record matched a user.
        sAffirmOfflineList = affirmOfflineList;

        // The UI is told the count only once every upload in the batch has succeeded.
        if (num >= 1) {
            L.i("通知刷新离线历史记录(首页显示条数):" + num);
            updateAffirmData(affirmOfflineList, new OnSaveOfflineListener() {
                @Override
                public void onSuccess(int successNum) {
                    //全部保存完成
                    if (successNum == num) {
                        baseModel.showData(ConfigUtil.GET_OFF_LINE_RECORD, num);
                    }
                }
            });
        }
    }

    /**
     * Acts only while checkAvatarVersion is on and only for the current user.
     * syncAllUserInfo(true) turns the flag on, and a reply saying the scale needs no list turns it
     * off. mUser must be set.
     */
    public void onAppChangeUser(long subUserId) {
        if (checkAvatarVersion) {
            if (subUserId == mUser.getSubUserId()) {
                checkUpdateAvatar(mUser);
            }
        }
    }

    /**
     * updateAffirmData calls this after each successful upload with the running success count.
     */
    private interface OnSaveOfflineListener {
        void onSuccess(int successNum);
    }
}
