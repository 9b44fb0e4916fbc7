/*
 * Keeps a lazily created, process-wide list of weak references to activities, so that exitActivity
 * can finish each one still alive and not already finishing, then empty the list. Weak references
 * let a destroyed activity be collected even if it was never removed.
 */
package com.normevik.modulebase.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, so that all of them can be closed at once (e.g. on logout).
 */
public class ExitActivityManageUtil {

    private static ExitActivityManageUtil instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized ExitActivityManageUtil getInstance() {
        if (instance == null) {
            instance = new ExitActivityManageUtil();
        }
        return instance;
    }

    public void addActivity(WeakReference<Activity> activity) {
        activities.add(activity);
    }

    public void removeActivity(WeakReference<Activity> activity) {
        // Removes by equals, which for WeakReference is identity, so the same reference object
        // given to addActivity must be passed here.
        activities.remove(activity);
    }

    /**
     * Finishes every activity still open.
     */
    public void exitActivity() {
        // Loops over a copy so the list can change while finishing without a
        // ConcurrentModificationException.
        for (WeakReference<Activity> reference : new ArrayList<>(activities)) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
