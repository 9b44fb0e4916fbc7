/*
 * Turns metric readings into status indices and builds the colored, labelled ranges that a range
 * indicator shows. A per-metric helper supplies a boundary array, and one of the getState
 * functions maps a value to an index into parallel color, status and suggestion resource arrays.
 * The getSections family pads those boundaries with formatSections, then pairs each adjacent pair
 * of boundaries with a color, a status string and a label from getCalculateArray. Throughout, "--"
 * marks a missing reading, which makes the color black and the status text empty.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.RangeIndicatorItemBean

import android.content.Context
import android.graphics.Color
import android.text.TextUtils

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.AllUnitUtils

import kotlin.math.roundToInt

object HealthMetricsUtil {
    /**
     * The color getColor returns for a missing ("--") reading.
     */
    const val DEFAULT_COLOR = Color.BLACK
    /**
     * Returns the index of the first boundary strictly above value, or sections.size if there is
     * none. With [18.5, 24, 28], 20 gives 1, 24 gives 2 and 30 gives 3. An empty array or a NaN
     * value gives sections.size.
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
     * Treats the first and last entries as outer limits and tests only the inner ones, returning
     * one less than the first inner boundary above value. With [0, 18.5, 24, 28, 50], 20 gives 1,
     * 60 gives 3, and a value below the first entry still gives 0. Arrays shorter than three
     * entries skip the loop and return size - 2.
     */
    fun getStateLessThanFormIndexOne(value: Float, sections: FloatArray): Int {
        for (i in 1 until sections.size - 1) {
            if (value < sections[i]) {
                return i - 1
            }
        }
        return sections.size - 2
    }

    /**
     * 获取区间值
     * @param value
     * @param sections
     * @return
     */
    fun getStateMiddleEqual(value: Float, sections: FloatArray): Int {
        // Reads the first two boundaries, and both belong to the middle band. With [60, 100], 59
        // gives 0, 60 and 100 give 1, and 101 gives 2. A NaN value fails both comparisons and
        // lands in 1.
        return if (value < sections[0]) {
            0
        } else if (value > sections[1]) {
            2
        } else 1
    }

    /**
     * Brackets the boundaries with 0 below and an upper limit above, using lastNum or else three
     * times the last boundary. For example, [60, 100] with no lastNum becomes [0, 60, 100, 300].
     */
    private fun formatSections(sections: FloatArray, lastNum: Float?): FloatArray {
        val newSections = FloatArray(sections.size + 2)
        newSections[0] = 0f
        System.arraycopy(sections, 0, newSections, 1, sections.size)
        if (lastNum != null) {
            newSections[newSections.size - 1] = lastNum
        } else {
            newSections[newSections.size - 1] = sections[sections.size - 1] * 3
        }
        return newSections
    }
    internal fun getSections(context: Context, sections: FloatArray,
                             @ColorRes colorResIDS: IntArray, @StringRes statusIDs: IntArray, calculateArray: Array<String>): List<RangeIndicatorItemBean> {
        return getSections(context, sections, colorResIDS, statusIDs, null, true, calculateArray)
    }

    internal fun getSections(context: Context, sections: FloatArray,
                             colorResIDS: IntArray, statusIDs: IntArray, createNewSection: Boolean, calculateArray: Array<String>): List<RangeIndicatorItemBean> {
        return getSections(context, sections, colorResIDS, statusIDs, null, createNewSection, calculateArray)
    }

    /**
     * Builds one item per color, using newSections[i] and newSections[i + 1] as its limits. So
     * newSections needs at least one more entry than colorResIDS, and statusIDs and calculateArray
     * need at least as many. With createNewSection false, the caller's array must already include
     * the outer limits. Limit strings come from Float.toString, so 60 shows as "60.0".
     */
    internal fun getSections(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray, lastNum: Float?, createNewSection: Boolean, calculateArray: Array<String>): List<RangeIndicatorItemBean> {
        val list: MutableList<RangeIndicatorItemBean> = ArrayList()
        val newSections = if (createNewSection) formatSections(sections, lastNum) else sections
        for (i in colorResIDS.indices) {
            val min = newSections[i]
            val max = newSections[i + 1]
            val color = ContextCompat.getColor(context, colorResIDS[i])
            val status = context.getString(statusIDs[i])
            val minStr = min.toString()
            val maxStr = max.toString()
            val calculate = calculateArray[i]
            val bean = RangeIndicatorItemBean(color, status, minStr, min, maxStr, max, calculate)
            list.add(bean)
        }
        return list
    }

    internal fun getIntSections(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray, calculateArray: Array<String>): List<RangeIndicatorItemBean> {
        return getIntSections(context, sections, colorResIDS, statusIDs, null, true, calculateArray)
    }

    /**
     * Works like getSections, but the limit strings are rounded to whole numbers (24.6 shows as
     * "25"). Each item still keeps the unrounded floats.
     */
    internal fun getIntSections(context: Context, sections: FloatArray, colorResIDS: IntArray, statusIDs: IntArray, lastNum: Float?, createNewSection: Boolean, calculateArray: Array<String>): List<RangeIndicatorItemBean> {
        val list: MutableList<RangeIndicatorItemBean> = ArrayList()
        val newSections = if (createNewSection) formatSections(sections, lastNum) else sections
        for (i in colorResIDS.indices) {
            val min = newSections[i]
            val max = newSections[i + 1]
            val color = ContextCompat.getColor(context, colorResIDS[i])
            val status = context.getString(statusIDs[i])
            val minStr = min.roundToInt().toString()
            val maxStr = max.roundToInt().toString()
            val calculate = calculateArray[i]
            val bean = RangeIndicatorItemBean(color, status, minStr, min, maxStr, max, calculate)
            list.add(bean)
        }
        return list
    }

    internal fun getSectionsWeight(context: Context, sections: FloatArray,
                                   @ColorRes colorResIDS: IntArray, @StringRes statusIDs: IntArray, weightUnit: Int, lastNum: Float?, calculateArray: Array<String>): List<RangeIndicatorItemBean> {
        return getSectionsWeight(context, sections, colorResIDS, statusIDs, weightUnit, lastNum, true, calculateArray)
    }

    /**
     * The limit strings pass through AllUnitUtils.getWeightKgToOther with weightUnit and 1. The
     * numeric min and max stored in each item stay the section values as given.
     */
    internal fun getSectionsWeight(context: Context, sections: FloatArray,
                                   @ColorRes colorResIDS: IntArray, @StringRes statusIDs: IntArray, weightUnit: Int, lastNum: Float?, createNewSection: Boolean, calculateArray: Array<String>): List<RangeIndicatorItemBean> {
        val list: MutableList<RangeIndicatorItemBean> = ArrayList()
        val newSections = if (createNewSection) formatSections(sections, lastNum) else sections
        for (i in colorResIDS.indices) {
            val min = newSections[i]
            val max = newSections[i + 1]
            val color = ContextCompat.getColor(context, colorResIDS[i])
            val status = context.getString(statusIDs[i])
            val minStr: String = AllUnitUtils.getWeightKgToOther(weightUnit, min.toString(), 1)
            val maxStr: String = AllUnitUtils.getWeightKgToOther(weightUnit, max.toString(), 1)
            val calculate = calculateArray[i]
            val bean = RangeIndicatorItemBean(color, status, minStr, min, maxStr, max, calculate)
            list.add(bean)
        }
        return list
    }

    fun getColor(value: String, color: Int): Int = if (value == "--") {
        DEFAULT_COLOR
    } else {
        color
    }

    /**
     * Gives a comparison label for each range. A three-range middle-inclusive split gets "<", "-",
     * ">". Otherwise the first label is "<", the last is "≥" and any between are "~", so size 4
     * gives ["<", "~", "~", "≥"] and size 1 gives ["<"].
     */
    fun getCalculateArray(size: Int, isMiddleEqual: Boolean): Array<String> {
        if (isMiddleEqual && size == 3) {
            return arrayOf("<", "-", ">")
        }
        val array = arrayOfNulls<String>(size)
        val text = "~"
        val minText = "<"
        val maxText = "≥"
        for (i in 0 until size) {
            array[i] = ""
            if (i == 0) {
                array[i] = minText
            } else if (i == size - 1) {
                array[i] = maxText
            } else {
                array[i] = text
            }
        }
        // The loop fills every slot, so requireNoNulls does not throw here.
        return array.requireNoNulls()
    }

    /**
     * Returns null for null or empty input. It also returns null, after printing the parse
     * exception, for text that is not a whole number, such as "12.5" or "--".
     */
    fun getIntValue(value: String?): Int? {
        try {
            if (value != null && !value.isEmpty()) {
                return value.toInt()
            }
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
        return null
    }

    fun getFloatValue(value: String?): Float? {
        try {
            if (value != null && !value.isEmpty()) {
                return value.toFloat()
            }
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Returns empty text for a missing reading or for a status outside statusResIds; otherwise
     * returns the string at that index.
     */
    fun getStatusValue(context: Context, value: String, status: Int, @StringRes statusResIds: IntArray): String {

        if (TextUtils.isEmpty(value) || value == "--") {
            return ""
        }
        if (status in 0 until statusResIds.size) {
            return context.getString(statusResIds[status])
        }
        return ""
    }

    fun isNullData(value: String): Boolean {
        return value == "--"
    }

    /**
     * A status past the end reuses the last suggestion, so 5 with three IDs gives the third one. A
     * negative status gives "--".
     */
    fun getSuggest(context: Context, status: Int, @StringRes suggestResIds: IntArray): String {
        return when {
            status in 0 until suggestResIds.size -> context.getString(suggestResIds[status])
            status >= suggestResIds.size -> context.getString(suggestResIds[suggestResIds.size - 1])
            else -> "--"
        }
    }
}
