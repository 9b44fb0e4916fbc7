/*
 * Shows a calendar marking every day that has blood oxygen records for the current sub user, and
 * lists the chosen day's records below it. onCreate loads all record stamps and cuts them to local
 * midnight for the calendar's day markers. It then picks the starting day from the "stamp" extra,
 * the first returned record or today, and fills the list. Choosing another day sets mCurDateStamp
 * and reloads the list through changeToData. Tapping a row returns that record's id as the
 * activity result; the arrow animates the calendar panel between its collapsed and expanded
 * heights.
 */
package com.callatro.moduleblebloodoxygen.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callatro.moduleblebloodoxygen.R
import com.callatro.moduleblebloodoxygen.adapter.BleBloodOxygenDataAdapter
import com.callatro.moduleblebloodoxygen.bean.BleBloodOxygenDataBean
import com.callatro.moduleblebloodoxygen.util.SPBleBloodOxygen
import com.callatro.moduleblebloodoxygen.util.ScreenUtil
import com.callatro.moduleblebloodoxygen.view.CalendarView
import com.normevik.greendaolib.db.DBHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 血氧分享 选择日期 记录
 */
class BleBloodOxygenShareSelectActivity: BaseActivity(), View.OnClickListener {
    private lateinit var cons_top: ConstraintLayout
    private lateinit var iv_back: ImageView
    private lateinit var cons_arrow: ConstraintLayout
    private lateinit var calendar_view: CalendarView
    private lateinit var tv_date: TextView
    private lateinit var cons_calendar: ConstraintLayout
    private lateinit var iv_arrow: ImageView
    private lateinit var rv_data: RecyclerView
    private lateinit var tv_no_data: TextView

    /**
     * Starts false, so the first arrow tap expands the panel; it is flipped on each tap.
     */
    private var mArrowIsUp = false

    /**
     * Day passed to the per-day query; it is a midnight stamp except when taken unchanged from the
     * "stamp" extra.
     */
    private var mCurDateStamp = 0L
    private val mDataList = ArrayList<BleBloodOxygenDataBean>()
    /**
     * Created on the first changeToData call and reused afterwards.
     */
    private var mDataAdapter: BleBloodOxygenDataAdapter? = null//数据适配器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_bloodoxygen_share_select)
        ScreenUtil.setBlackStateBar(window)
        initView()
        ScreenUtil.setViewTopMargin(cons_top, getMContext())
        //返回按钮
        iv_back.setOnClickListener(this)
        //箭头
        cons_arrow.setOnClickListener(this)
        //滑动日历监听
        calendar_view.setOnScrollListener { year, month ->
            tv_date.text = "$year-$month"
        }
        //选择日期监听
        calendar_view.setOnSelectDateListener {
            mCurDateStamp = it
            changeToData()
        }

