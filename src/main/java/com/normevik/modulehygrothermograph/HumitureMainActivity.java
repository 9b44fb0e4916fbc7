/*
 * Runs the main screen for one saved temperature-and-humidity device: three tabbed fragments, a
 * scan-and-connect loop, a repeating status poll, and the sync of the device's stored offline
 * readings. Callbacks from the scanning service and from HumitureBleData mostly post delayed
 * messages (SCAN, Heart, SYN_DATA, TimeOut, FinishRecord) to mHandler, and uiHandlerMessage acts
 * on them, so most control passes through that handler. The first status reply after each
 * connection fixes currentTime and originTime. These two values then turn device timestamps into
 * wall-clock times for every offline record handed to humituerServce. initData reads mDevice, so
 * it must already be set when initData runs.
 */
package com.normevik.modulehygrothermograph;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.TempHumidityNew;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.WarmSoundUnit;
import com.normevik.modulehygrothermograph.Ble.HumitureBleData;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;
import com.normevik.modulehygrothermograph.Utils.TempStatusUtils;
import com.normevik.modulehygrothermograph.WiFi.WifiScanDeviceActivity;
import com.normevik.modulehygrothermograph.fragment.BaseFragment;
import com.normevik.modulehygrothermograph.fragment.FragmentToActivity;
import com.normevik.modulehygrothermograph.fragment.HomeFragment;
import com.normevik.modulehygrothermograph.fragment.RecordFragment;
import com.normevik.modulehygrothermograph.fragment.SettingFragment;

public class HumitureMainActivity extends BaseBleActivity implements FragmentToActivity, OnCallbackBle, HumitureBleData.BleDataCallBack, HumituerServce.AddDataListener {
    private BaseFragment currentShowFragment;
    private TabLayout tabLayout;
    private HomeFragment homeFragment;
    private RecordFragment recordFragment;
    private SettingFragment settingFragment;
    /**
     * Device-side counter taken from the originTime of the first status reply, and -1 until then.
     * SYN_DATA compares it with localMaxId to pick where the offline sync starts.
     */
    private long deviceMaxId = -1;
    /**
     * maxId of the newest stored offline record for this device. It stays 0 when there is none,
     * which makes SYN_DATA request from 0.
     */
    private long localMaxId = 0;
    private Animation animation;
    /**
     * Lets syncDeviceOffLineRecordFinish run once per sync. It is cleared on the first status
     * reply after a connect.
     */
    private boolean isFinish = false;
    /**
     * currentTime is the wall-clock time in ms, cut down to a whole second, at the first status
     * reply. originTime is the device time in seconds sent with that reply. A currentTime of -1
     * means no reply has come since connecting, so the next reply starts a sync.
     */
    private long currentTime = -1, originTime = -1;
    private int wifiState = 0;
    /**
     * Newest stored offline record, read in initData. SYN_DATA uses its createTime, and it is
     * non-null whenever localMaxId is non-zero.
     */
    private TempHumidityNew tempHumidityNewLocal;

