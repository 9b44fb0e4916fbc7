/*
 * Converts stored weight strings to kilograms and display text, and decides which goal dialog to
 * show after a measurement. Every conversion goes through UnitUtil.getKg, and a thrown exception
 * or a -1 result becomes 0 kg. The dialog methods read and write a last-shown time per sub-user in
 * SPEightbodyfat, keyed by dialog type 0 to 3. Types 0 and 3 appear only while their stored time
 * reads 0, and types 1 and 2 appear only when more than seven days have passed since their stored
 * time. Every dialog shares one lazily built listener that can open the goal-setting screen of the
 * current main activity.
 */
package zalvotia.net.eightscale.Utils

import zalvotia.net.eightscale.Activity.EightBodyFatScaleMainActivity
import zalvotia.net.eightscale.Bean.WeightBean
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.dialog.GoalStatusDialogFragment
import androidx.fragment.app.FragmentActivity
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.BaseApplication
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.TimeUtils
import kotlin.math.abs

/**
 * Centralizes parsing and shared UI logic used by the eight-scale module.
 */
object EightScaleHelper {
    /**
     * Equals 604,800,000 ms, the minimum gap between repeats of dialog types 1 and 2.
     */
    val DAY_7_MILLSECONDS = 7L * 24 * 60 * 60 * 1000
    /**
     * Equals 2,592,000,000 ms, which is above Int.MAX_VALUE, so the leading 30L keeps the whole
     * product in Long arithmetic.
     */
    val DAY_30_MILLSECONDS = 30L * 24 * 60 * 60 * 1000

    var showUnit: Int = 0

    /**
     * The showUnit parameter shadows the object's showUnit field. A blank weight gives empty text
     * and 0 kg, and a missing or non-numeric unit falls back to unit 0.
     */
    fun getShowWeightBean(curWeightStr: String?, curWeightUnit: String?, showUnit: Int): WeightBean {
        if (curWeightStr.isNullOrBlank()) return WeightBean("", showUnit, 0f)

        val fromUnit = curWeightUnit?.toIntOrNull() ?: 0
        val weightKg = runCatching { UnitUtil.getKg(curWeightStr, fromUnit) }.getOrDefault(0f)
        // A -1 from getKg is treated the same as an exception, so callers only ever see 0 for "no
        // weight".
        val safeKg = if (weightKg == -1f) 0f else weightKg
        // A zero weight shows as empty text rather than a formatted zero.
        val showWeightStr = if (safeKg == 0f) "" else AllUnitUtils.getWeightKgToOther(showUnit, safeKg.toString(), 1)

        return WeightBean(showWeightStr, showUnit, safeKg)
    }

    /**
     * Unlike getShowWeightBean, a blank unit also returns 0 here. A unit string that is not a
     * number still falls back to unit 0.
     */
    fun getWeightKg(curWeightStr: String?, curWeightUnit: String?): Float {
        if (curWeightStr.isNullOrBlank() || curWeightUnit.isNullOrBlank()) return 0f
        val fromUnit = curWeightUnit.toIntOrNull() ?: 0
        val result = runCatching { UnitUtil.getKg(curWeightStr, fromUnit) }.getOrDefault(0f)
        return if (result == -1f) 0f else result
    }

    fun getUserAge(birthday: String): Int {
        // A parse failure gives 0, and any negative age is clamped to 0.
        return runCatching { TimeUtils.getAge(birthday) }.getOrDefault(0).coerceAtLeast(0)
    }

    /**
     * Acts only when the record is more than 30 days old and the type-0 slot for this sub-user
     * still reads 0. The slot is written right after the dialog is shown.
     */
    fun checkOneMonthDialog(activity: FragmentActivity, record: EightBodyFatRecord) {
        if (System.currentTimeMillis() - record.createTime > DAY_30_MILLSECONDS &&
            SPEightbodyfat.getInstance().getLastDialogShowTime(record.subUserId, 0) == 0L
        ) {
            GoalStatusDialogFragment.newInstance()
                .refreshData(
                    0,
                    activity.getString(R.string.eight_body_fat_scale_no_measure_weight_prompt),
                    activity.getString(R.string.eight_body_fat_scale_no_need),
                    activity.getString(R.string.eight_body_fat_scale_modify_goal)
                )
                .setListener(listener)
                .show(activity.supportFragmentManager)
            SPEightbodyfat.getInstance().setLastDialogShowTime(record.subUserId, 0)
        }
    }

    /**
     * Does nothing unless the current activity is the eight-scale main activity.
     */
    private fun jumpToSetGoal() {
        (BaseApplication.getInstance().curActivity as? EightBodyFatScaleMainActivity)?.jumpToSetGoal(false)
    }

