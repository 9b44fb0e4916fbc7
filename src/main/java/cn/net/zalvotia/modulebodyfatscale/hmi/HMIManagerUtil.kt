/*
 * Keeps the card-edit settings and converts app users into device user records for the scale
 * screen. The supported card ids are stored in SPbodyfat as a comma-separated string.
 * getSupportCardList parses that string once into a cached list, setHMICardEditSupport writes both
 * the cache and the string, and clear drops the cache so the next read goes back to storage.
 * toDeviceUser turns a stored User into whole-number fields, and getUserListVersion hashes those
 * fields for every user into a 4-byte id. cardBeanDefaultArray and dividerCard supply the display
 * beans for the card ids declared at the end.
 */
package cn.net.zalvotia.modulebodyfatscale.hmi

import android.text.TextUtils
import android.util.SparseArray

import cn.net.zalvotia.modulebodyfatscale.R
import cn.net.zalvotia.modulebodyfatscale.Util.BodyFatScaleHelper
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil
import cn.net.zalvotia.modulebodyfatscale.ble.DeviceUser
import cn.net.zalvotia.modulebodyfatscale.ble.HealthyStatusUtil
import cn.net.zalvotia.modulebodyfatscale.hmi.bean.CardBean

import com.normevik.greendaolib.bean.User
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.AvatarUtils
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.TimeUtils

import java.security.MessageDigest
import kotlin.math.pow

/**
 * 卡片编辑与设备用户转换工具
 */
object HMIManagerUtil {

    /**
     * 支持的卡片列表缓存
     */
    private var supportCardList: ArrayList<Int>? = null

    fun isHMIDevice(cid: Int): Boolean {
        return cid == 118
    }

    /**
     * Reads storage on every access instead of the cache, so it follows the stored string even
     * after clear or before getSupportCardList has run.
     */
    val isSupportCardEdit: Boolean
        get() = SPbodyfat.getInstance().supportCardEdit.isNotEmpty()

    /**
     * Returns the cached list if there is one; otherwise it parses the stored string, so "3,1,5"
     * becomes [3, 1, 5]. When the stored string is empty the cache stays null and null is
     * returned, so storage is read again on the next call.
     */
    fun getSupportCardList(): ArrayList<Int>? {
        if (HMIManagerUtil.supportCardList == null){
            val supportCardEdit = SPbodyfat.getInstance().supportCardEdit
            if (supportCardEdit.isNotEmpty()) {
                HMIManagerUtil.supportCardList = ArrayList()
                // dropLastWhile removes trailing empty pieces, such as the one after a final
                // comma; any piece that is not an integer makes toInt throw NumberFormatException
                // out of this method.
                supportCardEdit.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().forEach {
                    HMIManagerUtil.supportCardList?.add(it.toInt())
                }
            }
        }
        return HMIManagerUtil.supportCardList
    }

    /**
     * 保存卡片顺序编辑
     */
    fun setHMICardEditSupport(arrayList: ArrayList<Int>) {
        // The caller's list object itself becomes the cache, so later changes to it show through
        // getSupportCardList until clear is called.
        this.supportCardList = arrayList
        if (arrayList.isEmpty()) {
            // An empty list is stored as an empty string, which isSupportCardEdit then reports as
            // false.
            SPbodyfat.getInstance().setSupportCardEdit("")
        } else {
            val builder = StringBuilder()
            for (a in arrayList) {
                builder.append(a).append(",")
            }
            // Drops the trailing comma, so [3, 1, 5] is stored as "3,1,5"; the list is non-empty
            // in this branch, so at least one comma exists.
            builder.deleteCharAt(builder.length - 1)
            SPbodyfat.getInstance().setSupportCardEdit(builder.toString())
        }
    }

    /**
     * 获取多用户列表版本字节数组
     */
    fun getUserListVersion(userList: List<User>): ByteArray {
        // Each user adds one segment of the form
        // subUserid-mode-sex-height_age_target_avatar_nickname; in list order. Reordering users or
        // changing any of these fields changes the string that is hashed.
        val str = StringBuilder()
        userList.forEach {
            val user = toDeviceUser(it)
            str.append(user.subUserid).append("-")
                .append(user.mode).append("-")
                .append(user.sex).append("-")
                .append(user.heightCm).append("_")
                .append(user.age).append("_")
                .append(user.targetWeightKg).append("_")
                .append(AvatarUtils.getAvatarPath(it.photo)).append("_")
                .append(it.nickname).append(";")
        }
        // Only a 4-byte MD5 prefix is returned, so two different lists can, rarely, share an id.
        return generate4ByteId(str.toString())
    }

