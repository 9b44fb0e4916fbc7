/*
 * Wraps the cloud push service as a process-wide singleton. initCloudChannel must run first,
 * because it stores the application context and the push service that the alias methods and
 * showNotification later dereference. Alias results are relayed to the single AlipushCallback. The
 * notification and message callbacks are only held here, for AlipushReceiver to fetch.
 * showNotification builds a custom-layout local notification from the activity, title, flag key
 * and icon stored by setNotificationBasicparameter, and getPendingIntent turns a typed flag value
 * plus an optional Bundle into the tap intent.
 */
package zalvotia.net.ailipushlibrary;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class AliPushUtils {

    private static final String TAG = "AliPushUtils";
    private static final String EXTRA_CONTENT="extraContent";

    /**
     * Counts consecutive failed register attempts and is reset to 0 only on success. A run of
     * failures therefore gives the first call plus at most five retries. While the counter stays
     * at 5, later failures are only logged and not retried.
     */
    private int initRetryCount = 0;

    /**
     * May stay null; every forwarder checks it before calling.
     */
    private AlipushCallback alipushCallback; //注册绑定回调

   private AliNotificaltionCallback aliNotificaltionCallback;
   private AliPushMessageCallback aliPushMessageCallback;

    private CloudPushService pushService;
    private Context context;
    /**
     * Reads alipushCallback at call time, so a callback set after this object was built is still
     * reached.
     */
    private CommonCallback commonCallback = new CommonCallback() {
        @Override
        public void onSuccess(String s) {
            Log.d(TAG, s);

            if(alipushCallback!=null){
                alipushCallback.onSuccess(s);
            }
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            Log.d(TAG, errorCode + "    " + errorMessage);

            if(alipushCallback!=null){
                alipushCallback.onFailed(errorCode,errorMessage);
            }
        }
    };

    private AliPushUtils() {
    }


    /**
     * Holder idiom: the instance is created the first time getInstance touches this class, and
     * class initialization makes that happen exactly once.
     */
    private static class AiliPushUtilsHolder {

        private AiliPushUtilsHolder() {

        }

        private static AliPushUtils ailiPushUtils = new AliPushUtils();

    }

    public static AliPushUtils getInstance() {
        return AiliPushUtilsHolder.ailiPushUtils;
    }

    public void setAlipushCallback(AlipushCallback alipushCallback) {
        this.alipushCallback = alipushCallback;
    }


    /***CloudChannel 初始化*/
    public void initCloudChannel(final Application applicationContext) {
        // Stored before registering because the retry in onFailed casts this field back to
        // Application to call this method again.
        context = applicationContext;
        PushServiceFactory.init(applicationContext);
        pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                initRetryCount = 0;
                Log.d(TAG, "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Retries at once by recursing, which also re-runs the factory init. Starting from
                // 0, failures give attempts 1 through 6, and the sixth failure only logs.
                if (initRetryCount < 5) {
                    initRetryCount++;
                    initCloudChannel((Application) context);
                }
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }


    /**
     * 添加别名绑定
     *
     * @param alias
     */
    public void addAlias(String alias) {
        // Requires initCloudChannel to have run, otherwise pushService is null.
        pushService.addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String s) {

                if(alipushCallback!=null){
                    alipushCallback.onSuccess(s);
                }
            }


            @Override
            public void onFailed(String code, String message) {
                if(alipushCallback!=null){
                    alipushCallback.onFailed(code,message);
                }
            }
        });

    }


    /**
     * 获取所有别名
     */
    public void listAlias() {
        // The result is only logged and is not passed to any callback.
        pushService.listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String result) {

                Log.e(TAG, "别名列表" + result);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG, "别名列表" + errorCode + "  " + errorMessage);
            }
        });
    }


    /**
     * 解除绑定
     *
     * @param account
     */
    public void removeAlias(String account) {
        Log.e(TAG, "移除别名" + account);
        pushService.removeAlias(null, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e(TAG, s);
                if(alipushCallback!=null){
                    alipushCallback.onSuccess(s);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG, errorCode + "    " + errorMessage);
                if(alipushCallback!=null){
                    alipushCallback.onFailed(errorCode,errorMessage);
                }
            }
        });

    }

    //设置通知栏显示的图标和声音
    private void setNotification(String soundFilePath, Bitmap largeIcon, int smallIconId) {

        // Each setting is applied only when given: a null path, a null bitmap or an icon id of 0
        // leaves the service's current value as it is.
        if (soundFilePath != null) {
            pushService.setNotificationSoundFilePath(soundFilePath);
        }
        if (largeIcon != null) {
            pushService.setNotificationLargeIcon(largeIcon);
        }
        if (smallIconId != 0) {
            pushService.setNotificationSmallIcon(smallIconId);
        }

    }


    public AliNotificaltionCallback getAliNotificaltionCallback() {
        return aliNotificaltionCallback;
    }

    public void setAliNotificaltionCallback(AliNotificaltionCallback aliNotificaltionCallback) {
        this.aliNotificaltionCallback = aliNotificaltionCallback;
    }

    public AliPushMessageCallback getAliPushMessageCallback() {
        return aliPushMessageCallback;
    }

    public void setAliPushMessageCallback(AliPushMessageCallback aliPushMessageCallback) {
        this.aliPushMessageCallback = aliPushMessageCallback;
    }

    /**
     * Written by setNotificationBasicparameter and read when a notification is built. activity is
     * the tap target, flag is the intent extra key, iconId is both the small icon and the layout
     * icon, and title is the layout's first line.
     */
    private Class activity;
    private String flag;
    private int iconId;
    private String title;
    /**
     * Replaces only the icon and leaves activity, title and flag as stored.
     */
    public void setNotificationIcon(int iconId){
        this.iconId = iconId;
    }


    /**
     * 设置通知基础的参数
     * @param activity
     * @param title
     * @param flag
     * @param iconId
     */
    public void setNotificationBasicparameter( Class activity, String title,String flag, int iconId ) {
        this.activity = activity;
        this.flag = flag;
        this.iconId = iconId;
        this.title = title;
    }



    /*
    展示通知 (flagValue 可为 String、Long 或 Integer，按类型放入跳转的 Intent）
     */
    public void showNotification(String subTitle,String subTitle1,Object flagValue,Bundle bundle) {
        // Depends on context from initCloudChannel and on the fields from
        // setNotificationBasicparameter having been set beforehand.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification);
        expandedView.setImageViewResource(R.id.iv_notification_icon, iconId);
        expandedView.setTextViewText(R.id.tv_alarm_title, title);
        expandedView.setTextViewText(R.id.tv_alarm_sub_title, subTitle);
        expandedView.setTextViewText(R.id.tv_alarm_sub_title1, subTitle1);
        // 适配 android 8
        NotificationCompat.Builder build;
        // From Android 8 a notification must name a channel. The high-importance "remind" channel
        // is created on every call, which the system accepts for an id that already exists. Older
        // versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getResources().getString(R.string.app_name) + "提醒";
            NotificationChannel channel = new NotificationChannel("remind", channelName, NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
            build = new NotificationCompat.Builder(context, "remind");
        } else {
            build = new NotificationCompat.Builder(context);
        }

        build.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        build.setSmallIcon(iconId);
        build.setAutoCancel(true);
        // 设置自定义的远端试图(RemoteView)，用来在通知栏显示内容
        build.setCustomBigContentView(expandedView);
        // The same RemoteViews serves as both the collapsed and the expanded content.
        build.setContent(expandedView);

        build.setContentIntent(getPendingIntent(context, flagValue, bundle));
        Notification notification = build.build();
        // DEFAULT_ALL requests the default sound, vibration and lights; on Android 8 and later the
        // channel's settings govern these instead.
        notification.defaults = Notification.DEFAULT_ALL;
        if (isOPPO()) {
            // On OPPO or VIVO the flags are replaced with ongoing plus auto-cancel, so the
            // notification resists swiping but clears when tapped.
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        }
        // 发出状态栏通知
        if (mNotificationManager != null) {
            // Fixed id 0, so each new notification replaces the one shown before it.
            mNotificationManager.notify(0, notification);
        }
        Log.e(TAG, "注册通知" + flagValue);

    }

    public boolean isOPPO() {
        // True only when the manufacturer string matches "OPPO" or "VIVO" exactly, including case.
        return TextUtils.equals(Build.MANUFACTURER, "OPPO") || TextUtils.equals(Build.MANUFACTURER, "VIVO");
    }
    /**
     * 获取PendingIntent
     *
     * @param context
     * @param flagValue
     * @return
     */

    private PendingIntent getPendingIntent(Context context, Object flagValue,Bundle bundle) {
        // The flag value is stored under the key in flag with its own type, so the receiving
        // activity must read it with the matching getter. For example, a Long 123 must be read
        // with getLongExtra. Any other type, including null, adds no flag extra.
        Intent i = new Intent(context, activity);
        if(flagValue instanceof String ){
          i.putExtra(flag,String.valueOf(flagValue));
        }else if(flagValue instanceof Long){
          i.putExtra(flag,(long)flagValue);
        }else if(flagValue instanceof Integer){
          i.putExtra(flag,(int)flagValue);
        }

        if(bundle!=null){
            i.putExtra(EXTRA_CONTENT,bundle);
        }

        // NEW_TASK is needed to start an activity from outside an activity context. SINGLE_TOP
        // delivers the intent to an instance already on top instead of stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag. Request code 0 with
        // UPDATE_CURRENT keeps one shared PendingIntent whose extras each call overwrites, which
        // matches the single notification id.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            pendingIntent=PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            pendingIntent=PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }
}
