package zalvotia.net.modulebroadcastscale.viewmodel

import zalvotia.net.modulebroadcastscale.Bean.WeightBean
import zalvotia.net.modulebroadcastscale.Util.BroadCastScaleHelper

import androidx.lifecycle.ViewModel

import com.normevik.greendaolib.bean.BodyFatRecord
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.OnHttpListener
import com.normevik.httplib.app.bean.HttpUser
import com.normevik.httplib.app.bean.UpdateSubUserBean
import com.normevik.httplib.app.user.SubUserHttpUtils
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.SingleLiveData

/*
 * Target weight setup for the broadcast scale:
 * - Upload the goal via updateSubUser, then write it to the local User
 * - If the user has no initial weight, take it from a measurement record and upload it with the goal
 */
class SetGoalViewModel : ViewModel() {

    /**
     * One client is reused for every upload from this ViewModel.
     */
    private val subUserHttpUtils = SubUserHttpUtils()

    // -------------------------------------------------- Upload goals --------------------------------------------------

    // Upload request result; True means the backend has been updated, False means the upload did not succeed.
    val uploadResult = SingleLiveData<Boolean>()

    /*
     * Upload target weight logic:
     * Fill in HttpUser → post update sub-user → write local user
     * If the request fails, the local user is still written.
     */
    fun uploadUserGoal(curUser: User, httpUser: HttpUser) {
        // Profile fields come from curUser, with nulls mapped to "" or 0. The caller supplies only
        // the goal and initial-weight fields.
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

        subUserHttpUtils.postUpdateSubUser(
            SP.getInstance().token,
            httpUser,
            object : OnHttpListener<UpdateSubUserBean> {
                override fun onSuccess(data: UpdateSubUserBean?) {
                    // Only code 200 counts as success; a null body is handled as a rejection.
                    if (data != null && data.code == 200) {
                        uploadLocalUserInfo(curUser, httpUser)
                        uploadResult.postValue(true)
                    } else {
                        // Backend rejected the update; the local user is left unchanged
                        uploadResult.postValue(false)
                    }
                }

                override fun onFailed(data: UpdateSubUserBean?) {
                    uploadLocalUserInfo(curUser, httpUser)
                    uploadResult.postValue(false)
                }
            }
        )
    }

    // Write the target weight fields assembled by HttpUser to the local User.
    private fun uploadLocalUserInfo(curUser: User, httpUser: HttpUser) {
        // Only these four fields are copied back; the rest of curUser is left as is.
        curUser.weightFirst = httpUser.weightFirst
        curUser.weightUnitFirst = httpUser.weightUnitFirst
        curUser.weightGoalUnit = httpUser.weightGoalUnit
        curUser.wieghtGoal = httpUser.weightGoal
        DBHelper.getInstance().updateUser(curUser)
    }
    /**
     * Returns the user's initial weight in showUnit. If it is zero, this falls back to the
     * record's weight, stores it on user and starts an upload. If both are zero, the zero bean is
     * returned.
     */
    fun resolveInitWeightBean(
        user: User,
        record: BodyFatRecord,
        showUnit: Int = BroadCastScaleHelper.showUnit
    ): WeightBean {
        // Initial weight of the user in the display unit.
        val weightBean = BroadCastScaleHelper.getShowWeightBean(user.weightFirst, user.weightUnitFirst, showUnit)
        // A weightKg of 0 is taken to mean no initial weight is set.
        if (weightBean.weightKg != 0f) {
            return weightBean
        }

        // No initial weight yet: use the weight of the given record and upload it together with the current goal.
        val historyWeightBean =
            BroadCastScaleHelper.getShowWeightBean(record.weight, record.weightUnit?.toString(), showUnit)
        if (historyWeightBean.weightKg == 0f) {
            return weightBean
        }

        // Changed in memory now; the database is only updated when the upload callback writes the
        // user.
        user.weightFirst = historyWeightBean.weightStr
        // Stored in showUnit because weightStr was converted to that unit.
        user.weightUnitFirst = showUnit.toString()
        uploadUserGoal(user, HttpUser().apply {
            weightFirst = historyWeightBean.weightStr
            weightUnitFirst = showUnit.toString()
            // The current goal is resent because uploadLocalUserInfo copies weightGoal back to the
            // user. Left unset, it would overwrite the goal.
            weightGoal = user.wieghtGoal ?: ""
            weightGoalUnit = user.weightGoalUnit ?: ""
        })
        return historyWeightBean
    }
}
