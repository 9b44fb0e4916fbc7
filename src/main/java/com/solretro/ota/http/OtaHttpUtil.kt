package com.solretro.ota.http

import android.text.TextUtils
import com.normevik.httplib.manage.UniversalOta.UniversalOtaUtils

/**
 * Builds request parameter maps for UniversalOtaUtils, which is created on first use.
 */
class OtaHttpUtil {
    private val universalOtaUtils: UniversalOtaUtils by lazy {
        UniversalOtaUtils()
    }

    /**
     * 请求http获取mcu升级包
     * @param mac 设备mac
     * @param mcuVersionHead 版本号
     * @param mcuVersion 固件版本信息
     * @param cid
     * @param vid
     * @param pid
     * @param listener 接口回调
     */
    fun upgradeMcuHttp(
        mac: String?,
        mcuVersionHead: String?,
        mcuVersion: String?,
        cid: String?,
        vid: String?,
        pid: String?,
        listener: UniversalOtaUtils.OnUpGradeDataNewListener?
    ) {
        // Passes an empty chipType, which the overload below treats as absent, so no "chipType"
        // key is sent.
        upgradeMcuHttp(mac, mcuVersionHead, mcuVersion, cid, vid, pid, "", listener)
    }

    /**
     * 请求http获取mcu升级包
     * @param mac 设备mac
     * @param mcuVersionHead 版本号
     * @param mcuVersion 固件版本信息
     * @param cid
     * @param vid
     * @param pid
     * @param chipType 芯片型号 (可不传)
     * @param listener 接口回调
     */
    fun upgradeMcuHttp(
        mac: String?,
        mcuVersionHead: String?,
        mcuVersion: String?,
        cid: String?,
        vid: String?,
        pid: String?,
        chipType: String?,
        listener: UniversalOtaUtils.OnUpGradeDataNewListener?
    ) {
        // The MAC goes under "deviceID". Null arguments still become keys with null values.
        val map = HashMap<String?, Any?>()
        map["deviceID"] = mac
        map["mcuVersionHead"] = mcuVersionHead
        map["mcuVersion"] = mcuVersion
        map["cid"] = cid
        map["vid"] = vid
        map["pid"] = pid
        // TextUtils.isEmpty is true for both null and "", so either case leaves "chipType" out of
        // the map.
        if (!TextUtils.isEmpty(chipType)) {
            map["chipType"] = chipType
        }
        universalOtaUtils.newUpGradeDataHttp(map, listener)
    }


    /**
     * 请求http获取Ble升级包
     * @param mac 设备mac
     * @param bleVersionHead 版本号
     * @param bleVersion 固件版本信息
     * @param cid
     * @param vid
     * @param pid
     * @param listener 接口回调
     */
    fun upgradeBleHttp(
        mac: String?,
        bleVersionHead: String?,
        bleVersion: String?,
        cid: String?,
        vid: String?,
        pid: String?,
        listener: UniversalOtaUtils.OnUpGradeDataNewListener?
    ) {
        // Same keys as the MCU request with the "ble" prefix; this variant never adds "chipType".
        val map = HashMap<String?, Any?>()
        map["deviceID"] = mac
        map["bleVersionHead"] = bleVersionHead
        map["bleVersion"] = bleVersion
        map["cid"] = cid
        map["vid"] = vid
        map["pid"] = pid
        universalOtaUtils.newUpGradeDataHttp(map, listener)
    }

    /**
     * 下载ota升级包
     *
     * @param url            包地址
     * @param md5            ota升级包md5效验码
     * @param path           输出 ota升级包的路径
     * @param onDownListener 回调
     */
    fun downOtaPackage(
        url: String,
        path: String,
        md5: String,
        onDownListener: UniversalOtaUtils.OnDownListener
    ) {
        // URL, target path and MD5 are passed on unchanged.
        universalOtaUtils.downOtaPackage(url, path, md5, onDownListener)
    }
}
