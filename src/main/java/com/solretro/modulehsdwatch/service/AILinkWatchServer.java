/*
 * Holds one WatchBleDevice per connected watch, keyed by upper-cased MAC, and tells registered
 * listeners when a watch link comes up or goes down. A screen binds through WatchBinder, registers
 * an OnWatchListener and calls connectDevice, which records the MAC as a watch and asks the shared
 * BLE manager to connect. When the manager reports discovered services for a recorded MAC, the
 * wrapper is stored and listeners hear onWatchConnected. A disconnect removes the wrapper and
 * listeners hear onWatchDisconnected. Events for MACs never passed to connectDevice are ignored.
 */
package com.solretro.modulehsdwatch.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.CallbackDisIm;
import com.normevik.bluetoothlib.listener.OnCallback;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnCallbackDis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The watch module's background service, started by the home screen: it keeps the watches'
 * connections for the watch screens, which bind it.
 */
public class AILinkWatchServer extends Service implements OnCallbackBle, OnCallback, OnCallbackDis {

    /**
     * The watch screens' view of the links.
     */
    public interface OnWatchListener {
        void onWatchConnected(String mac);

        void onWatchDisconnected(String mac);
    }

    public class WatchBinder extends Binder {
        public AILinkWatchServer getService() {
            return AILinkWatchServer.this;
        }
    }

    private final WatchBinder mBinder = new WatchBinder();
    /**
     * Keys are upper-cased in every put, get and remove, so MACs that differ only in letter case
     * map to the same watch.
     */
    private final Map<String, WatchBleDevice> mDevices = new HashMap<>();
    private final List<OnWatchListener> mListeners = new ArrayList<>();
    /** The watches this service was asked to connect; other devices' links are not its own. */
    private final Set<String> mWatchMacs = new HashSet<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Link events from the manager reach this service from here on; onDestroy unregisters both
        // callbacks before the service goes away.
        AILinkBleManager.getInstance().setOnCallbackBle(this);
        CallbackDisIm.getInstance().addListListener(this);
    }

    @Override
    public void onDestroy() {
        AILinkBleManager.getInstance().removeOnCallbackBle(this);
        CallbackDisIm.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system restarts the service after killing it; the intent, which may then be null, is
        // not read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void addOnWatchListener(OnWatchListener listener) {
        // Adding the same listener twice is ignored, so each callback reaches it once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnWatchListener(OnWatchListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Connects the watch unless it is connected already.
     */
    public void connectDevice(String mac) {
        mWatchMacs.add(mac.toUpperCase());
        // A watch counts as connected only once its services were discovered; until then every
        // call passes through to the manager.
        if (getBleDevice(mac) == null) {
            AILinkBleManager.getInstance().connectDevice(mac);
        }
    }

    /**
     * The connected watch with this MAC, or null.
     */
    public WatchBleDevice getBleDevice(String mac) {
        return mac == null ? null : mDevices.get(mac.toUpperCase());
    }

    @Override
    public void onServicesDiscovered(String mac) {
        BleDevice bleDevice = AILinkBleManager.getInstance().getBleDevice(mac);
        // A null device from the manager, or a MAC that was never passed to connectDevice, ends
        // the event here without notifying any listener.
        if (bleDevice == null || !mWatchMacs.contains(mac.toUpperCase())) {
            return;
        }
        mDevices.put(mac.toUpperCase(), new WatchBleDevice(bleDevice));
        // Iterating over a copy lets a listener add or remove listeners from inside its callback
        // without a ConcurrentModificationException.
        for (OnWatchListener listener : new ArrayList<>(mListeners)) {
            listener.onWatchConnected(mac);
        }
    }

    @Override
    public void onDisConnected(String mac, int code) {
        // Listeners hear of a disconnect only when a watch was stored, so drops of unrecorded
        // devices or of links before service discovery stay silent.
        if (mDevices.remove(mac.toUpperCase()) != null) {
            for (OnWatchListener listener : new ArrayList<>(mListeners)) {
                listener.onWatchDisconnected(mac);
            }
        }
    }
}
