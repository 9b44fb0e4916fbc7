/*
 * Turns the five segment muscle values of an EightBodyFatRecord (right and left upper limb, right
 * and left lower limb, trunk) into display data, either as a LimbsBean for the muscle analysis
 * card or as a flat list of styled strings. Both public builders format each value with
 * ValueShowUtil and treat "--" as missing. When checkShow is set and all five values are missing,
 * they return an empty result. For each present part, getShowBean parses the rate, turns it into a
 * status using that part's section array, and maps the status to a label and a colour through
 * index-aligned resource arrays. On dual devices it then compares the five statuses to pick a
 * balanced or unbalanced verdict and a colour legend, while other devices get no rate text and
 * only the default tips.
 */
package zalvotia.net.eightscale.Utils.metrics

import zalvotia.net.eightscale.Bean.BodyPart
import zalvotia.net.eightscale.Bean.LimbsBean
import zalvotia.net.eightscale.Bean.LimbsItemBean
import zalvotia.net.eightscale.Bean.LimbsStatusBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.ValueShowUtil
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.modulebase.utils.NumUtils

/**
 * 四肢、躯干肌肉工具类
 */
object LimbsMuscleUtil {

    /**
     * 详情说明
     */
    val TIPS_ID = R.string.eight_body_fat_scale_about_muscle_mass

    /**
     * 指标名称
     */
    val TYPE_RES_ID = R.string.eight_body_fat_scale_limb_muscle_analysis_title

    val DIALOG_TIPS_ID = R.string.eight_body_fat_scale_limbs_muscle_tips

    /**
     * Picked in getShowBean when isMale is true; the female image is used otherwise, including by
     * default.
     */
    val IMG_RES_ID_MALE = R.drawable.module_8_muscle_male_ic

    val IMG_RES_ID_FEMALE = R.drawable.module_8_muscle_female_ic

