package com.alibaba.sdk.android.push;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the Aliyun push SDK (not served): the calls the app makes on the push service.
 */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void addAlias(String alias, CommonCallback callback);

    void listAliases(CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);

    void setNotificationSoundFilePath(String filePath);

    void setNotificationLargeIcon(Bitmap icon);

    void setNotificationSmallIcon(int iconId);
}
