/*
 * Converts a stored User into two other shapes: an HttpUser, where each nullable text field
 * becomes an empty string, and a DeviceUserInfo for the scale, where the birthday becomes an age,
 * height becomes centimetres and each weight becomes kilograms. The two functions share no state
 * and only copy fields one by one.
 */
package zalvotia.net.eightscale.Utils

import zalvotia.net.eightscale.Bean.DeviceUserInfo

import com.solretro.moduleuser.utils.UserModeUtils
import com.normevik.greendaolib.bean.User
import com.normevik.httplib.app.bean.HttpUser

fun User.toHttpUser(): HttpUser {
    val httpUser = HttpUser()
    httpUser.appUserId = appUserId
    httpUser.subUserId = subUserId
    // Nullable text fields fall back to "" so the HttpUser never carries null for them; sex and
    // modeType are copied as they are.
    httpUser.nickname = nickname ?: ""
    httpUser.photo = photo ?: ""
    httpUser.sex = sex
    httpUser.birthday = birthday ?: ""
    httpUser.height = height ?: ""
    httpUser.heightUnit = heightUnit ?: ""
    httpUser.weight = weight ?: ""
    httpUser.weightUnit = weightUnit ?: ""
    httpUser.weightFirst = weightFirst ?: ""
    httpUser.weightUnitFirst = weightUnitFirst ?: ""
    httpUser.weightGoal = wieghtGoal ?: ""
    httpUser.weightGoalUnit = weightGoalUnit ?: ""
    // Same null-to-empty rule as the elvis lines above, written as an explicit if.
    httpUser.relation = if (relation != null) relation else ""
    httpUser.modeType = modeType
    return httpUser
}

fun User.toDeviceUser(): DeviceUserInfo {
    val user = DeviceUserInfo()
    user.subUserId = subUserId
    user.sex = sex
    user.age = EightScaleHelper.getUserAge(birthday)
    // let runs only for a non-null height, so a user with no height leaves heightCm at
    // DeviceUserInfo's default instead of converting.
    height?.let { user.heightCm = UnitUtil.SynHeightUnit(heightUnit, "cm", it) }
    // Current, first and goal weights each pass through getWeightKg with their own unit field, so
    // mixed units in one user still end up in kilograms.
    user.weightKg = EightScaleHelper.getWeightKg(weight, weightUnit)
    user.initWeightKg = EightScaleHelper.getWeightKg(weightFirst, weightUnitFirst)
    user.targetWeightKg = EightScaleHelper.getWeightKg(wieghtGoal, weightGoalUnit)
    // The stored modeType is translated into the scale's own mode value rather than copied.
    user.mode = UserModeUtils.toDeviceModeEight(modeType)
    return user
}
