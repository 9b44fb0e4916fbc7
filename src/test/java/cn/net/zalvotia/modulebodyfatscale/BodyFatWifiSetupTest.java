/*
 * Checks Wi-Fi set-up of a type-17 scale. With the main screen connected, the network list fills
 * and joining a network ends in the success text; with no main screen, a retry shows the failure
 * text. The join intent is built by hand from the extras the password screen would pass on. Both
 * tests rely on BodyFatTestSupport for login, binding and BLE state, and on its until for the
 * scale's late answers.
 */
package cn.net.zalvotia.modulebodyfatscale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Wifi.BodyFatMainWifiBleActivity;
import cn.net.zalvotia.modulebodyfatscale.Wifi.WiFiInfoListActivity;
import cn.net.zalvotia.modulebodyfatscale.Wifi.WifiConfigNewActivity;

import com.normevik.bluetoothlib.standin.StandInDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Putting the type-17 scale on a Wi-Fi network over the main screen's BLE link: the scale's scan
 * lists its networks (WiFiInfoListActivity), then the chosen network's MAC, the password and
 * "connect" go to the scale (WifiConfigNewActivity) and its answers end in "joined".
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatWifiSetupTest {

    @After
    public void tearDown() {
        BodyFatTestSupport.closeAll();
    }

    @Test
    public void listsTheScalesNetworksAndJoinsOne() {
        String mac = "C1:11:00:00:00:17";
        long deviceId = BodyFatTestSupport.loggedInWithScale("wifi17@example.com", mac, 17, "bodyfat-17.txt");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BodyFatMainWifiBleActivity.class).putExtra("device_id", deviceId);
        BodyFatMainWifiBleActivity main = BodyFatTestSupport.open(BodyFatMainWifiBleActivity.class, intent);
        // More than five written frames shows the main screen has connected and is talking to the
        // scale, which the network list needs.
        BodyFatTestSupport.until(() -> StandInDevice.find(mac).getWritten().size() > 5);

        // title_right starts WiFiInfoListActivity; its intent is taken and opened by hand.
        main.findViewById(R.id.title_right).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        WiFiInfoListActivity networks = BodyFatTestSupport.open(WiFiInfoListActivity.class, list);
        RecyclerView rv = networks.findViewById(R.id.fragment_wifiscan_enablelist_rv);
        // The scan for this device file is expected to list two networks; the adapter may stay
        // null until the first answer.
        BodyFatTestSupport.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);

        // what BodyFatInPutWifiActivity hands on for "Home" and the password typed in
        Intent join = new Intent(RuntimeEnvironment.getApplication(), WifiConfigNewActivity.class).putExtra("device_id", deviceId)
                .putExtra("wifi_mac", "10:20:30:40:50:60").putExtra("wifi_name", "Home").putExtra("wifi_password", "secret12");
        WifiConfigNewActivity config = BodyFatTestSupport.open(WifiConfigNewActivity.class, join);
        TextView status = config.findViewById(R.id.tvStatusFail);
        // tvStatusFail also carries the success text, so the test waits until it equals the
        // connection-success string.
        BodyFatTestSupport.until(() -> status.getText().toString().equals(config.getString(R.string.body_fat_scale_connection_success)));
        // The joined network's name is kept in SPbodyfat.
        assertEquals("Home", SPbodyfat.getInstance().getWifiName());
    }

    @Test
    public void tryingAgainWithTheScaleAwayShowsTheFailureAgain() {
        // The scale is bound as before, but it is never connected because no main screen is
        // opened.
        long deviceId = BodyFatTestSupport.loggedInWithScale("wifi17away@example.com", "C1:11:00:00:00:17", 17, "bodyfat-17.txt");
        // no main screen, so the scale is not connected
        Intent join = new Intent(RuntimeEnvironment.getApplication(), WifiConfigNewActivity.class).putExtra("device_id", deviceId)
                .putExtra("wifi_mac", "10:20:30:40:50:60").putExtra("wifi_name", "Home").putExtra("wifi_password", "secret12");
        WifiConfigNewActivity config = BodyFatTestSupport.open(WifiConfigNewActivity.class, join);
        // tv_again retries, and with no link the failure tips must show right after the click,
        // with no wait.
        config.findViewById(R.id.tv_again).performClick();
        assertEquals(config.getString(R.string.body_fat_scale_connect_failed_tips),
                ((TextView) config.findViewById(R.id.tvStatusFail)).getText().toString());
    }
}
