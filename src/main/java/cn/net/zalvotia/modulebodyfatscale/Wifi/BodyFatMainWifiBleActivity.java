/*
 * Main screen for the Wi-Fi + BLE scale, built on the BLE main screen. createModels adds
 * MainModelWifiBle next to MainModel and TestModel. Once the scale's services are found, it sends
 * the unit, user, user list and Wi-Fi request through wifiModel in that order. onData handles the
 * server offline-record tags and passes every other tag to the parent. A receiver and
 * tellConnecting keep BleConnectingActivityNew in step with the connection state.
 */
package cn.net.zalvotia.modulebodyfatscale.Wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;


import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Bean.AppHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.McuHistoryRecordBean;
import cn.net.zalvotia.modulebodyfatscale.Dialog.ClaimDataDialong;
import cn.net.zalvotia.modulebodyfatscale.Model.MainModel;
import cn.net.zalvotia.modulebodyfatscale.Model.MainModelWifiBle;
import cn.net.zalvotia.modulebodyfatscale.Model.TestModel;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.ConfigUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Wifi.Base.WifiConfig;

import com.normevik.bluetoothlib.listener.OnBleConnectStatus;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

/**
 * Main screen of the Wi-Fi + BLE body-fat scale (type 17): measures over BLE like the BLE scale,
 * gives the scale the server address, and takes the records the scale sent to the server by itself
 * (claimed ones kept for their member, unclaimed ones offered to a member, codes 213 and 214). A
 * push from the server fetches them again (217). The title's right icon puts the scale on a Wi-Fi
 * network (WiFiInfoListActivity, over this screen's BLE link; BleConnectingActivityNew waits for
 * the link: NOTIFY_OTHER_ACTIVITY 7 connected, 11 lost).
 */
