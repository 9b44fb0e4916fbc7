/*
 * Shows ten impedance readings from the report record: right arm, left arm, trunk, right leg and
 * left leg, each at 20 kHz and 100 kHz.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.databinding.FragmentEightReportBodyBiaBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import com.normevik.greendaolib.bean.EightBodyFatRecord

class ReportBodyBiaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingReportView<FragmentEightReportBodyBiaBinding>(context, attrs, defStyleAttr) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FragmentEightReportBodyBiaBinding {
        return FragmentEightReportBodyBiaBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData() {
        // If there is no record yet, nothing is written and the views keep their current text.
        val record: EightBodyFatRecord = reportEightBodyFatRecord ?: return
        // Each text view is filled from one record field, so swapping a field here would show the
        // wrong segment without any error.
        binding.tv20RightTopBia.text = getShowValue(record.z20KhzRightArmDeCode)
        binding.tv20LeftTopBia.text = getShowValue(record.z20KhzLeftArmDeCode)
        binding.tv20BodyBia.text = getShowValue(record.z20KhzTrunkDeCode)
        binding.tv20RightBottomBia.text = getShowValue(record.z20KhzRightLegDeCode)
        binding.tv20LeftBottomBia.text = getShowValue(record.z20KhzLeftLegDeCode)
        binding.tv100RightTopBia.text = getShowValue(record.z100KhzRightArmDeCode)
        binding.tv100LeftTopBia.text = getShowValue(record.z100KhzLeftArmDeCode)
        binding.tv100BodyBia.text = getShowValue(record.z100KhzTrunkDeCode)
        binding.tv100RightBottomBia.text = getShowValue(record.z100KhzRightLegDeCode)
        binding.tv100LeftBottomBia.text = getShowValue(record.z100KhzLeftLegDeCode)
    }

    // Missing or zero impedance is shown as a placeholder
    private fun getShowValue(value: Float?): String {
        // No rounding or unit is added. For example, 512.5f shows as "512.5" and 500f shows as
        // "500.0".
        if (value == null || value == 0f) {
            return "--"
        }
        return value.toString()
    }

}
