/*
 * Shows one comparison entry on the home screen as a value, its unit and a type name, with the
 * layout inflated straight into this ConstraintLayout. bindData always hides the result image, and
 * getShowImg separately maps a CompareResult to a drawable resource id.
 */
package zalvotia.net.eightscale.View

import zalvotia.net.eightscale.Bean.CompareItemBean
import zalvotia.net.eightscale.Bean.CompareResult
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.databinding.ItemHomeRecordVsBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class HomeCompareItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ItemHomeRecordVsBinding =
        ItemHomeRecordVsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(bean: CompareItemBean, color: Int) {
        binding.apply {
            tvValue.text = bean.valueShow
            tvUnit.text = bean.unit
            tvType.text = bean.typeName
            imgResult.visibility = View.GONE
        }
    }

    /**
     * Returns 0 for any result other than UP or DOWN, so callers get no drawable id in those
     * cases.
     */
    fun getShowImg(status: CompareResult): Int {
        return when (status) {
            CompareResult.UP -> {
                R.drawable.eight_data_vs_arrow_down_ic
            }

            CompareResult.DOWN -> {
                R.drawable.eight_data_vs_arrow_up_ic
            }

            else -> {
                0
            }
        }
    }

    fun updateThemeColor(color: Int){
    }
}
