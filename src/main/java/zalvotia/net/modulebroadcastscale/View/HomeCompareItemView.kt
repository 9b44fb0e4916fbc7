/*
 * A ConstraintLayout row that inflates the record-comparison layout into itself and fills its
 * value, unit and type labels from a CompareItemBean. Each bind also hides the result image.
 */
package zalvotia.net.modulebroadcastscale.View

import zalvotia.net.modulebroadcastscale.Bean.CompareItemBean
import zalvotia.net.modulebroadcastscale.Bean.CompareResult
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.databinding.ItemBroadHomeRecordVsBinding

import android.annotation.SuppressLint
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

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view. It is
     * public so callers can reach the row's views directly.
     */
    val binding: ItemBroadHomeRecordVsBinding =
        ItemBroadHomeRecordVsBinding.inflate( LayoutInflater.from(context), this, true)


    fun bindData(bean: CompareItemBean,color: Int) {
        binding.tvValue.text = bean.valueShow
        binding.tvUnit.text = bean.unit
        binding.tvType.text = bean.typeName

        // The result image is set to GONE on every bind, whatever the bean holds.
        binding.imgResult.visibility = View.GONE
    }

    @SuppressLint("ResourceType")
    private fun getShowImg(status: CompareResult): Int {
        // UP and DOWN map to arrow drawables. Any other result gives 0, which is not a drawable
        // id.
        return when (status) {
            CompareResult.UP ->  R.drawable.broad_cid_data_vs_arrow_up_ic
            CompareResult.DOWN ->  R.drawable.broad_cid_data_vs_arrow_down_ic
            else -> {
                0
            }
        }
    }

    fun updateThemeColor(color: Int) {

    }
}
