/*
 * Holds one user profile as eleven nullable fields and converts it to and from a positional list.
 * Both directions use the order appUserId at 0 through weightUnit at 10, so toList followed by
 * fromList yields an equal model. Equality and hashing go through that list rather than the fields
 * directly.
 */
package com.solretro.fluttermodulebusiness.core

data class ElinkUserModel (
  val appUserId: Long? = null,
  val subUserId: Long? = null,
  val token: String? = null,
  val nickname: String? = null,
  val photo: String? = null,
  val sex: Long? = null,
  val birthday: String? = null,
  val height: String? = null,
  val weight: String? = null,
  val heightUnit: String? = null,
  val weightUnit: String? = null
)
{
  companion object {
    /**
     * Expects at least eleven entries in toList order; a shorter list throws
     * IndexOutOfBoundsException and a mistyped entry throws ClassCastException.
     */
    fun fromList(pigeonVar_list: List<Any?>): ElinkUserModel {
      val appUserId = pigeonVar_list[0] as Long?
      val subUserId = pigeonVar_list[1] as Long?
      val token = pigeonVar_list[2] as String?
      val nickname = pigeonVar_list[3] as String?
      val photo = pigeonVar_list[4] as String?
      val sex = pigeonVar_list[5] as Long?
      val birthday = pigeonVar_list[6] as String?
      val height = pigeonVar_list[7] as String?
      val weight = pigeonVar_list[8] as String?
      val heightUnit = pigeonVar_list[9] as String?
      val weightUnit = pigeonVar_list[10] as String?
      return ElinkUserModel(appUserId, subUserId, token, nickname, photo, sex, birthday, height, weight, heightUnit, weightUnit)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      appUserId,
      subUserId,
      token,
      nickname,
      photo,
      sex,
      birthday,
      height,
      weight,
      heightUnit,
      weightUnit,
    )
  }
  /**
   * Rejects other types before the identity shortcut, then compares the eleven values through
   * deepEquals.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is ElinkUserModel) {
      return false
    }
    if (this === other) {
      return true
    }
    return CorePigeonsPigeonUtils.deepEquals(toList(), other.toList())  }
  /**
   * Derived from the toList values, so it changes whenever any field does.
   */
  override fun hashCode(): Int = toList().hashCode()
}
