package com.normevik.httplib;

/**
 * 请求回调：onSuccess 收到服务器的返回体；onFailed 收到请求失败时的返回体（可能为 null）。
 */
public interface OnHttpListener<T> {

    void onSuccess(T data);

    void onFailed(T data);
}
