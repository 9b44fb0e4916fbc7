package com.normevik.modulebase;

/**
 * App-wide switches of this build: which third-party share/login platforms the screens offer.
 * No WeChat or Facebook SDK is in this build, so both are off and their buttons stay hidden.
 */
public class HelpAppConfig {
    public static final boolean SUPPORT_WECHAT = false;
    public static final boolean SUPPORT_FACE_BOOK = false;
}
