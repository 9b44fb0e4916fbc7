/*
 * Lets the user choose a starting weight and a goal weight on two rulers and then save them.
 * initData resolves the user, fills the labels and positions each ruler, and the ruler listeners
 * keep finalInitStr and finalGoalStr up to date in the display unit. On save, a TargetUser passed
 * in the intent is edited and returned to the caller. Without one, the values go to the view model
 * for upload, and its uploadResult LiveData drives dealResult. Unit 4 gets its own step count and
 * is formatted with UnitUtil.STtoSTlb.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import cn.net.zalvotia.modulebodyfatscale.Bean.TargetUser
import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.BodyFatScaleHelper
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil
import cn.net.zalvotia.modulebodyfatscale.ble.HealthyStatusUtil
import cn.net.zalvotia.modulebodyfatscale.databinding.ActivityBodyfatGoalSetBinding
import cn.net.zalvotia.modulebodyfatscale.viewmodel.SetGoalViewModel

import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.app.bean.HttpUser
import com.normevik.modulebase.dialog.MyToast
import com.normevik.modulebase.utils.ChangeIconColorUtil
import com.normevik.modulebase.utils.DisplayUtils
import com.normevik.modulebase.utils.NumUtils

import kotlin.math.roundToInt

class SetGoalActivity : BaseBindingActivity<ActivityBodyfatGoalSetBinding>() {

    override fun getTitleRes() = titleRes

    /**
     * Lazy, so the view model is first fetched when initView subscribes to uploadResult.
     */
    private val viewModel: SetGoalViewModel by lazy {
        ViewModelProvider(this).get(SetGoalViewModel::class.java)
    }

    private var user: User? = null

    override fun createViewBinding(): ActivityBodyfatGoalSetBinding {
        return ActivityBodyfatGoalSetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The bar takes the theme colour, the back icon is tinted white and the right icon is
        // hidden by passing 0.
        setupThemeTopBar(themeColor, colorWhite, 0)
        binding.clTitle.tvTitle.text = getString(R.string.body_fat_scale_set_goal_title)
        binding.clTitle.tvTitle.setTextColor(colorWhite)
        binding.topBg.setBackgroundColor(themeColor)
        binding.tvChangeInitValue.setTextColor(themeColor)
        binding.tvChangeGoalValue.setTextColor(themeColor)
        changeDrawableColor(binding.btnSave, themeColor)
        // Both panels start collapsed; each label click passes the inverse of the panel's current
        // visibility, which toggles it.
        changeImage(binding.tvInitWeightValue, binding.clChangeInit, false)
        binding.tvInitWeight.setOnClickListener {
            changeImage(binding.tvInitWeightValue, binding.clChangeInit, binding.clChangeInit.visibility != View.VISIBLE)
        }
        changeImage(binding.tvGoalWeightValue, binding.clChangeGoal, false)
        binding.tvGoalWeight.setOnClickListener {
            changeImage(binding.tvGoalWeightValue, binding.clChangeGoal, binding.clChangeGoal.visibility != View.VISIBLE)
        }
        binding.btnSave.setOnClickListener {
            // Only the goal is required; an empty initial weight is saved as an empty string. When
            // user is null the click does nothing.
            if (finalGoalStr.isEmpty()) {
                MyToast.makeText(
                    this,
                    R.string.body_fat_scale_set_goal_weight,
                    Toast.LENGTH_SHORT
                )
            } else {
                if (user != null) {
                    saveUserData(user!!)
                }
            }
        }
        // Tied to the activity lifecycle; every posted upload result goes to dealResult.
        viewModel.uploadResult.observe(this) {
            dealResult(it)
        }
    }

    /**
     * Both weights are stored with the current display unit, because the ruler strings are already
     * in that unit.
     */
    private fun saveUserData(curUser: User) {
        val unit = BodyFatScaleHelper.showUnit.toString()
        // With a TargetUser nothing is uploaded: the edited object goes back under the same extra
        // key it came in with and the screen closes; curUser is not used in this branch.
        if (targetUser != null) {
            targetUser!!.apply {
                initWeight = finalInitStr
                initWeightUnit = unit
                targetWeight = finalGoalStr
                targetWeightUnit = unit
                setResult(Activity.RESULT_OK, Intent().putExtra("BODY_FAT_USER_TARGET", this))
                finishCurActivity()
            }
        } else {
            val httpUser = HttpUser().apply {
                weightFirst = finalInitStr
                weightUnitFirst = unit
                weightGoal = finalGoalStr
                weightGoalUnit = unit
            }
            viewModel.uploadUserGoal(curUser, httpUser)
        }
    }

    private fun dealResult(success: Boolean) {
        // RESULT_OK is set for failed uploads too; on failure the screen stays open and shows a
        // toast.
        setResult(Activity.RESULT_OK)
        if (success) {
            user?.let {
                // After a successful upload, clearGoalStatus is called for the stored device id
                // and this sub-user with the values 1, 2 and 3.
                SPbodyfat.getInstance().clearGoalStatus(
                    SPbodyfat.getInstance().deviceId,
                    it.subUserId,
                    1,
                    2,
                    3
                )
            }
            finishCurActivity()
        } else {
            MyToast.makeText(this, getString(R.string.body_fat_scale_upload_fail))
        }
    }

    /**
     * The end-side arrow and the panel visibility change together, so the arrow always matches the
     * panel state.
     */
    private fun changeImage(tvView: TextView, releaseView: ConstraintLayout, isShow: Boolean) {
        tvView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            (if (isShow) R.drawable.cid_000e_set_target_arrow_ic2 else R.drawable.cid_000e_set_target_arrow_ic),
            0
        )
        releaseView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Chosen weights as display strings in the current unit, where empty means not set; initData
     * seeds them and the ruler listeners overwrite them.
     */
    private var finalInitStr = ""
    private var finalGoalStr = ""

    private val unSetStr by lazy {
        getString(R.string.body_fat_scale_not_set)
    }

    override fun initData() {
        val unit = BodyFatScaleHelper.showUnit

        // The id comes from the TargetUser, or else from the stored dataSubUserId. Id 0 builds an
        // unsaved User copied from the TargetUser, or a blank one when none was passed. Any other
        // id is looked up in the database, and a null result leaves both rulers unconfigured.
        val userId = targetUser?.subUserId ?: SPbodyfat.getInstance().dataSubUserId
        user = if (userId == 0L) {
            User().apply {
                targetUser?.let {
                    sex = it.sex
                    height = it.height
                    heightUnit = it.heightUnit
                    weightFirst = it.initWeight
                    weightUnitFirst = it.initWeightUnit
                    wieghtGoal = it.targetWeight
                    weightGoalUnit = it.targetWeightUnit
                }
            }
        } else {
            DBHelper.getInstance().findUserId(userId)
        }

        // Both rulers use 30dp and 20dp line heights and cover 2 kg to 180 kg, converted into the
        // display unit.
        val lineHeightLong = DisplayUtils.dpToPixel(30f).toInt()
        val lineHeightMedium = DisplayUtils.dpToPixel(20f).toInt()
        val lineSmallMin = UnitUtil.kgToOtherFloat(2f, unit)
        val lineSmallMax = UnitUtil.kgToOtherFloat(180f, unit)
        // Unit 4 passes 14 and 7 with a step of 1/14; every other unit passes 10 and 5 with a step
        // of 0.1, so the step always equals one over the part count.
        val lineSmallPart = if (4 == unit) 14 else 10
        val lineSmallDetail = if (4 == unit) 7 else 5
        val lineScale = if (4 == unit) 1 / 14f else 1 / 10f

        user?.let {
            // standardHeight holds the kg weight returned by getStandardsWeightKg for this sex and
            // height, and it serves as the ruler's starting point when no weight is stored.
            val standardHeight = HealthyStatusUtil.getStandardsWeightKg(
                it.sex,
                it.height,
                it.heightUnit
            )
            // An empty weightStr shows the not-set text in the summary and "--" in the panel.
            val initWeight = viewModel.getInitWeightBean(it, unit)
            finalInitStr = initWeight.weightStr

            val unitStr = UnitUtil.weightUnitToString(unit)
            binding.tvInitWeightValue.text =
                if (initWeight.weightStr.isEmpty()) unSetStr else initWeight.weightStr + unitStr

            binding.tvChangeInitValue.text = initWeight.weightStr.ifEmpty { "--" }
            binding.tvChangeInitUnit.text = unitStr
            binding.rsvInit.apply {
                setSelectedLineOverBottom(true)
                setScaleLineHeight(lineHeightLong, lineHeightLong, lineHeightMedium)
                setSelectedColor(themeColor)
                setRulerRangeCustom(
                    lineSmallMin,
                    lineSmallMax,
                    lineSmallPart,
                    lineSmallDetail,
                    lineScale
                )
                // With no stored initial weight, the ruler starts 1 kg above the standard weight.
                val weight = if (initWeight.weightKg == 0f) {
                    standardHeight + 1f
                } else {
                    initWeight.weightKg
                }
                // The position is the step index counted from the 2 kg start of the ruler. For
                // example, a converted offset of 63 with a step of 0.1 gives position 630. Weights
                // below 2 kg are clamped to 0.
                var position = (UnitUtil.kgToOtherFloat(weight - 2f, unit) * (1 / lineScale)).roundToInt()
                if (position < 0) {
                    position = 0
                }
                setSelectedPosition(position)
                // Every ruler move rewrites finalInitStr, so save uses the last ruler value. The
                // summary label changes only while this ruler is visible.
                setRulerSelectChangeListener { _, _, progress ->
                    val finalProgress = getShowValueByUnit(progress, unit)
                    binding.tvChangeInitValue.text = finalProgress
                    finalInitStr = finalProgress
                    if (visibility == View.VISIBLE) {
                        binding.tvInitWeightValue.text = finalProgress + unitStr
                    }
                }
            }
            // The stored goal and its own unit are converted into the display unit.
            val goalWeight = BodyFatScaleHelper.getShowWeightBean(
                it.wieghtGoal,
                it.weightGoalUnit,
                unit
            )
            finalGoalStr = goalWeight.weightStr
            binding.tvGoalWeightValue.text =
                if (goalWeight.weightStr.isEmpty()) unSetStr else goalWeight.weightStr + unitStr
            binding.tvChangeGoalValue.text = goalWeight.weightStr.ifEmpty { "--" }
            binding.tvChangeGoalUnit.text = unitStr
            // Same position formula as the initial ruler, but with no goal the ruler starts at the
            // standard weight itself, without the extra 1 kg.
            var position = (UnitUtil.kgToOtherFloat(
                (if (goalWeight.weightKg == 0f) standardHeight else goalWeight.weightKg) - 2f,
                unit
            ) * (1 / lineScale)).roundToInt()
            if (position < 0) {
                position = 0
            }
            binding.rsvGoal.apply {
                setSelectedLineOverBottom(true)
                setScaleLineHeight(lineHeightLong, lineHeightLong, lineHeightMedium)
                setSelectedColor(themeColor)
                setRulerRangeCustom(
                    lineSmallMin,
                    lineSmallMax,
                    lineSmallPart,
                    lineSmallDetail,
                    lineScale
                )
                setSelectedPosition(position)
                setRulerSelectChangeListener { _, _, progress ->
                    val finalProgress = getShowValueByUnit(progress, unit)
                    finalGoalStr = finalProgress
                    binding.tvChangeGoalValue.text = finalProgress
                    if (visibility == View.VISIBLE) {
                        binding.tvGoalWeightValue.text = finalProgress + unitStr
                    }
                }
            }
        }
    }

    /**
     * Unit 4 values go through STtoSTlb; all others are rounded by NumUtils.getDoubleRoundHalfUp
     * to one decimal and converted to a string.
     */
    private fun getShowValueByUnit(value: Float, unit: Int): String {
        return if (4 == unit) {
            UnitUtil.STtoSTlb(value)
        } else {
            NumUtils.getDoubleRoundHalfUp(value.toDouble(), 1).toString()
        }
    }

    /**
     * Read once from the intent; API 33 and up use the typed overload. The value is null when the
     * extra is absent, which makes save take the upload path.
     */
    private val targetUser: TargetUser? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("BODY_FAT_USER_TARGET", TargetUser::class.java)
        } else {
            intent?.getParcelableExtra("BODY_FAT_USER_TARGET")
        }
    }

    private var titleRes: Int = 0
    private val colorWhite: Int by lazy {
        ContextCompat.getColor(this, R.color.public_white)
    }

    /**
     * The save button background is the bg_btn_green drawable tinted with the given colour.
     */
    private fun changeDrawableColor(textView: TextView, color: Int) {
        textView.background = ChangeIconColorUtil.getTintDrawable(
            ContextCompat.getDrawable(this, R.drawable.bg_btn_green),
            color
        )
    }
}
