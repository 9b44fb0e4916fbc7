/*
 * Holds one barcode-linked food record, with identifiers, flags, text fields and many nullable
 * Double values, and converts it to and from a flat positional list for message passing. fromList
 * builds an instance by reading fixed indexes, and toList writes the fields back in the same
 * order, so the two must stay aligned index for index. Equality and hashing are both computed from
 * the toList output, so they cover every field. All 43 properties default to null, so a model can
 * be built with only some values set.
 */
package com.solretro.fluttermodulebusiness.foodBarcode

/**
 * Generated class from Pigeon that represents data sent in messages.
 */
data class FoodBarCodeModel (
  val id: Long? = null,
  val foodId: Long? = null,
  val isCustom: Boolean? = null,
  val isCollect: Boolean? = null,
  val remark: String? = null,
  val category: String? = null,
  val img: String? = null,
  val belong: String? = null,
  val details: String? = null,
  val language: Long? = null,
  val name: String? = null,
  val cal: Double? = null,
  val pro: Double? = null,
  val fat: Double? = null,
  val chole: Double? = null,
  val carbo: Double? = null,
  val dietary: Double? = null,
  val k: Double? = null,
  val ca: Double? = null,
  val na: Double? = null,
  val mg: Double? = null,
  val fe: Double? = null,
  val mn: Double? = null,
  val zn: Double? = null,
  val cu: Double? = null,
  val p: Double? = null,
  val se: Double? = null,
  val va: Double? = null,
  val carotene: Double? = null,
  val retinol: Double? = null,
  val vb1: Double? = null,
  val vb2: Double? = null,
  val vc: Double? = null,
  val ve: Double? = null,
  val niacin: Double? = null,
  val fatSaturated: Double? = null,
  val fatTrans: Double? = null,
  val fatPolyunsaturated: Double? = null,
  val fatMonounsaturated: Double? = null,
  val sugars: Double? = null,
  val vd: Double? = null,
  val ailinkLanguageId: Long? = null,
  val barCode: String? = null
)
{
  /**
   * The factory lives in the companion object so decoding code can build a model from a list
   * without an existing instance.
   */
  companion object {
    /**
     * Reads indexes 0 through 42, so the list needs at least 43 elements or an
     * IndexOutOfBoundsException is thrown. A null element gives a null property, while a non-null
     * element of another type makes the cast throw ClassCastException. For example, index 42
     * becomes barCode and index 41 becomes ailinkLanguageId.
     */
    fun fromList(pigeonVar_list: List<Any?>): FoodBarCodeModel {
      val id = pigeonVar_list[0] as Long?
      val foodId = pigeonVar_list[1] as Long?
      val isCustom = pigeonVar_list[2] as Boolean?
      val isCollect = pigeonVar_list[3] as Boolean?
      val remark = pigeonVar_list[4] as String?
      val category = pigeonVar_list[5] as String?
      val img = pigeonVar_list[6] as String?
      val belong = pigeonVar_list[7] as String?
      val details = pigeonVar_list[8] as String?
      val language = pigeonVar_list[9] as Long?
      val name = pigeonVar_list[10] as String?
      val cal = pigeonVar_list[11] as Double?
      val pro = pigeonVar_list[12] as Double?
      val fat = pigeonVar_list[13] as Double?
      val chole = pigeonVar_list[14] as Double?
      val carbo = pigeonVar_list[15] as Double?
      val dietary = pigeonVar_list[16] as Double?
      val k = pigeonVar_list[17] as Double?
      val ca = pigeonVar_list[18] as Double?
      val na = pigeonVar_list[19] as Double?
      val mg = pigeonVar_list[20] as Double?
      val fe = pigeonVar_list[21] as Double?
      val mn = pigeonVar_list[22] as Double?
      val zn = pigeonVar_list[23] as Double?
      val cu = pigeonVar_list[24] as Double?
      val p = pigeonVar_list[25] as Double?
      val se = pigeonVar_list[26] as Double?
      val va = pigeonVar_list[27] as Double?
      val carotene = pigeonVar_list[28] as Double?
      val retinol = pigeonVar_list[29] as Double?
      val vb1 = pigeonVar_list[30] as Double?
      val vb2 = pigeonVar_list[31] as Double?
      val vc = pigeonVar_list[32] as Double?
      val ve = pigeonVar_list[33] as Double?
      val niacin = pigeonVar_list[34] as Double?
      val fatSaturated = pigeonVar_list[35] as Double?
      val fatTrans = pigeonVar_list[36] as Double?
      val fatPolyunsaturated = pigeonVar_list[37] as Double?
      val fatMonounsaturated = pigeonVar_list[38] as Double?
      val sugars = pigeonVar_list[39] as Double?
      val vd = pigeonVar_list[40] as Double?
      val ailinkLanguageId = pigeonVar_list[41] as Long?
      val barCode = pigeonVar_list[42] as String?
      return FoodBarCodeModel(id, foodId, isCustom, isCollect, remark, category, img, belong, details, language, name, cal, pro, fat, chole, carbo, dietary, k, ca, na, mg, fe, mn, zn, cu, p, se, va, carotene, retinol, vb1, vb2, vc, ve, niacin, fatSaturated, fatTrans, fatPolyunsaturated, fatMonounsaturated, sugars, vd, ailinkLanguageId, barCode)
    }
  }
  /**
   * Emits the 43 properties in declaration order, so index n here is index n read by fromList, and
   * fromList(model.toList()) rebuilds an equal model.
   */
  fun toList(): List<Any?> {
    // Nulls are kept in place rather than dropped, because removing one would shift every later
    // index.
    return listOf(
      id,
      foodId,
      isCustom,
      isCollect,
      remark,
      category,
      img,
      belong,
      details,
      language,
      name,
      cal,
      pro,
      fat,
      chole,
      carbo,
      dietary,
      k,
      ca,
      na,
      mg,
      fe,
      mn,
      zn,
      cu,
      p,
      se,
      va,
      carotene,
      retinol,
      vb1,
      vb2,
      vc,
      ve,
      niacin,
      fatSaturated,
      fatTrans,
      fatPolyunsaturated,
      fatMonounsaturated,
      sugars,
      vd,
      ailinkLanguageId,
      barCode,
    )
  }
  override fun equals(other: Any?): Boolean {
    // A null or non-FoodBarCodeModel argument fails this type check and returns false before any
    // list is built.
    if (other !is FoodBarCodeModel) {
      return false
    }
    // Returning early on the same reference avoids building two 43-element lists.
    if (this === other) {
      return true
    }
    // Hands both positional lists to FoodBarCodePigeonsPigeonUtils.deepEquals, so the comparison
    // runs over all fields in the same order as toList.
    return FoodBarCodePigeonsPigeonUtils.deepEquals(toList(), other.toList())  }

  /**
   * Uses List.hashCode over the same 43 values, so two models with equal field lists produce the
   * same hash.
   */
  override fun hashCode(): Int = toList().hashCode()
}
