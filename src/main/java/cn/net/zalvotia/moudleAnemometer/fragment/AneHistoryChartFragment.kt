/*
 * Shows one stored anemometer session as a table and a line chart. onViewCreated binds the views,
 * reads the device id from SPAne and gives the shared row list to the adapter. refresh then loads
 * that device's records for the session start time kept in the arguments. It scans them once for
 * the highest and lowest value of seven quantities, with the end time of each, and turns these
 * into table rows. It also passes the raw records to the chart and writes the session length into
 * the time label.
 */
package cn.net.zalvotia.moudleAnemometer.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.adapter.AneHistoryChartAdapter
import cn.net.zalvotia.moudleAnemometer.bean.AneHistoryChartBean
import cn.net.zalvotia.moudleAnemometer.util.AneDataUtil
import cn.net.zalvotia.moudleAnemometer.util.AneUnitUtil
import cn.net.zalvotia.moudleAnemometer.util.SPAne
import cn.net.zalvotia.moudleAnemometer.view.AneLineView

import com.normevik.greendaolib.bean.AnemometerRecord
import com.normevik.greendaolib.db.DBHelper

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * <p>
 * 历史记录页面
 *
 */
class AneHistoryChartFragment() : BaseFragment() {

    /** The session's start time goes into the arguments, so a page the system re-creates has it. */
    constructor(startTime: Long) : this() {
        arguments = Bundle().apply { putLong("startTime", startTime) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws IllegalStateException if
     * none were set, and a missing key yields 0.
     */
    private val mStartTime: Long
        get() = requireArguments().getLong("startTime")

    /**
     * Bound in initView; public so other code can reach the page's container.
     */
    lateinit var ane_scrollView: ConstraintLayout
    
    /**
     * 表格参数
     */
    private val mList: MutableList<AneHistoryChartBean> = ArrayList()

    /**
     * Wraps the same mList instance that refresh rebuilds, so the adapter only needs
     * notifyDataSetChanged after each rebuild.
     */
    private lateinit var mAdapter: AneHistoryChartAdapter

    /**
     * 列表
     */
    private lateinit var rv_data: RecyclerView

    private lateinit var ane_line_view: AneLineView

    /**
     * 设备id
     */
    var deviceId: Long = 0

    private lateinit var tv_time: TextView

    /**
     * Session length text such as "65min" or "45s"; stays empty when refresh finds no records.
     */
    var testTime: String = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_ane_history_chart
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Must be set before refresh, because the record query filters by this device id.
        deviceId = SPAne.deviceId
        // The adapter is built before refresh so that refresh's final notifyDataSetChanged has a
        // target.
        mAdapter = AneHistoryChartAdapter(mContext, mList)
        rv_data.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        rv_data.adapter = mAdapter
        refresh()
    }
    /**
     * With a null view nothing is bound, and the later use of these lateinit fields throws
     * UninitializedPropertyAccessException.
     */
    private fun initView(v: View?) {
        if (v != null) {
            rv_data = v.findViewById(R.id.rv_data)
            ane_line_view = v.findViewById(R.id.ane_line_view)
            tv_time = v.findViewById(R.id.tv_time)
            ane_scrollView = v.findViewById(R.id.ane_scrollView)
        }
    }

    /**
     * Rebuilds mList from scratch; on a null or empty result the table is emptied, while the chart
     * and time label are left untouched.
     */
    private fun refresh() {
        mList.clear()
        val list: List<AnemometerRecord>? = DBHelper.getInstance().getAnemometer().getListByStartTimeAsc(mStartTime, deviceId)
        if (list != null && list.isNotEmpty()) {
            // Units come from the last record and are passed for every record, so all values are
            // read with one set of units before they are compared and labelled.
            val windUnit = list[list.size - 1].unitWind
            val tempUnit = list[list.size - 1].unitTemp
            val pressureUnit = list[list.size - 1].unitPressure
            val aluititureUnit = list[list.size - 1].unitAltitude

            val len = list.size

            // Sentinels: any non-NaN reading between about -2.1e9 and 2.1e9 beats them, so the
            // first record sets every max and min and its time.
            var maxWindTime = Long.MIN_VALUE
            var minWindTime = Long.MAX_VALUE
            var maxWind = Int.MIN_VALUE.toFloat()
            var minWind = Int.MAX_VALUE.toFloat()
            
            var maxTemp = Int.MIN_VALUE.toFloat()
            var minTemp = Int.MAX_VALUE.toFloat()
            var maxTempTime = Long.MIN_VALUE
            var minTempTime = Long.MAX_VALUE

            var maxPressure = Int.MIN_VALUE.toFloat()
            var minPressure = Int.MAX_VALUE.toFloat()
            var maxPressureTime = Long.MIN_VALUE
            var minPressureTime = Long.MAX_VALUE

            var maxHumidity = Int.MIN_VALUE.toFloat()
            var minHumidity = Int.MAX_VALUE.toFloat()
            var maxHumidityTime = Long.MIN_VALUE
            var minHumidityTime = Long.MAX_VALUE

            var maxDewTemp = Int.MIN_VALUE.toFloat()
            var minDewTemp = Int.MAX_VALUE.toFloat()
            var maxDewTime = Long.MIN_VALUE
            var minDewTime = Long.MAX_VALUE

            var maxChill = Int.MIN_VALUE.toFloat()
            var minChill = Int.MAX_VALUE.toFloat()
            var maxChillTime = Long.MIN_VALUE
            var minChillTime = Long.MAX_VALUE

            var maxAltitude = Int.MIN_VALUE.toFloat()
            var minAltitude = Int.MAX_VALUE.toFloat()
            var maxAltitudeTime = Long.MIN_VALUE
            var minAltitudeTime = Long.MAX_VALUE
            
            // Strict comparisons keep the earliest time on ties. For example, winds 3.2, 5.1, 5.1,
            // 1.0 at end times 10, 20, 30, 40 give max 5.1 at 20 and min 1.0 at 40.
            for (i in 0 until len) {
                val data = list[i]
                // Nullable end time, forced non-null only when a reading sets a new extreme.
                val newTime: Long? = data.endTime
                val wind = AneDataUtil.getWind(data, windUnit!!)
                val temp = AneDataUtil.getTemp(data, tempUnit!!)
                val pressure = AneDataUtil.getPressure(data, pressureUnit!!)
                val humidity = AneDataUtil.getHumidity(data)
                val dewTemp = AneDataUtil.getDewTemp(data, tempUnit)
                val chill = AneDataUtil.getChill(data, tempUnit)
                val altitude = AneDataUtil.getAltitude(data, aluititureUnit!!)
                if (wind > maxWind) {
                    maxWindTime = newTime!!
                    maxWind = wind
                }
                if (wind < minWind) {
                    minWindTime = newTime!!
                    minWind = wind
                }
                if (temp > maxTemp) {
                    maxTempTime = newTime!!
                    maxTemp = temp
                }
                if (temp < minTemp) {
                    minTempTime = newTime!!
                    minTemp = temp
                }
                if (pressure > maxPressure) {
                    maxPressureTime = newTime!!
                    maxPressure = pressure
                }
                if (pressure < minPressure) {
                    minPressureTime = newTime!!
                    minPressure = pressure
                }
                if (humidity > maxHumidity) {
                    maxHumidityTime = newTime!!
                    maxHumidity = humidity
                }
                if (humidity < minHumidity) {
                    minHumidityTime = newTime!!
                    minHumidity = humidity
                }
                if (dewTemp > maxDewTemp) {
                    maxDewTime = newTime!!
                    maxDewTemp = dewTemp
                }
                if (dewTemp < minDewTemp) {
                    minDewTime = newTime!!
                    minDewTemp = dewTemp
                }
                if (chill > maxChill) {
                    maxChillTime = newTime!!
                    maxChill = chill
                }
                if (chill < minChill) {
                    minChillTime = newTime!!
                    minChill = chill
                }
                if (altitude > maxAltitude) {
                    maxAltitudeTime = newTime!!
                    maxAltitude = altitude
                }
                if (altitude < minAltitude) {
                    minAltitudeTime = newTime!!
                    minAltitude = altitude
                }
            }

            // Seven rows in fixed order: wind, temperature, pressure, humidity, dew point, wind
            // chill, altitude.
            var title = resources.getString(R.string.anemometer_wind_abbreviation)
            val windUnitString: String = AneUnitUtil.getWindUnitToString(windUnit!!)
            mList.add(AneHistoryChartBean(title, windUnitString, maxWind, maxWindTime, minWind, minWindTime))

            title = resources.getString(R.string.anemometer_temp)
            val tempUnitString: String = AneUnitUtil.getTempUnitToString(tempUnit!!)
            mList.add(AneHistoryChartBean(title, tempUnitString, maxTemp, maxTempTime, minTemp, minTempTime))

            title = resources.getString(R.string.anemometer_air_pressure)
            val pressureUnitString: String = AneUnitUtil.getPressureUnitToString(pressureUnit!!)
            mList.add(AneHistoryChartBean(title, pressureUnitString, maxPressure, maxPressureTime, minPressure, minPressureTime))

            title = resources.getString(R.string.anemometer_humidity_abbreviation)
            // Humidity has no unit setting, so its label is the fixed "%".
            mList.add(AneHistoryChartBean(title, "%", maxHumidity, maxHumidityTime, minHumidity, minHumidityTime))

            title = resources.getString(R.string.anemometer_dew_point_tem_abbreviation)
            // Dew point and wind chill are labelled with the temperature unit, matching the unit
            // passed when they were read.
            val dewPointUnitString: String = AneUnitUtil.getTempUnitToString(tempUnit)
            mList.add(AneHistoryChartBean(title, dewPointUnitString, maxDewTemp, maxDewTime, minDewTemp, minDewTime))

            title = resources.getString(R.string.anemometer_wind_chill_abbreviation)
            val windChillUnitString: String = AneUnitUtil.getTempUnitToString(tempUnit)
            mList.add(AneHistoryChartBean(title, windChillUnitString, maxChill, maxChillTime, minChill, minChillTime))

            title = resources.getString(R.string.anemometer_altitude_abbreviation)
            val altitudeUnitString: String = AneUnitUtil.getAltitudeUnitToString(aluititureUnit!!)
            mList.add(AneHistoryChartBean(title, altitudeUnitString, maxAltitude, maxAltitudeTime, minAltitude, minAltitudeTime))
            // The chart gets the first record's start time as its time origin, plus the
            // unconverted record list.
            ane_line_view.setStartStamp(list[0].startTime)
            ane_line_view.setDataList(list)
            // Whole minutes of the session (3,900,000 ms gives "65min"), under a minute whole
            // seconds (45,000 ms gives "45s").
            val longTime = list[list.size - 1].endTime - list[0].endTime
            // Integer division truncates, so 119,999 ms shows "1min" and 59,999 ms shows "59s".
            testTime = if (longTime >= 60000) {
                (longTime / 60000).toString() + "min"
            } else {
                (longTime / 1000).toString() + "s"
            }

            val s: String = resources.getString(R.string.ios_anemoneter_measure_the_length)
            // The localized template marks the slot for the length with "%@", which is replaced by
            // testTime.
            tv_time.text = s.replace("%@", testTime)
        }
        // Runs even when no records were found, so an earlier table is cleared from the screen.
        mAdapter.notifyDataSetChanged()
    }

}
