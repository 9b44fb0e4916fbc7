/*
 * Validation and conversion helpers for the User bean. Each single-field check returns true when
 * its field is missing or holds a placeholder. The combined checks OR several single-field
 * results, so true means at least one required field still needs input. toHttpUser copies the bean
 * into an HttpUser and turns null strings into empty strings.
 */
package com.solretro.moduleuser.utils

import android.text.TextUtils
import com.normevik.greendaolib.bean.User
import com.normevik.httplib.app.bean.HttpUser

/**
 * Covers name, sex, birthday, height and current weight; all five checks are evaluated before the
 * OR.
 */
fun checkUserAll(user: User): Boolean {
    val checkUserName = checkUserName(user.nickname)
    val checkUserSex = checkUserSex(user.sex)
    val checkUserAge = checkUserAge(user.birthday)
    val checkUserHeight = checkUserHeight(user.height)
    val checkUserWeight = checkUserWeight(user.weight)
    return checkUserName ||
            checkUserSex ||
            checkUserAge ||
            checkUserHeight ||
            checkUserWeight
}

/**
 * Only name, sex and birthday.
 */
fun checkUserBaseInfo(user: User): Boolean {
    val checkUserName = checkUserName(user.nickname)
    val checkUserSex = checkUserSex(user.sex)
    val checkUserAge = checkUserAge(user.birthday)
    return checkUserName ||
            checkUserSex ||
            checkUserAge
}

/**
 * Name, sex, birthday and height; weight is not checked.
 */
fun checkUserBaseAndHeightInfo(user: User): Boolean {
    val checkUserName = checkUserName(user.nickname)
    val checkUserSex = checkUserSex(user.sex)
    val checkUserAge = checkUserAge(user.birthday)
    val checkUserHeight = checkUserHeight(user.height)
    return checkUserName ||
            checkUserSex ||
            checkUserAge ||
            checkUserHeight
}

/**
 * Replaces the current-weight check with the goal-weight field.
 */
fun checkUserBaseAndHeightAndTargetInfo(user: User): Boolean {
    val checkUserName = checkUserName(user.nickname)
    val checkUserSex = checkUserSex(user.sex)
    val checkUserAge = checkUserAge(user.birthday)
    val checkUserHeight = checkUserHeight(user.height)
    val checkUserTargetWeight = checkUserTargetWeight(user.wieghtGoal)
    return checkUserName ||
            checkUserSex ||
            checkUserAge ||
            checkUserHeight ||
            checkUserTargetWeight
}

fun checkUserWeight(weight: String): Boolean {
    // Only the exact strings "0" and "0.0" count as zero, so "0.00" passes as filled.
    return TextUtils.isEmpty(weight) || weight == "0" || weight == "0.0"
}

fun checkUserTargetWeight(targetWeight: String?): Boolean {
    return targetWeight.isNullOrEmpty() || targetWeight == "0" || targetWeight == "0.0"
}

fun checkUserHeight(height: String): Boolean {
    return TextUtils.isEmpty(height) || height == "0" || height == "0.0"
}

fun checkUserAge(birthday: String?): Boolean {
    // "1900-01-01" is treated as an unset birthday.
    return birthday.isNullOrEmpty() || birthday == "" || birthday == "1900-01-01"
}

fun checkUserName(name: String): Boolean {
    return TextUtils.isEmpty(name)
}

fun checkUserSex(sex: Int?): Boolean {
    // Returns false only for 1 or 0; null or any other integer counts as invalid.
    return if (1 == sex) false else sex != 0
}

fun isSexMale(sex: Int?): Boolean {
    // Null returns false.
    return 1 == sex
}

/**
 * Nullable string fields become "" when null, while sex and modeType are copied unchanged.
 */
fun toHttpUser(user: User): HttpUser {
    val httpUser = HttpUser()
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
    httpUser.weightGoalUnit = user.weightGoalUnit?: ""
    httpUser.relation = user.relation ?: ""
    httpUser.modeType = user.modeType
    return httpUser
}
