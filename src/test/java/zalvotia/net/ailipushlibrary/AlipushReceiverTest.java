/*
 * Drives AlipushReceiver with three broadcasts (a push message, a notification and a notification
 * opened) and checks that each one reaches the callbacks registered on the AliPushUtils singleton,
 * in the order the broadcasts were sent. The singleton is set up first: the cloud channel, then
 * the notification parameters and both callbacks, because the receiver reports through it. One
 * list collects every callback's text, so its indexes show the order of the calls. The
 * notification posted to the system is then read back through Robolectric to check the intent it
 * opens.
 */
package zalvotia.net.ailipushlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.MessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipushReceiverTest {

    @Test
    public void pushMessageAndNotificationReachTheCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        AliPushUtils push = AliPushUtils.getInstance();
        push.initCloudChannel(app);
        // "device_id" is the extra key under which the opened activity finds the device id, read
        // back at the end with getLongExtra.
        push.setNotificationBasicparameter(Activity.class, "Scale", "device_id", android.R.drawable.ic_dialog_info);
        List<String> got = new ArrayList<>();
        push.setAliPushMessageCallback(got::add);
        push.setAliNotificaltionCallback(new AliNotificaltionCallback() {
            @Override
            public void onNotificationOpened(String extraMap) {
                got.add("opened " + extraMap);
            }

            @Override
            public void onAliNotification() {
                got.add("notification");
            }

            @Override
            public void onAliNotification(String title, String summary, Map<String, String> extraMap) {
                got.add(title + "/" + summary + "/" + extraMap.get("deviceId"));
            }
        });
        AlipushReceiver receiver = new AlipushReceiver();

        receiver.onReceive(app, new Intent(MessageReceiver.ACTION_MESSAGE).putExtra("content", "{\"weight\":60}"));
        Bundle extra = new Bundle();
        extra.putString("deviceId", "12");
        // The extraMap extra is a Bundle here but a JSON string in the opened broadcast below; the
        // titled callback reads deviceId from it as the string "12".
        receiver.onReceive(app, new Intent(MessageReceiver.ACTION_NOTIFICATION)
                .putExtra("title", "New record").putExtra("summary", " 60 kg").putExtra("extraMap", extra));
        receiver.onReceive(app, new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra("extraMap", "{\"deviceId\":\"12\"}"));

        assertEquals("{\"weight\":60}", got.get(0));
        // One notification broadcast yields two entries, the no-argument callback before the
        // titled one, so the opened broadcast's entry lands at index 3.
        assertEquals("notification", got.get(1));
        assertEquals("New record/ 60 kg/12", got.get(2));
        assertEquals("opened {\"deviceId\":\"12\"}", got.get(3));
        // The notification opens the set activity with the device id as a long.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the only notification the receiver posted in this test.
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The string "12" put into the Bundle arrives as the long 12L; the default 0 is what a
        // missing key would give.
        assertEquals(12L, open.getLongExtra("device_id", 0));
        assertTrue(open.getBundleExtra("extraContent").containsKey("deviceId"));
    }
}