public class BodyFatMainWifiBleActivity extends BodyFatMainActivity implements OnWifiInfoListener, OnBleConnectStatus {
    /**
     * Handles this scale's Wi-Fi and server traffic next to the BLE-only mainModel.
     */
    private MainModelWifiBle wifiModel;
    /**
     * Set true once the scale's services are found and false on disconnect; the receiver reads it.
     */
    private boolean connected;
    /**
     * BleConnectingActivityNew asks for the scale (again).
     */
    private final BroadcastReceiver connectAgain = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only requests without the NOTIFY_OTHER_ACTIVITY extra start a scan, and only while
            // no scale is connected.
            if (!connected && !intent.hasExtra("NOTIFY_OTHER_ACTIVITY")) {
                startScanBle(30000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleFl.titleRight.setImageResource(R.drawable.ailink_0011_distribution_network_ic);
        binding.titleFl.titleRight.setVisibility(View.VISIBLE);
        // Passes deviceId so the Wi-Fi list works with this scale.
        binding.titleFl.titleRight.setOnClickListener(v -> startActivity(new Intent(this, WiFiInfoListActivity.class).putExtra("device_id", deviceId)));
        // Registered as not exported; onDestroy unregisters it.
        registerReceiver(connectAgain, new IntentFilter("NOTIFY_OTHER_ACTIVITY"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(connectAgain);
        super.onDestroy();
    }

    /**
     * Tells a waiting BleConnectingActivityNew whether the scale is connected (7) or lost (11).
     */
    private void tellConnecting(int state) {
        // Only acts while the WifiConfig flag is set. SINGLE_TOP hands the state to a
        // BleConnectingActivityNew already on top instead of stacking a new one.
        if (WifiConfig.ISCONNECTBLEACTIVITY) {
            startActivity(new Intent(this, BleConnectingActivityNew.class).putExtra("NOTIFY_OTHER_ACTIVITY", state)
                    .putExtra("device_id", deviceId).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    @Override
    public void onDisConnected(String mac, int code) {
        super.onDisConnected(mac, code);
        connected = false;
        tellConnecting(11);
    }

    @Override
    protected void createModels() {
        // the BLE weighing's BM41 samples are kept by MainModel, as on the BLE scale
        mainModel = new MainModel(this, this, this, deviceId, mDevice, this);
        wifiModel = new MainModelWifiBle(this, this, this, this, deviceId);
        // The true flag is TestModel's second argument; its meaning is defined in TestModel.
        testModel = new TestModel(this, true);
    }

    @Override
    public void onServicesDiscovered(String mac) {
        // Callbacks for any other MAC, compared case-insensitively, are ignored.
        if (mDevice != null && mac.equalsIgnoreCase(mDevice.getMac())) {
            wifiModel.ConnectBlue(mBluetoothService.getBleDevice(mac));
            wifiModel.setUnit();
            wifiModel.setUser();
            wifiModel.synUserList();
            wifiModel.torequestConnectWifi();
            // Set only after the setup calls, so a repeated connect request is ignored from this
            // point.
            connected = true;
            tellConnecting(7);
        }
    }

    @Override
    protected void onData(int tag, Object obj) {
        switch (tag) {
            case ConfigUtil.AFFIRM_OFF_LINE_LIST:
                // Shows the count sent with the tag, then calls testModel.getNewTwoData.
                Toast.makeText(this, getString(R.string.body_fat_scale_sync) + ": " + obj, Toast.LENGTH_SHORT).show();
                testModel.getNewTwoData();
                break;
            case ConfigUtil.NO_AFFIRM_OFF_LINE_LIST:
                // The payload is an Integer count, and the claim dialog opens only when it is
                // above zero.
                if ((Integer) obj > 0) {
                    showClaim();
                }
                break;
            case ConfigUtil.TO_REQUEST_OFF_LINE_RECORD:
                wifiModel.getAllOfflineData(deviceId);
                break;
            default:
                super.onData(tag, obj);
                break;
        }
    }

    /**
     * The member picked in the dialog takes the scale's unclaimed records.
     */
    private void showClaim() {
        ClaimDataDialong.newInstance().setColor(getResources().getIntArray(R.array.theme_color)[SPbodyfat.getInstance().getThemeColor()])
                .setOnClickListener(new ClaimDataDialong.OnDialogListener() {
                    @Override
                    public void confirm(long selectId) {
                        // If the picked id matches no stored member, nothing is claimed.
                        User member = DBHelper.getInstance().findUserId(selectId);
                        if (member != null) {
                            // After the claim finishes, testModel.getNewTwoData runs.
                            claimOfflineRecords(deviceId, member, () -> testModel.getNewTwoData());
                        }
                    }

                    @Override
                    public void addUser() {
                    }

                    @Override
                    public void cancel() {
                    }
                }).show(getSupportFragmentManager(), "claim");
    }

    @Override
    public void onVersion(String version) {
        // The scale's version goes to wifiModel; onVersion46 does nothing.
        wifiModel.onVersion(version);
    }

    @Override
    public void onVersion46(String version46) {
    }

    @Override
    public void syncUser(int status) {
        // The user is sent again whatever status the scale reports.
        wifiModel.setUser();
    }

    @Override
    public void syncRecordsStatus(int amount) {
    }

    /**
     * Offline records arriving over BLE are not handled on this screen.
     */
    @Override
    public void getOffLineRecordsApp(AppHistoryRecordBean appHistoryRecordBean) {
    }

    @Override
    public void getOffLineRecordsMcu(McuHistoryRecordBean mcuHistoryRecordBean) {
    }

    @Override
    public void onAppUserListVersion(int result, long mainSubUserId, byte[] versionBytes) {
    }

    @Override
    public void onMcuChangeUser(long subUserId) {
    }

    @Override
    public void onConnectedWifiName(String name) {
        // Stores the scale's Wi-Fi name; MeFragment shows this saved name for the type 17 scale.
        SPbodyfat.getInstance().saveWifiName(name);
    }

    @Override
    public void onBleConnectStatus(int connectCode, int status, int result) {
    }
}
