/*
 * Converts blood pressure values between the device's two units and treats every unit code other
 * than 1, including null, as mmHg.
 */
package com.normevik.sphygmometer.ble

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 血压单位: 0 mmHg, 1 kPa (1 kPa = 7.50062 mmHg)
 */
object SphyUnitUtil {
    /**
     * For example, 120 mmHg / 7.50062 ≈ 15.9987, which getToKpa rounds HALF_UP to 16.0 when point
     * is 0 or 1.
     */
    private const val MMHG_PER_KPA = 7.50062f

    fun getBloodPressureUnitStr(unit: Int?): String = if (unit == 1) "kPa" else "mmHg"

    /** 设备单位的值换算为 mmHg */
    fun getToMmhg(value: Float, point: Int?, unit: Int?): Float =
        if (unit == 1) value * MMHG_PER_KPA else value

    /**
     * Null or unparsable text counts as 0.
     */
    fun getToMmhg(value: String?, point: Int?, unit: Int?): Float =
        getToMmhg(value?.toFloatOrNull() ?: 0f, point, unit)

    /** mmHg 换算为 kPa, 保留 point 位小数(至少一位) */
    fun getToKpa(mmhg: Float, point: Int?): Float =
        BigDecimal((mmhg / MMHG_PER_KPA).toDouble())
            .setScale(maxOf(point ?: 0, 1), RoundingMode.HALF_UP).toFloat()
}
