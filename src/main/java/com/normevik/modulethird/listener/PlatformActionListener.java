package com.normevik.modulethird.listener;

/**
 * Outcome of a third-party sign-in, share or token call. A share completes with null.
 */
public interface PlatformActionListener<T> {
    void onComplete(T data);

    void onError(int code);

    void onCancel(int code);
}
