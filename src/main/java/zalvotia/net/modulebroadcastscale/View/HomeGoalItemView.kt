/*
 * A ConstraintLayout row that shows an initial weight and a target weight, plus a progress bar for
 * how far the current weight has moved from the initial weight toward the target. bindData builds
 * both labels, falling back to a "not set" string when a weight string is empty. It computes a
 * 0–100 percentage and then calls updateThemeColor, so the given color is reapplied on every bind.
 * updateThemeColor tints the bar's progress layer, the goal icon and both labels.
 */
package zalvotia.net.modulebroadcastscale.View

import zalvotia.net.modulebroadcastscale.Bean.GoalBean
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.UnitUtil
import zalvotia.net.modulebroadcastscale.databinding.ItemBroadHomeGoalBinding

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.normevik.modulebase.utils.ChangeIconColorUtil

import kotlin.math.min

class HomeGoalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ItemBroadHomeGoalBinding =
        ItemBroadHomeGoalBinding.inflate( LayoutInflater.from(context), this, true)
    /**
     * Read once at construction. It replaces any weight whose display string is empty.
     */
    private val unSetStr: String = context.getString(R.string.broadcast_fat_scale_goal_no_setting_title)
    fun bindData(bean: GoalBean,color: Int) {
        Log.i("yesp", "bean ${bean.initWeightBean.weightStr} color: ${color}")
        // An empty weightStr counts as "no initial weight". Otherwise the string gets its unit
        // text appended.
        val haveInit = bean.initWeightBean.weightStr.isNotEmpty()
        val initWeightShow = if (haveInit){
            "${bean.initWeightBean.weightStr}${UnitUtil.weightUnitToString(bean.initWeightBean.weightUnit)}"
        }else{
            unSetStr
        }
        binding.tvInitWeight.text = context.getString(R.string.broad_body_fat_scale_init_column,initWeightShow)

        val haveTarget = bean.targetWeightBean.weightStr.isNotEmpty()
        val goalWeightShow = if (haveTarget) {
            "${bean.targetWeightBean.weightStr}${UnitUtil.weightUnitToString(bean.targetWeightBean.weightUnit)}"
        }else{
            unSetStr
        }
        binding.tvGoalWeight.text = context.getString(R.string.broad_body_fat_scale_goal_column,goalWeightShow)

        // Progress exists only when both weights exist. Example: init 80, target 70, current 75
        // gives -5/-10 = 0.5, so 50. Current 82 gives -0.2, which is raised to 0. Current 68 gives
        // 1.2, which is capped at 1, so 100. Because both differences share the sign convention,
        // gaining weight toward a higher target works the same way.
        var finalProgress = if (haveInit && haveTarget){
            val weightFull = bean.targetWeightBean.weightKg - bean.initWeightBean.weightKg
            val weightNow = bean.curWeightKg - bean.initWeightBean.weightKg
            min((weightNow / weightFull), 1F).coerceAtLeast(0F) * 100
        }else{
            0F
        }
        // toInt truncates, so 49.9 shows as 49.
        val progress = finalProgress.toInt()
        // Max is fixed at 100 so the progress value reads as a percentage.
        binding.progressBar.max = 100
        binding.progressBar.progress = progress
        updateThemeColor(color)

    }

    fun updateThemeColor(color: Int) {
        //进度色
        val popBar = binding.progressBar
        // mutate() gives this bar its own drawable state, so the tint doesn't spread to other
        // views sharing the same resource.
        val drawable = popBar.progressDrawable.mutate() as LayerDrawable
        val progressDrawable = drawable.findDrawableByLayerId(android.R.id.progress)
        // Only the progress layer is tinted, and only when it is a ClipDrawable. The background
        // layer keeps its color.
        if (progressDrawable is ClipDrawable) {
            // 设置新的着色
            progressDrawable.drawable?.setTint(color)
        }
        // The mutated drawable is assigned back so the bar draws with the tinted layers.
        popBar.progressDrawable = drawable
        //icon 色
        binding.tvGoalWeight.setCompoundDrawablesRelativeWithIntrinsicBounds(ChangeIconColorUtil.
        getTintDrawable(context,R.drawable.broad_cid_data_set_ic_off,color),null,null,null)

        binding.tvInitWeight.setTextColor(color)
        binding.tvGoalWeight.setTextColor(color)
    }
}
