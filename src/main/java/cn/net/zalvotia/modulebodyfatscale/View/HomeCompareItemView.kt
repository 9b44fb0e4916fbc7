/*
 * Displays one comparison entry: the value text, unit and type name from a CompareItemBean. It
 * also maps a CompareResult to an arrow drawable id.
 */
package cn.net.zalvotia.modulebodyfatscale.View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.net.zalvotia.modulebodyfatscale.Bean.CompareItemBean
import cn.net.zalvotia.modulebodyfatscale.Bean.CompareResult
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.databinding.ItemBodyScaleHomeRecordVsBinding

class HomeCompareItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ItemBodyScaleHomeRecordVsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The color argument is not used here.
     */
    fun bindData(bean: CompareItemBean, color: Int) {

        binding.tvValue.text = bean.valueShow
        binding.tvUnit.text = bean.unit
        binding.tvType.text = bean.typeName
        // The result arrow is always hidden by this method, whatever the comparison result.
        binding.imgResult.visibility = View.GONE
    }

    /**
     * Returns 0, meaning no drawable resource, for any result other than UP or DOWN.
     */
    fun getShowImg(status: CompareResult): Int {
        return when (status) {
            CompareResult.UP -> R.drawable.cid_000e_data_vs_arrow_down_ic
            CompareResult.DOWN -> R.drawable.cid_000e_data_vs_arrow_up_ic
            else -> 0
        }
    }

    fun updateThemeColor(color: Int) {}
}
