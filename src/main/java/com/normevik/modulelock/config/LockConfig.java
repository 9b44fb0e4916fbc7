package com.normevik.modulelock.config;

/**
 * 门锁模块的 Intent/广播 键
 */
public class LockConfig {
    /**
     * 钥匙类型 int: 0 密码, 1 指纹, 2 IC卡, 3 遥控器 (5 保姆密码, 255 临时密码)
     */
    public static final String LOCK_KEY_TYPE = "LOCK_KEY_TYPE";
    /**
     * 锁上的用户编号 int
     */
    public static final String LOCK_KEY_USER_ID = "LOCK_KEY_USER_ID";
    /**
     * 服务器的钥匙ID long
     */
    public static final String LOCK_KEY_ID = "LOCK_KEY_ID";
    /**
     * 钥匙数据 LockKeyBean
     */
    public static final String LOCK_KEY_DATA = "LOCK_KEY_DATA";
    /**
     * 遥控器SN, 逗号分隔的十进制字节
     */
    public static final String LOCK_KEY_SN = "LOCK_KEY_SN";
    /**
     * 保姆密码的重复日期已选择 (本地广播)
     */
    public static final String LOCK_BABYSITTER_TIME = "com.normevik.modulelock.LOCK_BABYSITTER_TIME";
    /**
     * 重复类型 int: 1每日, 2每周, 3每月
     */
    public static final String LOCK_BABYSITTER_TIME_TYPE_KEY = "LOCK_BABYSITTER_TIME_TYPE_KEY";
    /**
     * 选择的日期, 逗号分隔
     */
    public static final String LOCK_BABYSITTER_TIME_DAY_KEY = "LOCK_BABYSITTER_TIME_DAY_KEY";
    /**
     * 选择的日期的显示文字
     */
    public static final String LOCK_BABYSITTER_TIME_DAY_SHOW = "LOCK_BABYSITTER_TIME_DAY_SHOW";
}
