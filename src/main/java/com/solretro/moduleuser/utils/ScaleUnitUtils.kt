/*
 * Helpers for scale and user unit codes. They map height-unit codes or names to integers and codes
 * to display strings, and convert between kilograms and other weight units through AllUnitUtils.
 * They also compute a sex-based standard weight from height.
 */
package com.solretro.moduleuser.utils

import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.UnitUtils
import kotlin.math.roundToInt

fun heightUnitToInt(unit: String): Int {
    //身高单位  0:厘米 1:英寸 2:英尺:英寸
    return when {
        // Accepts either the numeric code or a name, matched case-insensitively; any other input
        // falls back to 0.
        unit == "0" || unit.equals("CM", true) -> 0
        unit == "1" || unit.equals("INCH", true) -> 1
        unit == "2" || unit.equals("FT_IN", true) || unit.equals("FEET", true) -> 2
        else -> 0
    }
}

/**
 * Passes the kilogram value to AllUnitUtils as its string form.
 */
fun kgToOther(
    kg: Float,
    unit: Int,
    decimal: Int
): String? {
    return AllUnitUtils.getWeightKgToOther(unit, "$kg", decimal)
}

/**
 * Always converts with one decimal and returns a number for codes 0, 1, 2 and 6; any other code
 * gives 0f.
 */
fun kgToOtherFloat(kg: Float, unit: Int): Float {
    val decimal = 1
    val weightKgToOther: String? = AllUnitUtils.getWeightKgToOther(unit, "$kg", decimal)

    when (unit) {
        //公斤:kg
        0,
        //斤
        1,
        //磅
        6 -> {
            // For these codes the converted string is parsed directly; a null result throws.
            return weightKgToOther!!.toFloat()
        }

        //st:lb
        2 -> {
            //st 和lb 分开
            val s: Array<String> = weightKgToOther!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            //absr = st + lb/14
            val absr = s[0].toFloat() + UnitUtils.LbToStSt(s[1].toFloat())
            // Rounds to one decimal; for example, 10.357 becomes 103.57, then 104, then 10.4.
            val tmp = (absr * 10f).roundToInt().toFloat()
            return (tmp / 10f)
        }

        else -> {}
    }
    return 0f
}


/**
 * 获取身高单位
 * @param unitType String
 * @return String
 */
fun getHeightUnitStr(unitType: String): String {
    var unit = 0
    try {
        // A non-numeric string leaves the code at 0, which gives "cm".
        unit = unitType.toInt()
    } catch (_: Exception) {
    }
    return getHeightUnitStr(unit)
}

/**
 * 获取身高单位
 * @param unitType Int
 * @return String
 */
fun getHeightUnitStr(unitType: Int): String {
    // Codes other than 0, 1 and 2 give "--".
    return when (unitType) {
        0 -> {
            "cm"
        }

        1 -> {
            "inch"
        }

        2 -> {
            "feet"
        }

        else -> {
            "--"
        }
    }
}

/**
 * 获取体重单位
 * @param unitType Int
 * @return String
 */
fun getWeightUnitStr(unitType: Int): String {
    // Only codes 0, 1, 2 and 6 have labels; the others give "--".
    return when (unitType) {
        0 -> {
            "kg"
        }

        1 -> {
            "斤"
        }

        2 -> {
            "st:lb"
        }

        6 -> {
            "lb"
        }

        else -> {
            "--"
        }
    }
}

fun getKg(weight: String, unit: Int, decimal: Int): Float {
    return try {
        AllUnitUtils.getWeightToKg(unit, weight, decimal).toFloat()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0f
    }
}

fun getStandardsWeightKg(sex: Int, height: String, heightUnit: String): Float {
    val heightToCm = AllUnitUtils.getHeightToCm(
        heightUnit.toFloat().toInt(),
        height, 1
    )
    var standardsWeight: Float
    val ratio: Float
    val fg = heightToCm.toFloat() / 100
    // Sex 1 uses (cm − 80) × 0.7 and every other value uses (cm − 70) × 0.6. For example, 170 cm
    // male gives 63, and 160 cm female gives 54.
    standardsWeight = if (1 == sex) { //男
        ratio = 0.7f
        fg * 100 - 80
    } else { //女
        ratio = 0.6f
        fg * 100 - 70
    }
    standardsWeight *= ratio
    return standardsWeight
}
