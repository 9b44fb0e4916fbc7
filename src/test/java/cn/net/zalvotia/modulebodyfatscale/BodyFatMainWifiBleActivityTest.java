package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import cn.net.zalvotia.modulebodyfatscale.Wifi.BodyFatMainWifiBleActivity;

import com.normevik.bluetoothlib.standin.StandInDevice;
import com.normevik.cloudstub.CloudServer;
import com.normevik.modulebase.WiFiBaseInfo.WiFiUrlConfig;

import zalvotia.net.ailipushlibrary.AliPushUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

/**
 * The type-17 scale: the records it sent to the server by itself are taken when its screen opens:
 * the one it matched to the member is worked out and kept for the member (313, then updated on the
 * server), the unmatched one (314) is offered to a member and claimed; over BLE the scale is given
 * the server host from the elink.wifi.host setting; a push fetches the scale's new records.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatMainWifiBleActivityTest {

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    private static void scaleSends(String mac, long subUserId, int weight) throws Exception {
        URL url = new URL(CloudServer.shared().baseUrl() + "api/wifi/record?mac=" + mac + "&subUserId=" + subUserId
                + "&weight=" + weight + "&weightPoint=1&weightUnit=0&adc=500&deviceAlgorithm=1&createTime=" + (1700000000000L + weight));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void takesTheScalesServerRecordsAndClaimsTheUnmatchedOne() throws Exception {
        String mac = "C1:11:00:00:00:17";
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfat17@example.com", mac, 17, "bodyfat-17.txt");
        long subUserId = BodyFatTestSupport.member.getSubUserId();
        scaleSends(mac, subUserId, 650);
        scaleSends(mac, 0, 700);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainWifiBleActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "WiFi Body Fat Scale");
        BodyFatMainWifiBleActivity activity = BodyFatTestSupport.open(BodyFatMainWifiBleActivity.class, intent);

        Map<Long, Map<String, Object>> records = CloudServer.shared().bodyFatRecords;
        BodyFatTestSupport.until(() -> records.values().stream().anyMatch(r -> "65.0".equals(r.get("weight"))
                && "0".equals(String.valueOf(r.get("source"))) && r.get("bfr") != null && !"0".equals(r.get("bfr"))));
        BodyFatTestSupport.until(() -> activity.getSupportFragmentManager().findFragmentByTag("claim") != null);
        DialogFragment claim = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("claim");
        assertNotNull(claim.getDialog());
        claim.getDialog().findViewById(R.id.dialog_affirm).performClick();
        BodyFatTestSupport.until(() -> records.values().stream().anyMatch(r -> "70.0".equals(r.get("weight"))
                && String.valueOf(subUserId).equals(String.valueOf(r.get("subUserId"))) && "0".equals(String.valueOf(r.get("source")))));

        // a push (the server tells the app the scale sent more) fetches the scale's records again
        scaleSends(mac, subUserId, 680);
        AliPushUtils.getInstance().getAliPushMessageCallback().onPushMessage("new record");
        BodyFatTestSupport.until(() -> records.values().stream().anyMatch(r -> "68.0".equals(r.get("weight"))
                && "0".equals(String.valueOf(r.get("source")))));

        // the scale was told the server host (A6 0x8B, last packet 0x00) from the setting
        byte[] host = WiFiUrlConfig.host().getBytes();
        BodyFatTestSupport.until(() -> StandInDevice.find(mac).getWritten().stream().anyMatch(f -> (f[0] & 0xFF) == 0xA6 && (f[2] & 0xFF) == 0x8B
                && f[3] == 0 && Arrays.equals(Arrays.copyOfRange(f, 4, f.length - 2), host)));
    }
}
