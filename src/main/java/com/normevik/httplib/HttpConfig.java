/*
 * Holds the server address and upload settings as static fields read by the rest of the library.
 * The httplib.baseUrl system property overrides any address, and the OSS values come from system
 * properties. Changing the address through initHttpManageConfig rebuilds the shared Retrofit so
 * that later calls use it.
 */
package com.normevik.httplib;

/**
 * 网络配置。服务器地址由 initHttpManageConfig 按语言设置；系统属性 httplib.baseUrl
 * 设置时（如 http://127.0.0.1:8080/）总用它代替，供本机运行指向服务端替身。
 */
public class HttpConfig {

    public static final String BASE_URL_PROPERTY = "httplib.baseUrl";

    /** 推送别名前缀 */
    public static final String PUSHPREFIX = "elink";

    /** 按邮箱查询用户时附带的 key */
    public static final String HTTP_KEY = "elink";

    public static String HTTP_API = System.getProperty(BASE_URL_PROPERTY, "https://app.api.example/");

    /** App ID，小于 0 为未配置 */
    public static int appId = -1;

    /**
     * OSS 上传配置：endPoint 与密钥对取自系统属性 httplib.ossEndpoint、httplib.ossAccessKey、
     * httplib.ossSecretKey（代码中不存密钥）；endPoint 未设置时跟随服务器地址。
     */
    public static String AccessKey;
    public static String SecretKey;
    public static String BucketName = "elink";
    public static String endPoint;

    static {
        // Static initializers run in textual order, so this runs after HTTP_API is set, which
        // endPoint defaults to.
        readOssConfig();
    }

    public static void initHttpManageConfig(String address) {
        HTTP_API = System.getProperty(BASE_URL_PROPERTY, address);
        readOssConfig();
        RetrofitUtils.reset();
    }

    private static void readOssConfig() {
        AccessKey = System.getProperty("httplib.ossAccessKey", "");
        SecretKey = System.getProperty("httplib.ossSecretKey", "");
        // Trailing slashes are stripped, so an address ending in "/" gives an endpoint without it.
        endPoint = System.getProperty("httplib.ossEndpoint", HTTP_API.replaceAll("/+$", ""));
    }
}
