/*
 * Keeps one process-wide list of the screens opened during an add-key flow. Each screen registers
 * a weak reference, and exitActivity finishes those still alive and empties the list.
 */
package com.normevik.modulelock.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加钥匙流程中打开的页面, 流程结束(成功或失败)时一起关闭
 */
public class AddKeyManageUtil {
    private static AddKeyManageUtil instance;
    /**
     * Weak references let closed screens be collected; entries whose activity is gone are skipped
     * on exit.
     */
    private final List<WeakReference<Activity>> mList = new ArrayList<>();

    public static synchronized AddKeyManageUtil getInstance() {
        if (instance == null) {
            instance = new AddKeyManageUtil();
        }
        return instance;
    }

    public void addActivity(WeakReference<Activity> activity) {
        mList.add(activity);
    }

    /**
     * 关闭流程中还开着的页面
     */
    public void exitActivity() {
        for (WeakReference<Activity> reference : mList) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mList.clear();
    }
}
