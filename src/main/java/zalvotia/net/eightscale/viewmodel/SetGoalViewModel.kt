/*
 * Uploads a user's weight goal and first weight, and mirrors them into the local database.
 * uploadUserGoal fills an HttpUser with the User's profile and posts it. On a code-200 reply, or
 * on failure, it copies the first-weight and goal fields back onto the User and saves it through
 * DBHelper. uploadResult gets true only for code 200. resolveInitWeightBean picks a starting
 * weight from the user or the record, and sends a newly found value through uploadUserGoal.
 */
package zalvotia.net.eightscale.viewmodel

import zalvotia.net.eightscale.Bean.WeightBean
import zalvotia.net.eightscale.Utils.EightScaleHelper
import androidx.lifecycle.ViewModel
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.OnHttpListener
import com.normevik.httplib.app.bean.HttpUser
import com.normevik.httplib.app.bean.UpdateSubUserBean
import com.normevik.httplib.app.user.SubUserHttpUtils
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.SingleLiveData

/**
 * 设置目标界面的 ViewModel：上传体重目标，并解析初始体重。
 */
class SetGoalViewModel : ViewModel() {

    /**
     * Created eagerly, one instance per view model.
     */
    private val subUserHttpUtils = SubUserHttpUtils()

    /** 体重目标上传结果 */
    val uploadResult = SingleLiveData<Boolean>()

    /**
     * 上传用户体重目标值，
     * 请求成功(code 200)或请求失败时都会更新本地数据库
     * @param curUser
     * @param httpUser
     */
    fun uploadUserGoal(curUser: User, httpUser: HttpUser) {
        // Profile fields come from curUser, while the caller sets only the goal and first-weight
        // fields. Null strings become "" and a null sex becomes 0.
        httpUser.appUserId = curUser.appUserId
        httpUser.subUserId = curUser.subUserId
        httpUser.nickname = curUser.nickname ?: ""
        httpUser.photo = curUser.photo ?: ""
        httpUser.sex = curUser.sex ?: 0
        httpUser.birthday = curUser.birthday ?: ""
        httpUser.weight = curUser.weight ?: ""
        httpUser.weightUnit = curUser.weightUnit ?: ""
        httpUser.height = curUser.height ?: ""
        httpUser.heightUnit = curUser.heightUnit ?: ""
        subUserHttpUtils.postUpdateSubUser(SP.getInstance().token,
            httpUser,
            object : OnHttpListener<UpdateSubUserBean?> {
                override fun onSuccess(t: UpdateSubUserBean?) {
                    // A null body or any code other than 200 reports false and leaves the database
                    // untouched.
                    if (t != null && t.code == 200) {
                        uploadLocalUserInfo(curUser, httpUser)
                        uploadResult.postValue(true)
                    } else {
                        uploadResult.postValue(false)
                    }
                }

                override fun onFailed(t: UpdateSubUserBean?) {
                    // On failure the values are still saved locally even though false is reported,
                    // so local data can differ from the server.
                    uploadLocalUserInfo(curUser, httpUser)
                    uploadResult.postValue(false)
                }

            })
    }

    /**
     * Copies only the first weight, its unit, the goal and the goal unit onto curUser, then
     * persists the whole user.
     */
    private fun uploadLocalUserInfo(curUser: User, httpUser: HttpUser) {
        curUser.weightFirst = httpUser.weightFirst
        curUser.weightUnitFirst = httpUser.weightUnitFirst
        curUser.weightGoalUnit = httpUser.weightGoalUnit
        curUser.wieghtGoal = httpUser.weightGoal
        DBHelper.getInstance().updateUser(curUser)
    }

    /**
     * 取得初始体重。
     *
     * 优先使用用户的 weightFirst；为 0 时改用记录中的体重，
     * 并把它作为 weightFirst 写入用户后上传。
     *
     * @param user      当前用户
     * @param record    称重记录
     * @param showUnit  返回 WeightBean 用的显示单位（默认 [EightScaleHelper.getShowUnit]）
     * @return WeightBean 初始体重（可能为 0）。
     */
    fun resolveInitWeightBean(
        user: User,
        record: EightBodyFatRecord,
        showUnit: Int = EightScaleHelper.showUnit
    ): WeightBean {
        // Converted into showUnit. A weightKg of 0 means no first weight is stored.
        val userWeightBean = EightScaleHelper.getShowWeightBean(
            user.weightFirst, user.weightUnitFirst, showUnit
        )
        // 本地 weightFirst 已有值 → 用本地
        if (userWeightBean.weightKg != 0f) return userWeightBean
        // 本地无 → 取记录中的体重
        val newWeightBean = EightScaleHelper.getShowWeightBean(
            record.weight, record.weightUnit?.toString(), showUnit
        )
        // If the record weight is also zero, the zero bean is returned and nothing is uploaded.
        if (newWeightBean.weightKg == 0f) return userWeightBean
        // 写入 weightFirst 并上传
        user.weightFirst = newWeightBean.weightStr
        // The saved unit is showUnit, the unit newWeightBean was built for.
        user.weightUnitFirst = showUnit.toString()
        // The request carries the new first weight plus the user's current goal and goal unit,
        // with nulls sent as "".
        val uploadUser = HttpUser().apply {
            weightFirst = newWeightBean.weightStr
            weightUnitFirst = showUnit.toString()
            weightGoal = user.wieghtGoal ?: ""
            weightGoalUnit = user.weightGoalUnit ?: ""
        }
        // The upload runs asynchronously and this returns at once. For example, with weightFirst 0
        // and a record of 60 kg, the record's bean is returned and its weightStr becomes
        // weightFirst.
        uploadUserGoal(user, uploadUser)
        return newWeightBean
    }
}
