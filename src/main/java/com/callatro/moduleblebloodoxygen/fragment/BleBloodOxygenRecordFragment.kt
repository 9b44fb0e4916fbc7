/*
 * Shows a sub-user's blood oxygen records for one selected day, either as a list of readings or as
 * three line charts, and lets the user pick the day from a collapsible calendar. On creation it
 * loads all stored records and cuts their timestamps to local midnight to mark the calendar. It
 * then selects a day and fills the list view. Every view change goes through changeToData or
 * changeToLine, which re-query the database for mCurDateStamp and refill, in place, the list that
 * the matching adapter holds. mCurIsData remembers the active view, so date picks and refresh
 * redraw that same view.
 */
package com.callatro.moduleblebloodoxygen.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callatro.moduleblebloodoxygen.R
import com.callatro.moduleblebloodoxygen.activity.BleBloodOxygenShareActivity
import com.callatro.moduleblebloodoxygen.adapter.BleBloodOxygenDataAdapter
import com.callatro.moduleblebloodoxygen.adapter.BleBloodOxygenLineAdapter
import com.callatro.moduleblebloodoxygen.bean.BleBloodOxygenDataBean
import com.callatro.moduleblebloodoxygen.bean.BleBloodOxygenLineBean
import com.callatro.moduleblebloodoxygen.bean.BleBloodOxygenLineViewBean
import com.callatro.moduleblebloodoxygen.util.SPBleBloodOxygen
import com.callatro.moduleblebloodoxygen.util.ScreenUtil
import com.callatro.moduleblebloodoxygen.view.CalendarView
import com.normevik.greendaolib.bean.BleBloodOxygenRecord
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.dialog.MyToast
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class BleBloodOxygenRecordFragment : BaseFragment(), View.OnClickListener {

    private lateinit var cons_top: ConstraintLayout
    private lateinit var iv_back: ImageView
    private lateinit var iv_share: ImageView
    private lateinit var cons_arrow: ConstraintLayout
    private lateinit var tv_data: TextView
    private lateinit var tv_line: TextView

    private lateinit var calendar_view: CalendarView
    private lateinit var tv_date: TextView
    private lateinit var iv_arrow: ImageView
    private lateinit var cons_calendar: ConstraintLayout
    private lateinit var rv_data: RecyclerView
    private lateinit var rv_line: RecyclerView
    private lateinit var cons_no_data: ConstraintLayout

    private var mArrowIsUp = false//箭头是否向上
    private var mCurDateStamp: Long = 0//当前选中的日期(时间0点)
    private var mCurIsData = true//当前是否显示数据列表
    private var mDataAdapter: BleBloodOxygenDataAdapter? = null
    private val mDataList: ArrayList<BleBloodOxygenDataBean> = ArrayList() //数据显示数组
    private var mLineAdapter: BleBloodOxygenLineAdapter? = null
    private val mLineList: ArrayList<BleBloodOxygenLineBean> = ArrayList() //折线图显示数组

    override fun getLayoutId(): Int {
        return R.layout.fragment_ble_bloodoxygen_record
    }

    /**
     * Order matters here. initView must bind every lateinit view before the listeners and
     * changeToData touch them, and mCurDateStamp must be set before the first changeToData call at
     * the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        ScreenUtil.setViewTopMargin(cons_top, mContext)

        iv_back.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        cons_arrow.setOnClickListener(this)
        tv_data.setOnClickListener(this)
        tv_line.setOnClickListener(this)
        //滚动监听
        calendar_view.setOnScrollListener { year, month -> tv_date.text = "$year-$month" }
        //点选日期变化
        calendar_view.setOnSelectDateListener { stamp ->
            mCurDateStamp = stamp
            // A date pick keeps the current mode and only reloads its rows for the new day.
            if (mCurIsData) {
                changeToData()
            } else {
                changeToLine()
            }
        }
        // Each record's timestamp is cut to local midnight, so several readings on one day give
        // several equal entries in the calendar's date list; duplicates are not removed.
        val listDesc = DBHelper.getInstance().bleBloodOxygenHelper.getListDesc(SPBleBloodOxygen.getSubUserId())
        val list: MutableList<Long> = ArrayList()
        for (item in listDesc) {
            val stamp = item.stamp
            list.add(getZeroStamp(stamp))
        }
        calendar_view.dateList = list
        if (list.size > 0) {
            //定位日历到最近有数据日期
            calendar_view.curSelectStamp = list[0]
            mCurDateStamp = list[0]
        } else {
            //当前时间
            calendar_view.curSelectStamp = getZeroStamp(System.currentTimeMillis())
            mCurDateStamp = getZeroStamp(System.currentTimeMillis())
        }
        // The fragment always opens in list mode, which matches mCurIsData's initial value of
        // true.
        changeToData()
    }

    private fun initView(view: View) {
        cons_top = view.findViewById(R.id.cons_top)
        iv_back = view.findViewById(R.id.iv_back)
        iv_share = view.findViewById(R.id.iv_share)
        cons_arrow = view.findViewById(R.id.cons_arrow)
        tv_data = view.findViewById(R.id.tv_data)
        tv_line = view.findViewById(R.id.tv_line)
        calendar_view = view.findViewById(R.id.calendar_view)
        tv_date = view.findViewById(R.id.tv_date)
        iv_arrow = view.findViewById(R.id.iv_arrow)
        cons_calendar = view.findViewById(R.id.cons_calendar)
        rv_data = view.findViewById(R.id.rv_data)
        rv_line = view.findViewById(R.id.rv_line)
        cons_no_data = view.findViewById(R.id.cons_no_data)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                mActivity.finish()
            }
            R.id.iv_share -> {
                //分享
                val size: Int = DBHelper.getInstance().bleBloodOxygenHelper.getListDesc(SPBleBloodOxygen.getSubUserId()).size
                if (size > 0) {
                    val intent = Intent(mContext, BleBloodOxygenShareActivity::class.java)
                    startActivity(intent)
                } else {
                    MyToast.makeText(mContext, getString(R.string.oximeter_no_data), Toast.LENGTH_SHORT)
                }
            }
            R.id.cons_arrow -> {
                changeArrow()
            }
            R.id.tv_data -> {
                // Tapping the tab that is already active does nothing, so the database is not
                // queried again.
                if (!mCurIsData) {
                    mCurIsData = true
                    changeToData()
                }
            }
            R.id.tv_line -> {
                if (mCurIsData) {
                    mCurIsData = false
                    changeToLine()
                }
            }
        }
    }

    //箭头变化
    private fun changeArrow() {
        val valueAnimator: ValueAnimator
        // When the flag says up, the height animation runs from 1 to 0 and collapses the calendar;
        // otherwise it runs from 0 to 1 and expands it. Over the same 200 ms the arrow rotates a
        // further 180 degrees.
        if (mArrowIsUp) {
            valueAnimator = ValueAnimator.ofFloat(1f, 0f)
        } else {
            valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        }
        valueAnimator.duration = 200
        valueAnimator.addUpdateListener {
            val fractionValue = it.animatedValue as Float
            changeCalendarHeight(fractionValue)
        }
        valueAnimator.start()

        val objectAnimator: ObjectAnimator
        if (mArrowIsUp) {
            objectAnimator = ObjectAnimator.ofFloat(iv_arrow, "rotation", 0f, 180f)
        } else {
            objectAnimator = ObjectAnimator.ofFloat(iv_arrow, "rotation", 180f, 360f)
        }
        objectAnimator.duration = 200
        objectAnimator.start()
        // The flag flips right after both animators start, so it describes the state the calendar
        // is moving to, not the one it is leaving.
        mArrowIsUp = !mArrowIsUp
    }

    private fun changeCalendarHeight(fractionValue: Float) {
        val height = dp2px(300f)
        val minHeight = dp2px(105f)
        val params = cons_calendar.layoutParams as ConstraintLayout.LayoutParams
        // This interpolates linearly between 105 dp and 300 dp. Fraction 0 gives the collapsed 105
        // dp and 1 gives 300 dp. A fraction of 0.5 gives (300 − 105) × 0.5 + 105 = 202.5 dp worth
        // of pixels, which toInt then truncates.
        val realValue = (height - minHeight) * fractionValue + minHeight
        params.height = realValue.toInt()
        // Assigning layoutParams back to the view is what makes it apply the new height and lay
        // out again.
        cons_calendar.layoutParams = params
    }

    private fun changeToData() {
        rv_data.visibility = View.VISIBLE
        rv_line.visibility = View.GONE
        tv_data.setTextColor(ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorBlue))
        tv_data.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_bg_button_white))
        tv_line.setTextColor(ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorWhite))
        tv_line.background = null
        val colorBlack = ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorBlack)
        val colorRed = ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorRed)
        val drawableBlue = ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_drawable_circle_blue)
        val drawableRed = ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_drawable_circle_red)
        // Only the time of day is formatted, because every row belongs to the selected day.
        val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
        // The adapter is built once around mDataList. Later calls clear and refill that same list
        // and then notify the adapter, rather than creating a new one.
        if (mDataAdapter == null) {
            mDataAdapter = BleBloodOxygenDataAdapter(mContext, mDataList)
            rv_data.layoutManager = LinearLayoutManager(mContext)
            rv_data.adapter = mDataAdapter
        }
        mDataList.clear()
        // Records for the selected day come from getListInDayDesc, and each one becomes a row with
        // four texts: time, SpO2, PR and PI.
        val listInDayDesc: List<BleBloodOxygenRecord> = DBHelper.getInstance().bleBloodOxygenHelper.getListInDayDesc(SPBleBloodOxygen.getSubUserId(), mCurDateStamp)
        for (item in listInDayDesc) {
            val bean = BleBloodOxygenDataBean()
            bean.id = item.id
            bean.text1 = simpleDateFormat.format(item.stamp)
            bean.text2 = item.spo2.toString()
            bean.text3 = item.pr.toString()
            bean.text4 = item.pi.toString()
            val spo2State: Int = item.spo2.toInt()//spo2 >= 95%
            val prState: Int = item.pr//50 <= pr <= 120
            // A reading counts as normal only if SpO2, after toInt, is at least 95 and PR lies in
            // 50 to 120 inclusive. For example, SpO2 94 with PR 80 gives a red SpO2 value, a black
            // PR value, a red time and a red dot.
            val states: Boolean = (spo2State >= 95) && (prState in 50..120)
            //SPO2
            if (spo2State >= 95) {
                bean.textColor2 = colorBlack
            } else {
                bean.textColor2 = colorRed
            }
            //pr
            if (intArrayOf(prState)[0] in 50..120) {
                bean.textColor3 = colorBlack
            } else {
                bean.textColor3 = colorRed
            }

            if (states) {
                bean.textColor1 = colorBlack
                bean.pointDrawable = drawableBlue
            } else {
                bean.textColor1 = colorRed
                bean.pointDrawable = drawableRed
            }
            // PI has no range check and is always shown in black.
            bean.textColor4 = colorBlack
            mDataList.add(bean)
        }
        mDataAdapter?.notifyDataSetChanged()
        // The placeholder shows whenever the chosen day has no records.
        if (mDataList.size > 0) {
            cons_no_data.visibility = View.GONE
        } else {
            cons_no_data.visibility = View.VISIBLE
        }
    }

    private fun changeToLine() {
        rv_data.visibility = View.GONE
        rv_line.visibility = View.VISIBLE

        tv_data.setTextColor(ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorWhite))
        tv_data.background = null
        tv_line.setTextColor(ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorBlue))
        tv_line.background = ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_bg_button_white)
        val spo2Drawable = ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_drawable_rect_blue)
        val otherDrawable = ContextCompat.getDrawable(mContext, R.drawable.ble_bloodoxygen_drawable_rect_red)
        val spo2Color = ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorBlue)
        val otherColor = ContextCompat.getColor(mContext, R.color.bleBloodOxygenColorRed)

        // As in changeToData, the adapter is created once and then reused, with mLineList refilled
        // in place before each notify.
        if (mLineAdapter == null) {
            mLineAdapter = BleBloodOxygenLineAdapter(mContext, mLineList)
            rv_line.layoutManager = LinearLayoutManager(mContext)
            rv_line.adapter = mLineAdapter
        }
        mLineList.clear()
        val spo2PointList: ArrayList<BleBloodOxygenLineViewBean> = ArrayList()
        val prPointList: ArrayList<BleBloodOxygenLineViewBean> = ArrayList()
        val piPointList: ArrayList<BleBloodOxygenLineViewBean> = ArrayList()
        val listInDayAsc: List<BleBloodOxygenRecord> = DBHelper.getInstance().bleBloodOxygenHelper.getListInDayAsc(SPBleBloodOxygen.getSubUserId(), mCurDateStamp)
        // If the day has no records, mLineList stays empty, so no chart rows appear and only the
        // placeholder is shown.
        if (listInDayAsc.size > 0) {
            // Records come from getListInDayAsc, and each one adds a point, keyed by its
            // timestamp, to all three series. The three point lists therefore always share the
            // same length and order.
            for (item in listInDayAsc) {
                spo2PointList.add(BleBloodOxygenLineViewBean(item.spo2.toString(), item.stamp))
                prPointList.add(BleBloodOxygenLineViewBean(item.pr.toString(), item.stamp))
                piPointList.add(BleBloodOxygenLineViewBean(item.pi.toString(), item.stamp))
            }
            // The series are added in a fixed order: SpO2, then PR, then PI. Each gets its own
            // label, point list and pair of fixed integer arguments, while PR and PI share the red
            // drawable and colour.
            var spO2: BleBloodOxygenLineBean = BleBloodOxygenLineBean("SPO\u2082(%)", spo2Drawable, spo2PointList, 100, 80, spo2Color)
            var pr = BleBloodOxygenLineBean("PR(bpm)", otherDrawable, prPointList, 180, 40, otherColor)
            var pi = BleBloodOxygenLineBean("PI(%)", otherDrawable, piPointList, 100, 0, otherColor)
            mLineList.add(spO2)
            mLineList.add(pr)
            mLineList.add(pi)
        }
        mLineAdapter?.notifyDataSetChanged()
        if (listInDayAsc.size > 0) {
            cons_no_data.visibility = View.GONE
        } else {
            cons_no_data.visibility = View.VISIBLE
        }
    }

    /**
     * 获取stamp的0点时间戳
     */
    private fun getZeroStamp(stamp: Long): Long {
        // Calendar.getInstance uses the device's default time zone, so the midnight found is
        // local. For a stamp at 14:35:20.500, the result is 00:00:00.000 of the same local day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = stamp
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * This public entry point reloads the active view for the day already selected. Call it only
     * after onViewCreated, because both branches touch views that initView binds.
     */
    fun refresh() {
        if (mCurIsData) {
            changeToData()
        } else {
            changeToLine()
        }
    }
}
