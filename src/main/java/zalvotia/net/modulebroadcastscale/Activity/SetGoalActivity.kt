/*
 * Lets the user pick a starting weight and a goal weight on two ruler views and saves them in the
 * current display unit from BroadCastScaleHelper.showUnit. initData resolves a User and fills both
 * rulers and their labels, and each ruler's listener keeps finalInitStr and finalGoalStr current.
 * On save, if a TargetUser came in the intent, the edited TargetUser is returned to the caller
 * with no network call. Otherwise an HttpUser is uploaded through SetGoalViewModel, and
 * uploadResult is routed to dealResult, which finishes the screen on success.
 */
package zalvotia.net.modulebroadcastscale.Activity

import zalvotia.net.modulebroadcastscale.Bean.TargetUser
import zalvotia.net.modulebroadcastscale.Bean.WeightBean
import zalvotia.net.modulebroadcastscale.R
import zalvotia.net.modulebroadcastscale.Util.BroadCastScaleHelper
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat
import zalvotia.net.modulebroadcastscale.Util.UnitUtil
import zalvotia.net.modulebroadcastscale.ble.HealthyStatusUtil
import zalvotia.net.modulebroadcastscale.databinding.ActivityBodyfatBroadGoalSetBinding
import zalvotia.net.modulebroadcastscale.viewmodel.SetGoalViewModel

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.app.bean.HttpUser
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.utils.ChangeIconColorUtil
import com.normevik.modulebase.utils.DisplayUtils
import com.normevik.modulebase.utils.NumUtils

import kotlin.math.roundToInt

/**
 * initView must run before initData's listeners matter, because the save button and the
 * uploadResult observer are wired there.
 */
class SetGoalActivity : BaseBindingActivity<ActivityBodyfatBroadGoalSetBinding>() {

    /**
     * Both strings hold the chosen weight formatted in the display unit with no unit suffix; an
     * empty finalGoalStr blocks saving.
     */
    private var finalInitStr = ""
    private var finalGoalStr = ""
    /**
     * Stays null when the database lookup in initData finds nothing, and then the save button does
     * nothing.
     */
    private var user: User? = null
    override fun getTitleRes(): Int = 0

    private val viewModel by lazy { ViewModelProvider(this)[SetGoalViewModel::class.java] }

