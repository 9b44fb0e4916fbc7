package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun push SDK (not served): turns a delivered Intent into the receiver
 * callbacks. Actions: ACTION_MESSAGE (extras messageId, title, content), ACTION_NOTIFICATION
 * (title, summary, Bundle extraMap), ACTION_NOTIFICATION_OPENED / ACTION_NOTIFICATION_CLICKED
 * (title, summary, String extraMap), ACTION_NOTIFICATION_REMOVED (messageId).
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.RECEIVE_MESSAGE";
    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.RECEIVE_NOTIFICATION";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.alibaba.sdk.android.push.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.sdk.android.push.NOTIFICATION_REMOVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        switch (action) {
            case ACTION_MESSAGE:
                onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title, intent.getStringExtra("content")));
                break;
            case ACTION_NOTIFICATION:
                Map<String, String> extraMap = new HashMap<>();
                Bundle bundle = intent.getBundleExtra("extraMap");
                if (bundle != null) {
                    for (String key : bundle.keySet()) {
                        extraMap.put(key, bundle.getString(key));
                    }
                }
                onNotification(context, title, summary, extraMap);
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(context, title, summary, intent.getStringExtra("extraMap"));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClickedWithNoAction(context, title, summary, intent.getStringExtra("extraMap"));
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
            default:
                break;
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    /**
     * This stub's onReceive has no action that leads here, so this runs only when called directly;
     * the Aliyun SDK calls it for some notifications that arrive while the app is in front.
     */
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }
}
