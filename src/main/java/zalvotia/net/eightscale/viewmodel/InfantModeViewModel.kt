/*
 * Runs a two-weighing flow only when the chosen user mode is INFANT; isRealFinishTest passes every
 * other result straight through. Step 1 stores the first weight and locks user switching. Step 2
 * stores the second weight, unlocks switching and moves to step 3. It also replaces the bean's
 * weight with the rounded absolute difference, which is published on weightData. A result finishes
 * the flow only when the two weights differ; equal weights raise weightEqualFlag instead. The step
 * must be set to 1 before the first result, because an empty step does nothing.
 */
package zalvotia.net.eightscale.viewmodel

import zalvotia.net.eightscale.EightBodyFatBean
import androidx.lifecycle.ViewModel
import com.solretro.moduleuser.utils.UserModeEight
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.NumUtils
import com.normevik.modulebase.utils.SingleLiveData
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Infant mode measurement flow state holder.
 *
 * - 根据选择的用户模式控制是否进入婴儿模式流程
 * - 两步测量时缓存重量、控制步骤与相等校验
 */
class InfantModeViewModel : ViewModel() {

    /** 是否启用婴儿模式（由外部用户模式决定） */
    var isInfantMode: Boolean = false

    /** 当前步骤：1/2/3 */
    val curStep = SingleLiveData<Int>()

    /** 测量流程中是否允许切换用户（第一次称重后为 false，第二次称重后恢复 true） */
    val canChangeUserFlag = SingleLiveData<Boolean>().apply { value = true }

    /** 重量是否相等的校验提示标志 */
    val weightEqualFlag = SingleLiveData<Boolean>().apply { value = false }

    /** 刷新后的重量数据（带单位换算） */
    val weightData: SingleLiveData<String> = SingleLiveData()

    /** 保存数据通知 */
    val saveMeasureData by lazy { SingleLiveData<EightBodyFatBean>() }

    /**
     * Cached weights from steps 1 and 2; resetData clears both.
     */
    private var firstMeasureWeight: Double = 0.0
    private var secondMeasureWeight: Double = 0.0


    /**
     * 根据选中的用户模式刷新是否处于婴儿模式
     */
    fun refreshIsInfantMode(userMode: UserModeEight?) {
        // A null mode counts as not infant. Every call also resets the flow back to step 1.
        isInfantMode = userMode != null && userMode == UserModeEight.INFANT
        resetData(resetStep = true)
    }

    /**
     * 测量结果返回时，判断是否需要继续等待下一步上传
     * @return true 表示可以真正完成一次测量（上传结果）；false 表示需要拦截
     */
    fun isRealFinishTest(eightBodyFatBean: EightBodyFatBean): Boolean {
        return if (isInfantMode) {
            dealMeasureData(eightBodyFatBean)
        } else {
            true
        }
    }

    /**
     * 是否处于婴儿模式第三步
     */
    fun isStepThree(): Boolean = isInfantMode && curStep.value == 3

    /**
     * 处理两次测量重量逻辑：
     * 1. 第一次记录重量，把步骤切到 2
     * 2. 第二次校验重量差值，符合条件时切到 3 并返回 true
     * 3. 若两次重量相同，则触发提示并返回 false
     */
    private fun dealMeasureData(bean: EightBodyFatBean): Boolean {
        var weight = bean.weight
        if (bean.weightUnit == 4) {
            weight = AllUnitUtils.getWeightStLbToLb(weight).toString()
        }
        // Any other step, including 3 or no value yet, leaves the state unchanged and returns
        // false.
        when (curStep.value) {
            1 -> {
                firstMeasureWeight = weight.toDouble()
                curStep.value = 2
                canChangeUserFlag.value = false
            }

            2 -> {
                canChangeUserFlag.value = true
                secondMeasureWeight = weight.toDouble()
                curStep.value = 3
                // The bean's weight is overwritten with the difference: for example, 12.5 and 3.2
                // at one decimal give 9.3.
                bean.weight = refreshWeightData(
                    weight = getMinusValue(
                        firstMeasureWeight,
                        secondMeasureWeight,
                        bean.weightPoint
                    ),
                    weightUnit = bean.weightUnit,
                    point = bean.weightPoint
                )
                if (firstMeasureWeight == secondMeasureWeight) {
                    weightEqualFlag.value = true
                    return false
                } else {
                    // After a successful pair the step stays 3, so later results return false
                    // until something resets the step to 1.
                    resetData(resetStep = false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * 完成流程或主动清空后重置缓存
     */
    fun resetData(resetStep: Boolean = true) {
        firstMeasureWeight = 0.0
        secondMeasureWeight = 0.0
        canChangeUserFlag.value = true
        if (resetStep) {
            // The step is posted asynchronously, unlike the flag above, which is set directly.
            curStep.postValue(1)
        }
    }

    /**
     * 刷新重量数据
     */
    private fun refreshWeightData(weight: Double, weightUnit: Int, point: Int): String {
        val weightData =
            if (weightUnit == 4) AllUnitUtils.getWeightToUnit(
                6,
                4,
                weight.toString(),
                point
            ) else NumUtils.getDoubleRoundHalfUp(weight, point).toString()
        this.weightData.value = weightData
        return weightData
    }

    /**
     * 计算重量差值（保留指定小数位）
     */
    private fun getMinusValue(one: Double, two: Double, point: Int): Double {
        val bigDecimalOne = BigDecimal.valueOf(one)
        val bigDecimalTwo = BigDecimal.valueOf(two)
        // HALF_UP at point 1 turns 10.0 and 10.25, a gap of 0.25, into 0.3.
        return bigDecimalOne.subtract(bigDecimalTwo).abs().setScale(point, RoundingMode.HALF_UP)
            .toDouble()
    }

}
