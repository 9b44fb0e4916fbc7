package zalvotia.net.modulebroadcastscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.elink.ShellTestSupport;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import zalvotia.net.modulebroadcastscale.Activity.BroadCastBodyFatMainActivity;
import zalvotia.net.modulebroadcastscale.BroadcastScale.BroadcastScaleDeviceData;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;

/**
 * The broadcast body-fat scale opened as AppStart opens it (types 65536/65557), measuring from
 * the advertisements of src/test/resources/ble/broadcast-scale.txt; and the payload rules the
 * measurement rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastScaleTest {
    private static final String MAC = "C4:01:00:00:00:65";

    @Test
    public void measuresStoresAndUploadsTheRecord() throws Exception {
        System.setProperty(StandInDevice.PROPERTY, getClass().getResource("/ble/broadcast-scale.txt").getPath());
        BluetoothAdapter.getDefaultAdapter().enable();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        long deviceId = ShellTestSupport.signedInWithDevice("broad@example.com", 65536, MAC, "BroadScale");
        // vid and pid of the scale's advertisement, as binding records them
        Device device = DBHelper.getInstance().findDevice(deviceId);
        device.setVid(1);
        device.setPid(1);
        DBHelper.getInstance().updateDevice(device);
        // the member's profile, as the app asks for it at sign-up: male, 175 cm, born 1990
        User user = DBHelper.getInstance().findUser().get(0);
        user.setSex(1);
        user.setHeight("175");
        user.setHeightUnit("0");
        user.setBirthday("1990-05-01");
        DBHelper.getInstance().updateUser(user);
        Intent intent = new Intent(app, BroadCastBodyFatMainActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "BroadScale");
        BroadCastBodyFatMainActivity activity = Robolectric.buildActivity(BroadCastBodyFatMainActivity.class, intent).setup().get();

        ShellTestSupport.until(() -> !records(deviceId).isEmpty());
        BodyFatRecord record = records(deviceId).get(0);
        assertEquals("65.3", record.getWeight());
        assertEquals(500f, record.getAdc(), 0f);
        assertEquals(72, (int) record.getHeartRate());
        assertTrue("body fat worked out from the impedance", record.getBfr() != null && record.getBfr() > 0);
        assertEquals("65.3", ((TextView) activity.findViewById(R.id.test_weight)).getText().toString());
        ShellTestSupport.until(() -> ShellTestSupport.server().bodyFatRecords.values().stream()
                .anyMatch(r -> "65.3".equals(r.get("weight")) && Long.valueOf(deviceId).equals(r.get("deviceId"))));
        assertEquals(1, records(deviceId).size());
    }

    private static List<BodyFatRecord> records(long deviceId) {
        return DBHelper.getInstance().getBodyFat().getBabyDataByDeviceAndSubUserId(deviceId,
                SPBroadCastBodyFat.getInstance().getDataSubUserId(), 10, 0);
    }

    @Test
    public void readsEachPayloadField() {
        Object[][] seen = new Object[1][];
        BroadcastScaleDeviceData data = BroadcastScaleDeviceData.getInstance();
        data.setOnNotifyData(new BroadcastScaleDeviceData.onNotifyData() {
            @Override
            public void getWeightData(int model, int bodyfatType, int unit, String weight, int point, int startType, int scaleNumber,
                                      int hide, String value, int ss, int stps, int hasStub, int resistance, boolean stableReminder, int heartRate) {
                seen[0] = new Object[]{model, unit, weight, point, scaleNumber, hide, value, ss, stps, stableReminder, heartRate};
            }

            @Override
            public void testStatus() {
            }
        });
        // final result, 65.3 kg stable, 500 ohm, algorithm 1, 72 bpm, locked
        data.onNotifyData(new byte[]{(byte) 0xFF, 0x02, (byte) 0x8D, 0x50, 0x01, (byte) 0xF4, 0x01, 72, 0x01, 0}, 65537);
        assertEquals(List.of(255, 0, "kg", 1, 0, 1, "65.3", 500, 1, true, 72), List.of(seen[0]));
        // weighing, a negative reading of 1.25 lb (two decimals), not stable
        data.onNotifyData(new byte[]{0x00, 0x00, 0x7D, (byte) 0xA6, 0, 0, 0, 0, 0, 0}, 65537);
        assertEquals(List.of(0, 6, "lb", 2, 1, 0, "1.25", 0, 0, false, 0), List.of(seen[0]));
        // another payload type, or a short one, is not a reading
        seen[0] = null;
        data.onNotifyData(new byte[10], 65538);
        data.onNotifyData(new byte[9], 65537);
        assertEquals(null, seen[0]);
    }
}
