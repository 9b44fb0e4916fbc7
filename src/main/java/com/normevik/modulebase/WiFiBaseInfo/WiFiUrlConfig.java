package com.normevik.modulebase.WiFiBaseInfo;

import java.nio.charset.StandardCharsets;

/**
 * The server a Wi-Fi scale uploads its measurements to, sent to the scale when it is set up: the
 * host and the path. The host is a setting (system property "elink.wifi.host"), by default this
 * machine (127.0.0.1).
 */
public class WiFiUrlConfig {

    public static final String HOST_PROPERTY = "elink.wifi.host";
    public static final String DEFAULT_HOST = "127.0.0.1";
    public static final String URL_PATH = "/api/wifi/record";

    public static String host() {
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }

    public static byte[] ipUrl() {
        return host().getBytes(StandardCharsets.US_ASCII);
    }

    public static byte[] urlPath() {
        return URL_PATH.getBytes(StandardCharsets.US_ASCII);
    }
}
