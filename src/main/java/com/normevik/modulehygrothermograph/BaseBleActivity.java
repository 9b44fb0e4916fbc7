/*
 * Base for hygrothermograph Bluetooth screens: onCreate loads the Device named by the device_id
 * extra, stores the id in SPHumiture, builds the subclass layout, then binds HumituerServce. Once
 * bound, humituerServce is set and onSuccessService runs; messages posted to mHandler reach
 * uiHandlerMessage on the main thread. onDestroy drops pending messages and unbinds.
 */
package com.normevik.modulehygrothermograph;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.mbluetoothlib.BleBaseActivity;
import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;

import java.lang.ref.WeakReference;

/**
 * 温湿度计蓝牙页面基类: 取出 device_id 对应的设备, 绑定蓝牙服务和数据服务 HumituerServce,
 * 子类提供布局和 handler 回调
 */
public abstract class BaseBleActivity extends BleBaseActivity {

    protected Device mDevice;
    protected HumituerServce humituerServce;
    /**
     * Runs on the main looper and holds the activity only weakly, so queued messages don't keep a
     * closed screen in memory and are dropped once it is gone.
     */
    protected Handler mHandler = new MyHandler(this);

    private final ServiceConnection humitureConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set before onSuccessService, so subclasses can use the service there; it becomes
            // null again after a disconnect.
            humituerServce = ((HumituerServce.HumitureBinder) service).getService();
            onSuccessService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            humituerServce = null;
        }
    };

    private static class MyHandler extends Handler {
        private final WeakReference<BaseBleActivity> mActivity;

        MyHandler(BaseBleActivity activity) {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseBleActivity activity = mActivity.get();
            if (activity != null) {
                activity.uiHandlerMessage(msg);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the stored language before the base context is attached, so resources load in
        // that language.
        LanguageUtils.setDefaultLanguage(newBase, SP.getInstance().getLanguageId());
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // -1 when the extra is missing, and findDevice is then asked for that id.
        long deviceId = getIntent().getLongExtra("device_id", -1);
        mDevice = DBHelper.getInstance().findDevice(deviceId);
        SPHumiture.init(getApplicationContext());
        // Stored so that other screens, such as WiFiConfigActivity, look up the same device.
        SPHumiture.getInstance().setDeviceId(deviceId);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        // Bound last, after initView and initData, so views exist when onSuccessService runs; the
        // connection arrives later, not during onCreate.
        bindService(new Intent(this, HumituerServce.class), humitureConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 扫描 AILink 服务的设备, 不超时
     */
    protected void startScan() {
        // Skipped until the base Bluetooth service is available.
        if (mBluetoothService != null) {
            mBluetoothService.scanLeDevice(0, BleConfig.UUID_SERVER_AILINK);
        }
    }

    /**
     * 状态栏颜色跟随当前页面
     */
    protected void changeBar(int color) {
        getWindow().setStatusBarColor(color);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message.
        mHandler.removeCallbacksAndMessages(null);
        unbindService(humitureConnection);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void uiHandlerMessage(Message msg);

    /**
     * 数据服务 HumituerServce 已绑定
     */
    protected abstract void onSuccessService();
}
