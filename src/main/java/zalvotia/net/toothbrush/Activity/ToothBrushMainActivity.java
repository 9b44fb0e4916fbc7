/*
 * Everything runs through connect(). The Wi-Fi button and a BROAD_BLE_RESCAN broadcast both call
 * it. It either reports an existing link or starts a permission check and a 30-second scan, and
 * the OnCallbackBle methods finish the job. Callbacks arrive only after onServiceSuccess registers
 * this activity with the service, and unbindServices removes it again. Results go out as
 * BaseConfig broadcasts, not direct calls.
 */
package zalvotia.net.toothbrush.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.mbluetoothlib.BleBaseActivity;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;

import zalvotia.net.toothbrush.BaseConfig;
import zalvotia.net.toothbrush.Ble.ToothBrushBleData;

/**
 * The Wi-Fi toothbrush (device type 18): its name, and the module's Wi-Fi setup over BLE
 * (Wifi.BleConnectingActivity), which gets the same device_id / device_name extras. This screen
 * holds the BLE link for the setup: it scans for the device's MAC, connects, sets ToothBrushBleData
 * going and tells the setup screens by the BaseConfig broadcasts.
 */
public class ToothBrushMainActivity extends BleBaseActivity implements OnCallbackBle {
    private Device mDevice;
    /**
     * Lets the setup screens ask for a new scan and connect by broadcasting BROAD_BLE_RESCAN. It
     * is registered in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver mRescan = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            connect();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, the lookup uses -1. If no device is found, mDevice stays null and connect
        // does nothing.
        mDevice = DBHelper.getInstance().findDevice(getIntent().getLongExtra("device_id", -1));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("device_name"));
        TextView wifi = new TextView(this);
        wifi.setText("Wi-Fi");
        wifi.setOnClickListener(v -> {
            // Copying this screen's intent carries its device_id and device_name extras over to
            // the setup screen, which then learns the link state from the broadcasts that connect
            // sends.
            startActivity(new Intent(getIntent())
                    .setClassName(this, "zalvotia.net.toothbrush.Activity.Wifi.BleConnectingActivity"));
            connect();
        });
        layout.addView(name);
        layout.addView(wifi);
        setContentView(layout);
        IntentFilter filter = new IntentFilter(BaseConfig.BROAD_BLE_RESCAN);
        // From Android 8.0 the receiver is registered with RECEIVER_NOT_EXPORTED; older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) registerReceiver(mRescan, filter, RECEIVER_NOT_EXPORTED); else registerReceiver(mRescan, filter);
    }

    /**
     * Scans for the toothbrush, or reports the link it already has.
     */
    private void connect() {
        // Before the Bluetooth service is bound there is nothing to scan with, so the call is
        // dropped without any broadcast.
        if (mDevice == null || mBluetoothService == null) {
            return;
        }
        // Counts as connected only when the service still knows the device and ToothBrushBleData
        // has been set up; either one alone leads to a new scan.
        if (mBluetoothService.getBleDevice(mDevice.getMac()) != null && ToothBrushBleData.getInstance() != null) {
            sendBroadcast(new Intent(BaseConfig.BROAD_BLE_CONNECT_SUCESS));
            return;
        }
        sendBroadcast(new Intent(BaseConfig.BROAD_BLE_CONNECTING));
        // The scan starts only after the permission check calls back, with a 30 000 ms timeout
        // that ends in onScanTimeOut.
        new CheckBluetoothPermissionUtils(this).checkPermissions(permissions -> startScanBle(30 * 1000L));
    }

    @Override
    public void onServiceSuccess() {
        mBluetoothService.setOnCallback(this);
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
        // MACs are compared ignoring case. The first match stops the scan before connecting, and
        // other devices are ignored.
        if (mDevice != null && data.getMac().equalsIgnoreCase(mDevice.getMac())) {
            stopScanBle();
            mBluetoothService.connectDevice(mDevice.getMac());
        }
    }

    @Override
    public void onScanTimeOut() {
        sendBroadcast(new Intent(BaseConfig.BROAD_BLE_CONNECT_FAIL));
    }

    @Override
    public void onServicesDiscovered(String mac) {
        if (mDevice != null && mac.equalsIgnoreCase(mDevice.getMac())) {
            // ToothBrushBleData is created only here, once services are found, and replaces any
            // earlier instance with one for this BleDevice.
            ToothBrushBleData.init(mBluetoothService.getBleDevice(mac));
            sendBroadcast(new Intent(BaseConfig.BROAD_BLE_CONNECT_SUCESS));
        }
    }

    @Override
    public void onDisConnected(String mac, int code) {
        if (mDevice != null && mac.equalsIgnoreCase(mDevice.getMac())) {
            sendBroadcast(new Intent(BaseConfig.BROAD_BLE_CONNECT_FAIL));
        }
    }

    @Override
    public void bleClose() {
        sendBroadcast(new Intent(BaseConfig.BROAD_BLE_CLOSE));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mRescan);
        super.onDestroy();
    }
}
