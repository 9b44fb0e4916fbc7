/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use. There is no radio behind it:
 * it scans and connects to the device stand-ins of StandInDevice.
 */
package com.normevik.bluetoothlib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.normevik.bluetoothlib.bean.BleScanAddAilinkBean;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.CallbackDisIm;
import com.normevik.bluetoothlib.listener.OnBleBroadcastDataListener;
import com.normevik.bluetoothlib.listener.OnCallback;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnCallbackDis;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.bluetoothlib.standin.StandInDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Scans, connects and keeps the connected devices; every event goes to the registered callbacks
 * (and disconnects also to CallbackDisIm's listeners) on the main thread.
 */
public class AILinkBleManager {
    /**
     * ms between two advertisements of a device, and from connecting to connected.
     */
    private static final long ADVERTISING_INTERVAL = 500;
    private static final long CONNECT_TIME = 200;

    private static final AILinkBleManager INSTANCE = new AILinkBleManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnCallbackBle> mCallbacks = new ArrayList<>();
    private final List<OnScanFilterListener> mScanFilters = new ArrayList<>();
    private final List<OnBleBroadcastDataListener> mBroadcastListeners = new ArrayList<>();
    private final Map<String, BleDevice> mDevices = new HashMap<>();
    private Context mContext;
    private boolean mScanning;
    private List<BleScanAddAilinkBean> mScanBeans;
    private List<UUID> mScanUuids;

    private final Runnable mAdvertise = this::advertise;
    private final Runnable mScanTimeOut = () -> {
        stopScan();
        for (OnCallbackBle callback : callbacks(OnCallbackBle.class)) {
            callback.onScanTimeOut();
        }
    };

    public static AILinkBleManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, OnCallbackBle callback) {
        setContext(context);
        setOnCallbackBle(callback);
    }

    public void setContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public void setOnCallbackBle(OnCallbackBle callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeOnCallbackBle(OnCallbackBle callback) {
        mCallbacks.remove(callback);
    }

    public void addOnScanFilterListener(OnScanFilterListener listener) {
        if (listener != null && !mScanFilters.contains(listener)) {
            mScanFilters.add(listener);
        }
    }

    public void removeOnScanFilterListener(OnScanFilterListener listener) {
        mScanFilters.remove(listener);
    }

    public void addOnBleBroadcastDataListener(OnBleBroadcastDataListener listener) {
        if (!mBroadcastListeners.contains(listener)) {
            mBroadcastListeners.add(listener);
        }
    }

    public void removeOnBleBroadcastDataListener(OnBleBroadcastDataListener listener) {
        mBroadcastListeners.remove(listener);
    }

    /**
     * Finds AiLink modules, devices advertising one of the given services, and devices matching
     * one of the beans, until stopScan or the time-out (0: none).
     */
    public void startScan(long timeOut, List<BleScanAddAilinkBean> beans, UUID... uuids) {
        if (!isBleOpen()) {
            for (OnCallbackDis callback : callbacks(OnCallbackDis.class)) {
                callback.bleClose();
            }
            return;
        }
        stopScan();
        mScanning = true;
        mScanBeans = beans == null ? new ArrayList<>() : beans;
        mScanUuids = Arrays.asList(uuids);
        for (OnCallbackBle callback : callbacks(OnCallbackBle.class)) {
            callback.onStartScan();
        }
        mHandler.postDelayed(mAdvertise, ADVERTISING_INTERVAL);
        if (timeOut > 0) {
            mHandler.postDelayed(mScanTimeOut, timeOut);
        }
    }

    public void stopScan() {
        mScanning = false;
        mHandler.removeCallbacks(mAdvertise);
        mHandler.removeCallbacks(mScanTimeOut);
    }

    public boolean isScanStatus() {
        return mScanning;
    }

    /**
     * Each device in range advertises once a round; connected ones no longer advertise.
     */
    private void advertise() {
        // Scan results come only from StandInDevice's list, one round every 500 ms, not from a
        // radio, so a device appears only if StandInDevice holds it.
        for (StandInDevice device : StandInDevice.all()) {
            BleValueBean bean = device.isConnected() || device.isSilent() ? null : toBean(device, device.nextAdvertisement());
            if (bean == null) {
                continue;
            }
            boolean pass = true;
            for (OnScanFilterListener filter : new ArrayList<>(mScanFilters)) {
                filter.onScanRecord(bean);
                pass &= filter.onFilter(bean);
            }
            if (!pass) {
                continue;
            }
            if (bean.isBroadcastModule()) {
                for (OnBleBroadcastDataListener listener : new ArrayList<>(mBroadcastListeners)) {
                    listener.onBleBroadcastData(bean, bean.getManufacturerData());
                }
            }
            for (OnCallbackBle callback : callbacks(OnCallbackBle.class)) {
                callback.onScanning(bean);
            }
            if (!mScanning) {
                return;
            }
        }
        mHandler.removeCallbacks(mAdvertise);
        mHandler.postDelayed(mAdvertise, ADVERTISING_INTERVAL);
    }

    /**
     * The scan result of one advertisement, or null when this scan does not look for the device.
     * An AiLink advertisement carries CID(2), VID(2), PID(2) first in its manufacturer data.
     */
    private BleValueBean toBean(StandInDevice device, byte[] data) {
        int cid = 0;
        int vid = 0;
        int pid = 0;
        boolean found = BleConfig.UUID_SERVER_AILINK.equals(device.getService()) || mScanUuids.contains(device.getService());
        if (found && data.length >= 6) {
            cid = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            vid = ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
            pid = ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
        }
        for (BleScanAddAilinkBean bean : mScanBeans) {
            if (!found && bean.matches(device.getService(), data)) {
                found = true;
                cid = bean.getCid();
                vid = bean.getVid();
                pid = bean.getPid();
            }
        }
        return found ? new BleValueBean(device.getName(), device.getMac(), device.getRssi(), data, cid, vid, pid, device.isBroadcast()) : null;
    }

    public void connectDevice(String mac) {
        connectDevice(mac, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * @param transport the platform's transport (LE); there is one kind of link here
     */
    public void connectDevice(String mac, int transport) {
        for (OnCallbackBle callback : callbacks(OnCallbackBle.class)) {
            callback.onConnecting(mac);
        }
        // The link is only a timer; no GATT connection is made. Unknown, broadcast-only or already
        // connected devices, or Bluetooth off, end in a disconnect with code -1.
        mHandler.postDelayed(() -> {
            StandInDevice device = StandInDevice.find(mac);
            if (device == null || device.isBroadcast() || device.isConnected() || !isBleOpen()) {
                for (OnCallbackDis callback : callbacks(OnCallbackDis.class)) {
                    callback.onDisConnected(mac, -1);
                }
                return;
            }
            mScanBeans = mScanBeans == null ? new ArrayList<>() : mScanBeans;
            mScanUuids = mScanUuids == null ? new ArrayList<>() : mScanUuids;
            BleValueBean bean = toBean(device, device.nextAdvertisement());
            if (bean == null) {
                bean = new BleValueBean(device.getName(), device.getMac(), device.getRssi(), new byte[0], 0, 0, 0, false);
            }
            BleDevice bleDevice = new BleDevice(device, bean);
            mDevices.put(device.getMac().toUpperCase(), bleDevice);
            device.connect(bleDevice);
            for (OnCallbackBle callback : callbacks(OnCallbackBle.class)) {
                callback.onConnectionSuccess(device.getMac());
            }
            for (OnCallback callback : callbacks(OnCallback.class)) {
                callback.onServicesDiscovered(device.getMac());
            }
            // Notifications are on once the device data classes had their say.
            mHandler.post(() -> {
                if (bleDevice.isConnectSuccess()) {
                    if (BleConfig.isHandshakeStatus(device.getMac())) {
                        bleDevice.handshake();
                    }
                    device.startNotify();
                }
            });
        }, CONNECT_TIME);
    }

    public BleDevice getBleDevice(String mac) {
        return mac == null ? null : mDevices.get(mac.toUpperCase());
    }

    public void disconnectAll() {
        for (BleDevice device : new ArrayList<>(mDevices.values())) {
            disconnect(device, 0);
        }
    }

    public void disconnect(BleDevice device, int code) {
        if (mDevices.remove(device.getMac().toUpperCase()) == null) {
            return;
        }
        device.onDisconnected();
        mHandler.post(() -> {
            for (OnCallbackDis callback : callbacks(OnCallbackDis.class)) {
                callback.onDisConnected(device.getMac(), code);
            }
        });
    }

    private boolean isBleOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The real adapter is still checked, so with Bluetooth off a scan reports bleClose and
        // connects fail, although no radio is used.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * The registered callbacks and disconnect listeners of this kind, each once.
     */
    private <T> List<T> callbacks(Class<T> kind) {
        Set<Object> all = new LinkedHashSet<>(mCallbacks);
        all.addAll(CallbackDisIm.getInstance().getListeners());
        List<T> list = new ArrayList<>();
        for (Object callback : all) {
            if (kind.isInstance(callback)) {
                list.add(kind.cast(callback));
            }
        }
        return list;
    }
}
