package zalvotia.net.ailipushlibrary;

/**
 * A pass-through push message arrived; content is the message body.
 */
public interface AliPushMessageCallback {
    void onPushMessage(String content);
}
