/*
 * Fills the body fat and muscle report page from the inherited record and user. Weight, fat mass
 * and skeletal muscle mass each get a value label, a status badge and a ProgressRightCirView ring.
 * findView must run first with a non-null view, because initData reads the lateinit views it
 * binds. For each metric, initData gets a section array and a status index from the matching
 * metrics util, and the status picks a color and a label. Element status + 1 of the array becomes
 * the ring total. Fat mass and skeletal muscle fall back to "--" when their value counts as empty.
 */
package zalvotia.net.eightscale.ReporeFragment

import zalvotia.net.eightscale.Fragment.BaseFragment
import zalvotia.net.eightscale.R
import zalvotia.net.eightscale.Utils.UnitUtil
import zalvotia.net.eightscale.Utils.ValueShowUtil
import zalvotia.net.eightscale.Utils.metrics.FatMassUtil
import zalvotia.net.eightscale.Utils.metrics.SkeletalMuscleMassUtil
import zalvotia.net.eightscale.View.ProgressRightCirView

import android.content.Context
import android.graphics.Color
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.ChangeIconColorUtil

class ReportBodyFatMuscleFragment : BaseFragment()  {

    lateinit var mContext: Context


    lateinit var tv_weight:TextView
    lateinit var tv_weight_status:TextView

    lateinit var tv_fat_mass:TextView
    lateinit var tv_fat_mass_status:TextView

    lateinit var tv_skeletal_muscle_mass:TextView
    lateinit var tv_skeletal_muscle_mass_status:TextView


    lateinit var prc_weight:ProgressRightCirView
    lateinit var prc_fat_mass:ProgressRightCirView
    lateinit var prc_skeletal_muscle_mass:ProgressRightCirView




    init {
        LayoutId = R.layout.fragment_eight_report_body_fat_muscle_analysis
    }


    override fun findView(view: View?) {
        // When view is null nothing is bound, including mContext. The lateinit fields then stay
        // unset, and initData throws UninitializedPropertyAccessException on first access.
        view?.run {
            mContext = context
            tv_weight = findViewById(R.id.tv_weight)
            tv_weight_status = findViewById(R.id.tv_weight_status)
            tv_fat_mass = findViewById(R.id.tv_fat_mass)
            tv_fat_mass_status = findViewById(R.id.tv_fat_mass_status)
            tv_skeletal_muscle_mass = findViewById(R.id.tv_skeletal_muscle_mass)
            tv_skeletal_muscle_mass_status = findViewById(R.id.tv_skeletal_muscle_mass_status)

            prc_weight = findViewById(R.id.prc_weight)
            prc_fat_mass = findViewById(R.id.prc_fat_mass)
            prc_skeletal_muscle_mass = findViewById(R.id.prc_skeletal_muscle_mass)

        }

    }

