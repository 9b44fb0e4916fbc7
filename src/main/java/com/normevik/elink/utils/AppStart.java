/*
 * Maps integer device type codes to Android screens and starts them: a web page screen with a
 * title, URL and script flag, the home screen of a device module, or the flow for adding a device.
 * Most module screens are looked up by class name at run time, so a module class that cannot be
 * found leaves the intent null and the user sees a short toast instead of a crash. Before a module
 * screen opens, a JSON record kept in shared preferences is read, given a fixed list time entry
 * and written back. Callers need only a Context; apart from that preference record and the log
 * tag, nothing is shared between calls.
 */
package com.normevik.elink.utils;

import zalvotia.net.toothbrush.Activity.ToothBrushMainActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.normevik.elink.R;
import com.normevik.elink.activity.WebViewActivity;
import com.normevik.elink.activity.device.AddDeviceNextActivity;
import com.normevik.elink.activity.device.AddDeviceNextLockActivity;
import com.normevik.elink.activity.device.BindDeviceLockActivity;
import com.normevik.elink.activity.device.ScanDeviceActivity;
import com.normevik.elink.activity.main.ScanCodeDeviceActivity;
import com.normevik.elink.activity.main.ScanCodeFriendActivity;
import com.normevik.elink.bean.GoodReviewsBean;
import com.normevik.httplib.utils.JsonHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.SP;

public class AppStart {
    /**
     * Simple class name used as the log tag for both launch failure messages below.
     */
    private static String TAG = AppStart.class.getSimpleName();

    /**
     * 隐私跳转
     *
     * @param context
     * @param title
     * @param url
     */
    public static void startWebPrivacy(Context context, String title, String url) {
        // Passes jsCode 1, which the parameter comment of the four-argument overload marks as the
        // privacy case; ordinary pages go through the three-argument overload with 0.
        startWeb(context, title, url, 1);
    }

    /**
     * Opens an ordinary web page; the same as calling the four-argument overload with jsCode 0.
     */
    public static void startWeb(Context context, String title, String url) {
        startWeb(context, title, url, 0);
    }

    /**
     * @param context
     * @param title
     * @param url
     * @param jsCode  隐私 跳转传1，
     */
    public static void startWeb(Context context, String title, String url, int jsCode) {
        // The extras keys "title", "url" and "jsCode" must match what WebViewActivity reads; no
        // launch flags are added, so a plain Activity is the expected context here.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("jsCode", jsCode);
        context.startActivity(intent);
    }