    /**
     * 转换为设备用户 bean
     */
    fun toDeviceUser(user: User): DeviceUser {
        // Fields start at 0, so a failure inside the try below leaves the remaining values at 0
        // while values read before the failure are kept.
        val deviceUser = DeviceUser()
        var sex = 0
        var age = 0
        var height = 0
        var heightCm = 0
        var weight = 0
        var initWeight = 0
        try {
            sex = user.sex
            // 年龄
            age = TimeUtils.getAge(user.birthday)
            // 获取身高
            val heightUnit = user.heightUnit
            // heightUnit is parsed as an int unit code passed to AllUnitUtils; an empty code
            // leaves 0.
            if (!TextUtils.isEmpty(user.heightUnit)) height = heightUnit.toInt()
            // The converted height string is parsed as a float and truncated, so "170.6" gives
            // 170.
            heightCm = AllUnitUtils.getHeightToCm(
                height,
                user.height,
                1
            ).toFloat().toInt()

            // 获取当前体重
            var weightStr = user.weightUnit
            // An empty weight unit is treated as code 0 rather than failing the parse.
            if (TextUtils.isEmpty(weightStr)) weightStr = "0"
            val weightKgStr = AllUnitUtils.getWeightToKg(
                weightStr!!.toInt(),
                user.weight,
                2
            )
            val weightKgFloat = weightKgStr.toFloat()
            // 排除 0 与 -1 的无效体重
            if (weightKgFloat != 0f && weightKgFloat != -1f) {
                // Stores kilograms in hundredths, truncated: 65.3 kg becomes 6530.
                weight = (weightKgFloat * 10.0.pow(2.0)).toInt()
            }
        } catch (e: Exception) {
            // Any parse or conversion error is only logged; the user is still converted, with the
            // fields that were not reached left at 0.
            L.e("HMIManagerUtil", "Error weight/height: " + e.message)
        }
        deviceUser.age = age
        // A null modeType maps to mode 0.
        deviceUser.mode = user.modeType?.toInt() ?: 0
        deviceUser.sex = sex
        deviceUser.heightCm = heightCm
        deviceUser.weightKg = weight
        deviceUser.subUserid = user.subUserId
        // 获取体重目标值
        val wieghtGoal = user.wieghtGoal
        val weightGoalUnit = user.weightGoalUnit
        // The target weight is set only when both goal and unit are present, also in hundredths of
        // a kilogram, so 58.5 kg gives 5850. A failed conversion is logged and leaves the field
        // unassigned here.
        if (!TextUtils.isEmpty(wieghtGoal) && !TextUtils.isEmpty(weightGoalUnit)) {
            try {
                deviceUser.targetWeightKg =
                    (UnitUtil.getKg(wieghtGoal, weightGoalUnit!!.toInt()) * 100).toInt()
            } catch (e: Exception) {
                L.e("HMIManagerUtil", "Error weightGoal: " + e.message)
            }
        } else {
            deviceUser.targetWeightKg = 0
        }
        // 获取初始体重
        var weightKg = BodyFatScaleHelper.getShowWeightBean(
            user.weightFirst,
            user.weightUnitFirst,
            0
        ).weightKg
        // An initial weight is sent only when a target exists; otherwise initWeightKg stays 0.
        if (deviceUser.targetWeightKg != 0) {
            // 初始体重为 0 时，使用标准体重加 1
            if (weightKg == 0f) {
                // With no recorded first weight, the standard weight for the user's sex and height
                // plus 1 is used; a standard of 60 gives 61 and an initWeightKg of 6100.
                weightKg = (HealthyStatusUtil.getStandardsWeightKg(
                    user.sex,
                    heightCm.toString(),
                    "0"
                )
                        + 1).toFloat()
            }
            initWeight = (weightKg * 100).toInt()
        }
        deviceUser.initWeightKg = initWeight
        return deviceUser
    }

