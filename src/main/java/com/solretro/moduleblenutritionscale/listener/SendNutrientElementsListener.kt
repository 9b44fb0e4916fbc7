/*
 * Single-method callback interface, with no arguments or result, used to ask for a
 * nutrient-element send check.
 */
package com.solretro.moduleblenutritionscale.listener

interface SendNutrientElementsListener {
    fun checkSendNutrientElements()
}
