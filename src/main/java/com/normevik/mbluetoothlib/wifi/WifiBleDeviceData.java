/*
 * Drives WiFi setup over BLE for one device at a time. The single instance registers itself as the
 * device's WiFi listener. getWifiList clears earlier results and sends the scan command, after
 * which the device reports each network first by name, then by details under the same number.
 * Those halves are joined in mScanning, and each completed WifiBleInfoBean goes to mWifiList and
 * to every registered callback; the finish event hands each callback a copy of the whole list.
 */
package com.normevik.mbluetoothlib.wifi;

import android.util.SparseArray;

import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙配网：让设备扫描 WiFi（0x80），读取设备当前连接的 WiFi（0x94）
 */
public class WifiBleDeviceData extends BaseBleDeviceData implements OnWifiInfoListener {
    private static WifiBleDeviceData sInstance;

    private final BleDevice mBleDevice;
    private final List<OnWiFiBleCallback> mCallbacks = new ArrayList<>();
    /**
     * 按序号收集：先收到名称，再收到详细信息
     */
    private final SparseArray<WifiBleInfoBean> mScanning = new SparseArray<>();
    private final List<WifiBleInfoBean> mWifiList = new ArrayList<>();

    private WifiBleDeviceData(BleDevice bleDevice) {
        super(bleDevice);
        mBleDevice = bleDevice;
        reListener();
    }

    /**
     * 同一设备复用实例，换设备则新建
     */
    public static WifiBleDeviceData getInstance(BleDevice bleDevice) {
        // Compares object identity, so a different BleDevice object, even for the same hardware,
        // replaces the instance.
        if (sInstance == null || sInstance.mBleDevice != bleDevice) {
            sInstance = new WifiBleDeviceData(bleDevice);
        }
        return sInstance;
    }

    /**
     * 设备的 WiFi 监听只有一个，别的页面设置过后重新设置回来
     */
    public void reListener() {
        mBleDevice.setOnWifiInfoListener(this);
    }

    public void addOnWiFiBleCallback(OnWiFiBleCallback callback) {
        // Adding the same callback twice has no effect.
        if (!mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeOnWiFiBleCallback(OnWiFiBleCallback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * 获取设备当前连接的 WiFi 名称
     */
    public void getConnectWifiSsid() {
        sendData(new SendBleBean(new byte[]{(byte) 0x94}));
    }

    /**
     * 让设备扫描 WiFi
     */
    public void getWifiList() {
        // Cleared before sending, so results from an earlier scan cannot mix in.
        mScanning.clear();
        mWifiList.clear();
        sendData(new SendBleBean(new byte[]{(byte) 0x80, 0x01}));
    }

    @Override
    public void onWifiListName(int no, String wifiName) {
        WifiBleInfoBean bean = new WifiBleInfoBean();
        bean.setSsid(wifiName);
        mScanning.put(no, bean);
    }

    @Override
    public void onWifiListInfo(int no, String mac, int rssi, int type, int channel) {
        WifiBleInfoBean bean = mScanning.get(no);
        // Details that arrive without a preceding name are ignored.
        if (bean == null) {
            return;
        }
        // Removing the entry means repeated details for the same number are not added twice.
        mScanning.remove(no);
        bean.setMac(mac);
        bean.setDb(rssi);
        bean.setType(type);
        mWifiList.add(bean);
        // Iterating over a copy lets a callback remove itself during dispatch.
        for (OnWiFiBleCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onWifiScanBean(bean);
        }
    }

    @Override
    public void onWifiScanFinish(int state) {
        for (OnWiFiBleCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onWifiScanFinish(new ArrayList<>(mWifiList));
        }
    }

    @Override
    public void onConnectedWifiName(String name) {
        for (OnWiFiBleCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onConnectWifiName(name);
        }
    }

    /**
     * Default methods let an implementer override only the events it needs.
     */
    public interface OnWiFiBleCallback {
        default void onConnectWifiName(String wifiName) {
        }

        default void onWifiScanBean(WifiBleInfoBean wifiInfoBean) {
        }

        default void onWifiScanFinish(List<WifiBleInfoBean> listWifiInfo) {
        }
    }
}
