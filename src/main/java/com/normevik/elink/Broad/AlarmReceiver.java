/*
 * Handles this receiver's broadcasts: the alarm-clock action wakes the screen, posts a
 * high-importance alarm notification and then schedules the device's stored alarms again, while
 * any other action relaunches the app at SplashActivity. The notification sound comes from a chain
 * of fallbacks through the alarm, notification and ringtone defaults, where each candidate counts
 * as usable only if RingtoneManager can build a Ringtone for it. The device id from the intent
 * sets the notification id and the PendingIntent request code, so each device gets its own
 * notification and tap intent.
 */
package com.normevik.elink.Broad;

import zalvotia.net.eightscale.Activity.EightBodyFatScaleMainActivity;
import zalvotia.net.modulebroadcastscale.Activity.BroadCastBodyFatMainActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity;
import cn.net.zalvotia.modulebodyfatscale.Wifi.BodyFatMainWifiBleActivity;

import com.solretro.alarmlib.AlarmUtils;
import com.normevik.elink.R;
import com.normevik.elink.activity.SplashActivity;
import com.normevik.elink.activity.main.MainActivity;
import com.normevik.greendaolib.bean.AlarmData;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.db.DBHelper;

import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmReceiver";
    /**
     * On Android O and later, a channel's sound and vibration cannot be changed by creating it
     * again with the same id, so changing them here needs a new id.
     */
    private static final String CHANNEL_ID = "alarm_remind_v5";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(TAG, "onReceive action=" + action);
        if (TextUtils.equals(action, "com.normevik.elink.alarm.clock")) {
            Log.i(TAG, "收到闹钟广播");
            // A missing extra gives 0, which showNotification later maps to notification id 1001.
            long deviceId = intent.getLongExtra("DeviceID", 0);
            intent.getIntExtra("DeviceType", -1);
            // The screen is woken before the notification is posted, so the alarm shows even when
            // the screen was off.
            wakeScreen(context);
            showNotification(context, MainActivity.class, deviceId);
            // Scheduling runs after the notification, inside try, so a failed database read or
            // scheduling call is only logged and does not undo the notification already shown.
            try {
                List<AlarmData> alarmData = DBHelper.getInstance().getsDBAlarmHelper().getAlarmData(deviceId);
                AlarmUtils.getInstance(context.getApplicationContext()).startAlarm(alarmData, deviceId);
            } catch (Exception e) {
                Log.e(TAG, "续期闹钟失败", e);
            }
        } else {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an Activity.
            Intent intent1 = new Intent();
            intent1.setClass(context, SplashActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //重启app
            context.startActivity(intent1);
        }
    }

    private void wakeScreen(Context context) {
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (powerManager == null) {
                return;
            }
            // ACQUIRE_CAUSES_WAKEUP with a screen-bright lock turns the screen on, and
            // ON_AFTER_RELEASE keeps it lit briefly after the lock ends.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                            | PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.ON_AFTER_RELEASE,
                    "elink:AlarmWakeLock");
            // The lock is not reference counted and acquire(5000) releases it after 5 seconds, so
            // no explicit release call is needed.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(5000);
            Log.i(TAG, "已请求亮屏");
        } catch (Exception e) {
            Log.e(TAG, "亮屏失败", e);
        }
    }

    /**
     * Returns the stored type, or -1 when the device is missing, its type is null, or the lookup
     * throws.
     */
    private int resolveDeviceType(long deviceId) {
        try {
            Device device = DBHelper.getInstance().findDevice(deviceId);
            if (device != null && device.getType() != null) {
                return device.getType();
            }
        } catch (Exception e) {
            Log.e(TAG, "读取设备失败 deviceId=" + deviceId, e);
        }
        return -1;
    }

    /**
     * Any type not listed, including the -1 from resolveDeviceType, falls to MainActivity.
     */
    private Class<?> resolveTargetActivity(int deviceType) {
        switch (deviceType) {
            case 14:
                return BodyFatMainActivity.class;
            case 17:
                return BodyFatMainWifiBleActivity.class;
            case 19:
            case 50:
            case 82:
            case 104:
                return EightBodyFatScaleMainActivity.class;
            case 65536:
            case 65557:
                return BroadCastBodyFatMainActivity.class;
            default:
                return MainActivity.class;
        }
    }

    private void showNotification(Context context, Class<?> clazz, long deviceId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // The enabled check only applies from API 33 on; on earlier versions the notification is
        // posted without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            Log.e(TAG, "通知权限未开启，无法展示闹钟通知");
            return;
        }
        String title = context.getString(R.string.app_name) + " " + context.getString(R.string.alarm_title);
        String text = context.getString(R.string.alarm_sub_title);
        Uri alarmSoundUri = resolveAlarmSoundUri(context);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();

        // From O on, the channel's importance, sound and vibration apply; the builder's priority,
        // sound and vibrate settings below only take effect on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.app_name) + "_remind",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(alarmSoundUri, audioAttributes);
            channel.enableVibration(true);
            // Pattern in milliseconds: wait 0, vibrate 500, pause 1000.
            channel.setVibrationPattern(new long[]{0, 500, 1000});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(title)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .setSound(alarmSoundUri)
                .setVibrate(new long[]{0, 500, 1000})
                .setContentIntent(getPendingIntent(context, clazz, deviceId));

        Notification notification = builder.build();

        // When isOPPO is true, the builder's flags are replaced with auto-cancel plus ongoing, so
        // the notification cannot be swiped away but still clears when tapped.
        if (isOPPO()) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        }
        // Example: deviceId 0 gives 1001, and deviceId 5 gives Long.hashCode(5) = 5 ^ (5 >>> 32) =
        // 5. Two different ids can hash to the same value and replace each other's notification.
        int notifyId = deviceId == 0 ? 1001 : Long.hashCode(deviceId);
        manager.notify(notifyId, notification);
        Log.i(TAG, "已展示闹钟通知 notifyId=" + notifyId + " sound=" + alarmSoundUri);
    }

    /**
     * 解析可用闹钟铃声，依次回退到通知音、来电铃和系统默认通知 URI。
     */
    private Uri resolveAlarmSoundUri(Context context) {
        // Each tier tries the settings-backed default URI first and then the stored actual URI.
        // The last fallback is returned without a check, so this method never returns null.
        Uri alarmDefault = firstAvailableRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM));
        if (alarmDefault != null) {
            return alarmDefault;
        }
        Log.w(TAG, "无可用闹钟铃，回退通知音");
        Uri notificationDefault = firstAvailableRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION),
                Settings.System.DEFAULT_NOTIFICATION_URI);
        if (notificationDefault != null) {
            return notificationDefault;
        }
        Log.w(TAG, "无可用通知音，回退来电铃");
        Uri ringtoneDefault = firstAvailableRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE),
                Settings.System.DEFAULT_RINGTONE_URI);
        if (ringtoneDefault != null) {
            return ringtoneDefault;
        }
        Log.w(TAG, "所有铃声均不可用，使用系统默认通知 URI");
        return Settings.System.DEFAULT_NOTIFICATION_URI;
    }

    /**
     * Tries the candidates in the order given. A null varargs array or no usable entry gives null.
     */
    private Uri firstAvailableRingtone(Context context, Uri... candidates) {
        if (candidates == null) {
            return null;
        }
        for (Uri uri : candidates) {
            if (isRingtoneAvailable(context, uri)) {
                return uri;
            }
        }
        return null;
    }

    private boolean isRingtoneAvailable(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            // Being usable only means getRingtone returned a non-null Ringtone; nothing is played
            // here.
            return RingtoneManager.getRingtone(context, uri) != null;
        } catch (Exception e) {
            Log.w(TAG, "铃声不可用 uri=" + uri, e);
            return false;
        }
    }

    /**
     * A request code per device keeps separate PendingIntents. FLAG_UPDATE_CURRENT replaces the
     * extras of an existing one with the same code, and API 31+ requires a mutability flag such as
     * FLAG_IMMUTABLE. SINGLE_TOP reuses the target activity when it is already on top.
     */
    private PendingIntent getPendingIntent(Context context, Class<?> clazz, long deviceId) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("device_id", deviceId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context,
                Long.hashCode(deviceId),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * 判断是否为OPPO
     */
    public boolean isOPPO() {
        // An exact, case-sensitive match on Build.MANUFACTURER.
        return TextUtils.equals("OPPO", Build.MANUFACTURER);
    }
}
