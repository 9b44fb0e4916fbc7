package com.normevik.httplib;

/**
 * 不带类型的请求回调，调用方按请求的返回类转换。
 */
public interface OnHttpNewListener {

    <T> void onSuccess(T data);

    <T> void onFailed(T data);
}
