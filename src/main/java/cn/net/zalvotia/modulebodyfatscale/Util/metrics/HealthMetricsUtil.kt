/*
 * Shared helpers that every metric utility uses to turn a measured value into a status index, to
 * pick a colour and label for that status, and to parse stored text. They also build the
 * RangeIndicatorItemBean list that draws a metric's colour bands. The band builders all follow the
 * same steps: optionally pad the boundary array with a 0 floor and a ceiling, then create one bean
 * for each colour. Those beans read consecutive boundary pairs, the status label and the
 * comparison symbol at the same index. What differs between the builders is how each boundary is
 * written as text: as a raw float, as a rounded integer, or converted into a weight unit.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.metrics

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import cn.net.zalvotia.modulebodyfatscale.Bean.RangeIndicatorItemBean
import com.normevik.modulebase.utils.AllUnitUtils
import kotlin.math.roundToInt

/**
 * 体成分数据计算类
 *
 */
object HealthMetricsUtil {
    /**
     * Opaque black in ARGB; toInt is needed because the hex literal exceeds Int's range and is
     * otherwise a Long.
     */
    const val DEFAULT_COLOR = 0XFF000000.toInt()

    /**
     * Returns the index of the first boundary above the value, so a value equal to a boundary
     * falls into the upper band: with [2, 3], 1.5 gives 0, 2 gives 1 and 3 gives 2. An empty array
     * gives 0.
     */
    fun getStateLessThan(value: Float, sections: FloatArray): Int {
        for (i in sections.indices) {
            if (value < sections[i]) {
                return i
            }
        }
        return sections.size
    }

    /**
     * This version treats the first and last entries as outer bounds and compares only the inner
     * ones, shifting the result down by one. With [0, 10, 20, 30, 60], 5 gives 0 and 45 gives 3.
     * Arrays shorter than three entries skip every comparison and return size minus 2, which is 0,
     * -1 or -2.
     */
    fun getStateLessThanFormIndexOne(value: Float, sections: FloatArray): Int {
        for (i in sections.indices) {
            if (i <= 0) {
                continue
            }
            if (i == sections.size - 1) {
                continue
            }
            if (value < sections[i]) {
                return i - 1
            }
        }
        return sections.size - 2
    }

    /**
     * 区间中包含区间分界值
     */
    fun getStateMiddleEqual(value: Float, sections: FloatArray): Int {
        // Needs at least two entries. With [18.5, 24], both 18.5 and 24 give 1, 18.4 gives 0 and
        // 24.1 gives 2.
        if (value < sections[0]) {
            return 0
        } else if (value > sections[1]) {
            return 2
        }
        return 1
    }

    /**
     * Adds a 0 floor and a ceiling, which is either lastNum or three times the last boundary: [10,
     * 20] becomes [0, 10, 20, 60]. An empty array with a null lastNum throws.
     */
    private fun formatSections(sections: FloatArray, lastNum: Float?): FloatArray {
        val length = sections.size
        val newSections = FloatArray(length + 2)
        newSections[0] = 0f
        System.arraycopy(sections, 0, newSections, 1, sections.size)
        if (null != lastNum) {
            newSections[length + 1] = lastNum
        } else {
            newSections[length + 1] = sections[sections.size - 1] * 3
        }
        return newSections
    }

    /**
     * Shortcut that always pads and uses the default ceiling.
     */
    internal fun getSections(
        context: Context, sections: FloatArray,
        colorResIDS: IntArray, statusIDs: IntArray,
        calculateArray: Array<String>,
    ): MutableList<RangeIndicatorItemBean> {
        return getSections(context, sections, colorResIDS, statusIDs, null, true, calculateArray)
    }

    /**
     * Lets the caller skip padding when the array already carries its own floor and ceiling.
     */
    internal fun getSections(
        context: Context, sections: FloatArray,
        colorResIDS: IntArray, statusIDs: IntArray,
        createNewSection: Boolean, calculateArray: Array<String>,
    ): MutableList<RangeIndicatorItemBean> {
        return getSections(
            context, sections, colorResIDS,
            statusIDs, null, createNewSection, calculateArray
        )
    }

    /**
     * Builds one bean per colour, so newSections needs at least colours+1 entries, and statusIDs
     * and calculateArray need at least as many entries as there are colours. Labels use
     * Float.toString, so 10 is shown as "10.0".
     */
    internal fun getSections(
        context: Context, sections: FloatArray,
        colorResIDS: IntArray, statusIDs: IntArray,
        lastNum: Float?, createNewSection: Boolean,
        calculateArray: Array<String>,
    ): MutableList<RangeIndicatorItemBean> {
        val beans: MutableList<RangeIndicatorItemBean> = ArrayList()
        var newSections = sections
        if (createNewSection) {
            newSections = formatSections(sections, lastNum)
        }
        for (i in colorResIDS.indices) {
            val `val` = newSections[i]
            val `val1` = newSections[i + 1]
            val bean = RangeIndicatorItemBean(
                ContextCompat.getColor(context, colorResIDS[i]),
                context.getString(statusIDs[i]),
                `val`.toString(), `val`, `val1`.toString(), `val1`,
                calculateArray[i]
            )
            beans.add(bean)
        }
        return beans
    }

    /**
     * Integer-label variant that always pads and uses the default ceiling.
     */
    internal fun getIntSections(
        context: Context, sections: FloatArray,
        colorResIDS: IntArray, statusIDs: IntArray,
        calculateArray: Array<String>,
    ): MutableList<RangeIndicatorItemBean> {
        return getIntSections(
            context,
            sections,
            colorResIDS,
            statusIDs,
            null,
            true,
            calculateArray
        )
    }