    fun showGoalStatusDialog(
        activity: FragmentActivity,
        user: User,
        curRecord: EightBodyFatRecord,
        lastMeasureRecord: EightBodyFatRecord?
    ) {
        val firstWeight = user.weightFirst
        val goalWeight = user.wieghtGoal
        if (firstWeight.isNullOrBlank() || goalWeight.isNullOrBlank()) return

        val startWeightKg = runCatching { UnitUtil.getKg(firstWeight, user.weightUnitFirst?.toIntOrNull() ?: 0) }.getOrDefault(0f)
        val goalWeightKg = runCatching { UnitUtil.getKg(goalWeight, user.weightGoalUnit?.toIntOrNull() ?: 0) }.getOrDefault(0f)
        val curJWeightKg = runCatching { UnitUtil.getKg(curRecord.weight, curRecord.weightUnit ?: 0) }.getOrDefault(0f)
        // Gives the fraction of the way from start to goal, and it works for both loss and gain.
        // For example, start 80, goal 70 and current 74 give (74-80)/(70-80) = 0.6. If start
        // equals goal, float division gives NaN or infinity, and NaN fails both thresholds below.
        val progress = (curJWeightKg - startWeightKg) / (goalWeightKg - startWeightKg)

        if (progress >= 1f) {
            val lastShowTime = SPEightbodyfat.getInstance().getLastDialogShowTime(user.subUserId, 3)
            if (lastShowTime == 0L) {
                // The total change from the start weight, shown in the record's own unit and
                // decimal point.
                val diffValue = AllUnitUtils.getWeightKgToOther(
                    curRecord.weightUnit,
                    abs(startWeightKg - curJWeightKg).toString(),
                    curRecord.weightPoint
                )
                val unit = UnitUtil.weightUnitToString(curRecord.weightUnit)
                // A start at or above the goal means a loss goal, so the loss text is used. The
                // unit label is appended after the formatted text.
                val content = if (startWeightKg >= goalWeightKg) {
                    activity.getString(R.string.eight_body_fat_scale_goal_achieved_loss_tips, diffValue)
                } else {
                    activity.getString(R.string.eight_body_fat_scale_goal_achieved_gain_tips, diffValue)
                } + unit

                GoalStatusDialogFragment.newInstance()
                    .refreshData(
                        3,
                        content,
                        activity.getString(R.string.eight_body_fat_scale_continue_challenge),
                        activity.getString(R.string.eight_body_fat_scale_maintain_weight),
                        R.drawable.eight_target_success_tips_ic
                    )
                    .setListener(listener)
                    .show(activity.supportFragmentManager)
                SPEightbodyfat.getInstance().setLastDialogShowTime(user.subUserId, 3)
            }
        } else {
            var isCloserThanLastTime = false
            if (lastMeasureRecord != null) {
                val lastJWeightKg = runCatching {
                    UnitUtil.getKg(lastMeasureRecord.weight, lastMeasureRecord.weightUnit ?: 0)
                }.getOrDefault(0f)
                // True when the previous weight was nearer the goal than the current one. For
                // example, goal 70, last 72 and current 73 give 2 < 3, so the result is true.
                isCloserThanLastTime = abs(lastJWeightKg - goalWeightKg) < abs(curJWeightKg - goalWeightKg)

                if (isCloserThanLastTime) {
                    val lastShowTimeOther =
                        System.currentTimeMillis() - SPEightbodyfat.getInstance().getLastDialogShowTime(user.subUserId, 1)
                    // A stored time of 0 makes this gap equal to the current time, so the first
                    // type-1 dialog always passes the check.
                    if (lastShowTimeOther > DAY_7_MILLSECONDS) {
                        GoalStatusDialogFragment.newInstance()
                            .refreshData(
                                1,
                                activity.getString(R.string.eight_body_fat_scale_keep_going_encouragement),
                                activity.getString(R.string.eight_body_fat_scale_continue_challenge),
                                activity.getString(R.string.eight_body_fat_scale_modify_goal),
                                R.drawable.eight_target_error_tips_ic
                            )
                            .setListener(listener)
                            .show(activity.supportFragmentManager)
                        SPEightbodyfat.getInstance().setLastDialogShowTime(user.subUserId, 1)
                    }
                }
            }

            // The halfway dialog is considered only when the flag above is false, and with no
            // previous record the flag stays false.
            if (!isCloserThanLastTime && progress >= 0.5f) {
                val lastShowHalfTime =
                    System.currentTimeMillis() - SPEightbodyfat.getInstance().getLastDialogShowTime(user.subUserId, 2)
                if (lastShowHalfTime > DAY_7_MILLSECONDS) {
                    GoalStatusDialogFragment.newInstance()
                        .refreshData(
                            2,
                            activity.getString(R.string.eight_body_fat_scale_goal_progress_congrats),
                            activity.getString(R.string.eight_body_fat_scale_keep_going),
                            activity.getString(R.string.eight_body_fat_scale_modify_goal),
                            R.drawable.eight_target_50_tips_ic
                        )
                        .setListener(listener)
                        .show(activity.supportFragmentManager)
                    SPEightbodyfat.getInstance().setLastDialogShowTime(user.subUserId, 2)
                }
            }
        }
    }

    /**
     * For type 3, the top button opens goal setting. For every other type, the bottom button does
     * it instead.
     */
    private val listener by lazy {
        object : GoalStatusDialogFragment.OnDialogListener {
            override fun onBtnTop(type: Int) {
                if (3 == type) {
                    jumpToSetGoal()
                }
            }

            override fun onBtnBottom(type: Int) {
                if (3 != type) {
                    jumpToSetGoal()
                }
            }
        }
    }
}
