/*
 * Decides which weight prompt dialogs to show after a body-fat reading, and formats weights for
 * display. Stored weights in any unit are converted to kg with UnitUtil, and a conversion failure
 * counts as 0 kg. Each dialog type has its own last-shown time in SPbodyfat, keyed by device and
 * sub-user, and that time is saved right after the dialog is shown. The types are 0 (over 30 days
 * without weighing), 1 (moving away from the goal), 2 (at least half way) and 3 (goal reached).
 * All dialogs share one lazily created listener, which sends button taps to the current activity's
 * goal-setting screen.
 */
package cn.net.zalvotia.modulebodyfatscale.Util

import androidx.fragment.app.FragmentActivity
import cn.net.zalvotia.modulebodyfatscale.Bean.WeightBean
import cn.net.zalvotia.modulebodyfatscale.Dialog.GoalStatusDialogFragment
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.imp.TargetWeightListener
import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.BaseApplication
import com.normevik.modulebase.utils.AllUnitUtils
import kotlin.math.abs

object BodyFatScaleHelper {

    /**
     * Spans in milliseconds, compared against currentTimeMillis minus a record's createTime; the
     * Long literal keeps the products from overflowing Int.
     */
    const val DAY_30_MILLSECONDS = 1000L * 60 * 60 * 24 * 30
    const val DAY_7_MILLSECONDS = 1000L * 60 * 60 * 24 * 7
    const val DAY_3_MILLSECONDS = 1000L * 60 * 60 * 24 * 3

    /**
     * The display unit is read again on every access, and a stored -1 is mapped to unit 0.
     */
    val showUnit: Int
        get() {
            var showUnit: Int = SPbodyfat.getInstance().getWeightUnit()
            if (showUnit == -1) {
                showUnit = 0
            }
            return showUnit
        }

    /**
     * 获取当前体重显示用的bean
     */
    fun getShowWeightBean(
        curWeightStr: String?,
        curWeightUnit: String?,
        showUnit: Int
    ): WeightBean {
        // Blank input, an exception from UnitUtil.getKg or a result of -1 all give a bean with
        // empty text and 0 kg; otherwise the kg value is converted to showUnit with one decimal
        // place.
        var weightDisplay = ""
        if (!curWeightStr.isNullOrBlank()) {
            var curWeightKg = 0f
            val success = runCatching {
                // A missing or non-numeric unit string falls back to unit code 0.
                curWeightKg = UnitUtil.getKg(curWeightStr, curWeightUnit?.toIntOrNull() ?: 0)
                return@runCatching true
            }.getOrDefault(false)
            if (!success || curWeightKg == -1f) {
                curWeightKg = 0f
            }
            if (curWeightKg != 0F) {
                weightDisplay =
                    AllUnitUtils.getWeightKgToOther(showUnit, curWeightKg.toString(), 1)
            }
            return WeightBean(weightDisplay, showUnit, curWeightKg)
        }
        return WeightBean(weightDisplay, showUnit, 0f)
    }


    /**
     * 判断是否超过30天未称重
     */
    fun isOverOneMonth(record: BodyFatRecord): Boolean {
        // createTime is compared as epoch milliseconds, and the gap must be strictly greater than
        // 30 days.
        return System.currentTimeMillis() - record.createTime > DAY_30_MILLSECONDS
    }

    /**
     * 是否是三天内测量的数据
     */
    fun isInThreeDays(record: BodyFatRecord): Boolean {
        return System.currentTimeMillis() - record.createTime < DAY_3_MILLSECONDS
    }

    /**
     * 判断是否超过一个月未称重弹窗
     */
    fun checkOneMonthDialog(activity: FragmentActivity, record: BodyFatRecord) {
        // Type 0 is shown only while its stored time is still 0 for this device and sub-user; once
        // the time is saved, later calls skip the dialog even after new stale periods.
        if (isOverOneMonth(record)) {
            // 检查该设备该用户是否已提示过（弹窗类型 0：超过30天未测量）
            var lastShowTime: Long = SPbodyfat.getInstance()
                .getLastDialogShowTime(record.deviceId, record.subUserId, 0)
            if (lastShowTime == 0L) {
                // 超过1个月未测量提示框
                GoalStatusDialogFragment.newInstance().refreshData(
                    0,
                    prompt = activity.getString(R.string.body_fat_scale_no_measure_weight_prompt),
                    topBtnText = activity.getString(R.string.body_fat_scale_no_need),
                    bottomBtnText = activity.getString(R.string.body_fat_scale_modify_goal)
                ).setListener(listener)
                    .show(activity.supportFragmentManager)
                // 记录并缓存下本次提示时间
               SPbodyfat.getInstance().setLastDialogShowTime(
                    record.deviceId,
                    record.subUserId,
                    0
                )
            }
        }
    }

