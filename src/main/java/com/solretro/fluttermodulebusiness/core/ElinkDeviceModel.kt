/*
 * Holds one device record as twelve nullable fields and converts it to and from a positional list.
 * fromList and toList share one index order, deviceId at 0 through attach at 11, so a record
 * survives a round trip unchanged. Equality and hashing are both computed over the toList values.
 */
package com.solretro.fluttermodulebusiness.core

data class ElinkDeviceModel (
  val deviceId: Long? = null,
  val roomId: Long? = null,
  val subUserId: Long? = null,
  val appUserId: Long? = null,
  val deviceName: String? = null,
  val mac: String? = null,
  val type: Long? = null,
  val vid: Long? = null,
  val pid: Long? = null,
  val version: String? = null,
  val deviceConf: String? = null,
  val attach: String? = null
)
{
  companion object {
    /**
     * Reads indices 0 to 11 by position; a list with fewer than twelve entries throws
     * IndexOutOfBoundsException, and an entry of the wrong type throws ClassCastException.
     */
    fun fromList(pigeonVar_list: List<Any?>): ElinkDeviceModel {
      val deviceId = pigeonVar_list[0] as Long?
      val roomId = pigeonVar_list[1] as Long?
      val subUserId = pigeonVar_list[2] as Long?
      val appUserId = pigeonVar_list[3] as Long?
      val deviceName = pigeonVar_list[4] as String?
      val mac = pigeonVar_list[5] as String?
      val type = pigeonVar_list[6] as Long?
      val vid = pigeonVar_list[7] as Long?
      val pid = pigeonVar_list[8] as Long?
      val version = pigeonVar_list[9] as String?
      val deviceConf = pigeonVar_list[10] as String?
      val attach = pigeonVar_list[11] as String?
      return ElinkDeviceModel(deviceId, roomId, subUserId, appUserId, deviceName, mac, type, vid, pid, version, deviceConf, attach)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      deviceId,
      roomId,
      subUserId,
      appUserId,
      deviceName,
      mac,
      type,
      vid,
      pid,
      version,
      deviceConf,
      attach,
    )
  }
  /**
   * The type check runs first so any non-model gives false; an identical reference then skips the
   * list comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is ElinkDeviceModel) {
      return false
    }
    if (this === other) {
      return true
    }
    return CorePigeonsPigeonUtils.deepEquals(toList(), other.toList())  }
  /**
   * Hashes the same toList values that equals compares, so two models with every field null hash
   * alike.
   */
  override fun hashCode(): Int = toList().hashCode()
}
