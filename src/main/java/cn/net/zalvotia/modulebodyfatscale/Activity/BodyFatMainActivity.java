/*
 * Drives the measuring screen of a four-electrode body-fat scale and routes scale and model events
 * to the view. onCreate stores the device id for the rest of the module, builds the measure view
 * with a three-column result grid, and creates MainModel and TestModel. The Bluetooth callbacks
 * find mDevice's mac, either among the service's devices or by scanning, and hand the connection
 * to MainModel. Model results reach onData on the UI thread through showData. Finished weighings
 * arrive in testFinish, where saveRecord completes and stores them and TestModel uploads them,
 * with any BM41 samples attached. The bottom tabs put one fragment at a time over the measure
 * view, and an infant-mode fragment, while shown, takes the live weight and results.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.net.zalvotia.modulebodyfatscale.Adapter.main.ExtensionsKt;
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.FourElectrodesMainAdapter;
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.MainGridLayoutManager;
import cn.net.zalvotia.modulebodyfatscale.Adapter.main.MainItemBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.AppHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.McuHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.BM41CacheBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.TwoRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Dialog.Bm41NoAdcTipDialog;
import cn.net.zalvotia.modulebodyfatscale.Dialog.Bm41TipDialog;
import cn.net.zalvotia.modulebodyfatscale.Dialog.NetworkTipDialog;
import cn.net.zalvotia.modulebodyfatscale.Fragment.BaseFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.HistoryFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.MeFragment;
import cn.net.zalvotia.modulebodyfatscale.Model.BaseModel;
import cn.net.zalvotia.modulebodyfatscale.Model.MainModel;
import cn.net.zalvotia.modulebodyfatscale.Model.TestModel;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.ArithmeticUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.BodyFatScaleHelper;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.HttpUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.PregnantUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.Bm41ManagerUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.BleWeightDataBean;
import cn.net.zalvotia.modulebodyfatscale.ble.BodyFatCmdConfig;
import cn.net.zalvotia.modulebodyfatscale.ble.HealthyStatusUtil;
import cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitFatData;
import cn.net.zalvotia.modulebodyfatscale.ble.bm41.BM41Callback;
import cn.net.zalvotia.modulebodyfatscale.ble.hmi.HMIListener;
import cn.net.zalvotia.modulebodyfatscale.hmi.HMIManagerUtil;
import cn.net.zalvotia.modulebodyfatscale.databinding.ActivityBodyfatMainBinding;
import cn.net.zalvotia.modulebodyfatscale.databinding.FragmentTestBinding;
import cn.net.zalvotia.modulebodyfatscale.imp.OnRefreshUICallback;
import cn.net.zalvotia.modulebodyfatscale.imp.TargetWeightListener;
import cn.net.zalvotia.modulebodyfatscale.imp.ToRefreshActivity;
import cn.net.zalvotia.modulebodyfatscale.infantmode.InfantModeFragment;
import cn.net.zalvotia.modulebodyfatscale.infantmode.InfantModeMainFragment;
import cn.net.zalvotia.modulebodyfatscale.infantmode.InfantModeUtil;

import com.solretro.fluttermodulebusiness.fourBodyFatScale.ElinkFourBodyFatScaleFragment;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.mbluetoothlib.BleBaseActivity;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.modulebase.utils.NumUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.utils.UserDataHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solretro.moduleuser.utils.UserModeThree;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen of the four-electrode body-fat scale (types 14 and 118): finds and connects the
 * scale, shows the live weight and the result grid of the member measuring, keeps each result (DB
 * and cloud) and the scale's offline records, and hosts the settings.
 */
