/*
 * Shows live readings for a two-sensor tyre-pressure monitor. onCreate loads the device's settings
 * and its comma-separated sensor ids from DBHelper, restores each wheel's last saved record, and
 * starts a TpmsScan when Bluetooth is on and permission is held. Scan results arrive in onGetData,
 * which matches the sensor address to the front or rear slot of deviceIdArr, refreshes that
 * TpmsView and updates an in-memory TpmsRecord that onStop writes back. A BluetoothReceiver
 * restarts or stops the scan as the adapter turns on or off, and the settings screen's result
 * reloads thresholds, sensor ids or the title. Leaving within five minutes of the last reading
 * asks for confirmation first.
 */
package com.normevik.tpms;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.TpmsRecord;
import com.normevik.greendaolib.bean.TpmsSetting;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.config.BroadcastConfig;
import com.normevik.modulebase.dialog.HintDataDialogFragment;
import com.normevik.tpmslibrary.TpmsScan;

import java.util.Arrays;

public class TpmsMainTwoActivity extends BaseLanguageActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener , TpmsScan.TpmsScanListener {
    private TextView titleTv, bluetoothStatusTv;
    private TpmsView fwTpmsView;
    private TpmsView rwTpmsView;
    private BluetoothReceiver bluetoothReceiver;
    /**
     * Index 0 holds the front sensor id and index 1 the rear one. Both stay null until
     * initTpmsDevice finds a device whose mac field splits into at least two parts; startScan,
     * onCreate and onGetData all read them.
     */
    private final String[] deviceIdArr = new String[2];
    private int permissionRequestCode = 110;
    /**
     * Request code sent when the settings screen is launched and checked again in
     * onActivityResult.
     */
    private int startForResultCode = 120;