    /**
     * 四肢、躯干肌肉状态颜色
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_two_deep
    )

    /**
     * Indexed directly by a status of 0 to 2, and kept in the same order as COLOR_RES_IDS.
     */
    private val STATUS_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_muscle_rate_insufficient,
        R.string.eight_body_fat_scale_muscle_rate_standard,
        R.string.eight_body_fat_scale_muscle_rate_excellent,
    )

    /**
     * Index 0 is used when a balanced set of parts is insufficient, and index 1 when it is
     * standard or excellent.
     */
    private val STATUS_BALANCE_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_muscle_result_balance_insufficient,
        R.string.eight_body_fat_scale_muscle_result_balance_stander,
    )

    /**
     * 非均衡状态，部位集合
     */
    private val STATUS_UNBALANCE_PART_IDS = intArrayOf(
        R.string.eight_body_fat_scale_arm,
        R.string.eight_body_fat_scale_leg,
        R.string.eight_body_fat_scale_body_bia,
    )

    /**
     * 非均衡状态，状态说明
     */
    private val STATUS_UNBALANCE_RES_IDS = R.string.eight_body_fat_scale_muscle_result_unbalance_tips

    /**
     * 上肢肌肉各状态对应分段值
     */
    private val UPPER_MUSCLE_SECTIONS = floatArrayOf(80f, 115f)

    /**
     * 下肢肌肉各状态对应分段值
     */
    private val LOWER_MUSCLE_SECTIONS = floatArrayOf(90f, 110f)

    /**
     * 躯干肌肉各状态对应分段值
     */
    private val TRUNK_MUSCLE_SECTIONS = floatArrayOf(90f, 130f)

    /**
     * 根据体脂数据源，返回四肢肌肉bean
     */
    fun getShowBean(
        context: Context,
        record: EightBodyFatRecord,
        unitStr: String,
        checkShow: Boolean,
        isDualDevice: Boolean = false,
        isMale: Boolean = false
    ): LimbsBean {
        // Filled in a fixed order (right upper, left upper, right lower, left lower, trunk); the
        // balance check and the sort below read from it, and it holds five items once past the
        // early return.
        val itemBeans = ArrayList<LimbsItemBean>()

        // Each value is formatted with the caller's unit; the code below treats exactly "--" as
        // the missing-value marker, so any other text counts as data.
        val rightUpperStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassRightTop, unitStr)
        val leftUpperStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassLeftTop, unitStr)
        val rightLowerStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassRightBottom, unitStr)
        val leftLowerStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassLeftBottom, unitStr)
        val bodyStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassBody, unitStr)

        // Only with checkShow does an all-missing record collapse to an empty LimbsBean; otherwise
        // five no-data items are built and the verdict logic still runs.
        if (checkShow) {
            if ("--" == rightUpperStr
                && "--" == leftUpperStr
                && "--" == rightLowerStr
                && "--" == leftLowerStr
                && "--" == bodyStr
            ) {
                return LimbsBean(ArrayList<LimbsItemBean>())
            }
        }
        val upperSections = UPPER_MUSCLE_SECTIONS
        val lowerSections = LOWER_MUSCLE_SECTIONS
        val trunkSections = TRUNK_MUSCLE_SECTIONS

        // 右上肢
        if ("--" == rightUpperStr) {
            // Placeholder item whose value is "--", with percentage and status text of "--" on
            // dual devices or empty otherwise.
            itemBeans.add(getNoDataBean(BodyPart.RIGHT_UPPER, isDualDevice))
        } else {
            // realPercentage drives the status on every device, while percentage is only display
            // text and stays empty on non-dual devices, so the status is computed even where the
            // rate is hidden.
            val realPercentage = getRealValue(record.musleMassRightTopRate)
            val percentage = getRateValue(isDualDevice, record.musleMassRightTopRate)
            // 状态值
            val curState = getRateStatus(realPercentage, upperSections)
            itemBeans.add(
                LimbsItemBean(
                    BodyPart.RIGHT_UPPER,
                    rightUpperStr!!,
                    realPercentage,
                    percentage,
                    curState,
                    getStatusStr(context, curState, isDualDevice),
                    getCurStatusColor(context, curState)
                )
            )
        }

        // 左上肢
        if ("--" == leftUpperStr) {
            itemBeans.add(getNoDataBean(BodyPart.LEFT_UPPER, isDualDevice))
        } else {
            val realPercentage = getRealValue(record.musleMassLeftTopRate)
            val percentage = getRateValue(isDualDevice, record.musleMassLeftTopRate)
            // 状态值
            val curState = getRateStatus(realPercentage, upperSections)
            itemBeans.add(
                LimbsItemBean(
                    BodyPart.LEFT_UPPER,
                    leftUpperStr!!,
                    realPercentage,
                    percentage,
                    curState,
                    getStatusStr(context, curState, isDualDevice),
                    getCurStatusColor(context, curState)
                )
            )
        }

        // 右下肢
        if ("--" == rightLowerStr) {
            itemBeans.add(getNoDataBean(BodyPart.RIGHT_LOWER, isDualDevice))
        } else {
            val realPercentage = getRealValue(record.musleMassRightBottomRate)
            val percentage = getRateValue(isDualDevice, record.musleMassRightBottomRate)
            // 状态值
            val curState = getRateStatus(realPercentage, lowerSections)
            itemBeans.add(
                LimbsItemBean(
                    BodyPart.RIGHT_LOWER,
                    rightLowerStr!!,
                    realPercentage,
                    percentage,
                    curState,
                    getStatusStr(context, curState, isDualDevice),
                    getCurStatusColor(context, curState)
                )
            )
        }

        // 左下肢
        if ("--" == leftLowerStr) {
            itemBeans.add(getNoDataBean(BodyPart.LEFT_LOWER, isDualDevice))
        } else {
            val realPercentage = getRealValue(record.musleMassLeftBottomRate)
            val percentage = getRateValue(isDualDevice, record.musleMassLeftBottomRate)
            // 状态值
            val curState = getRateStatus(realPercentage, lowerSections)
            itemBeans.add(
                LimbsItemBean(
                    BodyPart.LEFT_LOWER,
                    leftLowerStr!!,
                    realPercentage,
                    percentage,
                    curState,
                    getStatusStr(context, curState, isDualDevice),
                    getCurStatusColor(context, curState)
                )
            )
        }

        // 人体
        if ("--" == bodyStr) {
            itemBeans.add(getNoDataBean(BodyPart.TRUNK, isDualDevice))
        } else {
            // The trunk uses its own rate field and TRUNK_MUSCLE_SECTIONS, whose two bounds are
            // the furthest apart of the three arrays.
            val realPercentage = getRealValue(record.musleMassBodyRate)
            val percentage = getRateValue(isDualDevice, record.musleMassBodyRate)
            // 状态值
            val curState = getRateStatus(realPercentage, trunkSections)
            itemBeans.add(
                LimbsItemBean(
                    BodyPart.TRUNK,
                    bodyStr!!,
                    realPercentage,
                    percentage,
                    curState,
                    getStatusStr(context, curState, isDualDevice),
                    getCurStatusColor(context, curState)
                )
            )
        }
        // Only the illustration depends on sex; the thresholds above are the same for both.
        val imgResId = if (isMale) {
            IMG_RES_ID_MALE
        } else {
            IMG_RES_ID_FEMALE
        }
        // 判断各部位平衡状态
        val balance = checkBalance(itemBeans)
        val resultTitle: String
        val resultTips: String
        val statusList: List<LimbsStatusBean>
        // The verdict text and the legend are produced only for dual devices.
        if (isDualDevice) {
            // Balanced means the statuses are either all equal or all at least 1, so the first
            // item can stand for the whole set: 0 picks the insufficient advice, 1 or 2 picks the
            // standard advice, and -1 (every part without a status) yields no text.
            if (balance) {
                // 平衡
                val statusInt = when (itemBeans.first().status) {
                    // 不足，显示不足状态的建议
                    0 -> STATUS_BALANCE_RES_IDS[0]
                    // 达标或优秀，显示达标及其以上的建议
                    1, 2 -> STATUS_BALANCE_RES_IDS[1]
                    else -> -1
                }
                if (statusInt == -1) {
                    resultTitle = ""
                    resultTips = ""
                } else {
                    resultTips = context.getString(statusInt)
                    resultTitle = context.getString(R.string.eight_body_fat_scale_muscle_result_balance)
                }
            } else {
                // 不均衡
                val newList = itemBeans.sortedWith(
                    compareBy<LimbsItemBean> { it.status }
                        .thenBy { it.percentage }
                )
                // 取其中状态值最低的
                if (newList.first().status == -1) {
                    // 存在无状态的部位，不显示
                    resultTitle = ""
                    resultTips = ""
                } else {
                    // 非均衡状态
                    val partInt = when (newList.first().type.ordinal) {
                        // 上肢，显示手臂
                        0, 1 -> STATUS_UNBALANCE_PART_IDS[0]
                        // 下肢，显示腿部
                        2, 3 -> STATUS_UNBALANCE_PART_IDS[1]
                        // 躯干，显示身体
                        else -> STATUS_UNBALANCE_PART_IDS[2]
                    }
                    // The part group comes from BodyPart ordinals: 0–1 are arms, 2–3 are legs and
                    // anything else is the trunk, so this depends on the enum's declaration order.
                    // The part name is then inserted into the unbalance tips template.
                    val partStr = context.getString(partInt)
                    resultTips = context.getString(STATUS_UNBALANCE_RES_IDS, partStr)
                    resultTitle = context.getString(R.string.eight_body_fat_scale_muscle_result_unbalance)
                }
            }
            // The legend appears only alongside a verdict; an empty title and empty tips leave it
            // empty too.
            statusList = if (resultTitle.isEmpty() && resultTips.isEmpty()) {
                // 无结果，不显示状态
                ArrayList()
            } else {
                getStatusListBean()
            }
        } else {
            // 非双设备，显示默认文案
            resultTitle = ""
            // Non-dual devices get no verdict; the general muscle tips are shown only when
            // checkShow is off.
            resultTips = if (checkShow) {
                ""
            } else {
                context.getString(TIPS_ID)
            }
            statusList = ArrayList()
        }
        return LimbsBean(
            itemBeans,
            imgResId,
            resultTitle,
            resultTips,
            statusList
        )
    }

    /**
     * 获取状态说明Bean集合
     */
    private fun getStatusListBean(): List<LimbsStatusBean> {
        // Pairs colours and labels by index, so the legend lists all three statuses in the order
        // 0, 1, 2; both arrays need the same length.
        val beanList = ArrayList<LimbsStatusBean>()
        for (index in COLOR_RES_IDS.indices) {
            beanList.add(LimbsStatusBean(COLOR_RES_IDS[index], STATUS_RES_IDS[index]))
        }
        return beanList
    }

    /**
     * 获取各部位状态平衡状态
     * true == balance
     */
    private fun checkBalance(partList: List<LimbsItemBean>): Boolean {
        // Two separate tests are combined: identical statuses (even all -1 or all 0), or every
        // status at least 1. A single 0 among higher statuses breaks the balance.
        val statusList = partList.map { it.status }
        // 各部位状态都相同，或都达标及以上，则为平衡
        return statusList.all { it == statusList.first() } || statusList.all { it >= 1 }
    }

    /**
     * 根据百分比，返回状态
     */
    private fun getRateStatus(rate: Float, sections: FloatArray): Int {
        // A rate of zero means no status (-1) and skips the section lookup. Any other result is
        // used as an index into STATUS_RES_IDS and COLOR_RES_IDS, so it must stay within 0 to 2.
        if (rate == 0f) {
            return -1
        }
        return HealthMetricsUtil.getStateLessThan(rate, sections)
    }

    /**
     * 根据百分比，返回状态说明
     */
    private fun getStatusStr(context: Context, status: Int, isDualDevice: Boolean): String {
        // A status of -1 becomes "--" on dual devices and an empty string elsewhere, matching the
        // no-data beans.
        return if (status >= 0) {
            val id = STATUS_RES_IDS[status]
            context.getString(id)
        } else {
            getNoDataStr(false, isDualDevice)
        }
    }

    fun getCurStatusColor(context: Context, status: Int): Int {
        // The status indexes COLOR_RES_IDS; any negative status falls back to black.
        return if (status >= 0) {
            val colorId = COLOR_RES_IDS[status]
            ContextCompat.getColor(context, colorId)
        } else {
            Color.BLACK
        }
    }

    /**
     * 获取无数据的数据
     */
    private fun getNoDataBean(bodyType: BodyPart, isDualDevice: Boolean): LimbsItemBean {
        // The value text is "--" and the rate and status text follow the dual-device rule; the
        // status number is left to LimbsItemBean's default.
        return LimbsItemBean(
            bodyType,
            getNoDataStr(true),
            // 双设备上显示默认值
            percentageShow = getNoDataStr(false, isDualDevice),
            statusShow = getNoDataStr(false, isDualDevice)
        )
    }

    /**
     * Gives the numeric rate used for status decisions, which is kept separate from the formatted
     * percentage text.
     */
    private fun getRealValue(value: String?): Float {
        return NumUtils.getFloatValueOrZero(value)
    }

    /**
     * 获取无数据的字符串
     */
    private fun getNoDataStr(isWeight: Boolean, isDualDevice: Boolean = true): String {
        // Weight text is always "--", while rate and status text are "--" only on dual devices and
        // empty otherwise. The default of true makes a call without that argument behave like a
        // dual device.
        return if (isWeight || isDualDevice) {
            "--"
        } else {
            ""
        }
    }

    /**
     * 获取需要显示的数据，有序
     */
    fun getShowDataList(
        context: Context,
        record: EightBodyFatRecord,
        unitStr: String,
        checkShow: Boolean,
        isDualDevice: Boolean = false
    ): List<SpannableString> {
        // Holds two entries per part, value then percentage, in the order right upper, left upper,
        // right lower, left lower, trunk, so index 2k is a value and 2k+1 is its rate. It has ten
        // entries unless the early return leaves it empty.
        val valueList = ArrayList<SpannableString>()

        val rightUpperStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassRightTop, unitStr)
        val leftUpperStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassLeftTop, unitStr)
        val rightLowerStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassRightBottom, unitStr)
        val leftLowerStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassLeftBottom, unitStr)
        val bodyStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.musleMassBody, unitStr)

        // Applies the same all-missing rule as getShowBean, here returning an empty list.
        if (checkShow) {
            if ("--" == rightUpperStr &&
                "--" == leftUpperStr &&
                "--" == rightLowerStr &&
                "--" == leftLowerStr &&
                "--" == bodyStr
            ) {
                return valueList
            }
        }

        // 右上肢
        if ("--" == rightUpperStr) {
            // Missing parts still take both slots so that later positions stay aligned.
            valueList.add(getNoDataStr(context, true))
            valueList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            valueList.add(getDataStr(context, true, rightUpperStr!!))
            // On non-dual devices getRateValue returns empty text, which getDataStr turns into an
            // empty string with no colour span.
            valueList.add(getDataStr(context,
                false,
                getRateValue(isDualDevice, record.musleMassRightTopRate)))
        }
        // 左上肢
        if ("--" == leftUpperStr) {
            valueList.add(getNoDataStr(context, true))
            valueList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            valueList.add(getDataStr(context, true, leftUpperStr!!))
            valueList.add(getDataStr(context,
                false,
                getRateValue(isDualDevice, record.musleMassLeftTopRate)))
        }
        // 右下肢
        if ("--" == rightLowerStr) {
            valueList.add(getNoDataStr(context, true))
            valueList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            valueList.add(getDataStr(context, true, rightLowerStr!!))
            valueList.add(getDataStr(context,
                false,
                getRateValue(isDualDevice, record.musleMassRightBottomRate)))
        }

        // 左下肢
        if ("--" == leftLowerStr) {
            valueList.add(getNoDataStr(context, true))
            valueList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            valueList.add(getDataStr(context, true, leftLowerStr!!))
            valueList.add(getDataStr(context,
                false,
                getRateValue(isDualDevice, record.musleMassLeftBottomRate)))
        }

        // 人体
        if ("--" == bodyStr) {
            valueList.add(getNoDataStr(context, true))
            valueList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            valueList.add(getDataStr(context, true, bodyStr!!))
            valueList.add(getDataStr(context, false, getRateValue(isDualDevice, record.musleMassBodyRate)))
        }
        return valueList
    }

    /**
     * Formats the rate with a percent sign on dual devices; elsewhere the rate is hidden by
     * returning empty text.
     */
    private fun getRateValue(isDualDevice: Boolean, value: String?): String {
        return if (isDualDevice) {
            ValueShowUtil.getShowValueNoneEmptyUnit(value, "%")
        } else {
            ""
        }
    }

    private fun getNoDataStr(
        context: Context,
        isWeight: Boolean,
        isDualDevice: Boolean = true
    ): SpannableString {
        // No-data strings use the same templates as real values, filled with "--" and left without
        // a colour span.
        return if (isWeight) {
            SpannableString(
                context.getString(
                    R.string.eight_body_fat_scale_view_weight,
                    "--"
                )
            )
        } else {
            if (isDualDevice) {
                // 双设备上显示默认值
                SpannableString(
                    context.getString(
                        R.string.eight_body_fat_scale_view_percentage,
                        "--"
                    )
                )
            } else {
                SpannableString("")
            }
        }
    }

    /**
     * 获取数据
     */
    private fun getDataStr(
        context: Context,
        isWeight: Boolean,
        value: String
    ): SpannableString {
        val spannableString = if (isWeight) {
            SpannableString(
                context.getString(
                    R.string.eight_body_fat_scale_view_weight,
                    value
                )
            )
        } else {
            // Empty rate text, as on non-dual devices, yields an empty string rather than a
            // template with nothing in it.
            if (value.isNotEmpty()) {
                SpannableString(
                    context.getString(
                        R.string.eight_body_fat_scale_view_percentage,
                        value
                    )
                )
            } else {
                SpannableString("")
            }
        }
        // Colours the last value.length characters green, which assumes the template ends with the
        // value. For example, value "12.3kg" in a 14-character result colours characters 8 to 14.
        // Empty results skip the span.
        if (spannableString.isNotEmpty()) {
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.eight_theme_green
                    )
                ),
                spannableString.length - value.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

}
