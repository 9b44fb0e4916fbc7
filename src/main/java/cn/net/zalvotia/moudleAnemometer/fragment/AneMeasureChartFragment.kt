/*
 * Shows the latest valid anemometer record for the saved device as a three-column grid of five
 * derived readings: dew point, humidity, wind chill, air pressure and altitude. Each reading is
 * tagged with an alarm evaluation: 0 for normal or not checked, 1 for below the minimum, 2 for
 * above the maximum. Thresholds and enable flags are copied from SPAne into fields by updataAlarm.
 * Local broadcasts drive the rest: a data-line refresh rebuilds the list, and an alarm change
 * reloads the thresholds. Thresholds must be loaded before refreshData runs, or every evaluation
 * reads the default false flags and yields 0.
 */
package cn.net.zalvotia.moudleAnemometer.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.net.zalvotia.moudleAnemometer.R
import cn.net.zalvotia.moudleAnemometer.adapter.AneMeasureTableAdapter
import cn.net.zalvotia.moudleAnemometer.bean.AneMeasureTableBean
import cn.net.zalvotia.moudleAnemometer.config.AneBroadcastConfig
import cn.net.zalvotia.moudleAnemometer.config.AneConfig
import cn.net.zalvotia.moudleAnemometer.util.AneDataUtil
import cn.net.zalvotia.moudleAnemometer.util.SPAne
import cn.net.zalvotia.moudleAnemometer.view.AneGridItemDecoration
import com.normevik.greendaolib.bean.AnemometerRecord
import com.normevik.greendaolib.db.DBHelper

/**
 * 风速仪测量表格
 */

class AneMeasureChartFragment : BaseFragment() {

    private lateinit var rv_chart: RecyclerView
    /**
     * The adapter is built on this same list instance, so refreshData clears and refills it in
     * place and then only has to notify the adapter.
     */
    private val mList: ArrayList<AneMeasureTableBean> = ArrayList()
    private lateinit var mAdapter: AneMeasureTableAdapter
    /**
     * Copied from SPAne.deviceId once in onViewCreated; later changes to the stored id are not
     * picked up while this view lives.
     */
    var deviceId: Long = 0

    /**
     * 是否有警告
     */
    var isAlarm: Boolean = false

    /**
     * 是否风速报警
     */
    var isWindAlarm: Boolean = false

    /**
     * 风速报警数值
     */
    var windMax = 0
    var windMin = 0


    /**
     * 是否温度报警
     */
    var isTempAlarm = false

    /**
     * 温度报警数值
     */
    var tempMax = 0
    var tempMin = 0

    /**
     * 是否气压报警
     */
    var isBarAlarm = false

    /**
     * 气压报警数值
     */
    var barMax = 0
    var barMin = 0

    /**
     * 是否湿度报警
     */
    var isHumidityAlarm = false

    /**
     * 湿度报警数值
     */
    var humidityMax = 0
    var humidityMin = 0

    /**
     * 是否露点报警
     */
    var isDewTempAlarm = false

    /**
     * 露点报警数值
     */
    var dewTempMax = 0
    var dewTempMin = 0

    /**
     * 是否体感报警
     */
    var isChillAlarm = false

    /**
     * 体感报警数值
     */
    var chillMax = 0
    var chillMin = 0

    /**
     * 是否海拔报警
     */
    var isAltitudeAlarm = false

    /**
     * 海拔报警数值
     */
    var altitudeMax = 0
    var altitudeMin = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_ane_measure_chart
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv_chart = view.findViewById(R.id.rv_chart)

        deviceId = SPAne.deviceId

        mAdapter = AneMeasureTableAdapter(mContext, mList)

        // The item decoration gets the same span count as the layout manager, 3, so both work from
        // the same column layout.
        rv_chart.layoutManager = GridLayoutManager(mContext, 3)
        val itemDecoration = AneGridItemDecoration(mContext, 3)
        rv_chart.addItemDecoration(itemDecoration)
        rv_chart.adapter = mAdapter

