/*
 * Binds ELinkBleServer in onCreate and exposes it to subclasses once connected. A BluetoothBinder
 * result stores the service and calls onServiceSuccess; any other binder, or a later
 * disconnection, calls onServiceErr. The scan helpers do nothing until the service is stored, and
 * onDestroy calls unbindServices before unbinding.
 */
package com.normevik.mbluetoothlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.normevik.bluetoothlib.server.ELinkBleServer;

/**
 * 蓝牙页面基类：绑定蓝牙服务，服务可用后回调 onServiceSuccess
 */
public abstract class BleBaseActivity extends AppCompatActivity {

    /**
     * Null until the connection completes, and null again after disconnection or destruction.
     */
    protected ELinkBleServer mBluetoothService;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof ELinkBleServer.BluetoothBinder) {
                mBluetoothService = ((ELinkBleServer.BluetoothBinder) service).getService();
                onServiceSuccess();
            } else {
                onServiceErr();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing it turns the scan helpers into no-ops until a new connection.
            mBluetoothService = null;
            onServiceErr();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding completes asynchronously, so mBluetoothService is still null when onCreate
        // returns.
        bindService(new Intent(this, ELinkBleServer.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 开始扫描
     *
     * @param timeOut 超时时间 ms，0 不超时
     */
    protected void startScanBle(long timeOut) {
        // A call made before the connection is silently dropped.
        if (mBluetoothService != null) {
            mBluetoothService.scanLeDevice(timeOut);
        }
    }

    protected void stopScanBle() {
        if (mBluetoothService != null) {
            mBluetoothService.stopScan();
        }
    }

    @Override
    protected void onDestroy() {
        // The subclass hook runs first, while mBluetoothService is still set.
        unbindServices();
        unbindService(mConnection);
        mBluetoothService = null;
        super.onDestroy();
    }

    /**
     * 服务绑定成功，mBluetoothService 可用
     */
    public abstract void onServiceSuccess();

    public abstract void onServiceErr();

    /**
     * 解绑服务前调用
     */
    public abstract void unbindServices();
}
