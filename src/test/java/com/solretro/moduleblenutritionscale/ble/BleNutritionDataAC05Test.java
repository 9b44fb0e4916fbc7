/*
 * Connects through AILinkBleManager to the AC05 device defined in the resource file and feeds its
 * frames to BleNutritionDataAC05. When services are discovered, the device is set up with A7
 * encryption off and notify on the AC05 read characteristic. A parser wired to a recording
 * callback is then attached. After one second of looper time the test sends a unit command. It
 * expects, in order, one weight reading, one error report and the unit answer, and nothing from
 * the frame with the wrong sum.
 */
package com.solretro.moduleblenutritionscale.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.listener.OnCallback;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.standin.StandInDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The AC05 scale's frames as MainActivity joins them for type 55
 * (src/test/resources/ble/nutrition-scale-ac05.txt): a reading, a frame with a wrong sum dropped,
 * an error, and a unit command in the AC05 framing answered.
 */
@RunWith(RobolectricTestRunner.class)
public class BleNutritionDataAC05Test {
    private static final String MAC = "C4:37:00:00:00:01";

    @After
    public void tearDown() {
        // Disconnects after each test so the connection does not carry into a later test.
        AILinkBleManager.getInstance().disconnectAll();
    }

    @Test
    public void parsesCheckedFramesAndSendsFramedCommands() {
        // The resource path is set as a system property before connecting, so the device connected
        // below takes its data from that file.
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/nutrition-scale-ac05.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        List<String> seen = new ArrayList<>();
        BleNutritionCallback callback = new BleNutritionCallback() {
            public void mcuBmVersion(String version) {
            }

            public void mcuUnitResult(int result) {
                seen.add("unit " + result);
            }

            public void mcuSupportUnit(List<SupportUnitBean> list) {
            }

            public void mcuWeight(int status, int weight, int unit, int decimal, int symbol, int dataType) {
                seen.add("weight " + status + " " + weight + " " + unit + " " + decimal + " " + symbol);
            }

            public void mcuErr(int weightErr, int batteryErr) {
                seen.add("err " + weightErr + " " + batteryErr);
            }
        };
        List<BleNutritionDataAC05> data = new ArrayList<>();
        BleConfig.setHandshakeStatus(MAC, false);
        // Only onServicesDiscovered is overridden. It is where the parser is attached, and data
        // collects the parser it creates.
        class Discovered implements OnCallbackBle, OnCallback {
            @Override
            public void onServicesDiscovered(String mac) {
                // As MainActivity does for type 55.
                BleDevice device = AILinkBleManager.getInstance().getBleDevice(mac);
                device.setA7Encryption(false);
                device.setNotify(BleNutritionConfig.UUID_AC05_SERVICE, BleNutritionConfig.UUID_AC05_READ);
                BleNutritionDataAC05 ac05 = new BleNutritionDataAC05(device);
                ac05.setBleNutritionCallback(callback);
                data.add(ac05);
            }
        }
        Discovered discovered = new Discovered();
        AILinkBleManager.getInstance().setOnCallbackBle(discovered);
        AILinkBleManager.getInstance().connectDevice(MAC);
        // One second of looper time covers connection, discovery and the frames the device sends
        // unprompted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // get(0) throws if discovery never ran. The 500 ms idle that follows lets the answer to
        // this unit command arrive as "unit 0".
        data.get(0).setUnit(BleNutritionConfig.UNIT_OZ);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AILinkBleManager.getInstance().removeOnCallbackBle(discovered);
        // Each string comes from the callback. "weight" lists status, weight, unit, decimal and
        // symbol, leaving out dataType. "err" lists the weight and battery values.
        assertEquals(List.of("weight 1 500 0 0 0", "err 1 0", "unit 0"), seen);
    }
}
