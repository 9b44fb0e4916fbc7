/*
 * Infers a brand constant from Build.BRAND and Build.MANUFACTURER, or from a stored ordinal;
 * fromBuild also records the raw manufacturer string on the constant it returns.
 */
package com.solretro.alarmlib.autostart

import android.os.Build

/**
 * 设备品牌枚举。
 *
 * 通过 [Build.BRAND] / [Build.MANUFACTURER] 识别小米 / 华为 / 荣耀等主流品牌，
 * 非内置品牌统一归入 [OTHER]。
 */
enum class DeviceBrand(val label: String) {
    HUAWEI("华为/鸿蒙"),
    HONOR("荣耀"),
    XIAOMI("小米/红米"),
    OPPO("OPPO/一加"),
    VIVO("VIVO/iQOO"),
    SAMSUNG("三星"),
    GOOGLE("Google/Pixel"),
    /**
     * Declared last, so fromOrdinal(7) returns it, as does any out-of-range value such as 8 or -1.
     */
    OTHER("其他");

    /**
     * 原始厂商字符串（[Build.MANUFACTURER]），由 [fromBuild] 写入。
     */
    var rawManufacturer: String = ""
        /**
         * Constants are shared singletons, so each fromBuild call overwrites this on the constant
         * it returns.
         */
        private set

    companion object {
        /**
         * 从当前设备 [Build.BRAND] / [Build.MANUFACTURER] 推断品牌。
         */
        fun fromBuild(): DeviceBrand {
            val brand = Build.BRAND.uppercase()
            val manufacturer = Build.MANUFACTURER.uppercase()
            // Case-insensitive substring tests where the first match wins: brand HONOR with
            // manufacturer HUAWEI yields HUAWEI.
            return when {
                "HUAWEI" in brand || "HUAWEI" in manufacturer -> HUAWEI
                "HONOR" in brand || "HONOR" in manufacturer -> HONOR
                "XIAOMI" in brand || "REDMI" in brand || "XIAOMI" in manufacturer -> XIAOMI
                "OPPO" in brand || "ONEPLUS" in brand || "OPPO" in manufacturer -> OPPO
                "VIVO" in brand || "VIVO" in manufacturer -> VIVO
                "SAMSUNG" in brand || "SAMSUNG" in manufacturer -> SAMSUNG
                "GOOGLE" in brand || "GOOGLE" in manufacturer || "PIXEL" in brand || "PIXEL" in manufacturer -> GOOGLE
                else -> OTHER
            }.also { inferred ->
                // 记录未转换大小写的原始厂商字符串
                inferred.rawManufacturer = Build.MANUFACTURER
            }
        }

        /** 通过序号取品牌，越界时返回 [OTHER]。 */
        fun fromOrdinal(ordinal: Int): DeviceBrand =
            entries.getOrNull(ordinal) ?: OTHER
    }
}
