/*
 * Shows a bottom-sheet calendar of month grids, with days that have data marked and one selected
 * day highlighted, and forwards day taps to a listener. The builder setters and newInstance
 * arguments are read in onCreate to fix the start bound, end bound, data days and selected day.
 * onCreateView builds a small window of months around the selection with generateDataList, hands
 * the shared dataList to the adapter and scrolls to the selected month. The scroll listener then
 * grows dataList at either end on an IO coroutine, one window at a time, until the start or end
 * month is reached. Dismissing cancels that coroutine scope and notifies the listener.
 */
package com.solretro.moduleview.dialog.chooseCalendar

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solretro.moduleview.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseCalendarDialog : BottomSheetDialogFragment() {

    private var listener: IElinkDatePicker? = null
    /**
     * Day shown as selected in every generated month grid; each day cell compares against this
     * field, not against the selectTime parameter of generateDataList.
     */
    private var selectedTime: Long = System.currentTimeMillis()
    /**
     * Earliest month the calendar may show; older months are loaded only until the first item is
     * in this month.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * Latest month the calendar may show; set in onCreate to the last data time not after now,
     * else now.
     */
    private var endTime = System.currentTimeMillis()
    /**
     * Timestamps whose days are marked as having data when day cells are built.
     */
    private var hadDataTimes: Array<Long> = emptyArray()
    private var time = System.currentTimeMillis()
    /**
     * Same list object the adapter displays; the scroll loader inserts into it and then notifies
     * the adapter of the inserted range.
     */
    private val dataList = mutableListOf<ElinkDatePickerBean>()
    /**
     * Weekday headers, Sunday first; read once by initTitle, so it must be set before the view is
     * created.
     */
    private val titleList = mutableListOf<String>()

    companion object {
        private const val EXTRA_START_TIME = "extra_start_time"
        private const val EXTRA_HAD_DATA_TIME = "extra_had_data_time"
        private const val EXTRA_SELECT_TIME = "extra_select_time"
        fun newInstance(startTime: Long, hadDataTimes: List<Long>, selectedTime: Long? = null): ChooseCalendarDialog {
            val dialog = ChooseCalendarDialog()
            val bundle = Bundle()
            bundle.putLong(EXTRA_START_TIME, startTime)
            bundle.putLongArray(EXTRA_HAD_DATA_TIME, hadDataTimes.toLongArray())
            // With no explicit selection, the last data time is selected, or -1 when there is
            // none; for example data times [a, b] select b.
            bundle.putLong(EXTRA_SELECT_TIME, selectedTime ?: if (hadDataTimes.isEmpty()) -1 else hadDataTimes.last())
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Receives day taps through the adapter wrapper and the dismiss callback from onDismiss.
     */
    fun setListener(listener: IElinkDatePicker): ChooseCalendarDialog {
        this.listener = listener
        return this
    }

    fun setTitle(titles: List<String>): ChooseCalendarDialog {
        titleList.clear()
        titleList.addAll(titles)
        return this
    }

    /**
     * Also writes the arguments so that onCreate, which reloads selectedTime from them, keeps this
     * value; nothing is stored there if arguments were never set.
     */
    fun setSelectedTime(time: Long): ChooseCalendarDialog {
        this.selectedTime = time
        arguments?.putLong(EXTRA_SELECT_TIME, time)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PetViewLibElinkBottomSheet)
        val currentTimeMillis = System.currentTimeMillis()
        time = System.currentTimeMillis()
        startTime = arguments?.getLong(EXTRA_START_TIME) ?: currentTimeMillis
        hadDataTimes = arguments?.getLongArray(EXTRA_HAD_DATA_TIME)?.toTypedArray() ?: emptyArray()
        // A start of 0 means no start was given, so the last data time, or now when there is no
        // data, is used instead.
        if (startTime == 0L) startTime = if (hadDataTimes.isEmpty()) currentTimeMillis else hadDataTimes.last()
        selectedTime = arguments?.getLong(EXTRA_SELECT_TIME) ?: -1
        // A selection in the future is clamped to now, so the selected month is never past the
        // current one.
        if (this.selectedTime > currentTimeMillis) {
            this.selectedTime = currentTimeMillis
        }
        // Picks the last data time that is not after now; for data times [t1, now + 1 day] the end
        // is t1.
        endTime = hadDataTimes.lastOrNull { it <= currentTimeMillis } ?: currentTimeMillis
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataList.clear()
        dataList.addAll(generateDataList(startTime, selectedTime, endTime))
        val adapter = ElinkDatePickerAdapter(dataList, object : IElinkDatePicker {
            override fun onItemClicked(item: ElinkDatePickerItemBean) {
                listener?.onItemClicked(item)
            }

            override fun onDismiss() {
            }

        })

        // The dialog already exists when onCreateView runs; this sizes the sheet when it is shown.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val bottomSheetDialog: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheetDialog?.let { sheet ->
                val behavior = BottomSheetBehavior.from<View>(sheet)
                val screenHeight: Int = getScreenHeight()
                //获取到想要的高度
                val peekHeight = screenHeight * 6 / 7
                //动态设置peekHeight的高度
                behavior.peekHeight = peekHeight
                sheet.layoutParams.height = peekHeight
                // Opening expanded shows the whole sheet at once instead of only the peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val view = inflater.inflate(R.layout.view_dialog_choose_calendar, container, false)
        initTitle(view)
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        val rvDate = view.findViewById<RecyclerView>(R.id.rv_date)
        rvDate.adapter = adapter
        val manager = LinearLayoutManager(rvDate.context)
        val index = dataList.indexOfFirst { ElinkDatePickerUtils.isSameMonth(it.timestamp, selectedTime) }
        // Stacking from the end keeps the selected month in view when it is among the last months;
        // with 3 items and the selection at index 1 it is true, with 2 items and the selection at
        // index 0 it is false.
        manager.stackFromEnd = if ((index == dataList.size - 1)) true else dataList.size > 2 && index == dataList.size - 2
        manager.scrollToPositionWithOffset(index, Int.MIN_VALUE)
        rvDate.layoutManager = manager
        // No item animator, so months inserted at the top or bottom appear without animating.
        rvDate.itemAnimator = null
        rvDate.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isLoadingTop = false
            var isLoadingBottom = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                // While a load is pending no other load starts at either end, so the same months
                // are never generated and inserted twice.
                if (isLoadingTop || isLoadingBottom) return
                if (firstVisiblePosition == 0) {
                    // 滚动到第一个item，加载更旧的数据
                    val firstVisibleItem = dataList[firstVisiblePosition]
                    if (!ElinkDatePickerUtils.isSameMonth(firstVisibleItem.timestamp, startTime)) {
                        isLoadingTop = true
                        // 触发加载更多历史数据的逻辑
                        scope.launch {
                            val data = withContext(context = Dispatchers.IO) {
                                // With select and end both in the first shown month, the window
                                // ends at that month; dropLast removes it because it is already
                                // the first item.
                                generateDataList(startTime, firstVisibleItem.timestamp, firstVisibleItem.timestamp).dropLast(1)
                            }
                            // The flag is cleared on empty results too, otherwise no further top
                            // loads could start.
                            if (data.isEmpty()) {
                                isLoadingTop = false
                                return@launch
                            }
                            dataList.addAll(0, data)
                            adapter.notifyItemRangeInserted(0, data.size)
                            isLoadingTop = false
                        }
                    }
                }
                if (lastVisiblePosition == totalItemCount - 1) {
                    // 滚动到最后一个item，加载更新的数据
                    val lastVisibleItem = dataList[lastVisiblePosition]
                    if (!ElinkDatePickerUtils.isSameMonth(lastVisibleItem.timestamp, endTime)) {
                        isLoadingBottom = true
                        // 触发加载更多未来数据的逻辑
                        scope.launch {
                            val data = withContext(context = Dispatchers.IO) {
                                // Start and select are equal, so the window starts at the last
                                // shown month and adds up to two later months not past endTime;
                                // drop removes the month already shown.
                                generateDataList(lastVisibleItem.timestamp, lastVisibleItem.timestamp, endTime).drop(1)
                            }
                            if (data.isEmpty()) {
                                isLoadingBottom = false
                                return@launch
                            }
                            dataList.addAll(data)
                            // New months occupy the positions from the old list size to the new
                            // end.
                            adapter.notifyItemRangeInserted(dataList.size - data.size, data.size)
                            isLoadingBottom = false
                        }
                    }
                }
            }
        })
        return view
    }

    private fun initTitle(view: View) {
        // Any missing title falls back to a built-in one-character weekday name.
        view.findViewById<TextView>(R.id.tv_sunday).text = titleList.getOrNull(0) ?: "日"
        view.findViewById<TextView>(R.id.tv_monday).text = titleList.getOrNull(1) ?: "一"
        view.findViewById<TextView>(R.id.tv_tuesday).text = titleList.getOrNull(2) ?: "二"
        view.findViewById<TextView>(R.id.tv_wednesday).text = titleList.getOrNull(3) ?: "三"
        view.findViewById<TextView>(R.id.tv_thursday).text = titleList.getOrNull(4) ?: "四"
        view.findViewById<TextView>(R.id.tv_friday).text = titleList.getOrNull(5) ?: "五"
        view.findViewById<TextView>(R.id.tv_saturday).text = titleList.getOrNull(6) ?: "六"
    }

    /**
     * Hands each thread one reusable Calendar; a pool is made per generateDataList call, so all
     * months mapped in that call share one instance.
     */
    private class CalendarPool {
        private val pool = ThreadLocal<Calendar>()

        fun withCalendar(block: (Calendar) -> ElinkDatePickerBean): ElinkDatePickerBean {
            var calendar = pool.get()
            if (calendar == null) {
                calendar = Calendar.getInstance()
                pool.set(calendar)
            }
            return block(calendar)
        }
    }

    /**
     * Returns month beans in ascending order, each holding the day cells for that month.
     */
    fun generateDataList(startTime: Long, selectTime: Long, endTime: Long = System.currentTimeMillis()): List<ElinkDatePickerBean> {
        val monthList = ElinkDatePickerUtils.getMonthsBetween(startTime, selectTime)
        val resultList = mutableListOf<Long>()
        // When start equals select or more than three months lie between them, only a window of up
        // to three months around selectTime is built; otherwise every month from getMonthsBetween
        // is used.
        if (startTime == selectTime || monthList.size > 3) {
            val calendar = Calendar.getInstance()
            // Selection in the start month: that month plus up to two later months, each kept only
            // if not after endTime.
            if (ElinkDatePickerUtils.isSameMonth(selectTime, startTime)) {
                resultList.add(selectTime)
                calendar.timeInMillis = selectTime
                repeat(2) {
                    calendar.add(Calendar.MONTH, 1)
                    val result = calendar.timeInMillis
                    if (ElinkDatePickerUtils.isTimeGreaterThanOrEqual(endTime, result)) {
                        resultList.add(result)
                    }
                }
            } else {
                // Selection in the end month: that month plus up to two earlier months, each kept
                // only if not before startTime.
                if (ElinkDatePickerUtils.isSameMonth(selectTime, endTime)) {
                    resultList.add(selectTime)
                    calendar.timeInMillis = selectTime
                    repeat(2) {
                        calendar.add(Calendar.MONTH, -1)
                        val result = calendar.timeInMillis
                        if (ElinkDatePickerUtils.isTimeGreaterThanOrEqual(result, startTime)) {
                            resultList.add(result)
                        }
                    }
                } else {
                    // Otherwise the selected month and one month on each side, each checked
                    // against its bound.
                    resultList.add(selectTime)
                    calendar.timeInMillis = selectTime
                    calendar.add(Calendar.MONTH, 1)
                    val next = calendar.timeInMillis
                    if (ElinkDatePickerUtils.isTimeGreaterThanOrEqual(endTime, next)) {
                        resultList.add(next)
                    }
                    calendar.timeInMillis = selectTime
                    calendar.add(Calendar.MONTH, -1)
                    val result = calendar.timeInMillis
                    if (ElinkDatePickerUtils.isTimeGreaterThanOrEqual(result, startTime)) {
                        resultList.add(result)
                    }
                }
            }
        } else {
            resultList.addAll(monthList)
        }
        val pool = CalendarPool()

        return resultList.sorted().map { timestamp ->
            pool.withCalendar { calendar ->
                val (days, offset) = ElinkDatePickerUtils.getDaysInMonthOptimized(calendar, timestamp)
                val dayList = ArrayList<ElinkDatePickerItemBean>(days.size + 7).apply {
                    // Leading cells with -1 pad the first week before day one; an offset of 4
                    // gives 3 blank cells.
                    repeat(offset - 1) {
                        add(ElinkDatePickerItemBean(-1))
                    }
                    days.forEach {
                        add(ElinkDatePickerItemBean(it, ElinkDatePickerUtils.listHasTimestamp(hadDataTimes, it), ElinkDatePickerUtils.isSameDay(it, selectedTime)))
                    }
                }
                ElinkDatePickerBean(timestamp, dayList)
            }
        }
    }

    private fun getScreenHeight(): Int {
        val outMetrics = DisplayMetrics()
        // Needs an attached activity; returns the full display height in pixels.
        val windowManager = requireActivity().windowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    fun show(manager: FragmentManager) {
        show(manager, tag)
    }

    /**
     * Main dispatcher with a SupervisorJob, so a failed load does not cancel the other loads in
     * the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops pending loads so they do not insert into the list after dismissal.
        scope.cancel()
        listener?.onDismiss()
    }

    private fun initData() {

    }
}
