/*
 * Drives a full remote-control binding against the device described by the lock-remote.txt
 * resource. An ELinkBleServer scans, and the callback connects to the first advertiser with CID
 * 16. Once services are discovered, it wraps the connection in LockRemoteControlDevice, registers
 * three listeners and sends setMac and then getDeviceSN. Every listener appends to one shared
 * results list, which is checked after the main looper has been idled. The bytes written to the
 * device are then turned back into plain bytes to check the setMac frame. tearDown uses the same
 * server field to disconnect and to clear the callback.
 */
package com.normevik.modulelock.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.standin.StandInDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The remote-control binding as AddLockKeyRemoteControlActivity runs it: scan for CID 0x10,
 * connect, then setMac and getDeviceSN through LockRemoteControlDevice, against the device
 * stand-in of src/test/resources/ble/lock-remote.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class LockRemoteControlDeviceTest {
    /**
     * Filled by the listeners in arrival order; the checks use containsAll and a type filter, so
     * they do not depend on that order.
     */
    private final List<Object> results = new ArrayList<>();
    private ELinkBleServer server;

    @After
    public void tearDown() {
        // Closes every connection the test opened, so none is still open when the next test
        // starts.
        server.disconnectAll();
        // the callback would bind every device a later test connects
        server.setOnCallback(null);
    }

    @Test
    public void bindsRemoteThroughScanConnectAndFrames() {
        // Set before the server is built and the scan starts, so the BLE layer reads the
        // lock-remote.txt resource.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/lock-remote.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        server = Robolectric.buildService(ELinkBleServer.class).create().get();
        server.setOnCallback(new OnCallbackBle() {
            @Override
            public void onScanning(BleValueBean bean) {
                // Only the remote's CID 16 (0x10) is taken, and the scan is stopped before
                // connecting to the first match.
                if (bean.getCid() == 16) {
                    server.stopScan();
                    server.connectDevice(bean.getMac());
                }
            }

            @Override
            public void onServicesDiscovered(String mac) {
                // All three listeners are registered before setMac and getDeviceSN are sent, so no
                // answer arrives before a listener can record it.
                LockRemoteControlDevice device = LockRemoteControlDevice.getInstance(server.getBleDevice(mac));
                device.setOnBleVersionListener(new OnBleVersionListener() {
                    @Override
                    public void onBmVersion(String version) {
                        results.add(version);
                    }
                });
                device.setOnNotifyData(new LockRemoteControlDevice.OnNotifyData() {
                    @Override
                    public void onData(byte[] data, int type) {
                        results.add(type);
                    }
                });
                device.setOnLockRemoteResult(new LockRemoteControlDevice.OnLockRemoteResult() {
                    @Override
                    public void onMac(boolean result) {
                        results.add(result);
                    }

                    @Override
                    public void onDeviceSN(byte[] deviceSN) {
                        results.add(deviceSN);
                    }
                });
                // The MAC goes in as text; the frame check below expects its six bytes in reverse
                // order.
                device.setMac("AA:BB:CC:DD:EE:FF");
                device.getDeviceSN();
            }
        });

        // The scan length passed here is only an upper bound, since onScanning stops the scan on
        // the first match.
        server.scanLeDevice(30000);
        // Two seconds of simulated main-looper time let the scan, connect, writes and
        // notifications all run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // version, the button frame of the remote's CID, setMac accepted, serial number
        assertEquals(4, results.size());
        assertTrue(results.containsAll(Arrays.asList("V1.07", 16, true)));
        // The serial number is the only byte array among the results, so filtering by type finds
        // it whatever its position.
        byte[] sn = (byte[]) results.stream().filter(r -> r instanceof byte[]).findFirst().get();
        assertArrayEquals(new byte[]{0x11, 0x22, 0x33, 0x44, 0x55, 0x66}, sn);
        // setMac reached the device as an enciphered A7 frame carrying the MAC in reverse order.
        StandInDevice remote = StandInDevice.find("C4:10:00:00:00:01");
        // getWritten().get(1) is the second frame the device received; applying cipherA7 with the
        // key a7Key derives from the device MAC yields the plain frame.
        byte[] written = BleDevice.cipherA7(remote.getWritten().get(1), BleDevice.a7Key(remote.getMac()));
        // 0x10 in the third byte equals the remote's CID of 16, and 0xFF down to 0xAA are the MAC
        // bytes reversed.
        assertArrayEquals(new byte[]{(byte) 0xA7, 0x00, 0x10, 0x07, 0x01, (byte) 0xFF, (byte) 0xEE, (byte) 0xDD,
                (byte) 0xCC, (byte) 0xBB, (byte) 0xAA, 0x13, 0x7A}, written);
    }
}
