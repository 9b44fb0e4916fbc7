/*
 * Turns scale weight readings into a nutrient bean for the selected food and publishes it on
 * sendElementData. checkSendNutrientElements stores every reading's raw value, unit, decimal count
 * and sign flag. When the weight has changed, it keeps the food as pending and schedules a
 * throttled flush under one key at a 500 ms interval. The flush reads the stored fields when it
 * runs and scales each food value by the converted weight. retrySendNutrientElements replays the
 * last reading with forceRefresh set, and onCleared cancels any delayed flush.
 */
package com.solretro.moduleblenutritionscale.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.solretro.moduleblenutritionscale.bean.DeviceElementBean
import com.solretro.moduleblenutritionscale.util.fatTransG
import com.solretro.moduleblenutritionscale.util.sugarsG
import com.solretro.moduleblenutritionscale.util.TextUtil
import com.solretro.moduleblenutritionscale.util.UnitUtil
import com.normevik.greendaolib.bean.BlensFood
import com.normevik.modulebase.utils.SingleLiveData
import com.normevik.modulebase.utils.TriggerManager
import kotlin.math.pow

class MainViewModel : ViewModel() {
    companion object {
        private const val KEY_SEND_NUTRIENT_ELEMENTS = "send_nutrient_elements"
        private const val SEND_NUTRIENT_INTERVAL_MS = 500L
    }

    private val triggerManager: TriggerManager = TriggerManager(this)
    /**
     * Raw weight last scheduled for a flush; a signed or non-positive reading is stored as 0.
     */
    private var lastWeight: Int = 0
    private var lastWeightUnit: Int = 0
    /**
     * Raw value of the latest reading, stored even when no food was passed;
     * retrySendNutrientElements replays it.
     */
    private var lastReceiveWeight: Int = 0
    private var lastWeightDecimal: Int = 0
    private var lastWeightSymbol: Int = 0
    /**
     * Latest food passed with a changed weight; the throttled flush reads it when it runs, so the
     * newest food wins.
     */
    private var pendingFood: BlensFood? = null

    val sendElementData = SingleLiveData<DeviceElementBean>()

    /**
     * The reading fields are stored before the food null check, so a later retry can replay a
     * reading that arrived with no food.
     */
    fun checkSendNutrientElements(
        weight: Int,
        unit: Int,
        decimal: Int,
        symbol: Int,
        forceRefresh: Boolean,
        food: BlensFood?
    ) {
        lastReceiveWeight = weight
        lastWeightUnit = unit
        lastWeightDecimal = decimal
        lastWeightSymbol = symbol
        if (food == null) return

        // Shifts the raw value by the decimal count (1234 with decimal 1 gives 123.4); it is used
        // only to test for a non-positive weight.
        val scaledWeight = (weight / 10.0.pow(decimal.toDouble())).toFloat()

        // A signed (symbol 1) or non-positive reading counts as weight 0. If 0 was already the
        // last sent weight, the call returns early, even with forceRefresh, so repeated empty
        // readings send nothing.
        val rawWeight = if (symbol == 1 || scaledWeight <= 0f) {
            Log.i("yesp", "weightValue = $scaledWeight , lastWeight = $lastWeight")
            if (lastWeight == 0) {
                return
            }
            0
        } else {
            weight
        }
        // A change from 1234 to 0 passes this test and flushes all-zero values; an unchanged
        // weight is skipped unless forceRefresh is set.
        if (forceRefresh || rawWeight != lastWeight) {
            lastWeight = rawWeight
            Log.i("yesp", "lastWeight = $lastWeight")
            pendingFood = food
            // forceRefresh is forwarded to throttle together with the key and the 500 ms interval.
            triggerManager.throttle(
                KEY_SEND_NUTRIENT_ELEMENTS,
                SEND_NUTRIENT_INTERVAL_MS,
                forceRefresh
            ) {
                flushPendingNutrientElements()
            }
        }
    }

    /**
     * Does nothing when the last reading was 0 or when no reading has arrived yet.
     */
    fun retrySendNutrientElements(food: BlensFood?) {
        if (lastReceiveWeight == 0) {
            return
        }
        checkSendNutrientElements(
            lastReceiveWeight,
            lastWeightUnit,
            lastWeightDecimal,
            lastWeightSymbol,
            true,
            food
        )
    }

    override fun onCleared() {
        // Cancelled before super.onCleared so that no delayed flush runs after the ViewModel is
        // cleared.
        triggerManager.cancelAllDelayedEvents()
        super.onCleared()
    }

    /**
     * Returns without emitting when no food is pending.
     */
    private fun flushPendingNutrientElements() {
        val food = pendingFood ?: return
        // Uses lastWeight (0 for empty readings) together with the decimal and unit from the most
        // recent reading.
        val scaledWeight = lastWeight / 10.0.pow(lastWeightDecimal.toDouble())
        // The UnitUtil result is divided by 100, so each food value is scaled as an amount per 100
        // of that result. For example, a result of 250 gives a multiplier of 2.5.
        val weightValue = (UnitUtil.getWeightG(scaledWeight.toFloat(), lastWeightUnit)) / 100f
        val deviceElementBean = DeviceElementBean()
        deviceElementBean.kcal = TextUtil.getPreFloat((food.cal ?: 0f) * weightValue)
        deviceElementBean.pro = TextUtil.getPreFloat((food.pro ?: 0f) * weightValue)
        deviceElementBean.fat = TextUtil.getPreFloat((food.fat ?: 0f) * weightValue)
        // Fat multiplied by 9; for example, fat 5 with a multiplier of 2 gives 90.
        deviceElementBean.fatCal = TextUtil.getPreFloat((food.fat ?: 0f) * weightValue * 9)
        deviceElementBean.carbohydrate = TextUtil.getPreFloat((food.carbo ?: 0f) * weightValue)
        deviceElementBean.fatSaturated = TextUtil.getPreFloat(food.fatSaturated * weightValue)
        // Uses the fatTransG and sugarsG extension values (raw divided by 1000, one decimal)
        // rather than the raw fields; the same applies to sugar below.
        deviceElementBean.fatTrans = TextUtil.getPreFloat(food.fatTransG * weightValue)
        deviceElementBean.cholesterol = TextUtil.getPreFloat((food.chole ?: 0f) * weightValue)
        deviceElementBean.na = TextUtil.getPreFloat((food.na ?: 0f) * weightValue)
        deviceElementBean.k = TextUtil.getPreFloat((food.k ?: 0f) * weightValue)
        deviceElementBean.sugar = TextUtil.getPreFloat(food.sugarsG * weightValue)
        deviceElementBean.dietary = TextUtil.getPreFloat(((food.dietary ?: 0f) * weightValue))
        sendElementData.value = deviceElementBean

    }

}
