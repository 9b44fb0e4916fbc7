/*
 * Schedules at most one exact wake-up alarm per device from stored alarm rows, where each row
 * holds a time as minutes since midnight and an enabled flag. A single shared instance keeps the
 * application context and the AlarmManager. startAlarm first cancels the device's alarm, then
 * finds the soonest upcoming enabled time and registers it. rescheduleAllAlarms reads every row
 * from the database, groups the rows by device and calls startAlarm for each group. The broadcast
 * PendingIntent is keyed by device through its data URI, identifier and request code, so setting
 * and cancelling an alarm for one device match the same intent.
 */
package com.solretro.alarmlib;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.solretro.modulepermission.permission.CheckExactAlarmPermissionUtils;
import com.solretro.modulepermission.permission.OnPermissionListener;
import com.normevik.greendaolib.bean.AlarmData;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AlarmUtils {
    public static final long A_DAY_TIME = 24 * 60 * 60 * 1000;//天的毫秒值

    public static final String ALARM_ACTION = "com.normevik.elink.alarm.clock";
    public static final String ALARM_EXTRA_TIME = "com.normevik.elink.alarm.clock.EXTRA_TIME";
    public static final String ALARM_EXTRA_DEVICE_ID = "DeviceID";
    public static final String ALARM_EXTRA_DEVICE_TYPE = "DeviceType";

    /**
     * Volatile so that the double-checked locking in getInstance never exposes a half-built
     * instance to another thread.
     */
    private static volatile AlarmUtils sInstance;
    private AlarmManager am;
    /**
     * Used only by the fallback path in setAlarm.
     */
    private int alarmType;
    private final Context context;

    public static final String ALARM_KEY = "alarm_key";
    private static final String TAG = "AlarmUtils";

    private AlarmUtils(Context context) {
        super();
        // The application context is kept so the singleton does not hold on to an Activity.
        this.context=context.getApplicationContext();
        initAlarm(this.context);
    }

    private void initAlarm(Context context) {
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmType = AlarmManager.RTC_WAKEUP;
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static AlarmUtils getInstance(Context context) {
        if(sInstance==null){
            synchronized(AlarmUtils.class){
                if(sInstance==null)
                    sInstance=new AlarmUtils(context);
            }
        }
        return sInstance;
    }

    // 时间以当天的分钟数存储，这里将其转为当天对应时分的 millis，超出范围返回 -1
    private long parseTimeHmToMillis(Long hm) {
        // Valid values run from 0 to 1439; for example 1440 would be midnight of the next day and
        // is rejected.
        if (hm == null || hm < 0 || hm >= 24 * 60) {
            return -1;
        }
        int hour = (int) (hm / 60);
        int minute = (int) (hm % 60);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private String formatHm(Long hm) {
        if (hm == null) {
            return "";
        }
        // For example 480 gives 8 and 0, formatted as "08:00".
        int hour = (int) (hm / 60);
        int minute = (int) (hm % 60);
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    public void startAlarm(List<AlarmData> list, long deviceId) {
        if (am == null) {
            initAlarm(context);
        }
        // 先取消该设备已有闹钟
        cancelAlarm(deviceId);
        if (list == null || list.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis();
        long nextTimeMillis = -1;
        String nextTime = null;
        for (AlarmData alarmData : list) {
            if (alarmData == null) {
                continue;
            }
            // The Long from getDeviceId is unboxed, so values are compared, not references; rows
            // with no device id are still accepted.
            if (alarmData.getDeviceId() != null && alarmData.getDeviceId() != deviceId) {
                continue;
            }
            if (alarmData.getStatus() == null || !alarmData.getStatus()) {
                continue;
            }
            long timeMillis = parseTimeHmToMillis(alarmData.getTimeHm());
            // Skips the -1 returned for null or out-of-range times.
            if (timeMillis <= 0) {
                continue;
            }
            // 如果当前时间已经超过今天该时分，则推到明天
            if (timeMillis <= now) {
                // Worked example: at 22:00, a value of 480 gives today 08:00, which has passed.
                // Adding one calendar day makes it tomorrow 08:00.
                Calendar nextDay = Calendar.getInstance();
                nextDay.setTimeInMillis(timeMillis);
                nextDay.add(Calendar.DAY_OF_MONTH, 1);
                timeMillis = nextDay.getTimeInMillis();
            }
            // Keeps the earliest trigger time; on a tie the first row in list order wins.
            if (nextTimeMillis < 0 || timeMillis < nextTimeMillis) {
                nextTimeMillis = timeMillis;
                nextTime = formatHm(alarmData.getTimeHm());
            }
        }

        // Stays -1 when no row was enabled and valid, so nothing new is registered and the earlier
        // cancel still holds.
        if (nextTimeMillis > 0) {
            Log.i(TAG, "设置闹钟 deviceId=" + deviceId + " time=" + nextTime + " trigger=" + getTime(nextTimeMillis));
            setAlarm(nextTime, nextTimeMillis, deviceId);
        } else {
            Log.i(TAG, "无可用闹钟 deviceId=" + deviceId);
        }
    }

    /**
     * 重新为有闹钟数据的设备统一注册单发准点闹钟
     */
    public void rescheduleAllAlarms() {
        List<AlarmData> all;
        try {
            all = DBHelper.getInstance().getsDBAlarmHelper().getAlarmData();
        } catch (Exception e) {
            Log.e(TAG, "读取全部闹钟失败", e);
            return;
        }
        if (all == null || all.isEmpty()) {
            Log.i(TAG, "无闹钟数据，跳过重新注册");
            return;
        }
        Map<Long, List<AlarmData>> byDevice = new HashMap<>();
        for (AlarmData data : all) {
            // Rows with no device id cannot be grouped and are dropped here.
            if (data == null || data.getDeviceId() == null) {
                continue;
            }
            long deviceId = data.getDeviceId();
            List<AlarmData> list = byDevice.get(deviceId);
            if (list == null) {
                list = new ArrayList<>();
                byDevice.put(deviceId, list);
            }
            list.add(data);
        }
        Log.i(TAG, "重新注册闹钟，设备数=" + byDevice.size());
        // HashMap order is unspecified, so devices are rescheduled in no fixed order.
        for (Map.Entry<Long, List<AlarmData>> entry : byDevice.entrySet()) {
            startAlarm(entry.getValue(), entry.getKey());
        }
    }

    private void setAlarm(String timeHm, long time, long deviceId) {
        PendingIntent alarmSender = getPendingIntent(timeHm, deviceId);
        try {
            PendingIntent showIntent = getAlarmClockShowIntent(deviceId);
            AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(time, showIntent);
            // setAlarmClock may throw SecurityException when the app may not schedule exact
            // alarms.
            am.setAlarmClock(alarmClockInfo, alarmSender);
        } catch (SecurityException e) {
            Log.e(TAG, "设置闹钟失败，降级为 setAndAllowWhileIdle", e);
            // The fallback still wakes the device during idle, but its timing is not exact.
            am.setAndAllowWhileIdle(alarmType, time, alarmSender);
        }
    }

    private PendingIntent getAlarmClockShowIntent(long deviceId) {
        Intent showIntent = new Intent();
        showIntent.setClassName(context.getPackageName(), "com.normevik.elink.activity.SplashActivity");
        showIntent.putExtra(ALARM_EXTRA_DEVICE_ID, deviceId);
        showIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The offset gives the activity intent a request code apart from the device's broadcast
        // request code.
        int requestCode = getRequestCode(deviceId) + 100000;
        return PendingIntent.getActivity(context, requestCode, showIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public boolean hasAlarmPermission() {
        return CheckExactAlarmPermissionUtils.hasAlarmPermission(context);
    }

    public void requestExactAlarmsPermission(FragmentActivity activity, OnPermissionListener listener) {
        CheckExactAlarmPermissionUtils checkExactAlarmPermissionUtils = new CheckExactAlarmPermissionUtils(activity.getSupportFragmentManager(), activity);
        checkExactAlarmPermissionUtils.checkPermission(listener);
    }

    public void cancelAlarm(long deviceId) {
        // PendingIntents match on action, data, class and identifier, not on extras, so the null
        // time still finds the alarm set by setAlarm.
        PendingIntent pendingIntent = getPendingIntent(null, deviceId);
        if (am != null && pendingIntent != null) {
            am.cancel(pendingIntent);
            // Also cancels the PendingIntent itself, so the next getPendingIntent call creates a
            // fresh one.
            pendingIntent.cancel();
        }
    }

    /**
     * 仅按设备维度取消，传入的闹钟时间不参与匹配。
     */
    public void cancelAlarm(String timeHm, long deviceId) {
        cancelAlarm(deviceId);
    }

    private PendingIntent getPendingIntent(String timeHm, long deviceId) {
        Intent intent = new Intent(ALARM_ACTION);
        intent.setClassName(context.getPackageName(), "com.normevik.elink.Broad.AlarmReceiver");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 保证每个设备一个唯一 Intent，避免不同设备复用同一个 PendingIntent
        intent.setData(Uri.parse("alarm://" + deviceId));
        // Intent identifiers exist only from Android 10; on older versions the data URI alone
        // makes the intent unique per device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setIdentifier("alarm_" + deviceId);
        }
        intent.putExtra(ALARM_EXTRA_TIME, timeHm);
        intent.putExtra(ALARM_EXTRA_DEVICE_ID, deviceId);
        // The receiver gets -1 as the device type when the device is not found or the lookup
        // fails.
        intent.putExtra(ALARM_EXTRA_DEVICE_TYPE, getDeviceType(deviceId));
        int requestCode = getRequestCode(deviceId);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so the receiver
        // sees the latest time and device type.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private int getDeviceType(long deviceId) {
        try {
            Device device = DBHelper.getInstance().findDevice(deviceId);
            if (device != null && device.getType() != null) {
                return device.getType();
            }
        } catch (Exception e) {
            Log.w(TAG, "读取设备类型失败 deviceId=" + deviceId, e);
        }
        return -1;
    }

    private int getRequestCode(long deviceId) {
        // 按设备 id 生成稳定的请求码
        return Long.hashCode(deviceId);
    }

    private String getTime(long timeMillis) {
        // Used only to log the trigger time in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return format.format(new Date(timeMillis));
    }

    // 格式化为 HH:mm
    public String getHm(long timeMillis) {
        // Uses the device's default time zone; for example 8:05 local time gives "08:05".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        return format.format(new Date(timeMillis));
    }

}
