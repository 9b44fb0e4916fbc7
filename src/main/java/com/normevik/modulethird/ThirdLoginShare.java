/*
 * Holds one shared listener and sends every sign-in and share outcome to it; GoogleLogin reads the
 * same listener through getListener when its result arrives. Google sign-in takes two steps:
 * googleLogin starts the flow, and the caller's activity must pass its result to onActivityResult.
 * A picture share first writes the bitmap to a JPEG in the cache directory, then share sends that
 * file as an ACTION_SEND stream limited to the target package.
 */
package com.normevik.modulethird;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.normevik.modulebase.BaseApplication;
import com.normevik.modulebase.utils.FileProvider7;
import com.normevik.modulethird.listener.PlatformActionListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * WeChat, Facebook and Google sign-in and sharing. The WeChat and Facebook SDKs are not part of
 * this build: installation is read from the device, sharing hands the picture or file to the
 * installed app through the system share intent, and sign-in through those apps reports
 * ThirdConfig.LOGINError. Google sign-in goes through GoogleLogin (Play services).
 */
public class ThirdLoginShare {
    private static final String TAG = "ThirdLoginShare";
    public static final String WX_PKG = "com.tencent.mm";
    public static final String FACEBOOK_PKG = "com.facebook.katana";

    private static final ThirdLoginShare INSTANCE = new ThirdLoginShare();
    private static Application sApplication;
    /**
     * Only one listener is held and each setListener replaces the last, so an outcome that is
     * still pending goes to whichever listener is set when it arrives.
     */
    private PlatformActionListener listener;
    private String wxAppId;
    private String wxAppSecret;
    private String facebookAppId;

    public static void init(Application application) {
        sApplication = application;
    }

    public static ThirdLoginShare getInstance() {
        return INSTANCE;
    }

    /**
     * Falls back to BaseApplication when init was never called with an Application; the Facebook
     * calls use the context passed in instead.
     */
    private static Context getContext() {
        return sApplication != null ? sApplication : BaseApplication.getInstance();
    }

    public void initWx(String appId, String appSecret) {
        wxAppId = appId;
        wxAppSecret = appSecret;
    }

    public void initFacebook(String appId) {
        facebookAppId = appId;
    }

    public void setListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getListener() {
        return listener;
    }

    /**
     * Flags 0 only asks whether the package is known; a null context gives false instead of
     * throwing.
     */
    private static boolean isInstalled(Context context, String pkg) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isWXAppInstalled() {
        return isInstalled(getContext(), WX_PKG);
    }

    public boolean isFacebookInstalled(Context context) {
        return isInstalled(context, FACEBOOK_PKG);
    }

    public void wxLogin() {
        loginUnavailable("WeChat");
    }

    public void facebookLogin(Activity activity) {
        loginUnavailable("Facebook");
    }

    private void loginUnavailable(String platform) {
        Log.w(TAG, platform + " sign-in needs its SDK, which this build does not hold");
        if (listener != null) {
            listener.onError(ThirdConfig.LOGINError);
        }
    }

    public void googleLogin(Activity activity) {
        // init must come first because login builds its client from the options init creates;
        // later calls reuse both.
        GoogleLogin.getInstance().init();
        GoogleLogin.getInstance().login(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored and resultCode is not read; a cancelled sign-in still
        // reaches GoogleLogin, whose error path reports onError(1).
        if (requestCode == GoogleLogin.LOGIN_GOOGLE) {
            GoogleLogin.getInstance().resultForSingIn(data);
        }
    }

    /**
     * @param scene ThirdConfig.WECHAT_FRIEND or WECHAT_MOMENT; WeChat itself asks where to share
     */
    public void wxBitmapShare(Bitmap bitmap, @ThirdConfig.Share int scene) {
        Context context = getContext();
        share(context, WX_PKG, saveBitmap(context, bitmap), "image/*");
    }

    public void fbBitmapShare(Bitmap bitmap, Activity activity) {
        share(activity, FACEBOOK_PKG, saveBitmap(activity, bitmap), "image/*");
    }

    /**
     * @param filePath the file to send
     * @param fileName its name as shown to the receiver
     */
    public void ShareFileToWeiXin(String filePath, String fileName) {
        share(getContext(), WX_PKG, filePath == null ? null : new File(filePath), "*/*");
    }

    private File saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        // A millisecond timestamp names each file, so every share writes a new cache file.
        File file = new File(context.getCacheDir(), "third_share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is returned whatever compress reports; only an exception while opening or
            // writing the stream gives null.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (Exception e) {
            Log.e(TAG, "save share picture failed", e);
            return null;
        }
    }

    private void share(Context context, String pkg, File file, String type) {
        // A null context or file, or a path that does not exist, reports ThirdConfig.Error and
        // starts nothing.
        if (context == null || file == null || !file.exists()) {
            if (listener != null) {
                listener.onError(ThirdConfig.Error);
            }
            return;
        }
        try {
            Uri uri = FileProvider7.getUriForFile(context, file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type);
            // Because the intent is limited to this package, startActivity throws when that app is
            // missing, and the catch below turns that into ThirdConfig.Error.
            intent.setPackage(pkg);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the target app open the URI; NEW_TASK is needed because the
            // context may be the Application rather than an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Completion with null means the target app was opened, not that the user finished
            // sharing.
            if (listener != null) {
                listener.onComplete(null);
            }
        } catch (Exception e) {
            Log.e(TAG, "share to " + pkg + " failed", e);
            if (listener != null) {
                listener.onError(ThirdConfig.Error);
            }
        }
    }
}
