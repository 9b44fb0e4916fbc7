/*
 * Builds the weight text shown to the user and decides which goal-related dialogs to show after a
 * body-fat record is taken. Weights arrive as strings with unit codes and are converted to
 * kilograms through UnitUtil, with failures falling back to 0. Each dialog type is throttled
 * through times stored in SPBroadCastBodyFat, keyed by device id, sub-user id and a type number (0
 * no measurement, 1 failure, 2 halfway, 3 achieved). All dialogs share one lazily created listener
 * that sends the user to goal setting through the current activity.
 */
package zalvotia.net.modulebroadcastscale.Util

import zalvotia.net.modulebroadcastscale.Bean.WeightBean
import zalvotia.net.modulebroadcastscale.Dialog.GoalStatusDialogFragment
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.imp.TargetWeightListener

import androidx.fragment.app.FragmentActivity

import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.BaseApplication
import com.normevik.modulebase.utils.AllUnitUtils

object BroadCastScaleHelper {
    // 七天、30天毫秒数
    const val DAY_7_MILLSECONDS: Long = 7L * 24 * 60 * 60 * 1000

    /**
     * Thirty days is 2,592,000,000 ms, which is above Int's maximum of 2,147,483,647, so the 30L
     * literal keeps the product in Long; seven days is 604,800,000 ms. Both are compared against
     * differences between System.currentTimeMillis() values.
     */
    const val DAY_30_MILLSECONDS: Long = 30L * 24 * 60 * 60 * 1000

    /** 用户设置的显示单位，未设置时默认千克（0） */
    val showUnit: Int
        get() {
            val unit = SPBroadCastBodyFat.getInstance().weightUnit
            // A stored -1 is mapped to 0; any other stored value is passed through unchanged.
            return if (unit == -1) 0 else unit
        }

    /** 获取用于展示的体重信息（带单位换算） */
    fun getShowWeightBean(curWeightStr: String?, curWeightUnit: String?, showUnit: Int): WeightBean {
        // Null or blank input skips parsing and returns a bean with empty text and 0 kg.
        if (!curWeightStr.isNullOrBlank()) {
            // A null or non-numeric unit string falls back to unit 0 rather than failing.
            val cunWeightUnit = curWeightUnit?.toIntOrNull() ?: 0
            // Any exception from UnitUtil.getKg is swallowed and gives 0 kg.
            val curWeight = runCatching { UnitUtil.getKg(curWeightStr, cunWeightUnit) }.getOrDefault(0f)
            // -1 视为无效体重
            val cur = if (curWeight != -1f) curWeight else 0f
            // Every fallback ends at 0 kg, which yields empty text instead of a converted zero;
            // other values are converted from kg into showUnit.
            val goalTips = if (cur == 0f) {
                ""
            } else {
                AllUnitUtils.getWeightKgToOther(showUnit, cur.toString(), 1)
            }
            return WeightBean(goalTips, showUnit, cur)
        }
        return WeightBean("", showUnit, 0f)
    }

    /**
     * 检查是否提示30天没有测量
     */
    fun checkOneMonthDialog(activity: FragmentActivity, record: BodyFatRecord) {
        // Elapsed time is measured from the record's createTime.
        val isOver30 = (System.currentTimeMillis() - record.createTime) > DAY_30_MILLSECONDS
        if (isOver30) {
            val lastDialogShowTime = SPBroadCastBodyFat.getInstance()
                .getLastDialogShowTime(record.deviceId, record.subUserId, 0)
            // The dialog is shown only while the stored time for type 0 is 0, and
            // setLastDialogShowTime is called right after showing it.
            if (lastDialogShowTime == 0L) {
                // 超过30天没有测量且从未提示过，弹框提示
                val dialog = GoalStatusDialogFragment.newInstance()
                    .refreshData(
                        0,
                        activity.getString(R.string.broad_body_fat_scale_no_measure_weight_prompt),
                        activity.getString(R.string.broad_body_fat_scale_no_need),
                        activity.getString(R.string.broad_body_fat_scale_modify_goal)
                    )
                    .setListener(listener)
                dialog.show(activity.supportFragmentManager)
                SPBroadCastBodyFat.getInstance().setLastDialogShowTime(record.deviceId, record.subUserId, 0)
            }
        }
    }

