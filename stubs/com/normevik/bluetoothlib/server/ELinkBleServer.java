/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.bean.BleScanAddAilinkBean;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;

import java.util.List;
import java.util.UUID;

/**
 * The bound BLE service of the screens: one callback and one scan filter per binder, over the
 * library's scanner and connections.
 */
public class ELinkBleServer extends Service {
    private final IBinder mBinder = new BluetoothBinder();
    private OnCallbackBle mOnCallback;
    private OnScanFilterListener mOnScanFilterListener;

    public class BluetoothBinder extends Binder {
        public ELinkBleServer getService() {
            return ELinkBleServer.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AILinkBleManager.getInstance().setContext(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        setOnCallback(null);
        setOnScanFilterListener(null);
        super.onDestroy();
    }

    public void setOnCallback(OnCallbackBle onCallback) {
        AILinkBleManager.getInstance().removeOnCallbackBle(mOnCallback);
        mOnCallback = onCallback;
        AILinkBleManager.getInstance().setOnCallbackBle(onCallback);
    }

    public void setOnScanFilterListener(OnScanFilterListener listener) {
        AILinkBleManager.getInstance().removeOnScanFilterListener(mOnScanFilterListener);
        mOnScanFilterListener = listener;
        AILinkBleManager.getInstance().addOnScanFilterListener(listener);
    }

    public void scanLeDevice(long timeOut, UUID... uuids) {
        AILinkBleManager.getInstance().startScan(timeOut, null, uuids);
    }

    public void scanLeDevice(long timeOut, List<BleScanAddAilinkBean> beans, UUID... uuids) {
        AILinkBleManager.getInstance().startScan(timeOut, beans, uuids);
    }

    public void stopScan() {
        AILinkBleManager.getInstance().stopScan();
    }

    public boolean isScanStatus() {
        return AILinkBleManager.getInstance().isScanStatus();
    }

    public void connectDevice(String mac) {
        AILinkBleManager.getInstance().connectDevice(mac);
    }

    public void connectDevice(String mac, int transport) {
        AILinkBleManager.getInstance().connectDevice(mac, transport);
    }

    public BleDevice getBleDevice(String mac) {
        return AILinkBleManager.getInstance().getBleDevice(mac);
    }

    public void disconnectAll() {
        AILinkBleManager.getInstance().disconnectAll();
    }
}
