package com.normevik.modulebase.config;

/**
 * Keys of the user settings kept in SharedPreferences (SP and the modules' own SP files).
 */
public final class UserConfig {
    public static final String USER_ID = "user_id";
    public static final String TOKEN_DATA = "token_data";
    public static final String USER_EMAIL = "user_email";
    public static final String SELECTED_FAMILY_ID = "selected_family_id";
    public static final String USER_DATA_SUB_USER_ID = "user_data_sub_user_id";
    public static final String USER_DATA_ORDER = "user_data_order";
    public static final String WECHAT_ID = "wechat_id";
    public static final String FACEBOOK_ID = "facebook_id";
}
