package zalvotia.net.eightscale;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.standin.StandInDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import zalvotia.net.eightscale.Bean.AppAlgorithmOffLineRecord;
import zalvotia.net.eightscale.Bean.McuAlgorithmOffLineRecord;
import zalvotia.net.eightscale.ble.EightBodyFatBleDeviceData;
import zalvotia.net.eightscale.ble.EightOneBodyFatAdcBean;
import zalvotia.net.eightscale.ble.UserListAndHistoryCallBack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scale's frames as EightBodyFatBleDeviceData parses them on the device stand-in
 * (src/test/resources/ble/eight-scale-mcu.txt, type 50: the scale's own algorithm).
 */
@RunWith(RobolectricTestRunner.class)
public class EightBodyFatBleDeviceDataTest {
    private static final String MAC = "C1:32:00:00:00:09";

    @After
    public void tearDown() {
        // AILinkBleManager is a singleton that outlives the test, so every connection made here is
        // dropped.
        AILinkBleManager.getInstance().disconnectAll();
    }

    @Test
    public void parsesWeightScaleCompositionAndFunctions() {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/eight-scale-mcu.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        AILinkBleManager.getInstance().connectDevice(MAC);
        // 250 ms of looper time lets the connection complete, so getBleDevice returns the
        // connected device that init needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        EightBodyFatBleDeviceData data = EightBodyFatBleDeviceData.init(AILinkBleManager.getInstance().getBleDevice(MAC));
        List<String> weights = new ArrayList<>();
        List<EightBodyFatBean> finished = new ArrayList<>();
        // Keeps the last supportFunction at index 0 and supportUserMode at index 1, as reported by
        // the parser.
        int[] functions = new int[2];
        data.setOnEightDataListener(new EightBodyFatBleDeviceData.OnEightDataListener() {
            @Override
            public void onWeight(String weight, int unit, int point, boolean stable) {
                weights.add(weight + " " + unit + " " + point + " " + stable);
            }

            @Override
            public void onMeasureFinish(EightBodyFatBean bean, List<EightOneBodyFatAdcBean> adcList) {
                finished.add(bean);
            }

            @Override
            public void onMeasureError(int code) {
            }
        });
        data.setUserListAndHistoryCallBack(new UserListAndHistoryCallBack() {
            @Override
            public void onSupportFunction(int supportFunction, int supportUserMode) {
                functions[0] = supportFunction;
                functions[1] = supportUserMode;
            }

            @Override
            public void onUpdateUserResult(int result) {
            }

            @Override
            public void onMcuRequestUserInfo0A() {
            }

            @Override
            public void onMcuOffLineRecord(McuAlgorithmOffLineRecord record) {
            }

            @Override
            public void onAppOffLineRecord(AppAlgorithmOffLineRecord record) {
            }

            @Override
            public void onOffLineRecordResult(int result) {
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Each entry is weight, unit, decimal places and stability joined by spaces; a single
        // entry means the weight arrived once and already stable.
        assertEquals(List.of("65.5 0 1 true"), weights);
        EightBodyFatBean bean = finished.get(0);
        assertEquals("65.5", bean.getWeight());
        assertEquals(21.4f, bean.getBmi(), 0.001f);
        assertEquals(18.5f, bean.getBfr(), 0.001f);
        assertEquals(45.0f, bean.getRom(), 0.001f);
        assertEquals("2.8", bean.getBm());
        assertEquals(1500f, bean.getBmr(), 0.001f);
        assertEquals(30, bean.getBodyAge());
        assertEquals(6f, bean.getUvi(), 0.001f);
        assertEquals(12.1f, bean.getFatMassKg(), 0.001f);
        // a byte above 0x7F is a flag set, not a negative number
        assertArrayEquals(new int[]{0x83, 0x07}, functions);

        // commands: unit (0x0D), functions (0x29 00)
        data.setWeightUnit(1);
        // Both commands are issued before the looper is idled, so they are written in call order.
        data.getSupportFunction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        List<byte[]> written = StandInDevice.find(MAC).getWritten();
        List<String> payloads = new ArrayList<>();
        for (byte[] f : written) {
            // Only frames beginning with 0xA7 are ciphered. After deciphering, byte 3 holds the
            // payload length and the payload starts at byte 4, so a length of 2 gives four hex
            // digits such as "0D01".
            if ((f[0] & 0xFF) == 0xA7) {
                byte[] plain = BleDevice.cipherA7(f, BleDevice.a7Key(MAC));
                StringBuilder sb = new StringBuilder();
                for (int i = 4; i < 4 + (plain[3] & 0xFF); i++) sb.append(String.format("%02X", plain[i]));
                payloads.add(sb.toString());
            }
        }
        // The order follows the calls: setWeightUnit(1) wrote 0D 01, then getSupportFunction wrote
        // 29 00.
        assertEquals(List.of("0D01", "2900"), payloads);
    }
}
