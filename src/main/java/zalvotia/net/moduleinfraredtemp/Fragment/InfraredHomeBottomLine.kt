/*
 * Fragment that shows a line chart of temperature readings. addLineCharData turns one stored
 * reading into a chart point and a unit label and passes both to the chart view, while
 * clearLineChar wipes the chart. Both methods use the lateinit chart view, so initView must run
 * first.
 */
package zalvotia.net.moduleinfraredtemp.Fragment

import zalvotia.net.moduleinfraredtemp.Ble.BleDataCmdUtils
import zalvotia.net.moduleinfraredtemp.R
import zalvotia.net.moduleinfraredtemp.View.LineCharBean
import zalvotia.net.moduleinfraredtemp.View.LinecharView

import android.os.Message
import android.view.View

import com.normevik.greendaolib.bean.HpInfraredTemp

class InfraredHomeBottomLine : InfraredBaseFragment() {

    /**
     * 曲线图控件
     */
    lateinit var linecharView: LinecharView

    override fun getLayoutId(): Int {
        return R.layout.fragment_infrared_temp_line
    }

    override fun initView(view: View?) {
        if (view != null) {
            linecharView = view.findViewById<LinecharView>(R.id.linecharView)
        }
    }

    override fun initListener() {
    }

    override fun uiHandlerMessage(msg: Message?) {
    }

    override fun initData() {
    }

    /**
     * 添加一个点
     */
    public fun addLineCharData(hpInfraredTemp: HpInfraredTemp) {
        val time = hpInfraredTemp.createTime
        // The plotted value is converted by getC using the reading's own unit, while the label s
        // keeps the raw temperature text; temp and tempUnit must be non-null, or !! throws.
        val value =
            BleDataCmdUtils.getC(hpInfraredTemp.temp!!.toFloat(), hpInfraredTemp.tempUnit!!)
        val s = hpInfraredTemp.temp.toString()
        val lineCharBean = LineCharBean(time, value, s)
        val unitStr = resources.getString(
            R.string.hp_infrared_temp_line_unit,
            BleDataCmdUtils.UnitStr(hpInfraredTemp.tempUnit!!)
        )
        // The unit is reset on every added point from that reading's tempUnit.
        linecharView.setUnitStr(unitStr, hpInfraredTemp.tempUnit!!)
        linecharView.lineCharBean = lineCharBean
    }

    /**
     * 清除曲线
     */
    fun clearLineChar() {
        linecharView.clear()
    }

}
