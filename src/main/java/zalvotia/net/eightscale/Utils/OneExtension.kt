/*
 * Builds a server request from one measurement's ADC readings, sending the user's height in
 * centimetres and the weight in kilograms. It returns null if the user, the weight data or the
 * device is missing.
 */
package zalvotia.net.eightscale.Utils

import zalvotia.net.eightscale.EightBodyFatBean
import zalvotia.net.eightscale.ble.EightOneBodyFatAdcBean
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.User
import com.normevik.httplib.device.eightScale.oneEight.ReqOneEightBean
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.TimeUtils

fun EightOneBodyFatAdcBean.toReqOneEightBean(
    user: User?,
    bodyFatBean: EightBodyFatBean?,
    device: Device?
): ReqOneEightBean? {
    if (user == null || bodyFatBean == null || device == null) return null

    val height = AllUnitUtils.getHeightToCm(user.heightUnit.toInt(), user.height, 1)
    val weight = AllUnitUtils.getWeightToKg(bodyFatBean.weightUnit, bodyFatBean.weight, bodyFatBean.weightPoint)
    val userAge = TimeUtils.getAge(user.birthday)
    // A left-body reading of -1 falls back to the right-body reading. Whichever value is chosen is
    // sent in the left-body field.
    val adcBody = if (adcLeftBody == -1L) adcRightBody else adcLeftBody

    return ReqOneEightBean().apply {
        clientUser = user.subUserId.toString()
        age = userAge.toString()
        sex = user.sex.toString()
        heightCm = height
        weightKg = weight
        vid = device.vid
        zLeftBodyEnCode = adcBody.toString()
        zLeftArmEnCode = adcLeftHand.toString()
        zLeftLegEnCode = adcLeftFoot.toString()
        zRightArmEnCode = adcRightHand.toString()
        zRightLegEnCode = adcRightFoot.toString()
    }
}