        // The receiver is registered before updataAlarm runs. No refresh happens here, so the grid
        // stays empty until the first ANE_REFRESH_DATA_LINE broadcast arrives.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mAneBroadcastReceiver,
            IntentFilter().apply {
                addAction(AneBroadcastConfig.ANE_REFRESH_DATA_LINE)
                addAction(AneBroadcastConfig.ANE_MODIFY_ALARM)
            })

        updataAlarm()

    }

    override fun aneBroadcastReceiver(context: Context, intent: Intent?) {

        // A null intent is ignored, and so is any action other than the two registered ones.
        if (intent == null) return
        when (intent.action) {
            AneBroadcastConfig.ANE_REFRESH_DATA_LINE -> {
                refreshData()
            }

            AneBroadcastConfig.ANE_MODIFY_ALARM -> {
                updataAlarm()
            }

        }

    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The list is cleared before the lookup. If the device has no valid record, the adapter is
        // still notified and the grid shows no cells.
        mList.clear()
        //查询最后一次有效数据
        val lastValid: AnemometerRecord? =
            DBHelper.getInstance().anemometer.getLastValid(deviceId)
        if (lastValid != null) {
            var humidity: Float
            var dewTemp: Float
            var chill: Float
            var altitude: Float
            var pressure: String

            var dewTempUnit: String
            var tempUnit: String
            var altitudeUnit: String

            var barEva: Int
            var humidityEva: Int
            var dewTempEva: Int
            var chillEva: Int
            var altitudeEva: Int

            // These are the display values in the record's own units; the evaluations below
            // recompute each value in a fixed unit.
            humidity = getPreFloat(AneDataUtil.getHumidity(lastValid))

            dewTemp = getPreFloat(AneDataUtil.getDewTemp(lastValid, lastValid.unitTemp))

            chill = getPreFloat(AneDataUtil.getChill(lastValid, lastValid.unitTemp))

            altitude = getPreFloat(AneDataUtil.getAltitude(lastValid, lastValid.unitAltitude))

            // For example, with the alarm master switch and altitude alarm on, altitudeMin 100,
            // altitudeMax 500 and a record at 620 m, getAltitudeEva returns 2.
            barEva = getBarEva(lastValid)
            humidityEva = getHumidityEva(lastValid)
            dewTempEva = getDewTempEva(lastValid)
            chillEva = getChillEva(lastValid)
            altitudeEva = getAltitudeEva(lastValid)

            //压强
            if (lastValid.unitPressure != null && lastValid.unitPressure == AneConfig.UNIT_INHG) {
                // dewTempUnit carries the pressure unit label here, not a temperature unit.
                // getPreFloatStr is passed 2 in the inHg case and 0 in every other case, including
                // a null unit.
                pressure = getPreFloatStr(AneDataUtil.getPressure(lastValid, lastValid.unitPressure), 2)
                dewTempUnit = "inHg"
            } else {
                pressure = getPreFloatStr(AneDataUtil.getPressure(lastValid, lastValid.unitPressure), 0)
                dewTempUnit = "hpa/mba"
            }

            //温度
            if (lastValid.unitTemp != null && lastValid.unitTemp == AneConfig.UNIT_C) {
                // A null or any non-Celsius unit falls through to ℉. Dew point and wind chill
                // share this label.
                tempUnit = "℃"
            } else {
                tempUnit = "℉"
            }

            //海拔
            if (lastValid.unitAltitude != null && lastValid.unitAltitude == AneConfig.UNIT_M) {
                altitudeUnit = "m"
            } else {
                altitudeUnit = "ft"
            }

            // Cells are added in a fixed order (dew point, humidity, wind chill, pressure,
            // altitude), which sets their position in the three-column grid.
            mList.add(AneMeasureTableBean(getString(R.string.anemometer_dew_point_tem), dewTemp.toString(), tempUnit, dewTempEva))

            mList.add(AneMeasureTableBean(getString(R.string.anemometer_humidity), humidity.toString(), "%", humidityEva))

            mList.add(AneMeasureTableBean(getString(R.string.anemometer_wind_chill), chill.toString(), tempUnit, chillEva))

            mList.add(AneMeasureTableBean(getString(R.string.anemometer_air_pressure), pressure, dewTempUnit, barEva))

            mList.add(AneMeasureTableBean(getString(R.string.anemometer_altitude), altitude.toString(), altitudeUnit, altitudeEva))
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * 获取气压评价
     */
    private fun getBarEva(data: AnemometerRecord): Int {
        // The master switch is checked first. The per-metric flag may still hold a stale true from
        // an earlier load, so the isAlarm check is what keeps the result at 0.
        return if (!isAlarm) 0
        else if (!isBarAlarm) 0
        else {
            // Pressure is always compared in inHg, whatever unit the record uses. The min check
            // comes first, so a value below barMin returns 1 even if barMin is greater than
            // barMax.
            val pressure = AneDataUtil.getPressure(data, AneConfig.UNIT_INHG)
            if (pressure < barMin) 1
            else if (pressure > barMax) 2
            else 0
        }
    }

    /**
     * 获取湿度评价
     */
    private fun getHumidityEva(data: AnemometerRecord): Int {
        return if (!isAlarm) 0
        else if (!isHumidityAlarm) 0
        else {
            // Humidity is compared with no unit argument, against the integer bounds read from
            // SPAne.
            val humidity = AneDataUtil.getHumidity(data)
            if (humidity < humidityMin) 1
            else if (humidity > humidityMax) 2
            else 0
        }
    }

    /**
     * 获取露点评级
     */
    private fun getDewTempEva(data: AnemometerRecord): Int {
        return if (!isAlarm) 0
        else if (!isDewTempAlarm) 0
        else {
            // Dew point is compared in Celsius, so the thresholds are read as Celsius even when
            // the cell shows ℉.
            val dewTemp = AneDataUtil.getDewTemp(data, AneConfig.UNIT_C)
            if (dewTemp < dewTempMin) 1
            else if (dewTemp > dewTempMax) 2
            else 0
        }
    }

    /**
     * 获取体感评级
     */
    private fun getChillEva(data: AnemometerRecord): Int {
        return if (!isAlarm) 0
        else if (!isChillAlarm) 0
        else {
            // Wind chill is likewise compared in Celsius, independent of the display unit.
            val chill = AneDataUtil.getChill(data, AneConfig.UNIT_C)
            if (chill < chillMin) 1
            else if (chill > chillMax) 2
            else 0
        }
    }

    /**
     * 获取海拔评级
     */
    private fun getAltitudeEva(data: AnemometerRecord): Int {
        return if (!isAlarm) 0
        else if (!isAltitudeAlarm) 0
        else {
            // Altitude is compared in metres, so the thresholds are metres even when the cell
            // shows ft.
            val altitude = AneDataUtil.getAltitude(data, AneConfig.UNIT_M)
            if (altitude < altitudeMin) 1
            else if (altitude > altitudeMax) 2
            else 0
        }
    }

    /**
     * 更新报警值
     */
    private fun updataAlarm() {
        //是否报警
        isAlarm = SPAne.isAlertEnable

        // When the master switch is off, the per-metric flags and bounds keep their previous
        // values. This is harmless only because every evaluation checks isAlarm first.
        if (isAlarm) {
            //是否风速报警
            isWindAlarm = SPAne.isAlertWindEnable
            // Bounds are read only while their metric is enabled. A disabled metric keeps its old
            // bounds, but they are not used because its flag is false.
            if (isWindAlarm) {
                //风速报警数值
                windMax = SPAne.alertWindMax
                windMin = SPAne.alertWindMin
            }

            //是否温度报警
            isTempAlarm = SPAne.isAlertTempEnable
            if (isTempAlarm) {
                //温度报警数值
                tempMax = SPAne.alertTempMax
                tempMin = SPAne.alertTempMin
            }

            //是否气压报警
            isBarAlarm = SPAne.isAlertPressureEnable
            if (isBarAlarm) {

                //气压报警数值
                barMax = SPAne.alertPressureMax
                barMin = SPAne.alertPressureMin
            }

            //是否湿度报警
            isHumidityAlarm = SPAne.isAlertHumidityEnable
            if (isHumidityAlarm) {

                //湿度报警数值
                humidityMax = SPAne.alertHumidityMax
                humidityMin = SPAne.alertHumidityMin
            }

            //是否露点报警
            isDewTempAlarm = SPAne.isAlertDewTempEnable
            if (isDewTempAlarm) {

                //露点报警数值
                dewTempMax = SPAne.alertDewTempMax
                dewTempMin = SPAne.alertDewTempMin
            }

            //是否体感报警
            isChillAlarm = SPAne.isAlertChillEnable
            if (isChillAlarm) {

                //体感报警数值
                chillMax = SPAne.alertChillMax
                chillMin = SPAne.alertChillMin
            }

            //是否海拔报警
            isAltitudeAlarm = SPAne.isAlertAltitudeEnable
            if (isAltitudeAlarm) {

                //海拔报警数值
                altitudeMax = SPAne.alertAltitudeMax
                altitudeMin = SPAne.alertAltitudeMin
            }

        }
    }
}
