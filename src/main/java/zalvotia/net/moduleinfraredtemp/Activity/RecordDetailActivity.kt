/*
 * Loads every record of one continuous measurement for the current device and app user. It plots
 * each record on the line chart and lists them all below with XlsAdapter. The start time, passed
 * as the extra "recordid", both titles the page and selects the records.
 */
package zalvotia.net.moduleinfraredtemp.Activity

import zalvotia.net.moduleinfraredtemp.Adapter.XlsAdapter
import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils
import zalvotia.net.moduleinfraredtemp.R
import zalvotia.net.moduleinfraredtemp.Utils.SPInfraredTemp
import zalvotia.net.moduleinfraredtemp.View.LineCharBean
import zalvotia.net.moduleinfraredtemp.View.LinecharView

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.normevik.greendaolib.db.DBHelper
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.TimeUtils

/**
 * 一次连续测量(extra recordid 为其开始时间)的曲线和各条记录
 */
class RecordDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_infrared_temp_record_detail)
        // With no extra the value is -1, which is still used for the title and the query.
        val starTime = intent.getLongExtra("recordid", -1)
        title = TimeUtils.getTimeSecondAll(starTime)
        val list = DBHelper.getInstance().dbhpInfraredTempHelper.getRecordData(SPInfraredTemp.deviceId, SP.getInstance().appUserId, starTime)
        val linecharView = findViewById<LinecharView>(R.id.linecharView)
        for (record in list) {
            val unit = record.tempUnit ?: 0
            // A null unit counts as 0, Celsius. The axis label is set again for every record.
            linecharView.setUnitStr(getString(R.string.hp_infrared_temp_line_unit, BleDataCmdUtils.UnitStr(unit)), unit)
            // The point is plotted in Celsius while its text keeps the stored value. For example,
            // 98.6 in Fahrenheit plots as 37.0 labelled "98.6".
            linecharView.lineCharBean = LineCharBean(record.createTime, BleDataCmdUtils.getC(record.temp, unit), record.temp.toString())
        }
        val rlHistory = findViewById<RecyclerView>(R.id.rl_history)
        rlHistory.layoutManager = LinearLayoutManager(this)
        rlHistory.adapter = XlsAdapter(this, list)
    }
}
