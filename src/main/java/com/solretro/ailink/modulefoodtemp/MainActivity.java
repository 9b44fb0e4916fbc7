/*
 * Runs the main screen for one food thermometer device: it loads the device chosen by id, scans
 * for and connects to that device's Bluetooth address, and shows each probe as a row whose data
 * lives in DeviceAdapterViewModel. Device replies arrive through the FoodTempCallback methods,
 * which update the rows and stored settings. The app-side helpers send commands through
 * mFoodTempData once services are discovered. A cooking session runs between start() and stop():
 * while mIsStart is true, a once-per-second Handler tick saves readings to the database and raises
 * near-done alerts and completion marks. Row ids are zero-based, while every command and reply
 * uses the one-based probe number, hence the recurring +1 and -1.
 */
package com.solretro.ailink.modulefoodtemp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solretro.ailink.modulefoodtemp.activity.BaseActivity;
import com.solretro.ailink.modulefoodtemp.activity.RecordActivity;
import com.solretro.ailink.modulefoodtemp.activity.SelectActivity;
import com.solretro.ailink.modulefoodtemp.activity.SettingActivity;
import com.solretro.ailink.modulefoodtemp.adapter.FoodDeviceAdapter;
import com.solretro.ailink.modulefoodtemp.ble.FoodTempData;
import com.solretro.ailink.modulefoodtemp.databinding.FoodActivityMainBinding;
import com.solretro.ailink.modulefoodtemp.model.FoodDeviceBean;
import com.solretro.ailink.modulefoodtemp.util.DialogUtil;
import com.solretro.ailink.modulefoodtemp.util.FoodUtil;
import com.solretro.ailink.modulefoodtemp.util.SPFood;
import com.solretro.ailink.modulefoodtemp.util.ScreenUtil;
import com.solretro.ailink.modulefoodtemp.viewmodel.DeviceAdapterViewModel;
import com.solretro.ailink.modulefoodtemp.viewmodel.MainActivityViewModel;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallback;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.FoodTempRecord;
import com.normevik.greendaolib.db.DBHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements OnCallback, OnCallbackBle, OnScanFilterListener, FoodTempData.FoodTempCallback, View.OnClickListener {

    /**
     * Data-bound views of the layout; every UI update in this class goes through it.
     */
    private FoodActivityMainBinding mBinding;

    /**
     * Holds screen-level LiveData for Bluetooth state, battery state and level, and alert count,
     * drawn by observe().
     */
    private MainActivityViewModel mMainActivityViewModel;
    /**
     * Owns the LiveData list of probe rows that the adapter, the tick and the device callbacks all
     * read and rewrite.
     */
    private DeviceAdapterViewModel mDeviceAdapterViewModel;

    private BleDevice mBleDevice;
    /**
     * Address of the stored device; onFilter accepts only scan results with this exact address,
     * and the connection uses it too.
     */
    private String mMac;
    /**
     * Command and reply channel for the connected device; it stays null until
     * onServicesDiscovered, so every app* helper does nothing before then.
     */
    private FoodTempData mFoodTempData;

    /**
     * Database id from the "device_id" extra; -1 means none was given and the screen closes.
     */
    private long mDeviceId;
    private Device mDevice;
    private Handler mHandler;

    private FoodDeviceAdapter mFoodDeviceAdapter;

    /**
     * Maps a zero-based probe id to the createTime of its first record in the current session, so
     * every record of one session shares that value and can later be deleted together by it.
     */
    private Map<Integer, Long> mCreateTimeMap;
    /**
     * List positions that already raised the near-done dialog in this session, so the dialog is
     * shown once per probe; cleared in start() and stop().
     */
    private List<Integer> mAlertList;
    /**
     * List positions already marked complete in this session; onBack lets the screen close without
     * a prompt once it holds any entry.
     */
    private List<Integer> mCompleteList;

    /**
     * True from onCreate until the user presses the start/stop button or a session auto-starts;
     * only while true can a probe reported as already running start a session on its own in
     * mcuResult.
     */
    private boolean mIsJust;
    private static final int REQUEST_SELECT = 100;
    private static final int REQUEST_SETTING = 101;

    /**
     * Whether a cooking session is running; it gates recording alerts, timer handling and which
     * target temperature is shown.
     */
    private boolean mIsStart;

    /**
     * Message code of the self-repeating one-second tick.
     */
    private static final int TIMING = 200;

    private static final String TAG = "Tag1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.food_activity_main);
        mMainActivityViewModel = ViewModelProviders.of(this).get(MainActivityViewModel.class);
        mDeviceAdapterViewModel = ViewModelProviders.of(this).get(DeviceAdapterViewModel.class);
        ScreenUtil.setViewTopMargin(mBinding.consTop);
        observe();
        // The -1 default lets a missing extra be told apart from a real id.
        mDeviceId = getIntent().getLongExtra("device_id", -1);
        if (mDeviceId == -1) {
            finish();
            return;
        }
        // Stored so records written by the tick and deletions in stop() use this device id.
        SPFood.setDeviceId(mDeviceId);
        mDevice = DBHelper.getInstance().findDevice(mDeviceId);
        // Without a stored address there is nothing to scan for, so the screen closes before any
        // state is built.
        if (mDevice == null || mDevice.getMac() == null) {
            finish();
            return;
        }
        mMac = mDevice.getMac();
        // Set here so only the first data after opening may trigger the auto-start in mcuResult.
        mIsJust = true;
        mCreateTimeMap = new HashMap<>();
        mAlertList = new ArrayList<>();
        mCompleteList = new ArrayList<>();
        mFoodDeviceAdapter = new FoodDeviceAdapter(this);
        mBinding.rvDevice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvDevice.setAdapter(mFoodDeviceAdapter);
        // Row callbacks: all of them look up the bean by list position and address the device by
        // the bean id plus one.
        mFoodDeviceAdapter.setOnListener(new FoodDeviceAdapter.OnListener() {
            @Override
            public void onSelectType(int position) {
                List<FoodDeviceBean> list = mDeviceAdapterViewModel.getList().getValue();
                if (list != null) {
                    // While a session runs, a row that already has a food type is locked; only
                    // rows still at type 0 may pick one.
                    if (mIsStart && list.get(position).getType() != 0) {
                        return;
                    }
                    if (!list.get(position).isConnect()) {
                        Toast.makeText(getApplicationContext(), getString(R.string.food_only_connected), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent intent = new Intent(MainActivity.this, SelectActivity.class);
                    // The zero-based bean id is passed on and comes back in the result, which
                    // onActivityResult uses to send the new target.
                    intent.putExtra("id", list.get(position).getId());
                    startActivityForResult(intent, REQUEST_SELECT);
                }
            }

            @Override
            public void onSwitch(int pos, boolean isOpen) {
                // Turning a probe on sends the open command at once; turning it off needs
                // confirmation.
                if (isOpen) {
                    List<FoodDeviceBean> list = mDeviceAdapterViewModel.getList().getValue();
                    if (list != null) {
                        appOpenCloseProbe(list.get(pos).getId() + 1, isOpen);
                    }
                } else {
                    // The row is first put back to open and redrawn, so the switch stays on unless
                    // the dialog is confirmed; only onConfirm closes it and clears its timer.
                    mFoodDeviceAdapter.setOpen(pos, true);
                    DialogUtil.showTipsDialog(MainActivity.this, getString(R.string.food_prompt), getString(R.string.food_close_switch), getString(R.string.food_ok), new DialogUtil.DialogListener() {
                        @Override
                        public void onConfirm() {
                            mFoodDeviceAdapter.setOpen(pos, false);
                            mDeviceAdapterViewModel.clearTiming(pos);
                        }
                    });
                    mFoodDeviceAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSelectTiming(int position) {
                List<FoodDeviceBean> list = mDeviceAdapterViewModel.getList().getValue();
                if (list != null) {
                    FoodDeviceBean bean = list.get(position);
                    if (!bean.isConnect()) {
                        return;
                    }
                    // In a running session, tapping a row that already has a timer only toggles
                    // its isDeTiming flag rather than asking for a new time.
                    if (list.get(position).getDeTiming() != 0 && mIsStart) {
                        boolean deTiming = !list.get(position).isDeTiming();
                        list.get(position).setDeTiming(deTiming);
                        mDeviceAdapterViewModel.getList().setValue(list);
                    } else {
                        DialogUtil.showTimingDialog(MainActivity.this, new DialogUtil.DialogListener() {
                            @Override
                            public void onInteger(int val) {
                                // The new timer target is the elapsed timing plus the chosen
                                // minutes in seconds, for example 300 elapsed and 10 minutes gives
                                // 300 + 600 = 900.
                                int de = bean.getTiming() + val * 60;
                                bean.setDeTiming(de);
                                bean.setDeTiming(true);
                                mDeviceAdapterViewModel.getList().setValue(list);
                                // Outside a session the value only sits in the row; start() later
                                // sends it. Inside a session it goes to the device now and its
                                // stop time is stored, for example 10 minutes gives now plus
                                // 600000 ms.
                                if (mIsStart) {
                                    appSetTiming(bean.getId() + 1, val);
                                    long stopStamp = System.currentTimeMillis() + val * 60 * 1000;
                                    SPFood.setStopStamp(bean.getId(), stopStamp);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onStopAlert(int position) {
                // Clears the row's alert flag locally and tells the device to stop the alert on
                // that probe's number.
                mDeviceAdapterViewModel.refreshAlert(position, false);
                appStopAlert(mDeviceAdapterViewModel.getList().getValue().get(position).getId() + 1);
            }
        });
        IntentFilter filter = new IntentFilter();
        // Registered here and unregistered in onDestroy; see mReceiver for what the action
        // triggers.
        filter.addAction("BROADCAST_SET_TEMP_UNIT");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        // Once per second: store records of open probes and check the alert / completion state
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only TIMING messages are handled; each pass ends by posting the next one, so one
                // tick chain keeps running until onDestroy removes it.
                if (msg.what == TIMING) {
                    List<FoodDeviceBean> list = mDeviceAdapterViewModel.getList().getValue();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            FoodDeviceBean bean = list.get(i);
                            // Disconnected probes are skipped entirely, so they neither record nor
                            // alert.
                            if (!bean.isConnect()) {
                                continue;
                            }
                            int id = bean.getId();
                            FoodTempRecord record = new FoodTempRecord();
                            if (mFoodDeviceAdapter.isOpen(id)) {
                                // Readings of zero or below, including the -1 that stop() writes,
                                // are not recorded.
                                if (bean.getInternalTemp() > 0) {
                                    long createTime = System.currentTimeMillis();
                                    // The first reading of a session fixes the createTime for that
                                    // probe; later records reuse it while dataTime carries each
                                    // record's own time.
                                    if (!mCreateTimeMap.containsKey(id)) {
                                        mCreateTimeMap.put(id, createTime);
                                    }
                                    record.setCreateTime(mCreateTimeMap.get(id));
                                    record.setDeviceId(SPFood.getDeviceId());
                                    record.setDataTime(createTime);
                                    record.setProbeId(id);
                                    record.setFoodType(bean.getType());
                                    record.setFoodDegree(bean.getDegree());
                                    record.setTargetTemp(bean.getTargetTemp());
                                    record.setInternalTemp(bean.getInternalTemp());
                                    record.setAmbientTemp(bean.getAmbientTemp());
                                    record.setTempUnit(SPFood.getTempUnit());
                                    record.setDeTiming(bean.getDeTiming());
                                    DBHelper.getInstance().getFoodTempHelper().addData(record);
                                }
                            }

                            // Alert and completion checks run only during a session.
                            if (mIsStart) {
                                long timing = bean.getDeTiming();
                                long time = bean.getTiming();
                                boolean isFiveMinute = false;
                                boolean isTimeEnough = false;
                                if (timing > 0) {
                                    // A timer counts as nearly done when the remaining time is at
                                    // most 5 percent of its total: with timing 3600 and 3430
                                    // elapsed, 170 is at most 180, so it is true. It is done once
                                    // the remaining time reaches zero.
                                    isFiveMinute = timing - time <= timing * 0.05f;
                                    isTimeEnough = timing - time <= 0;
                                }

                                float internalTemp = bean.getInternalTemp();
                                float targetTemp = bean.getTargetTemp();
                                boolean isTempReady = false;
                                boolean isTemperatureEnough = false;
                                // Both temperatures must be positive, so a probe without a target
                                // never alerts by temperature; for target 70, a reading of 66.5 is
                                // at least 66.5 and counts as nearly done, 70 counts as done.
                                if (internalTemp > 0 && targetTemp > 0) {
                                    isTempReady = internalTemp >= targetTemp * 0.95f;
                                    isTemperatureEnough = internalTemp >= targetTemp;
                                }

                                // The near-done dialog is skipped while any dialog is showing and
                                // the position is not added, so the check runs again on the next
                                // tick.
                                if (!DialogUtil.isDialogShow() && !mAlertList.contains(i) && (isFiveMinute || isTempReady)) {
                                    mAlertList.add(i);
                                    DialogUtil.showAlmostFinishDialog(MainActivity.this, null);
                                    mDeviceAdapterViewModel.refreshAlert(i, true);
                                }

                                // Completion is marked once per position; unlike the dialog it
                                // does not wait for other dialogs.
                                if (!mCompleteList.contains(i) && (isTimeEnough || isTemperatureEnough)) {
                                    mCompleteList.add(i);
                                    mDeviceAdapterViewModel.refreshComplete(i, true);
                                }

                                // Sound or vibration repeats on every tick while the condition
                                // holds and the row's alert flag is set; onStopAlert clears that
                                // flag.
                                if ((isFiveMinute || isTempReady) && bean.isAlert()) {
                                    // Alert type 0 plays the sound, 1 vibrates, 2 does both, and
                                    // any other value stays silent.
                                    switch (SPFood.getAlertType()) {
                                        case 0:
                                            startVoice("food_alert.mp3");
                                            break;
                                        case 1:
                                            vibrate(200);
                                            break;
                                        case 2:
                                            startVoice("food_alert.mp3");
                                            vibrate(200);
                                            break;
                                        default:
                                            break;
                                    }

                                }
                            }
                        }
                    }
                    sendEmptyMessageDelayed(TIMING, 1000);
                }
            }
        };
        // Drops any pending tick before posting the first, so only one chain runs.
        mHandler.removeMessages(TIMING);
        mHandler.sendEmptyMessageDelayed(TIMING, 1000);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        if (mHandler != null) {
            // Removing pending ticks stops the self-rescheduling loop, since the handler only
            // reposts from inside handleMessage.
            mHandler.removeMessages(TIMING);
        }
        mHandler = null;
        // Detaching the adapter stops its per-second tick.
        mBinding.rvDevice.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Each check compares the clicked id, so exactly one branch runs per view.
        if (v.getId() == mBinding.ivBack.getId()) {
            onBack();
        }
        if (v.getId() == mBinding.consDevice.getId()) {
            int bleState = mMainActivityViewModel.getBleStateValue();
            // States 3, 4 and 5 mean connecting or connected, so only other states retry the
            // permission checks and scan.
            if (bleState != 3 && bleState != 4 && bleState != 5) {
                checkPermission();
            }
        }
        if (v.getId() == mBinding.ivSetting.getId()) {
            startActivityForResult(new Intent(this, SettingActivity.class), REQUEST_SETTING);
        }
        if (v.getId() == mBinding.ivRecord.getId()) {
            Intent intent = new Intent(this, RecordActivity.class);
            // Passes the session flag so the record screen knows whether a session is running.
            intent.putExtra("isStart", mIsStart);
            startActivity(intent);
        }
        if (v.getId() == mBinding.tvBtn.getId()) {
            mIsJust = false;
            List<FoodDeviceBean> list = mDeviceAdapterViewModel.getList().getValue();
            if (list != null) {
                // In a session, stopping while any probe is not yet complete asks for confirmation
                // first; if every probe is complete it stops at once.
                if (mIsStart) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).isCompleted()) {
                            DialogUtil.showTipsDialog(MainActivity.this, getString(R.string.food_prompt), getString(R.string.food_close_switch), getString(R.string.food_ok), new DialogUtil.DialogListener() {
                                @Override
                                public void onConfirm() {
                                    stop();
                                }
                            });
                            return;
                        }
                    }
                    stop();
                } else {
                    // Outside a session, start needs at least one connected probe; the button
                    // itself is enabled only by the list observer in observe().
                    boolean hasConnectedProbe = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isConnect()) {
                            hasConnectedProbe = true;
                            break;
                        }
                    }
                    boolean hasFoodTypeSet = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getType() != 0) {
                            hasFoodTypeSet = true;
                            break;
                        }
                    }
                    if (hasConnectedProbe) {
                        start();
                    } else {
                        Toast.makeText(this, getString(R.string.food_start_min_1_probe), Toast.LENGTH_LONG).show();
                    }

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onServiceSuccess() {
        super.onServiceSuccess();
        // Callbacks are set before checkPermission starts a scan, so scan and connection events
        // reach this activity.
        if (mBluetoothService != null) {
            mBluetoothService.setOnCallback(this);
            mBluetoothService.setOnScanFilterListener(this);
            checkPermission();
        }
    }

    @Override
    public void bleClose() {
        Log.i(TAG, "bleClose");
        // State 0 is shown as Bluetooth being off.
        mMainActivityViewModel.getBleState().setValue(0);
    }

    @Override
    public void onStartScan() {
        Log.i(TAG, "onStartScan");
        mMainActivityViewModel.getBleState().setValue(4);
    }

    @Override
    public void onScanning(BleValueBean bleValueBean) {
        Log.i(TAG, "onScanning：" + bleValueBean.getMac());
        mBluetoothService.stopScan();
        mBluetoothService.connectDevice(bleValueBean.getMac());
    }

    @Override
    public void onScanTimeOut() {
        Log.i(TAG, "onScanTimeOut");
        // State 6 is shown as a failed connection.
        mMainActivityViewModel.getBleState().setValue(6);
    }

    @Override
    public void onDisConnected(String mac, int connStatus) {
        Log.i(TAG, "onDisConnected：" + mac + "：" + connStatus);
        mMainActivityViewModel.getBleState().setValue(7);
        List<FoodDeviceBean> list = mDeviceAdapterViewModel.getList().getValue();
        if (list != null) {
            for (FoodDeviceBean bean : list) {
                bean.setConnect(false);
            }
        }
        mDeviceAdapterViewModel.getList().setValue(list);
    }

    @Override
    public void onServicesDiscovered(String mac) {
        Log.i(TAG, "onDiscovered：" + mac);
        mMainActivityViewModel.getBleState().setValue(5);
        mBleDevice = mBluetoothService.getBleDevice(mMac);
        // From here on the app* helpers reach the device; the time is synced before device
        // information is asked for.
        mFoodTempData = new FoodTempData(mBleDevice);
        mFoodTempData.setFoodTempCallback(this);
        appSyncTime();
        appGetDevice();
    }

    @Override
    public boolean onFilter(BleValueBean bleValueBean) {
        // Null values on either side reject the result.
        if (bleValueBean == null || bleValueBean.getMac() == null || mMac == null) {
            return false;
        }
        return bleValueBean.getMac().equals(mMac);
    }

    @Override
    public void mcuDevice(int probeNum, int chargingState, int battery, int tempUnit, int alertState) {
        Log.i(TAG, "MCU上发设备信息：探针数量：" + probeNum + "，充电状态：" + chargingState + "，电量：" + battery + "，温度单位：" + tempUnit + "，警报类型：" + alertState);
        if (alertState == 0) {
            if (chargingState == 0) {
                mMainActivityViewModel.getBatteryState().setValue(0);
            } else {
                mMainActivityViewModel.getBatteryState().setValue(1);
            }
        } else {
            mMainActivityViewModel.getBatteryState().setValue(2);
        }
        mMainActivityViewModel.getBatteryNum().setValue(battery);
        // The device's unit replaces the stored one before the rows are refreshed.
        SPFood.setTempUnit(tempUnit);
        mDeviceAdapterViewModel.refreshDevice(probeNum, chargingState, battery, tempUnit, alertState);
        mDeviceAdapterViewModel.refreshAll(false);
        // A stored start stamp for probe 0 with a stop stamp still in the future restarts the
        // session, so an unfinished session resumes after reopening.
        if (SPFood.getStartStamp(0) != 0 && SPFood.getStopStamp(0) > System.currentTimeMillis()) {
            start();
        }
    }

    @Override
    public void mcuResult(int probeId, int probeState, int internalTemp, int internalTempUnit, int ambientTemp, int ambientTempUnit, int targetTemp, int targetTempUnit, int deTiming, int food, int degree, int timing, int alertState) {
        Log.i(TAG, "MCU上发数据：探针编号：" + probeId + "，探针插入设备状态：" + probeState + "，当前温度：" + internalTemp + "，当前温度单位：" + internalTempUnit + "，环境温度：" + ambientTemp + "，环境温度单位：" + ambientTempUnit + "，目标温度：" + targetTemp + "，目标温度单位：" + targetTempUnit + "，探针插入肉状态：" + deTiming + "，警报启动状态：" + food + "，模式：" + degree + "，定时：" + timing + "，警报类型：" + alertState);
        // Reply probe numbers are one-based; row ids are zero-based.
        int id = probeId - 1;
        List<FoodDeviceBean> deviceBeans = mDeviceAdapterViewModel.getList().getValue();
        if (deviceBeans != null) {
            // Right after opening, a probe already running on the device starts the session automatically
            for (int i = 0; i < deviceBeans.size(); i++) {
                FoodDeviceBean deviceBean = deviceBeans.get(i);
                // Auto-start applies only when the device reports food as 1 for this probe, no
                // session runs, the row is not open yet, has no food type and is connected.
                if (mIsJust && food == 1 && !mIsStart && deviceBean.getId() == id && !mFoodDeviceAdapter.isOpen(id)) {
                    if (deviceBeans.get(i).getType() == 0 && deviceBeans.get(i).isConnect()) {
                        mIsJust = false;
                        // A target inside the open range -10000 to 60000 counts as set; then food
                        // type 9 and degree 0 are stored for that position before the rows are
                        // refreshed.
                        if (targetTemp > -10000 && targetTemp < 60000) {
                            SPFood.setFoodType(i, 9);
                            SPFood.setDegree(i, 0);
                            mDeviceAdapterViewModel.refreshType(true);
                        }
                        start();

                        SPFood.setTempUnit(internalTempUnit);
                        // The ambient and target units are passed as internalTempUnit, so all
                        // three readings are refreshed with the internal reading's unit.
                        mDeviceAdapterViewModel.refreshResult(probeId, probeState, internalTemp, internalTempUnit, ambientTemp, internalTempUnit, targetTemp, internalTempUnit, deTiming, food, degree, timing, alertState);
                        break;
                    }
                }
            }

            // Only the first connected row whose id matches is updated, then the method returns.
            for (int i = 0; i < deviceBeans.size(); i++) {
                FoodDeviceBean deviceBean = deviceBeans.get(i);
                if (deviceBean.getId() == id && deviceBean.isConnect()) {
                    SPFood.setTempUnit(internalTempUnit);
                    deviceBean.setTempUnit(internalTempUnit);
                    if (mIsStart) {
                        mDeviceAdapterViewModel.refreshResult(probeId, probeState, internalTemp, internalTempUnit, ambientTemp, internalTempUnit, targetTemp, internalTempUnit, deTiming, food, degree, timing, alertState);
                    } else {
                        // Outside a session the device's target is replaced by the stored one,
                        // rounded: a stored 63.6 is shown as 64.
                        targetTemp = Math.round(SPFood.getTargetTemp(i));
                        mDeviceAdapterViewModel.refreshResult(probeId, probeState, internalTemp, internalTempUnit, ambientTemp, internalTempUnit, targetTemp, internalTempUnit, deTiming, food, degree, timing, alertState);
                    }
                    return;
                }

            }
        }
    }

    @Override
    public void mcuSetTempUnitResult(int tempUnit) {
        Log.i(TAG, "MCU回复设置温度单位结果：" + tempUnit);
    }

    @Override
    public void mcuStopAlertResult(int probeId) {
        Log.i(TAG, "MCU回复停止警报结果：" + probeId);
    }

    @Override
    public void mcuSetTargetTempResult(int probeId) {
        Log.i(TAG, "MCU回复设置目标温度结果：" + probeId);
    }

    @Override
    public void mcuSetTimingResult(int probeId) {
        Log.i(TAG, "MCU回复设置定时结果：" + probeId);
    }

    @Override
    public void mcuOpenCloseResult(int openCloseState) {
        Log.i(TAG, "MCU回复开关机结果：" + openCloseState);
    }

    @Override
    public void mcuSyncTimeResult(int syncState) {
        Log.i(TAG, "MCU回复同步时间结果：" + syncState);
    }

    @Override
    public void mcuOpenCloseProbeResult(int openCloseState) {
        Log.i(TAG, "MCU回复开关探针结果：" + openCloseState);
    }

    /**
     * Each app* helper below sends one command only when mFoodTempData exists, so calls before
     * service discovery are silently dropped.
     */
    private void appGetDevice() {
        if (mFoodTempData != null) {
            mFoodTempData.appGetDevice();
            Log.i(TAG, "APP请求获取设备信息");
        }
    }

    private void appSetTempUnit(int tempUnit) {
        if (mFoodTempData != null) {
            mFoodTempData.appSetTempUnit(tempUnit);
            Log.i(TAG, "APP设置温度单位：" + tempUnit);
        }
    }

    private void appStopAlert(int probeId) {
        if (mFoodTempData != null) {
            mFoodTempData.appStopAlert(probeId);
            Log.i(TAG, "APP停止设备报警：" + probeId);
        }
    }

    private void appSetTargetTemp(int id, int targetTemp, int tempUnit) {
        if (mFoodTempData != null) {
            mFoodTempData.appSetTargetTemp(id, targetTemp, tempUnit);
            Log.i(TAG, "APP设置目标温度：编号：" + id + "，温度：" + targetTemp + "，温度单位：" + tempUnit);
        }
    }

    private void appSetTiming(int id, int timing) {
        if (mFoodTempData != null) {
            mFoodTempData.appSetTiming(id, timing);
            Log.i(TAG, "APP设置定时：编号：" + id + "，分钟：" + timing);
        }
    }

    private void appOpenClose(boolean open) {
        if (mFoodTempData != null) {
            mFoodTempData.appOpenClose(open);
            Log.i(TAG, "APP开关设备：" + open);
        }
    }

    private void appSyncTime() {
        if (mFoodTempData != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int year = calendar.get(Calendar.YEAR);
            // Calendar months start at 0, so January becomes 1 for the device.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // Monday = 1 ... Sunday = 7
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (dayOfWeek == 0) {
                dayOfWeek = 7;
            }
            mFoodTempData.appSyncTime(year, month, day, hour, minute, second, dayOfWeek);
            Log.i(TAG, "APP同步时间：年：" + year + "，月：" + month + "，日：" + day + "，时：" + hour + "，分：" + minute + "，秒：" + second + "，一周第几天：" + dayOfWeek);
        }
    }

    private void appOpenCloseProbe(int id, boolean open) {
        if (mFoodTempData != null) {
            mFoodTempData.appOpenCloseProbe(id, open);
            Log.i(TAG, "APP开关探针：编号：" + id + "，" + open);
        }
    }

    /**
     * Starts a session; if the row list is still null nothing happens and mIsStart stays false.
     */
    private void start() {
        List<FoodDeviceBean> deviceBeans = mDeviceAdapterViewModel.getList().getValue();
        if (deviceBeans != null) {
            // One timestamp is shared by every probe's start stamp and stop stamps, so mcuDevice
            // can later compare them consistently.
            long currentTimeMillis = System.currentTimeMillis();
            for (FoodDeviceBean bean : deviceBeans) {
                SPFood.setStartStamp(bean.getId(), currentTimeMillis);
            }
            mBinding.tvBtn.setText(getString(R.string.food_stop));
            mIsStart = true;
            // Per-session bookkeeping is reset so alerts, completions and record grouping start
            // fresh.
            mAlertList.clear();
            mCompleteList.clear();
            mCreateTimeMap.clear();
            for (int i = 0; i < deviceBeans.size(); i++) {
                // Only connected rows are switched open, and the tick records only open rows.
                if (deviceBeans.get(i).isConnect()) {
                    mFoodDeviceAdapter.setOpen(i, true);
                }
            }
            mFoodDeviceAdapter.notifyDataSetChanged();

            for (FoodDeviceBean bean : deviceBeans) {
                // Stored timers are in seconds and sent in whole minutes: 1830 seconds gives 30
                // minutes and a stop stamp of start plus 1800000 ms.
                if (bean.getDeTiming() > 0) {
                    int timing = bean.getDeTiming() / 60;
                    appSetTiming(bean.getId() + 1, timing);
                    long stopStamp = currentTimeMillis + timing * 60 * 1000;
                    SPFood.setStopStamp(bean.getId(), stopStamp);
                }
            }

            for (FoodDeviceBean bean : deviceBeans) {
                // Only rows with a food type send a target; the stored target is converted with
                // FoodUtil.getFByC when the unit is 1 and rounded to an integer.
                if (bean.getType() != 0) {
                    int id = bean.getId();
                    float targetTemp = SPFood.getTargetTemp(id);
                    if (SPFood.getTempUnit() == 1) {
                        targetTemp = FoodUtil.getFByC(targetTemp);
                    }
                    appSetTargetTemp(id + 1, Math.round(targetTemp), SPFood.getTempUnit());
                }
            }

            // Every probe is opened on the device, connected or not.
            for (FoodDeviceBean bean : deviceBeans) {
                appOpenCloseProbe(bean.getId() + 1, true);
            }
        }
    }

    /**
     * Ends a session: only connected rows are reset, closed on the device and have their alert
     * stopped.
     */
    private void stop() {
        List<FoodDeviceBean> deviceBeans = mDeviceAdapterViewModel.getList().getValue();
        if (deviceBeans != null) {
            mBinding.tvBtn.setText(getString(R.string.food_start));
            mIsStart = false;
            for (int i = 0; i < deviceBeans.size(); i++) {
                FoodDeviceBean bean = deviceBeans.get(i);
                if (deviceBeans.get(i).isConnect()) {
                    // Read before the resets below: a session with no valid target and no timer
                    // keeps no records.
                    boolean noGoal = !(bean.getTargetTemp() > -10000 && bean.getTargetTemp() < 60000) && bean.getDeTiming() <= 0;
                    // Zeroed stamps keep mcuDevice from resuming this session on the next
                    // connection.
                    SPFood.setStartStamp(bean.getId(), 0);
                    SPFood.setStopStamp(bean.getId(), 0);
                    mFoodDeviceAdapter.setOpen(i, false);
                    // Food type and degree are stored by list position, while stamps use the bean
                    // id.
                    SPFood.setFoodType(i, 0);
                    SPFood.setDegree(i, 0);
                    mDeviceAdapterViewModel.refreshType(false);
                    mDeviceAdapterViewModel.clearTiming(i);
                    bean.setAlert(false);
                    bean.setCompleted(false);
                    // -1 values are below the tick's positive checks, so nothing more is recorded
                    // or alerted for these rows.
                    bean.setAmbientTemp(-1);
                    bean.setShowAmbient(false);
                    bean.setInternalTemp(-1);
                    bean.setShowInternal(false);
                    bean.setTargetTemp(-1);
                    bean.setShowTarget(false);
                    appOpenCloseProbe(bean.getId() + 1, false);
                    appStopAlert(bean.getId() + 1);
                    // Records of such a session are deleted by the createTime the tick assigned to
                    // this probe; a probe with no recorded reading has no entry and nothing is
                    // deleted.
                    if (noGoal) {
                        if (mCreateTimeMap != null) {
                            if (mCreateTimeMap.get(bean.getId()) != null) {
                                DBHelper.getInstance().getFoodTempHelper().removeDataByCreateTime(SPFood.getDeviceId(), mCreateTimeMap.get(bean.getId()));
                            }
                        }
                    }
                }
                // Cleared on every pass of the loop, so both lists are empty once it ends.
                mAlertList.clear();
                mCompleteList.clear();
            }
            mFoodDeviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the completion dialog for a position; confirming does nothing further.
     */
    public void showGrillCompleteDialog(int pos) {
        DialogUtil.showGrillCompleteDialog(this, pos, new DialogUtil.DialogListener() {
            @Override
            public void onConfirm() {
            }
        });
    }

    private void observe() {
        // The badge is hidden when the count is zero or below.
        mMainActivityViewModel.getAlertNum().observe(this, integer -> {
            int alertNum = mMainActivityViewModel.getAlertNumValue();
            if (alertNum > 0) {
                mBinding.tvAlertNum.setVisibility(View.VISIBLE);
                mBinding.tvAlertNum.setText(String.valueOf(alertNum));
            } else {
                mBinding.tvAlertNum.setVisibility(View.GONE);
            }
        });

        mMainActivityViewModel.getBleState().observe(this, integer -> {
            int bleState = mMainActivityViewModel.getBleStateValue();
            mBinding.tvDeviceState.setText(getBleStateStr(bleState));
            mBinding.ivDeviceState.setImageDrawable(getBleStateIcon(bleState));
            // States 3 and 4 spin the status icon endlessly, one turn per second, around its
            // center; any other state stops it.
            if (bleState == 3 || bleState == 4) {
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                mBinding.ivDeviceState.setAnimation(rotateAnimation);
            } else {
                mBinding.ivDeviceState.clearAnimation();
            }
        });

        // Shared by both battery LiveData, so a change to either the state or the level redraws
        // both views from their current values.
        Observer<Integer> batteryObserver = integer -> {
            int batteryState = mMainActivityViewModel.getBatteryStateValue();
            int batteryNum = mMainActivityViewModel.getBatteryNumValue();
            // Levels from 0 to 254 are shown; anything else, such as 255 or a negative value,
            // hides the battery views.
            if (batteryNum >= 0 && batteryNum < 255) {
                mBinding.tvDeviceBattery.setVisibility(View.VISIBLE);
                mBinding.ivDeviceBattery.setVisibility(View.VISIBLE);
                mBinding.tvDeviceBattery.setText(batteryNum + "%");
                mBinding.ivDeviceBattery.setImageDrawable(getBatteryIcon(batteryState, batteryNum));
            } else {
                mBinding.tvDeviceBattery.setVisibility(View.GONE);
                mBinding.ivDeviceBattery.setVisibility(View.GONE);
            }
        };
        mMainActivityViewModel.getBatteryState().observe(this, batteryObserver);
        mMainActivityViewModel.getBatteryNum().observe(this, batteryObserver);

        // Besides feeding the adapter, it enables the start/stop button only when a connected
        // probe exists and some row has a food type or a timer.
        mDeviceAdapterViewModel.getList().observe(this, list -> {
            mFoodDeviceAdapter.setList(list);
            Boolean hasConnectedProbe = false;
            Boolean hasFoodTypeSet = false;
            Boolean hasTimerSet = false;
            for (FoodDeviceBean bean : list) {
                if (bean.isConnect()) {
                    hasConnectedProbe = true;
                }
                if (bean.getType() != 0) {
                    hasFoodTypeSet = true;
                }
                if (bean.getDeTiming() > 0) {
                    hasTimerSet = true;
                }
            }
            if (hasConnectedProbe && (hasFoodTypeSet || hasTimerSet)) {
                mBinding.tvBtn.setEnabled(true);
            } else {
                mBinding.tvBtn.setEnabled(false);
            }
        });
    }

    /**
     * States 3 and 4 share the connecting icon, 6 and 7 the failure icon, and every other value, 0
     * to 2 included, the default one.
     */
    private Drawable getBleStateIcon(int bleState) {
        switch (bleState) {
            case 3:
            case 4:
                return ContextCompat.getDrawable(this, R.drawable.foodtem_home_status_icon3);
            case 5:
                return ContextCompat.getDrawable(this, R.drawable.foodtem_home_status_icon1);
            case 6:
            case 7:
                return ContextCompat.getDrawable(this, R.drawable.foodtem_home_status_icon4);
            default:
                return ContextCompat.getDrawable(this, R.drawable.foodtem_home_status_icon2);
        }
    }

    /**
     * Maps each Bluetooth state to its label; 0 and any unlisted value read as Bluetooth off.
     */
    private String getBleStateStr(int bleState) {
        String str;
        switch (bleState) {
            case 1:
                str = getString(R.string.food_no_local_permission);
                break;
            case 2:
                str = getString(R.string.food_not_open_local_service);
                break;
            case 3:
            case 4:
                str = getString(R.string.food_connecting);
                break;
            case 5:
                str = getString(R.string.food_connect_success);
                break;
            case 6:
                str = getString(R.string.food_connect_fail);
                break;
            case 7:
                str = getString(R.string.food_disconnect);
                break;
            default:
                str = getString(R.string.food_not_open_ble);
                break;
        }
        return str;
    }

    /**
     * While not charging, the level picks one of five icons in steps of 20: 35 falls under the 40
     * threshold and gets icon4. An unknown state returns null.
     */
    private Drawable getBatteryIcon(int batteryState, int batteryNum) {
        switch (batteryState) {
            case 0:
                if (batteryNum <= 20) {
                    return ContextCompat.getDrawable(this, R.drawable.foodtem_home_battery_icon3);
                } else if (batteryNum <= 40) {
                    return ContextCompat.getDrawable(this, R.drawable.foodtem_home_battery_icon4);
                } else if (batteryNum <= 60) {
                    return ContextCompat.getDrawable(this, R.drawable.foodtem_home_battery_icon5);
                } else if (batteryNum <= 80) {
                    return ContextCompat.getDrawable(this, R.drawable.foodtem_home_battery_icon6);
                } else {
                    return ContextCompat.getDrawable(this, R.drawable.foodtem_home_battery_icon7);
                }
            case 2:
                return ContextCompat.getDrawable(this, R.drawable.foodtem_home_battery_icon2);
            case 1:
                return ContextCompat.getDrawable(this, R.drawable.foodtem_home_battery_icon1);
        }
        return null;
    }

    private void onBack() {
        // Outside a session or once any probe is complete the screen just closes; otherwise the
        // user must confirm leaving.
        if (mIsStart) {
            if (mCompleteList.size() > 0) {
                finish();
            } else {
                DialogUtil.showTipsDialog(this,
                        getString(R.string.food_prompt),
                        getString(R.string.food_not_save),
                        getString(R.string.food_ok),
                        new DialogUtil.DialogListener() {
                            @Override
                            public void onConfirm() {
                                // Confirming deletes only the records grouped under probe 0's
                                // createTime before closing.
                                if (mCreateTimeMap != null && mCreateTimeMap.size() > 0) {
                                    if (mCreateTimeMap.get(0) != null) {
                                        long createTime = mCreateTimeMap.get(0);
                                        DBHelper.getInstance().getFoodTempHelper().removeDataByCreateTime(mDeviceId, createTime);
                                        finish();
                                        return;
                                    }
                                }
                                finish();
                            }
                        });
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a food selection all rows are reloaded, and in a running session the stored target
        // of the returned probe is sent to the device in its unit, as start() does.
        if (requestCode == REQUEST_SELECT && resultCode == RESULT_OK) {
            // REQUEST_SELECT is used only by onSelectType, and the returned id is the zero-based
            // bean id it passed.
            mDeviceAdapterViewModel.refreshAll(true);
            if (mIsStart && data != null) {
                int id = data.getIntExtra("id", 0);
                float targetTemp = SPFood.getTargetTemp(id);
                if (SPFood.getTempUnit() == 1) {
                    targetTemp = FoodUtil.getFByC(targetTemp);
                }
                appSetTargetTemp(id + 1, Math.round(targetTemp), SPFood.getTempUnit());
            }
        } else if (requestCode == REQUEST_SETTING) {
            // Any return from settings reloads the rows, whatever the result code.
            mDeviceAdapterViewModel.refreshAll(false);
        }
    }

    /**
     * Checks run in order Bluetooth, location permission, location service; the first failure sets
     * state 0, 1 or 2 and stops before scanning.
     */
    private void checkPermission() {
        initPermissions();
        if (!hasBluetooth()) {
            mMainActivityViewModel.getBleState().setValue(0);
            return;
        }
        if (!hasLocationPermission()) {
            mMainActivityViewModel.getBleState().setValue(1);
            return;
        }
        if (!hasLocationService()) {
            mMainActivityViewModel.getBleState().setValue(2);
            return;
        }
        // The scan is limited to 30000 and ends in onScanning or onScanTimeOut.
        mBluetoothService.scanLeDevice(30000);
    }

    @Override
    protected void onPermissionsOk() {
        super.onPermissionsOk();
        // Once permissions are granted it connects straight to mMac without scanning and shows the
        // connecting state.
        mBluetoothService.connectDevice(mMac, 2);
        mMainActivityViewModel.getBleState().setValue(4);
    }

    private boolean hasLocationPermission() {
        return CheckBluetoothPermissionUtils.checkPermissionIsOk(this);
    }

    private boolean hasBluetooth() {
        return CheckBluetoothPermissionUtils.hasBluetooth();
    }

    private boolean hasLocationService() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Either GPS or network location being on is enough.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Each call creates its own MediaPlayer that releases itself when playback ends; any failure
     * while opening or playing is ignored and no sound plays.
     */
    private void startVoice(String asset) {
        try {
            AssetManager assetManager = getAssets();
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd(asset);
            // The file descriptor can be closed right after setDataSource, which takes its data
            // range.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
        }
    }

    public void vibrate(long ms) {
        // Vibrates once for the given milliseconds; the tick calls it with 200 on each pass while
        // an alert holds.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(ms);
    }

    /**
     * Sends the stored unit to the device when the unit-change broadcast arrives, so whatever
     * wrote the new unit to SPFood is reflected on the device.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "BROADCAST_SET_TEMP_UNIT":
                    int tempUnit = SPFood.getTempUnit();
                    appSetTempUnit(tempUnit);
                    break;
                default:
                    break;
            }
        }
    };
}
