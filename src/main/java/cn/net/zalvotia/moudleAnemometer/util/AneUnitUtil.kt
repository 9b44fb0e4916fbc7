/*
 * Converts wind speed, temperature, pressure and altitude between the unit codes in AneConfig, and
 * maps each code to a display label. Wind speed goes in two steps, with m/s as the middle unit,
 * using the paired x2ms and ms2x helpers. The other three quantities have two units each, so one
 * direct formula is applied when the source and target differ.
 */
package cn.net.zalvotia.moudleAnemometer.util

import cn.net.zalvotia.moudleAnemometer.config.AneConfig
import java.math.BigDecimal

object AneUnitUtil {

    /**
     * 转换风速
     */
    fun getWind(wind: Float, from: Int, to: Int): Float {
        var wind = wind
        // Equal codes return the input unchanged, even when the code is not one of the five wind
        // units; otherwise the value is first brought to m/s.
        if (from == to) {
            return wind
        } else if (from == AneConfig.UNIT_MS) {
        } else if (from == AneConfig.UNIT_KMH) {
            wind = kmh2ms(wind)
        } else if (from == AneConfig.UNIT_FTMIN) {
            wind = ftmin2ms(wind)
        } else if (from == AneConfig.UNIT_KNOTS) {
            wind = knots2ms(wind)
        } else if (from == AneConfig.UNIT_MPH) {
            wind = mph2ms(wind)
        } else {
            // An unrecognised source code turns the value into 0, so the result is 0 whatever the
            // target.
            wind = 0f
        }

        // The second step scales the m/s value to the target; for example, 36 km/h to knots
        // becomes 36 / 3.6 = 10 m/s, then 10 * 1.9438444 ≈ 19.44 knots.
        if (to == AneConfig.UNIT_MS) {
            return wind
        } else if (to == AneConfig.UNIT_KMH) {
            return ms2kmh(wind)
        } else if (to == AneConfig.UNIT_FTMIN) {
            return ms2ftmin(wind)
        } else if (to == AneConfig.UNIT_KNOTS) {
            return ms2knots(wind)
        } else if (to == AneConfig.UNIT_MPH) {
            return ms2mph(wind)
        }
        // Reached only for an unrecognised target code.
        return 0f
    }

    /**
     * 转换温度
     */
    fun getTemp(temp: Float, from: Int, to: Int): Float {
        var temp = temp
        // Only UNIT_C is tested, so any other source code counts as Fahrenheit: C to a non-C unit
        // converts (100 ℃ gives 212 ℉), a non-C unit to C converts back, and all other pairs pass
        // through unchanged.
        if (from == AneConfig.UNIT_C) {
            if (to != AneConfig.UNIT_C) {
                temp = c2f(temp)
            }
        } else {
            if (to == AneConfig.UNIT_C) {
                temp = f2c(temp)
            }
        }
        return temp
    }

    /**
     * 转换大气压强
     */
    fun getPressure(pressure: Float, from: Int, to: Int): Float {
        var pressureTemp = pressure
        // Keyed on UNIT_INHG in the same way, with every other code treated as hPa/mbar; for
        // example, 1 inHg to a non-inHg unit gives 33.8638.
        if (from == AneConfig.UNIT_INHG) {
            if (to != AneConfig.UNIT_INHG) {
                pressureTemp = inHg2hpa(pressure)
            }
        } else {
            if (to == AneConfig.UNIT_INHG) {
                pressureTemp = hpa2inHg(pressure)
            }
        }
        return pressureTemp
    }

    /**
     * 转换海拔
     */
    fun getAltitude(altitude: Float, from: Int, to: Int): Float {

        var altitudeTemp = altitude
        // Keyed on UNIT_M, with every other code treated as feet; for example, 1000 ft to metres
        // is 1000 / 3.2808 ≈ 304.8.
        if (from == AneConfig.UNIT_M) {
            if (to != AneConfig.UNIT_M) {
                altitudeTemp = m2ft(altitude)
            }
        } else {
            if (to == AneConfig.UNIT_M) {
                altitudeTemp = ft2m(altitude)
            }
        }
        return altitudeTemp
    }


