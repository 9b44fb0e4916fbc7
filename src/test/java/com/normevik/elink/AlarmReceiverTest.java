package com.normevik.elink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.normevik.elink.Broad.AlarmReceiver;
import com.normevik.elink.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A weigh-in reminder set in a scale module's reminder screen fires AlarmReceiver (action
 * com.normevik.elink.alarm.clock, extra DeviceID): its notification opens the home screen with the
 * device's id, which opens the device's module (HomeScreensTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void reminderNotificationOpensTheHomeScreenWithTheDevice() {
        Context app = RuntimeEnvironment.getApplication();
        new AlarmReceiver().onReceive(app, new Intent("com.normevik.elink.alarm.clock")
                .putExtra("DeviceID", 1234L).putExtra("DeviceType", 65536));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1234L, opened.getLongExtra("device_id", 0));
    }
}
