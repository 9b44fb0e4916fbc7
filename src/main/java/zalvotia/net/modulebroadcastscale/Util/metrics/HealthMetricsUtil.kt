/*
 * Shared helpers used by the per-metric utility objects. They place a reading on a status index by
 * comparing it with ascending thresholds, and turn that index into a color, label or suggestion
 * from resource-ID arrays. They also build the RangeIndicatorItemBean bands for a range indicator
 * by padding the thresholds with 0 and an upper bound, so the color, status and calculate arrays
 * all share the status index. The string "--" marks a missing reading throughout.
 */
package zalvotia.net.modulebroadcastscale.Util.metrics

import zalvotia.net.modulebroadcastscale.Bean.RangeIndicatorItemBean

import android.content.Context
import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.AllUnitUtils

import kotlin.math.roundToInt

object HealthMetricsUtil {

    /**
     * 默认颜色
     */
    const val DEFAULT_COLOR = Color.BLACK

    /**
     * 根据值判断是那个状态
     */
    fun getStateLessThan(value: Float, sections: FloatArray): Int {
        // Returns the index of the first threshold strictly greater than value, or sections.size
        // when there is none. With [60, 100], 59 gives 0, 60 gives 1 and 100 gives 2. An empty
        // array gives 0.
        val length = sections.size
        for (i in 0 until length) {
            if (value < sections[i]) {
                return i
            }
        }
        return sections.size;
    }

    /**
     * 根据值判断是那个状态 <
     */
    fun getStateLessThanFormIndexOne(value: Float, sections: FloatArray): Int {
        // Treats the first and last elements as outer bounds, compares only the inner ones and
        // shifts the result down by one. With [0, 18.5, 24, 40], 10 gives 0, 20 gives 1, and 30
        // falls through to size - 2 = 2.
        for (i in 1 until sections.size - 1) {
            if (value < sections[i]) {
                return i - 1
            }
        }
        return sections.size - 2;
    }

    /**
     * 根据值判断是那个状态  <=,中间为在范围内
     */
    fun getStateMiddleEqual(value: Float, sections: FloatArray): Int {
        // Reads only the first two elements and counts both ends as normal. With [60, 100], 60 and
        // 100 both give 1, 59.9 gives 0 and 100.5 gives 2.
        if (value < sections[0]) {
            //偏低
            return 0
        } else if (value > sections[1]) {
            //偏高
            return 2
        } else {
            //正常
            return 1
        }

    }


    /**
     * Puts 0 in front and appends lastNum, or three times the last threshold when lastNum is null,
     * so [60, 100] becomes [0, 60, 100, 300].
     */
    private fun formatSections(sections: FloatArray, lastNum: Float?): FloatArray {
        val sections1 = FloatArray(sections.size + 2)
        sections1[0] = 0F
        System.arraycopy(sections, 0, sections1, 1, sections.size)
        if (null != lastNum) {
            sections1[sections1.size - 1] = lastNum
        } else {
            sections1[sections1.size - 1] = sections[sections.size - 1] * 3
        }
        return sections1
    }

    internal fun getSections(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray,
                             calculateArray: Array<String>): MutableList<RangeIndicatorItemBean> {
        return getSections(context, sections, colorResIDS, statusIDs, null, true, calculateArray)
    }

    internal fun getSections(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray,
                             createNewSection: Boolean, calculateArray: Array<String>): MutableList<RangeIndicatorItemBean> {
        return getSections(context, sections, colorResIDS, statusIDs, null, createNewSection, calculateArray)
    }

    /**
     * Each color produces one band bounded by sections1[i] and sections1[i + 1]. So statusIDs and
     * calculateArray need as many entries as colorResIDS, and sections1 needs one more. Labels use
     * Float.toString, so 60 shows as "60.0".
     */
    internal fun getSections(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray,
                             lastNum: Float?, createNewSection: Boolean, calculateArray: Array<String>): MutableList<RangeIndicatorItemBean> {
        val mSections = sections
        val sectionsItemBeans = ArrayList<RangeIndicatorItemBean>()
        // When createNewSection is false, the caller's array is used as is and must already
        // contain the outer bounds.
        val sections1 = if (createNewSection) formatSections(sections, lastNum) else mSections
        var sectionsIndex = 0
        for (colorId in colorResIDS) {
            // The index is incremented only in the last argument, because Kotlin evaluates
            // arguments left to right and every earlier argument must read the current value.
            sectionsItemBeans.add(RangeIndicatorItemBean(
                    ContextCompat.getColor(context, colorId), context.getString(statusIDs[sectionsIndex]),
                    sections1[sectionsIndex].toString(), sections1[sectionsIndex],
                    sections1[sectionsIndex + 1].toString(), sections1[sectionsIndex + 1],
                    calculateArray[sectionsIndex++]))
        }
        return sectionsItemBeans
    }

    /**
     * 各範囲線の始値と終値が整数の場合
     */
    internal fun getIntSections(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray,
                                calculateArray: Array<String>): MutableList<RangeIndicatorItemBean> {
        return getIntSections(context, sections, colorResIDS, statusIDs, null, true, calculateArray)
    }

