/*
 * Turns a record's five segmental fat readings (right and left arm, right and left leg, trunk)
 * into display data, always in that order. getShowBean formats each mass and grades each rate
 * against bounds that depend on sex into a state, which picks that part's status text and colour.
 * On dual devices it then reads a balanced or unbalanced verdict from the five states and adds a
 * four-entry legend. getShowDataList gives the same readings as flat pairs of mass and rate spans.
 * Both treat the formatter's "--" as a missing part, and both return an empty result when
 * checkShow is set and all five parts are missing.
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
import android.text.SpannableString
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.modulebase.utils.NumUtils

object LimbsFatUtil {


    /**
     * Shown as the balance text on a device that is not dual, but only when checkShow is false.
     */
    @StringRes
    val TIPS_ID: Int = R.string.eight_body_fat_scale_about_fat_mass

    //四肢脂肪分析标题
    @StringRes
    val TYPE_RES_ID: Int = R.string.eight_body_fat_scale_limb_fat_analysis_title

    //四肢脂肪 提示
    @StringRes
    val DIALOG_TIPS_ID: Int = R.string.eight_body_fat_scale_limbs_fat_tips

    /**
     * Chosen over the female image when isMale is true.
     */
    @DrawableRes
    val IMG_RES_ID_MALE: Int = R.drawable.module_8_fat_people_male_ic

    @DrawableRes
    val IMG_RES_ID_FEMALE: Int = R.drawable.module_8_fat_people_female_ic

    /**
     * 颜色
     */
    private val COLOR_RES_IDS = intArrayOf(
        R.color.user_data_weight_one,
        R.color.user_data_weight_two,
        R.color.user_data_weight_three,
        R.color.user_data_weight_four
    )

    /**
     * 四肢脂肪状态
     */
    @StringRes
    private val STATUS_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_limbs_fat_insufficient,
        R.string.eight_body_fat_scale_limbs_fat_standard,
        R.string.eight_body_fat_scale_limbs_fat_fatty,
        R.string.eight_body_fat_scale_limbs_fat_overweight
    )

    /**
     * Indexed by the first item's state when the five parts are judged balanced: 0 selects the
     * first entry, 1 the second, and both 2 and 3 share the third.
     */
    private val STATUS_BALANCE_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_fat_result_balance_insufficient,
        R.string.eight_body_fat_scale_fat_result_balance_stander,
        R.string.eight_body_fat_scale_fat_result_balance_fatty
    )
    /**
     * Indexed by the ordinal of the part that ranks worst in an unbalanced result: ordinals 0 and
     * 1 select the first entry, 2 and 3 the second, and any other ordinal the third.
     */
    private val STATUS_UNBALANCE_RES_IDS = intArrayOf(
        R.string.eight_body_fat_scale_fat_result_unbalance_upper,
        R.string.eight_body_fat_scale_fat_result_unbalance_lower,
        R.string.eight_body_fat_scale_fat_result_unbalance_trunk
    )

    /**
     * Each array holds three ascending bounds that are handed to
     * HealthMetricsUtil.getStateLessThan. Arms and legs differ by sex (for example 70 for the
     * female arm against 80 for the male), while the trunk uses one array for both.
     */
    private val UPPER_FAT_SECTIONS_FEMALE = floatArrayOf(70f, 130f, 165f)
    private val UPPER_FAT_SECTIONS_MALE = floatArrayOf(80f, 130f, 165f)
    private val LOWER_FAT_SECTIONS_FEMALE = floatArrayOf(65f, 110f, 165f)
    private val LOWER_FAT_SECTIONS_MALE = floatArrayOf(80f, 145f, 165f)
    private val TRUNK_FAT_SECTIONS = floatArrayOf(70f, 130f, 150f)

    /**
     * Builds five items, one per body part, then fills in the image, the verdict, the balance text
     * and the legend. isMale picks both the bounds and the image, and isDualDevice controls
     * whether rates and verdicts appear at all.
     */
    fun getShowBean(
        context: Context,
        record: EightBodyFatRecord,
        unitStr: String,
        checkShow: Boolean,
        isDualDevice: Boolean = false,
        isMale: Boolean = false
    ): LimbsBean {
        // Insertion order matters, because the balanced branch reads dataList.first(), which is
        // always the right-arm item.
        val dataList = mutableListOf<LimbsItemBean>()

        val rightUpperStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassRightTop, unitStr)
        val leftUpperStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassLeftTop, unitStr)
        val rightLowerStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassRightBottom, unitStr)
        val leftLowerStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassLeftBottom, unitStr)
        val trunkStr = ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassBody, unitStr)

        // The early return is taken only when checkShow is set and every part is missing. With
        // checkShow false, five no-data items are still built.
        if (checkShow && "--" == rightUpperStr
            && "--" == leftUpperStr
            && "--" == rightLowerStr
            && "--" == leftLowerStr
            && "--" == trunkStr
        ) {
            return LimbsBean(mutableListOf())
        }

        val trunkFatSections =
            TRUNK_FAT_SECTIONS
        val (upperFatSections, lowerFatSections) = if (isMale) {
            UPPER_FAT_SECTIONS_MALE to LOWER_FAT_SECTIONS_MALE
        } else {
            UPPER_FAT_SECTIONS_FEMALE to LOWER_FAT_SECTIONS_FEMALE
        }

        //右上
        if ("--" == rightUpperStr) {
            // A missing mass gives a placeholder item with state -1, even if the record carries a
            // rate for that part.
            dataList.add(getNoDataBean(BodyPart.RIGHT_UPPER, isDualDevice))
        } else {
            // The numeric rate is used for grading and later for ranking. The rate text is built
            // separately from the raw string and stays empty on a device that is not dual.
            val rate = getRealValue(record.fatMassRightTopRate)
            val rateStr = getRateValue(isDualDevice, record.fatMassRightTopRate)
            // Arms are graded against the upper bounds, legs against the lower bounds and the
            // trunk against the trunk bounds.
            val state = getRateStatus(rate, upperFatSections)
            dataList.add(
                LimbsItemBean(
                    BodyPart.RIGHT_UPPER,
                    rightUpperStr,
                    rate,
                    rateStr,
                    state,
                    getStatusStr(context, state, isDualDevice),
                    getCurStatusColor(context, state)
                )
            )
        }
        //左上
        if ("--" == leftUpperStr) {
            dataList.add(getNoDataBean(BodyPart.LEFT_UPPER, isDualDevice))
        } else {
            val rate = getRealValue(record.fatMassLeftTopRate)
            val rateStr = getRateValue(isDualDevice, record.fatMassLeftTopRate)
            val state = getRateStatus(rate, upperFatSections)
            dataList.add(
                LimbsItemBean(
                    BodyPart.LEFT_UPPER,
                    leftUpperStr,
                    rate,
                    rateStr,
                    state,
                    getStatusStr(context, state, isDualDevice),
                    getCurStatusColor(context, state)
                )
            )
        }
        //右下
        if ("--" == rightLowerStr) {
            dataList.add(getNoDataBean(BodyPart.RIGHT_LOWER, isDualDevice))
        } else {
            val rate = getRealValue(record.fatMassRightBottomRate)
            val rateStr = getRateValue(isDualDevice, record.fatMassRightBottomRate)
            val state = getRateStatus(rate, lowerFatSections)
            dataList.add(
                LimbsItemBean(
                    BodyPart.RIGHT_LOWER,
                    rightLowerStr,
                    rate,
                    rateStr,
                    state,
                    getStatusStr(context, state, isDualDevice),
                    getCurStatusColor(context, state)
                )
            )
        }
        //左下
        if ("--" == leftLowerStr) {
            dataList.add(getNoDataBean(BodyPart.LEFT_LOWER, isDualDevice))
        } else {
            val rate = getRealValue(record.fatMassLeftBottomRate)
            val rateStr = getRateValue(isDualDevice, record.fatMassLeftBottomRate)
            val state = getRateStatus(rate, lowerFatSections)
            dataList.add(
                LimbsItemBean(
                    BodyPart.LEFT_LOWER,
                    leftLowerStr,
                    rate,
                    rateStr,
                    state,
                    getStatusStr(context, state, isDualDevice),
                    getCurStatusColor(context, state)
                )
            )
        }
        //躯干
        if ("--" == trunkStr) {
            dataList.add(getNoDataBean(BodyPart.TRUNK, isDualDevice))
        } else {
            val rate = getRealValue(record.fatMassBodyRate)
            val rateStr = getRateValue(isDualDevice, record.fatMassBodyRate)
            val state = getRateStatus(rate, trunkFatSections)
            dataList.add(
                LimbsItemBean(
                    BodyPart.TRUNK,
                    trunkStr,
                    rate,
                    rateStr,
                    state,
                    getStatusStr(context, state, isDualDevice),
                    getCurStatusColor(context, state)
                )
            )
        }

        // The image depends only on sex, so it is set even when the returned item list holds only
        // no-data entries.
        val imgResId = if (isMale) {
            IMG_RES_ID_MALE
        } else {
            IMG_RES_ID_FEMALE
        }

        var statusStr = ""
        var balanceStr = ""
        var statusList: List<LimbsStatusBean> = mutableListOf()

        // The verdict, the balance text and the legend are produced only for dual devices.
        if (isDualDevice) {
            // Example of a balanced result: states [2,3,2,2,2] are not all equal, but all are 2 or
            // higher, so the parts count as balanced. The first item's state 2 then selects the
            // third balanced text.
            if (checkBalance(dataList)) {
                // If the states are balanced because all are -1, the id stays -1 and both texts
                // remain empty, so no legend is added either.
                val id = when (dataList.first().status) {
                    0 -> STATUS_BALANCE_RES_IDS[0]
                    1 -> STATUS_BALANCE_RES_IDS[1]
                    2, 3 -> STATUS_BALANCE_RES_IDS[2]
                    else -> -1
                }
                if (id != -1) {
                    statusStr = context.getString(R.string.eight_body_fat_scale_fat_result_balance)
                    balanceStr = context.getString(id)
                }
            } else {
                // The list is sorted ascending by state, with ties broken by rate. This puts the
                // most severe part last and, among parts with equal state, the one with the higher
                // rate. A null rate from a no-data item sorts before any number.
                val list = dataList.sortedWith(
                    compareBy<LimbsItemBean> { it.status }.thenBy { it.percentage }
                )
                val part = list.last()
                val partIndex = part.type.ordinal

                // Any part with state -1 (missing, or a zero rate) sorts first and suppresses the
                // whole unbalanced verdict.
                if (list.first().status != -1) {
                    // Example: states [1,1,2,1,1] make the state-2 part last, so the unbalanced
                    // heading is shown with the text chosen from that part's ordinal. With states
                    // [0,1,1,1,1] the worst state is 1, so only the heading is shown.
                    if (list.last().status != 1) {
                        val id = when (partIndex) {
                            0, 1 -> STATUS_UNBALANCE_RES_IDS[0]
                            2, 3 -> STATUS_UNBALANCE_RES_IDS[1]
                            else -> STATUS_UNBALANCE_RES_IDS[2]
                        }
                        statusStr =
                            context.getString(R.string.eight_body_fat_scale_fat_result_unbalance)
                        balanceStr = context.getString(id)
                    } else {
                        statusStr = context.getString(R.string.eight_body_fat_scale_fat_result_unbalance)
                    }
                }
            }

            // The legend appears only when some verdict text exists.
            statusList =
                if (statusStr.isEmpty() && balanceStr.isEmpty()) mutableListOf() else getStatusListBean()
        } else {
            statusStr = ""
            // Without a dual device no verdict is computed. The tips text takes the balance slot
            // unless checkShow is set.
            balanceStr = if (checkShow) "" else context.getString(TIPS_ID)
        }

        return LimbsBean(
            dataList,
            imgResId,
            statusStr,
            balanceStr,
            statusList
        )
    }

    /**
     * Pairs colours and status texts by index, giving four legend entries that match states 0 to
     * 3. The two arrays must stay the same length and in the same order.
     */
    private fun getStatusListBean(): List<LimbsStatusBean> {
        val list = mutableListOf<LimbsStatusBean>()
        for (i in COLOR_RES_IDS.indices) {
            list.add(
                LimbsStatusBean(
                    COLOR_RES_IDS[i],
                    STATUS_RES_IDS[i]
                )
            )
        }
        return list
    }

    /**
     * Balanced means all five states are equal, or every state is 2 or higher. For example,
     * [0,0,0,0,0] and [3,2,3,3,2] both pass, while [1,2,2,2,2] fails.
     */
    private fun checkBalance(partList: MutableList<LimbsItemBean>): Boolean {
        val list = partList.map { it.status }
        return list.all { it == list.first() } || list.all { it >= 2 }
    }

    /**
     * A rate of exactly 0 is given state -1 without consulting the bounds, so it is treated like
     * missing data in the status text, the colour and the unbalanced check.
     */
    private fun getRateStatus(view: Float, sections: FloatArray): Int {
        return if (view == 0f) {
            -1
        } else {
            HealthMetricsUtil.getStateLessThan(view, sections)
        }
    }

    /**
     * A non-negative state indexes STATUS_RES_IDS directly, so it must stay below that array's
     * size. A negative state gives "--" on dual devices and an empty string otherwise.
     */
    private fun getStatusStr(context: Context, status: Int, isDualDevice: Boolean): String {
        return if (status >= 0) {
            context.getString(STATUS_RES_IDS[status])
        } else {
            getNoDataStr(false, isDualDevice)
        }
    }

    /**
     * A negative state gives black here, whereas no-data items use 0, which as a colour int is
     * fully transparent.
     */
    @ColorInt
    fun getCurStatusColor(context: Context, status: Int): Int {
        return if (status >= 0) {
            ContextCompat.getColor(context, COLOR_RES_IDS[status])
        } else {
            Color.BLACK
        }
    }


    /**
     * The rate is null, the state is -1 and the colour is 0. The weight text is always "--", while the
     * rate and status text are "--" only on dual devices and empty otherwise.
     */
    private fun getNoDataBean(bodyType: BodyPart, isDualDevice: Boolean): LimbsItemBean {
        // The -1 state set here is what makes checkBalance and the unbalanced ranking treat this
        // part as absent.
        return LimbsItemBean(
            bodyType,
            getNoDataStr(true),
            null,
            getNoDataStr(false, isDualDevice),
            -1,
            getNoDataStr(false, isDualDevice),
            0
        )
    }

    /**
     * Returns ten spans, a mass followed by a rate for each part, in the same part order as
     * getShowBean. No grading, colour or verdict is applied.
     */
    fun getShowDataList(
        context: Context, record: EightBodyFatRecord,
        unitStr: String, checkShow: Boolean, isDualDevice: Boolean = false
    ): List<SpannableString> {
        val dataList = mutableListOf<SpannableString>()
        val rightUpperStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassRightTop, unitStr)
        val leftUpperStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassLeftTop, unitStr)
        val rightLowerStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassRightBottom, unitStr)
        val leftLowerStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassLeftBottom, unitStr)
        val trunkStr =
            ValueShowUtil.getShowValueNoneEmptyUnit(record.fatMassBody, unitStr)

        // An empty list is returned only when checkShow is set and all five masses are missing;
        // otherwise all ten entries are always present.
        if (checkShow && "--" == rightUpperStr
            && "--" == leftUpperStr
            && "--" == rightLowerStr
            && "--" == leftLowerStr
            && "--" == trunkStr
        ) {
            return dataList
        }
        //右上
        if ("--" == rightUpperStr) {
            // The mass placeholder is always "--", while the rate placeholder is "--" only on dual
            // devices.
            dataList.add(getNoDataStr(context, true))
            dataList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            // The !! asserts that the formatter gave a non-null string; equality with "--" alone
            // does not rule out null.
            dataList.add(getDataStr(context, true, rightUpperStr!!))
            dataList.add(
                getDataStr(
                    context, false, getRateValue(isDualDevice, record.fatMassRightTopRate)
                )
            )
        }
        //左上
        if ("--" == leftUpperStr) {
            dataList.add(getNoDataStr(context, true))
            dataList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            dataList.add(getDataStr(context, true, leftUpperStr!!))
            dataList.add(
                getDataStr(
                    context,
                    false,
                    getRateValue(isDualDevice, record.fatMassLeftTopRate)
                )
            )
        }
        //右下
        if ("--" == rightLowerStr) {
            dataList.add(getNoDataStr(context, true))
            dataList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            dataList.add(getDataStr(context, true, rightLowerStr!!))
            dataList.add(
                getDataStr(
                    context
                    , false, getRateValue(isDualDevice, record.fatMassRightBottomRate)
                )
            )
        }
        //左下
        if ("--" == leftLowerStr) {
            dataList.add(getNoDataStr(context, true))
            dataList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            dataList.add(getDataStr(context, true, leftLowerStr!!))
            dataList.add(
                getDataStr(
                    context, false, getRateValue(isDualDevice, record.fatMassLeftBottomRate)
                )
            )
        }
        //躯干
        if ("--" == trunkStr) {
            dataList.add(getNoDataStr(context, true))
            dataList.add(getNoDataStr(context, false, isDualDevice))
        } else {
            dataList.add(getDataStr(context, true, trunkStr!!))
            dataList.add(
                getDataStr(
                    context, false, getRateValue(isDualDevice, record.fatMassBodyRate)
                )
            )
        }
        // The positions are fixed: even indices hold masses and odd indices hold rates.
        return dataList
    }

    /**
     * On dual devices the raw rate string is formatted with a "%" unit. Otherwise the result is
     * empty, so callers show no rate.
     */
    private fun getRateValue(isDualDevice: Boolean, value: String?): String {
        return if (isDualDevice) {
            // The !! turns a null result from the formatter into an exception instead of empty
            // text.
            ValueShowUtil.getShowValueNoneEmptyUnit(value, "%")!!
        } else "";
    }

    private fun getRealValue(value: String?): Float {
        return NumUtils.getFloatValueOrZero(value)
    }

    /**
     * The same rule as the String overload, but it returns a span. isDualDevice defaults to true,
     * so a call that passes only isWeight always yields "--".
     */
    private fun getNoDataStr(
        context: Context,
        isWeight: Boolean,
        isDualDevice: Boolean = true
    ): SpannableString {
        return if (isWeight || isDualDevice) {
            SpannableString("--")
        } else {
            SpannableString("")
        }
    }

    /**
     * The text is "--" whenever isWeight is true or the device is dual, and empty only for a rate
     * on a device that is not dual.
     */
    private fun getNoDataStr(isWeight: Boolean, isDualDevice: Boolean = true): String {
        return if (isWeight || isDualDevice) {
            "--"
        } else {
            ""
        }
    }

    /**
     * Wraps the text as it is; context and isWeight do not affect the result.
     */
    private fun getDataStr(context: Context, isWeight: Boolean, value: String): SpannableString {
        return SpannableString(value)
    }
}