    /**
     * 进入模块
     *
     * @param context
     * @param type
     */
    public static void startModuleActivity(Context context, int type, long deviceId, String name) {
        // Starts the home screen of the module for the given device type, passing device id and
        // name. A type without a case, such as 15, falls through the switch with intent still null
        // and ends in the cannot-find-module toast. Several codes share one screen, for example
        // 19, 50, 82 and 104 all open the same class, as do 14 and 118, 52, 55 and 65539, and
        // 65536 and 65557.
        Intent intent = null;
        try {
            switch (type) {
                case 1:
                    // Class.forName resolves each module screen by name at run time; a class that
                    // cannot be found throws ClassNotFoundException, which skips the rest of the
                    // switch and is caught below with intent still null.
                    intent = new Intent(context, Class.forName("com.normevik.sphygmometer.SphyMainNewActivity"));
                    break;
                case 2:
                    intent = new Intent(context, Class.forName("com.normevik.moduleforeheadthermometer.activity.home.TempGunNewActivity"));
                    break;
                case 3:
                    intent = new Intent(context, Class.forName("com.pinwang.modulethermometer.activity.ThermometerHomeActivity"));
                    break;
                case 4:
                    intent = new Intent(context, Class.forName("com.normevik.modulebabyscale.activity.user.BabyUnitSetActivity"));
                    break;
                case 5:
                    intent = new Intent(context, Class.forName("com.normevik.moduleheightmeter.activity.HeightMeterStartActivity"));
                    break;
                case 6:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsMainTwoActivity"));
                    break;
                case 7:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsMainThreeActivity"));
                    break;
                case 8:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsMainThreeActivity"));
                    // Types 7 and 8 open the same screen; this deviceType extra of 8 is what tells
                    // them apart, since type 7 sends none.
                    intent.putExtra("deviceType", 8);
                    break;
                case 9:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsMainFourActivity"));
                    break;
                case 10:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsMainManyActivity"));
                    break;
                case 11:
                    intent = new Intent(context, Class.forName("com.normevik.modulelock.activity.LockMainActivity"));
                    break;
                case 12:
                    intent = new Intent(context, Class.forName("com.normevik.moduleelremotecontrol.activity.ELRemoteMainActivity"));
                    break;
                case 13:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsMainConnActivity"));
                    break;
                case 14:
                case 118:
                    intent = new Intent(context, Class.forName("cn.net.zalvotia.modulebodyfatscale.Activity.BodyFatMainActivity"));
                    break;
                case 17:
                    intent = new Intent(context, Class.forName("cn.net.zalvotia.modulebodyfatscale.Wifi.BodyFatMainWifiBleActivity"));
                    break;
                case 18:
                    // This screen is referenced directly as a class, so unlike the reflected cases
                    // it cannot fail the name lookup.
                    intent = new Intent(context, ToothBrushMainActivity.class);
                    break;
                case 19:
                case 50:
                case 82:
                case 104:
                    intent = new Intent(context, Class.forName("zalvotia.net.eightscale.Activity.EightBodyFatScaleMainActivity"));
                    break;
                case 20:
                    intent = new Intent(context, Class.forName("cn.net.zalvotia.moudleAnemometer.activity.AneMainActivity"));
                    break;
                case 21:
                    intent = new Intent(context, Class.forName("com.normevik.moduleclampmeter.activity.ClampMeterActivity"));
                    break;
                case 25:
                    intent = new Intent(context, Class.forName("cn.net.zalvotia.wifibodyfatscale.Activity.WifiBodyFatMainActivity"));
                    break;
                case 28:
                    intent = new Intent(context, Class.forName("zalvotia.net.modulebloodglucose.Activity.BloodGlucoseMainActivity"));
                    break;
                case 29:
                    intent = new Intent(context, Class.forName("com.solretro.modulehsdwatch.activity.WatchHomeActivity"));
                    break;
                case 32:
                    intent = new Intent(context, Class.forName("zalvotia.net.moduleinfraredtemp.Activity.InfraredMainActivity"));
                    break;
                case 33:
                    intent = new Intent(context, Class.forName("com.callatro.moduleblebloodoxygen.activity.BleBloodOxygenMainActivity"));
                    break;
                case 34:
                    intent = new Intent(context, Class.forName("zalvotia.net.modulegauzemask.Acitivity.GauzeMaskMainActivity"));
                    break;
                case 36:
                    intent = new Intent(context, Class.forName("com.solretro.ailink.modulecoffeescale.activity.CoffeeMainActivity"));
                    break;
                case 38:
                    intent = new Intent(context, Class.forName("com.solretro.moduleweightheightscale.Activity.HBFSMainActivity"));
                    break;
                case 43:
                    intent = new Intent(context, Class.forName("com.solretro.ailink.modulefoodtemp.MainActivity"));
                    break;
                case 44:
                    intent = new Intent(context, Class.forName("zalvotia.net.module4GBloodGlucose.Activity.BloodGlucoseMainActivity"));
                    break;
                case 45:
                    intent = new Intent(context, Class.forName("zalvotia.net.modulebletoothbrush.Activity.ToothBrushBleMainActivity"));
                    break;
                case 46:
                    intent = new Intent(context, Class.forName("com.normevik.modulehygrothermograph.HumitureMainActivity"));
                    break;
                case 47:
                    intent = new Intent(context, Class.forName("com.normevik.moduleropeskipping.activity.MainActivity"));
                    break;
                case 48:
                    intent = new Intent(context, Class.forName("com.normevik.module4GSphygmometer.SphyMainNewActivity"));
                    break;
                case 51:
                    intent = new Intent(context, Class.forName("com.solretro.smartscooter.ScooterMainActivity"));
                    break;
                case 52:
                case 55:
                case 65539:
                    intent = new Intent(context, Class.forName("com.solretro.moduleblenutritionscale.activity.MainActivity"));
                    break;
                case 54:
                    intent = new Intent(context, Class.forName("com.normevik.modulehygrothermograph.HumitureMainActivityWiFi"));
                    break;
                case 59:
                    intent = new Intent(context, Class.forName("com.solretro.ailink.modulefasciagun.MainActivity"));
                    break;
                case 65536:
                case 65557:
                    intent = new Intent(context, Class.forName("zalvotia.net.modulebroadcastscale.Activity.BroadCastBodyFatMainActivity"));
                    break;
                case 65538:
                    intent = new Intent(context, Class.forName("com.normevik.HeightMeterBroadcast.activity.HeightMeterStartActivity"));
                    break;
            }
        } catch (ClassNotFoundException e) {
            // Only printed; the null check below turns the failure into a log line and a toast.
            e.printStackTrace();
        }
        // The review bookkeeping runs only when a screen will really open, so unknown or missing
        // types leave the stored record untouched.
        if (intent != null) {
            try {
                // Fixed entry handed to addListTime on every module launch; how repeats are
                // handled is up to GoodReviewsBean.
                String listTime = "1.10.01";
                String goodReview = SP.getInstance().getGoodReview();
                GoodReviewsBean goodReviewsBean = null;
                // A missing or empty stored string starts a fresh bean instead of parsing, so the
                // first module launch still records an entry.
                if (TextUtils.isEmpty(goodReview)) {
                    goodReviewsBean = new GoodReviewsBean();
                } else {
                    goodReviewsBean = JsonHelper.transToObject(goodReview, GoodReviewsBean.class);
                }

                // Any exception in this block, whether from parsing, adding or saving, is caught
                // below so the module screen still opens.
                goodReviewsBean.addListTime(listTime);
                // Writes the updated bean back as JSON, so the next launch reads the accumulated
                // record rather than starting over.
                SP.getInstance().setGoodReview(JsonHelper.toJsonString(goodReviewsBean));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These extras are added after the switch, so every module screen receives "device_id"
            // and "device_name", including the type 8 screen that also carries deviceType.
            intent.putExtra("device_id", deviceId);
            intent.putExtra("device_name", name);
            context.startActivity(intent);
        } else {
            L.e(TAG, "进入模块,intent==null");
            // The message is logged first, then the user sees the cant_find_module string as a
            // short toast.
            MyToast.makeText(context, context.getString(R.string.cant_find_module), Toast.LENGTH_SHORT);
        }

    }


    /**
     * 进入添加模块
     *
     * @param context
     * @param type
     */
    public static void startAddModuleActivity(Context context, int type) {
        // Starts the add-device flow for a type and forwards the type as the "deviceType" extra.
        // Unlike startModuleActivity, the default branch sends every unlisted type, for example 15
        // or 999, to BindDeviceLockActivity, so intent ends up null only when one of the four
        // Class.forName lookups fails.
        Intent intent = null;
        try {
            switch (type) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 8:
                case 13:
                    // Types 1 to 5, 8 and 13 share one generic next-step screen, which learns the
                    // actual type from the extra set below.
                    intent = new Intent(context, AddDeviceNextActivity.class);
                    break;
                case 6:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsBindTwoActivity"));
                    break;
                case 7:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsSelectThreeShapeActivity"));
                    break;
                case 9:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsBindFourActivity"));
                    break;
                case 10:
                    intent = new Intent(context, Class.forName("com.normevik.tpms.TpmsBindManyActivity"));
                    break;
                case 11:
                    intent = new Intent(context, AddDeviceNextLockActivity.class);
                    break;
                case 14:
                case 17:
                case 18:
                case 19:
                case 21:
                case 28:
                case 29:
                case 33:
                case 34:
                case 36:
                case 38:
                case 43:
                case 45:
                case 46:
                case 47:
                case 50:
                case 51:
                case 52:
                case 54:
                case 55:
                case 59:
                case 82:
                case 104:
                case 118:
                case 65536:
                case 65539:
                case 65557:
                    // All these codes share the scanning screen; the forwarded deviceType tells it
                    // which type started the flow.
                    intent = new Intent(context, ScanDeviceActivity.class);
                    break;
                case 25:
                    intent = new Intent(context, ScanCodeFriendActivity.class);
                    break;
                case 44:
                case 48:
                    intent = new Intent(context, ScanCodeDeviceActivity.class);
                    break;
                default:
                    intent = new Intent(context, BindDeviceLockActivity.class);
                    break;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            intent = null;
        }
        if (intent != null) {
            // The type code is forwarded unchanged, so each target screen can branch on it.
            intent.putExtra("deviceType", type);
            context.startActivity(intent);
        } else {
            // Unlike startModuleActivity, no toast is shown here; the failure reaches only the
            // log.
            L.e(TAG, "进入添加模块,intent==null");
        }
    }

    /**
     * Returns false only for types 29, 33, 65536 and 65557 and true for every other value, unknown
     * ones included; for example 14 gives true and 33 gives false.
     */
    @Deprecated
    public static boolean getAddModuleIsConnect(int type) {
        return type != 29 && type != 33 && type != 65536 && type != 65557;
    }

}
