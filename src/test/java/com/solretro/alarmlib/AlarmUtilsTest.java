/*
 * Checks that AlarmUtils.startAlarm hands AlarmManager only the soonest upcoming enabled alarm of
 * the given device. The alarm is addressed to the app's alarm receiver, carries the device id and
 * the HH:mm time as extras, and is also set as the next alarm clock. It also checks that a passed
 * time rolls over to tomorrow and that cancelAlarm removes the device's alarm.
 */
package com.solretro.alarmlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.normevik.greendaolib.bean.AlarmData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmUtilsTest {

    /**
     * timeHm is minutes past midnight, so 14:05 gives 14 × 60 + 5 = 845; seconds are not kept.
     */
    private static AlarmData alarm(long deviceId, Calendar at, boolean on) {
        AlarmData data = new AlarmData();
        data.setDeviceId(deviceId);
        data.setTimeHm((long) (at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE)));
        data.setStatus(on);
        return data;
    }

    private static Calendar inMinutes(int minutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minutes);
        // Seconds and milliseconds are cleared so the expected trigger time equals the one
        // scheduled from timeHm exactly.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Test
    public void schedulesTheEarliestComingEnabledAlarmOfTheDeviceForTheReceiver() {
        // Clears the cached singleton, so getInstance builds it with this test's application and
        // AlarmManager.
        ReflectionHelpers.setStaticField(AlarmUtils.class, "sInstance", null);
        // Lets the shadow allow exact alarms for this test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Calendar inTwoHours = inMinutes(120);

        // The alarm from an hour ago rolls to tomorrow, the disabled one is skipped, and device
        // 8's alarm is ignored even though it is soonest. That leaves the one due in two hours.
        AlarmUtils.getInstance(app).startAlarm(Arrays.asList(
                alarm(7, inMinutes(-60), true),   // passed today: tomorrow
                alarm(7, inMinutes(60), false),   // switched off
                alarm(8, inMinutes(30), true),    // another device
                alarm(7, inTwoHours, true)), 7);

        ShadowAlarmManager.ScheduledAlarm next = shadowOf(am).peekNextScheduledAlarm();
        assertEquals(inTwoHours.getTimeInMillis(), next.getTriggerAtMs());
        // The same time is also registered as the system's next alarm clock.
        assertEquals(inTwoHours.getTimeInMillis(), am.getNextAlarmClock().getTriggerTime());
        Intent fired = shadowOf(next.operation).getSavedIntent();
        assertEquals(AlarmUtils.ALARM_ACTION, fired.getAction());
        assertEquals("com.normevik.elink.Broad.AlarmReceiver", fired.getComponent().getClassName());
        assertEquals(7L, fired.getLongExtra(AlarmUtils.ALARM_EXTRA_DEVICE_ID, 0));
        assertEquals(String.format("%02d:%02d", inTwoHours.get(Calendar.HOUR_OF_DAY), inTwoHours.get(Calendar.MINUTE)),
                fired.getStringExtra(AlarmUtils.ALARM_EXTRA_TIME));

        // A passed time rolls to the same minute tomorrow; cancelling removes the device's alarm.
        Calendar anHourAgo = inMinutes(-60);
        AlarmUtils.getInstance(app).startAlarm(Arrays.asList(alarm(7, anHourAgo, true)), 7);
        // The expected time is moved to the same minute one day later.
        anHourAgo.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(anHourAgo.getTimeInMillis(), shadowOf(am).peekNextScheduledAlarm().getTriggerAtMs());
        AlarmUtils.getInstance(app).cancelAlarm(7);
        assertNull(shadowOf(am).peekNextScheduledAlarm());
    }
}
