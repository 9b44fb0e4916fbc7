package com.normevik.elink;

/**
 * App-wide switches of the shell: which third-party logins are offered, which account kinds can
 * register (phone registration is turned off at run time outside Chinese), and the link scheme of
 * the user QR code that MainActivity opens.
 */
public class AppConfig {
    public static final boolean SUPPORT_FACE_BOOK = true;
    public static final boolean SUPPORT_WECHAT = true;
    public static final boolean SUPPORT_GOOGLE = true;
    public static boolean PHONE_REGISTER = true;
    public static boolean EMAIL_REGISTER = true;
    public static final String WEB_VIEW_SCHEME = "elink";
}
