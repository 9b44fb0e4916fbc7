/*
 * Runs the main screen for one nutrition scale: onCreate loads the Device row named by the
 * device_id extra, sends the user to UserSelectActivity when no valid sub-user is chosen, then
 * builds four cached tab fragments and starts the permission and scan chain. requestPermission
 * walks through the permission, location and Bluetooth checks, rerunning itself from each prompt
 * callback, and then scans through BleScanUtil. Scan results are filtered to the stored MAC.
 * Connectable scales are connected and, on service discovery, wrapped in an AC05 or AILink
 * protocol object, while broadcast scales (type 65539) are decoded from scan records. Decoded
 * readings come back through the BleNutritionCallback methods, which persist device info and push
 * weight and a status code into HomeFragment.
 */
package com.solretro.moduleblenutritionscale.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solretro.moduleblenutritionscale.R;
import com.solretro.moduleblenutritionscale.bean.MainTabLayoutBean;
import com.solretro.moduleblenutritionscale.ble.BaseBleNutritionData;
import com.solretro.moduleblenutritionscale.ble.BleNutritionCallback;
import com.solretro.moduleblenutritionscale.ble.BleNutritionConfig;
import com.solretro.moduleblenutritionscale.ble.BleNutritionDataAC05;
import com.solretro.moduleblenutritionscale.ble.BleNutritionDataAILink;
import com.solretro.moduleblenutritionscale.ble.BleNutritionDataAILinkBroadcast;
import com.solretro.moduleblenutritionscale.fragment.HomeFragment;
import com.solretro.moduleblenutritionscale.fragment.MeFragment;
import com.solretro.moduleblenutritionscale.fragment.PlateFragment;
import com.solretro.moduleblenutritionscale.fragment.RecordFragment;
import com.solretro.moduleblenutritionscale.listener.SendNutrientElementsListener;
import com.solretro.moduleblenutritionscale.util.DateUtil;
import com.solretro.moduleblenutritionscale.util.ScreenUtil;
import com.solretro.moduleblenutritionscale.util.SpBleNutritionScale;
import com.solretro.moduleblenutritionscale.viewmodel.MainViewModel;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallback;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.mbluetoothlib.BleScanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseBleActivity implements OnScanFilterListener, OnCallbackBle, OnCallback, BleNutritionCallback, SendNutrientElementsListener {

    /**
     * Both constants equal 100 without clashing, because one is an activity request code and the
     * other is a Handler message code.
     */
    private static final int REQUEST_SELECT_USER = 100;
    private static final int MSG_SCAN_TIMEOUT = 100;
    public TabLayout tab_layout;
    /**
     * Stays -1 when the launching intent has no device_id extra; findDevice then finds no row and
     * onCreate finishes the activity.
     */
    private long mDeviceId = -1;
    private Device mDevice;
    private BleDevice mBleDevice;
    private String mMac;
    private List<MainTabLayoutBean> mMainTabLayouts;
    private HomeFragment mHomeFragment;
    private RecordFragment mRecordFragment;
    private MeFragment mMeFragment;
    private Fragment mCurFragment;
    private PlateFragment mPlateFragment;
    private TextView tv_point;
    /**
     * Null until onServicesDiscovered picks a protocol class, so every send path checks it first
     * and drops the request until a connection exists.
     */
    private BaseBleNutritionData mBleNutritionData;
    private MyReceiver mReceiver;
    /**
     * Rebuilt on every requestPermission pass for a broadcast scale and read by onScanRecord, so
     * the scan must start only after it is assigned.
     */
    private BleNutritionDataAILinkBroadcast mBroadcastNutritionData;
    private long mDateStamp = System.currentTimeMillis();
    private long mFirstDataStamp = System.currentTimeMillis();
    private MainViewModel mViewModel;
    /**
     * Holds the last weight error from mcuErr; mcuWeight passes it along with each following
     * reading.
     */
    private int mWeightErr;
    private int mBatteryErr;
    /**
     * Runs on the main looper. MSG_SCAN_TIMEOUT is only posted by requestPermission for broadcast
     * scales.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SCAN_TIMEOUT:
                    if (mBluetoothService != null) {
                        mBluetoothService.stopScan();
                        // Going back through requestPermission starts a new scan and, for a
                        // broadcast scale, arms another 30-minute message, so scanning runs in
                        // repeated 30-minute windows while the permissions still hold.
                        requestPermission();
                    }
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blens_activity_main);
        tab_layout = findViewById(R.id.tab_layout);
        tv_point = findViewById(R.id.tv_point);
        DateUtil.init(mContext);
        mDeviceId = getIntent().getLongExtra("device_id", -1);
        // A missing or deleted device row closes the screen before any UI or Bluetooth work is
        // done.
        mDevice = DBHelper.getInstance().findDevice(mDeviceId);
        if (mDevice == null) {
            finish();
            return;
        }
        mMac = mDevice.getMac();
        SpBleNutritionScale.setDeviceId(mDeviceId);
        // Writes the stored sub-user id back unchanged.
        SpBleNutritionScale.setSubUserId(SpBleNutritionScale.getSubUserId());
        // If the stored sub-user no longer exists in the database, the selected flag is cleared so
        // that the user picker opens below.
        if (DBHelper.getInstance().findUserId(SpBleNutritionScale.getSubUserId()) == null) {
            SpBleNutritionScale.setAlreadySelectUser(false);
        }
        if (!SpBleNutritionScale.isAlreadySelectUser()) {
            // The early return leaves mViewModel, the tabs and mReceiver unset. onActivityResult
            // then either finishes the activity or recreates it so that this method runs again
            // with a user selected.
            startActivityForResult(new Intent(mContext, UserSelectActivity.class), REQUEST_SELECT_USER);
            return;
        }
        mViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // Element data from the ViewModel reaches the scale only if a protocol object already
        // exists; values sent before connection are dropped.
        mViewModel.getSendElementData().observe(this, (data) -> {
            if (mBleNutritionData != null) {
                mBleNutritionData.sendElement(data);
            }
        });

        mMainTabLayouts = new ArrayList<>();
        mMainTabLayouts.add(new MainTabLayoutBean(R.drawable.blens_main_tab_layout_home_ic, getString(R.string.blens_home)));
        mMainTabLayouts.add(new MainTabLayoutBean(R.drawable.blens_main_tab_layout_plate_ic, getString(R.string.blens_plate)));
        mMainTabLayouts.add(new MainTabLayoutBean(R.drawable.blens_main_tab_layout_record_ic, getString(R.string.blens_record)));
        mMainTabLayouts.add(new MainTabLayoutBean(R.drawable.blens_main_tab_layout_me_ic, getString(R.string.blens_me)));
        // Tabs are added in list order, so positions 0 to 3 match the cases in showFragment (home,
        // plate, record, me).
        for (int i = 0; i < mMainTabLayouts.size(); i++) {
            View tabLayout = LayoutInflater.from(mContext).inflate(R.layout.blens_item_main_tab_layout, null);
            ImageView iv_img = tabLayout.findViewById(R.id.iv_img);
            TextView tv_title = tabLayout.findViewById(R.id.tv_title);
            iv_img.setImageResource(mMainTabLayouts.get(i).getImg());
            tv_title.setText(mMainTabLayouts.get(i).getTitle());
            tab_layout.addTab(tab_layout.newTab().setCustomView(tabLayout));
        }
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                showFragment(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The home tab is shown directly because adding the tabs does not call the listener
        // registered above.
        showFragment(0);
        // Clears the badge count before the receiver is registered, so the badge starts hidden.
        SpBleNutritionScale.setRedPoint(0);
        mReceiver = new MyReceiver();
        // The receiver handles only the badge refresh broadcast, which showFragment also sends
        // when the plate tab opens.
        mContext.registerReceiver(mReceiver, new IntentFilter("REFRESH_RED_POINT"), Context.RECEIVER_EXPORTED);
        requestPermission();
    }

    @Override
    protected void onDestroy() {
        Log.i("Tag1", "onDestroy()");
        if (mHandler != null) {
            // Removing the pending scan-stop message keeps it from calling stopScan and
            // requestPermission after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mReceiver != null) {
            // mReceiver is null when onCreate returned early for user selection, and the guard
            // skips unregistering in that case.
            mContext.unregisterReceiver(mReceiver);
        }
        if (mBluetoothService != null) {
            mBluetoothService.stopScan();
        }
        if (mBleDevice != null) {
            mBleDevice.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SELECT_USER:
                if (!SpBleNutritionScale.isAlreadySelectUser()) {
                    finish();
                    return;
                }
                // Recreating reruns onCreate, which now passes the user check and builds the tabs
                // and starts scanning.
                recreate();
                break;
        }
    }

    @Override
    public void onServiceSuccess() {
        Log.i("Tag1", "onServiceSuccess()");
        // Scan and connection callbacks reach this activity only after the service binds, so
        // results arrive only once this has run.
        mBluetoothService.setOnScanFilterListener(this);
        mBluetoothService.setOnCallback(this);
    }

    @Override
    public void onServiceErr() {

    }

    @Override
    public void unbindServices() {

    }

    @Override
    public void bleOpen() {
        // Turning Bluetooth on goes back through the check chain, which ends in a fresh scan.
        requestPermission();
    }

    @Override
    public void bleClose() {
        requestPermission();
        if (mHomeFragment != null) {
            // Status 4 is the same value that onDisConnected and onScanTimeOut set.
            mHomeFragment.setBleStatus(4);
            mHomeFragment.resetUnit();
        }
    }

    @Override
    public void onDisConnected(String mac, int code) {
        // Disconnect callbacks that arrive while the activity is closing are ignored, so fragments
        // are not touched during teardown.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mHomeFragment != null) {
            mHomeFragment.setBleStatus(4);
            mHomeFragment.resetUnit();
        }
    }

    @Override
    public boolean onFilter(BleValueBean valueBean) {
        // Only advertisements whose MAC equals the stored device MAC reach onScanning and
        // onScanRecord.
        return valueBean.getMac().equals(mMac);
    }

    @Override
    public void onScanning(BleValueBean valueBean) {
        // Switches on the advertised cid. Only 52 and 55 stop the scan and connect; any other cid
        // is ignored and scanning goes on.
        switch (valueBean.getCid()) {
            case 52:
                //AI link
                mBluetoothService.stopScan();
                mBluetoothService.connectDevice(valueBean.getMac());
                break;
            case 55:
                //AC05
                BleConfig.setHandshakeStatus(valueBean.getMac(), false);//AC05不需要握手
                mBluetoothService.stopScan();
                mBluetoothService.connectDevice(valueBean.getMac());
                break;
            default:
                break;
        }
    }

    @Override
    public void onScanRecord(BleValueBean valueBean) {
        // Only broadcast scales decode readings from scan records; for other types these records
        // are ignored.
        if (mDevice.getType() == 65539) {
            mBroadcastNutritionData.onNotifyData(valueBean);
        }
    }

    @Override
    public void onServicesDiscovered(String mac) {
        // The protocol class is chosen by the stored device type rather than by the cid seen while
        // scanning; any type other than 55 gets the AILink handler.
        if (mDevice.getType() == 55) {
            //AC05
            mBleDevice = mBluetoothService.getBleDevice(mMac);
            mBleDevice.setA7Encryption(false);
            mBleDevice.setNotify(BleNutritionConfig.UUID_AC05_SERVICE, BleNutritionConfig.UUID_AC05_READ);
            mBleNutritionData = new BleNutritionDataAC05(mBleDevice);
        } else {
            //AILINK
            mBleDevice = mBluetoothService.getBleDevice(mMac);
            mBleNutritionData = new BleNutritionDataAILink(mBleDevice);
        }
        // Readings from either protocol class come back through the same callback methods of this
        // activity.
        mBleNutritionData.setBleNutritionCallback(this);
        if (mHomeFragment != null) {
            mHomeFragment.setBleStatus(5);
        }
    }

    @Override
    public void onScanTimeOut() {
        // Status 4 tells the home tab that no connection was made within the scan window.
        mBluetoothService.stopScan();
        if (mHomeFragment != null) {
            mHomeFragment.setBleStatus(4);
        }
    }

    @Override
    public void mcuBmVersion(String version) {
        // The firmware version is saved to the device row and the me tab rereads it.
        mDevice.setVersion(version);
        DBHelper.getInstance().updateDevice(mDevice);
        if (mMeFragment != null) {
            mMeFragment.refresh();
        }
    }

    @Override
    public void mcuUnitResult(int result) {

    }

    @Override
    public void mcuSupportUnit(List<SupportUnitBean> list) {
        // The supported unit list is stored as a Gson JSON string in the device row and not as
        // separate fields.
        mDevice.setSupportUnit(new Gson().toJson(list));
        DBHelper.getInstance().updateDevice(mDevice);
        if (mMeFragment != null) {
            mMeFragment.refresh();
        }
    }

    @Override
    public void mcuWeight(int status, int weight, int unit, int decimal, int symbol, int dataType) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // For broadcast scales (type 65539), any weight packet cancels the pending 30-minute scan
        // stop, and it is not re-armed here. With the home tab present, packets with dataType 1
        // are dropped after the status update.
        boolean broadcast = mDevice.getType() == 65539;
        if (broadcast) {
            mHandler.removeMessages(MSG_SCAN_TIMEOUT);
            if (mHomeFragment != null) {
                mHomeFragment.setBleStatus(5);
                if (dataType == 1) {
                    return;
                }
            }
        }
        // For AILink scales (type 52), each weight is also passed to the ViewModel with
        // forceRefresh false, which may send nutrient data back through the observer set up in
        // onCreate.
        if (52 == mDevice.getType()) {
            checkSendNutrientElements(weight, unit, decimal, symbol, false);
        }
        if (mHomeFragment != null) {
            // decimal and unit are passed in swapped order compared with the callback, and status
            // is never used; the error shown is the last one stored by mcuErr.
            mHomeFragment.setBleData(weight, decimal, unit, symbol, 0, mWeightErr, broadcast);
        }
    }

    @Override
    public void mcuErr(int weightErr, int batteryErr) {
        // These values are only stored here; the weight error is shown with the next reading from
        // mcuWeight.
        mWeightErr = weightErr;
        mBatteryErr = batteryErr;
    }

    /**
     * Fragments are created once, then hidden and shown instead of replaced, so each tab keeps its
     * state. An index outside 0 to 3 hides the current tab and shows nothing.
     */
    public void showFragment(int index) {
        if (mCurFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mCurFragment).commitAllowingStateLoss();
        }
        Fragment fragment = null;
        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                }
                fragment = mHomeFragment;
                ScreenUtil.setWhiteStateBar(getWindow());
                break;
            case 1:
                if (mPlateFragment == null) {
                    mPlateFragment = new PlateFragment();
                }
                fragment = mPlateFragment;
                ScreenUtil.setBlackStateBar(getWindow());
                // Opening the plate tab sets the count to zero, and the broadcast makes MyReceiver
                // hide the badge.
                SpBleNutritionScale.setRedPoint(0);
                mContext.sendBroadcast(new Intent("REFRESH_RED_POINT"));
                break;
            case 2:
                if (mRecordFragment == null) {
                    mRecordFragment = new RecordFragment();
                }
                fragment = mRecordFragment;
                ScreenUtil.setBlackStateBar(getWindow());
                break;
            case 3:
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                }
                fragment = mMeFragment;
                ScreenUtil.setWhiteStateBar(getWindow());
                break;
            default:
                break;
        }
        if (fragment == null) {
            return;
        }
        // A fragment that was already added is shown again; otherwise it is added to frame_main
        // the first time.
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.frame_main, fragment).commitAllowingStateLoss();
        }
        mCurFragment = fragment;
    }

    private void refreshRedPoint() {
        int redPoint = SpBleNutritionScale.getRedPoint();
        // The badge is capped at two digits: a stored count of 150 displays as "99", while 0 or
        // below hides the badge.
        if (redPoint > 99) {
            redPoint = 99;
        }
        if (redPoint > 0) {
            tv_point.setText(String.valueOf(redPoint));
            tv_point.setVisibility(View.VISIBLE);
        } else {
            tv_point.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in this order, and the first failing check sets the home status code: 1 for
     * missing permission, 2 for location service off, 0 for Bluetooth off, then 3 once scanning
     * starts. The permission prompts call this method again after they are answered.
     */
    public void requestPermission() {
        if (!CheckBluetoothPermissionUtils.checkPermissionIsOk(mContext)) {
            new CheckBluetoothPermissionUtils(MainActivity.this).checkPermissions((ss) -> {
                requestPermission();
            });
            if (mHomeFragment != null) {
                mHomeFragment.setBleStatus(1);
            }
            return;
        } else if (!CheckBluetoothPermissionUtils.isLocServiceEnable(mContext)) {
            new CheckBluetoothPermissionUtils(MainActivity.this).checkPermissions((ss) -> {
                requestPermission();
            });
            if (mHomeFragment != null) {
                mHomeFragment.setBleStatus(2);
            }
            return;
        } else if (CheckBluetoothPermissionUtils.hasBluetooth()) {
            // Connectable scales scan for 30000 ms. Broadcast scales pass -1 and depend on the
            // handler message for stopping.
            long scanTimeOut = 30000;
            if (mDevice.getType() == 65539) {
                // Broadcast scales scan without timeout, stopped by MSG_SCAN_TIMEOUT after 30 minutes
                mBroadcastNutritionData = new BleNutritionDataAILinkBroadcast();
                mBroadcastNutritionData.setBleNutritionCallback(this);
                scanTimeOut = -1;
                // 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes.
                mHandler.sendEmptyMessageDelayed(MSG_SCAN_TIMEOUT, 30 * 60 * 1000);
            }
            BleScanUtil.scanLeDevice(AILinkBleManager.getInstance(), scanTimeOut);
            // The scanning status is posted 200 ms later through tv_point's message queue, not set
            // at once.
            tv_point.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mHomeFragment != null) {
                        mHomeFragment.setBleStatus(3);
                    }
                }
            }, 200);
        } else {
            // Asks the user to turn on Bluetooth; bleOpen then runs this chain again.
            CheckBluetoothPermissionUtils.requestBluetooth(mActivity);
            if (mHomeFragment != null) {
                mHomeFragment.setBleStatus(0);
            }
        }
    }

    public void setDateStamp(long timeStamp) {
        mDateStamp = timeStamp;
    }

    public long getDateStamp() {
        return mDateStamp;
    }

    public void setZero() {
        // Zeroing is sent only over a live connection; otherwise the call has no effect.
        if (mBleDevice != null && mBleDevice.isConnectSuccess()) {
            if (mBleNutritionData != null) {
                mBleNutritionData.setZero();
            }
        }
    }

    public void setUnit(int unit) {
        if (mBleDevice != null && mBleDevice.isConnectSuccess()) {
            if (mBleNutritionData != null) {
                mBleNutritionData.setUnit(unit);
            }
        }
        // The unit display on the home tab is reset even when no command could be sent.
        if (mHomeFragment != null) {
            mHomeFragment.resetUnit();
        }
    }

    public void setFirstDataStamp(long firstDataStamp) {
        mFirstDataStamp = firstDataStamp;
    }

    @Override
    public void checkSendNutrientElements() {
        if (mViewModel == null) {
            return;
        }
        // Retries only for AILink scales that the Bluetooth manager still tracks by MAC, passing
        // the home tab's food or null when the home tab was never created.
        if (52 == mDevice.getType() && AILinkBleManager.getInstance().getBleDevice(mDevice.getMac()) != null) {
            mViewModel.retrySendNutrientElements(mHomeFragment != null ? mHomeFragment.getFood() : null);
        }
    }

    private void checkSendNutrientElements(int weight, int unit, int decimal, int symbol, boolean forceRefresh) {
        if (mViewModel == null) {
            return;
        }
        // Passes the raw weight fields and the current home food through unchanged; the ViewModel
        // decides whether to send.
        mViewModel.checkSendNutrientElements(weight, unit, decimal, symbol, forceRefresh, mHomeFragment != null ? mHomeFragment.getFood() : null);
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Matches the same action string that onCreate registers and showFragment broadcasts.
            switch (action) {
                case "REFRESH_RED_POINT":
                    refreshRedPoint();
                    break;
            }
        }
    }

}