    /**
     * 弹窗监听
     */
    private val listener:GoalStatusDialogFragment.OnDialogListener by lazy {
        // The type passed back picks the action. The top button opens goal setting only for type 3
        // (continue challenge). The bottom button opens it for types 0, 1 and 2 (modify goal) but
        // not for type 3 (maintain weight).
        object :GoalStatusDialogFragment.OnDialogListener{
            override fun onBtnTop(type: Int) {
                // 类型 3：目标达成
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

    /**
     * 跳转设置目标体重
     */
    private fun jumpToSetGoal() {
        // Uses whichever activity is current, not the one that showed the dialog; if it is null or
        // does not implement TargetWeightListener, the tap does nothing.
        val weightListner =
            (BaseApplication.getInstance().curActivity as? TargetWeightListener)
        weightListner?.jumpToSetGoal(false)
    }

    /**
     * 根据首次体重、目标体重、当前体重及上一次测量体重显示目标达成状态弹窗
     * 弹窗类型：1 远离目标的鼓励提醒，2 完成目标50%及以上的提醒，3 目标达成
     */
    fun showGoalStatusDialog(activity: FragmentActivity, user: User, curRecord: BodyFatRecord, lastMeasureRecord: BodyFatRecord?) {
        // 1. 首次体重
        val firstWeightStr = user.weightFirst
        // 2. 目标体重
        val targetWeightStr = user.wieghtGoal

        // No dialog is considered without both a first and a goal weight; any failed conversion
        // below counts as 0 kg.
        if (!firstWeightStr.isNullOrBlank() && !targetWeightStr.isNullOrBlank()) {
            val firstWeightKg: Float = runCatching {
                UnitUtil.getKg(firstWeightStr, user.weightUnitFirst?.toIntOrNull() ?: 0)
            }.getOrDefault(0f)
            val targetWeightKg: Float = runCatching {
                UnitUtil.getKg(targetWeightStr, user.weightGoalUnit?.toIntOrNull() ?: 0)
            }.getOrDefault(0f)
            val curWeightKg: Float = runCatching {
                // The record's unit is already an Int; null means unit code 0.
                UnitUtil.getKg(curRecord.weight, curRecord.weightUnit ?: 0)
            }.getOrDefault(0f)

            // 从首次体重到目标体重的完成比例
            val percent = (curWeightKg - firstWeightKg) / (targetWeightKg - firstWeightKg)
            // 达到目标体重，显示庆祝恭喜提示框
            if (percent >= 1) {
                // percent is the share of the distance from first weight to goal that has been
                // covered, for loss or gain alike: first 80, goal 70, current 69 gives
                // (69-80)/(70-80)=1.1, so the goal is reached. Type 3 shows only while its stored
                // time is 0.
                val lastShowTime: Long = SPbodyfat.getInstance().getLastDialogShowTime(
                    curRecord.deviceId,
                    user.subUserId,
                    3
                )
                if (lastShowTime == 0L) {
                    // 达到目标之后，不再提醒！
                    val diffWeight = abs(firstWeightKg - curWeightKg).toString()
                    val diffWeightStr = AllUnitUtils.getWeightKgToOther(curRecord.weightUnit, diffWeight, curRecord.weightPoint)
                    val unitStr = UnitUtil.weightUnitToString(curRecord.weightUnit)
                    val tips = if (firstWeightKg < targetWeightKg) activity.getString(R.string.body_fat_scale_goal_achieved_gain_tips, diffWeightStr)
                    else activity.getString(R.string.body_fat_scale_goal_achieved_loss_tips, diffWeightStr)
                    GoalStatusDialogFragment.newInstance()
                        .refreshData(
                            type = 3,
                            prompt =  tips + unitStr,
                            topBtnText = activity.getString(R.string.body_fat_scale_continue_challenge),
                            bottomBtnText = activity.getString(R.string.body_fat_scale_maintain_weight),
                            drawable = R.drawable.cid_000e_target_success_tips_ic
                        ).setListener(listener).show(activity.supportFragmentManager)
                    // 缓存该本次弹窗显示时间
                    SPbodyfat.getInstance().setLastDialogShowTime(
                        curRecord.deviceId,
                        user.subUserId,
                        3
                    )

                }
            } else {
                // Set whenever this reading is farther from the goal than the last one, even if
                // the 7-day limit then holds back the type 1 dialog, so type 2 is suppressed as
                // well.
                var showTarget_50_DistanceDialog = false
                // Example: goal 70, last 75, current 76 gives |75-70|=5 < |76-70|=6, so the user
                // moved away; with no previous record this check is skipped.
                if (lastMeasureRecord != null) {
                    // 上一次体重
                    val lastWeightKg: Float = runCatching {
                        UnitUtil.getKg(lastMeasureRecord.weight, lastMeasureRecord.weightUnit ?: 0)
                    }.getOrDefault(0f)
                    // 当前体重比上一次离目标体重更远
                    if (abs(lastWeightKg - targetWeightKg) < abs(curWeightKg - targetWeightKg)) {
                        showTarget_50_DistanceDialog = true
                        val lastDialogShowTime = SPbodyfat.getInstance().getLastDialogShowTime(
                            curRecord.deviceId,
                            user.subUserId, 1
                        )
                        // A stored time of 0 makes the difference exceed 7 days, so the first
                        // occurrence shows; after that, each showing must come more than 7 days
                        // after the last one.
                        if (System.currentTimeMillis() - lastDialogShowTime > DAY_7_MILLSECONDS) {
                            GoalStatusDialogFragment.newInstance()
                                .refreshData(
                                    1,
                                    prompt = activity.getString(R.string.body_fat_scale_keep_going_encouragement),
                                    topBtnText = activity.getString(R.string.body_fat_scale_continue_challenge),
                                    bottomBtnText = activity.getString(R.string.body_fat_scale_modify_goal),
                                    drawable = R.drawable.cid_000e_target_error_tips_ic
                                )
                                .setListener(listener).show(activity.supportFragmentManager)
                            // 缓存弹窗显示时间
                            SPbodyfat.getInstance().setLastDialogShowTime(
                                    curRecord.deviceId,
                                    user.subUserId,
                                    1
                            )
                        }
                    }
                }

                // 完成目标50%及以上提醒，1周最多提醒1次，仅在不满足上一条件时出现
                if (!showTarget_50_DistanceDialog) {
                    // With first 80, goal 70 and current 74: (74-80)/(70-80)=0.6, so the half-way
                    // dialog is eligible; below 0.5, including a negative percent from moving the
                    // wrong way, nothing is shown.
                    if (percent >= 0.5 ) {
                        val lastDialogShowTime = SPbodyfat.getInstance().getLastDialogShowTime(
                            curRecord.deviceId,
                            user.subUserId,
                            2
                        )
                        // Limited by its own type 2 timestamp, kept separately from type 1.
                        if (System.currentTimeMillis() - lastDialogShowTime > DAY_7_MILLSECONDS) {
                            GoalStatusDialogFragment.newInstance()
                                .refreshData(
                                    2,
                                    prompt = activity.getString(R.string.body_fat_scale_goal_progress_congrats),
                                    topBtnText = activity.getString(R.string.body_fat_scale_keep_going),
                                    bottomBtnText = activity.getString(R.string.body_fat_scale_modify_goal),
                                    drawable = R.drawable.cid_000e_target_50_tips_ic
                                )
                                .setListener(listener).show(activity.supportFragmentManager)
                            // 缓存弹窗显示时间
                            SPbodyfat.getInstance().setLastDialogShowTime(
                                    curRecord.deviceId,
                                    user.subUserId,
                                    2
                            )
                        }
                    }
                }
            }
        }
    }

}
