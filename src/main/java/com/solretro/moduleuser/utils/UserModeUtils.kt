package com.solretro.moduleuser.utils

/**
 * Normal methods use UserModeThree and Eight methods use UserModeEight. The same input differs
 * between them, e.g. type 0 gives device mode 0 in Normal but 5 in Eight.
 */
object UserModeUtils {

    /**
     * 根据用户模式类型获取用户模式-三类
     *
     * @param userModeType 用户模式类型
     */
    fun fromUserModeTypeNormal(userModeType: Int?): UserModeThree {
        return UserModeThree.fromUserModeType(userModeType)
    }

    /**
     * 根据设备模式获取用户模式-三类
     *
     * @param deviceMode 设备模式
     */
    fun fromDeviceModeNormal(deviceMode: Int): UserModeThree {
        // Device mode 3 gives PREGNANT here but TEENAGER through fromDeviceModeEight.
        return UserModeThree.fromDeviceMode(deviceMode)
    }

    /**
     * 用户模式转成设备模式-三类
     *
     * @param userModeType 用户模式类型
     */
    fun toDeviceModeNormal(userModeType: Int?): Int {
        return UserModeThree.toDeviceMode(userModeType)
    }

    /**
     * 设备模式转成用户模式类型-三类
     *
     * @param deviceMode 设备模式
     */
    fun toUserModeTypeNormal(deviceMode: Int): Int {
        return UserModeThree.toUserModeType(deviceMode)
    }

    /**
     * 根据用户模式类型获取用户模式-八类
     *
     * @param userModeType 用户模式类型
     */
    fun fromUserModeTypeEight(userModeType: Int?): UserModeEight {
        return UserModeEight.fromUserModeType(userModeType)
    }

    /**
     * 根据设备模式获取用户模式-八类
     *
     * @param deviceMode 设备模式
     */
    fun fromDeviceModeEight(deviceMode: Int): UserModeEight {
        return UserModeEight.fromDeviceMode(deviceMode)
    }

    /**
     * 用户模式转成设备模式-八类
     *
     * @param userModeType 用户模式类型
     */
    fun toDeviceModeEight(userModeType: Int?): Int {
        return UserModeEight.toDeviceMode(userModeType)
    }

    /**
     * 设备模式转成用户模式类型-八类
     *
     * @param deviceMode 设备模式
     */
    fun toUserModeTypeEight(deviceMode: Int): Int {
        return UserModeEight.toUserModeType(deviceMode)
    }
}
