/*
 * Connects to the saved scale through the Bluetooth service, passes the live weight and the heart
 * rate/SpO2 add-on values to the main fragment, and turns each finished measurement into an
 * EightBodyFatRecord. onCreate picks the user (the saved sub-user, otherwise the main user) and
 * the main fragment, stacks three tab fragments in one container, and starts the offline-record
 * and device-user view models. Once the scale reports support, it sends the scale's user list and
 * then asks for offline records. onMeasureFinish uses the scale's own values, a two-frequency
 * cloud request or the app algorithm. saveRecord stores the record, sends computed results back to
 * the scale, and uploads the record either at once or, while add-on samples are pending, later
 * together with them.
 */
package zalvotia.net.eightscale.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.device.eightScale.EightHttpUtils;
import com.normevik.httplib.device.eightScale.dualEight.ReqDualEightBean;
import com.normevik.httplib.device.eightScale.dualEight.RespDualEightBean;
import com.normevik.mbluetoothlib.BleBaseActivity;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.AppUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.solretro.moduleuser.utils.UserModeEight;

import java.util.ArrayList;
import java.util.List;

import zalvotia.net.eightscale.Bean.AddHistoryBean;
import zalvotia.net.eightscale.Bean.AppAlgorithmOffLineRecord;
import zalvotia.net.eightscale.Bean.DeviceUserInfo;
import zalvotia.net.eightscale.Bean.McuAlgorithmOffLineRecord;
import zalvotia.net.eightscale.Bean.DualEightAdcBean;
import zalvotia.net.eightscale.EightBodyFatBean;
import zalvotia.net.eightscale.Fragment.BaseMainFragment;
import zalvotia.net.eightscale.Fragment.EightMainChildModeFragment;
import zalvotia.net.eightscale.Fragment.EightMainFragment;
import zalvotia.net.eightscale.Fragment.EightSettingFragment;
import zalvotia.net.eightscale.Fragment.HistoryFragment;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.AlgorithmsUnit;
import zalvotia.net.eightscale.Utils.DualExtensionKt;
import zalvotia.net.eightscale.Utils.EightBodyFatRecordMapper;
import zalvotia.net.eightscale.Utils.EightDeviceSupportFunctionHelper;
import zalvotia.net.eightscale.Utils.EightScaleHelper;
import zalvotia.net.eightscale.Utils.LocalDataHelper;
import zalvotia.net.eightscale.Utils.HealthStatusUtils;
import zalvotia.net.eightscale.Utils.HttpUtil;
import zalvotia.net.eightscale.Utils.UnitUtil;
import zalvotia.net.eightscale.Utils.UserModeUiKt;
import zalvotia.net.eightscale.ble.EightBodyFatBleDeviceData;
import zalvotia.net.eightscale.ble.A5SendUtil;
import zalvotia.net.eightscale.ble.EightOneBodyFatAdcBean;
import zalvotia.net.eightscale.ble.UserListAndHistoryCallBack;
import zalvotia.net.eightscale.ble.UserListAndHistorySend;
import zalvotia.net.eightscale.dialog.MeasureGuideDialogFragment;
import zalvotia.net.eightscale.viewmodel.DeviceUserListViewModel;
import zalvotia.net.eightscale.viewmodel.InfantModeViewModel;
import zalvotia.net.eightscale.viewmodel.MainViewModel;
import zalvotia.net.eightscale.viewmodel.OfflineRecordViewModel;
import zalvotia.net.eightscale.databinding.ActivityEightBodyFatMainBinding;

/**
 * Main screen of the eight-electrode scale (types 19, 82: app algorithm at one or two frequencies;
 * 50, 104: the scale's own algorithm). Connects to the scale, shows the live weight, turns each
 * finished measurement into a record (cloud algorithm or the scale's values), stores and uploads it,
 * shows it back on the scale's display and in the metric grid.
 */
