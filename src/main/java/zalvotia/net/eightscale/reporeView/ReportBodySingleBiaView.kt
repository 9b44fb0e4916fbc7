/*
 * Shows the five z20Khz decoded values of the inherited report record (right arm, left arm, trunk,
 * right leg, left leg), one label each. getShowValue turns each Float into display text.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.databinding.FragmentEightReportBodySingleBiaBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

class ReportBodySingleBiaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseBindingReportView<FragmentEightReportBodySingleBiaBinding>(
        context, attrs, defStyleAttr
) {

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean):
            FragmentEightReportBodySingleBiaBinding {
        return FragmentEightReportBodySingleBiaBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData() {
        // With no record, every label keeps its layout text.
        val record = reportEightBodyFatRecord ?: return

        binding.tv20RightTopBia.text = getShowValue(record.z20KhzRightArmDeCode)
        binding.tv20LeftTopBia.text = getShowValue(record.z20KhzLeftArmDeCode)
        binding.tv20BodyBia.text = getShowValue(record.z20KhzTrunkDeCode)
        binding.tv20RightBottomBia.text = getShowValue(record.z20KhzRightLegDeCode)
        binding.tv20LeftBottomBia.text = getShowValue(record.z20KhzLeftLegDeCode)

    }

    /**
     * Null and exactly zero both display as "--", so a reading of 0 looks the same as a missing
     * one. Any other value, negatives included, prints through Float.toString; for example, 512.5
     * shows as "512.5".
     */
    private fun getShowValue(value: Float?): String{
        if (value == null || value == 0F){
            return "--"
        }
        return value.toString()
    }

}