    private TpmsScan tpmsScan;
    private long deviceId;
    private TpmsSetting tpmsSetting;
    private TpmsRecord fwTpmsRecord;
    private TpmsRecord rwTpmsRecord;
    private TpmsAlarm tpmsAlarm;
    private boolean alarmOffOn;
    private ImageView alarmIv;
    /**
     * Time in milliseconds of the most recent reading from either configured sensor. It stays zero
     * until one arrives, so myFinish closes at once before any data has been seen.
     */
    private long mLastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpms_activity_main_two);
        getWindow().getDecorView().setKeepScreenOn(true);
        titleTv = findViewById(R.id.toolbar_title);
        Toolbar toobar = findViewById(R.id.toolbar);
        toobar.setNavigationIcon(getResources().getDrawable(R.drawable.back));
        toobar.setNavigationOnClickListener(v -> {
            finish();
        });
        toobar.inflateMenu(R.menu.public_toolbar_menu);
        toobar.getMenu().findItem(R.id.img_public_right).setIcon(R.drawable.inner_page_setting);
        toobar.setOnMenuItemClickListener(this);
        // Replaces the earlier navigation listener, so the toolbar back arrow goes through
        // myFinish and its exit prompt, just like the back key.
        toobar.setNavigationOnClickListener(v -> {
            myFinish();
        });
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Unregistered in onDestroy.
        // androidx.core 1.6.0 (the version this build links) has no ContextCompat.registerReceiver with flags.
        bluetoothReceiver = new BluetoothReceiver();
        // On API 26 and above the overload with RECEIVER_EXPORTED is used; older versions use the
        // two-argument registration. The filter admits only adapter state changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(bluetoothReceiver, intentFilter, RECEIVER_EXPORTED); else registerReceiver(bluetoothReceiver, intentFilter);
        fwTpmsView = findViewById(R.id.one_tpms_view);
        fwTpmsView.setTpms(getString(R.string.motorcycle_tpms_fw_name));
        fwTpmsView.setPressureAndTemTvTextSize(40, 30);
        rwTpmsView = findViewById(R.id.two_tpms_view);
        rwTpmsView.setTpms(getString(R.string.motorcycle_tpms_rw_nam));
        rwTpmsView.setPressureAndTemTvTextSize(40, 30);
        bluetoothStatusTv = findViewById(R.id.bluetooth_status_tv);
        bluetoothStatusTv.setOnClickListener(this);
        alarmIv = findViewById(R.id.alarm_iv);
        alarmIv.setOnClickListener(this);
        // The value is -1 when the launching intent carries no device_id. initPressureData and
        // initTpmsDevice still query DBHelper with that value.
        deviceId = getIntent().getLongExtra("device_id", -1);
        //初始化传感器参数
        initPressureData();
        // Fills deviceIdArr, which the scan and the record lookups below depend on.
        // initPressureData above needs alarmIv and both TpmsViews to be found already, because it
        // sets their icon and alarm wiring.
        initTpmsDevice();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                // Scans only if permission is held and at least one sensor id is set. Otherwise it
                // requests permission or does nothing.
                startScan();
            } else {
                // With the adapter off, the clickable status text is shown. BluetoothReceiver
                // hides it and starts scanning once the adapter turns on.
                bluetoothStatusTv.setVisibility(View.VISIBLE);
            }
            Log.i("TAG", "TpmsMainTwoActivity onCreate: deviceArr " + Arrays.toString(deviceIdArr) + " deviceId " + deviceId);
            String fwId = deviceIdArr[0];
            String rwId = deviceIdArr[1];
            // Saved records are restored only when both ids are set. initTpmsDevice sets them only
            // for a mac field such as "A,B"; otherwise both views stay empty until fresh readings
            // arrive.
            if (!TextUtils.isEmpty(fwId) && !TextUtils.isEmpty(rwId)) {
                // Keeping the loaded record lets onGetData update it in place and onStop save it
                // again, instead of creating a new one.
                fwTpmsRecord = DBHelper.getInstance().getTpms().getTpmsRecord(deviceId, fwId);
                if (fwTpmsRecord != null) {
                    fwTpmsView.setRecordData(fwTpmsRecord.getP(), fwTpmsRecord.getV(), fwTpmsRecord.getT(), fwTpmsRecord.getStatus(), fwTpmsRecord.getCreateTime());
                }
                rwTpmsRecord = DBHelper.getInstance().getTpms().getTpmsRecord(deviceId, rwId);
                if (rwTpmsRecord != null) {
                    rwTpmsView.setRecordData(rwTpmsRecord.getP(), rwTpmsRecord.getV(), rwTpmsRecord.getT(), rwTpmsRecord.getStatus(), rwTpmsRecord.getCreateTime());
                }
            }
            //第一次进入页面要打开使用教程页面
            if (tpmsSetting != null) {
                Log.i("TAG", "onCreate: tpmsSetting.getLastUseTime() " + tpmsSetting.getLastUseTime());
                // A null last-use time marks the first visit for this device's settings. Stamping
                // it below keeps the help screen from opening on later visits.
                if (tpmsSetting.getLastUseTime() == null) {
                    startActivity(new Intent(this, TpmsUseHelpActivity.class));
                }
                tpmsSetting.setLastUseTime(System.currentTimeMillis());
                DBHelper.getInstance().getTpms().insertTpmsSetting(tpmsSetting);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any menu item opens the settings screen for this device. Its result comes back to
        // onActivityResult under startForResultCode.
        Intent intent = new Intent(this, TpmsDeviceSettingActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("deviceType", 6);
        startActivityForResult(intent, startForResultCode);
        return true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bluetooth_status_tv) {//点击打开蓝牙
            CheckBluetoothPermissionUtils.requestBluetooth(this);

        } else if (i == R.id.alarm_iv) {//报警开关
            // Flips the voice alarm, updates the icon and saves the choice, so initPressureData
            // restores it on the next launch.
            if (alarmOffOn) {
                alarmOffOn = false;
                alarmIv.setImageResource(R.drawable.voice_shutdown_bt);
            } else {
                alarmOffOn = true;
                alarmIv.setImageResource(R.drawable.voice_open_bt);
            }
            tpmsAlarm.setOffOn(alarmOffOn);
            tpmsSetting.setVoiceAlarm(alarmOffOn);
            DBHelper.getInstance().getTpms().insertTpmsSetting(tpmsSetting);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A settings screen that returns no result intent changes nothing here.
        if (data == null) {
            return;
        }
        if (requestCode == startForResultCode) {
            if (RESULT_OK == resultCode) {
                boolean pChange = data.getBooleanExtra("params_change", false);
                boolean idChange = data.getBooleanExtra("id_change", false);
                boolean nameChange = data.getBooleanExtra("name_change", false);
                if (pChange) {
                    //参数变改变
                    Log.i("TAG", "TpmsMainTwoActivity onActivityResult: 参数发生改变 ");
                    // Reloads units and thresholds from the database and applies them again to
                    // both views and the alarm switch.
                    initPressureData();
                }
                if (idChange) {
                    //设备id变改变
                    Log.i("TAG", "TpmsMainTwoActivity onActivityResult: 设备ID发生改变 ");
                    // New sensor ids invalidate the cached records, the displayed values and the
                    // queued alarm speech. All of these are cleared before scanning restarts with
                    // the new deviceIdArr.
                    initTpmsDevice();
                    fwTpmsRecord = null;
                    rwTpmsRecord = null;
                    fwTpmsView.resetData();
                    rwTpmsView.resetData();
                    tpmsAlarm.reset();
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null && adapter.isEnabled()) {
                        // The running scan is stopped first, so startScan begins a fresh scan for
                        // the new ids.
                        if (tpmsScan != null) {
                            tpmsScan.stopScan();
                        }
                        startScan();
                    }
                }
                if (nameChange) {
                    //设备name发生改变
                    Log.i("TAG", "TpmsMainTwoActivity onActivityResult: 设备name发生改变 ");
                    // The settings screen supplies the new title in the name extra.
                    titleTv.setText(data.getStringExtra("name"));

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // The case value matches permissionRequestCode. Only the first grant result is
            // checked; a denial or an empty result falls through to the failure toast.
            case 110:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.i("TAG", "onRequestPermissionsResult: 同意了权限 ");
                        startScan();
                        return;
                    }
                }
                Toast.makeText(this, R.string.request_permission_failed, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onStop() {
        // Saves the latest in-memory readings each time the screen goes to the background. It then
        // broadcasts REFRESH_DEVICE_DATA locally so that listening screens can reload device data.
        if (fwTpmsRecord != null) {
            DBHelper.getInstance().getTpms().insertTpmsRecord(fwTpmsRecord);
        }
        if (rwTpmsRecord != null) {
            DBHelper.getInstance().getTpms().insertTpmsRecord(rwTpmsRecord);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BroadcastConfig.REFRESH_DEVICE_DATA));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bluetoothReceiver);
        // tpmsAlarm is set by this point, because onCreate calls initPressureData, which creates
        // it.
        tpmsAlarm.destroy();
        if (tpmsScan != null) {
            tpmsScan.stopScan();
            tpmsScan.destroy();
        }
    }

    private void initPressureData() {
        // The returned setting is read without a null check, so a row must exist for deviceId.
        tpmsSetting = DBHelper.getInstance().getTpms().getTpmsSetting(deviceId);
        int tyreUnit = tpmsSetting.getTyreUnit();
        int tempUnit = tpmsSetting.getTempUnit();
        float fMax = tpmsSetting.getFrontWheelTypeMax();
        float fMin = tpmsSetting.getFrontWheelTypeMin();
        float rMax = tpmsSetting.getBackWheelTypeMax();
        float rMin = tpmsSetting.getBackWheelTypeMin();
        int temMax = tpmsSetting.getTempMax();
        alarmOffOn = tpmsSetting.getVoiceAlarm();
        if (alarmOffOn) {
            alarmIv.setImageResource(R.drawable.voice_open_bt);
        } else {
            alarmIv.setImageResource(R.drawable.voice_shutdown_bt);
        }
        //初始化报警
        if (tpmsAlarm == null) {
            tpmsAlarm = new TpmsAlarm(this);
            fwTpmsView.setupWithTpmsAlarm(40, tpmsAlarm);
            rwTpmsView.setupWithTpmsAlarm(52, tpmsAlarm);
        }
        tpmsAlarm.setOffOn(alarmOffOn);
        // Front and rear get their own pressure limits but share the pressure unit, the
        // temperature unit and the maximum temperature.
        fwTpmsView.setPressureUnit(tyreUnit, fMax, fMin, tempUnit, temMax);
        rwTpmsView.setPressureUnit(tyreUnit, rMax, rMin, tempUnit, temMax);
    }

    private void initTpmsDevice() {
        Device device = DBHelper.getInstance().findDevice(deviceId);
        Log.i("TAG", "initTpmsDevice: device " + device);
        if (device != null) {
            titleTv.setText(device.getDeviceName());
            // The mac field holds the sensor ids separated by commas, front first. With fewer than
            // two parts, deviceIdArr keeps whatever it held before.
            String[] split = device.getMac().split(",");
            Log.i("TAG", "TpmsMainTwoActivity initTpmsDevice: split " + Arrays.toString(split));
            if (split.length > 1) {
                deviceIdArr[0] = split[0];
                deviceIdArr[1] = split[1];
            }

        } else {
            titleTv.setText(R.string.motorcycle_tpms_smart_tpms);
        }

    }

    private void startScan() {
        // Without Bluetooth permission, it starts the permission request and returns.
        // onRequestPermissionsResult calls startScan again once permission is granted.
        if (!CheckBluetoothPermissionUtils.checkPermissionIsOk(this)) {
            new CheckBluetoothPermissionUtils(this).checkPermissions(null);
            return;
        }
        // Scanning is skipped only when both ids are empty; a single id is still passed to the
        // scanner.
        if (TextUtils.isEmpty(deviceIdArr[0]) && TextUtils.isEmpty(deviceIdArr[1])) {
            return;
        }

        // The scanner is created lazily and reused across restarts. onDestroy stops and destroys
        // it.
        if (tpmsScan == null) {
            tpmsScan = new TpmsScan(this);
        }
        tpmsScan.startScan(deviceIdArr);
    }

    class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 stands for a missing extra and matches neither branch, so intermediate states
            // such as turning on or turning off are ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            if (state == BluetoothAdapter.STATE_ON) {
                bluetoothStatusTv.setVisibility(View.INVISIBLE);
                startScan();
            } else if (state == BluetoothAdapter.STATE_OFF) {
                bluetoothStatusTv.setVisibility(View.VISIBLE);//Bluetooth off
                if (tpmsScan != null) {
                    tpmsScan.stopScan();
                }
            }
        }
    }

    @Override
    public void onGetData(String name, String address, int decimalDigits, float mPressure, float voltage, int mTemperature, int tyreStatus, float preciseTemperature, int decimalDigitsT,
                          int manyAlarm, int manyAlarmId, float reserved) {
        Log.i("TAG", "onGetData :name " + address + " pressure +" + mPressure + " tem " + mTemperature + " status " + tyreStatus);
        // address is compared with the front id first, then with the rear id. Readings from any
        // other sensor are only logged. address must be non-null for equals to be called.
        if (address.equals(deviceIdArr[0])) {
            // Only matched readings refresh mLastTime, which drives the exit prompt in myFinish.
            mLastTime = System.currentTimeMillis();
            fwTpmsView.refreshData(mPressure, voltage, mTemperature, tyreStatus);
            // Creates a record on the first reading when onCreate loaded none. It starts with zero
            // units and decimals and uses the sensor id as its device name.
            if (fwTpmsRecord == null) {
                fwTpmsRecord = new TpmsRecord();
                fwTpmsRecord.setDeviceId(deviceId);
                fwTpmsRecord.setDeviceName(deviceIdArr[0]);
                fwTpmsRecord.setTyreUnit(0);
                fwTpmsRecord.setTyreDecimal(0);
                fwTpmsRecord.setTempUnit(0);
                fwTpmsRecord.setTempDecimal(0);
            }
            // Each reading overwrites the same record, so onStop saves only the latest one.
            fwTpmsRecord.setCreateTime(System.currentTimeMillis());
            fwTpmsRecord.setP(mPressure);
            fwTpmsRecord.setT(mTemperature);
            fwTpmsRecord.setV(voltage);
            fwTpmsRecord.setStatus(tyreStatus);
        } else if (address.equals(deviceIdArr[1])) {
            mLastTime = System.currentTimeMillis();
            rwTpmsView.refreshData(mPressure, voltage, mTemperature, tyreStatus);
            if (rwTpmsRecord == null) {
                rwTpmsRecord = new TpmsRecord();
                rwTpmsRecord.setDeviceId(deviceId);
                rwTpmsRecord.setDeviceName(deviceIdArr[1]);
                rwTpmsRecord.setTyreUnit(0);
                rwTpmsRecord.setTyreDecimal(0);
                rwTpmsRecord.setTempUnit(0);
                rwTpmsRecord.setTempDecimal(0);
            }
            rwTpmsRecord.setCreateTime(System.currentTimeMillis());
            rwTpmsRecord.setP(mPressure);
            rwTpmsRecord.setT(mTemperature);
            rwTpmsRecord.setV(voltage);
            rwTpmsRecord.setStatus(tyreStatus);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is intercepted; repeat events from holding the key go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void myFinish() {
        //如果设备在正常工作，该退出就弹窗提示
        if (System.currentTimeMillis() - mLastTime < 300000L) {
            showExitHint();
        } else {
            finish();
        }
    }

    /**
     * 弹窗提示正在扫描
     */
    private void showExitHint() {
        // Only the OK listener finishes the activity; the cancel button has no listener here.
        HintDataDialogFragment.newInstance().setTitle(TpmsMainTwoActivity.this.getString(R.string.tpms_confirm_finish),
                getResources().getColor(R.color.blackTextColor)).
                setContent(TpmsMainTwoActivity.this.getString(R.string.tpms_exit_monitor_hint), true, getResources().getColor(R.color.lightGrayTextColor)).
                setCancel(TpmsMainTwoActivity.this.getString(R.string.motorcycle_tpms_cancel_bt),
                        getResources().getColor(R.color.publicWarningRed)).
                setOk(TpmsMainTwoActivity.this.getString(R.string.tpms_exit),
                        getResources().getColor(R.color.public_white)).
                setOnDialogListener(new HintDataDialogFragment.OnDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        TpmsMainTwoActivity.this.finish();
                    }
                }).setBackground(true).show(getSupportFragmentManager());
    }
}
