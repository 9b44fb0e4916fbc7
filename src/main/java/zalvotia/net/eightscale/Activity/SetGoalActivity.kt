/*
 * Lets the current sub-user set a start weight and a goal weight on two rulers, both shown in the
 * display unit. The user is read from the DB first, and the screen closes if none is found. The
 * start weight comes from the latest stored record when there is one, otherwise from the user's
 * stored first weight. Ruler moves are mirrored into text views, and saving sends those texts in
 * an HttpUser to SetGoalViewModel, whose uploadResult either closes the screen or shows a toast.
 */
package zalvotia.net.eightscale.Activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.app.bean.HttpUser
import com.normevik.modulebase.dialog.MyToast
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.SPEightbodyfat
import zalvotia.net.eightscale.Utils.EightScaleHelper
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.databinding.ActivitEightGoalSetBinding
import zalvotia.net.eightscale.viewmodel.SetGoalViewModel

/**
 * The current user's start weight and goal weight (0.1 steps on the rulers, in the shown unit);
 * saved on the cloud and in the DB.
 */
class SetGoalActivity : AppCompatActivity() {
    private lateinit var binding: ActivitEightGoalSetBinding
    private lateinit var viewModel: SetGoalViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SPEightbodyfat.init(applicationContext)
        binding = ActivitEightGoalSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.clTitle.tvTitle.setText(R.string.eight_body_fat_scale_modify_goal)
        binding.clTitle.ivBack.setOnClickListener { finish() }
        viewModel = ViewModelProvider(this)[SetGoalViewModel::class.java]
        // Nothing below can run without the user, so a missing one closes the screen at once.
        val user = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().currenSubUserId) ?: run {
            finish()
            return
        }
        val unit = EightScaleHelper.showUnit
        val unitStr = UnitUtil.weightUnitToString(unit)
        val record = DBHelper.getInstance().eightBodyFat.getNewData(user.subUserId, SPEightbodyfat.getInstance().deviceId)
        // the first weight's own upload answers to a view model of its own, as on the main screen
        val init = if (record != null) SetGoalViewModel().resolveInitWeightBean(user, record, unit)
        else EightScaleHelper.getShowWeightBean(user.weightFirst, user.weightUnitFirst, unit)
        // The goal is converted from its stored unit into the display unit.
        val goal = EightScaleHelper.getShowWeightBean(user.wieghtGoal, user.weightGoalUnit, unit)
        binding.tvChangeInitUnit.text = unitStr
        binding.tvChangeGoalUnit.text = unitStr
        binding.tvInitWeightValue.text = init.weightStr
        binding.tvGoalWeightValue.text = goal.weightStr
        binding.tvChangeInitValue.text = init.weightStr
        binding.tvChangeGoalValue.text = goal.weightStr
        for ((ruler, value, shown) in listOf(
            Triple(binding.rsvInit, init.weightStr, binding.tvChangeInitValue),
            Triple(binding.rsvGoal, goal.weightStr, binding.tvChangeGoalValue)
        )) {
            ruler.setRulerRangeCustom(0f, 300f, 10, 5, 0.1f)
            // Positions count tenths, so "72.5" selects 725; text that does not parse falls back
            // to 60, position 600.
            ruler.setSelectedPosition(((value.toFloatOrNull() ?: 60f) * 10).toInt())
            // Locale.US keeps a dot as the decimal mark whatever the device locale (e.g. 72.5),
            // the form toFloatOrNull reads.
            ruler.setRulerSelectChangeListener { _, _, v -> shown.text = String.format(java.util.Locale.US, "%.1f", v) }
        }
        binding.btnSave.setText(R.string.ok_bt)
        // Saving reads the text views rather than the rulers, and both weights are tagged with the
        // unit they were shown in.
        binding.btnSave.setOnClickListener {
            viewModel.uploadUserGoal(user, HttpUser().apply {
                weightFirst = binding.tvChangeInitValue.text.toString()
                weightUnitFirst = unit.toString()
                weightGoal = binding.tvChangeGoalValue.text.toString()
                weightGoalUnit = unit.toString()
            })
        }
        viewModel.uploadResult.observe(this) {
            // RESULT_OK is set on failure too, so the caller gets it after any upload attempt.
            setResult(RESULT_OK)
            if (it) finish() else MyToast.makeText(this, getString(R.string.upload_failed_tips))
        }
    }
}
