package zalvotia.net.ailipushlibrary;

/**
 * Result of registering or changing aliases on the push service.
 */
public interface AlipushCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
