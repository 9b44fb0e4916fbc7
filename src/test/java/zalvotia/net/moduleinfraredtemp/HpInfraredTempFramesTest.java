/*
 * Feeds raw notification frames straight into the thermometer's device-data singleton and checks
 * what reaches its UI and result callbacks, one string per callback in arrival order. It also
 * checks the Celsius and Fahrenheit conversions in BleDataCmdUtils.
 */
package zalvotia.net.moduleinfraredtemp;

import static org.junit.Assert.assertEquals;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.device.BleDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils;
import zalvotia.net.moduleinfraredtemp.Ble.BleUICallback;
import zalvotia.net.moduleinfraredtemp.Ble.HpInfraredTempBleDeviceData;

/**
 * The thermometer's frames: flag bits, signs, two-byte values and the "none" values; other
 * devices' frames are left alone. Temperature unit conversions.
 */
@RunWith(RobolectricTestRunner.class)
public class HpInfraredTempFramesTest {

    @Test
    public void framesGiveTheirFields() {
        // The singleton must be initialised with a BleDevice before getInstance is called; the
        // value bean's byte array is empty because the test sends frames through onNotifyData
        // instead of scanning.
        HpInfraredTempBleDeviceData.init(new BleDevice(null, new BleValueBean("T", "C4:20:00:00:00:09", -60, new byte[0], 0, 0, 0, false)));
        HpInfraredTempBleDeviceData data = HpInfraredTempBleDeviceData.getInstance();
        List<String> seen = new ArrayList<>();
        // Each callback flattens its arguments with Arrays.toString, so one assertion on the list
        // checks every field and also the order in which the frame types were handled.
        data.setBleUICallback(new BleUICallback() {
            @Override
            public void onDeviceStatus(int scanOrHold, int tempUnit, int laser, int backlamp, int lowbattery, int alarmH, int alarmL, int flashlight, int mode, int mainTag, int mainSign, int mainDecimal, int subTag, int subSign, int subDecimal, int mainValue, int subValue, int ems, int shutdown) {
                seen.add(Arrays.toString(new int[]{scanOrHold, tempUnit, laser, backlamp, lowbattery, alarmH, alarmL, flashlight, mode,
                        mainTag, mainSign, mainDecimal, subTag, subSign, subDecimal, mainValue, subValue, ems, shutdown}));
            }

            @Override
            public void onDeviceStatus1(int scanOrHold, int dewTempSigin, int dewTempDecimal, int dewTemp, int humidity, int envTempSigin, int envTempDecimal, int envTemp) {
                seen.add(Arrays.toString(new int[]{scanOrHold, dewTempSigin, dewTempDecimal, dewTemp, humidity, envTempSigin, envTempDecimal, envTemp}));
            }

            @Override
            public void onDeviceParameter(int emissivity, int shutdown, int alarmHSigin, int alarmHUnit, int alarmLSigin, int alarmLUnit, int alarmH, int alarmL) {
                seen.add(Arrays.toString(new int[]{emissivity, shutdown, alarmHSigin, alarmHUnit, alarmLSigin, alarmLUnit, alarmH, alarmL}));
            }
        });
        // Command replies come through this separate callback, recorded as "result cmd value".
        data.setBleResultCallBack((cmd, result) -> seen.add("result " + cmd + " " + result));

        // scan, F, high alarm, torch; mode 3; main shown, minus, whole 258; sub hidden; 0.90; 300
        data.onNotifyData("", bytes(0x81, 0xA3, 0x03, 0x03, 0x01, 0x02, 0x00, 0x00, 0x00, 0x5A, 0x01, 0x2C), 0x20);
        // no dew point, no humidity, ambient -5.0
        data.onNotifyData("", bytes(0x82, 0x01, 0x00, 0xFF, 0xFF, 0xFF, 0x06, 0x00, 0x32), 0x20);
        // 0.95, no shutdown, high 212 F, low -4 F
        data.onNotifyData("", bytes(0x84, 0x5F, 0x00, 0x00, 0x02, 0x00, 0xD4, 0x03, 0x00, 0x04), 0x20);
        // A reply frame: 0x83 with 0x03 and 0x01 is expected to come out as "result 3 1".
        data.onNotifyData("", bytes(0x83, 0x03, 0x01), 0x20);
        // another device's frame, and a cut one
        data.onNotifyData("", bytes(0x81, 0xA3, 0x03, 0x03, 0x01, 0x02, 0x00, 0x00, 0x00, 0x5A, 0x01, 0x2C), 0x2E);
        // The same status frame cut to three bytes must produce no callback; the expected list has
        // four entries for six frames, so neither this frame nor the 0x2E one above adds anything.
        data.onNotifyData("", bytes(0x81, 0xA3, 0x03), 0x20);

        // Two-byte values are read big-endian: 0x01 0x02 gives 258 and 0x01 0x2C gives 300. 0xFF
        // 0xFF stays 65535 and a lone 0xFF stays 255, so "none" reaches the UI unconverted.
        // Negative values arrive as magnitude plus a sign flag: the flag byte 0x06 yields sign 1
        // with one decimal, so 0x00 0x32 = 50 means -5.0, and the low alarm -4 arrives as 4 with
        // sign 1.
        assertEquals(List.of("[1, 1, 0, 0, 0, 1, 0, 1, 3, 1, 1, 0, 0, 0, 0, 258, 0, 90, 300]",
                "[1, 0, 0, 65535, 255, 1, 1, 50]",
                "[95, 0, 0, 1, 1, 1, 212, 4]",
                "result 3 1"), seen);
    }

    @Test
    public void unitConversions() {
        // The last two arguments pick the source and target unit: 0 to 1 turns 100 into 100 × 9 /
        // 5 + 32 = 212, and 1 to 0 turns -4 into (-4 - 32) × 5 / 9 = -20.
        assertEquals(212f, BleDataCmdUtils.UnitConversion(100, 0, 1), 0.001f);
        assertEquals(-20f, BleDataCmdUtils.UnitConversion(-4, 1, 0), 0.001f);
        assertEquals(37f, BleDataCmdUtils.UnitConversion(37, 0, 0), 0.001f);
        // -40 is the point where both scales meet, so an input flagged as Fahrenheit still gives
        // -40; unit 0 leaves 25.3 unchanged.
        assertEquals(-40f, BleDataCmdUtils.getC(-40f, 1), 0.001f);
        assertEquals(25.3f, BleDataCmdUtils.getC(25.3f, 0), 0.001f);
    }

    /**
     * Lets the frames be written as unsigned hex; the cast keeps the low eight bits, so 0xFF is
     * stored as the byte -1.
     */
    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }
}
