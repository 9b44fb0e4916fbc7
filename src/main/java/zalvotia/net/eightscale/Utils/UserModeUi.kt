/*
 * Maps the scale's user modes to UI choices: which metrics to show, title and description strings,
 * a mode recommended from age, and which mode to show for a given device. getShowUserMode parses
 * the device configuration, reads the modes it supports and falls back from the user's mode to
 * STANDARD and then to null. getShowUserModeOrFirst applies the same fallback to a given list but
 * ends with that list's first entry. The measureWeightMode set is shared by getMeasureWeightMode
 * and usesChildMainFragment.
 */
package zalvotia.net.eightscale.Utils

import zalvotia.net.eightscale.R

import androidx.annotation.StringRes

import com.solretro.moduleuser.utils.UserModeEight
import com.solretro.moduleuser.utils.UserModeUtils
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.User

/**
 * Modes in this set make usesChildMainFragment return true; getMeasureWeightMode hands out this
 * same set instance, so changes made through it affect every later check.
 */
private val measureWeightMode = hashSetOf(
    UserModeEight.WEIGHT,
    UserModeEight.INFANT,
    UserModeEight.TODDLER,
    UserModeEight.CHILD,
    UserModeEight.PREGNANT
)

/**
 * INFANT and TODDLER hide both BMI and body fat, CHILD and PREGNANT hide only BMI, and every other
 * mode shows both.
 */
fun UserModeEight.getMetricVisibility(): MetricVisibility = when (this) {
    UserModeEight.INFANT,
    UserModeEight.TODDLER -> MetricVisibility(showBmi = false, showBfr = false)

    UserModeEight.CHILD -> MetricVisibility(showBmi = false, showBfr = true)
    UserModeEight.PREGNANT -> MetricVisibility(showBmi = false, showBfr = true)
    else -> MetricVisibility(showBmi = true, showBfr = true)
}

@StringRes
fun UserModeEight.getTitleRes(): Int = when (this) {
    UserModeEight.INFANT -> R.string.eight_body_fat_scale_mode_infant
    UserModeEight.TODDLER -> R.string.eight_body_fat_scale_mode_toddler
    UserModeEight.CHILD -> R.string.eight_body_fat_scale_mode_child
    UserModeEight.PREGNANT -> R.string.eight_body_fat_scale_mode_pregnancy
    UserModeEight.STANDARD -> R.string.eight_body_fat_scale_mode_standard
    // WEIGHT reuses the standard title, so the two modes look the same in a title.
    UserModeEight.WEIGHT -> R.string.eight_body_fat_scale_mode_standard
    UserModeEight.ATHLETE -> R.string.eight_body_fat_scale_mode_athlete
    UserModeEight.TEENAGER -> R.string.eight_body_fat_scale_mode_teen
}

@StringRes
fun UserModeEight.getDescRes(): Int = when (this) {
    UserModeEight.INFANT -> R.string.eight_body_fat_scale_description_infant
    UserModeEight.TODDLER -> R.string.eight_body_fat_scale_description_toddler
    UserModeEight.CHILD -> R.string.eight_body_fat_scale_description_child
    UserModeEight.PREGNANT -> R.string.eight_body_fat_scale_description_pregnancy
    // 0 is not a valid string resource id, so callers have to treat it as no description for
    // STANDARD and WEIGHT.
    UserModeEight.STANDARD -> 0
    UserModeEight.WEIGHT -> 0
    UserModeEight.ATHLETE -> R.string.eight_body_fat_scale_description_athlete
    UserModeEight.TEENAGER -> R.string.eight_body_fat_scale_description_teen
}

/**
 * Boundaries by example: 1 gives INFANT, 5 TODDLER, 12 CHILD (12 is inclusive), 13 to 17 TEENAGER,
 * 18 and above STANDARD; a negative age falls into INFANT.
 */
fun getRecommendUserMode(age: Int): UserModeEight = when {
    age < 2 -> UserModeEight.INFANT
    age < 6 -> UserModeEight.TODDLER
    age <= 12 -> UserModeEight.CHILD
    age < 18 -> UserModeEight.TEENAGER
    else -> UserModeEight.STANDARD
}

fun getShowUserMode(user: User, device: Device): UserModeEight? {
    // A user with no modeType gets no mode before any device configuration is parsed.
    if (user.modeType == null) {
        return null
    }

    val deviceConfig = EightDeviceSupportFunctionHelper.parseDeviceConfig(device.deviceConf)
    val supportModePair = EightDeviceSupportFunctionHelper.getSupportMode(deviceConfig)
    val curMode = UserModeUtils.fromUserModeTypeEight(user.modeType)
    // Example: a user in ATHLETE on a device supporting STANDARD and CHILD gets STANDARD; on a
    // device supporting only CHILD gets null; a device with no mode list gets null.
    return if (supportModePair.isNullOrEmpty()) {
        null
    } else if (supportModePair.contains(curMode)) {
        curMode
    } else if (supportModePair.contains(UserModeEight.STANDARD)) {
        UserModeEight.STANDARD
    } else {
        null
    }
}

fun getShowUserModeOrFirst(curMode: UserModeEight, supportModeList: List<UserModeEight>): UserModeEight {
    return if (supportModeList.contains(curMode)) {
        curMode
    } else if (supportModeList.contains(UserModeEight.STANDARD)) {
        UserModeEight.STANDARD
    } else {
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one supported mode.
        supportModeList.first()
    }
}

fun getMeasureWeightMode(): HashSet<UserModeEight> = measureWeightMode

fun resolveUserMode(user: User, device: Device): UserModeEight? = getShowUserMode(user, device)

/**
 * A null mode returns false.
 */
fun UserModeEight?.usesChildMainFragment(): Boolean = this != null && getMeasureWeightMode().contains(this)

/**
 * A null mode returns false; for example CHILD gives false and ATHLETE gives true.
 */
fun UserModeEight?.showBmi(): Boolean = this?.getMetricVisibility()?.showBmi ?: false
