/*
 * Binds ELinkBleServer with BIND_AUTO_CREATE in onCreate and keeps the bound service in
 * mBluetoothService. While it is connected, subclasses can drive the service through that field.
 * When the connection drops, the field is cleared before onServiceErr. initPermissions is not
 * called here, so a subclass must call it, and it overrides onPermissionsOk to act on the grant.
 * Teardown runs in a fixed order: stop the scan, drop the reference, then unbind.
 */
package com.normevik.elink.activity.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.solretro.modulepermission.permission.CheckBluetoothPermissionUtils;
import com.solretro.modulepermission.permission.OnPermissionListener;

/**
 * A shell screen that uses BLE: binds ELinkBleServer on create (onServiceSuccess / onServiceErr),
 * asks for the Bluetooth permissions (onPermissionsOk), and stops the scan and unbinds on destroy.
 */
public abstract class BleAppBaseActivity extends AppBaseActivity {

    protected ELinkBleServer mBluetoothService;
    /**
     * True only when bindService reported a started bind; it guards unbindService, which throws
     * IllegalArgumentException for a connection that was never bound.
     */
    private boolean mBound;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mBluetoothService = ((ELinkBleServer.BluetoothBinder) service).getService();
            onServiceSuccess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so stopScanBle and subclasses do not call into a service whose connection is
            // gone.
            mBluetoothService = null;
            onServiceErr();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBound = bindService(new Intent(this, ELinkBleServer.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    protected void initPermissions() {
        new CheckBluetoothPermissionUtils(this).checkPermissions(new OnPermissionListener() {
            @Override
            public void onPermissionsSuccess(String[] permissions) {
                onPermissionsOk();
            }
        });
    }

    protected void onPermissionsOk() {
    }

    /**
     * Does nothing until the service is connected or after the reference has been cleared.
     */
    protected void stopScanBle() {
        if (mBluetoothService != null) {
            mBluetoothService.stopScan();
        }
    }

    public abstract void onServiceSuccess();

    public abstract void onServiceErr();

    public void unbindServices() {
        mBluetoothService = null;
    }

    @Override
    protected void onDestroy() {
        // Must run before unbindServices; once the reference is nulled, stopScanBle would skip the
        // running scan.
        stopScanBle();
        unbindServices();
        if (mBound) {
            unbindService(mConnection);
            mBound = false;
        }
        super.onDestroy();
    }
}
