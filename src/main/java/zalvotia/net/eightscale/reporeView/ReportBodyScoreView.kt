/*
 * Shows the body score from the inherited report record in a single label.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.databinding.FragmentEightReportScoreBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

class ReportBodyScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingReportView<FragmentEightReportScoreBinding>(
    context, attrs, defStyleAttr
) {


    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): FragmentEightReportScoreBinding {
        return FragmentEightReportScoreBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData() {
        reportEightBodyFatRecord?.let {
            val bodyTotal = it.bodyScore
            if (bodyTotal != null) {
                val score = bodyTotal.toInt()
                // The range test is on the toInt() value, but the label shows bodyTotal as it is.
                // With both ends inclusive, 100 is shown and 101 is not. A null or out-of-range
                // score leaves the label's existing text.
                if (score in 0..100) {
                    binding.tvValue.text = bodyTotal.toString()
                }
            }

        }
    }
}
