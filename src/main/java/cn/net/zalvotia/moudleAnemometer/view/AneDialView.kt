/*
 * Stacks text views for the speed, speed units, level, max/min/avg mode, other units and a bottom
 * line. The setters only store state and refresh rebuilds every text from it, so callers set
 * several fields and then call refresh once.
 */
package cn.net.zalvotia.moudleAnemometer.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 表盘：当前风速与其单位，风级，气压与海拔单位，最大/最小/平均模式，底部读数。
 * 各 set 只记下状态，refresh 画出来。
 */
class AneDialView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var mCurNum = "--"
    private var mCurLv = 0
    private var mBottomText = ""
    private var mIsShowNum = false
    private var mIsShowMMA = false
    private var mIsShowMAX = false
    private var mIsShowMIN = false
    private var mIsShowAVG = false
    /**
     * LinkedHashMap keeps the order from init, so shown units always join in that fixed order, for
     * example "m hPa".
     */
    private val mUnits = LinkedHashMap<String, Boolean>()
    /**
     * text adds each view as it is created, so the order of these properties is the top-to-bottom
     * order on screen. They must stay above init, because refresh in init uses them.
     */
    private val tv_num = text(48f)
    private val tv_unit = text(16f)
    private val tv_lv = text(14f)
    private val tv_mma = text(14f)
    private val tv_other_unit = text(14f)
    private val tv_bottom = text(16f)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        listOf("m/s", "km/h", "ft/min", "knots", "MPH", "m", "ft", "inHg", "hPa", "mbar").forEach { mUnits[it] = false }
        refresh()
    }

    private fun text(size: Float) = TextView(context).also {
        it.textSize = size
        it.gravity = Gravity.CENTER
        addView(it)
    }

    fun setMCurNum(num: String) { mCurNum = num }
    fun setMCurLv(lv: Int) { mCurLv = lv }
    fun setMBottomText(text: String) { mBottomText = text }
    fun setMIsShowNum(show: Boolean) { mIsShowNum = show }
    fun setMIsShowMMA(show: Boolean) { mIsShowMMA = show }
    fun setMIsShowMAX(show: Boolean) { mIsShowMAX = show }
    fun setMIsShowMIN(show: Boolean) { mIsShowMIN = show }
    fun setMIsShowAVG(show: Boolean) { mIsShowAVG = show }
    fun setMIsShowMS(show: Boolean) { mUnits["m/s"] = show }
    fun setMIsShowKMH(show: Boolean) { mUnits["km/h"] = show }
    fun setMIsShowFTMIN(show: Boolean) { mUnits["ft/min"] = show }
    fun setMIsShowKNOTS(show: Boolean) { mUnits["knots"] = show }
    fun setMIsShowMPH(show: Boolean) { mUnits["MPH"] = show }
    fun setMIsShowM(show: Boolean) { mUnits["m"] = show }
    fun setMIsShowFT(show: Boolean) { mUnits["ft"] = show }
    fun setMIsShowINHG(show: Boolean) { mUnits["inHg"] = show }
    fun setMIsShowHPA(show: Boolean) { mUnits["hPa"] = show }
    fun setMIsShowMBAR(show: Boolean) { mUnits["mbar"] = show }

    /** 未连接：数值与所有标志都不显示 */
    fun setAllIconClose() {
        mIsShowNum = false
        mIsShowMMA = false
        // The MAX, MIN and AVG flags and the stored number are kept. They appear again once the
        // number and the mode are shown again.
        mUnits.keys.forEach { mUnits[it] = false }
        refresh()
    }

    fun refresh() {
        val shown = mUnits.filterValues { it }.keys.toList()
        // A hidden number shows "--", whatever mCurNum holds.
        tv_num.text = if (mIsShowNum) mCurNum else "--"
        // Speed units go on this line, joined with spaces; all other units go to tv_other_unit.
        tv_unit.text = shown.filter { it in listOf("m/s", "km/h", "ft/min", "knots", "MPH") }.joinToString(" ")
        tv_lv.text = if (mIsShowNum) "Lv $mCurLv" else ""
        // Needs both the mode switch and each flag. With MMA, MAX and AVG on, it reads "MAX AVG";
        // with MMA off, it is empty.
        tv_mma.text = if (!mIsShowMMA) "" else listOfNotNull(
            "MAX".takeIf { mIsShowMAX }, "MIN".takeIf { mIsShowMIN }, "AVG".takeIf { mIsShowAVG }).joinToString(" ")
        tv_other_unit.text = shown.filter { it !in listOf("m/s", "km/h", "ft/min", "knots", "MPH") }.joinToString(" ")
        tv_bottom.text = if (mIsShowNum) mBottomText else ""
    }
}
