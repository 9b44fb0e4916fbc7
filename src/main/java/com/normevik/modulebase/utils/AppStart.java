/*
 * Static helpers for in-app navigation, system settings screens, launcher shortcuts, notifications
 * and package checks. In-app screens are opened through ARouter by route path, with extras such as
 * deviceType, device_id and subUserId. Launcher shortcuts open MainActivity with the device's id
 * and type. On Android 8.0 and later they go through ShortcutManager, keyed by the device id as a
 * string. On older versions they use the legacy install and uninstall broadcasts, where removal
 * has to repeat the title and intent used at creation. The only shared state is the log tag and
 * the two broadcast action constants, so calls can be made in any order.
 */
package com.normevik.modulebase.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 界面跳转
 */
public class AppStart {


    /**
     * Log tag for the shortcut create and remove messages; it holds the fully qualified class
     * name.
     */
    private static String TAG = AppStart.class.getName();


    /**
     * Legacy launcher broadcast actions; they are used only on the pre-Android 8.0 branches of
     * createShortCut and removeShortcut.
     */
    private final static String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
    private final static String ACTION_REMOVE_SHORTCUT = "com.android.launcher.action.UNINSTALL_SHORTCUT";


    /**
     * 跳转多人模式页面--指定deviceType
     *
     * @param deviceType
     */
    public static void addFamilyPeople(int deviceType) {
        // Starts the screen without a calling Activity, so no result comes back; the route string
        // has to match the path the target screen is registered under.
        ARouter.getInstance().build("/app/AddFamilyPeopleActivity")
                .withInt("deviceType", deviceType)
                .navigation();
    }

    public static void addFamilyPeople(Activity activity, int deviceType) {
        // Shrinks large device types by a single subtraction of 65535, e.g. 70000 gives request
        // code 4465 and 65536 gives 1; values up to 65535 are used unchanged.
        int requestCode = deviceType;
        if (deviceType > 65535) {
            requestCode = deviceType - 65535;
        }
        addFamilyPeople(activity, deviceType, requestCode);

    }

    /**
     * 跳转多人模式页面--指定deviceType
     *
     * @param deviceType
     */
    public static void addFamilyPeople(Activity activity, int deviceType, int requestCode) {

        // The result comes back to the given activity's onActivityResult under requestCode, while
        // deviceType travels separately as an int extra.
        ARouter.getInstance().build("/app/AddFamilyPeopleActivity")
                .withInt("deviceType", deviceType)
                .navigation(activity, requestCode);


    }

    /**
     * 跳转体脂用户资料页面--指定deviceType
     *
     * @param deviceType
     */
    public static void addFamilyPeopleforBodyfat(Activity activity, int deviceType) {

        // The device type also serves as the request code, so the caller tells results apart by
        // matching against the device type.
        ARouter.getInstance().build("/app/BodyFatUserDataActivity")
                .withInt("deviceType", deviceType)
                .navigation(activity, deviceType);


    }

    /**
     * 婴儿资料
     *
     * @param deviceType
     */
    public static void babyUserData(long subUserId, long deviceType) {
        // The value passed as deviceType is sent under the "device_id" extra key, so the receiving
        // screen reads it by that key.
        ARouter.getInstance().build("/app/BabyUserDataActivity")
                .withLong("subUserId", subUserId)
                .withLong("device_id", deviceType)
                .navigation();
    }

    public static void bodyfatUserData(long subUserId, long deviceType) {
        // Same routing as addFamilyPeopleforBodyfat's target screen, but with long extras and no
        // request code, so no result is returned.
        ARouter.getInstance().build("/app/BodyFatUserDataActivity")
                .withLong("subUserId", subUserId)
                .withLong("device_id", deviceType)
                .navigation();
    }

    public static void gotoUserData() {
        // Opens the main screen with show_main_fragment set to 1; which page that selects is
        // decided by the receiving screen.
        ARouter.getInstance().build("/app/MainActivity")
                .withInt("show_main_fragment", 1)
                .navigation();
    }