    override fun initData() {
        // A null record skips the whole body, so every label keeps its layout default.
        reportEightBodyFatRecord?.run {
            //体重小数位
            val pointWeight = weightPoint
            val weightUnit = weightUnit
            val defaultColor = ContextCompat.getColor(mContext,R.color.public_bg)

            //体重
            val weightKg = AllUnitUtils.getWeightToKg(weightUnit, weight, pointWeight)
            val weightStr = weight+ UnitUtil.weightUnitToString(weightUnit)
            val floatWeightKg =  weightKg.toFloat()

            val floatWeight =  weightKg.toFloat()
            val weightSectionArea: FloatArray =
                zalvotia.net.eightscale.Utils.metrics.WeightUtil.getSectionArea(reportUser)
            val weightStatus: Int =
                zalvotia.net.eightscale.Utils.metrics.WeightUtil.getStatus(floatWeightKg, weightSectionArea)
            val weightStatusColor: Int =
                zalvotia.net.eightscale.Utils.metrics.WeightUtil.getCurStatusColor(mContext, weightKg, weightStatus)
            val weightStatusStr: String = zalvotia.net.eightscale.Utils.metrics.WeightUtil.getShowStatusStr(mContext, weightKg, weightStatus)

            // The section array is read one place past the status: status 0 reads element 1 and
            // status 2 reads element 3. Status must therefore stay below size - 1, or the read
            // throws ArrayIndexOutOfBoundsException. The element read is the ring's total, and the
            // current value is drawn against it.
            val weightTotal = weightSectionArea[weightStatus + 1]
            prc_weight.setColor(weightStatusColor, weightTotal, floatWeight)

            tv_weight.text = weightStr
            // floatWeight is the value tested for zero, so a weight of exactly 0 kg turns the
            // badge into colored text on the default background.
            setViewBackgroundAndTextColor(weightStatusColor,defaultColor , floatWeight, tv_weight_status)
            tv_weight_status.text = weightStatusStr


            //脂肪量
            if (!ValueShowUtil.isNullValue(fatMass)) {
                val fatKg = AllUnitUtils.getWeightToKg(weightUnit, fatMass, pointWeight)
                val fatStr: String = fatMass + UnitUtil.weightUnitToString(weightUnit)

                val fatShow = FatMassUtil.getRealValue(fatKg)
                val fatSectionArea: FloatArray = FatMassUtil.getSectionArea(reportUser, floatWeightKg)
                val fatStatus: Int = FatMassUtil.getStatus(fatShow, fatSectionArea)
                val fatStatusColor: Int = FatMassUtil.getCurStatusColor(mContext, fatMass, fatStatus)
                val fatStatusStr: String = FatMassUtil.getShowStatusStr(mContext, fatMass, fatStatus)
                val fatTotal = fatSectionArea[fatStatus + 1]
                prc_fat_mass.setColor(fatStatusColor, fatTotal, fatKg.toFloat())



                tv_fat_mass.text = fatStr
                setViewBackgroundAndTextColor(fatStatusColor,defaultColor , floatWeight, tv_fat_mass_status)
                tv_fat_mass_status.text = fatStatusStr
            }else{
                tv_fat_mass.text = "--"
                tv_fat_mass_status.setTextColor(mContext.getColor(R.color.blackTextColor))
                tv_fat_mass_status.text = "--"

            }


            //骨骼肌
            if (!ValueShowUtil.isNullFloatValue(skeletalMuscleMass)) {
                val skeletalFloat = SkeletalMuscleMassUtil.getRealValue(skeletalMuscleMass)
                val skeletalShow : String =
                    SkeletalMuscleMassUtil.getShowValue(skeletalFloat, weightUnit)
                val skeletal : String =
                    skeletalShow + UnitUtil.weightUnitToString(weightUnit)
                val sectionArea =
                    SkeletalMuscleMassUtil.getSectionArea(reportUser)
                val status =
                    SkeletalMuscleMassUtil.getStatus(skeletalFloat, sectionArea)
                val statuscolor =
                    SkeletalMuscleMassUtil.getCurStatusColor(
                        mContext,
                        skeletalShow,
                        status
                    )
                val statusStr =
                    SkeletalMuscleMassUtil.getShowStatusStr(mContext, skeletalShow, status)

                // This uses the same status + 1 lookup, so for example status 1 takes element 2 as
                // the ring total.
                val skeletalTotal = sectionArea[status + 1]
                prc_skeletal_muscle_mass.setColor(statuscolor, skeletalTotal, skeletalFloat)


                tv_skeletal_muscle_mass.text = skeletal
                setViewBackgroundAndTextColor(statuscolor,defaultColor , skeletalFloat, tv_skeletal_muscle_mass_status)
                tv_skeletal_muscle_mass_status.text = statusStr
            }else{
                tv_skeletal_muscle_mass.text = "--"
                tv_skeletal_muscle_mass_status.setTextColor(mContext.getColor(R.color.blackTextColor))
                tv_skeletal_muscle_mass_status.text = "--"

            }

        }
    }

    // A zero value shows the status color as text on the default background
    private fun setViewBackgroundAndTextColor(lineColor: Int, bgColor: Int,value: Float, textView: TextView) {
        // Without the zero case, the badge has white text on a background tinted with the status
        // color.
        var mBgColor = lineColor
        var mTextColor = Color.WHITE
        // This is an exact float comparison, so only 0f takes the default-background path; 0.001f
        // still gets white text.
        if (value==0f){
            mTextColor = lineColor
            mBgColor = bgColor

        }

        textView.setTextColor(mTextColor)
        // The same rectangle drawable resource is tinted with mBgColor for every badge, so only
        // the tint tells the three badges apart.
        textView.background =
            ChangeIconColorUtil.getTintDrawable(
                ContextCompat.getDrawable(mContext, R.drawable.bg_btn_rectangle_green),
                mBgColor
            )
    }

    /**
     * The page reacts to neither handler messages nor clicks.
     */
    override fun uiHandlerMessage(msg: Message?) {

    }

    override fun OnclickEvent(viewId: Int) {

    }


}
