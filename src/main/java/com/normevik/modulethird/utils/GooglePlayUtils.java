package com.normevik.modulethird.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Locale;

/**
 * Google Play: where the phone is, whether the Play Store is there, the in-app review and the
 * store page of this app.
 */
public class GooglePlayUtils {
    private static final String PLAY_STORE_PKG = "com.android.vending";

    public interface OnGoodRatingListener {
        /**
         * @param duration ms from the request to the end of the review flow
         */
        void onResult(long duration);
    }

    /**
     * By the SIM country, or the system locale when there is no SIM.
     */
    public static boolean isInChina(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        return "cn".equals(country.toLowerCase(Locale.US));
    }

    public static boolean isInstallGooglePlay(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PLAY_STORE_PKG, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs the in-app review; the listener gets how long it took, also when it could not start.
     */
    public static void startGoodRating(Activity activity, OnGoodRatingListener listener) {
        long start = SystemClock.elapsedRealtime();
        try {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(
                            flow -> listener.onResult(SystemClock.elapsedRealtime() - start));
                } else {
                    listener.onResult(SystemClock.elapsedRealtime() - start);
                }
            });
        } catch (Exception e) {
            listener.onResult(SystemClock.elapsedRealtime() - start);
        }
    }

    /**
     * Opens this app's page in the Play Store, or in the browser without the store.
     */
    public static void launchGooglePlay(Activity activity) {
        String pkg = activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        intent.setPackage(PLAY_STORE_PKG);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