        //获取血氧数据
        val bleBloodOxygenRecordList = DBHelper.getInstance().bleBloodOxygenHelper.getListDesc(SPBleBloodOxygen.getSubUserId())
        // Has one entry per record, so a day with several records appears several times; the list
        // goes to the calendar as is.
        val timeList = ArrayList<Long>()
        bleBloodOxygenRecordList.forEach {
            timeList.add(getZeroStamp(it.stamp))
        }
        //设置日历
        calendar_view.setDateList(timeList)
        //最新日期
        mCurDateStamp = intent.getLongExtra("stamp", -1L)
        if (mCurDateStamp == -1L) {
            if (timeList.size > 0) {
                // Uses the day of the first record returned by getListDesc; with no records at
                // all, today's midnight is used instead.
                mCurDateStamp = timeList[0]
                calendar_view.setCurSelectStamp(timeList[0])
            } else {
                mCurDateStamp = getZeroStamp(System.currentTimeMillis())
                calendar_view.setCurSelectStamp(getZeroStamp(System.currentTimeMillis()))
            }
        } else {
            calendar_view.setCurSelectStamp(mCurDateStamp)
        }
        //更新数据
        changeToData()
    }

    fun initView() {
        cons_top = findViewById(R.id.cons_top)
        iv_back = findViewById(R.id.iv_back)
        cons_arrow = findViewById(R.id.cons_arrow)
        calendar_view = findViewById(R.id.calendar_view)
        tv_date = findViewById(R.id.tv_date)
        cons_calendar = findViewById(R.id.cons_calendar)
        iv_arrow = findViewById(R.id.iv_arrow)
        rv_data = findViewById(R.id.rv_data)
        tv_no_data = findViewById(R.id.tv_no_data)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.cons_arrow -> {
                changeArrow()
            }
        }
    }

    /**
     * 箭头点击事件
     */
    private fun changeArrow() {
        //动画
        val percentAnimator = if (mArrowIsUp) {
            //折叠
            ValueAnimator.ofFloat(1f,0f)
        } else {
            //展开
            ValueAnimator.ofFloat(0f,1f)
        }
        percentAnimator.duration = 200
        percentAnimator.addUpdateListener {
            changeCalendarHeight(it.animatedValue as Float)
        }
        // Height is interpolated over 200 ms through changeCalendarHeight.
        percentAnimator.start()

        //旋转动画
        val rotateAnimator = if (mArrowIsUp) {//折叠
            ObjectAnimator.ofFloat(iv_arrow,"rotation",0f,180f)
        } else {
            // Expanding turns the arrow from 180 to 360 degrees and collapsing from 0 to 180, so
            // it points the opposite way in each state.
            ObjectAnimator.ofFloat(iv_arrow,"rotation",180f,360f)
        }
        rotateAnimator.duration = 200
        rotateAnimator.start()

        // Flipped as soon as the animations start, so a second tap within 200 ms starts the
        // reverse animators while the first pair is still running.
        mArrowIsUp = !mArrowIsUp
    }

    /**
     * 当前展开日历高度
     */
    private fun changeCalendarHeight(percent: Float) {
        val endHeight = dp2px(300f)
        val startHeight = dp2px(105f)
        val params = cons_calendar.layoutParams as ConstraintLayout.LayoutParams
        // Percent 0 gives the 105dp height, 1 gives 300dp, and 0.5 gives the midpoint of the two
        // pixel values, truncated by toInt.
        params.height = (startHeight + ((endHeight - startHeight) * percent)).toInt()
        cons_calendar.layoutParams = params
    }

    /**
     * 更新数据
     */
    private fun changeToData() {
        val colorNormal = ContextCompat.getColor(getMContext(), R.color.bleBloodOxygenColorBlack)
        ContextCompat.getColor(getMContext(), R.color.bleBloodOxygenColorBlue)
        val colorRed = ContextCompat.getColor(getMContext(), R.color.bleBloodOxygenColorRed)
        val drawableBlue = ContextCompat.getDrawable(getMContext(), R.drawable.ble_bloodoxygen_drawable_circle_blue)
        val drawableRed = ContextCompat.getDrawable(getMContext(), R.drawable.ble_bloodoxygen_drawable_circle_red)

        // Formats the Long stamp as 24-hour local clock time, e.g. a record at half past two in
        // the afternoon shows as 14:30:00.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.US)

        if (mDataAdapter == null) {
            mDataAdapter = BleBloodOxygenDataAdapter(getMContext(), mDataList)
            rv_data.layoutManager = LinearLayoutManager(getMContext(), RecyclerView.VERTICAL, false)
            rv_data.adapter = mDataAdapter
        }
        // The list is cleared and refilled in place, and the adapter is then notified of the
        // change.
        mDataList.clear()
        val bleBloodOxygenRecordList = DBHelper.getInstance().bleBloodOxygenHelper.getListInDayDesc(SPBleBloodOxygen.getSubUserId(), mCurDateStamp)
        bleBloodOxygenRecordList.forEach {
            val bleBloodOxygenDataBean = BleBloodOxygenDataBean()
            bleBloodOxygenDataBean.id = it.id
            bleBloodOxygenDataBean.text1 = sdf.format(it.stamp)
            bleBloodOxygenDataBean.text2 = it.spo2.toString()
            bleBloodOxygenDataBean.text3 = it.pr.toString()
            bleBloodOxygenDataBean.text4 = it.pi.toString()
            // An spo2 of 95 or more is drawn normally; 94 is drawn red.
            val textColor2IsNormal = it.spo2 >= 95
            bleBloodOxygenDataBean.textColor2 = if (textColor2IsNormal) colorNormal else colorRed
            // The range is inclusive, so pr values of 50 and 120 are normal while 49 and 121 are
            // red.
            val textColor3IsNormal = it.pr in 50..120
            bleBloodOxygenDataBean.textColor3 = if (textColor3IsNormal) colorNormal else colorRed
            // The time text and the dot are blue/normal only when both spo2 and pr are normal; pi
            // never affects the colours.
            if (textColor2IsNormal && textColor3IsNormal) {
                bleBloodOxygenDataBean.textColor1 = colorNormal
                bleBloodOxygenDataBean.pointDrawable = drawableBlue
            } else {
                bleBloodOxygenDataBean.textColor1 = colorRed
                bleBloodOxygenDataBean.pointDrawable = drawableRed
            }
            bleBloodOxygenDataBean.textColor4 = colorNormal
            mDataList.add(bleBloodOxygenDataBean)
        }
        mDataAdapter?.notifyDataSetChanged()
        // Set again on each refresh; pos indexes mDataList as it is at tap time.
        mDataAdapter?.setOnSelectListener(object: BleBloodOxygenDataAdapter.OnSelectListener {
            override fun onSelect(pos: Int) {
                val id = mDataList[pos].id
                val intent = Intent()
                intent.putExtra("dataId", id)
                // The caller receives the record id under "dataId"; leaving through the back
                // button finishes without setting any result.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        // Shows the empty-state text when the chosen day has no records.
        if (mDataList.size > 0) {
            tv_no_data.visibility = View.GONE
        } else {
            tv_no_data.visibility = View.VISIBLE
        }
    }

    /**
     * 获取当日零点的时间戳
     */
    private fun getZeroStamp(stamp: Long): Long {
        // Works in the default time zone, e.g. a stamp at 14:30:05.250 on a day maps to
        // 00:00:00.000 of that same local day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = stamp
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
