/*
 * Shows the initial and goal weights with their units, and a 0–100 progress bar of how far the
 * current weight has moved from the initial weight toward the goal. bindData builds the texts,
 * works out the progress, and then calls updateThemeColor. updateThemeColor tints the bar's
 * progress layer, the goal icon and both labels with the given color, and can also be called on
 * its own to recolor.
 */
package cn.net.zalvotia.modulebodyfatscale.View

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.net.zalvotia.modulebodyfatscale.Bean.GoalBean
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil
import cn.net.zalvotia.modulebodyfatscale.databinding.ItemBodyScaleHomeGoalBinding
import com.normevik.modulebase.utils.ChangeIconColorUtil

class HomeGoalItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ItemBodyScaleHomeGoalBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once at construction and shown in place of any weight that is not set.
     */
    val unSetStr = context.getString(R.string.body_fat_scale_not_set)

    fun bindData(bean: GoalBean, color: Int) {
        var isSet = true
        var initStr: String = unSetStr
        // An empty weight string counts as not set. Progress is computed only when both the
        // initial and target weights are set.
        if (bean.initWeightBean.weightStr.isEmpty()) {
            isSet = false
        } else {
            initStr = bean.initWeightBean.weightStr + UnitUtil.weightUnitToString(bean.initWeightBean.weightUnit)
        }
        binding.tvInitWeight.text = context.getString(R.string.body_fat_scale_init_column, initStr)
        var goalStr: String = unSetStr
        if (bean.targetWeightBean.weightStr.isEmpty()) {
            isSet = false
        } else {
            goalStr = bean.targetWeightBean.weightStr + UnitUtil.weightUnitToString(bean.targetWeightBean.weightUnit)
        }
        binding.tvGoalWeight.text = context.getString(R.string.body_fat_scale_goal_column, goalStr)
        // Example: initial 80 kg, target 60 kg, current 70 kg gives (70−80)/(60−80) = 0.5, so
        // progress is 50.
        val progress = if (isSet) {
            // 公式：进度 = (当前体重 - 初始体重) / (目标体重 - 初始体重) * 100%

            var value = (bean.curWeightKg - bean.initWeightBean.weightKg) / (bean.targetWeightBean.weightKg - bean.initWeightBean.weightKg)
            // Clamping keeps the bar at 100 once the goal is passed and at 0 when the weight moves
            // away from it. If the target equals the initial weight, ±Infinity clamps to 1 or 0,
            // and NaN comes through as 0 after toInt.
            value = value.coerceAtMost(1F)
            value = value.coerceAtLeast(0F)
            value * 100F
        } else {
            0F
        }
        binding.progressBar.max = 100
        binding.progressBar.progress = progress.toInt()
        updateThemeColor(color)
    }

    fun updateThemeColor(color: Int) {
        // mutate() gives this bar its own drawable state, so the tint does not change other bars
        // that use the same drawable resource.
        val progressDrawable = binding.progressBar.progressDrawable.mutate()
        // Throws ClassCastException if the progress drawable is not a LayerDrawable.
        val layerDrawable = progressDrawable as LayerDrawable
        // 找到进度层并设置颜色
        val progressLayer = layerDrawable.findDrawableByLayerId(android.R.id.progress)
        // Only the drawable wrapped by the clip layer is tinted, so the background layer keeps its
        // color.
        if (progressLayer is ClipDrawable) {
            progressLayer.drawable?.setTint(color)
        }
        // Assigning the drawable back makes the bar use the mutated, tinted copy.
        binding.progressBar.progressDrawable = layerDrawable

        // The goal icon is re-tinted on every call, so a theme change also updates it.
        binding.tvGoalWeight.setCompoundDrawablesRelativeWithIntrinsicBounds(ChangeIconColorUtil.getTintDrawable(context, R.drawable.cid_000e_data_set_ic_off, color), null, null, null)
        binding.tvInitWeight.setTextColor(color)
        binding.tvGoalWeight.setTextColor(color)
    }

}