    /**
     * 返回 MD5 前 4 个 byte 的字节数组
     */
    fun generate4ByteId(input: String): ByteArray {
        // MD5 always yields 16 bytes, so the range 0 until 4 is always in bounds; an empty input
        // still produces a fixed 4-byte id.
        val digest = MessageDigest.getInstance("MD5")
        val md5Bytes = digest.digest(input.toByteArray(Charsets.UTF_8))

        val first4Bytes = md5Bytes.copyOfRange(0, 4)
        return first4Bytes
    }


    /**
     * Only the parsed cache is dropped; the stored string remains and is parsed again on the next
     * getSupportCardList call.
     */
    fun clear() {
        supportCardList = null
    }

    /**
     * Built on first access and keyed by card id, so a lookup with an id outside 1 to 10 returns
     * null. Keys are appended in ascending order, which SparseArray.append handles without a
     * search.
     */
    val cardBeanDefaultArray: SparseArray<CardBean> by lazy {
        SparseArray<CardBean>().apply {
            append(
                CARD_BMI,
                CardBean(
                    R.drawable.ailink_0076_cardedit_bmi_ic,
                    R.string.body_fat_scale_bmi_title,
                    CARD_BMI
                )
            )
            append(
                CARD_MUSCLE_RATE,
                CardBean(
                    R.drawable.ailink_0076_cardedit_musclerate_ic,
                    R.string.body_fat_scale_muscale_rate_title,
                    CARD_MUSCLE_RATE
                )
            )
            append(
                CARD_BFR,
                CardBean(
                    R.drawable.ailink_0076_cardedit_bfr_ic,
                    R.string.body_fat_scale_bfr_title,
                    CARD_BFR
                )
            )
            append(
                CARD_BMR,
                CardBean(
                    R.drawable.ailink_0076_cardedit_calorie_ic,
                    R.string.body_fat_scale_bmr_title,
                    CARD_BMR
                )
            )
            append(
                CARD_PROTEIN,
                CardBean(
                    R.drawable.ailink_0076_cardedit_protein_ic,
                    R.string.body_fat_scale_proteinrate_title,
                    CARD_PROTEIN
                )
            )
            append(
                CARD_BODY_WATER,
                CardBean(
                    R.drawable.ailink_0076_cardedit_bodywater_ic,
                    R.string.body_fat_scale_body_water_title,
                    CARD_BODY_WATER
                )
            )
            append(
                CARD_VISCERAL_FAT_INDEX,
                CardBean(
                    R.drawable.ailink_0076_cardedit_visceralfatindex_ic,
                    R.string.body_fat_scale_visceral_fat_index_title,
                    CARD_VISCERAL_FAT_INDEX
                )
            )
            append(
                CARD_BONE_MASS,
                CardBean(
                    R.drawable.ailink_0076_cardedit_bonemass_ic,
                    R.string.body_fat_scale_bone_mass_title,
                    CARD_BONE_MASS
                )
            )
            append(
                CARD_SFR,
                CardBean(
                    R.drawable.ailink_0076_cardedit_subcutaneousfat_ic,
                    R.string.body_fat_scale_subcutaneous_fat_title,
                    CARD_SFR
                )
            )
            append(
                CARD_BODY_AGE,
                CardBean(
                    R.drawable.ailink_0076_cardedit_age_ic,
                    R.string.body_fat_scale_bodyage_title,
                    CARD_BODY_AGE
                )
            )
        }
    }

    /**
     * Divider bean with no icon and order 255, which lies outside the card id range, so it never
     * matches an entry of cardBeanDefaultArray.
     */
    val dividerCard: CardBean by lazy {
        CardBean(
            0,
            R.string.body_fat_scale_card_not_display_tips,
            255
        )
    }


    /**
     * Card ids 1 to 10 serve as SparseArray keys and as CardBean order values, which are compared
     * with the order lists the device reports.
     */
    const val CARD_BMI = 1
    const val CARD_MUSCLE_RATE = 2
    const val CARD_BFR = 3
    const val CARD_BMR = 4
    const val CARD_PROTEIN = 5
    const val CARD_BODY_WATER = 6
    const val CARD_VISCERAL_FAT_INDEX = 7
    const val CARD_BONE_MASS = 8
    const val CARD_SFR = 9
    const val CARD_BODY_AGE = 10

}
