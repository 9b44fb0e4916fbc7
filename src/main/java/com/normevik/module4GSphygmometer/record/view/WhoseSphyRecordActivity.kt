/*
 * Shows one sub-user's blood-pressure history for one device as a line chart and six summary
 * tiles. onCreate reads the device and sub-user ids from the intent and looks up the device's
 * display unit. It then asks the presenter for the records, which come back through
 * onGetSphyDataList or onGetSphyDataListFailure. Every reading is converted to mmHg before it is
 * counted, compared or averaged. Only the displayed numbers go back to kPa when the device unit is
 * not 0. A RESULT_OK result for reqCode clears the list and repeats the query.
 */
package com.normevik.module4GSphygmometer.record.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.db.DBHelper
import com.normevik.module4GSphygmometer.CalcSphy
import com.normevik.module4GSphygmometer.R
import com.normevik.module4GSphygmometer.SphyBaseActivity
import com.normevik.module4GSphygmometer.ble.SphyUnitUtil
import com.normevik.module4GSphygmometer.log_i
import com.normevik.module4GSphygmometer.record.contract.SphyRecordContract
import com.normevik.module4GSphygmometer.record.presenter.SphyRecordPresenter
import com.normevik.module4GSphygmometer.widget.NameNumberStatusView
import com.normevik.module4GSphygmometer.widget.SphyLineChartView
import com.normevik.modulebase.dialog.HintDataDialogFragment
import kotlin.math.roundToInt

class WhoseSphyRecordActivity : SphyBaseActivity(), SphyRecordContract.View {

    private lateinit var toolbar_title: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var pulse_mask: AppCompatImageView
    private lateinit var sphyLineChartView: SphyLineChartView
    private lateinit var normal_sphy_count: NameNumberStatusView
    private lateinit var high_sphy_count: NameNumberStatusView
    private lateinit var high_max_value: NameNumberStatusView
    private lateinit var low_max_value: NameNumberStatusView
    private lateinit var blood_pressure_avg: NameNumberStatusView
    private lateinit var pulse_pressure_avg: NameNumberStatusView
    /**
     * Holds the records shown by the chart and the tiles. It is cleared before each reload and
     * again in onDestroy.
     */
    private lateinit var dateList: ArrayList<SphyRecord>
    private lateinit var sphyRecordPresenter: SphyRecordContract.Presenter
    /**
     * The only request code that onActivityResult accepts as a trigger for a reload.
     */
    private val reqCode = 1
    private var subUserId: Long = 0
    private var deviceId = 0L
    /**
     * Device display unit: 0 shows rounded mmHg, and any other value shows numbers converted with
     * getToKpa. Only 1 switches the chart to kPa.
     */
    private var mUnit: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids fall back to -1 when the extra is missing, and that value is passed unchanged
        // to the device lookup and the presenter.
        deviceId = intent.getLongExtra("device_id", -1)
        subUserId = intent.getLongExtra("subUserID", -1)
        val userName = intent.getStringExtra("user_name")
        val sphyDevice = DBHelper.getInstance().findDevice(deviceId)
        // When no device is found, the unit falls back to 0, so values are shown in mmHg.
        mUnit = sphyDevice?.unit1 ?: 0
        setContentView(R.layout.sphymometer_4g_activity_whose_sphy_recored)
        initView()

        toolbar_title.text = getString(R.string.record_blood_pressrue_txt, userName)
        toolbar.setNavigationIcon(R.drawable.back)
        toolbar.setNavigationOnClickListener { finish() }

        // Tapping the pulse-pressure mask opens a hint dialog with only an OK button, which
        // explains the average pulse pressure value.
        pulse_mask.setOnClickListener {
            HintDataDialogFragment.newInstance().setTitle(null)
                .setContent(getString(R.string.what_is_average_pulse_pressure_value_txt), true)
                .setCancel(null, 0)
                .setOk(
                    getString(R.string.got_bt), resources.getColor(R.color.public_white),
                    ContextCompat.getDrawable(this, R.drawable.sphymometer_4g_bg_btn)
                )
                .setCancelBlank(true).setBackground(true)
                .setCancelGone(true).show(supportFragmentManager)
        }

        dateList = ArrayList()

