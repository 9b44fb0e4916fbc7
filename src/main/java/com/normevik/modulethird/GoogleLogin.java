/*
 * Wraps Google Sign-In behind one lazily created instance. init builds sign-in options that
 * request the email, and it must run before the first login, because login creates the client from
 * those options once and then keeps it. login starts the sign-in screen with request code
 * LOGIN_GOOGLE. The host activity passes the returned Intent to resultForSingIn, which reports the
 * account email, or an error, to the listener held by ThirdLoginShare. isEnable gates all of this
 * on Play services being usable and two packages being installed.
 */
package com.normevik.modulethird;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.normevik.modulethird.listener.PlatformActionListener;
import com.normevik.modulethird.utils.ThirdBean;

public class GoogleLogin {
    private GoogleSignInClient googleSignInClient;
    private GoogleSignInOptions gso;
    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialisation makes that happen exactly once, even across threads.
     */
    private static class SingleHolder{
        private static GoogleLogin INSTANCE = new GoogleLogin();
    }
    private GoogleLogin() {
    }
    public static GoogleLogin getInstance(){
        return SingleHolder.INSTANCE;
    }

    private static final String TAG = "GoogleLogin";
    /**
     * The caller's onActivityResult must match this code before it forwards the Intent to
     * resultForSingIn.
     */
    public static final int  LOGIN_GOOGLE = 666;   //requestCode
    public boolean isEnable(Context context) {
        return isGoogleSignInSupported(context);
    }

    /**
     * True only if every check passes: Play services must report SUCCESS and both packages must be
     * installed. For example, SUCCESS with the store package missing gives false.
     */
    public   boolean isGoogleSignInSupported(Context context) {
        boolean isEnable = true;
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        isEnable = resultCode == ConnectionResult.SUCCESS;

        boolean isInstallGmsPkg = isPackageInstall(context, "com.google.android.gms");
        isEnable &= isInstallGmsPkg;

        boolean isInstallVendingPkg = isPackageInstall(context, "com.android.vending");
        isEnable &= isInstallVendingPkg;

        return isEnable;
    }
    /**
     * Only NameNotFoundException turns the result false. On API 33 and above the PackageInfoFlags
     * overload is used instead of the int-flag one.
     */
    public  boolean isPackageInstall(Context mContext,String pkg) {
        PackageManager pm = null;
        boolean isExist = true;
        pm = mContext.getPackageManager();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(pkg, PackageManager.PackageInfoFlags.of(PackageManager.GET_ACTIVITIES));
            } else {
                pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
            }
        } catch (PackageManager.NameNotFoundException e) {
            isExist = false;
            e.printStackTrace();
        }
        return isExist;
    }
    /**
     * Builds the options only once, so repeated calls keep the first instance.
     */
    public void init() {
        if(gso==null)
            gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
    }

    /**
     * The client is built on the first call from that activity and gso, then reused, so later
     * calls go through the client made with the first activity.
     */
    public void login(Activity activity) {
        if(googleSignInClient==null)
            googleSignInClient= GoogleSignIn.getClient(activity,gso);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, LOGIN_GOOGLE);

    }

    public void resultForSingIn(Intent data) {
       //处理登录返回结果
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        handleSignInResult(task);
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        PlatformActionListener listener = ThirdLoginShare.getInstance().getListener();
        try {
            // getResult throws ApiException when sign-in failed, so the success branch only runs
            // with a real account.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // 已成功登录
            if(listener!=null){
                // 获取账号信息
                Log.w(TAG,"google account email is "+account.getEmail());
                // The ThirdBean carries the email as its id together with the GOOGLE platform
                // type.
                listener.onComplete(new ThirdBean(account.getEmail(),ThirdConfig.GOOGLE));
            }

        } catch (ApiException e) {
            // 登录失败
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            // Any failure status is reported as code 1; the status itself only reaches the log.
            if(listener!=null)
                listener.onError(1);
        }
    }
}
