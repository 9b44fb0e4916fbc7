/*
 * Maps an app-side user mode type to a device mode code held in the low 4 bits of a device value,
 * and back, through two lookup maps built once from the enum entries. Lookups in either direction
 * fall back to STANDARD for null or unknown input, and the to* and get* helpers chain a lookup
 * with a field read. Since WEIGHT shares device mode 0 with STANDARD, a device value of 0 decodes
 * to STANDARD, so WEIGHT does not survive a trip through the device.
 */
package com.solretro.moduleuser.utils

/**
 * 用户模式
 *
 */
enum class UserModeThree(
        /**
         * 用户模式类型
         */
        val userModeType: Int,

        /**
         * 设备模式（低4bit的值）
         */
        val deviceMode: Int
) {

    /**
     * 标准
     */
    STANDARD(0, 0),

    /**
     * 运动员
     */
    ATHLETE(1, 1),

    /**
     * 孕妇
     */
    PREGNANT(3, 3),

    /**
     * 秤测体重
     */
    WEIGHT(4, 0),
    ;

    companion object {
        private val userModeTypeMap = entries.associateBy { it.userModeType }

        // WEIGHT 与 STANDARD 共用设备模式，按设备模式查找时排除
        private val deviceModeMap = entries.filter { it != WEIGHT }.associateBy { it.deviceMode }

        /**
         * 根据用户模式类型获取用户模式
         *
         * @param userModeType 用户模式类型
         */
        @JvmStatic
        fun fromUserModeType(userModeType: Int?): UserModeThree {
            if (userModeType == null) {
                return STANDARD
            }

            return userModeTypeMap[userModeType] ?: STANDARD
        }

        /**
         * 获取设置"用户模式"的值
         *
         * @param userModeType 用户模式类型
         */
        @JvmStatic
        fun getUserModeType(userModeType: Int?): Int {
            // Normalizes the input: an unknown type such as 2, or null, comes back as 0.
            return fromUserModeType(userModeType).userModeType
        }

        /**
         * 根据设备模式获取用户模式
         *
         * @param deviceMode 设备模式
         */
        @JvmStatic
        fun fromDeviceMode(deviceMode: Int): UserModeThree {
            // Only the low nibble is used, e.g. 0x13 and 0x0F gives 3, which is PREGNANT; nibbles
            // 2 and 4 to 15 fall back to STANDARD.
            return deviceModeMap[deviceMode and 0x0F] ?: STANDARD
        }

        /**
         * 用户模式转成设备模式
         *
         * @param userModeType 用户模式类型
         */
        @JvmStatic
        fun toDeviceMode(userModeType: Int?): Int {
            return fromUserModeType(userModeType).deviceMode
        }

        /**
         * 设备模式转成用户模式类型
         *
         * @param deviceMode 设备模式
         */
        @JvmStatic
        fun toUserModeType(deviceMode: Int): Int {
            return fromDeviceMode(deviceMode).userModeType
        }
    }
}
