/*
 * Runs a device search screen. initView fills the layout, then ends at once if there is no device
 * or if AILinkBleManager already holds it connected. Otherwise it starts a Bluetooth scan with a
 * 30 s time-out. A matching scan record opens listIntent and the time-out opens failIntent, both
 * through finish, which acts once. If the host activity is destroyed first, the lifecycle callback
 * stops the scan and drops the time-out without opening anything.
 */
package com.normevik.modulebase.WiFiBaseInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.greendaolib.bean.Device;
import com.normevik.modulebase.R;
import com.normevik.modulebase.utils.DeviceTypeUtils;
import com.normevik.modulebase.utils.GlideShowImgUtil;
import com.normevik.modulebase.widget.WaterWaveView;

/**
 * The "looking for the device" step of a device's Wi-Fi setup: scans over Bluetooth for the
 * device's MAC (a device already connected counts as found); found, it opens the Wi-Fi list screen, else after the
 * time-out the failure screen. Either way this screen closes.
 */
public class WifiScanDeviceUtil implements OnScanFilterListener {

    private static final long SCAN_TIME_OUT = 30000;
    private final Activity activity;
    private final Intent failIntent;
    private final Intent listIntent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Device device;
    /**
     * Set by whichever ends the search first, so a late scan record, the time-out or the destroy
     * callback cannot open a second screen.
     */
    private boolean done;
    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) {
            // The callback is registered on the whole application, so other activities'
            // destruction is ignored.
            if (a != activity) return;
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (done) return;
            done = true;
            handler.removeCallbacksAndMessages(null);
            AILinkBleManager.getInstance().removeOnScanFilterListener(WifiScanDeviceUtil.this);
            AILinkBleManager.getInstance().stopScan();
        }
    };

    public WifiScanDeviceUtil(Activity activity, Intent failIntent, Intent listIntent) {
        this.activity = activity;
        this.failIntent = failIntent;
        this.listIntent = listIntent;
    }

    public int getViewId() {
        return R.layout.activity_base_wifi_scan_device;
    }

    public void initView(Device device) {
        this.device = device;
        TextView title = activity.findViewById(R.id.tv_public_title);
        title.setText(R.string.wifi_base_connect_wifi_title);
        ImageView icon = activity.findViewById(R.id.iv_icon);
        WaterWaveView wave = activity.findViewById(R.id.wwv_scan);
        wave.setColor(activity.getResources().getColor(R.color.colorMain));
        wave.start();
        // With no device there is nothing to look for; finish runs before any listener or callback
        // is registered.
        if (device == null) {
            finish(failIntent);
            return;
        }
        // A null type falls back to 0 when choosing the default image.
        int type = device.getType() == null ? 0 : device.getType();
        GlideShowImgUtil.showDefaultImg(activity, DeviceTypeUtils.getDeviceBindImage(type), device.getBindUrl(), icon);
        // A device connected already advertises no more: it counts as found.
        if (AILinkBleManager.getInstance().getBleDevice(device.getMac()) != null) {
            finish(listIntent);
            return;
        }
        // Registered only when a scan really starts, so the destroy callback has a scan to stop.
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
        AILinkBleManager.getInstance().addOnScanFilterListener(this);
        AILinkBleManager.getInstance().startScan(SCAN_TIME_OUT, null);
        // If the device turns up first, finish removes this pending time-out through
        // removeCallbacksAndMessages.
        handler.postDelayed(() -> finish(failIntent), SCAN_TIME_OUT);
    }

    @Override
    public void onScanRecord(BleValueBean bean) {
        // Records of other devices and records without a MAC are ignored; MACs match regardless of
        // letter case.
        if (device != null && bean.getMac() != null && bean.getMac().equalsIgnoreCase(device.getMac())) {
            finish(listIntent);
        }
    }

    private void finish(Intent next) {
        if (done) return;
        done = true;
        // Clears the time-out, the lifecycle callback, the scan listener and the scan before the
        // next screen opens.
        handler.removeCallbacksAndMessages(null);
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
        AILinkBleManager.getInstance().removeOnScanFilterListener(this);
        AILinkBleManager.getInstance().stopScan();
        activity.startActivity(next);
        activity.finish();
    }
}
