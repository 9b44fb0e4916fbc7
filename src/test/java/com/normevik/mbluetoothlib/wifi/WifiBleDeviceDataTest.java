package com.normevik.mbluetoothlib.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.standin.StandInDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi list over BLE (WiFiInfoListActivity's job): the scale scans and reports its networks,
 * name first, then details; the list ends with the scan.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiBleDeviceDataTest {
    private static final String MAC = "C4:0E:00:00:00:02";

    /**
     * AILinkBleManager is a process-wide singleton, so connections are dropped here to keep them
     * from leaking into later tests.
     */
    @After
    public void tearDown() {
        AILinkBleManager.getInstance().disconnectAll();
    }

    @Test
    public void listsTheNetworksTheScaleFinds() {
        // The system property tells StandInDevice which script to replay; it has to be set before
        // connectDevice.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/wifi-scale.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        AILinkBleManager.getInstance().connectDevice(MAC);
        // Gives the asynchronous connect one second of main-looper time; getBleDevice(MAC) below
        // relies on the connection existing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> seen = new ArrayList<>();
        List<WifiBleInfoBean> finished = new ArrayList<>();
        WifiBleDeviceData data = WifiBleDeviceData.getInstance(AILinkBleManager.getInstance().getBleDevice(MAC));
        // Each callback appends to seen in arrival order, so the assertion below also checks the
        // order of the replies.
        data.addOnWiFiBleCallback(new WifiBleDeviceData.OnWiFiBleCallback() {
            @Override
            public void onConnectWifiName(String wifiName) {
                seen.add("connected " + wifiName);
            }

            @Override
            public void onWifiScanBean(WifiBleInfoBean bean) {
                seen.add(bean.getSsid() + " " + bean.getMac() + " " + bean.getDb() + " " + bean.getType());
            }

            @Override
            public void onWifiScanFinish(List<WifiBleInfoBean> list) {
                finished.addAll(list);
            }
        });
        // Requested before the scan so the "connected" entry is expected first in seen.
        data.getConnectWifiSsid();
        data.getWifiList();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Each scan entry is logged as ssid, mac, signal value and type, exactly as the scale's
        // script reports them; the finish callback must deliver both entries.
        assertEquals(List.of("connected Home", "Home 10:20:30:40:50:60 -55 3", "Office 11:21:31:41:51:61 -70 0"), seen);
        assertEquals(2, finished.size());
    }
}
