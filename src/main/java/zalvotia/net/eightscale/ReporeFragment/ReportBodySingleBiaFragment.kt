/*
 * Fills five text views with the z20Khz values of reportEightBodyFatRecord, one view each for the
 * right and left arm, the trunk, and the right and left leg. findView must bind the lateinit views
 * before initData writes to them.
 */
package zalvotia.net.eightscale.ReporeFragment

import zalvotia.net.eightscale.Fragment.BaseFragment
import zalvotia.net.eightscale.R
import android.os.Message
import android.view.View
import android.widget.TextView
import com.normevik.greendaolib.bean.EightBodyFatRecord

class ReportBodySingleBiaFragment : BaseFragment() {

    init {
        // Set at construction, before any other method of this class runs.
        this.LayoutId = R.layout.fragment_eight_report_body_single_bia
    }

    lateinit var tv_20_right_top_bia: TextView
    lateinit var tv_20_left_top_bia: TextView
    lateinit var tv_20_body_bia: TextView
    lateinit var tv_20_right_bottom_bia: TextView
    lateinit var tv_20_left_bottom_bia: TextView

    override fun findView(view: View?) {
        // With a null view no field is bound, so a later initData with a record present would
        // throw on the unset lateinit views.
        if (null != view) {
            tv_20_right_top_bia = view.findViewById(R.id.tv_20_right_top_bia)
            tv_20_left_top_bia = view.findViewById(R.id.tv_20_left_top_bia)
            tv_20_body_bia = view.findViewById(R.id.tv_20_body_bia)
            tv_20_right_bottom_bia = view.findViewById(R.id.tv_20_right_bottom_bia)
            tv_20_left_bottom_bia = view.findViewById(R.id.tv_20_left_bottom_bia)
        }
    }

    override fun initData() {
        val reportEightBodyFatRecord: EightBodyFatRecord? = this.reportEightBodyFatRecord
        // With no record, the views keep their layout text.
        if (null != reportEightBodyFatRecord) {
            tv_20_right_top_bia.text = getShowValue(reportEightBodyFatRecord.z20KhzRightArmDeCode)
            tv_20_left_top_bia.text = getShowValue(reportEightBodyFatRecord.z20KhzLeftArmDeCode)
            tv_20_body_bia.text = getShowValue(reportEightBodyFatRecord.z20KhzTrunkDeCode)
            tv_20_right_bottom_bia.text = getShowValue(reportEightBodyFatRecord.z20KhzRightLegDeCode)
            tv_20_left_bottom_bia.text = getShowValue(reportEightBodyFatRecord.z20KhzLeftLegDeCode)
        }
    }

    private fun getShowValue(value: Float?): String {
        // Null and zero both show "--". Any other value shows the Float's own text, e.g. 312.5f
        // gives "312.5".
        return if (null == value || 0f == value) {
            "--"
        } else {
            "$value"
        }
    }

    override fun OnclickEvent(v: Int) {

    }

    override fun uiHandlerMessage(msg: Message) {

    }

}
