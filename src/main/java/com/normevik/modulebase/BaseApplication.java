/*
 * Keeps a static reference to the running Application, set in onCreate, and tracks the
 * AppCompatActivity most recently resumed through lifecycle callbacks. getInstance returns null
 * before onCreate runs. getCurActivity returns null until an AppCompatActivity resumes, and again
 * once that activity is destroyed.
 */
package com.normevik.modulebase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The application base of every module: the app-wide instance, and the activity now on top
 * (the last one resumed), which dialogs and helpers outside an activity show on.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private AppCompatActivity curActivity;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Activities that are not AppCompatActivity are ignored, so the previous one stays
                // current while such an activity is on top.
                if (activity instanceof AppCompatActivity) {
                    curActivity = (AppCompatActivity) activity;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the tracked activity clears it; destroying an activity further back leaves
                // the current one in place.
                if (activity == curActivity) {
                    curActivity = null;
                }
            }
        });
    }

    public AppCompatActivity getCurActivity() {
        return curActivity;
    }
}
