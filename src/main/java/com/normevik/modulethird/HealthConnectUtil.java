/*
 * Connects the app to the Health Connect provider and writes single health readings into it.
 * connectGoogle stores a weak reference to the activity and runs subscribe. subscribe checks the
 * provider through getHCStatus and then does one of three things: shows an unsupported dialog,
 * shows an install prompt that leads to the Play Store, or requests permissionSet and reports
 * onComplete(null). Each add method asks for one write permission through
 * CheckHealthConnectPermissionUtils and builds one record from a millisecond timestamp and the
 * system zone offset. It then hands the record to updatatoGoolefit, which inserts it on a new
 * thread. The singleton shares the permission set, the listener and the activity reference across
 * these calls, so the set and the listener should be set before connectGoogle.
 */
package com.normevik.modulethird;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
import androidx.health.connect.client.records.BloodGlucoseRecord;
import androidx.health.connect.client.records.BloodPressureRecord;
import androidx.health.connect.client.records.BodyTemperatureRecord;
import androidx.health.connect.client.records.HeartRateRecord;
import androidx.health.connect.client.records.NutritionRecord;
import androidx.health.connect.client.records.OxygenSaturationRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.WeightRecord;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.units.Mass;
import androidx.health.connect.client.units.Percentage;

import com.solretro.modulepermission.permission.CheckHealthConnectPermissionUtils;
import com.solretro.modulepermission.ui.PermissionDialogFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.normevik.modulethird.listener.PlatformActionListener;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HealthConnectUtil {

    private GoogleSignInAccount account;
    public static final String SUBID = "subiD";
    public static final String DESCRIBE = "describe";
    public static final String DEVICEID = "deviceid";
    public static final String ERROR_TIP = "error_tip";
    public static final String PERMISSION = "permission";
    public static final String OPENHE_GOOGLEFIT = "openhe_googlefit";
    /**
     * These are the results of getHCStatus. subscribe shows the unsupported dialog for 2, the
     * install dialog for 1 and 3, and goes on to permissions only for 4.
     */
    public static final int HC_STATUS_NOT_INSTALLED = 1;
    public static final int HC_STATUS_UNSUPPORTED = 2;
    public static final int HC_STATUS_NEED_UPDATE = 3;
    public static final int HC_STATUS_READY = 4;
    private String TAG = getClass().getName();
    public static final int GOOGLEFIT = 10086;
    public static int GOOGLE_SIGN_IN = 111;
    private static final String HC_PKG_NAME = "com.google.android.apps.healthdata";
    /**
     * Held weakly so this singleton does not keep a finished activity alive; jumpToGooglePlay and
     * resultforSingin do nothing once it is cleared.
     */
    private WeakReference<AppCompatActivity> activityRef;
    private PlatformActionListener platformActionListener;
    /**
     * Permissions that subscribe requests; the set is final and is refilled by setPermissionSet
     * rather than replaced.
     */
    private final Set<String> permissionSet = new HashSet<>();
    /**
     * Holder idiom: the single instance is created on the first getInstance call.
     */
    private static class HealthConnect {
        public static HealthConnectUtil googleFitUtil = new HealthConnectUtil();
    }

    /**
     * Clears before copying, so null or empty leaves the set empty, and subscribe then reports
     * completion without asking for anything. The entries are copied, so later edits to the
     * caller's set have no effect here.
     */
    public void setPermissionSet(Set<String> permissionSet) {
        this.permissionSet.clear();
        if (permissionSet == null || permissionSet.isEmpty()) {
            return;
        }
        this.permissionSet.addAll(permissionSet);
    }

    public static HealthConnectUtil getInstance() {
        return HealthConnect.googleFitUtil;
    }

    /**
     * Health Connect SDK 是否可用（Android 9 及以上）
     */
    public static boolean canUseSDK() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return true;
        }
        return false;
    }


    /**
     * 连接
     */
    public void connectGoogle(final AppCompatActivity activity) {
        // The reference must be stored before subscribe, since the install dialog's button and
        // resultforSingin read the activity back from it.
        this.activityRef = new WeakReference<>(activity);
        subscribe(activity);
    }
    private void subscribe(AppCompatActivity activity) {
        // A null activity returns with no listener callback.
        if(activity==null){
            return;
        }
        int hcStatus = getHCStatus(activity);
        // The dialog offers only OK with empty handlers, and this path returns without calling the
        // listener.
        if (HC_STATUS_UNSUPPORTED == hcStatus) {
            String message = activity.getString(R.string.unsupported_health_connect_tips);
            PermissionDialogFragment.newInstance()
                    .setContent(message, true)
                    .setOk(activity.getString(R.string.third_text_ok), 0)

                    .setCancelGone(true)
                    .setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                        @Override
                        public void onCancelListener(View view) {
                        }

                        @Override
                        public void onSucceedListener(View view) {
                        }
                    })
                    .show(activity.getSupportFragmentManager());
            return;
        } else if (HC_STATUS_NOT_INSTALLED == hcStatus || HC_STATUS_NEED_UPDATE == hcStatus) {
            // A missing provider and an outdated one both get the install prompt. Its confirm
            // button opens the store page, cancel does nothing, and the listener is not called.
            String message = activity.getString(R.string.install_health_connect_tips);
            PermissionDialogFragment.newInstance()
                .setContent(message, true)
                .setOnDialogListener(new PermissionDialogFragment.OnDialogListener() {
                    @Override
                    public void onSucceedListener(View view) {
                        jumpToGooglePlay();
                    }

                    @Override
                    public void onCancelListener(View view) {
                    }
                })
                .show(activity.getSupportFragmentManager());
            return;
        }  else if (permissionSet.isEmpty()) {
            // With no permissions to request, the flow is complete at once, signalled with a null
            // payload.
            if (platformActionListener != null) {
                platformActionListener.onComplete(null);
            }
        } else {
            // The callback does not read result; the listener gets onComplete(null) whenever the
            // check calls back.
            new CheckHealthConnectPermissionUtils(activity,
                    permissionSet,
                    PermissionController.createRequestPermissionResultContract()).checkPermissions(result -> {
                if (platformActionListener != null) {
                    platformActionListener.onComplete(null);
                }
            });
        }
    }

    /**
     * 去安装GooglePlay 中的Health Connect
     */
    private void jumpToGooglePlay() {
        // Reads the activity saved by connectGoogle, since the dialog callback has none of its
        // own.
        AppCompatActivity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            return;
        }
        //market://details?id=com.google.android.apps.healthdata
        //https://play.google.com/store/apps/details?id=com.google.android.apps.healthdata
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 跳转到应用
        intent.setData(Uri.parse("market://details?id=" + HC_PKG_NAME));
        //限定包名，如果不限定，会弹出底部列表中应用商店的选择
        intent.setPackage("com.android.vending");
        intent.putExtra("overlay", true);
        //请求方账号id(传递的包名)
        intent.putExtra("callerId", activity.getPackageName());

        // resolveActivity is null when no store app can handle the market URI. In that case the
        // https page is opened instead, by whatever handles web links.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // 如果找到应用商店
            activity.startActivity(intent);
        } else {
            // 没有找到应用商店，那就用浏览器呗
            Intent uriIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + HC_PKG_NAME));
            activity.startActivity(uriIntent);
        }
    }

    /**
     *  是否 安装或者更新 Health Connect
     * @param context
     * @return
     */
    public Integer getHCStatus(Context context) {
        // Maps the SDK status to the codes above. Example: SDK_UNAVAILABLE with the package
        // present gives HC_STATUS_UNSUPPORTED, and with the package absent gives
        // HC_STATUS_NOT_INSTALLED.
        int status = HealthConnectClient.getSdkStatus(context, HC_PKG_NAME);
        if (status == HealthConnectClient.SDK_UNAVAILABLE) {
            try {
                // SDK 不可用时，再按包名判断是否安装了 Health Connect
                context.getPackageManager().getPackageInfo(HC_PKG_NAME, 0);
                // The package exists but the SDK still cannot use it.
                return HC_STATUS_UNSUPPORTED;
            } catch (PackageManager.NameNotFoundException notFoundException) {
                return HC_STATUS_NOT_INSTALLED;
            }
        } else if (status == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
            // The provider is installed but too old for this SDK; subscribe treats it like not
            // installed.
            return HC_STATUS_NEED_UPDATE;
        } else if (status == HealthConnectClient.SDK_AVAILABLE) {
            // When the SDK reports available, READY also needs a service in the provider package
            // answering this bind action, or any activity for the settings action. With neither,
            // the method falls through to UNSUPPORTED.
            Intent providerSettings = new Intent("androidx.health.platform.client.ACTION_HEALTH_CONNECT_SERVICE");
            providerSettings.setPackage(HC_PKG_NAME);
            List<ResolveInfo> list = context.getPackageManager().queryIntentServices(providerSettings, 0);

            Intent intent = new Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS");
            ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Either check is enough. list is null-guarded, and info is null when no activity
            // matches.
            if ((list != null && !list.isEmpty()) || info != null) {
                return HC_STATUS_READY;
            }
        }
        // Any other SDK status value also lands here.
        return HC_STATUS_UNSUPPORTED;
    }

    /**
     * Returns null for an Activity that is not an AppCompatActivity, in which case every add
     * method does nothing.
     */
    private AppCompatActivity getAppCompatActivity(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            return (AppCompatActivity) activity;
        }
        return null;
    }

    /**
     *  添加体重
     * @param weight 体重（千克）
     * @param timeStamp 时间戳
     */
    public void addWeightData(Activity activity, float weight, long timeStamp) {
        // SDK_INT > O means API 27 and above; on older versions the call is dropped.
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.O) {
            Log.i("Tag1", "上传到GoogleFit："+weight);
            AppCompatActivity appCompatActivity = getAppCompatActivity(activity);
            if(appCompatActivity!=null){
                // Only the write permission for this record type is checked; each add method asks
                // for its own.
                Set<String> permissionSet = Set.of("android.permission.health.WRITE_WEIGHT");
                new CheckHealthConnectPermissionUtils(appCompatActivity,
                        permissionSet,
                        PermissionController.createRequestPermissionResultContract())
                        .checkPermissions(result -> {
                            // The lambda does not read result, so the record is built and sent
                            // once the check calls back. timeStamp is in epoch milliseconds, and
                            // the offset comes from the device zone's rules at that instant, so a
                            // summer instant in a zone with daylight saving gets the summer
                            // offset.
                            Instant instant =   Instant.ofEpochMilli(timeStamp);
                            // The weight is taken as kilograms, so 70.5 stores 70.5 kg.
                            WeightRecord record = new WeightRecord(
                                    instant,
                                    ZoneId.systemDefault().getRules().getOffset(instant),
                                    Mass.kilograms(weight),Metadata.Companion.unknownRecordingMethod()
                            );
                            // The original Activity, not the AppCompat cast, goes on to become the
                            // client's context.
                            updatatoGoolefit(activity,record);
                        });
            }
        }
    }
    /**
     *  添加卡路里
     * @param mealType 饮食类型如早餐 ，午餐，晚餐
     * @param kCalories
     * @param timeStamp 时间戳
     */
    public void addCalories(Activity activity, String mealType, float kCalories, long timeStamp) {
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.O) {
            AppCompatActivity appCompatActivity = getAppCompatActivity(activity);
            if(appCompatActivity!=null){
                  Set<String> permissionSet = Set.of("android.permission.health.WRITE_NUTRITION");
                  new CheckHealthConnectPermissionUtils(appCompatActivity,
                          permissionSet,
                          PermissionController.createRequestPermissionResultContract())
                        .checkPermissions(result -> {
                            Instant instant =   Instant.ofEpochMilli(timeStamp);
                            // NutritionRecord is an interval record whose start must come before
                            // its end, so the end is set 1 ms later; a timeStamp of 1000 gives
                            // 1000 to 1001 ms.
                            Instant endTime =   Instant.ofEpochMilli(timeStamp+1);
                            // mealType and kCalories pass unchanged to the helper, which returns
                            // the built record.
                            NutritionRecord record = HealthConnectHelper.Companion.getNutritionRecord(
                                    instant,
                                    ZoneId.systemDefault().getRules().getOffset(instant),
                                    endTime,
                                    ZoneId.systemDefault().getRules().getOffset(endTime),
                                    mealType,
                                    kCalories
                            );
                            updatatoGoolefit(activity,record);
                        });
            }

        }
    }
    /**
     *  添加血氧
     * @param spo2 血氧值 0 ~100
     * @param timeStamp 时间戳
     */
    public void addBloodOxygen(Activity activity, float spo2, long timeStamp) {
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.O) {
            AppCompatActivity appCompatActivity = getAppCompatActivity(activity);
            if(appCompatActivity!=null){
                Set<String> permissionSet = Set.of("android.permission.health.WRITE_OXYGEN_SATURATION");
                new CheckHealthConnectPermissionUtils(appCompatActivity,
                        permissionSet,
                        PermissionController.createRequestPermissionResultContract())
                        .checkPermissions(result -> {
                            Instant instant =   Instant.ofEpochMilli(timeStamp);
                            // spo2 is a percentage from 0 to 100, not a fraction: 97.5 means 97.5
                            // %, while 0.975 would be stored as under 1 %.
                            OxygenSaturationRecord record = new  OxygenSaturationRecord(
                                   instant,
                                    ZoneId.systemDefault().getRules().getOffset(instant),
                                    new Percentage(spo2),Metadata.Companion.unknownRecordingMethod()
                            );
                            updatatoGoolefit(activity,record);
                        });
            }
        }
    }

    /**
     *  添加血压
     * @param systolic 收缩压
     * @param diastolic 舒张压
     * @param timeStamp 时间戳
     */
    public void addBloodPressure(Activity activity, float systolic, float diastolic, long timeStamp) {
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.O) {
            AppCompatActivity appCompatActivity = getAppCompatActivity(activity);
            if(appCompatActivity!=null){
                Set<String> permissionSet = Set.of("android.permission.health.WRITE_BLOOD_PRESSURE");
                new CheckHealthConnectPermissionUtils(appCompatActivity,
                        permissionSet,
                        PermissionController.createRequestPermissionResultContract())
                        .checkPermissions(result -> {
                            Instant instant =   Instant.ofEpochMilli(timeStamp);
                            // Systolic and diastolic pass to the helper as given, along with the
                            // measurement instant and offset.
                            BloodPressureRecord record = HealthConnectHelper.Companion.getBloodPressureRecord(
                                    instant,
                                    ZoneId.systemDefault().getRules().getOffset(instant),
                                    systolic,  diastolic
                            );
                            updatatoGoolefit(activity,record);
                        });
            }
        }
    }
    /**
     *  添加心跳
     * @param bpm 心率
     * @param timeStamp 时间戳
     */
    public void addBpm(Activity activity, float bpm, long timeStamp) {
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.O) {
            AppCompatActivity appCompatActivity = getAppCompatActivity(activity);
            if(appCompatActivity!=null){
                Set<String> permissionSet = Set.of("android.permission.health.WRITE_HEART_RATE");
                new CheckHealthConnectPermissionUtils(appCompatActivity,
                        permissionSet,
                        PermissionController.createRequestPermissionResultContract())
                        .checkPermissions(result -> {
                            Instant instant =   Instant.ofEpochMilli(timeStamp);
                            List<HeartRateRecord.Sample> samples = new ArrayList<>();
                            // The float-to-long conversion truncates toward zero, so 72.9 bpm is
                            // stored as 72.
                            long bpmValue = Float.valueOf(bpm).longValue();
                            HeartRateRecord.Sample sample = new HeartRateRecord.Sample(instant,bpmValue);
                            samples.add(sample);
                            // Start and end are the same instant, and the record holds the one
                            // sample taken at that moment.
                            HeartRateRecord record = new HeartRateRecord(
                                    instant,
                                    ZoneId.systemDefault().getRules().getOffset(instant),
                                    instant,
                                    ZoneId.systemDefault().getRules().getOffset(instant),
                                    samples,Metadata.Companion.unknownRecordingMethod());
                            updatatoGoolefit(activity,record);
                        });
            }
        }
    }
    /**
     *  添加血糖
     * @param glu  血糖保留两位小数
     * @param timeStamp 时间戳
     */
    public void addBloodGlucose(Activity activity, float glu, long timeStamp) {
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.O) {
            AppCompatActivity appCompatActivity = getAppCompatActivity(activity);
            if(appCompatActivity!=null){
                Set<String> permissionSet = Set.of("android.permission.health.WRITE_BLOOD_GLUCOSE");
                new CheckHealthConnectPermissionUtils(appCompatActivity,
                        permissionSet,
                        PermissionController.createRequestPermissionResultContract())
                        .checkPermissions(result -> {
                            Instant instant =   Instant.ofEpochMilli(timeStamp);
                            // glu passes to the helper unchanged, with the measurement instant and
                            // offset.
                            BloodGlucoseRecord record = HealthConnectHelper.Companion.getBloodGlucoseRecord(
                                    instant,
                                    ZoneId.systemDefault().getRules().getOffset(instant),
                                    glu
                            );
                            updatatoGoolefit(activity,record);
                        });
            }
        }
    }

    /**
     *   添加体温
     * @param bodyTemp 体温摄氏度保留两位小数
     * @param isLikeBody 是否是耳温
     * @param timeStamp 时间戳
     */
    public void addBodyTemp(Activity activity, float bodyTemp, boolean isLikeBody, long timeStamp) {
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.O) {
            AppCompatActivity appCompatActivity = getAppCompatActivity(activity);
            if(appCompatActivity!=null){
                Set<String> permissionSet = Set.of("android.permission.health.WRITE_BODY_TEMPERATURE");
                new CheckHealthConnectPermissionUtils(appCompatActivity,
                        permissionSet,
                        PermissionController.createRequestPermissionResultContract())
                        .checkPermissions(result -> {
                            Instant instant =   Instant.ofEpochMilli(timeStamp);
                            // bodyTemp and isLikeBody pass unchanged to the helper, which turns
                            // them into the record.
                            BodyTemperatureRecord record = HealthConnectHelper.Companion.getBodyTemperatureRecord(
                                    instant,
                                    ZoneId.systemDefault().getRules().getOffset(instant),
                                    bodyTemp,isLikeBody
                            );
                            updatatoGoolefit(activity,record);
                        });
            }
        }
    }
    /**
     * Each record gets its own new thread, keeping the insert off the calling thread. Both
     * callbacks are empty, so callers learn nothing of success or failure.
     */
    private void updatatoGoolefit(Activity activity, Record record){
        // healthConnect 上传
        new Thread(() -> {
            HealthConnectClient client = HealthConnectClient.getOrCreate(activity);
            HealthConnectHelper.Companion.insertData(client, record,new HealthConnectHelper.Companion.OnResultCallback<String>() {
                @Override
                public void onSuccess(String value) {
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }).start();
    }
    /**
     * The Intent is not read; this only reruns subscribe for the stored activity, and any
     * exception from it becomes onError(LOGINError). If the activity has been released, nothing
     * happens, not even a listener call.
     */
    public void resultforSingin(Intent data) {
        AppCompatActivity activity = activityRef != null ? activityRef.get() : null;
        if(activity!=null){
              //处理登录返回结果
            try {
                subscribe(activity);
            }catch (Exception e){
                if(platformActionListener!=null){
                    platformActionListener.onError(ThirdConfig.LOGINError);
                }
            }
        }

    }

    /**
     * Shared by subscribe and resultforSingin; set it before connectGoogle, or their completion
     * goes unreported.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }
}
