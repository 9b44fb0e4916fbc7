/*
 * A dialog fragment that lets the user pick a year, month, day, hour and minute on five scroll
 * wheels, kept within a start and an end instant, and reports the choice as epoch milliseconds.
 * The Builder collects texts, color, range and default time, orders them in build(), and passes
 * them in the arguments bundle. initParams reads them back, turns the instants into DateTime parts
 * and prepares the month lists. initData fills the wheels from year down to minute, and each
 * refresh clamps its selected value into the list it has just built. A scroll on a coarser wheel
 * refreshes every finer wheel, and OK joins the five values back into a timestamp in the default
 * time zone.
 */
package com.solretro.moduleview.dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.solretro.moduleview.R
import com.solretro.moduleview.TextScrollTimeView
import com.solretro.moduleview.databinding.ViewDialogCustomTimeBinding
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * The no-argument constructor lets the system re-create the fragment; every setting is then read
 * back from arguments.
 */
class TimePickerDialog() : BaseDialogFragmentKt() {

    private var title = ""

    private var okStr: CharSequence = "OK"

    private var cancelStr: CharSequence = "Cancel"

    /**
     * These defaults hold only until initParams, which overwrites all five from selectDayTime,
     * falling back to endDayTime.
     */
    private var selectMinute = 1
    private var selectHour = 1
    private var selectDay = 1
    private var selectMonth = 1
    private var selectYear = 2020

    //start
    private var startDayTime: Long = 0L

    //end
    private var endDayTime: Long = System.currentTimeMillis()

    private var colorTheme = Color.BLUE


    /**
     * Only bundle-friendly values go into arguments, so they survive re-creation; the listener
     * does not, and build() assigns it afterwards.
     */
    constructor(builder: Builder) : this() {
        val bundle = Bundle()
        bundle.putString("title", builder.title)
        bundle.putString("okText", builder.okText)
        bundle.putString("cancelText", builder.cancelText)
        bundle.putInt("colorTheme", builder.themeColor)
        bundle.putLong("selectDayTime", builder.selectDayTime)
        bundle.putLong("startDayTime", builder.startDayTime)
        bundle.putLong("endDayTime", builder.endDayTime)
        arguments = bundle
    }

    init {
        mCancelBlank = false
    }