    @Override
    protected int getLayoutId() {
        return R.layout.humituer_main_activity;
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        // Titles and icons are paired by index, one tab per title.
        String[] title = getResources().getStringArray(R.array.humituer_tab_title);

        TypedArray icons = getResources().obtainTypedArray(R.array.humituer_tab_icon);


        animation = AnimationUtils.loadAnimation(this, R.anim.anim_icon);
        WarmSoundUnit.getInstance().init(getApplicationContext());
        // Tabs are added in a posted runnable, after initView returns, so the selection listener
        // registered below is already in place when they appear.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < title.length; i++) {
                    View view = LayoutInflater.from(HumitureMainActivity.this).inflate(R.layout.humiture_item_tab_layout, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    ImageView ivImg = view.findViewById(R.id.iv_img);

                    tvTitle.setText(title[i]);
                    ivImg.setImageResource(icons.getResourceId(i, 0));
                    tabLayout.addTab(tabLayout.newTab().setCustomView(view));
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The same Animation object is also passed to recordFragment in initData.
                tab.getCustomView().startAnimation(animation);
                switch (tab.getPosition()) {
                    case 0:
                        showFragment(homeFragment);
                        changeBar(getResources().getColor(R.color.humiture_theme));
                        break;
                    case 1:
                        showFragment(recordFragment);
                        changeBar(getResources().getColor(R.color.humiture_theme));
                        break;
                    case 2:
                        // The settings fragment is built only on first selection, which is why
                        // later callbacks null-check settingFragment.
                        if (settingFragment == null) {
                            settingFragment = new SettingFragment();
                            settingFragment.setFragmentToActivity(HumitureMainActivity.this);
                            settingFragment.setDevice(mDevice);
                        }
                        showFragment(settingFragment);
                        changeBar(getResources().getColor(R.color.public_white));
                        break;

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        // homeFragment is shown at once. recordFragment is built here but added to the container
        // only when its tab is first selected.
        homeFragment = new HomeFragment();

        homeFragment.setDevice(mDevice);
        homeFragment.setFragmentToActivity(this);
        showFragment(homeFragment);
        recordFragment = new RecordFragment();
        recordFragment.setAnimation(animation);
        recordFragment.setFragmentToActivity(this);
        recordFragment.setDevice(mDevice);
        // Returns null when this device has no stored offline record, leaving localMaxId at 0.
        tempHumidityNewLocal = DBHelper.getInstance().getDBTempHumidityHelper().getOffLineRecordMaxId(mDevice.getDeviceId());
        if (tempHumidityNewLocal != null) {
            localMaxId = tempHumidityNewLocal.getMaxId();
        }
    }

    @Override
    public void onServiceSuccess() {
        // Registers for scan and connect callbacks, then posts a SCAN message so scanning starts
        // 500 ms later.
        mBluetoothService.setOnCallback(this);
        toScan(500);
    }

    @Override
    public void onScanning(BleValueBean bean) {
        // Only the saved device's MAC matches, compared case-insensitively. Scanning stops before
        // the connect call.
        if (bean.getMac().equalsIgnoreCase(mDevice.getMac())) {
            stopScanBle();
            mBluetoothService.connectDevice(bean.getMac());
        }
    }

    @Override
    public void onServicesDiscovered(String mac) {
        // Stops any pending poll, and resets currentTime to -1 so the next status reply triggers a
        // sync. It binds HumitureBleData to this connection, asks for the version only when none
        // is stored, then polls status after 800 ms.
        if (mac.equalsIgnoreCase(mDevice.getMac())) {
            mHandler.removeMessages(TempStatusUtils.Heart);
            stopScanBle();
            homeFragment.connectedDevice();
            currentTime = -1;
            HumitureBleData.init(mBluetoothService.getBleDevice(mac), mDevice.getType());
            HumitureBleData.getInstance().setBleDataCallBack(this);

            if (mDevice.getVersion() == null || mDevice.getVersion().isEmpty()) {
                HumitureBleData.getInstance().getVersion();
            }
            sendHeart(800);
            if (settingFragment!=null){
                settingFragment.clickClick(true);
            }
        }
    }

    @Override
    public void onDisConnected(String mac, int status) {
        // Clears the session times and the data helper, puts the home tab back in scan view, and
        // schedules a new scan after 5 s.
        if (mac.equalsIgnoreCase(mDevice.getMac())) {
            Log.e("humiture_log", "连接断开");
            mHandler.removeMessages(TempStatusUtils.Heart);
            stopScanBle();
            currentTime = -1;
            originTime = -1;
            if (HumitureBleData.getInstance() != null) {
                HumitureBleData.getInstance().setNull();
            }
            if (homeFragment != null) {
                homeFragment.scanView();
            }
            toScan(5000);
            if (settingFragment!=null){
                settingFragment.clickClick(false);
            }
        }
    }

    @Override
    public void onDeviceStatus(int battery, long originTime, float currentTemp, float currentHum) {
        homeFragment.setBatteryView(battery);
        homeFragment.setTempAndHumidity(currentTemp, currentHum);
        // Only the first reply per connection sets the reference times, stops the poll and
        // schedules SYN_DATA after 50 ms. Integer division truncates the clock, so 12345 ms
        // becomes 12000.
        if (this.currentTime == -1) {
            isFinish = false;
            this.currentTime = System.currentTimeMillis() / 1000 * 1000;
            this.originTime = originTime;
            deviceMaxId = originTime;
            mHandler.removeMessages(TempStatusUtils.Heart);
            mHandler.sendEmptyMessageDelayed(TempStatusUtils.SYN_DATA, 50);
        }
    }

    @Override
    public void onOffLineRecordNum(long localNum, long deviceNum) {
        // Removes every pending message, including the poll and any SCAN, and restarts a 5 s
        // TimeOut. TimeOut therefore fires only after 5 s with no count report. Equal counts send
        // status 0, report completion once and resume polling; unequal counts send status 1.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(TempStatusUtils.TimeOut, 5000);
        if (localNum == deviceNum) {
            if (HumitureBleData.getInstance() != null) {
                HumitureBleData.getInstance().sendOfflineStatus(0);
            }
            if (!isFinish) {
                isFinish = true;
                humituerServce.syncDeviceOffLineRecordFinish();
            }
            sendHeart(800);
        } else {
            if (HumitureBleData.getInstance() != null) {
                HumitureBleData.getInstance().sendOfflineStatus(1);
            }
        }
    }

    @Override
    public void onOffLineRecord(long originTimeNew, float temp, float hum) {
        // Wall time = currentTime - (originTime - originTimeNew) * 1000. With currentTime 100000,
        // originTime 300 and originTimeNew 240, that gives 100000 - 60000 = 40000 ms, 60 s before
        // the reference. Humidity is passed before temperature.
        humituerServce.addDeviceOffLineRecord(currentTime - (originTime - originTimeNew) * 1000, originTimeNew, hum, temp, 1);
    }

    @Override
    public void onVersion(String version) {
        // Saves the version to the stored device and passes it on to the settings tab if that tab
        // exists.
        mDevice.setVersion(version);
        DBHelper.getInstance().updateDevice(mDevice);
        if (settingFragment != null) {
            settingFragment.setDevice(mDevice);
        }

    }

    @Override
    public void onWarmConfig(boolean onTemperature, float lowTemperature, float highTemperature, boolean onHumidity, float lowHumidity, float highHumidity) {
        SPHumiture.getInstance().saveTempWarmStatus(onTemperature);
        SPHumiture.getInstance().saveHumidityWarmStatus(onHumidity);
        // Values are truncated to int, and the low temperature is raised to at least -20. For
        // example, low -25.5 is stored as -20 and high 30.7 as 30.
        SPHumiture.getInstance().saveWarmMaxMin(TempStatusUtils.Temp, (int) highTemperature, (int) (lowTemperature < -20 ? -20 : lowTemperature));
        SPHumiture.getInstance().saveWarmMaxMin(TempStatusUtils.Humidity, (int) highHumidity, (int) lowHumidity);

    }

    @Override
    public void onReportTime(int reportTime) {

        SPHumiture.getInstance().saveReportTime(reportTime);
    }

    @Override
    public void onWifiName(String wifiName) {
        SPHumiture.getInstance().saveWiFiName(wifiName);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case TempStatusUtils.SCAN://开始扫描
                homeFragment.scanView();
                startScan();
                break;
            // sendHeart removes any queued Heart first, so at most one poll is pending and polling
            // repeats every 10 s.
            case TempStatusUtils.Heart://心跳，读取设备状态
                if (HumitureBleData.getInstance() != null) {
                    HumitureBleData.getInstance().getDeviceStatus();
                }
                sendHeart(10000);
                break;
            case TempStatusUtils.SYN_DATA://获取离线记录
                homeFragment.synchronizationData();
                if (HumitureBleData.getInstance() != null) {
                    // A full sync from 0 runs when nothing is stored, when the local id is ahead
                    // of the device, or when the id gap and the seconds since the local record
                    // differ by more than 60. Example: localMaxId 1000, stored 300 s ago,
                    // deviceMaxId 1310 gives |1310-1000-300| = 10, so sync resumes from 1000. A
                    // deviceMaxId of 1500 gives 200, so the sync starts from 0.
                    if (localMaxId != 0) {
                        long time = System.currentTimeMillis();
                        long currentCreateTime = (time - tempHumidityNewLocal.getCreateTime()) / 1000;
                        if (localMaxId > deviceMaxId) {
                            HumitureBleData.getInstance().getOffLineRecord(0);
                        } else if (Math.abs(deviceMaxId - localMaxId - currentCreateTime) > 60) {
                            HumitureBleData.getInstance().getOffLineRecord(0);
                        } else {
                            HumitureBleData.getInstance().getOffLineRecord((localMaxId));
                        }
                    } else {
                        HumitureBleData.getInstance().getOffLineRecord(0);
                    }

                }
                // Fallback end of the sync if no count report arrives. onOffLineRecordNum replaces
                // this timer each time a report comes.
                mHandler.sendEmptyMessageDelayed(TempStatusUtils.TimeOut, 5000);
                break;
            case TempStatusUtils.TimeOut://离线记录返回完成
                // Goes through finishRecord, so FinishRecord runs 800 ms later and only once for a
                // burst of calls.
                finishRecord();
                break;
            case TempStatusUtils.FinishRecord://本地开线程写入数据成功了
                if (homeFragment != null) {
                    homeFragment.refreshHistory();
                    homeFragment.connectedDevice();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(int what, Object msg) {
        // Events come from the fragments through FragmentToActivity.
        switch (what) {
            case TempStatusUtils.SCAN:
                toScan(500);
                break;
            case 2://设备信息
                if (homeFragment != null) {
                    // For what == 2, msg must be a Device, or the cast throws.
                    homeFragment.setDevice(((Device) msg));
                    homeFragment.setWarm();
                }
                if (recordFragment != null) {
                    recordFragment.setDevice(((Device) msg));
                    recordFragment.setWarm();
                }
                break;
            case TempStatusUtils.Warm://设置设备信息
                if (homeFragment != null) {
                    homeFragment.setWarm();
                }
                if (recordFragment != null) {
                    recordFragment.setWarm();
                }
                // After warning settings change, polls the device status 100 ms later.
                sendHeart(100);
                break;
            case TempStatusUtils.TO_CONFIG_WIFI://配网
                startActivity(new Intent(this, WifiScanDeviceActivity.class));
                break;

        }
    }

    @Override
    public void bleClose() {
        homeFragment.bleClose();
        // Stops the poll but leaves any pending scan in place.
        mHandler.removeMessages(TempStatusUtils.Heart);
    }

    @Override
    public void onScanTimeOut() {
        mHandler.removeMessages(TempStatusUtils.Heart);
        homeFragment.connectFail();
        // Shows the failure on the home tab and broadcasts a plain intent for any receiver
        // listening for that action.
        sendBroadcast(new Intent("wifi_info_ble_disConnect"));
    }

    @Override
    public void bleOpen() {
        // Stops the current scan and starts a new one 500 ms later.
        stopScanBle();
        toScan(500);
    }


    /**
     * 显示指定的fragment，但是会先隐藏掉上个fragment
     */
    private void showFragment(BaseFragment toShowFragment) {
        try {

            if (this.currentShowFragment != null) {
                //隐藏上一个fragment
                getSupportFragmentManager().beginTransaction().hide(this.currentShowFragment).commit();
            }
            //判断是否已经被添加，避免重复添加fragment
            if (toShowFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().show(toShowFragment).commit();
            } else {
                //添加新的fragment
                getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, toShowFragment).commitAllowingStateLoss();
            }
            // Reached only if no transaction call threw. After an exception, currentShowFragment
            // keeps the previous fragment.
            this.currentShowFragment = toShowFragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Callbacks are detached so later device events no longer reach this activity.
        if (mBluetoothService != null) {
            mBluetoothService.setOnCallback(null);
        }
        if (HumitureBleData.getInstance() != null) {
            HumitureBleData.getInstance().setBleDataCallBack(null);
        }

        // Drops queued scans, polls, timeouts and refreshes so none run after the activity
        // finishes.
        mHandler.removeCallbacksAndMessages(null);

    }


    @Override
    public void unbindServices() {

    }

    @Override
    protected void onSuccessService() {
        // Registers this activity for the service's data callbacks, sets the device id, then asks
        // the service to build chart records.
        humituerServce.setAddDataListener(this);//注册更新数据的回调
        humituerServce.setDeviceId(mDevice.getDeviceId());
        humituerServce.toCreateLineChartRecord();

    }


    private void finishRecord() {
        // Restarts the 800 ms wait on each call, so only the last call in a burst refreshes the
        // home tab.
        mHandler.removeMessages(TempStatusUtils.FinishRecord);
        mHandler.sendEmptyMessageDelayed(TempStatusUtils.FinishRecord, 800);

    }

    /**
     * Replaces any pending poll, so there is only ever one.
     */
    private void sendHeart(int time) {
        mHandler.removeMessages(TempStatusUtils.Heart);
        mHandler.sendEmptyMessageDelayed(TempStatusUtils.Heart, time);
    }

    /**
     * Replaces any pending scan, so repeated requests give one scan after the latest delay.
     */
    private void toScan(int time) {
        mHandler.removeMessages(TempStatusUtils.SCAN);
        mHandler.sendEmptyMessageDelayed(TempStatusUtils.SCAN, time);
    }

    @Override
    public void onFinish() {
        // Fragment updates are posted to the UI thread, then the chart records are rebuilt.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (homeFragment != null) {
                    homeFragment.refreshHistory();
                    homeFragment.connectedDevice();
                }
            }
        });

        humituerServce.toCreateLineChartRecord();
    }

    @Override
    public void onNoDataFinish() {
        // No new data still ends the sync through the same delayed refresh.
        finishRecord();
    }

    @Override
    public void toRefreshLine() {
        if (recordFragment != null) {
            // Hands the service's current chart data to the record tab, if it exists.
            recordFragment.setLineHashMap(humituerServce.getLineHashMap());
        }
    }

    @Override
    public void onServiceErr() {

    }

    @Override
    public void onBleConnectStatus(int status) {

    }

    @Override
    public void onStartScan() {
    }


}
