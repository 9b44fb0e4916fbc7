package com.solretro.moduleuser.utils

/**
 * 用户模式
 *
 */
enum class UserModeEight(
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
  STANDARD(0, 5),

  /**
   * 运动员
   */
  ATHLETE(1, 4),

  /**
   * 孕妇
   */
  PREGNANT(3, 6),

  /**
   * 秤测体重
   */
  WEIGHT(4, 5),

  /**
   * 婴儿
   */
  INFANT(5, 0),

  /**
   * 幼童
   */
  TODDLER(6, 1),

  /**
   * 儿童
   */
  CHILD(7, 2),

  /**
   * 青少年
   */
  TEENAGER(8, 3);

  companion object {
    /**
     * Keys are 0, 1 and 3 to 8. Type 2 has no entry, so it falls back to STANDARD like any other
     * unknown type.
     */
    private val userModeTypeMap = entries.associateBy { it.userModeType }

    // WEIGHT 与 STANDARD 共用设备模式，按设备模式查找时排除
    private val deviceModeMap = entries.filter { it != WEIGHT }.associateBy { it.deviceMode }

    /**
     * 根据用户模式类型获取用户模式
     *
     * @param userModeType 用户模式类型
     */
    @JvmStatic
    fun fromUserModeType(userModeType: Int?): UserModeEight {
      // A null type maps to STANDARD, so toDeviceMode(null) gives 5.
      if (userModeType == null) {
        return STANDARD
      }

      return userModeTypeMap[userModeType] ?: STANDARD
    }

    /**
     * 根据设备模式获取用户模式
     *
     * @param deviceMode 设备模式
     */
    @JvmStatic
    fun fromDeviceMode(deviceMode: Int): UserModeEight {
      // Only the low 4 bits are compared, e.g. 0x25 gives 5, which is STANDARD. WEIGHT is never
      // returned, and 7 to 15 fall back to STANDARD.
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
      // WEIGHT does not round-trip: type 4 gives device mode 5, which comes back as type 0.
      return fromDeviceMode(deviceMode).userModeType
    }
  }
}