    // 弹窗按钮监听，按需前往设置目标
    private val listener by lazy {
        // Type 3 (goal achieved) sends the user to goal setting from the top button; every other
        // type does so from the bottom button.
        object : GoalStatusDialogFragment.OnDialogListener {
            override fun onBtnTop(type: Int) {
                // 达标弹框点击上方按钮跳转到设置目标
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

    /** 前往设置目标体重（失败/达标等场景共用） */
    internal fun jumpToSetGoal() {
        // If the current activity does not implement TargetWeightListener, the cast yields null
        // and nothing happens.
        val curActivity = BaseApplication.getInstance().curActivity as? TargetWeightListener
        curActivity?.jumpToSetGoal(false)
    }

    /**
     * 显示目标状态提示弹窗（失败/达标三类）
     * type=1:目标失败; 2:目标完成度超过50%; 3:目标达成
     */
    fun showGoalStatusDialog(
        activity: FragmentActivity,
        user: User,
        curRecord: BodyFatRecord,
        lastMeasureRecord: BodyFatRecord?
    ) {
        val weightFirst = user.weightFirst
        val wieghtGoal = user.wieghtGoal
        // Without both a starting weight and a goal weight, no progress can be computed, so no
        // dialog is shown.
        if (weightFirst.isNullOrBlank() || wieghtGoal.isNullOrBlank()) {
            return
        }
        val userWeightUnitFirst = user.weightUnitFirst?.toIntOrNull() ?: 0
        val firstWeightKg = runCatching { UnitUtil.getKg(weightFirst, userWeightUnitFirst) }.getOrDefault(0f)

        val userWeightUnitLast = user.weightGoalUnit?.toIntOrNull() ?: 0
        val goalWeightKg = runCatching { UnitUtil.getKg(wieghtGoal, userWeightUnitLast) }.getOrDefault(0f)

        val weightUnit = curRecord.weightUnit ?: 0
        val currentKg = runCatching { UnitUtil.getKg(curRecord.weight, weightUnit) }.getOrDefault(0f)

        // 当前进度
        val progress = (currentKg - firstWeightKg) / (goalWeightKg - firstWeightKg)
        var isCompleteTarget = false
        var isOver = false
        // Progress is the share of the start-to-goal distance covered, so it works for both losing
        // and gaining: start 80, goal 70 and current 74 give (74-80)/(70-80) = 0.6, while current
        // 69 gives 1.1 and enters this branch.
        if (progress >= 1) {
            // 成功达成目标
            val lastDialogShowTime = SPBroadCastBodyFat.getInstance()
                .getLastDialogShowTime(curRecord.deviceId, user.subUserId, 3)
            if (lastDialogShowTime == 0L) {
                val differKg = Math.abs(firstWeightKg - currentKg)
                val differ =
                    AllUnitUtils.getWeightKgToOther(
                        curRecord.weightUnit,
                        differKg.toString(),
                        curRecord.weightPoint
                    )
                val unit = UnitUtil.weightUnitToString(curRecord.weightUnit)
                // The difference is an absolute value, so the direction of the text comes from
                // comparing start and goal: a start at or above the goal selects the loss text.
                val tips = if (firstWeightKg >= goalWeightKg) {
                    activity.getString(R.string.broad_body_fat_scale_goal_achieved_loss_tips, differ)
                } else {
                    activity.getString(R.string.broad_body_fat_scale_goal_achieved_gain_tips, differ)
                } + unit
                val dialog = GoalStatusDialogFragment.newInstance().refreshData(
                    3,
                    tips,
                    activity.getString(R.string.broad_body_fat_scale_continue_challenge),
                    activity.getString(R.string.broad_body_fat_scale_maintain_weight),
                    R.drawable.broad_scale_target_success_tips_ic
                )
                    .setListener(listener)
                dialog.show(activity.supportFragmentManager)
                SPBroadCastBodyFat.getInstance().setLastDialogShowTime(curRecord.deviceId, user.subUserId, 3)
            }
            // This is set even when the achievement dialog was skipped, so the halfway check below
            // never runs once the goal has been reached.
            isCompleteTarget = true
        } else {
            // 失败提示
            if (lastMeasureRecord != null) {
                val userWeightUnitLast0 = lastMeasureRecord.weightUnit ?: 0
                val lastWeightKg = runCatching { UnitUtil.getKg(lastMeasureRecord.weight, userWeightUnitLast0) }
                    .getOrDefault(0f)
                // Example: last 75, goal 70 and current 76 give 5 < 6, so the user has moved away
                // from the goal. Without a previous record, isOver stays false.
                isOver = (Math.abs(lastWeightKg - goalWeightKg) < Math.abs(currentKg - goalWeightKg))
            }
            // 本次体重比上次更远离目标体重
            if (isOver) {
                val currentTimeMillis = System.currentTimeMillis()
                // 失败七天内是否已经弹出过提示
                val lastDialogShowTime = SPBroadCastBodyFat.getInstance()
                    .getLastDialogShowTime(curRecord.deviceId, user.subUserId, 1)
                // The failure dialog is shown only when more than seven days have passed since the
                // stored type-1 time.
                if (currentTimeMillis - lastDialogShowTime > DAY_7_MILLSECONDS) {
                    val dialog = GoalStatusDialogFragment.newInstance().refreshData(
                        1,
                        activity.getString(R.string.broad_body_fat_scale_keep_going_encouragement),
                        activity.getString(R.string.broad_body_fat_scale_continue_challenge),
                        activity.getString(R.string.broad_body_fat_scale_modify_goal),
                        R.drawable.broad_scale_target_error_tips_ic
                    )
                        .setListener(listener)
                    dialog.show(activity.supportFragmentManager)
                    SPBroadCastBodyFat.getInstance().setLastDialogShowTime(curRecord.deviceId, user.subUserId, 1)
                }
            }
        }

        // 已经达标或已偏离目标，就不再显示50%的提示了
        if (!isCompleteTarget && !isOver && progress >= 0.5f) {
            // 完成目标超过50%，7天内不在提示
            val currentTimeMillis = System.currentTimeMillis()
            val last =
                SPBroadCastBodyFat.getInstance().getLastDialogShowTime(curRecord.deviceId, user.subUserId, 2)
            // This uses the same seven-day limit under type 2. For example, progress of 0.6 with
            // no move away from the goal reaches this point.
            if (currentTimeMillis - last > DAY_7_MILLSECONDS) {
                // 完成目标超过50%，7天内不在提示
                val dialog = GoalStatusDialogFragment.newInstance().refreshData(
                    2,
                    activity.getString(R.string.broad_body_fat_scale_goal_progress_congrats),
                    activity.getString(R.string.broad_body_fat_scale_keep_going),
                    activity.getString(R.string.broad_body_fat_scale_modify_goal),
                    R.drawable.broad_scale_target_50_tips_ic
                )
                    .setListener(listener)
                dialog.show(activity.supportFragmentManager)
                SPBroadCastBodyFat.getInstance().setLastDialogShowTime(curRecord.deviceId, user.subUserId, 2)
            }
        }
    }
}
