/*
 * Lists offline claim records in a RecyclerView; each row shows the user's avatar, the weight as
 * text with its unit, and the measurement time. The caller fills `items` and sets `onItemToggle`.
 * Tapping a row's delete icon only passes that row's position and record to the callback. The
 * adapter removes nothing itself, so the caller must change `items` and notify the adapter.
 */
package zalvotia.net.eightscale.Adapter

import zalvotia.net.eightscale.Bean.ClaimBean
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.databinding.EightAdapterOfflineDataBinding

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.normevik.modulebase.utils.AvatarUtils
import com.normevik.modulebase.utils.TimeUtils

import kotlin.math.pow

class OfflineClaimListAdapter(private val context: Context) :
    RecyclerView.Adapter<OfflineClaimListAdapter.ViewHolder>() {
    /**
     * Read both at bind time and on click, so any change must be followed by a notify call to keep
     * positions in step.
     */
    var items: MutableList<ClaimBean> = ArrayList()

    var onItemToggle: ((Int, ClaimBean) -> Unit)? = null

    inner class ViewHolder(private val binding: EightAdapterOfflineDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivDelete.setOnClickListener {
                val bindingAdapterPosition = bindingAdapterPosition
                // The position is NO_POSITION while a row is being removed or laid out. The range
                // check also guards against `items` being changed without a notify.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    if (bindingAdapterPosition >= 0 && bindingAdapterPosition < items.size) {
                        val claim = items[bindingAdapterPosition]
                        onItemToggle?.invoke(bindingAdapterPosition, claim)
                    }
                }
            }
        }

        fun bind(item: ClaimBean) {
            // A missing birthday falls back to age 18 for the avatar.
            val age = if (item.user.birthday.isNullOrEmpty()) {
                18
            } else {
                TimeUtils.getAge(item.user.birthday)
            }

            val path: String? = AvatarUtils.getAvatarPath(item.user.photo)
            AvatarUtils.showAvatar(
                context, binding.ivAvatar, 0, path,
                item.user.sex,
                age
            )

            val ecgData = item.data
            // The stored weight is scaled by 10^weightPoint. For example, weight 6543 with
            // weightPoint 1 gives divisor 10 and 654.3.
            val divisor = 10.0.pow(ecgData.weightPoint.toDouble()).toFloat()
            val formatWeight =
                ecgData.weight / divisor
            val realPoint: Int = ecgData.weightPoint

            // Unit 4 is shown as st:lb
            val weight =
                if (ecgData.weightUnit == 4) {
                    UnitUtil.stLb(formatWeight, realPoint)
                } else {
                    // Builds a pattern such as "%.1f" from the point count. It uses the default
                    // locale, so the decimal separator can vary.
                    String.format("%." + realPoint + "f", formatWeight)
                }

            val unit = UnitUtil.weightUnitToString(ecgData.weightUnit)
            binding.tvWeight.text = weight + unit
            binding.tvTime.text =
                TimeUtils.getTimeMinuteAll(ecgData.createTime, "-")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EightAdapterOfflineDataBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size
}
