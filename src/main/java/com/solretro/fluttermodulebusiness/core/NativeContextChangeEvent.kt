package com.solretro.fluttermodulebusiness.core

/**
 * A change of the native context sent to Flutter: its type (init_data, refresh_data, unit_changed,
 * theme_color, user_changed) and the values that go with it.
 */
data class NativeContextChangeEvent (
  val type: String,
  val deviceId: Long? = null,
  val subUserId: Long? = null,
  val device: ElinkDeviceModel? = null,
  val user: ElinkUserModel? = null,
  val themeColor: Long? = null,
  val weightUnit: Long? = null
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): NativeContextChangeEvent {
      val type = pigeonVar_list[0] as String
      val deviceId = pigeonVar_list[1] as Long?
      val subUserId = pigeonVar_list[2] as Long?
      val device = pigeonVar_list[3] as ElinkDeviceModel?
      val user = pigeonVar_list[4] as ElinkUserModel?
      val themeColor = pigeonVar_list[5] as Long?
      val weightUnit = pigeonVar_list[6] as Long?
      return NativeContextChangeEvent(type, deviceId, subUserId, device, user, themeColor, weightUnit)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      type,
      deviceId,
      subUserId,
      device,
      user,
      themeColor,
      weightUnit,
    )
  }
}