    /**
     * Only the label text is rounded, with halves rounded up (18.5 is shown as "19"); the bean
     * still stores the exact floats for positioning.
     */
    internal fun getIntSections(
        context: Context, sections: FloatArray,
        colorResIDS: IntArray, statusIDs: IntArray,
        lastNum: Float?, createNewSection: Boolean,
        calculateArray: Array<String>,
    ): MutableList<RangeIndicatorItemBean> {
        val beans: MutableList<RangeIndicatorItemBean> = ArrayList()
        var newSections = sections
        if (createNewSection) {
            newSections = formatSections(sections, lastNum)
        }
        for (i in colorResIDS.indices) {
            val `val` = newSections[i]
            val val1 = newSections[i + 1]
            val bean = RangeIndicatorItemBean(
                ContextCompat.getColor(context, colorResIDS[i]),
                context.getString(statusIDs[i]),
                `val`.roundToInt().toString(),
                `val`,
                val1.roundToInt().toString(),
                val1,
                calculateArray[i]
            )
            beans.add(bean)
        }
        return beans
    }

    /**
     * Weight variant that always pads the boundaries; lastNum may still override the ceiling.
     */
    internal fun getSectionsWeight(
        context: Context, sections: FloatArray,
        colorResIDS: IntArray, statusIDs: IntArray,
        @AllUnitUtils.WeightUnit weightUnit: Int, lastNum: Float?,
        calculateArray: Array<String>,
    ): MutableList<RangeIndicatorItemBean> {
        return getSectionsWeight(
            context,
            sections,
            colorResIDS,
            statusIDs,
            weightUnit,
            lastNum,
            true,
            calculateArray
        )
    }

    /**
     * Boundaries stay in the units that were passed in for positioning, while their label text is
     * produced by AllUnitUtils.getWeightKgToOther for the selected weightUnit.
     */
    internal fun getSectionsWeight(
        context: Context, sections: FloatArray,
        colorResIDS: IntArray, statusIDs: IntArray,
        @AllUnitUtils.WeightUnit weightUnit: Int,
        lastNum: Float?, createNewSection: Boolean,
        calculateArray: Array<String>,
    ): MutableList<RangeIndicatorItemBean> {
        val beans: MutableList<RangeIndicatorItemBean> = ArrayList()
        var newSections = sections
        if (createNewSection) {
            newSections = formatSections(sections, lastNum)
        }
        for (i in colorResIDS.indices) {
            val `val` = newSections[i]
            val val1 = newSections[i + 1]
            val bean = RangeIndicatorItemBean(
                ContextCompat.getColor(context, colorResIDS[i]),
                context.getString(statusIDs[i]),
                AllUnitUtils.getWeightKgToOther(weightUnit, `val`.toString(), 1),
                `val`,
                AllUnitUtils.getWeightKgToOther(weightUnit, val1.toString(), 1),
                val1,
                calculateArray[i]
            )
            beans.add(bean)
        }
        return beans
    }

    fun getColor(value: String, color: Int): Int {
        // "--" marks missing data, and such values are drawn in DEFAULT_COLOR instead of their
        // status colour.
        return if ("--" == value) {
            DEFAULT_COLOR
        } else {
            color
        }
    }

    /**
     * One symbol per band: the first band reads "<", the last reads "≥" and the middle bands read
     * "~", so size 4 gives ["<", "~", "~", "≥"] and size 1 gives ["<"]. Only the three-band
     * middle-equal case switches to "<", "-", ">", matching getStateMiddleEqual's inclusive
     * middle.
     */
    fun getCalculateArray(size: Int, isMiddleEqual: Boolean): Array<String> {
        if (isMiddleEqual && 3 == size) {
            return arrayOf("<", "-", ">")
        }
        val resultStr = Array(size) { "" }
        for (i in 0 until size) {
            resultStr[i] = ""
        }
        for (i in 0 until size) {
            if (i == 0) {
                resultStr[i] = "<"
            } else if (i == size - 1) {
                resultStr[i] = "≥"
            } else {
                resultStr[i] = "~"
            }
        }
        return resultStr
    }

    fun getIntValue(value: String?): Int? {
        // Returns null for empty text, and also for text that toInt rejects, such as "12.5" or "
        // 12"; the stack trace is printed and the exception is swallowed.
        if (null == value || value.isEmpty()) {
            return null
        }
        try {
            return value.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return null
    }

    fun getFloatValue(value: String?): Float? {
        // Same rules as getIntValue, but text such as "12,5" or "abc" yields null, while "12.5"
        // parses.
        if (null == value || value.isEmpty()) {
            return null
        }
        try {
            return value.toFloat()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return null
    }

    fun getStatusValue(context: Context, value: String, status: Int, statusResIds: IntArray): String {
        // Returns an empty label when there is no data and when the status falls outside the label
        // array, so a bad index never throws here.
        return if (TextUtils.isEmpty(value) || "--" == value) {
            ""
        } else if (status < 0 || status >= statusResIds.size) {
            ""
        } else {
            context.getString(statusResIds[status])!!
        }
    }

    fun isNullData(value: String): Boolean {
        return "--" == value
    }

    /**
     * A status beyond the end reuses the last suggestion (size 3, status 5 gives index 2), and a
     * negative status returns "--". An empty array with a status of zero or more throws.
     */
    fun getSuggest(context: Context, status: Int, suggestResIds: IntArray): String {
        return if (status < 0 || status >= suggestResIds.size) {
            if (status >= suggestResIds.size) {
                context.getString(suggestResIds[suggestResIds.size - 1])
            } else "--"
        } else context.getString(suggestResIds[status])
    }
}
