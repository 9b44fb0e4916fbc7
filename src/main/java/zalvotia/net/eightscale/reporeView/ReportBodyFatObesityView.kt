/*
 * Fills the body-fat report's obesity panel with three readings from the current record: BMI,
 * body-fat rate and muscle rate. Each reading goes through the same chain in its metric util. The
 * chain runs from raw value to a section array for this user, then a status index, display string,
 * color and status label. The section entry one past the status becomes the progress target for
 * the bar. Nothing is bound unless both the record and the user are set, and an exception stops
 * the remaining readings.
 */
package zalvotia.net.eightscale.reporeView

import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.metrics.BFRUtil
import zalvotia.net.eightscale.Utils.metrics.BMIUtil
import zalvotia.net.eightscale.Utils.metrics.MuscleRateUtil
import zalvotia.net.eightscale.databinding.FragmentEightReportBodyFatObesityAnalyzeBinding

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.ChangeIconColorUtil

class ReportBodyFatObesityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingReportView<FragmentEightReportBodyFatObesityAnalyzeBinding>(
    context, attrs, defStyleAttr
) {
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) = FragmentEightReportBodyFatObesityAnalyzeBinding.inflate(inflater, parent, attachToParent)

    override fun onBindData() {
        try {
            val reportEightBodyFatRecord = reportEightBodyFatRecord ?: return
            val reportUser = reportUser ?: return
            // Background used behind a status label when its reading is zero; see
            // setViewBackgroundAndTextColor for the swap.
            val whiteColor = ContextCompat.getColor(context, R.color.public_bg)


            //bmi
            val bmi = BMIUtil.getRealValue(reportEightBodyFatRecord.bmi)
            //获取各个区间范围
            val bmiSection = BMIUtil.getSectionArea(reportUser)
            val bmiStatus: Int = BMIUtil.getStatus(bmi, bmiSection)
            //获取显示值
            val bmiShow = BMIUtil.getShowValue(bmi)
            val bmiColor: Int = BMIUtil.getCurStatusColor(context, bmiShow, bmiStatus)
            val bmiState: String = BMIUtil.getShowStatusStr(context, bmiShow, bmiStatus)
            // The progress target is the section entry after the status index, e.g. status 1 reads
            // bmiSection[2]. An index past the end throws, and the catch below then leaves BFR and
            // muscle rate unbound.
            val bmiProg = bmiSection[bmiStatus + 1]
            binding.tvBmi.setText(bmiShow)
            setViewBackgroundAndTextColor(bmiColor, whiteColor, bmi, binding.tvBmiStatus)
            binding.tvBmiStatus.setText(bmiState)
            binding.prcBmi.setColor(bmiColor, bmiProg, bmi)

            //bfr
            val bfr = BFRUtil.getRealValue(reportEightBodyFatRecord.bfr)
            //获取各个区间范围
            val bfrSection = BFRUtil.getSectionArea(reportUser)
            val bfrStatus: Int = BFRUtil.getStatus(bfr, bfrSection)
            val bfrShow = BFRUtil.getShowValue(bfr)
            val bfrColor: Int = BFRUtil.getCurStatusColor(context, bfrShow, bfrStatus)
            val bfrState: String = BFRUtil.getShowStatusStr(context, bfrShow, bfrStatus)
            var bfrProg = bfrSection[bfrStatus + 1]
            binding.tvBfr.setText("$bfrShow%")
            setViewBackgroundAndTextColor(bfrColor, whiteColor, bfr, binding.tvBfrStatus)
            binding.tvBfrStatus.setText(bfrState)
            binding.prcBfr.setColor(bfrColor, bfrProg, bfr)

            //rom
            val rom = MuscleRateUtil.getRealValue(reportEightBodyFatRecord.rom)
            val romShow = MuscleRateUtil.getShowValue(rom)
            // Muscle rate sections depend only on the user's sex, while BMI and BFR sections take
            // the whole user object.
            val romSection = MuscleRateUtil.getSectionArea(reportUser.sex)
            val romStatus: Int = MuscleRateUtil.getStatus(rom, romSection)
            val romColor: Int = MuscleRateUtil.getCurStatusColor(context, romShow, romStatus)
            val romState: String = MuscleRateUtil.getShowStatusStr(context, romShow, romStatus)
            binding.tvRom.setText("$romShow%")
            setViewBackgroundAndTextColor(romColor, whiteColor, rom, binding.tvRomStatus)
            binding.tvRomStatus.setText(romState)
            var romProg = romSection[romStatus + 1]
            // Example: a section entry of 120 is cut to 100 before reaching prcRom, while the raw
            // rom value is still passed alongside it.
            if (romProg > 100) {//进度上限为100
                romProg = 100f
            }
            binding.prcRom.setColor(romColor, romProg, rom)

        } catch (e: Exception) {
            // Errors are only logged, so views filled before the failure keep their new values and
            // the rest keep whatever they showed before.
            e.printStackTrace()
        }
    }

    /**
     * Styles a status label as a tinted pill. A non-zero value gets white text on the status
     * color, while a zero value swaps the roles, giving status-colored text on publicWhite. The
     * background is the green rectangle drawable tinted by ChangeIconColorUtil to whichever color
     * was chosen.
     */
    private fun setViewBackgroundAndTextColor(
        isInBack: Int,
        publicWhite: Int,
        value: Float,
        resView: TextView
    ) {
        var tempInBack = isInBack
        val textColor: Int
        // Exact float comparison, so only a value of exactly 0 gets the swapped style; 0.01 still
        // gets white text on the status color.
        if (value == 0f) {
            textColor = isInBack
            tempInBack = publicWhite
        } else {
            textColor = Color.WHITE
        }
        resView.setTextColor(textColor)
        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_btn_rectangle_green
        )
        resView.setBackground(ChangeIconColorUtil.getTintDrawable(drawable, tempInBack))
    }
}
