/*
 * Compares values structurally: lists element by element, recursively, and everything else with
 * ==.
 */
package com.solretro.fluttermodulebusiness.foodBarcode

internal object FoodBarCodePigeonsPigeonUtils {

    fun deepEquals(a: Any?, b: Any?): Boolean {
        if (a is List<*> && b is List<*>) {
            return a.size == b.size && a.indices.all { deepEquals(a[it], b[it]) }
        }
        return a == b
    }
}
