/*
 * Shows the blood-pressure history for one device and sub-user. onCreate reads both ids from the
 * launching intent, looks up the device's display unit and wires the toolbar and a help dialog. It
 * then asks the presenter for the records, which come back through onGetSphyDataList. That
 * callback appends them to dateList, feeds the chart, and works out counts, maxima and averages in
 * mmHg before converting them for display. A RESULT_OK answer to reqCode clears dateList and
 * reloads, and onDestroy detaches the presenter.
 */
package com.normevik.sphygmometer.record.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.dialog.HintDataDialogFragment
import com.normevik.sphygmometer.CalcSphy
import com.normevik.sphygmometer.R
import com.normevik.sphygmometer.SphyBaseActivity
import com.normevik.sphygmometer.ble.SphyUnitUtil
import com.normevik.sphygmometer.log_i
import com.normevik.sphygmometer.record.contract.SphyRecordContract
import com.normevik.sphygmometer.record.presenter.SphyRecordPresenter
import com.normevik.sphygmometer.widget.NameNumberStatusView
import com.normevik.sphygmometer.widget.SphyLineChartView
import kotlin.math.roundToInt

/**
 * 血压记录页面
 */
class WhoseSphyRecordActivity : SphyBaseActivity(), SphyRecordContract.View {
    /**
     * Request code that onActivityResult checks before reloading; results with any other request
     * code are ignored.
     */
    private val reqCode = 1
    private var subUserId: Long = 0
    private var deviceId: Long = 0
    /**
     * Holds the records the summary loop reads; it is cleared before every reload so records from
     * an earlier load are not summed twice.
     */
    private lateinit var dateList: ArrayList<SphyRecord>
    private lateinit var mSphyLineChartView: SphyLineChartView //血压折线图
    /**
     * Display unit code: 0 keeps raw mmHg values, while any other value sends the summary numbers
     * through getToKpa, and only 1 puts the chart into kPa mode.
     */
    private var mUnit: Int? = 0
    private lateinit var mSphyRecordPresenter: SphyRecordContract.Presenter //血压记录的逻辑处理接口
    private lateinit var toolbar:Toolbar
    private lateinit var toolbar_title:TextView
    private lateinit var pulse_mask:AppCompatImageView
    private lateinit var normal_sphy_count:NameNumberStatusView   //正常血压次数
    private lateinit var high_sphy_count:NameNumberStatusView //高血压次数
    private lateinit var high_max_value:NameNumberStatusView //最大高压
    private lateinit var low_max_value:NameNumberStatusView //最大低压
    private lateinit var blood_pressure_avg:NameNumberStatusView //平均血压
    private lateinit var pulse_pressure_avg:NameNumberStatusView //平均脉压
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields -1, which is still passed to findDevice; a null device is handled
        // by the unit fallback below.
        deviceId = intent.getLongExtra("device_id", -1)
        subUserId = intent.getLongExtra("subUserID", -1)
        val userName = intent.getStringExtra("user_name")
        val device = DBHelper.getInstance().findDevice(deviceId)
        mUnit = device?.unit1
        // mUnit is null when no device was found or the device has no unit1, and falling back to 0
        // selects the mmHg path.
        if (mUnit == null) {
            mUnit = 0
        }
        // The layout must be inflated before initView, because findViewById only finds views that
        // are already in the content view.
        setContentView(R.layout.activity_whose_sphy_recored)
        initView()
        toolbar_title!!.text = getString(R.string.record_blood_pressrue_txt, userName)
        toolbar!!.setNavigationIcon(R.drawable.back)
        toolbar!!.setNavigationOnClickListener { finish() }
        // The help icon opens a dialog explaining average pulse pressure with only an OK button,
        // since the cancel text is null.
        pulse_mask!!.setOnClickListener {
            HintDataDialogFragment.newInstance()
                    .setTitle(null) // 标题
                    .setContent(getString(R.string.what_is_average_pulse_pressure_value_txt), false) // 内容
                    .setCancel(null, 0) // 左按钮
                    .setOk(getString(R.string.got_bt),
                            resources.getColor(R.color.public_white)) // 右按钮
                    .setCancelBlank(true)
                    .setBackground(true) // 设置背景框
                    .show(supportFragmentManager)
        }
        // Created before the request so the presenter callback has a list to append to.
        dateList = ArrayList()
        mSphyRecordPresenter = SphyRecordPresenter(this)
        // The answer arrives through onGetSphyDataList or onGetSphyDataListFailure.
        mSphyRecordPresenter.getSphyDataList(deviceId, subUserId)
    }

    private fun initView() {
        toolbar_title = findViewById(R.id.toolbar_title)
        toolbar = findViewById(R.id.toolbar)
        pulse_mask = findViewById(R.id.pulse_mask)
        mSphyLineChartView = findViewById(R.id.sphyLineChartView)//血压折线图
        normal_sphy_count =  findViewById(R.id.normal_sphy_count)   //正常血压次数
        high_sphy_count =  findViewById(R.id.high_sphy_count) //高血压次数
        high_max_value =  findViewById(R.id.high_max_value) //最大高压
        low_max_value =  findViewById(R.id.low_max_value) //最大低压
        blood_pressure_avg =  findViewById(R.id.blood_pressure_avg) //平均血压
        pulse_pressure_avg =  findViewById(R.id.pulse_pressure_avg) //平均脉压
    }

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == reqCode && resultCode == RESULT_OK) {
            log_i("TAG", "WhoseSphyRecordActivity 数据发生改变，刷新数据")
            // Clearing first matters because onGetSphyDataList appends to dateList but divides by
            // the new list's size.
            dateList.clear()
            mSphyRecordPresenter.getSphyDataList(deviceId, subUserId)
        }
    }

    override fun onGetSphyDataList(list: List<SphyRecord>) {
        // An empty result (e.g. every record deleted before a reload) empties the chart and the
        // summary views, and also keeps the averages below from dividing by zero.
        if (list.isEmpty()) {
            mSphyLineChartView.setValues(dateList)
            arrayOf(normal_sphy_count, high_sphy_count, high_max_value, low_max_value, blood_pressure_avg, pulse_pressure_avg)
                .forEach { it.setNumberText(""); it.setStatusText(""); it.setStatusBackgroundColor(Color.TRANSPARENT) }
            return
        }
        dateList.addAll(list)
        mSphyLineChartView!!.setValues(dateList)

        // Unit label shared by the chart and every summary name text.
        var mmhgUnit = SphyUnitUtil.getBloodPressureUnitStr(mUnit ?: 0)
        mSphyLineChartView.setShowIsKpa(mUnit == 1)
        mSphyLineChartView.setUnitString(mmhgUnit)
        var sphySum = 0f
        var diaSum = 0f
        // Maxima start at 0, so if every reading is zero they stay 0.
        var maxSphy = 0f
        var maxDia = 0f
        var normalSphyCount = 0
        var highSphy = 0
        // After the loop point keeps the last record's value, and every kPa conversion below uses
        // it for all summary numbers.
        var point = 0
        for (sphyItem in dateList) {
            point = sphyItem.point
            // Each record is normalised to mmHg with its own point and unit, so records stored in
            // different units can be summed and compared.
            var sphy = SphyUnitUtil.getToMmhg(sphyItem.sys.toFloat(), point,sphyItem.unit)
            var dia = SphyUnitUtil.getToMmhg(sphyItem.dia.toFloat(), point,sphyItem.unit)
            sphySum += sphy
            diaSum += dia
            if (sphy > maxSphy){
                maxSphy = sphy
            }
            if (dia > maxDia){
                maxDia = dia
            }
            // Status codes 1 to 2 count as normal and 3 to 6 as high; any other code joins neither
            // count, so the two counts can add up to fewer than the number of records.
            when (CalcSphy.status(sphy.roundToInt(), dia.roundToInt())) {

                in 1..2 -> {
                    normalSphyCount++
                }
                in 3..6 -> {
                    highSphy++
                }
                else -> {

                }
            }
        }
        // Example: systolic sums of 250.8 and diastolic sums of 160.4 over 2 records give averages
        // of 125.4 and 80.2.
        var sphySumAvg = sphySum/list.size
        var diaSumAvg = diaSum/list.size
        // Pulse pressure is the rounded difference of the mmHg averages; for the example, 125.4 -
        // 80.2 = 45.2, which rounds to 45.
        var avgSphyDia = (sphySumAvg - diaSumAvg).roundToInt()

        var normalColor = resources.getColor(R.color.normalSphyColor)
        var highColor = resources.getColor(R.color.severeHighSphyColor)

        normal_sphy_count.setNumberText(normalSphyCount.toString())
        normal_sphy_count.setNumberColor(normalColor)
        normal_sphy_count.invalidate()

        high_sphy_count.setNumberText(highSphy.toString())
        high_sphy_count.setNumberColor(highColor)
        high_sphy_count.invalidate()

        // When mUnit is 0 the raw mmHg float is shown, for example "140.0"; otherwise it is
        // converted with the last record's point. current is reused for each card.
        var current = if (mUnit != 0)SphyUnitUtil.getToKpa(maxSphy, point) else maxSphy
        high_max_value.setNumberText(current.toString())
        high_max_value.setNameText(getString(R.string.max_blood_pressure_value,mmhgUnit))
        // The status is always judged on the rounded mmHg maximum, even when the number is shown
        // in kPa.
        var maxSphyStatus = CalcSphy.sysStatus(maxSphy.roundToInt())
        var maxSphyStatusResId = CalcSphy.getSysOrDiaStatusColorRes(maxSphyStatus)
        var colorStatusMaxSphy = resources.getColor(maxSphyStatusResId)
        var maxSphyStatusTextResId = CalcSphy.getSysOrDiaStatusTextRes(maxSphyStatus)
        high_max_value.setStatusText(getString(maxSphyStatusTextResId))
        high_max_value.setStatusBackgroundColor(colorStatusMaxSphy)
        high_max_value.setNumberColor(colorStatusMaxSphy)
        high_max_value.invalidate()

        current = if (mUnit != 0) SphyUnitUtil.getToKpa(maxDia, point) else maxDia
        low_max_value.setNumberText(current.toString())
        low_max_value.setNameText(getString(R.string.max_diastolic_blood_pressure_value,mmhgUnit))
        var maxDiaStatus = CalcSphy.diaStatus(maxDia.roundToInt())
        var maxDiaStatusResId = CalcSphy.getSysOrDiaStatusColorRes(maxDiaStatus)
        var colorStatusMaxDia = resources.getColor(maxDiaStatusResId)
        var maxDiaStatusTextResId = CalcSphy.getSysOrDiaStatusTextRes(maxDiaStatus)
        low_max_value.setStatusText(getString(maxDiaStatusTextResId))
        low_max_value.setStatusBackgroundColor(colorStatusMaxDia)
        low_max_value.setNumberColor(colorStatusMaxDia)
        low_max_value.invalidate()

        current = if (mUnit != 0)SphyUnitUtil.getToKpa(sphySumAvg,point) else sphySumAvg
        // The text reads "systolic/diastolic", each rounded after any conversion; in mmHg the
        // example gives "125/80".
        var avg = current.roundToInt().toString() + '/'
        current = if (mUnit != 0)SphyUnitUtil.getToKpa(diaSumAvg,point) else diaSumAvg
        avg += current.roundToInt()
        blood_pressure_avg.setNumberText(avg)
        blood_pressure_avg.setNameText(getString(R.string.average_blood_pressure_value,mmhgUnit))
        var data = CalcSphy.status(sphySumAvg.roundToInt(), diaSumAvg.roundToInt())
        // The combined status collapses to three levels: 0 stays 0, 1 to 2 become 1, and anything
        // else becomes 2. The result is then fed to the same colour and text helpers used for
        // single values.
        var status = when (data) {
            0 -> {
                0
            }
            in 1..2 -> {
                1
            }
            else -> {
                2
            }
        }
        var sphyAvgStatusResId = CalcSphy.getSysOrDiaStatusColorRes(status)
        var colorBloodStatus = resources.getColor(sphyAvgStatusResId)
        var sphyAvgStatusTextResId = CalcSphy.getSysOrDiaStatusTextRes(status)
        blood_pressure_avg.setStatusText(getString(sphyAvgStatusTextResId))
        blood_pressure_avg.setStatusBackgroundColor(colorBloodStatus)
        blood_pressure_avg.setNumberColor(colorBloodStatus)
        blood_pressure_avg.invalidate()
        //脉压
        pulse_pressure_avg.setNumberText(if (mUnit != 0) SphyUnitUtil.getToKpa(avgSphyDia.toFloat(), point).toString() else avgSphyDia.toString())
        pulse_pressure_avg.setNameText(getString(R.string.average_pulse_pressure_value,mmhgUnit))
        // The pulse status is judged on the integer mmHg pulse pressure whatever the display unit.
        var pulseStatus = CalcSphy.pulseStatus(avgSphyDia)
        var pulseStatusResId = CalcSphy.getSysOrDiaStatusColorRes(pulseStatus)
        var birthPWPatternStatusColor = resources.getColor(pulseStatusResId)
        var pulseStatusText = CalcSphy.getSysOrDiaStatusTextRes(pulseStatus)
        pulse_pressure_avg.setStatusText(getString(pulseStatusText))
        pulse_pressure_avg.setStatusBackgroundColor(birthPWPatternStatusColor)
        pulse_pressure_avg.setNumberColor(birthPWPatternStatusColor)
        pulse_pressure_avg.invalidate()
    }

    /**
     * A failed load leaves the chart and summary views as they were.
     */
    override fun onGetSphyDataListFailure() {}
    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into this activity after it is
        // destroyed.
        mSphyRecordPresenter!!.detachView()
        dateList.clear()
    }
}