public class BodyFatMainActivity extends BleBaseActivity implements BaseModel, OnRefreshUICallback, BM41Callback,
        HMIListener, ToRefreshActivity, TargetWeightListener, OnCallbackBle {
    /**
     * A member younger than this (years) is offered infant mode, as on the broadcast scale.
     */
    public static final int INFANT_MODE_AGE = 2;
    protected ActivityBodyfatMainBinding binding;
    protected FragmentTestBinding testBinding;
    /**
     * The adapter holds this very list, so showRecord refills it in place rather than replacing
     * it.
     */
    protected final ArrayList<MainItemBean> dataList = new ArrayList<>();
    protected FourElectrodesMainAdapter resultAdapter;
    protected MainModel mainModel;
    protected TestModel testModel;
    protected Device mDevice;
    protected User mUser;
    /**
     * Taken from the "device_id" extra; it is 0 when the extra is absent.
     */
    protected long deviceId;
    /**
     * At most one tab fragment is shown at a time; it is null while the measure view shows.
     */
    private Fragment tabFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SPbodyfat is initialised first, so every getInstance call below and in the models finds
        // it ready.
        SPbodyfat.init(getApplicationContext());
        super.onCreate(savedInstanceState);
        deviceId = getIntent().getLongExtra("device_id", 0);
        // The id is stored so other screens of the module, such as the report screens, load the
        // same device.
        SPbodyfat.getInstance().setDeviceId(deviceId);
        mDevice = DBHelper.getInstance().findDevice(deviceId);
        binding = ActivityBodyfatMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String name = getIntent().getStringExtra("device_name");
        // The title uses the intent's "device_name" first, then the stored device's name, else
        // stays empty.
        binding.titleFl.titleTv.setText(name != null ? name : mDevice != null ? mDevice.getDeviceName() : "");
        binding.titleFl.titleBack.setImageResource(R.mipmap.body_fat_back_bt);
        binding.titleFl.titleBack.setOnClickListener(v -> finish());
        // The measure view is inflated straight into main_fl, the same container that tab
        // fragments are added to later.
        testBinding = FragmentTestBinding.inflate(getLayoutInflater(), binding.mainFl, true);
        // The adapter and its layout manager are both given 3 columns for the result grid.
        resultAdapter = new FourElectrodesMainAdapter(dataList, 3, Typeface.createFromAsset(getAssets(), "Oswald-Light-TTF.sfd.ttf"));
        testBinding.mainRl.setLayoutManager(new MainGridLayoutManager(this, 3, resultAdapter));
        testBinding.mainRl.setAdapter(resultAdapter);
        binding.bottom.tabBottomMeasureLl.setOnClickListener(v -> showMeasure());
        // the "me" page (the HMI screen scale's also holds its card order and start-up picture entries)
        binding.bottom.tabBottomPersonalLl.setOnClickListener(v -> showTab(new MeFragment()));
        binding.bottom.tabBottomHistoryLl.setOnClickListener(v -> showTab(new HistoryFragment()));
        binding.bottom.tabBottomFlutterHistoryLl.setOnClickListener(v -> showTab(createFlutterHistoryFragment()));
        createModels();
        // Registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("finish_activity"));
        // -1 means no weight unit has been chosen yet.
        if (SPbodyfat.getInstance().getWeightUnit() == -1 && mDevice != null) {
            // first use: the member picks the unit, which is then told to the scale
            startActivity(new Intent(this, SetUnitActivity.class).putExtra("DevicesType", mDevice.getType()));
        }
    }

    /**
     * The settings deleted the device: the module's screens close.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // the HMI screens (card order, start-up picture) take the scale's answers while they are open
        if (mainModel != null) {
            mainModel.resetHmiListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    protected void createModels() {
        mainModel = new MainModel(this, this, this, deviceId, mDevice, this);
        testModel = new TestModel(this, false);
    }

    private void showMeasure() {
        if (tabFragment != null) {
            // commitNow finishes the removal at once, so showTab can add the next fragment in the
            // same call without two tabs overlapping.
            getSupportFragmentManager().beginTransaction().remove(tabFragment).commitNow();
            tabFragment = null;
        }
        testBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * The records tab drawn by Flutter (route /four_body_fat_scale/main): a record picked there
     * opens the history screen at its time.
     */
    private ElinkFourBodyFatScaleFragment createFlutterHistoryFragment() {
        ElinkFourBodyFatScaleFragment fragment = ElinkFourBodyFatScaleFragment.newInstance(deviceId,
                SPbodyfat.getInstance().getDataSubUserId(), HistoryCalendarActivity.class.getName());
        // mUser stays null until the model's GET_USER result has arrived.
        fragment.updateNativeContext(mDevice, mUser);
        // The theme colour is read from the theme_color array at the stored theme index, as the
        // module's other screens do.
        fragment.initData(getResources().getIntArray(R.array.theme_color)[SPbodyfat.getInstance().getThemeColor()],
                SPbodyfat.getInstance().getWeightUnit());
        return fragment;
    }

    /**
     * The history, records or settings tab in place of the measuring view.
     */
    private void showTab(Fragment fragment) {
        // Any open tab is removed first, so only one tab fragment is ever attached.
        showMeasure();
        // BaseFragment tabs report back to this activity through refreshFromFragment.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setToRefreshActivity(this);
        }
        tabFragment = fragment;
        getSupportFragmentManager().beginTransaction().add(R.id.main_fl, fragment).commitNow();
        // The measure view is hidden while a tab covers it and is shown again by showMeasure.
        testBinding.getRoot().setVisibility(View.GONE);
    }

    // ---- the scale's connection
    @Override
    public void onServiceSuccess() {
        // Service callbacks come to this activity until unbindServices clears them.
        mBluetoothService.setOnCallback(this);
        // A device the service already holds goes straight to onServicesDiscovered; otherwise a
        // scan for it is started.
        if (mDevice != null && mBluetoothService.getBleDevice(mDevice.getMac()) != null) {
            onServicesDiscovered(mDevice.getMac());
        } else {
            startScanBle(30000);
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
    }

    @Override
    public void onScanning(BleValueBean data) {
        // Only an advertisement with the stored mac (case-insensitive) stops the scan and starts a
        // connection; all others are ignored.
        if (mDevice != null && data.getMac().equalsIgnoreCase(mDevice.getMac())) {
            stopScanBle();
            mBluetoothService.connectDevice(data.getMac());
        }
    }

    @Override
    public void onServicesDiscovered(String mac) {
        // MainModel takes over the connected device, and an open infant screen is told that the
        // scale is connected.
        if (mDevice != null && mac.equalsIgnoreCase(mDevice.getMac())) {
            mainModel.connectBle(mBluetoothService.getBleDevice(mac));
            infantBleStatus(InfantModeFragment.BleStatus.CONNECTED);
        }
    }

    @Override
    public void onDisConnected(String mac, int code) {
        // Any disconnect shows the failure text and tells an open infant screen that the
        // connection timed out.
        testBinding.mainTv.setText(R.string.body_fat_scale_connect_failed_tips);
        infantBleStatus(InfantModeFragment.BleStatus.TIME_OUT);
    }

    private void infantBleStatus(int status) {
        if (tabFragment instanceof InfantModeMainFragment) {
            ((InfantModeMainFragment) tabFragment).refreshBleStatus(status);
        }
    }

    // ---- what the models hand back
    @Override
    public void showData(int tag, Object obj) {
        // Models may call this from background threads, so onData always runs on the UI thread.
        runOnUiThread(() -> onData(tag, obj));
    }

    protected void onData(int tag, Object obj) {
        switch (tag) {
            case ConfigUtil.GET_USER:
                mUser = (User) obj;
                if (tabFragment instanceof InfantModeMainFragment) {
                    ((InfantModeMainFragment) tabFragment).refreshUser(mUser);
                }
                checkInfantMode();
                break;
            // After offline records are synced, their count is shown and the latest records are
            // reloaded.
            case ConfigUtil.GET_OFF_LINE_RECORD:
                Toast.makeText(this, getString(R.string.body_fat_scale_sync) + ": " + obj, Toast.LENGTH_SHORT).show();
                testModel.getNewTwoData();
                break;
            case ConfigUtil.HISTORY_DOWN_SUCCESS:
                testModel.getNewTwoData();
                break;
            // Of the two records in the bean, only the current one is shown.
            case TestModel.HISTORY_DATA:
                showRecord(((TwoRecordBean) obj).getCurBean());
                break;
            case TestModel.REFRESH_UI:
                showRecord((BodyFatRecord) obj);
                break;
            case TestModel.NULLDATA:
                testBinding.mainNodataLl.setVisibility(View.VISIBLE);
                break;
            // Both BM41 failures lead to the same keep-or-retry dialog.
            case TestModel.SHOW_BM41_DATA_ERROR_DIALOG:
            case TestModel.SHOW_BM41_RESPONSE_ERROR_DIALOG:
                showBm41ErrorDialog((BodyFatRecord) obj);
                break;
            case TestModel.SHOW_NET_ERROR_DIALOG:
                showBm41NetErrorDialog((BodyFatRecord) obj);
                break;
            default:
                break;
        }
    }

    @Override
    public void downDataSuccess() {
    }

    /**
     * A member younger than INFANT_MODE_AGE is weighed in infant mode, if the user agrees: the
     * infant screen takes the measuring view's place (the measure tab leads back). Its mode is the
     * scale's answer to the infant mode query of connecting (-1 until a scale answers).
     */
    private void checkInfantMode() {
        // Returns when there is no member yet, when the infant screen is already open, or when the
        // member is INFANT_MODE_AGE or older.
        if (mUser == null || tabFragment instanceof InfantModeMainFragment || InfantModeUtil.getUserAge(mUser) >= INFANT_MODE_AGE) {
            return;
        }
        InfantModeUtil.showJumpInfantModeDialog(this, new HintDataDialogFragment.OnDialogListener() {
            @Override
            public void onSucceedListener(View view) {
                InfantModeMainFragment fragment = new InfantModeMainFragment();
                fragment.setInfantMode(SPbodyfat.getInstance().getSupportInfantMode());
                showTab(fragment);
            }
        });
    }

    @Override
    public void queryInfantResult(int result) {
        // Stored so that infant screens opened later read the scale's answer.
        SPbodyfat.getInstance().setSupportInfantMode(result);
    }

    /**
     * The result grid of a record, for the member measuring, with the goal card; a latest record
     * older than 30 days asks once for a new weighing.
     */
    protected void showRecord(BodyFatRecord record) {
        // Until GET_USER arrives, the member is loaded from the database by the stored sub-user
        // id.
        User user = mUser != null ? mUser : DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        if (record == null || user == null) {
            return;
        }
        try {
            dataList.clear();
            // The grid items are rebuilt from the record, and applyPersistedSort then puts the
            // cards in their stored order.
            dataList.addAll(ExtensionsKt.toMainItemBeanList(record, this, user, InfantModeUtil.checkOnlyWeight(record), true, null, true));
            resultAdapter.applyPersistedSort();
            testBinding.mainNodataLl.setVisibility(View.GONE);
            testBinding.mainTv.setText(record.getWeight() + UnitUtil.getWeightUnitStr(record.getWeightUnit()));
            testBinding.resultTimeTv.setText(Tools.longtostr(record.getCreateTime()));
            BodyFatScaleHelper.INSTANCE.checkOneMonthDialog(this, record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshWeight(BleWeightDataBean bean) {
        // While the infant screen is open, it gets the live weight and the measure view is left as
        // it is.
        if (tabFragment instanceof InfantModeMainFragment) {
            ((InfantModeMainFragment) tabFragment).refreshWeight(bean.getWeightShow(), bean.getWeightUnitStr(), bean.getWeightUnit());
            return;
        }
        testBinding.mainTv.setText(bean.getWeightShow() + bean.getWeightUnitStr());
    }

    @Override
    public void testFinish(Object object) {
        // Raw AifitFatData is turned into a record by MainModel; any other object is taken as a
        // BodyFatRecord.
        BodyFatRecord record = object instanceof AifitFatData ? mainModel.getBodyFatRecord((AifitFatData) object) : (BodyFatRecord) object;
        if (tabFragment instanceof InfantModeMainFragment) {
            // the grown-up alone, then holding the baby: the infant screen keeps the difference
            ((InfantModeMainFragment) tabFragment).testFinish(record, null);
            return;
        }
        User user = mUser;
        if (record == null || user == null || record.getWeight() == null) {
            return;
        }
        try {
            // The record gets the current time and these fixed values before it is saved.
            record.setCreateTime(System.currentTimeMillis());
            record.setBodyFatId(-1L);
            record.setDataFrom(1);
            // The previous latest record is read before saveRecord stores the new one, so the goal
            // dialog compares the new weighing with the one before it.
            BodyFatRecord last = DBHelper.getInstance().getBodyFat().getNewData(user.getSubUserId(), deviceId);
            saveRecord(record, user, deviceId);
            // how the weighing stands against the member's goal
            BodyFatScaleHelper.INSTANCE.showGoalStatusDialog(this, user, record, last);
            // The BM41 path is taken only when BM41 data is requested and samples were collected.
            // The samples are copied into the cache and the shared list is cleared, so the next
            // weighing starts empty.
            ArrayList<String> bm41Data = mainModel.getBm40CollectionData();
            if (Bm41ManagerUtil.getInstance().requestBM41Data() && !bm41Data.isEmpty()) {
                // heart rate, SpO2 and blood pressure worked out from the samples by the BM40 service
                record.setBm40CacheData(new Gson().toJson(new BM41CacheBean(new ArrayList<>(bm41Data), bm41HeartRate, bm41Oxygen)));
                bm41Data.clear();
                testModel.requestDealBm41Info(user, record, TimeUtils.getTimeSecondAll(record.getCreateTime()));
            } else {
                // Without BM41 values, the record is uploaded at once.
                testModel.uploadRecord(user, record, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes a measurement of the member with what the scale did not send (BMI, the values
     * worked out from the impedance, standard weight, weight control and masses) and keeps it.
     */
    static void saveRecord(BodyFatRecord record, User user, long deviceId) throws Exception {
        int unit = record.getWeightUnit();
        int point = record.getWeightPoint();
        // All formulas work in kg. Results are converted back to the record's unit and decimal
        // point by kgToOther.
        float weightKg = UnitUtil.getKg(record.getWeight(), unit);
        int mode = UserModeThree.getUserModeType(user.getModeType());
        record.setDeviceId(deviceId);
        record.setSubUserId(user.getSubUserId());
        record.setAppUserId(SP.getInstance().getAppUserId());
        record.setIsofflineRecord(ConfigUtil.NoOffLineRecord);
        // A data mode sent by the scale is kept; only a missing one is set from the member's mode.
        if (record.getDataMode() == null) {
            record.setDataMode(mode);
        }
        // BMI, standard weight and weight control all need the member's height unit, so each is
        // skipped when it is null.
        if (user.getHeightUnit() != null) {
            record.setBmi(HealthyStatusUtil.getBMI(user.getHeight(), user.getHeightUnit(), record.getWeight(), unit));
        }
        // Body composition is worked out only with a positive adc (impedance) value. A body fat
        // rate sent by the scale goes to the overload that takes it; otherwise the record's
        // algorithm is used, 1 when none is set.
        if (record.getAdc() != null && record.getAdc() > 0) {
            int height = UnitUtil.SynHeightUnit(user.getHeightUnit(), "cm", user.getHeight());
            int age = Tools.getAge(user.getBirthday());
            if (record.getBfr() != null && record.getBfr() > 0) {
                ArithmeticUtils.getInstance().getBodyFat(record, user.getSex(), height, weightKg, age, record.getAdc().intValue(), record.getBfr());
            } else {
                // A non-numeric algorithm string throws NumberFormatException. testFinish then
                // prints it and stops, while claimOfflineRecords skips that record.
                int algorithm = record.getDeviceAlgorithm() == null ? 1 : Integer.parseInt(record.getDeviceAlgorithm());
                ArithmeticUtils.getInstance().getBodyFat(record, algorithm, user.getSex(), height, weightKg, age, record.getAdc().intValue());
            }
        }
        if (user.getHeightUnit() != null) {
            float standardWeight = HealthyStatusUtil.getStandardsWeightKg(user.getSex(), user.getHeight(), user.getHeightUnit());
            record.setStandardWeight(UnitUtil.kgToOther(standardWeight, unit, point));
            String weightControl = UnitUtil.kgToOther(HealthyStatusUtil.getWeightControlKg(user.getSex(), user.getHeight(), user.getHeightUnit(), weightKg), unit, point);
            // Wherever the '-' falls in the converted text, the stored value has a single leading
            // '-'.
            record.setWeightControl(weightControl.contains("-") ? "-" + weightControl.replace("-", "") : weightControl);
            record.setFatLevel(HealthyStatusUtil.obesityLevelsStatus(record.getWeight(), unit, standardWeight));
            // Obesity is weight against standard weight in percent, rounded half up to a whole
            // number; for example, 72 kg against 60 kg gives 72*100/60 = 120.
            record.setObesity(NumUtils.getFloatRoundHalfUp(weightKg * 100 / standardWeight, 0));
        }
        // Each mass is filled only when its rate is present, computed from the kg weight and
        // converted back to the record's unit.
        if (record.getBfr() != null) {
            record.setWeightWithoutFat(UnitUtil.kgToOther(HealthyStatusUtil.getWeightWithout(record.getBfr(), weightKg), unit, point));
            record.setFatMass(UnitUtil.kgToOther(HealthyStatusUtil.getFatMass(weightKg, record.getBfr()), unit, point));
        }
        if (record.getRom() != null) {
            record.setMusleMass(UnitUtil.kgToOther(HealthyStatusUtil.getMuscleMass(weightKg, record.getRom()), unit, point));
        }
        if (record.getPp() != null) {
            record.setProteinMass(UnitUtil.kgToOther(HealthyStatusUtil.getProteinMass(weightKg, record.getPp()), unit, point));
        }
        // In pregnant mode, everything but weight and BMI is stripped after the values are
        // computed.
        if (mode == BodyFatCmdConfig.MODE_PREGNANT) {
            PregnantUtils.keepWeightAndBmiOnly(record, mode);
        }
        // The completed record is stored in the body-fat table through addBabyData.
        DBHelper.getInstance().getBodyFat().addBabyData(record);
    }

    /**
     * Gives the Wi-Fi or network scale's unclaimed offline records (kept as 314) to the member:
     * each is worked out for the member, kept and updated on the server.
     */
    public static void claimOfflineRecords(long deviceId, User member, Runnable done) {
        // Only records of this device marked as unclaimed Wi-Fi offline records are loaded; null
        // means there is nothing to do.
        List<BodyFatRecord> records = DBHelper.getInstance().getBodyFat().getAllofflineRecord(ConfigUtil.IsOfflineRecord_WIFI_NoAffirm, deviceId);
        if (records == null) {
            return;
        }
        for (BodyFatRecord record : records) {
            try {
                // saveRecord assigns the record to the member and marks it no longer offline. A
                // record that fails here is skipped and not uploaded.
                saveRecord(record, member, deviceId);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            // Each record is uploaded on its own. On success it is also saved to the member's data
            // and done runs, once per uploaded record; on failure only the local copy remains.
            HttpUtil.getHttpUtil().updateHistoryBean(member.getSubUserId(), record, new HttpUtil.ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    UserDataHelper.getInstance().saveUserBodyFat(record, member);
                    done.run();
                }

                @Override
                public void onFailed() {
                }
            });
        }
    }

    @Override
    public void syncRecordsStatus(int amount) {
        // the scale has sent its offline records: match them to the members and keep them
        if (amount > 0) {
            // Matching and saving start only when the scale reports at least one record.
            mainModel.selectUserSaveRecord();
        }
    }

    @Override
    public void getOffLineRecordsApp(AppHistoryRecordBean appHistoryRecordBean) {
        mainModel.whoOfflineHistory(appHistoryRecordBean);
    }

    @Override
    public void getOffLineRecordsMcu(McuHistoryRecordBean mcuHistoryRecordBean) {
        mainModel.whoOfflineHistory(mcuHistoryRecordBean);
    }

    @Override
    public void syncUser(int status) {
        // Only the scale's request for the member list starts a user sync.
        if (status == BodyFatCmdConfig.SyncUserStatus.MCU_REQUEST_SYNC_USER) {
            mainModel.setUser();
        }
    }

    @Override
    public void getMcuParameter(int mcu, int data) {
    }

    @Override
    public void syncUnit(int status) {
    }

    @Override
    public void testStatus(int testStatus) {
    }

    @Override
    public void updateUserAndUserList(int amount) {
    }

    @Override
    public void getAdc(int adc) {
    }

    @Override
    public void onVersion(String version) {
        mainModel.onVersion(version);
    }

    @Override
    public void onVersion46(String version46) {
        mainModel.onVersion46(version46);
    }

    // ---- BM41 add-on
    private int bm41HeartRate = -1;
    private int bm41Oxygen = -1;

    @Override
    public void supportBM40() {
        // Support is flagged before the tip dialog, which shows only when isNeedShowDialog allows
        // it.
        Bm41ManagerUtil.getInstance().setSupportBM41(true);
        showBm41MeasureDialog(Bm41ManagerUtil.getInstance().isNeedShowDialog());
    }

    @Override
    public void showBm41MeasureDialog(boolean flag) {
        if (flag) {
            // Ticking "don't remind" in the dialog turns the measure tip off for later weighings.
            runOnUiThread(() -> new Bm41TipDialog(false, 0, isRemind -> Bm41ManagerUtil.getInstance().setShowBM41MeasureDialog(!isRemind))
                    .show(getSupportFragmentManager(), "Bm41TipDialog"));
        }
    }

    @Override
    public void dataCollecting(ArrayList<String> data, int heartRate, int oxygen) {
        // Samples are appended to the model's list. Heart rate and oxygen are kept only when both
        // are nonzero, so a zero reading keeps the last full pair.
        mainModel.getBm40CollectionData().addAll(data);
        if (heartRate != 0 && oxygen != 0) {
            bm41HeartRate = heartRate;
            bm41Oxygen = oxygen;
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void measureError(int error) {
        // a gap in the samples or a failed measurement: collecting starts over
        mainModel.getBm40CollectionData().clear();
        // Reset along with the samples, so no values from a failed run reach the next record.
        bm41HeartRate = -1;
        bm41Oxygen = -1;
    }

    /**
     * Too few samples, or no values from the BM40 service: the weighing is kept without them, or
     * the member measures again.
     */
    private void showBm41ErrorDialog(BodyFatRecord record) {
        new Bm41NoAdcTipDialog(false, 0, new Bm41NoAdcTipDialog.OnItemClickListener() {
            @Override
            public void onSave(boolean isRemind) {
                // The samples are dropped, and the weighing is stored and uploaded without BM41
                // values; retry and close leave the record as it is.
                record.setBm40CacheData(null);
                DBHelper.getInstance().getBodyFat().addBabyData(record);
                testModel.uploadRecord(mUser, record, "");
            }

            @Override
            public void onRetry(boolean isRemind) {
            }

            @Override
            public void onClose() {
            }
        }).show(getSupportFragmentManager(), "Bm41NoAdcTipDialog");
    }

    /**
     * The BM40 service could not be reached: ask it again, or keep the weighing without the values.
     * A dialog of its own each time, as newInstance's shared one shows once a run and a second
     * failure (a retry too) would leave the weighing neither kept nor asked again.
     */
    private void showBm41NetErrorDialog(BodyFatRecord record) {
        new NetworkTipDialog()
                .initData(getString(R.string.body_fat_scale_bm41_net_error_title), getString(R.string.body_fat_scale_bm41_net_error_content),
                        getString(R.string.body_fat_scale_bm41_save_weight_only), getString(R.string.body_fat_scale_bm41_retry))
                .setOnClickListener(new NetworkTipDialog.OnDialogListener() {
                    @Override
                    public void cancel() {
                        // Keeping the weighing only: the cache is cleared, and the record is
                        // stored and uploaded.
                        record.setBm40CacheData(null);
                        DBHelper.getInstance().getBodyFat().addBabyData(record);
                        testModel.uploadRecord(mUser, record, "");
                    }

                    @Override
                    public void confirm() {
                        // the record still holds its samples as "json_count"
                        String cache = record.getBm40CacheData();
                        // The text before the last '_' is parsed back into the sample list, e.g.
                        // "[\"a\",\"b\"]_2" gives ["a","b"]. The cache is then rebuilt with the
                        // current heart rate and oxygen and sent again.
                        ArrayList<String> samples = new Gson().fromJson(cache.substring(0, cache.lastIndexOf('_')),
                                new TypeToken<ArrayList<String>>() { }.getType());
                        record.setBm40CacheData(new Gson().toJson(new BM41CacheBean(samples, bm41HeartRate, bm41Oxygen)));
                        testModel.requestDealBm41Info(mUser, record, TimeUtils.getTimeSecondAll(record.getCreateTime()));
                    }
                }).show(getSupportFragmentManager());
    }

    // ---- HMI screen scale
    @Override
    public void onCardOrder(boolean isSet, ArrayList<Integer> orderList) {
    }

    @Override
    public void onCardSupport(ArrayList<Integer> supportList) {
        HMIManagerUtil.INSTANCE.setHMICardEditSupport(supportList);
    }

    @Override
    public void onAppUserListVersion(int result, long mainSubUserId, byte[] versionBytes) {
        // A nonzero result is passed on as true.
        mainModel.onAppUserListVersion(mainSubUserId, versionBytes, result != 0);
    }

    @Override
    public User onSyncUserInfo() {
        // the scale asks for the member measuring
        return mUser;
    }

    @Override
    public void onAppChangeUser(long subUserId) {
        mainModel.onAppChangeUser(subUserId);
    }

    @Override
    public void onAvatarImageChange(long subUserId, byte[] avatarVersionBytes, boolean isDifferent) {
        mainModel.onAvatarImageChange(binding.viewAvatarName, subUserId, avatarVersionBytes, isDifferent);
    }

    @Override
    public void onSetAvatarImage(long subUserId, int all, int count) {
        // all equal to count means every part of the avatar has been sent.
        if (all == count) {
            // this member's avatar is on the scale: the next member's is checked
            mainModel.onAvatarNext(binding.viewAvatarName, subUserId);
        }
    }

    @Override
    public void onMcuChangeUser(long subUserId) {
        // The member chosen on the scale becomes the stored data sub-user before the user data is
        // reloaded.
        SPbodyfat.getInstance().setDataSubUserId(subUserId);
        mainModel.refreshUserData();
    }

    @Override
    public void refreshFromFragment(int tag, Fragment fragment, Object data) {
        // the "me" page's member page changed the member measuring
        if (tag == ConfigUtil.REFRESH_USER) {
            mainModel.refreshUserData();
        }
        // Reconnecting starts the same scan that onServiceSuccess uses when the device is not
        // known.
        if (tag == ConfigUtil.RECONNECT_BLE) {
            // the infant screen's status after a lost connection: look for the scale again
            startScanBle(30000);
        }
    }

    @Override
    public void jumpToSetGoal(boolean requestNetData) {
        startActivity(new Intent(this, SetGoalActivity.class));
    }
}
