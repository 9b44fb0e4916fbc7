/*
 * Connects the address through the BLE manager singleton and gives the looper 250 ms. It then
 * binds HumitureBleData to that device with type 46 and registers a callback that records only
 * status, report interval and version. Finally it asks for the version and runs the looper for a
 * second. The records are compared as a set and by count, so their order doesn't matter, but each
 * must arrive exactly once.
 */
package com.normevik.modulehygrothermograph.Ble;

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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The thermo-hygrometer's frames, as HumitureMainActivity joins it once connected
 * (src/test/resources/ble/humiture.txt): status, report interval and version reach the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class HumitureBleDataTest {
    /**
     * The same address is passed to connectDevice and to getBleDevice, so HumitureBleData gets the
     * device that was connected.
     */
    private static final String MAC = "C4:2E:00:00:00:03";

    @After
    public void tearDown() {
        // The manager is a singleton, so without this a connection would carry over into the next
        // test.
        AILinkBleManager.getInstance().disconnectAll();
    }

    @Test
    public void deliversTheValuesTheFramesCarry() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/humiture.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        List<String> seen = new ArrayList<>();
        AILinkBleManager.getInstance().connectDevice(MAC);
        // Runs 250 ms of looper time so the device is connected by the time getBleDevice is asked
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        HumitureBleData.init(AILinkBleManager.getInstance().getBleDevice(MAC), 46);
        HumitureBleData.getInstance().setBleDataCallBack(new HumitureBleData.BleDataCallBack() {
            @Override
            public void onDeviceStatus(int type, long time, float temperature, float humidity) {
                // One status line is type, time, temperature and humidity joined by spaces, for
                // example "0 1700000000 23.5 45.6".
                seen.add(type + " " + time + " " + temperature + " " + humidity);
            }

            @Override
            public void onOffLineRecord(long timestamp, float temperature, float humidity) {
            }

            @Override
            public void onOffLineRecordNum(long curNum, long allNum) {
            }

            @Override
            public void onWarmConfig(boolean isOpen, float least, float highest, boolean isOpenHumidity, float leastHumidity, float highestHumidity) {
            }

            @Override
            public void onReportTime(int time) {
                seen.add("every " + time);
            }

            @Override
            public void onVersion(String version) {
                seen.add(version);
            }

            @Override
            public void onBleConnectStatus(int status) {
            }

            @Override
            public void onWifiName(String wifiName) {
            }
        });
        // The version is requested only after the callback is set, so replies arriving in the
        // following second of looper time reach it.
        HumitureBleData.getInstance().getVersion();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(Set.of("V2.01", "0 1700000000 23.5 45.6", "every 60"), new HashSet<>(seen));
        assertEquals(3, seen.size());
    }
}
