/*
 * Extension helpers on the BlensFood and BlensRecord beans: a barcode test, plus read-only
 * properties that turn four raw nutrient fields into values divided by 1000 and rounded to one
 * decimal, with null read as zero.
 */
package com.solretro.moduleblenutritionscale.util

import com.normevik.greendaolib.bean.BlensFood
import com.normevik.greendaolib.bean.BlensRecord
import kotlin.math.roundToInt

fun BlensFood.isBarcodeFood(): Boolean {
    return !barCode.isNullOrEmpty()
}

/**
 * Divides by 100, rounds to a whole number, then divides by 10. For example, 1234 becomes 12.34,
 * then 12, then 1.2, and 1250 becomes 12.5, then 13, then 1.3.
 */
private fun Float?.mgToGKeep1(): Float {
    return ((this ?: 0f) / 100f).roundToInt() / 10f
}

val BlensFood.fatTransG: Float
    get() = fatTrans.mgToGKeep1()

val BlensFood.fatPolyunsaturatedG: Float
    get() = fatPolyunsaturated.mgToGKeep1()

val BlensFood.fatMonounsaturatedG: Float
    get() = fatMonounsaturated.mgToGKeep1()

val BlensFood.sugarsG: Float
    get() = sugars.mgToGKeep1()

val BlensRecord.fatTransG: Float
    get() = fatTrans.mgToGKeep1()

val BlensRecord.fatPolyunsaturatedG: Float
    get() = fatPolyunsaturated.mgToGKeep1()

val BlensRecord.fatMonounsaturatedG: Float
    get() = fatMonounsaturated.mgToGKeep1()

val BlensRecord.sugarsG: Float
    get() = sugars.mgToGKeep1()