    /**
     * 各範囲線の始値と終値が整数の場合
     * @param lastNum 最大範囲線値
     */
    internal fun getIntSections(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray,
                                lastNum: Float?, createNewSection: Boolean, calculateArray: Array<String>): MutableList<RangeIndicatorItemBean> {
        val mSections = sections
        val sectionsItemBeans = ArrayList<RangeIndicatorItemBean>()
        val sections1 = if (createNewSection) formatSections(sections, lastNum) else mSections
        var sectionsIndex = 0
        for (colorId in colorResIDS) {
            // Labels are rounded with roundToInt, so 59.6 shows as "60", while the numeric bound
            // stays unrounded for positioning.
            sectionsItemBeans.add(RangeIndicatorItemBean(ContextCompat.getColor(context, colorId), context.
                    getString(statusIDs[sectionsIndex]),
                    sections1[sectionsIndex].roundToInt().toString(), sections1[sectionsIndex],
                    sections1[sectionsIndex + 1].roundToInt().toString(), sections1[sectionsIndex + 1],
                    calculateArray[sectionsIndex++]))
        }
        return sectionsItemBeans
    }

    /**
     * 各範囲線の始値と終値が重量の単位に応じて変わる場合
     * @param lastNum 最大範囲線値
     */
    internal fun getSectionsWeight(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray,
                                   weightUnit: Int, lastNum: Float?, calculateArray: Array<String>): MutableList<RangeIndicatorItemBean> {
        return getSectionsWeight(context, sections, colorResIDS, statusIDs, weightUnit, lastNum, true, calculateArray)
    }

    /**
     * 各範囲線の始値と終値が重量の単位に応じて変わる場合
     * @param lastNum 最大範囲線値
     */
    internal fun getSectionsWeight(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray,
                                   weightUnit: Int, lastNum: Float?, createNewSection: Boolean, calculateArray: Array<String>): MutableList<RangeIndicatorItemBean> {
        val mSections = sections
        val sectionsItemBeans = ArrayList<RangeIndicatorItemBean>()
        val sections1 = if (createNewSection) formatSections(sections, lastNum) else mSections
        var sectionsIndex = 0
        for (colorId in colorResIDS) {
            // Label text goes through AllUnitUtils.getWeightKgToOther with weightUnit, while the
            // numeric bound keeps the raw value, so band positions don't change with the unit.
            sectionsItemBeans.add(RangeIndicatorItemBean(ContextCompat.getColor(context, colorId),
                    context.getString(statusIDs[sectionsIndex]),
                    AllUnitUtils.getWeightKgToOther(weightUnit, sections1[sectionsIndex].toString(), 1),
                    sections1[sectionsIndex],
                    AllUnitUtils.getWeightKgToOther(weightUnit, sections1[sectionsIndex + 1].toString(), 1),
                    sections1[sectionsIndex + 1],
                    calculateArray[sectionsIndex++]))
        }
        return sectionsItemBeans
    }

    /**
     * 根据真实值，获取对应的颜色，没有为黑色
     */
    fun getColor(value: String, color: Int): Int {
        // Only the exact placeholder "--" switches to black; an empty string keeps the status
        // color.
        return when {
            isNullData(value) -> DEFAULT_COLOR
            else -> color
        }
    }

    /**
     * 获取统计数组
     * @param size 要控制的状态个数
     * @param isMiddleEqual 中间是否相等 如果相等则为 <,-,>
     * @return    再判断是否中间，如果为中间则为[~]，如果不是中间再根据第一个还是最后一个，如果是第一个则为[<],如果是最后一个则为[≥]
     */
    fun getCalculateArray(size: Int, isMiddleEqual: Boolean): Array<String> {
        // When isMiddleEqual is false or size isn't 3, the first band is "<", the last "≥" and any
        // between "~". So size 4 gives [<, ~, ~, ≥], size 1 gives [<] and size 0 gives an empty
        // array.
        if (isMiddleEqual && size == 3) {
            return arrayOf("<", "-", ">")
        }
        val array = Array(size) { "" }
        for (i in 0 until size) {
            array[i] = ""
        }

        for (i in 0 until size) {
            if (i == 0) {
                array[i] = "<"
            } else if (i == size - 1) {
                array[i] = "\u2265"
            } else {
                array[i] = "~"
            }
        }
        return array
    }

    /**
     * 得到int值
     */
    fun getIntValue(value: String?): Int? {
        // Non-integer text such as "--" or "72.5" is caught and returns null instead of throwing.
        if (value.isNullOrEmpty()) {
            return null
        }
        return try {
            value.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 得到浮点值
     */
    fun getFloatValue(value: String?): Float? {
        if (value.isNullOrEmpty()) {
            return null
        }
        return try {
            value.toFloat()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取对应状态的值
     * @param value 真实值
     * @param status 状态
     */
    fun getStatusValue(context: Context, value: String, status: Int, statusResIds: IntArray): String {
        //没有赋值或值为默认值时
        return when {
            // A missing reading, or a status outside the bounds of statusResIds, yields an empty
            // string.
            TextUtils.isEmpty(value) || isNullData(value) -> {
                ""
            }
            else -> {
                if (status in 0 until statusResIds.size) {
                    context.getString(statusResIds[status])
                } else {
                    ""
                }
            }
        }
    }

    /**
     * 根据真实值判断是不是默认的值
     */
    fun isNullData(value: String): Boolean {
        return "--" == value
    }

    /**
     * 获取建议
     * @param        status  状态
     * @param        suggestResIds  要获取的建议组，要和状态个数对应
     */
    fun getSuggest(context: Context, status: Int, suggestResIds: IntArray): String {
        return when {
            // A status past the end is clamped to the last suggestion, so with three IDs status 5
            // reads index 2. A negative status returns "--".
            status in 0 until suggestResIds.size -> {
                context.getString(suggestResIds[status])
            }
            status >= suggestResIds.size -> {
                context.getString(suggestResIds[suggestResIds.size - 1])
            }
            else -> {
                "--"
            }
        }
    }
}
