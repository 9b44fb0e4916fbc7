/*
 * Shows the high and low alarm limits kept in SPInfraredTemp, converted from the unit they were
 * stored in to the current display unit. A switch writes the alarm on/off state straight back.
 */
package zalvotia.net.moduleinfraredtemp.Activity

import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils
import zalvotia.net.moduleinfraredtemp.R
import zalvotia.net.moduleinfraredtemp.Utils.SPInfraredTemp

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat

/**
 * 温度报警: 报警开关(首页右上角的同一开关), 设备上设的高低温报警值(按设备当前单位显示)
 */
class AlarmActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_infrared_temp_alarm)
        val unit = SPInfraredTemp.tempUnit
        findViewById<TextView>(R.id.tv_alarm_h).text = getString(R.string.hp_infrared_temp_alarm_h, limit(SPInfraredTemp.warmH, unit))
        findViewById<TextView>(R.id.tv_alarm_l).text = getString(R.string.hp_infrared_temp_alarm_l, limit(SPInfraredTemp.warmL, unit))
        val swAlarm = findViewById<SwitchCompat>(R.id.sw_alarm)
        swAlarm.isChecked = SPInfraredTemp.isOpenWarmStatus
        // Each toggle is saved at once, with no confirm step.
        swAlarm.setOnCheckedChangeListener { _, isChecked -> SPInfraredTemp.saveWarmStatus(isChecked) }
    }

    private fun limit(value: Int, unit: Int): String {
        // Limits are stored in warmTempUnit. For example, a stored 40 in Celsius shown in
        // Fahrenheit becomes "104.0℉".
        val converted = BleDataCmdUtils.UnitConversion(value, SPInfraredTemp.warmTempUnit, unit)!!
        return String.format("%.1f%s", converted, BleDataCmdUtils.UnitStr(unit))
    }
}
