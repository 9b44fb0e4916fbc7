/*
 * Shows a stored body-fat record's ten impedance-style readings, one per segment at each of two
 * frequencies, in ten text views. The initializer picks the layout, findView binds the views, and
 * initData copies the record's values into them. initData needs findView to have bound every view
 * first. Zero or missing values show as a dash placeholder.
 */
package zalvotia.net.eightscale.ReporeFragment

import zalvotia.net.eightscale.Fragment.BaseFragment
import zalvotia.net.eightscale.R
import android.os.Message
import android.view.View
import android.widget.TextView
import com.normevik.greendaolib.bean.EightBodyFatRecord

/**
 *  明细-body BIA
 */
class ReportBodyBiaFragment : BaseFragment() {

    /**
     * Views for the five 20 kHz readings. They are lateinit, so any read before findView binds
     * them throws.
     */
    lateinit var tv_20_right_top_bia : TextView
    lateinit var tv_20_left_top_bia : TextView
    lateinit var tv_20_body_bia : TextView
    lateinit var tv_20_right_bottom_bia : TextView
    lateinit var tv_20_left_bottom_bia : TextView

    /**
     * Views for the same five segments at 100 kHz, filled in the same order as the 20 kHz group.
     */
    lateinit var tv_100_right_top_bia : TextView
    lateinit var tv_100_left_top_bia : TextView
    lateinit var tv_100_body_bia : TextView
    lateinit var tv_100_right_bottom_bia : TextView
    lateinit var tv_100_left_bottom_bia : TextView

    /**
     * Runs at construction, so the layout id is set before any base-class lifecycle code can read
     * it.
     */
    init {
        LayoutId = R.layout.fragment_eight_report_body_bia
    }

    override fun findView(view: View?) {
        // A null view leaves all ten fields unbound, so a later initData call would throw on its
        // first assignment.
        if (view == null) return
        tv_20_right_top_bia = view.findViewById(R.id.tv_20_right_top_bia)
        tv_20_left_top_bia = view.findViewById(R.id.tv_20_left_top_bia)
        tv_20_body_bia = view.findViewById(R.id.tv_20_body_bia)
        tv_20_right_bottom_bia = view.findViewById(R.id.tv_20_right_bottom_bia)
        tv_20_left_bottom_bia = view.findViewById(R.id.tv_20_left_bottom_bia)

        tv_100_right_top_bia = view.findViewById(R.id.tv_100_right_top_bia)
        tv_100_left_top_bia = view.findViewById(R.id.tv_100_left_top_bia)
        tv_100_body_bia = view.findViewById(R.id.tv_100_body_bia)
        tv_100_right_bottom_bia = view.findViewById(R.id.tv_100_right_bottom_bia)
        tv_100_left_bottom_bia = view.findViewById(R.id.tv_100_left_bottom_bia)
    }

    override fun initData() {
        val eightBodyFatRecord = reportEightBodyFatRecord
        // With no record, the views keep whatever text the layout gives them.
        if (eightBodyFatRecord == null) return
        tv_20_right_top_bia.text = getShowValue(eightBodyFatRecord.z20KhzRightArmDeCode)
        tv_20_left_top_bia.text = getShowValue(eightBodyFatRecord.z20KhzLeftArmDeCode)
        tv_20_body_bia.text = getShowValue(eightBodyFatRecord.z20KhzTrunkDeCode)
        tv_20_right_bottom_bia.text = getShowValue(eightBodyFatRecord.z20KhzRightLegDeCode)
        tv_20_left_bottom_bia.text = getShowValue(eightBodyFatRecord.z20KhzLeftLegDeCode)

        tv_100_right_top_bia.text = getShowValue(eightBodyFatRecord.z100KhzRightArmDeCode)
        tv_100_left_top_bia.text = getShowValue(eightBodyFatRecord.z100KhzLeftArmDeCode)
        tv_100_body_bia.text = getShowValue(eightBodyFatRecord.z100KhzTrunkDeCode)
        tv_100_right_bottom_bia.text = getShowValue(eightBodyFatRecord.z100KhzRightLegDeCode)
        tv_100_left_bottom_bia.text = getShowValue(eightBodyFatRecord.z100KhzLeftLegDeCode)
    }

    /**
     * Treats null and exactly 0f alike as no reading. Other values use Float's default text, so
     * 20f shows "20.0" and 1.0E7f shows "1.0E7".
     */
    private fun getShowValue(value: Float?): String {
        if (value == null || value == 0f) {
            return "--"
        }
        return "$value"
    }
    /**
     * Both handlers are empty overrides, so this screen reacts to no clicks or handler messages.
     */
    override fun OnclickEvent(v: Int) {
    }

    override fun uiHandlerMessage(msg: Message?) {
    }
}
