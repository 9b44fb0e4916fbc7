package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import cn.net.zalvotia.modulebodyfatscale.Wifi.BodyFatMainWifiBleActivity;

import com.normevik.bluetoothlib.standin.StandInDevice;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.normevik.cloudstub.CloudServer;
import com.normevik.elink.MyApplication;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.WiFiBaseInfo.WiFiUrlConfig;

import zalvotia.net.ailipushlibrary.AliPushUtils;
import zalvotia.net.ailipushlibrary.AlipushReceiver;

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
 * the server host from the elink.wifi.host setting; a push fetches the scale's new records. A
 * weighing over BLE is kept and uploaded. A push notification is posted (it fetches the scale's
 * records), and tapping it opens the home screen, which opens the scale's screen.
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

    @Test
    public void aWeighingOverBleIsUploaded() {
        String mac = "C1:11:00:00:00:17";
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfat17ble@example.com", mac, 17, "bodyfat-17.txt");
        BodyFatTestSupport.open(BodyFatMainWifiBleActivity.class, new Intent(RuntimeEnvironment.getApplication(), BodyFatMainWifiBleActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "WiFi Body Fat Scale"));

        // the scale weighs 72.4 kg with an impedance of 480 ohm
        BodyFatTestSupport.until(() -> CloudServer.shared().bodyFatRecords.values().stream()
                .anyMatch(r -> "72.4".equals(r.get("weight")) && String.valueOf(deviceId).equals(String.valueOf(r.get("deviceId")))
                        && r.get("bfr") != null && !"0".equals(String.valueOf(r.get("bfr")))));
        assertTrue(DBHelper.getInstance().getBodyFat().getNewData(BodyFatTestSupport.member.getSubUserId(), deviceId).getBodyFatId() > 0);
    }

    @Test
    public void aPushNotificationFetchesTheScalesRecordsAndItsTapOpensTheScale() throws Exception {
        String mac = "C1:11:00:00:00:17";
        long deviceId = BodyFatTestSupport.loggedInWithScale("bodyfat17push@example.com", mac, 17, "bodyfat-17.txt");
        Application app = RuntimeEnvironment.getApplication();
        // the user agreed to the privacy policy: the app sets up push
        MyApplication.getInstance().init();
        BodyFatTestSupport.open(BodyFatMainWifiBleActivity.class, new Intent(app, BodyFatMainWifiBleActivity.class)
                .putExtra("device_id", deviceId).putExtra("device_name", "WiFi Body Fat Scale"));
        scaleSends(mac, BodyFatTestSupport.member.getSubUserId(), 680);

        Bundle extra = new Bundle();
        extra.putString("deviceId", String.valueOf(deviceId));
        new AlipushReceiver().onReceive(app, new Intent(MessageReceiver.ACTION_NOTIFICATION)
                .putExtra("title", "New record").putExtra("summary", " 68.0 kg").putExtra("extraMap", extra));
        BodyFatTestSupport.until(() -> CloudServer.shared().bodyFatRecords.values().stream().anyMatch(r -> "68.0".equals(r.get("weight"))
                && "0".equals(String.valueOf(r.get("source")))));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);

        // the tap opens the home screen with the device, which opens the scale's screen
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        MainActivity home = BodyFatTestSupport.open(MainActivity.class, tapped);
        assertEquals(BodyFatMainWifiBleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
