/*
 * Shows a per-part body breakdown for four limbs and the trunk, each with a weight and a
 * percentage text, along with a body image and an optional row of colored status legend items.
 * Callers fill it either with ready-made styled strings through setShowData or with a LimbsBean
 * through setShowDataBean. setShowDataBean hands each item to refreshPartView with the matching
 * weight, percentage and status views, then builds the legend through refreshBottomStatusView.
 * Each legend item gets its label from a string resource and a circle icon tinted by
 * changeDrawableColor.
 */
package zalvotia.net.eightscale.View

import zalvotia.net.eightscale.Bean.LimbsBean
import zalvotia.net.eightscale.Bean.LimbsItemBean
import zalvotia.net.eightscale.Bean.LimbsStatusBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.databinding.ViewEightBodyFatMassBinding

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

/**
 * @ClassName BodyLimbsView
 * @Description body parts data per limb and trunk
 */

class BodyLimbsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout and no separate addView is needed.
     */
    private val binding: ViewEightBodyFatMassBinding = ViewEightBodyFatMassBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Reads ten fixed positions from dataList, a weight and then a percentage for right top, left
     * top, right bottom, left bottom and center, so a shorter list throws; the status texts are
     * not touched here.
     */
    fun setShowData(dataList: List<SpannableString>, imgResId: Int) {
        binding.apply {
            tvRightTopWeight.text = dataList[0]
            tvRightTopPercentage.text = dataList[1]
            tvLeftTopWeight.text = dataList[2]
            tvLeftTopPercentage.text = dataList[3]
            tvRightBottomWeight.text = dataList[4]
            tvRightBottomPercentage.text = dataList[5]
            tvLeftBottomWeight.text = dataList[6]
            tvLeftBottomPercentage.text = dataList[7]
            tvCenterWeight.text = dataList[8]
            tvCenterPercentage.text = dataList[9]
            // A resource id of 0 means no image, so the body image already shown is kept.
            if (imgResId != 0) {
                ivBody.setImageResource(imgResId)
            }
        }
    }

    /**
     * itemList needs at least five entries, in the same part order as setShowData, or the index
     * throws.
     */
    fun setShowDataBean(limbsBean: LimbsBean) {
        binding.apply {
            refreshPartView(
                limbsBean.itemList[0],
                tvRightTopWeight,
                tvRightTopPercentage,
                tvRightTopStatus
            )

            refreshPartView(
                limbsBean.itemList[1],
                tvLeftTopWeight,
                tvLeftTopPercentage,
                tvLeftTopStatus
            )

            refreshPartView(
                limbsBean.itemList[2],
                tvRightBottomWeight,
                tvRightBottomPercentage,
                tvRightBottomStatus
            )

            refreshPartView(
                limbsBean.itemList[3],
                tvLeftBottomWeight,
                tvLeftBottomPercentage,
                tvLeftBottomStatus
            )

            refreshPartView(
                limbsBean.itemList[4],
                tvCenterWeight,
                tvCenterPercentage,
                tvCenterStatus
            )
            // The same rule as setShowData applies: a centerImgId of 0 leaves the current body
            // image in place.
            if (limbsBean.centerImgId != 0) {
                ivBody.setImageResource(limbsBean.centerImgId)
            }
            refreshBottomStatusView(limbsBean.statusList)
        }
    }

    /**
     * Fills the legend row by position: the first entry goes to slot one, the second to slot two
     * and the last to slot four, and slot three shows index 2 only when there are more than three
     * entries. For example, with four entries indices 0, 1, 2 and 3 land in slots one, two, three
     * and four; with three entries slot three is hidden and index 2 shows in slot four.
     */
    private fun refreshBottomStatusView(statusList: List<LimbsStatusBean>) {
        binding.apply {
            // An empty list hides the whole legend block and returns before any index is read.
            if (statusList.isEmpty()) {
                clBottomsStatus.visibility = View.GONE
                return
            }
            clBottomsStatus.visibility = View.VISIBLE
            val firstBean = statusList.first()
            refreshBottomStatusItemView(firstBean, tvStatusOne)
            val secondBean = statusList[1]
            refreshBottomStatusItemView(secondBean, tvStatusTwo)
            val heaviestBean = statusList.last()
            refreshBottomStatusItemView(heaviestBean, tvStatusFour)
            if (statusList.size > 3) {
                tvStatusThree.visibility = View.VISIBLE
                refreshBottomStatusItemView(statusList[2], tvStatusThree)
            } else {
                tvStatusThree.visibility = View.GONE
            }
        }
    }

    /**
     * statusStrId is a string resource id and colorId is a color resource id, and both are
     * resolved against this view's context.
     */
    private fun refreshBottomStatusItemView(bean: LimbsStatusBean, tvStatus: TextView) {
        tvStatus.text = context.getString(bean.statusStrId)
        changeDrawableColor(tvStatus, bean.colorId)
    }

    private fun changeDrawableColor(textView: TextView, colorResId: Int) {
        // 获取Drawable资源并改变其颜色
        val drawable = ContextCompat.getDrawable(context, R.drawable.eight_circle_r3)
        if (drawable != null) {
            // mutate gives this drawable its own state, so the color filter does not spread to
            // other drawables loaded from the same resource.
            val wrappedDrawable = drawable.mutate()
            if (wrappedDrawable != null) {
                // SRC_IN keeps the circle's shape from its alpha and fills it with the resolved
                // color; the drawable is then placed at the start side of the text.
                wrappedDrawable.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, colorResId),
                        BlendModeCompat.SRC_IN
                    )

                // 设置左侧的Drawable
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(wrappedDrawable, null, null, null)
            }
        }
    }

    /**
     * Unlike the legend, itemBean.color is applied directly as a color int rather than resolved as
     * a resource id.
     */
    fun refreshPartView(
        itemBean: LimbsItemBean,
        tvWeight: TextView,
        tvPercentage: TextView,
        tvStatus: TextView
    ) {
        tvWeight.text = itemBean.weight
        tvPercentage.text = itemBean.percentageShow
        tvStatus.text = itemBean.statusShow
        tvStatus.setTextColor(itemBean.color)
    }
}
