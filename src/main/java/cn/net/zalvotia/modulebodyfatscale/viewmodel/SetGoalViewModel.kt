/*
 * Backs the goal-setting screen: it uploads a weight goal and works out which starting weight to
 * show. uploadUserGoal copies profile fields from the User onto the HttpUser and posts them with
 * the SP token. When the response code is 200, or when the request fails, it then writes the goal
 * and first-weight fields back into the local User through DBHelper. It reports the outcome
 * through uploadResult. The starting weight is the latest stored weigh-in, falling back to the
 * user's first weight. resolveInitWeightBean fills in a missing first weight from a record and
 * uploads it.
 */
package cn.net.zalvotia.modulebodyfatscale.viewmodel

import androidx.lifecycle.ViewModel

import cn.net.zalvotia.modulebodyfatscale.Bean.WeightBean
import cn.net.zalvotia.modulebodyfatscale.Util.BodyFatScaleHelper

import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.bean.UserDataWeight
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.OnHttpListener
import com.normevik.httplib.app.bean.HttpUser
import com.normevik.httplib.app.bean.UpdateSubUserBean
import com.normevik.httplib.app.user.SubUserHttpUtils
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.SingleLiveData

/**
 * 设置目标页 ViewModel
 *
 * 职责：
 *  - 提交用户目标到后台（updateSubUser）并镜像到本地 DB
 *  - 从 DBHelper 读取用户最近一次称重数据，给页面提供初始体重
 */
class SetGoalViewModel : ViewModel() {

    private val subUserHttpUtils = SubUserHttpUtils()

    /**
     * Posted with postValue from the HTTP callback; it is true only for a non-null response whose
     * code is 200.
     */
    val uploadResult = SingleLiveData<Boolean>()

    /**
     * 提交用户目标，上传服务器
     */
    fun uploadUserGoal(curUser: User, httpUser: HttpUser) {
        // Only profile fields are copied here, with nulls turned into "" or 0. The caller must
        // already have set the first-weight and goal fields on httpUser, as resolveInitWeightBean
        // does.
        httpUser.appUserId = curUser.appUserId
        httpUser.subUserId = curUser.subUserId
        httpUser.nickname = curUser.nickname?:""
        httpUser.photo = curUser.photo?:""
        httpUser.sex = curUser.sex?:0
        httpUser.birthday = (curUser.birthday?:"")
        httpUser.weight = (curUser.weight?:"")
        httpUser.weightUnit = curUser.weightUnit?:""
        httpUser.height = (curUser.height?:"")
        httpUser.heightUnit = curUser.heightUnit?:""
        subUserHttpUtils.postUpdateSubUser(
            SP.getInstance().token,
            httpUser,
            object : OnHttpListener<UpdateSubUserBean> {
                override fun onSuccess(data: UpdateSubUserBean?) {
                    // A null body or a non-200 code reports false and leaves the local DB
                    // untouched.
                    if (data == null || data.code != 200) {
                        uploadResult.postValue(false)
                        return
                    }
                    uploadLocalUserInfo(curUser, httpUser)
                    uploadResult.postValue(true)
                }

                // On failure the goal is still written locally, but false is reported.
                override fun onFailed(data: UpdateSubUserBean?) {
                    uploadLocalUserInfo(curUser, httpUser)
                    uploadResult.postValue(false)
                }
            }
        )
    }

    /**
     * 更新到本地数据库
     */
    private fun uploadLocalUserInfo(curUser: User, httpUser: HttpUser) {
        // Only the first weight, its unit, the goal and the goal unit are taken from httpUser;
        // updateUser persists the whole curUser.
        curUser.weightFirst = httpUser.weightFirst
        curUser.weightUnitFirst = httpUser.weightUnitFirst
        curUser.weightGoalUnit = httpUser.weightGoalUnit
        curUser.wieghtGoal = httpUser.weightGoal
        DBHelper.getInstance().updateUser(curUser)
    }

    /**
     * 初始体重：优先使用最近一次称重，没有则使用用户的初始体重
     */
    fun getInitWeightBean(user: User, showUnit: Int = BodyFatScaleHelper.showUnit): WeightBean {
        val userLastWeightBean = getUserLastWeightBean(user, showUnit)
        // A zero weightKg from the last-weigh-in lookup is treated as having no usable weigh-in.
        if (userLastWeightBean.weightKg == 0f) {
            return BodyFatScaleHelper.getShowWeightBean(user.weightFirst, user.weightUnitFirst, showUnit)
        }
        return userLastWeightBean
    }

    /**
     * 从数据库读取用户最近一次称重数据
     */
    fun getUserLastWeightBean(user: User, showUnit: Int = BodyFatScaleHelper.showUnit): WeightBean {
        // A subUserId of 0 skips the DB query and returns the same bean as the no-record case.
        if (user.subUserId == 0L) {
            return BodyFatScaleHelper.getShowWeightBean("", "", showUnit)
        }
        // Only the first element of the returned list is used; a null or empty list yields null.
        val weight: UserDataWeight? = DBHelper.getInstance().getsDBUserDataHelper()
            .getUserWeightdata(user.subUserId, user.appUserId, 1)
            ?.firstOrNull()
        if (weight != null) {
            return BodyFatScaleHelper.getShowWeightBean(weight.weight, weight.weightUnit.toString(), showUnit)
        }
        return BodyFatScaleHelper.getShowWeightBean("", "", showUnit)
    }

    /**
     * 用户没有初始体重时，用记录中的体重作为初始体重并同步到服务器
     */
    fun resolveInitWeightBean(
        user: User,
        record: BodyFatRecord,
        showUnit: Int = BodyFatScaleHelper.showUnit
    ): WeightBean {
        val showWeightBean = BodyFatScaleHelper.getShowWeightBean(user.weightFirst, user.weightUnitFirst, showUnit)
        // The record is consulted only when the stored first weight gives zero kg.
        if (showWeightBean.weightKg == 0f) {
            val recordWeightBean =
                BodyFatScaleHelper.getShowWeightBean(record.weight, record.weightUnit?.toString(), showUnit)
            if (recordWeightBean.weightKg == 0f) {
                return showWeightBean
            }
            // The first weight is stored in the display unit, so showUnit 1 saves weightUnitFirst
            // as "1".
            user.weightFirst = recordWeightBean.weightStr
            user.weightUnitFirst = showUnit.toString()
            val httpUser = HttpUser()
            httpUser.weightFirst = recordWeightBean.weightStr
            httpUser.weightUnitFirst = showUnit.toString()
            // Existing goal values are carried over so the upload sends the current goal along
            // with the first weight.
            httpUser.weightGoal = user.wieghtGoal ?: ""
            httpUser.weightGoalUnit = user.weightGoalUnit ?: ""
            // This also updates the DB and fires uploadResult, so observers see a result from this
            // path too.
            uploadUserGoal(user, httpUser)
            return recordWeightBean
        }
        return showWeightBean
    }

}