    /**
     * 获取风速单位的字符串
     */
    fun getWindUnitToString(unit: Int): String {
        if (unit == AneConfig.UNIT_MS) {
            return "m/s"
        } else if (unit == AneConfig.UNIT_KMH) {
            return "km/h"
        } else if (unit == AneConfig.UNIT_FTMIN) {
            return "ft/min"
        } else if (unit == AneConfig.UNIT_KNOTS) {
            return "knots"
        } else if (unit == AneConfig.UNIT_MPH) {
            return "MPH"
        }
        // Unknown codes yield an empty label rather than an error, and so do the other label
        // getters below.
        return ""
    }

    /**
     * 获取温度单位的字符串
     */
    fun getTempUnitToString(unit: Int): String {
        if (unit == AneConfig.UNIT_C) {
            return "℃"
        } else if (unit == AneConfig.UNIT_F) {
            return "℉"
        }
        return ""
    }

    /**
     * 获取大气压强单位的字符串
     */
    fun getPressureUnitToString(unit: Int): String {
        if (unit == AneConfig.UNIT_INHG) {
            return "inHg"
        } else if (unit == AneConfig.UNIT_HPAMBA) {
            return "Hpa/mba"
        }
        return ""
    }

    /**
     * 获取海拔单位的字符串
     */
    fun getAltitudeUnitToString(unit: Int): String {
        if (unit == AneConfig.UNIT_M) {
            return "m"
        } else if (unit == AneConfig.UNIT_FT) {
            return "ft"
        }
        return ""
    }


    /**
     * 保留一位小数
     */
    private fun getPreFloat(f: Float): Float {
        // The float is widened to double and wrapped exactly, then rounded half-up to one decimal,
        // so 2.25 becomes 2.3 and -2.25 becomes -2.3.
        val bigDecimal = BigDecimal(f.toDouble())
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     * 摄氏度转华氏度
     */
    fun c2f(c: Float): Float {
        // Uses float arithmetic: 0 ℃ gives 32 ℉, and -40 ℃ gives -40 ℉.
        return c * 9f / 5f + 32
    }

    /**
     * 华氏度转摄氏度
     */
    fun f2c(f: Float): Float {
        return (f - 32f) * 5f / 9f
    }

    /**
     * 英尺转米
     */
    fun ft2m(ft: Float): Float {
        // Divides by the same 3.2808 that m2ft multiplies by, so the pair round-trips up to float
        // rounding.
        return ft / 3.2808f
    }

    /**
     * 英尺每分钟转米/秒
     */
    fun ftmin2ms(ftmin: Float): Float {
        // Each x2ms divisor here and below matches the factor in its ms2x counterpart, so a value
        // converted out and back returns to about the same number.
        return ftmin / 196.85039f
    }

    /**
     * 百帕斯卡转英寸汞柱
     */
    fun hpa2inHg(hpa: Float): Float {
        return hpa / 33.8638f
    }

    /**
     * 英寸汞柱转百帕斯卡
     */
    fun inHg2hpa(inHg: Float): Float {
        return inHg * 33.8638f
    }

    /**
     * 千米每小时转米/秒
     */
    fun kmh2ms(kmh: Float): Float {
        return kmh / 3.6f
    }

    /**
     * 节转米/秒
     */
    fun knots2ms(knots: Float): Float {
        return knots / 1.9438444f
    }

    /**
     * 米转英尺
     */
    fun m2ft(m: Float): Float {
        return m * 3.2808f
    }


    /**
     * 英里/小时转米/秒
     */
    fun mph2ms(mph: Float): Float {
        return mph / 2.2369363f
    }

    /**
     * 米/秒转英尺每分钟
     */
    fun ms2ftmin(ms: Float): Float {
        return ms * 196.85039f
    }

    /**
     * 米/秒转千米/小时
     */
    fun ms2kmh(ms: Float): Float {
        return ms * 3.6f
    }


    /**
     * 米/秒转节
     */
    fun ms2knots(ms: Float): Float {
        return ms * 1.9438444f
    }

    /**
     * 米/秒转英里/小时
     */
    fun ms2mph(ms: Float): Float {
        return ms * 2.2369363f
    }
}
