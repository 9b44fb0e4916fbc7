/*
 * Builds a new HttpUser from a stored User field by field, turning each nullable text field into
 * an empty string.
 */
package cn.net.zalvotia.modulebodyfatscale.Util

import com.normevik.greendaolib.bean.User
import com.normevik.httplib.app.bean.HttpUser

/**
 * 转换用户数据
 */
fun toHttpUser(user: User): HttpUser {
    val httpUser = HttpUser()
    // Ids, sex and modeType pass through unchanged; only the text fields get the empty-string
    // fallback.
    httpUser.appUserId = user.appUserId
    httpUser.subUserId = user.subUserId
    httpUser.nickname = user.nickname ?: ""
    httpUser.photo = user.photo ?: ""
    httpUser.sex = user.sex
    httpUser.birthday = user.birthday ?: ""
    httpUser.height = user.height ?: ""
    httpUser.heightUnit = user.heightUnit ?: ""
    httpUser.weight = user.weight ?: ""
    httpUser.weightUnit = user.weightUnit ?: ""
    httpUser.weightFirst = user.weightFirst ?: ""
    httpUser.weightUnitFirst = user.weightUnitFirst ?: ""
    httpUser.weightGoal = user.wieghtGoal ?: ""
    httpUser.weightGoalUnit = user.weightGoalUnit ?: ""
    httpUser.relation = user.relation ?: ""
    httpUser.modeType = user.modeType
    return httpUser
}
