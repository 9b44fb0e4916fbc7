/*
 * Copies the database Device and User beans field by field into the models sent to Flutter;
 * numeric fields are widened with toLong() and nulls stay null.
 */
package com.solretro.fluttermodulebusiness.core.extensions

import com.solretro.fluttermodulebusiness.core.ElinkDeviceModel
import com.solretro.fluttermodulebusiness.core.ElinkUserModel
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.User

fun Device.toElinkDeviceModel(): ElinkDeviceModel = ElinkDeviceModel(
    deviceId = deviceId,
    roomId = roomId,
    deviceName = deviceName,
    mac = mac,
    type = type?.toLong(),
    vid = vid?.toLong(),
    pid = pid?.toLong(),
    version = version,
    deviceConf = deviceConf,
    attach = attach,
)

/**
 * The token is not read from User; the caller supplies it, and it may be null.
 */
fun User.toElinkUserModel(token: String?): ElinkUserModel = ElinkUserModel(
    appUserId = appUserId,
    subUserId = subUserId,
    token = token,
    nickname = nickname,
    photo = photo,
    sex = sex?.toLong(),
    birthday = birthday,
    height = height,
    weight = weight,
    heightUnit = heightUnit,
    weightUnit = weightUnit,
)
