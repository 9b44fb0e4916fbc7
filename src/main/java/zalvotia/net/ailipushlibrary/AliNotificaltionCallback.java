package zalvotia.net.ailipushlibrary;

import java.util.Map;

/**
 * A push notification arrived or was opened.
 */
public interface AliNotificaltionCallback {
    void onNotificationOpened(String extraMap);

    void onAliNotification();

    void onAliNotification(String title, String summary, Map<String, String> extraMap);
}