    /**
     * When this extra is present, the screen edits a caller-supplied target instead of a stored
     * user, and saveUserData returns it rather than uploading.
     */
    private val targetUser by lazy {

        // API 33 and up uses the typed getParcelableExtra overload; older releases use the untyped
        // form.
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(
                "BODY_FAT_USER_TARGET",
                TargetUser::class.java
            )
        } else {
            intent?.getParcelableExtra<TargetUser>("BODY_FAT_USER_TARGET")
        }
    }

    private val unSetStr by lazy { getString(R.string.broadcast_fat_scale_goal_no_setting_title) }
    private val colorWhite by lazy { ContextCompat.getColor(this, R.color.public_white) }

    override fun createViewBinding(): ActivityBodyfatBroadGoalSetBinding =
        ActivityBodyfatBroadGoalSetBinding.inflate(layoutInflater)

    override fun initView() {
        setupThemeTopBar(themeColor, colorWhite, Gravity.NO_GRAVITY)
        binding.clTitle.titleTv.text = getString(R.string.broadcast_fat_scale_set_goal)
        binding.clTitle.titleTv.setTextColor(colorWhite)

        binding.topBg.setBackgroundColor(themeColor)

        binding.tvChangeInitValue.setTextColor(themeColor)
        binding.tvChangeGoalValue.setTextColor(themeColor)
        changeDrawableColor(binding.btnSave, themeColor)

        // Both panels start collapsed, and each header click toggles its panel from its current
        // visibility.
        changeImage(binding.tvInitWeightValue, binding.clChangeInit, false)
        binding.tvInitWeight.setOnClickListener {
            changeImage(
                binding.tvInitWeightValue,
                binding.clChangeInit,
                binding.clChangeInit.visibility != View.VISIBLE
            )
        }
        changeImage(binding.tvGoalWeightValue, binding.clChangeGoal, false)
        binding.tvGoalWeight.setOnClickListener {
            changeImage(
                binding.tvGoalWeightValue,
                binding.clChangeGoal,
                binding.clChangeGoal.visibility != View.VISIBLE
            )
        }

        binding.btnSave.setOnClickListener {
            if (finalGoalStr.isEmpty()) {
                MyToast.makeText(
                    this,
                    R.string.broad_body_fat_scale_set_goal_weight,
                    0
                )
            } else {
                // A null user makes the save click a no-op, even when a goal is set.
                user?.let {
                    saveUserData(it)
                }
            }
        }

        // The observer is registered once here, so every upload result from the ViewModel goes
        // through dealResult.
        viewModel.uploadResult.observe(this) {
            dealResult(it)
        }
    }

    private fun saveUserData(curUser: User) {
        val unit = BroadCastScaleHelper.showUnit.toString()
        // Returning early here skips the upload, so the caller gets the edited TargetUser back
        // under the same extra key it was launched with.
        targetUser?.let {
            it.initWeight = finalInitStr
            it.initWeightUnit = unit
            it.targetWeight = finalGoalStr
            it.targetWeightUnit = unit
            setResult(Activity.RESULT_OK, Intent().putExtra("BODY_FAT_USER_TARGET", it))
            finishCurActivity()
            return
        }
        // Only the four weight fields are filled on the HttpUser; the current User is passed
        // alongside for the ViewModel to send.
        val edtUser = HttpUser()
        edtUser.weightFirst = finalInitStr
        edtUser.weightUnitFirst = unit
        edtUser.weightGoal = finalGoalStr
        edtUser.weightGoalUnit = unit
        viewModel.uploadUserGoal(curUser, edtUser)
    }

    private fun dealResult(b: Boolean) {
        // RESULT_OK is set before the outcome is checked, so a failed upload followed by Back
        // still reports OK.
        setResult(Activity.RESULT_OK)
        if (b) {
            user?.let {
                // On success, goal status codes 1, 2 and 3 are cleared for the stored device id
                // and this sub user.
                SPBroadCastBodyFat.getInstance()
                    .clearGoalStatus(SPBroadCastBodyFat.getInstance().deviceId,it.subUserId, intArrayOf(1, 2, 3))
            }
            finishCurActivity()
        } else {
            MyToast.makeText(this, getString(R.string.network_error_tips))
        }
    }

    /**
     * isShow picks the arrow drawable at the end position and also shows or hides the matching
     * edit panel, keeping the two in step.
     */
    private fun changeImage(tvView: TextView, releaseView: ConstraintLayout, isShow: Boolean) {
        tvView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (isShow) R.drawable.broad_cid_set_target_arrow_ic2 else R.drawable.broad_cid_set_target_arrow_ic,
            0
        )
        releaseView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun initData() {

        val showUnit = BroadCastScaleHelper.showUnit
        // A TargetUser's subUserId takes precedence over the one saved in SPBroadCastBodyFat.
        val subUserId1 =
            if (targetUser != null) targetUser!!.subUserId else SPBroadCastBodyFat.getInstance().dataSubUserId
        val user: User?
        if (subUserId1 == 0L) {
            user = User()
            targetUser?.let {
                user.sex = it.sex
                user.height = it.height
                user.heightUnit = it.heightUnit
                user.weightFirst = it.initWeight
                user.weightUnitFirst = it.initWeightUnit
                user.wieghtGoal = it.targetWeight
                user.weightGoalUnit = it.targetWeightUnit
            }
        } else {
            user = DBHelper.getInstance().findUserId(subUserId1)
        }
        this.user = user
        val longLineHeight = DisplayUtils.dpToPixel(30f).toInt()
        val smallLineHeight = DisplayUtils.dpToPixel(20f).toInt()
        // The ruler always spans 2 kg to 180 kg, converted into the display unit.
        val minWeight =
            UnitUtil.kgToOtherFloat(2f, showUnit)
        val maxWeight =
            UnitUtil.kgToOtherFloat(180f, showUnit)
        val tickCount: Int
        val midTickCount: Int
        val tickValue: Float
        // Unit 4 divides each whole unit into 14 ticks and marks the middle at 7; every other unit
        // uses tenths with a middle mark at 5.
        if (4 == showUnit) {
            tickCount = 14
            midTickCount = 7
            tickValue = 1 / 14f
        } else {
            tickCount = 10
            midTickCount = 5
            tickValue = 1 / 10f
        }

        this.user?.let {
            //标准体重单位只能为KG
            val stand_kg =
                HealthyStatusUtil.getStandardsWeight_kg(it.sex, it.height, it.heightUnit)

            //对应用户的秤数据，本地有对应用户才加载对应数据
            val firstWeightBean: WeightBean = (if (it.subUserId != 0L) it else null)?.let { u ->

                val firstData = DBHelper.getInstance().getsDBUserDataHelper().getUserWeightdata(
                    u.subUserId,
                    u.appUserId,
                    1
                )?.let { u1 ->
                    if (u1.isNotEmpty()) {
                        u1[0]
                    } else {
                        null
                    }
                }?.let { u1 ->
                    BroadCastScaleHelper.getShowWeightBean(
                        u1.weight,
                        u1.weightUnit.toString(),
                        showUnit
                    )
                }

                // The same empty-input bean is used both when the sub user exists but has no scale
                // record and when the sub user is local (id 0).
                firstData ?: BroadCastScaleHelper.getShowWeightBean("", "", showUnit)
            } ?: BroadCastScaleHelper.getShowWeightBean("", "", showUnit)
            val userFirstWeightBean = BroadCastScaleHelper.getShowWeightBean(
                it.weightFirst,
                it.weightUnitFirst,
                showUnit
            )
            //如果对应秤没有数据则用默认的录入值
            val firstBean: WeightBean =
                if (firstWeightBean.weightKg == 0f) userFirstWeightBean else firstWeightBean
            finalInitStr = firstBean.weightStr
            val unitStr = UnitUtil.weightUnitToString(showUnit)
            binding.tvInitWeightValue.text =
                if (firstBean.weightStr.isEmpty()) unSetStr else firstBean.weightStr + unitStr
            binding.tvChangeInitValue.text =
                if (firstBean.weightStr.isEmpty()) "--" else firstBean.weightStr
            binding.tvChangeInitUnit.text = unitStr
            val tickValue1 = tickValue
            val rsvInit = binding.rsvInit
            rsvInit.setSelectedLineOverBottom(true)
            rsvInit.setScaleLineHeight(longLineHeight, longLineHeight, smallLineHeight)
            rsvInit.setSelectedColor(themeColor)
            rsvInit.setRulerRangeCustom(
                minWeight,
                maxWeight,
                tickCount,
                midTickCount,
                tickValue
            )

            //没有体重时默认选中标准体重+1
            val firstWeight =
                1 + stand_kg
            // Example: with a standard weight of 60 kg and no recorded weight, the ruler starts at
            // 61 kg.
            val firstValue =
                if (firstBean.weightKg == 0f) firstWeight else firstBean.weightKg
            // Subtracting 2 kg aligns position 0 with the ruler minimum. If the conversion leaves
            // kg unchanged and ticks are tenths, 62 kg gives (62 − 2) × 10 = 600. Results below
            // the minimum are clamped to position 0.
            val firstValueMin = firstValue - 2f
            val firstValueSelected =
                UnitUtil.kgToOtherFloat(firstValueMin, showUnit)
            rsvInit.setSelectedPosition(
                ((1 / tickValue1) * firstValueSelected)
                    .roundToInt().coerceAtLeast(0)
            )

            // Dragging overwrites finalInitStr, so the value that gets saved is whatever the ruler
            // last reported, even if it was never shown in the summary label.
            rsvInit.setRulerSelectChangeListener { view, pos, value ->
                val valueStr = getShowValueByUnit(value, showUnit)
                binding.tvChangeInitValue.text = valueStr
                finalInitStr = valueStr
                // The summary label is only updated while the ruler is visible.
                if (rsvInit.visibility == View.VISIBLE) {
                    binding.tvInitWeightValue.text = valueStr + unitStr
                }
            }

            val goalBean = BroadCastScaleHelper.getShowWeightBean(
                it.wieghtGoal,
                it.weightGoalUnit,
                showUnit
            )
            finalGoalStr = goalBean.weightStr
            binding.tvGoalWeightValue.text =
                if (goalBean.weightStr.isEmpty()) unSetStr else goalBean.weightStr + unitStr
            binding.tvChangeGoalValue.text =
                if (goalBean.weightStr.isEmpty()) "--" else goalBean.weightStr
            binding.tvChangeGoalUnit.text = unitStr

            // With no goal stored, the goal ruler starts at the standard weight itself, not at
            // standard + 1 as the initial ruler does.
            val goalValue =
                if (goalBean.weightKg == 0f) stand_kg else goalBean.weightKg

            val goalValueMin = goalValue - 2f
            val goalValueSelected =
                UnitUtil.kgToOtherFloat(goalValueMin, showUnit)
            val selectedGoal = ((1 / tickValue1) * goalValueSelected)
                .roundToInt().coerceAtLeast(0)
            val rsvGoal = binding.rsvGoal
            rsvGoal.setSelectedLineOverBottom(true)
            rsvGoal.setScaleLineHeight(longLineHeight, longLineHeight, smallLineHeight)
            rsvGoal.setSelectedColor(themeColor)
            rsvGoal.setRulerRangeCustom(
                minWeight,
                maxWeight,
                tickCount,
                midTickCount,
                tickValue
            )
            rsvGoal.setSelectedPosition(selectedGoal)
            rsvGoal.setRulerSelectChangeListener { view, pos, value ->
                val valueStr = getShowValueByUnit(value, showUnit)
                finalGoalStr = valueStr
                binding.tvChangeGoalValue.text = valueStr
                if (rsvGoal.visibility == View.VISIBLE) {
                    binding.tvGoalWeightValue.text = valueStr + unitStr
                }
            }
        }
    }

    /**
     * For unit 4 the value is formatted by UnitUtil.STtoSTlb. Other units are rounded half-up to
     * one decimal, so 62.35 becomes "62.4".
     */
    private fun getShowValueByUnit(value: Float, unit: Int): String {
        val valueStr: String = if (4 == unit) {
            UnitUtil.STtoSTlb(value)
        } else {
            NumUtils.getDoubleRoundHalfUp(value.toDouble(), 1).toString()
        }
        return valueStr
    }

    /**
     * Tints the bg_btn_green drawable with the given color and sets it as the view's background,
     * so the save button follows the theme color.
     */
    private fun changeDrawableColor(textView: TextView, color: Int) {
        val drawable = ChangeIconColorUtil.getTintDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_btn_green
            ), color
        )
        textView.background = drawable
    }
}