    public static void login() {
        // CLEAR_TASK together with NEW_TASK removes every existing activity in the task, so Back
        // from the login screen cannot return to screens of the previous session.
        ARouter.getInstance().build("/app/SelectLoginRegisteredActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }


    /**
     * 手机设置 应用详情；
     */
    public static void startUseSetActivity(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this be called with a non-Activity context such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a "package:" URI with this app's package name so the settings screen opens on
        // this app's details page.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * 手机设置
     */
    public static void startSetActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 判断GPS或位置服务是否打开
     *
     * @param context
     * @return
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as enabled if either the GPS or the network provider is on; both off
        // returns false.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 手机定位设置
     */
    public static void startLocationActivity(Activity context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // (PackageManager.MATCH_DEFAULT_ONLY 这个参数表示只匹配默认项中
        // 的Category，也就是"android.intent.category.DEFAULT")
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // resolveActivity returns null when no settings screen handles the intent; in that case
        // nothing is started and no result arrives for requestCode.
        if (info != null) {
            context.startActivityForResult(intent, requestCode);
        }

    }

    public static void startSysWeb(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://" + url);
        intent.setData(content_url);
        context.startActivity(intent);
    }


    /**
     * 创建桌面快捷方式
     *
     * @param context
     * @param targetClass 未使用
     * @param deviceId
     * @param deviceType
     * @param resId
     * @param title
     */
    public static void createShortCut(Context context, Class<?> targetClass, long deviceId,
                                      int deviceType, int resId, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        intent.addCategory("android.intent.category.LAUNCHER");
        // The launch intent targets MainActivity by its class name string, and the device_id and
        // deviceType extras tell it which device to open.
        Intent shortcutIntent = Intent.makeMainActivity(new ComponentName(context.getPackageName(), "com.normevik.elink.activity.main.MainActivity"));
        shortcutIntent.putExtra("device_id", deviceId);
        shortcutIntent.putExtra("deviceType", deviceType);
        // On Android 8.0 and later the shortcut is pinned through ShortcutManager; if the launcher
        // does not support pinning, nothing is created and no error is raised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // The shortcut id is the device id as a string, so each device has at most one
                // shortcut and removeShortcut finds it with the same value.
                String id = String.valueOf(deviceId);
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, id)
                        .setShortLabel(title)
                        .setIcon(Icon.createWithResource(context, resId))
                        .setIntent(shortcutIntent)
                        .build();
                // Re-enables the id in case removeShortcut disabled a shortcut with this id
                // earlier; otherwise a disabled pin with the same id could not be used.
                shortcutManager.enableShortcuts(Collections.singletonList(id));
                // The launcher broadcasts the result intent from createShortcutResultIntent after
                // a successful pin; request code 0 with UPDATE_CURRENT reuses a single
                // PendingIntent across calls.
                PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, shortcutManager.createShortcutResultIntent(shortcutInfo), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                shortcutManager.requestPinShortcut(shortcutInfo, shortcutCallbackIntent.getIntentSender());
            }
        } else {
            // Pre-8.0 path: the launcher is asked through the install broadcast, and the icon is
            // passed as a resource reference rather than as a bitmap.
            Intent addShortcutIntent = new Intent(ACTION_ADD_SHORTCUT);
            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context.getApplicationContext(), resId);
            addShortcutIntent.putExtra("duplicate", false); // 是否允许重复创建
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            context.getApplicationContext().sendBroadcast(addShortcutIntent);
        }
        // The message is logged on every path, including the one where pinning was not supported
        // and nothing was created.
        L.i(TAG, "创建快捷键");
    }


    /**
     * 添加快捷方式到桌面
     *
     * @param context
     * @param targetClass 未使用
     * @param deviceId    设备ID(告诉你要开启哪个设备的数据界面)
     * @param deviceType  设备类型
     * @param bitmap      Bitmap 快捷方式的图标
     * @param title       快捷方式的标题（shortLabel）
     */
    public static void createShortCut(Context context, Class<?> targetClass, long deviceId,
                                      int deviceType, Bitmap bitmap, String title) {
        // A null context returns before anything is built; the resource-id overload has no such
        // check.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        intent.addCategory("android.intent.category.LAUNCHER");
        Intent shortcutIntent = Intent.makeMainActivity(new ComponentName(context.getPackageName(), "com.normevik.elink.activity.main.MainActivity"));
        shortcutIntent.putExtra("device_id", deviceId);
        shortcutIntent.putExtra("deviceType", deviceType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                String id = String.valueOf(deviceId);
                // Same flow as the resource-id overload, but the icon is an adaptive bitmap, so
                // the launcher may mask or crop the outer area of the image.
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, id)
                        .setShortLabel(title)
                        .setIcon(Icon.createWithAdaptiveBitmap(bitmap))
                        .setIntent(shortcutIntent)
                        .build();
                shortcutManager.enableShortcuts(Collections.singletonList(id));
                PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, shortcutManager.createShortcutResultIntent(shortcutInfo), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                shortcutManager.requestPinShortcut(shortcutInfo, shortcutCallbackIntent.getIntentSender());
            }
        } else {
            Intent addShortcutIntent = new Intent(ACTION_ADD_SHORTCUT);
            addShortcutIntent.putExtra("duplicate", false); // 是否允许重复创建
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            // The legacy path puts the Bitmap itself into the broadcast extras instead of a
            // resource reference.
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
            addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            context.getApplicationContext().sendBroadcast(addShortcutIntent);
        }
        L.i(TAG, "创建快捷键");
    }


    /**
     * 删除指定的快捷方式
     *
     * @param context
     * @param shortcutIntent
     * @param deviceId
     * @param title
     */
    public static void removeShortcut(Context context, Intent shortcutIntent, long deviceId, String title) {
        // On Android 8.0 and later the shortcut is found only by the device-id string, so
        // shortcutIntent and title are not used on this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                String id = String.valueOf(deviceId);
                List<String> shortcutsID = new ArrayList<>();
                shortcutsID.add(id);
                // Pinned shortcuts cannot be removed by the app, so besides dropping any dynamic
                // shortcut with this id it is disabled, which leaves the pin on the launcher but
                // no longer usable.
                shortcutManager.removeDynamicShortcuts(shortcutsID);
                shortcutManager.disableShortcuts(shortcutsID);
            }
        } else {
            Intent intent = new Intent(ACTION_REMOVE_SHORTCUT);
            //这里必须和添加快捷方式时设置的title一样
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            //这里Intent必须和添加快捷方式时所对应
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            context.getApplicationContext().sendBroadcast(intent);
        }
        L.i(TAG, "删除快捷键");
    }


    /**
     * 判断：通知阅读权限是否开启的方法。
     *
     * @param context
     * @return
     */
    public static boolean isNotificationStatus(Context context) {
        String pkgName = context.getPackageName();
        // This secure setting holds the enabled notification listeners as flattened component
        // names joined by ':'.
        String flat = Settings.Secure.getString(
                context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            // For example "pkg.a/.Svc:pkg.b/pkg.b.L" splits into two entries, and the method
            // returns true at the first entry whose package equals this app's.
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // Entries that cannot be parsed into a component are skipped; an empty or missing
                // setting falls through to false.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 跳转通知阅读权限设置
     */
    public static void startNotificationSetting(Activity activity) {
        Intent intent = new Intent();
        // Only opens the listener settings screen; whether access was granted has to be checked
        // afterwards with isNotificationStatus.
        intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        activity.startActivity(intent);
    }


    /**
     * 获取所有已安装应用
     *
     * @return
     */
    public static List<PackageInfo> getAllInstallApps(Context context) {
        PackageManager pManager = context.getPackageManager();
        // 获取手机内所有应用
        List<PackageInfo> paklist = pManager.getInstalledPackages(0);
        // The loop only logs system packages whose name contains "incallui" and removes nothing
        // from the list.
        for (int i = 0; i < paklist.size(); i++) {
            PackageInfo pak = paklist.get(i);
            // 判断是否为系统预装的应用程序
            if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                if (pak.packageName.toLowerCase().contains("incallui".toLowerCase())) {
                    Log.i("TAG", pak.packageName);
                }
            }
        }
        // Returns the full list from getInstalledPackages with flags 0, so each PackageInfo
        // carries only basic fields.
        return paklist;
    }


    /**
     * 通知显示
     *
     * @param context
     * @param title     标题
     * @param content   内容
     * @param resId     如 R.mipmap.see_app_icon（图标）
     * @param deviceId  设备ID
     */
    public static void showNotification(Context context, String title,
                                        String content, int resId, long deviceId) {
        String packageName = context.getApplicationContext().getPackageName();
        // Targets MainActivity by class name and passes the device id, so tapping the notification
        // opens that device.
        Intent intent = Intent.makeMainActivity(new ComponentName(packageName, "com.normevik.elink.activity.main.MainActivity"));
        intent.putExtra("device_id", deviceId);
        // Request code 0 with UPDATE_CURRENT means every call reuses one PendingIntent and
        // overwrites its extras, so a notification still on screen opens the most recent deviceId.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        showNotification(context, pendingIntent, title, content, resId);
    }

    /**
     * 通知显示
     * @param context
     * @param pendingIntent      Intent
     * @param title     标题
     * @param content   内容
     * @param resId     如 R.mipmap.see_app_icon（图标）
     */
    public static void showNotification(Context context, PendingIntent pendingIntent, String title, String content, int resId) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationCompat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call; re-creating an existing "remind" channel does
            // not reset settings the user has changed.
            NotificationChannel channel = new NotificationChannel("remind", "Reminders", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
            notificationCompat = new NotificationCompat.Builder(context, channel.getId());
        } else {
            notificationCompat = new NotificationCompat.Builder(context);
        }
        notificationCompat
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSmallIcon(resId)
                .setAutoCancel(true)
                .setContentText(content)
                .setContentTitle(title)
                .setContentIntent(pendingIntent);
        Notification notification = notificationCompat.build();
        // DEFAULT_ALL adds the default sound, vibration and lights; on Android 8.0 and later the
        // channel's importance decides these instead.
        notification.defaults = Notification.DEFAULT_ALL;
        if (notificationManager != null) {
            // Notification id 0 is fixed, so each new notification replaces the one shown before.
            notificationManager.notify(0, notification);
        }
    }


    /**
     * 检查第三方App是否安装
     *
     * @param packageName
     * @return true 安装了, false未安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // An empty or null package name returns false without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            PackageManager manager = context.getPackageManager();
            // Only the thrown NameNotFoundException matters here; GET_UNINSTALLED_PACKAGES also
            // matches packages that were uninstalled but kept their data.
            manager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

}
