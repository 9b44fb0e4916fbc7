package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Aliyun push SDK (not served). The push cloud cannot be reached, so the service
 * lives in the process: register gives this install a device id, aliases are kept in memory, and
 * messages arrive only when an Intent is handed to the app's MessageReceiver.
 */
public class PushServiceFactory {
    private static CloudPushService sService;

    public static synchronized void init(Context context) {
        if (sService == null) {
            sService = new LocalPushService();
        }
    }

    public static synchronized CloudPushService getCloudPushService() {
        return sService;
    }

    private static class LocalPushService implements CloudPushService {
        private String deviceId;
        private final Set<String> aliases = new LinkedHashSet<>();
        private String soundFilePath;
        private Bitmap largeIcon;
        private int smallIconId;

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            if (deviceId == null) {
                // The id is random and held only in memory, so each process start gets a new one;
                // the Aliyun SDK gets its device id from its push cloud.
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            // The callback runs at once on the caller's thread, not after a network call as in the
            // SDK.
            callback.onSuccess(deviceId);
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            if (deviceId == null) {
                callback.onFailed("NOT_REGISTERED", "push service is not registered");
            } else if (alias == null || alias.isEmpty()) {
                callback.onFailed("INVALID_ALIAS", "alias is empty");
            } else {
                // Aliases live only in this set and are gone when the process ends.
                aliases.add(alias);
                callback.onSuccess(alias);
            }
        }

        @Override
        public synchronized void listAliases(CommonCallback callback) {
            if (deviceId == null) {
                callback.onFailed("NOT_REGISTERED", "push service is not registered");
            } else {
                callback.onSuccess(String.join(",", aliases));
            }
        }

        /**
         * A null alias removes every alias of this device.
         */
        @Override
        public synchronized void removeAlias(String alias, CommonCallback callback) {
            if (deviceId == null) {
                callback.onFailed("NOT_REGISTERED", "push service is not registered");
                return;
            }
            if (alias == null) {
                aliases.clear();
            } else {
                aliases.remove(alias);
            }
            callback.onSuccess(alias == null ? "" : alias);
        }

        @Override
        public void setNotificationSoundFilePath(String filePath) {
            soundFilePath = filePath;
        }

        @Override
        public void setNotificationLargeIcon(Bitmap icon) {
            largeIcon = icon;
        }

        @Override
        public void setNotificationSmallIcon(int iconId) {
            smallIconId = iconId;
        }
    }
}
