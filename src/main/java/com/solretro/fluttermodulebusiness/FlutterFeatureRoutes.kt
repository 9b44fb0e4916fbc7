/*
 * Holds the Flutter route paths used as initial routes and builds per-route engine ids from a base
 * id.
 */
package com.solretro.fluttermodulebusiness

import kotlin.math.absoluteValue

object FlutterFeatureRoutes {
    const val ROOT = "/"
    const val BREAST_PUMP_MAIN = "/breast_pump/main"
    const val EIGHT_SCALES_0013_MAIN = "/eight_scales_0013/main"
    const val FOOD_BARCODE_SCAN = "/food_barcode/scan"
    const val FOUR_SCALES_MAIN = "/four_scales_000e/main"
    const val FOUR_BODY_FAT_SCALE_MAIN = "/four_body_fat_scale/main"
    const val GAS_DETECTOR_MAIN = "/gas_detector/main"

    /**
     * Adds a leading slash before hashing, so "x" and "/x" give the same id, of the form
     * "base:<absolute hash of /x>".
     */
    fun engineId(baseEngineId: String, initialRoute: String): String {
        val normalizedRoute = if (initialRoute.startsWith("/")) initialRoute else "/$initialRoute"
        return "$baseEngineId:${normalizedRoute.hashCode().absoluteValue}"
    }
}
