/*
 * Shows a weight goal card with the initial and target weights and a progress bar for how far the
 * current weight has moved from the initial weight toward the target. bindData formats both
 * weights and falls back to a not-set label when either string is empty. It computes progress only
 * when both weights are set, then calls updateThemeColor. updateThemeColor tints the bar's
 * progress layer, the goal icon and both weight texts with one color, so it can also be called on
 * its own to retheme the card.
 */
package zalvotia.net.eightscale.View

import zalvotia.net.eightscale.Bean.GoalBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.databinding.ItemHomeGoalBinding

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.normevik.modulebase.utils.ChangeIconColorUtil

class HomeGoalItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ItemHomeGoalBinding =
        ItemHomeGoalBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved once at construction and shown in place of any weight whose string is empty.
     */
    val unSetStr: String =
        context.getString(R.string.eight_body_fat_scale_goal_no_setting_title)

    fun bindData(bean: GoalBean, color: Int) {
        binding.apply {
            // Progress is only shown when both the initial and the target weight are set
            var bSetGoal = true
            tvInitWeight.text = context.getString(
                R.string.eight_body_fat_scale_init_column,
                bean.initWeightBean.weightStr.takeIf {
                    // The apply block runs on the Boolean only for its side effect, clearing
                    // bSetGoal when this string is empty. The Boolean itself still drives takeIf,
                    // so an empty string falls through to unSetStr.
                    it.isNotEmpty()
                        .apply {
                            bSetGoal = bSetGoal and it.isNotEmpty()
                        }
                }
                    ?.let { it + UnitUtil.weightUnitToString(bean.initWeightBean.weightUnit) }
                    ?: unSetStr

            )
            tvGoalWeight.text = context.getString(
                R.string.eight_body_fat_scale_goal_column,
                bean.targetWeightBean.weightStr.takeIf {
                    it.isNotEmpty()
                        .apply {
                            bSetGoal = bSetGoal and it.isNotEmpty()
                        }
                }
                    ?.let { it + UnitUtil.weightUnitToString(bean.targetWeightBean.weightUnit) }
                    ?: unSetStr
            )

            // Gives the fraction of the way from initial to target, clamped to 0..1 and scaled to
            // percent. For example, initial 80, target 70 and current 75 give (75-80)/(70-80)=0.5,
            // so 50; current 68 gives 1.2, which is clamped to 1 and shows as 100.
            val progress = if (bSetGoal) {
                (
                        (
                                (bean.curWeightKg - bean.initWeightBean.weightKg) / (bean.targetWeightBean.weightKg - bean.initWeightBean.weightKg)
                                ).coerceAtMost(1f).coerceAtLeast(0f)
                        )*100
            } else {
                0f
            }.toInt()

            progressBar.max = 100
            progressBar.progress = progress

            updateThemeColor(color)
        }
    }

    fun updateThemeColor(color: Int) {
        // The progress drawable is mutated before tinting so the change stays on this bar and not
        // on state shared with other users of the same resource. It is cast to LayerDrawable, so a
        // bar with another kind of progress drawable throws here.
        binding.apply {
            // 获取ProgressBar的图层列表
            val progressDrawable = progressBar.progressDrawable.mutate() as LayerDrawable

            // 获取进度条中的实际进度层（id = android.R.id.progress）
            val progressLayer = progressDrawable.findDrawableByLayerId(android.R.id.progress)

            // 仅当进度层是ClipDrawable时为其内部Drawable着色
            if (progressLayer is ClipDrawable) {
                // Tinting the ClipDrawable's inner drawable changes its color while keeping the
                // clipping that shows the progress amount.
                progressLayer.drawable?.apply {
                    setTint(color)
                }
            }

            // 设置修改后的进度条背景更新ProgressBar
            progressBar.progressDrawable = progressDrawable

            // 修改左边图标颜色
            tvGoalWeight.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ChangeIconColorUtil.getTintDrawable(
                    context,
                    R.drawable.eight_data_set_ic_off,
                    color
                ), null, null, null
            )

            // The color is a color int, not a resource id, since it goes straight to setTextColor
            // and setTint.
            tvInitWeight.setTextColor(color)
            tvGoalWeight.setTextColor(color)
        }
    }
}