    /**
     * Lazy because requireContext() fails before the fragment is attached; it is first read in
     * initWheelViewParams during initView.
     */
    private val colorUnSelected: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.blackTextColor)
    }

    /**
     * Set in getLayoutView; reading binding before then throws on the !! in its getter.
     */
    private var _binding: ViewDialogCustomTimeBinding? = null
    private val binding: ViewDialogCustomTimeBinding
        get() = _binding!!

    //年集合
    private val yearList = mutableListOf<Pair<Int, String>>()
    /**
     * A var because refreshMonth points it at one of the three prepared month lists instead of
     * filling it.
     */
    private var monthList = mutableListOf<Pair<Int, String>>()
    private val dayList = mutableListOf<Pair<Int, String>>()
    private val hourList = mutableListOf<Pair<Int, String>>()
    private val minuteList = mutableListOf<Pair<Int, String>>()

    /**
     * Month ranges prepared once in initParams: for the start year, for any middle year, and for
     * the end year.
     */
    private val startMonthList = mutableListOf<Pair<Int, String>>()
    private val allMonthList = mutableListOf<Pair<Int, String>>()
    private val endMonthList = mutableListOf<Pair<Int, String>>()

    private var listener: OnBtnClickListener? = null

    /**
     * Built from the field defaults at construction; initParams replaces both once the real range
     * is read.
     */
    private var endDate: DateTime =
        getDateTime(endDayTime)
    private var startDate: DateTime =
        getDateTime(startDayTime)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system without its listener: closes at once, as OK would reach nobody.
        if (savedInstanceState != null && listener == null) dismissAllowingStateLoss()
    }

    override fun getLayoutView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = ViewDialogCustomTimeBinding.inflate(inflater, container, container != null)
        return binding.root
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        arguments?.let {
            // A missing title key gives an empty title.
            title = it.getString("title", "")
            // A missing key or an empty text keeps the default "OK" and "Cancel".
            it.getString("okText")?.takeIf { ok -> ok.isNotEmpty() }?.let { ok -> okStr = ok }
            it.getString("cancelText")?.takeIf { cancelText -> cancelText.isNotEmpty() }
                ?.let { cancelText -> cancelStr = cancelText }
            // For each of these keys, a missing value keeps the field's current default.
            colorTheme = it.getInt("colorTheme", colorTheme)
            startDayTime = it.getLong("startDayTime", startDayTime)
            endDayTime = it.getLong("endDayTime", endDayTime)

            startDate = getDateTime(startDayTime)
            endDate = getDateTime(endDayTime)

            // 默认选择项
            it.getLong("selectDayTime", endDayTime).let { time ->
                val date = getDateTime(time)
                // The selected parts come from the default time in the system time zone, so they
                // match the zone used by startDate and endDate.
                selectYear = date.year
                selectMonth = date.month
                selectDay = date.day
                selectHour = date.hour
                selectMinute = date.minute
            }
        }

        //月
        startMonthList.apply {
            //同年
            if (startDate.year == endDate.year) {
                // Same year: only months between the two bounds, e.g. start March and end August
                // of one year gives 3..8. Otherwise the start year runs from its month to 12.
                for (i in startDate.month..endDate.month) {
                    add(Pair(i, fitZero(i)))
                }
            } else {//起始月-12月
                for (i in startDate.month..12) {
                    add(Pair(i, fitZero(i)))
                }
            }
        }

        //月
        allMonthList.apply {
            // Any year strictly between the start and end years offers all twelve months.
            for (i in 1..12) {
                add(Pair(i, fitZero(i)))
            }
        }
        //月
        endMonthList.apply {
            //同年
            if (startDate.year == endDate.year) {
                // Same year gives the same range as startMonthList; otherwise the end year runs
                // from 1 up to the end month, e.g. end in May gives 1..5.
                for (i in startDate.month..endDate.month) {
                    add(Pair(i, fitZero(i)))
                }
            } else {//1月-结束月
                for (i in 1..endDate.month) {
                    add(Pair(i, fitZero(i)))
                }
            }
        }
    }

    override fun initView(view: View) {

        context?.let {

            binding.tvScrollMinute.apply {
                // Every wheel gets the same look: theme color in the center, the unselected color
                // elsewhere, no lines and five visible rows.
                initWheelViewParams(this)
            }
            binding.tvScrollHour.apply {
                initWheelViewParams(this)
            }
            binding.tvScrollDay.apply {
                initWheelViewParams(this)
            }
            binding.tvScrollMonth.apply {
                initWheelViewParams(this)
            }
            binding.tvScrollYear.apply {
                initWheelViewParams(this)
            }
           binding.tvOk.text = okStr
            binding.tvCancel.text = cancelStr

            // Builder's default color is 0, so without withThemeColor the colon, hyphens and OK
            // tint keep their layout styling.
            if (colorTheme != 0) {
                binding.viewColon.setTextColor(colorTheme)
                binding.viewHyphenOne.setBackgroundColor(colorTheme)
                binding.viewHyphenTwo.setBackgroundColor(colorTheme)
                ViewCompat.setBackgroundTintList(binding.tvOk, ColorStateList.valueOf(colorTheme))
            }

        }
    }

    /**
     * Order matters: each refresh bounds its list by the selected values of coarser units, so
     * those must already be clamped.
     */
    override fun initData() {
        binding.tvTitle.text = title
        refreshYear()
        refreshMonth()
        refreshDay()
        refreshHour()
        refreshMinute()
    }

    //分钟
    private fun refreshMinute() {
        //判断当前是否是起始时间
        minuteList.clear()
        //起始时间
        val firstTime = if (selectYear == startDate.year
            && selectMonth == startDate.month
            && selectDay == startDate.day
            && selectHour == startDate.hour
        ) {
            // The start minute is the lower bound only when year, month, day and hour all equal
            // the start, e.g. start 10:40 on the selected day with hour 10 gives 40..59.
            startDate.minute
        } else {
            0
        }
        //结束时间
        val lastTime = if (selectYear == endDate.year
            && selectMonth == endDate.month
            && selectDay == endDate.day
            && selectHour == endDate.hour
        ) {
            // Likewise the end minute caps the list only in the end's exact hour; any other hour
            // offers up to 59.
            endDate.minute
        } else {
            59
        }

        for (i in firstTime..lastTime) {
            minuteList.add(Pair(i, fitZero(i)))
        }
        //判断选择
        selectMinute = selectMinute.coerceAtLeast(minuteList.first().first)
        selectMinute = selectMinute.coerceAtMost(minuteList.last().first)

        binding.tvScrollMinute.setList(minuteList)
    }

    //小时
    private fun refreshHour() {
        hourList.clear()
        //起始时间
        val firstTime = if (selectYear == startDate.year
            && selectMonth == startDate.month
            && selectDay == startDate.day
        ) {
            // The start hour bounds the list only on the start's own day, otherwise 0.
            startDate.hour
        } else {
            0
        }
        //结束时间
        val lastTime = if (selectYear == endDate.year
            && selectMonth == endDate.month
            && selectDay == endDate.day
        ) {
            // The end hour bounds the list only on the end's own day, otherwise 23.
            endDate.hour
        } else {
            23
        }
        for (i in firstTime..lastTime) {
            hourList.add(Pair(i, fitZero(i)))
        }

        //判断选择
        selectHour = selectHour.coerceAtLeast(hourList.first().first)
        selectHour = selectHour.coerceAtMost(hourList.last().first)

        binding.tvScrollHour.setList(hourList)
    }

    //天
    private fun refreshDay() {
        dayList.clear()
        //起始时间
        val firstTime = if (selectYear == startDate.year
            && selectMonth == startDate.month
        ) {
            // Days start at the start's day only in the start year and month, otherwise at 1.
            startDate.day
        } else {
            1
        }
        //结束时间
        val lastTime = if (selectYear == endDate.year
            && selectMonth == endDate.month
        ) {
            endDate.day
        } else {
            // Outside the end month, the list runs to the real month length, e.g. February 2024
            // gives 29 and February 2023 gives 28.
            getDaysInMonth(selectYear, selectMonth)
        }
        for (i in firstTime..lastTime) {
            dayList.add(Pair(i, fitZero(i)))
        }
        //判断选择
        selectDay = selectDay.coerceAtLeast(dayList.first().first)
        selectDay = selectDay.coerceAtMost(dayList.last().first)

        binding.tvScrollDay.setList(dayList)
    }

    //月
    private fun refreshMonth() {
        // The end year is checked first, so when start and end share a year endMonthList is used,
        // which then holds the same range as startMonthList. Example: start October 2022, end May
        // 2024 gives 10..12, 1..12 and 1..5 for those years.
        monthList = if (selectYear == endDate.year) { //同年
            endMonthList
        } else if (selectYear == startDate.year) {  //起始月-12
            startMonthList
        } else {
            allMonthList
        }

        //判断选择
        selectMonth = selectMonth.coerceAtLeast(monthList.first().first)
        selectMonth = selectMonth.coerceAtMost(monthList.last().first)
        binding.tvScrollMonth.setList(monthList)
    }


    //年
    private fun refreshYear() {
        yearList.clear()
        // Years from start to end inclusive, with unpadded labels.
        for (i in startDate.year..endDate.year) {
            yearList.add(Pair(i, "$i"))
        }

        //判断选择
        selectYear = selectYear.coerceAtLeast(yearList.first().first)
        selectYear = selectYear.coerceAtMost(yearList.last().first)

        binding.tvScrollYear.setList(yearList)
    }


    override fun initListener() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvOk.setOnClickListener {
            //拼接
            "${selectYear}-${selectMonth}-${selectDay} ${selectHour}:${selectMinute}".let {
                val millis =
                    parseTimestamp(it, "yyyy-M-d H:m")
                // With no listener the choice is dropped, but the dialog still closes.
                listener?.onConfirm(millis)
            }

            dismiss()
        }

        binding.tvScrollMinute.apply {
            setOnInitListener {
                // Once the wheel reports it is initialised, it scrolls to the value chosen in
                // initParams or clamped by a refresh.
                moveTo(selectMinute)
            }
            setOnScrollListener(object : TextScrollTimeView.OnScrollListener {
                override fun onScrollFinish(pos: Int, text: String) {
                    // The scroll position is stored directly as the minute value, the same kind of
                    // value that moveTo receives.
                    selectMinute = pos
                }

                override fun onScroll(pos: Int, text: String) {
                }
            })
        }

        binding.tvScrollHour.apply {
            setOnInitListener {
                moveTo(selectHour)
            }
            setOnScrollListener(object : TextScrollTimeView.OnScrollListener {
                override fun onScrollFinish(pos: Int, text: String) {
                    //小时变化,更新分钟
                    selectHour = pos
                    // After an hour change only the minute range can differ. Refreshing before
                    // moveTo makes the wheel move to a minute that has already been clamped.
                    refreshMinute()
                    binding.tvScrollMinute.moveTo(selectMinute)
                }

                override fun onScroll(pos: Int, text: String) {
                }
            })
        }

        binding.tvScrollDay.apply {
            setOnInitListener {
                moveTo(selectDay)
            }
            setOnScrollListener(object : TextScrollTimeView.OnScrollListener {
                override fun onScrollFinish(pos: Int, text: String) {
                    //日变化,更新小时,更新分钟
                    selectDay = pos
                    // A day change can cross a start or end day, so hours and then minutes are
                    // rebuilt, coarse to fine.
                    refreshHour()
                    binding.tvScrollHour.moveTo(selectHour)
                    refreshMinute()
                    binding.tvScrollMinute.moveTo(selectMinute)
                }

                override fun onScroll(pos: Int, text: String) {
                }
            })
        }

        binding.tvScrollMonth.apply {
            setOnInitListener {
                moveTo(selectMonth)
            }
            setOnScrollListener(object : TextScrollTimeView.OnScrollListener {
                override fun onScrollFinish(pos: Int, text: String) {
                    //月变化,更新天.更新小时,更新分钟
                    selectMonth = pos
                    // A month change may alter the month length and the day, hour and minute
                    // bounds, so all three finer wheels are rebuilt in order.
                    refreshDay()
                    binding.tvScrollDay.moveTo(selectDay)
                    refreshHour()
                    binding.tvScrollHour.moveTo(selectHour)
                    refreshMinute()
                    binding.tvScrollMinute.moveTo(selectMinute)
                }

                override fun onScroll(pos: Int, text: String) {
                }
            })
        }


        binding.tvScrollYear.apply {
            setOnInitListener {
                moveTo(selectYear)

            }
            setOnScrollListener(object : TextScrollTimeView.OnScrollListener {
                override fun onScrollFinish(pos: Int, text: String) {
                    // Unlike the other wheels, the year wheel skips the cascade when the finished
                    // position equals the current year.
                    if (selectYear != pos) {
                        //年变化,更新月.更新天.更新小时,更新分钟
                        selectYear = pos
                        // Changing the year switches among the three month lists and then rebuilds
                        // every finer wheel.
                        refreshMonth() //关联月
                        binding.tvScrollMonth.moveTo(selectMonth)
                        refreshDay()
                        binding.tvScrollDay.moveTo(selectDay)
                        refreshHour()
                        binding.tvScrollHour.moveTo(selectHour)
                        refreshMinute()
                        binding.tvScrollMinute.moveTo(selectMinute)
                    }
                }

                override fun onScroll(pos: Int, text: String) {
                }
            })
        }

    }


    private fun initWheelViewParams(view: TextScrollTimeView) {
        view.apply {
            setCenterColorFont(colorTheme)
            setTextColor(colorUnSelected)
            setDrawLine(false)
            setLine(5)
        }

    }


    /**
     * Pads only 0..9 to two digits, e.g. 7 gives "07", 12 gives "12", and -3 stays "-3".
     */
    fun fitZero(num: Int): String {
        return if (num >= 10 || num < 0) {
            num.toString()
        } else {
            "0$num"
        }
    }


    /**
     * Calendar parts with a 1-based month, as produced by getDateTime on either API path.
     */
    class DateTime(
        val year: Int,
        val month: Int,
        val day: Int,
        val hour: Int,
        val minute: Int
    )


    open class Builder(val title: String) {
        var listener: OnBtnClickListener? = null
        var startDayTime: Long = 0L
        var themeColor = 0
        /**
         * Both default to the moment the Builder is created; startDayTime defaults to the epoch.
         */
        var selectDayTime: Long = System.currentTimeMillis()
        var endDayTime: Long = System.currentTimeMillis()

        var okText = ""
        var cancelText = ""

        fun initDateTime(dayTime: Long) = apply {
            selectDayTime = dayTime
        }

        /**
         * If parsing fails, only the exception class name is logged and selectDayTime keeps its
         * earlier value.
         */
        fun initDateTime(dateFormat: String, pattern: String) = apply {
            try {
                // 解析时间字符串为时间戳（毫秒）
                selectDayTime =
                    parseTimestamp(
                        dateFormat,
                        pattern
                    )
            } catch (e: Exception) {
                Log.e(TAG, e.javaClass.name)
            }
        }

        fun withListener(l: OnBtnClickListener?) = apply {
            listener = l
        }

        /**
         * Calling this with no arguments sets both bounds to the epoch.
         */
        fun setStartEndDay(startDay: Long = 0, endDay: Long = 0) = apply {
            startDayTime = startDay
            endDayTime = endDay
        }

        /**
         * Unlike initDateTime, parse exceptions here are not caught and reach the caller.
         */
        fun setStartEndDay(startDay: String, endDay: String, pattern: String) = apply {
            // 解析时间字符串为时间戳（毫秒）
            startDayTime = parseTimestamp(startDay, pattern)
            endDayTime = parseTimestamp(endDay, pattern)
        }

        fun withThemeColor(color: Int) = apply { themeColor = color }

        /**
         * 设置按钮文字
         * @param ok 确定
         * @param cancel 取消
         */
        fun setBtnText(ok: String, cancel: String) = apply {
            okText = ok
            cancelText = cancel
        }


        fun build(): TimePickerDialog {

            //如果起始>结束 小值-> start 大值->end
            if (startDayTime > endDayTime) {
                endDayTime = startDayTime.also {
                    startDayTime = endDayTime
                }
            }
            //如果 默认时间>结束日期 默认设置 -> end
            if (selectDayTime > endDayTime) {
                // The default time is then clamped into the range, so initParams starts from a
                // valid selection.
                selectDayTime = endDayTime
            }
            //如果 默认时间<起始日期 默认设置 -> start
            if (selectDayTime < startDayTime) {
                selectDayTime = startDayTime
            }

            return TimePickerDialog(this).apply {
                // The listener is set on the built dialog because the arguments bundle cannot
                // carry it.
                listener = this@Builder.listener
            }

        }
    }


    companion object {

        const val TAG = "TimePickerDialog"

        /**
         * On API 26 and above java.time is used; older versions use Calendar, whose months are
         * 0-based, hence month - 1. Example: year 2023, month 2 gives 28.
         */
        fun getDaysInMonth(year: Int, month: Int): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            YearMonth.of(year, month).lengthOfMonth()
        } else {
            val cal = Calendar.getInstance()
            cal.set(year, month - 1, 1)
            cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        /**
         * 时间解析函数
         * @param dateStr 时间字符串（需与格式匹配）
         * @param pattern 时间格式模板
         * @return 时间戳（毫秒）
         */
        fun parseTimestamp(dateStr: String, pattern: String): Long {
            // The text is read as local time in the system default zone on both paths. The pattern
            // letters must fit the text.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0+ 使用现代 API
                DateTimeFormatter.ofPattern(pattern).let {
                    LocalDateTime.parse(dateStr, it)
                        .atZone(ZoneId.systemDefault()) // 使用默认时区
                        .toInstant()
                        .toEpochMilli()
                }
            } else {
                // 兼容低版本 API
                SimpleDateFormat(pattern, Locale.getDefault())
                    .parse(dateStr)?.time ?: 0L
            }
        }

        // 工具方法：将时间戳转换为 DateTime 类
        fun getDateTime(timestamp: Long): DateTime {
            // Splits the instant in the system default zone, the same zone parseTimestamp uses, so
            // a parse followed by a split gives back the same parts.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val instant = Instant.ofEpochMilli(timestamp)
                val zonedDateTime = instant.atZone(ZoneId.systemDefault())
                DateTime(
                    year = zonedDateTime.year,
                    month = zonedDateTime.monthValue,
                    day = zonedDateTime.dayOfMonth,
                    hour = zonedDateTime.hour,
                    minute = zonedDateTime.minute
                )
            } else {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timestamp
                DateTime(
                    year = calendar.get(Calendar.YEAR),
                    month = calendar.get(Calendar.MONTH) + 1, // Calendar 的月份从 0 开始
                    day = calendar.get(Calendar.DAY_OF_MONTH),
                    hour = calendar.get(Calendar.HOUR_OF_DAY),
                    minute = calendar.get(Calendar.MINUTE)
                )
            }
        }

    }


    /**
     * onCancel has an empty default body, so implementers need only onConfirm. Within this class
     * only onConfirm is called.
     */
    interface OnBtnClickListener {
        fun onCancel() {

        }

        fun onConfirm(selectTime: Long)

    }


}