        // The presenter keeps this activity as its view until onDestroy detaches it, and it
        // delivers results to onGetSphyDataList.
        sphyRecordPresenter = SphyRecordPresenter(this)
        sphyRecordPresenter.getSphyDataList(deviceId, subUserId)
    }

    private fun initView() {
        toolbar_title = findViewById(R.id.toolbar_title)
        toolbar = findViewById(R.id.toolbar)
        pulse_mask = findViewById(R.id.pulse_mask)
        sphyLineChartView = findViewById(R.id.sphyLineChartView)
        normal_sphy_count = findViewById(R.id.normal_sphy_count)
        high_sphy_count = findViewById(R.id.high_sphy_count)
        high_max_value = findViewById(R.id.high_max_value)
        low_max_value = findViewById(R.id.low_max_value)
        blood_pressure_avg = findViewById(R.id.blood_pressure_avg)
        pulse_pressure_avg = findViewById(R.id.pulse_pressure_avg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == reqCode && resultCode == RESULT_OK) {
            log_i("TAG", "WhoseSphyRecordActivity 数据发生改变，刷新数据")
            // Clearing before the query stops the new records from being appended to the old ones
            // in onGetSphyDataList.
            dateList.clear()
            sphyRecordPresenter.getSphyDataList(deviceId, subUserId)
        }
    }

    override fun onGetSphyDataList(list: List<SphyRecord>) {

        // An empty result (e.g. every record deleted before a reload) empties the chart and the
        // summary views.
        if (list.isEmpty()) {
            sphyLineChartView.setValues(dateList)
            arrayOf(normal_sphy_count, high_sphy_count, high_max_value, low_max_value, blood_pressure_avg, pulse_pressure_avg)
                .forEach { it.setNumberText(""); it.setStatusText(""); it.setStatusBackgroundColor(Color.TRANSPARENT) }
            return
        }

        // The averages below add up dateList but divide by list.size. They agree only while
        // dateList held nothing before this call.
        dateList.addAll(list)

        sphyLineChartView.setValues(dateList)

        val sphyPointUnit = SphyUnitUtil.getBloodPressureUnitStr(mUnit ?: 0)
        // Only a unit of exactly 1 switches the chart to kPa, while the tile labels use the unit
        // string for any unit value.
        sphyLineChartView.setShowIsKpa(mUnit == 1)
        sphyLineChartView.unitString = sphyPointUnit

        var normalSphyCount = 0
        var highSphyCount = 0
        var systolicAllValue = 0F
        var diastolicAllValue = 0F
        var highSystolicMaxValue = 0F
        var highDiastolicMaxValue = 0F
        // After the loop, point keeps the last record's value, and that value is used for every
        // kPa conversion of the summary numbers.
        var point = 0

        dateList.forEach {

            point = it.point

            // Each record is converted from its own unit and point into mmHg, so records saved in
            // mixed units can be added together.
            val systolic = SphyUnitUtil.getToMmhg(it.sys.toFloat(), point, it.unit)
            val diastolic = SphyUnitUtil.getToMmhg(it.dia.toFloat(), point, it.unit)


            systolicAllValue += systolic
            diastolicAllValue += diastolic

            // Both maxima start at 0, so the tiles show 0 unless some reading is positive.
            if (systolic > highSystolicMaxValue) {
                highSystolicMaxValue = systolic
            }

            if (diastolic > highDiastolicMaxValue) {
                highDiastolicMaxValue = diastolic
            }

            // The status comes from the rounded mmHg pair. For example, 120.4/79.6 is checked as
            // 120/80.
            val bloodPressure = CalcSphy.status(
                Math.round(systolic),
                Math.round(diastolic)
            )

            // Statuses 1 and 2 count as normal and 3 to 6 count as high. Any other code, such as
            // 0, is in neither count, so the two counts can add up to less than the number of
            // records.
            if (bloodPressure in 1..2) {
                normalSphyCount++
            } else if (bloodPressure in 3..6) {
                highSphyCount++
            }
        }

        // For example, the readings 120/80 and 130/90 give averages of 125 and 85.
        val averageSystolic = systolicAllValue / list.size
        val averageDiastolic = diastolicAllValue / list.size

        // Pulse pressure is the rounded difference of the two averages, not the average of each
        // reading's difference. With the averages above, it is 40.
        val pulsePressure = Math.round(averageSystolic - averageDiastolic)

        val okColor = resources.getColor(R.color.normalSphyColor)

        // 无异常血压
        normal_sphy_count.setNumberText("$normalSphyCount")
        normal_sphy_count.setNumberColor(okColor)
        normal_sphy_count.invalidate()

        // 有异常血压
        high_sphy_count.setNumberText("$highSphyCount")
        high_sphy_count.setNumberColor(resources.getColor(R.color.severeHighSphyColor))
        high_sphy_count.invalidate()

        //最高血压值
        high_max_value.setNumberText((if (mUnit == 0) highSystolicMaxValue.roundToInt() else SphyUnitUtil.getToKpa( highSystolicMaxValue,point)).toString())
        // The number above this label is the highest systolic reading. It is rounded mmHg for unit
        // 0, and otherwise it is converted to kPa with the last record's point.
        high_max_value.setNameText(getString(R.string.max_blood_pressure_value, sphyPointUnit))
        // The status uses only the systolic maximum, rounded in mmHg, whatever unit is displayed.
        val sysStatus = CalcSphy.sysStatus(Math.round(highSystolicMaxValue))
        val sysStatusColorRes = CalcSphy.getSysOrDiaStatusColorRes(sysStatus)
        val sysStatusColor = resources.getColor(sysStatusColorRes)
        val sysStatusTextRes = CalcSphy.getSysOrDiaStatusTextRes(sysStatus)
        high_max_value.setStatusText(getString(sysStatusTextRes))
        high_max_value.setStatusBackgroundColor(sysStatusColor)
        high_max_value.setNumberColor(sysStatusColor)
        high_max_value.invalidate()

        //最高舒张压
        low_max_value.setNumberText((if (mUnit == 0) highDiastolicMaxValue.roundToInt() else SphyUnitUtil.getToKpa(highDiastolicMaxValue, point)).toString())
        low_max_value.setNameText(
            getString(
                R.string.max_diastolic_blood_pressure_value,
                sphyPointUnit
            )
        )
        // The diastolic maximum gets its own status, which uses the same colour and text lookup as
        // the systolic tile.
        val diaStatus = CalcSphy.diaStatus(Math.round(highDiastolicMaxValue))
        val diaStatusColorRes = CalcSphy.getSysOrDiaStatusColorRes(diaStatus)
        val diaStatusColor = resources.getColor(diaStatusColorRes)
        val diaStatusTextRes = CalcSphy.getSysOrDiaStatusTextRes(diaStatus)
        low_max_value.setStatusText(getString(diaStatusTextRes))
        low_max_value.setStatusBackgroundColor(diaStatusColor)
        low_max_value.setNumberColor(diaStatusColor)
        low_max_value.invalidate()


        //平均血压值

        blood_pressure_avg.setNumberText("${Math.round(if (mUnit == 0) averageSystolic else SphyUnitUtil.getToKpa(averageSystolic, point))}/${Math.round(if (mUnit == 0) averageDiastolic else SphyUnitUtil.getToKpa(averageDiastolic, point))}")
        // The number above this label joins the two averages as "sys/dia". In kPa, each part is
        // converted first and then rounded to a whole number.
        blood_pressure_avg.setNameText(getString(R.string.average_blood_pressure_value,sphyPointUnit))

        // The combined status of the rounded averages gets the same kind of code as each record in
        // the loop.
        var sysOrDiaStatus = CalcSphy.status(Math.round(averageSystolic), Math.round(averageDiastolic))

        // The code is reduced to the three values that getSysOrDiaStatusColorRes and
        // getSysOrDiaStatusTextRes take here: 0 stays 0, 1 or 2 becomes 1, and anything else
        // becomes 2.
        sysOrDiaStatus = when(sysOrDiaStatus){
            0 -> 0
            in 1..2 -> 1
            else -> 2
        }

        val sysOrDiaStatusColorRes = CalcSphy.getSysOrDiaStatusColorRes(sysOrDiaStatus)
        val sysOrDiaStatusColor = resources.getColor(sysOrDiaStatusColorRes)
        val sysOrDiaStatusTextRes = CalcSphy.getSysOrDiaStatusTextRes(sysOrDiaStatus)
        blood_pressure_avg.setStatusText(getString(sysOrDiaStatusTextRes))
        blood_pressure_avg.setStatusBackgroundColor(sysOrDiaStatusColor)
        blood_pressure_avg.setNumberColor(sysOrDiaStatusColor)
        blood_pressure_avg.invalidate()

        //脉压差
        pulse_pressure_avg.setNumberText((if (mUnit == 0) pulsePressure else SphyUnitUtil.getToKpa(pulsePressure.toFloat(), point)).toString())
        pulse_pressure_avg.setNameText(getString(R.string.average_pulse_pressure_value,sphyPointUnit))
        // The status is judged on the rounded mmHg pulse pressure, even when the tile shows kPa.
        val pData = CalcSphy.pulseStatus(pulsePressure)
        val pulseStatusColorRes = CalcSphy.getSysOrDiaStatusColorRes(pData)
        val pulseStatusColor = resources.getColor(pulseStatusColorRes)
        val pulseStatusTextRes = CalcSphy.getSysOrDiaStatusTextRes(pData)
        pulse_pressure_avg.setStatusText(getString(pulseStatusTextRes))
        pulse_pressure_avg.setStatusBackgroundColor(pulseStatusColor)
        pulse_pressure_avg.setNumberColor(pulseStatusColor)
        pulse_pressure_avg.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the presenter keeps late results from reaching this finished activity's views.
        sphyRecordPresenter.detachView()
        dateList.clear()
    }

    /**
     * On a failed query, the chart and tiles keep whatever they showed before.
     */
    override fun onGetSphyDataListFailure() {}
}