public class EightBodyFatScaleMainActivity extends BleBaseActivity implements OnCallbackBle,
        EightBodyFatBleDeviceData.OnEightDataListener, UserListAndHistoryCallBack {
    private static final String TAG = "EightBodyFatScaleMain";

    private ActivityEightBodyFatMainBinding binding;
    private Device mDevice;
    private User mUser;
    private BaseMainFragment mMainFragment;
    private Fragment mSettingFragment;
    private Fragment mHistoryFragment;
    private OfflineRecordViewModel mOfflineRecordViewModel;
    private DeviceUserListViewModel mDeviceUserListViewModel;
    private InfantModeViewModel mInfantModeViewModel;
    private boolean mSyncedUsers;
    /** BM40/BM41 heart rate and SpO2 add-on: collecting, its samples, the record waiting for them */
    private boolean mBm40Collecting;
    private final List<String> mBm40Data = new ArrayList<>();
    private EightBodyFatRecord mBm40Record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SPEightbodyfat.init(getApplicationContext());
        // Without a "device_id" extra the id is 0.
        long deviceId = getIntent().getLongExtra("device_id", 0);
        SPEightbodyfat.getInstance().setDeviceId(deviceId);
        super.onCreate(savedInstanceState);
        binding = ActivityEightBodyFatMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // mDevice can be null. Scanning, connection handling and onMeasureFinish all check it and
        // do nothing without it.
        mDevice = DBHelper.getInstance().findDevice(deviceId);
        // the unit this scale keeps (SetUnitAcitivy), for the goal and the cards
        EightScaleHelper.INSTANCE.setShowUnit(mDevice == null || mDevice.getUnit1() == null ? 0 : mDevice.getUnit1());
        // If the saved sub-user isn't found, the main user is used, and its id is saved back so
        // that later reads agree.
        mUser = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId());
        if (mUser == null) {
            mUser = DBHelper.getInstance().findUserMain();
        }
        if (mUser != null) {
            SPEightbodyfat.getInstance().saveCurrenSubUserId(mUser.getSubUserId());
        }
        // No Flutter history screen is named by the module: the tab stays hidden.
        binding.bottom.tabBottomFlutterHistoryLl.setVisibility(View.GONE);
        // With no user, or a mode that doesn't use the child layout, the regular EightMainFragment
        // is used.
        mMainFragment = mUser != null && UserModeUiKt.usesChildMainFragment(UserModeEight.fromUserModeType(mUser.getModeType()))
                ? new EightMainChildModeFragment() : new EightMainFragment();
        mSettingFragment = new EightSettingFragment();
        mHistoryFragment = new HistoryFragment();
        // All three fragments share main_fl, and two start hidden. showTab only toggles
        // visibility, so each fragment keeps its state. commitNow runs at once, so the fragments
        // are added before setUser.
        getSupportFragmentManager().beginTransaction().add(R.id.main_fl, mMainFragment)
                .add(R.id.main_fl, mHistoryFragment).hide(mHistoryFragment)
                .add(R.id.main_fl, mSettingFragment).hide(mSettingFragment).commitNow();
        mMainFragment.setUser(mUser);
        binding.bottom.tabBottomMeasureLl.setOnClickListener(v -> showTab(mMainFragment));
        binding.bottom.tabBottomPersonalLl.setOnClickListener(v -> showTab(mSettingFragment));
        // The history is refreshed every time its tab is opened, not only on first show.
        binding.bottom.tabBottomHistoryLl.setOnClickListener(v -> {
            showTab(mHistoryFragment);
            ((HistoryFragment) mHistoryFragment).refresh();
        });
        ViewModelProvider provider = new ViewModelProvider(this);
        mOfflineRecordViewModel = provider.get(OfflineRecordViewModel.class);
        mDeviceUserListViewModel = provider.get(DeviceUserListViewModel.class);
        mInfantModeViewModel = provider.get(InfantModeViewModel.class);
        long appUserId = SP.getInstance().getAppUserId();
        mOfflineRecordViewModel.init(deviceId, appUserId);
        mDeviceUserListViewModel.init(deviceId, appUserId);
        // Any positive count opens the claim screen again each time the observed value changes.
        mOfflineRecordViewModel.getOfflineNumData().observe(this, num -> {
            // records the scale kept while offline: to the claim screen
            if (num != null && num > 0) {
                startActivity(new android.content.Intent(this, OfflineRecordActivity.class).putExtra("device_id", deviceId));
            }
        });
        // Infant-mode state and the upload of locally kept records both need a user, so they are
        // skipped without one.
        if (mUser != null) {
            mInfantModeViewModel.refreshIsInfantMode(UserModeEight.fromUserModeType(mUser.getModeType()));
            // records measured while the cloud could not be reached
            LocalDataHelper.getInstance().uploadOfflineRecord(mUser, deviceId);
        }
        // The measuring guide appears only when the settings store says so for this app version
        // code.
        if (SPEightbodyfat.getInstance().getShowMeasureDialog(AppUtils.getVersionCode(this))) {
            MeasureGuideDialogFragment.newInstance().show(getSupportFragmentManager());
        }
    }

    private void showTab(Fragment fragment) {
        // Hiding all three before showing one keeps exactly one tab visible, whichever was shown
        // before.
        getSupportFragmentManager().beginTransaction().hide(mMainFragment).hide(mHistoryFragment).hide(mSettingFragment)
                .show(fragment).commitNow();
    }

    /**
     * Opens goal setting (goal card, goal prompts).
     */
    public void jumpToSetGoal(boolean isFirst) {
        startActivity(new android.content.Intent(this, SetGoalActivity.class));
    }

    @Override
    public void onServiceSuccess() {
        // The callback is registered here and cleared in unbindServices.
        mBluetoothService.setOnCallback(this);
        if (mDevice != null) {
            mMainFragment.setConnectStatus(getString(R.string.eight_body_fat_scale_scan_device), false, null);
            // Scanning starts only when a saved device exists; the status text is set first.
            startScanBle(0);
        }
    }

    @Override
    public void onServiceErr() {
    }

    @Override
    public void unbindServices() {
        if (mBluetoothService != null) {
            mBluetoothService.setOnCallback(null);
        }
        EightBodyFatBleDeviceData.clear();
    }

    @Override
    public void onScanning(BleValueBean bean) {
        // Devices are matched by MAC address, ignoring case. The scan stops before connecting so
        // that no further scan results arrive.
        if (mDevice != null && bean.getMac().equalsIgnoreCase(mDevice.getMac())) {
            stopScanBle();
            mBluetoothService.connectDevice(bean.getMac());
        }
    }

    @Override
    public void onServicesDiscovered(String mac) {
        if (mDevice == null || !mac.equalsIgnoreCase(mDevice.getMac())) {
            return;
        }
        // A new data handler is made for each connection, and its listeners are set before the
        // first frame is sent, so the scale's replies reach this activity.
        EightBodyFatBleDeviceData data = EightBodyFatBleDeviceData.init(mBluetoothService.getBleDevice(mac));
        data.setOnEightDataListener(this);
        mSyncedUsers = false;
        data.setBM40Callback(mBM40Callback);
        data.sendA5(A5SendUtil.getIsSupportBM40());
        // The sync starts here only when the helper returns true; otherwise it waits for
        // onSupportFunction to report offline-record support.
        if (EightDeviceSupportFunctionHelper.onDeviceConnected(data, mDevice.getDeviceConf(), this)) {
            syncUsersAndOffLineRecords();
        }
        mMainFragment.checkShowUserMode(mDevice);
        mMainFragment.setConnectStatus(mDevice.getDeviceName(), true, null);
        mMainFragment.setConnectedView();
    }

    @Override
    public void onDisConnected(String mac, int status) {
        if (mDevice != null && mac.equalsIgnoreCase(mDevice.getMac())) {
            EightBodyFatBleDeviceData.clear();
            // An add-on collection that is still running is ended through measureError(0). That
            // clears the flags and samples and hands any parked record to LocalDataHelper's
            // offline upload.
            if (mBm40Collecting) {
                // The add-on collection ends as on a measuring error: the parked record is uploaded.
                mBM40Callback.measureError(0);
            }
            mMainFragment.setDisConnectedView();
        }
    }

    @Override
    public void onWeight(String weight, int unit, int point, boolean stable) {
        mMainFragment.startTestAnima();
        mMainFragment.showWeight(weight, stable ? 1 : 0);
        EightBodyFatBleDeviceData data = EightBodyFatBleDeviceData.getInstance();
        // Collection starts on the first stable weight when the add-on is both supported and
        // switched on. mBm40Collecting stops repeated stable frames from restarting it, and the
        // sample list is emptied for the new round.
        if (stable && !mBm40Collecting && data != null && SPEightbodyfat.getInstance().getSupportBM40()
                && SPEightbodyfat.getInstance().getSwitchBM40()) {
            mBm40Collecting = true;
            mBm40Data.clear();
            data.sendA5(A5SendUtil.startCollectingData(A5SendUtil.DEFAULT_SECOND_TIME));
            mMainFragment.showHeartRateAndBloodOxygen();
            mMainFragment.setBM40StartCollectingTime();
        }
    }

    private final EightBodyFatBleDeviceData.BM40Callback mBM40Callback = new EightBodyFatBleDeviceData.BM40Callback() {
        @Override
        public void supportBM40() {
            SPEightbodyfat.getInstance().setSupportBM40(true);
        }

        @Override
        public void onComplete() {
            mBm40Collecting = false;
            EightBodyFatRecord record = mBm40Record;
            mBm40Record = null;
            if (record != null) {
                attachBm40(record);
            }
        }

        @Override
        public void measureError(int type) {
            // The samples are dropped. A parked record is already stored with body-fat id -1, so
            // LocalDataHelper's upload of such records sends it without add-on data.
            mBm40Collecting = false;
            mBm40Data.clear();
            EightBodyFatRecord record = mBm40Record;
            mBm40Record = null;
            if (record != null) {
                LocalDataHelper.getInstance().uploadOfflineRecord(mUser, mDevice.getDeviceId());
            }
        }

        @Override
        public void dataCollecting(ArrayList<String> dataList, int ecg, int spo) {
            // Samples accumulate across frames until onComplete or measureError; the latest heart
            // rate and SpO2 values are only displayed.
            mBm40Data.addAll(dataList);
            mMainFragment.refreshHeartRateAndBloodOxygen(ecg, spo);
        }
    };

    @Override
    public void onMeasureError(int code) {
        // A failed measurement ends the fragment's test view with null, whereas a saved record
        // passes an empty bean.
        mMainFragment.finishTest(null);
    }

    /**
     * The scale's users (up to 8, two a frame), then its offline records.
     */
    private void syncUsersAndOffLineRecords() {
        // Users are sent two per frame. For example, 5 users give the frames (1,2), (3,4) and
        // (5,null), followed by the completion frame and then the offline-record request.
        EightBodyFatBleDeviceData data = EightBodyFatBleDeviceData.getInstance();
        if (data == null || mSyncedUsers) {
            return;
        }
        mSyncedUsers = true;
        List<DeviceUserInfo> users = mDeviceUserListViewModel.buildDeviceUserInfoForSync(mDevice.getDeviceId(), SP.getInstance().getAppUserId());
        for (int i = 0; i < users.size(); i += 2) {
            data.sendA7(UserListAndHistorySend.INSTANCE.syncUserList(users.get(i), i + 1 < users.size() ? users.get(i + 1) : null));
        }
        data.sendA7(UserListAndHistorySend.INSTANCE.syncUserListComplete());
        data.sendA7(UserListAndHistorySend.INSTANCE.getOffLineRecord());
    }

    @Override
    public void onSupportFunction(int supportFunction, int supportUserMode) {
        // The support bits are written into mDevice, which MainViewModel then persists, before the
        // user-mode check reads them.
        EightDeviceSupportFunctionHelper.onSupportFunctionReceived(mDevice, supportFunction, supportUserMode);
        new ViewModelProvider(this).get(MainViewModel.class).updateDeviceConfig(mDevice);
        mMainFragment.checkShowUserMode(mDevice);
        // This is the second route into the sync; mSyncedUsers keeps it from running twice on one
        // connection.
        if (EightDeviceSupportFunctionHelper.isSupportOffLineRecord(mDevice.getDeviceConf())) {
            syncUsersAndOffLineRecords();
        }
    }

    @Override
    public void onUpdateUserResult(int result) {
        L.i(TAG, "user list result " + result);
    }

    @Override
    public void onMcuRequestUserInfo0A() {
        EightBodyFatBleDeviceData data = EightBodyFatBleDeviceData.getInstance();
        if (data == null || mUser == null) {
            return;
        }
        // Only the current user's entry is sent; if that user isn't among the scale's users,
        // nothing goes out.
        for (DeviceUserInfo info : mDeviceUserListViewModel.buildDeviceUserInfoForSync(mDevice.getDeviceId(), SP.getInstance().getAppUserId())) {
            if (info.getSubUserId() == mUser.getSubUserId()) {
                data.sendA7(UserListAndHistorySend.INSTANCE.setCurUserInfo(info));
            }
        }
    }

    @Override
    public void onMcuOffLineRecord(McuAlgorithmOffLineRecord record) {
        mOfflineRecordViewModel.saveMcuAlgorithmRecord(record);
    }

    @Override
    public void onAppOffLineRecord(AppAlgorithmOffLineRecord record) {
        mOfflineRecordViewModel.saveAppAlgorithmRecord(record);
    }

    @Override
    public void onOffLineRecordResult(int result) {
        // The view model is told the scale has finished sending its offline records, whatever the
        // result code.
        mOfflineRecordViewModel.syncFinish();
    }

    @Override
    public void onMeasureFinish(EightBodyFatBean bean, List<EightOneBodyFatAdcBean> adcList) {
        if (mUser == null || mDevice == null) {
            return;
        }
        // infant mode: the adult alone, then with the baby; the difference is the baby's weight
        if (!mInfantModeViewModel.isRealFinishTest(bean)) {
            mMainFragment.showWeight(bean.getWeight(), 0);
            return;
        }
        if (mInfantModeViewModel.isStepThree()) {
            // the baby's weight is taken; the next measurement starts again at step 1
            mInfantModeViewModel.resetData(true);
        }
        // A null type or vid counts as 0. Type 0 matches neither 50 nor 104, so it falls to the
        // algorithm branches.
        int type = mDevice.getType() == null ? 0 : mDevice.getType();
        bean.setVid(mDevice.getVid() == null ? 0 : mDevice.getVid());
        bean.setDeviceId(mDevice.getDeviceId());
        bean.setAppUserId(mUser.getAppUserId());
        bean.setSubUserId(mUser.getSubUserId());
        EightBodyFatRecord record = newRecord(bean);
        UserModeEight mode = UserModeEight.fromUserModeType(mUser.getModeType());
        // Height is converted to centimetres and truncated, so 170.9 becomes 170. The height unit
        // string must parse as an integer.
        int heightCm = (int) Float.parseFloat(AllUnitUtils.getHeightToCm(Integer.parseInt(mUser.getHeightUnit()), mUser.getHeight(), 1));
        float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(bean.getWeightUnit(), bean.getWeight(), bean.getWeightPoint()));
        // No record is computed in the app when the mode uses the child layout, when the scale
        // sent no ADC data, or when the scale type computes the composition itself.
        if (UserModeUiKt.usesChildMainFragment(mode) || adcList.isEmpty() || type == 50 || type == 104) {
            // Weight only, or the scale computed the composition itself
            EightBodyFatRecordMapper.INSTANCE.applyMcuBleDataToRecord(mUser, bean, record);
            saveRecord(record, false);
        } else if (DualExtensionKt.isDual(mDevice) && adcList.size() > 1) {
            List<DualEightAdcBean> list = new ArrayList<>();
            for (int i = 0; i < adcList.size(); i++) {
                EightOneBodyFatAdcBean adc = adcList.get(i);
                list.add(new DualEightAdcBean(i + 1, adc.getAdcLeftHand(), adc.getAdcRightHand(), adc.getAdcLeftFoot(),
                        adc.getAdcRightFoot(), adc.getAdcBody(), adc.getAlgorithmsId()));
            }
            ReqDualEightBean req = DualExtensionKt.toReqDualEightBean(list, mUser, bean, mDevice);
            EightHttpUtils.INSTANCE.getDualEightBodyData(req, new OnHttpListener<RespDualEightBean>() {
                @Override
                public void onSuccess(RespDualEightBean resp) {
                    if (resp != null && "1".equals(resp.getStatus())) {
                        DualExtensionKt.toEightBodyFatBean(resp.getData(), bean);
                    }
                    EightBodyFatRecordMapper.INSTANCE.applyMcuBleDataToRecord(mUser, bean, record);
                    saveRecord(record, true);
                }

                @Override
                public void onFailed(RespDualEightBean resp) {
                    EightBodyFatRecordMapper.INSTANCE.applyMcuBleDataToRecord(mUser, bean, record);
                    saveRecord(record, false);
                }
            });
        } else {
            // If the birthday cannot be turned into an age, the algorithm runs with age 0.
            int age = 0;
            try {
                age = TimeUtils.getAge(mUser.getBirthday());
            } catch (Exception e) {
                L.e(TAG, "birthday: " + e.getMessage());
            }
            AlgorithmsUnit.getInstance().getAlgorithmsData(type, bean.getArithmetic(), bean.getVid(), mUser.getSubUserId(),
                    mUser.getSex(), heightCm, weightKg, age, bean, record, new AlgorithmsUnit.OnBodyFatDataForRecordListener() {
                        @Override
                        public void onNewRecord(EightBodyFatRecord record) {
                            // protein mass from the protein rate, as the offline records get it
                            if (record.getPp() != null) {
                                // Protein mass is computed in kilograms from weightKg and the
                                // protein rate, then converted to the measurement's weight unit.
                                record.setProteinMass(UnitUtil.KgtoOther(HealthStatusUtils.getProteinMass(weightKg, record.getPp()),
                                        bean.getWeightUnit()));
                            }
                            saveRecord(record, true);
                        }

                        @Override
                        public void onNewRecordErr(EightBodyFatRecord record, int code, String message) {
                            L.e(TAG, "algorithm " + code + " " + message);
                            // On an algorithm error, the record is still stored and uploaded with
                            // what it has, but it isn't shown on the scale.
                            saveRecord(record, false);
                        }
                    });
        }
    }

    private EightBodyFatRecord newRecord(EightBodyFatBean bean) {
        EightBodyFatRecord record = new EightBodyFatRecord(System.currentTimeMillis());
        record.setDeviceId(bean.getDeviceId());
        record.setAppUserId(bean.getAppUserId());
        record.setSubUserId(bean.getSubUserId());
        record.setWeight(bean.getWeight());
        record.setWeightUnit(bean.getWeightUnit());
        record.setWeightPoint(bean.getWeightPoint());
        record.setDataMode(UserModeEight.fromUserModeType(mUser.getModeType()).getUserModeType());
        record.setIsofflineRecord(0);
        // -1 until the cloud has it (LocalDataHelper uploads such records later)
        record.setBodyFatId(-1L);
        return record;
    }

    /**
     * The add-on's samples go with the record as "data_count"; LocalDataHelper sends them, then the
     * record.
     */
    private void attachBm40(EightBodyFatRecord record) {
        // The samples are joined without a separator and followed by "_" and the sample count:
        // "ab" and "cd" give "abcd_2".
        StringBuilder data = new StringBuilder();
        for (String sample : mBm40Data) {
            data.append(sample);
        }
        record.setBm40CacheData(data + "_" + mBm40Data.size());
        mBm40Data.clear();
        // The record was already inserted by saveRecord, so this updates it before LocalDataHelper
        // uploads the pending records.
        DBHelper.getInstance().getEightBodyFat().updateEightBodyFat(record);
        LocalDataHelper.getInstance().uploadOfflineRecord(mUser, mDevice.getDeviceId());
    }

    /**
     * Stores the record, uploads it, and shows an app-computed result on the scale's display.
     */
    private void saveRecord(EightBodyFatRecord record, boolean sendToScale) {
        // The previous report is read before the new record is stored, so the goal dialog compares
        // the new record with the one before it.
        EightBodyFatRecord last = mMainFragment.getReportEightBodyFatRecord();
        DBHelper.getInstance().getEightBodyFat().addEightBodyFat(record);
        // Only results computed in the app, and only while a connection exists, are sent to the
        // scale's display.
        if (sendToScale && EightBodyFatBleDeviceData.getInstance() != null) {
            EightBodyFatBleDeviceData.getInstance().sendBodyFatInfo(record, mUser);
        }
        // While collection runs, the record is parked. If the samples are already complete, they
        // are attached now. Otherwise the record is uploaded directly: on success it takes the
        // cloud's body-fat id, and on failure it keeps -1 for LocalDataHelper's later upload.
        if (mBm40Collecting) {
            // uploaded with the add-on's samples once they are complete
            mBm40Record = record;
        } else if (!mBm40Data.isEmpty()) {
            attachBm40(record);
        } else HttpUtil.getHttpUtil().addHistoryRecord(mUser, mDevice.getDeviceId(), record, SP.getInstance().getToken(),
                new HttpUtil.ResultCallback<AddHistoryBean>() {
                    @Override
                    public void onSuccess(AddHistoryBean bean) {
                        EightBodyFatRecord uploaded = bean.getData();
                        if (uploaded != null && uploaded.getBodyFatId() != null) {
                            record.setBodyFatId(uploaded.getBodyFatId());
                            DBHelper.getInstance().getEightBodyFat().updateEightBodyFat(record);
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                });
        // The fragment's animation and test view end the same way whichever upload path was taken.
        mMainFragment.stopTestAnima();
        mMainFragment.finishTest(new EightBodyFatBean());
        // goal progress prompts
        EightScaleHelper.INSTANCE.showGoalStatusDialog(this, mUser, record, last);
    }
}
