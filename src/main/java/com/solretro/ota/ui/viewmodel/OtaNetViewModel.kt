/*
 * Checks a server for newer firmware and downloads the selected package. checkVersion posts the
 * current version and an initial status, then starts a 3-second main-thread timer. For otaNetType
 * 0 it also requests the BLE package list, which compareVersion turns into new-version LiveData.
 * Either the timer or the server reply settles the final status, whichever comes last. If the
 * reply arrives first, the timer reads the posted values; if it arrives later, compareVersion
 * posts the status itself. startDownOTAFile downloads the stored package into a per-device file
 * and reports the path and status.
 */
package com.solretro.ota.ui.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel

import com.solretro.ota.bean.JumpBean
import com.solretro.ota.bean.NetVersionBean
import com.solretro.ota.bean.OtaDirections
import com.solretro.ota.http.OtaHttpUtil
import com.solretro.ota.util.OtaFileUtils
import com.solretro.ota.util.getOtaSaveName
import com.solretro.ota.util.OtaSingleLiveData
import com.solretro.ota.util.getVersion
import com.solretro.ota.util.getVersionCodeDefault
import com.solretro.ota.util.getVersionHead
import com.normevik.httplib.manage.UniversalOta.UniversalOtaUtils
import com.normevik.httplib.manage.UniversalOta.UpgradeNewData
import com.normevik.httplib.utils.JsonHelper

class OtaNetViewModel(application: Application) : AndroidViewModel(application) {


    private val oldVersionData = OtaSingleLiveData<String>()
    private val newVersionData = OtaSingleLiveData<String>()
    private val isForceUpdateData = OtaSingleLiveData<Boolean>()
    private val newVersionContent = OtaSingleLiveData<String>()
    /**
     * Read-only getters expose the private LiveData holders.
     */
    fun getOldVersionData() = oldVersionData
    fun getNewVersionData() = newVersionData
    fun isForceUpdateData() = isForceUpdateData
    fun getNewVersionContent() = newVersionContent

    var statusData: OtaSingleLiveData<Int> = OtaSingleLiveData()

    var otaFilePathData: OtaSingleLiveData<String> = OtaSingleLiveData()

    /**
     * Holds the newest server package, or null when none is newer. startDownOTAFile needs it to be
     * set.
     */
    val downloadData: OtaSingleLiveData<NetVersionBean> by lazy {
        OtaSingleLiveData()
    }
    private val otaHttpUtil: OtaHttpUtil by lazy {
        OtaHttpUtil()
    }

    /**
     * Filled from the first JumpBean only; later calls keep that value. It picks the
     * update-content language.
     */
    private var webLanguageFlag = ""

    companion object {
        const val MSG_CHECKED_NEW_VERSION = 2001
        const val TAG = "FirmwareUpgradeViewModel"
    }


    fun checkVersion(jumpBean: JumpBean) {
        //当前版本
        val oldVersion = jumpBean.curVersion
        oldVersionData.postValue(oldVersion)
        if (jumpBean.isForceUpdate) {
            // Status 2 is posted for a forced update, 0 otherwise.
            statusData.postValue(2)
        } else {
            statusData.postValue(0)
        }

        // The delay gives the server request time to answer before the handler decides the status.
        handler.sendEmptyMessageDelayed(MSG_CHECKED_NEW_VERSION, 3 * 1000L)
        // With an empty current version, or an otaNetType other than 0, no request is made and
        // only the timer sets the status.
        if (oldVersion.isNotEmpty()) {
            if (jumpBean.otaNetType == 0) {
                requestNewVersionBle(jumpBean)
            }
        }
    }

    /**
     * Runs on the main looper, so reading .value directly matches the values already delivered by
     * postValue.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_CHECKED_NEW_VERSION) {
                // A missing new version, or one equal to the old one, yields 4. For example, old
                // "V1.2" with no server reply gives 4.
                if (newVersionData.value.isNullOrEmpty() ||
                    newVersionData.value == oldVersionData.value
                ) {
                    statusData.value = 4 //旧版本
                } else {
                    statusData.value =
                        if (isForceUpdateData.value == true)
                            12 //强制更新
                        else
                            1 //可以更新
                }
            }
        }
    }


    /**
     * 下载ota文件
     */
    fun startDownOTAFile(jumpBean: JumpBean) {
        // Status 2 is posted even when downloadData is null and no download starts.
        statusData.postValue(2)
        downloadData.value?.let { otaVersion ->
            val name = getOtaSaveName(
                jumpBean.cid,
                jumpBean.vid,
                jumpBean.pid,
                jumpBean.otaType
            )
            val filePath =
                OtaFileUtils.getFilePath(getApplication<Application>().applicationContext, name)
            // Any earlier file at this per-device path is deleted before downloading.
            if (OtaFileUtils.isFileExist(filePath)) {
                OtaFileUtils.deleteFilePath(filePath)
            }
            // A null URL or MD5 is passed on as an empty string.
            downloadOtaFile(otaVersion.downloadUrl ?: "", otaVersion.md5Sign ?: "", filePath)
        }
    }

    /**
     * 请求蓝牙服务器版本信息
     */
    private fun requestNewVersionBle(jumpBean: JumpBean) {
        if (webLanguageFlag.isEmpty()) {
            //将语言标识中的"-"替换为"_"
            webLanguageFlag = jumpBean.webLanguageFlag.replace("-", "_")
        }
        val cid = "${jumpBean.cid}"
        val vid = "${jumpBean.vid}"
        val pid = "${jumpBean.pid}"
        val macAddress = jumpBean.macAddress
        //获取版本头
        val curVersoinHead = getVersionHead(jumpBean.curVersion)

        //获取固件版本
        val version = getVersion(jumpBean.curVersion)

        otaHttpUtil.upgradeBleHttp(macAddress,
            curVersoinHead,
            version,
            cid = cid,
            vid = vid,
            pid = pid,
            object : UniversalOtaUtils.OnUpGradeDataNewListener {

                override fun onSuccess(dataBean: UpgradeNewData.DataBean) {
                    try {
                        val blePackagesBeans = dataBean.blePackages
                        // A missing or empty package list clears downloadData, and the timer then
                        // decides the status.
                        if (blePackagesBeans.isNullOrEmpty()) {
                            //后台未传
                            downloadData.postValue(null)
                            return
                        }
                        //获取最新版本
                        val blePackagesBean = blePackagesBeans[blePackagesBeans.size - 1]

                        //比较版本号
                        compareVersion(jumpBean.curVersion,
                            formatVersionBean(blePackagesBean),
                            blePackagesBean.mustUpload == 1
                        )

                    } catch (e: Exception) {
                        // Exceptions are only printed, so the status is left to the timer.
                        e.printStackTrace()
                    }

                }

                override fun onFail(error: String) {
                    // A failed request is only logged; the timer still posts a status.
                    Log.e(TAG, error)
                }

            })
    }

    /**
     * 比较版本号
     * @param oldVersion 当前厂商固件版本号
     * @param netVersionBean 服务器平台最新版本
     * @param isForceUpdate 是否强制更新
     */
    private fun compareVersion(
        oldVersion: String,
        netVersionBean: NetVersionBean,
        isForceUpdate: Boolean,
    ) {
        val versionHead = netVersionBean.versionHead
        val serverVersion = netVersionBean.version
        val verHead = versionHead + serverVersion
        if (!TextUtils.isEmpty(verHead)) {
            val oldVersions = getVersionCodeDefault(getVersion(oldVersion))
            // The server version is head plus number, which is compared numerically with the
            // current version; an equal or lower value clears downloadData.
            val findVersion = getVersionCodeDefault(getVersion(verHead))
            if (findVersion > oldVersions) {
                isForceUpdateData.postValue(isForceUpdate)
                newVersionData.postValue(verHead)
                newVersionContent.postValue(getVersionUpdateContent(netVersionBean))
                downloadData.postValue(netVersionBean)

                // While the timer is pending it will read these posted values. Once it has fired,
                // the status is posted here so that a late reply still shows the update.
                if (!handler.hasMessages(MSG_CHECKED_NEW_VERSION)) {
                    statusData.postValue(if (isForceUpdate) 12 else 1)
                }
            } else {
                downloadData.postValue(null)
            }
        }
    }


    private fun formatVersionBean(upgrade: UpgradeNewData.DataBean.BlePackagesBean): NetVersionBean {
        return NetVersionBean(
            upgrade.createTime,
            upgrade.updateTime,
            upgrade.mustUpload,
            upgrade.version,
            upgrade.updateContent,
            upgrade.downloadUrl,
            upgrade.devicePoint,
            upgrade.uploadWay,
            upgrade.versionHead,
            upgrade.md5Sign
        )
    }

    /**
     * 获取不同语言的内容
     */
    private fun getVersionUpdateContent(netVersionBean: NetVersionBean): String {

        val jsonToArrayList = JsonHelper.jsonToArrayList(
            netVersionBean.updateContent,
            OtaDirections::class.java
        )
        // The first entry whose language matches webLanguageFlag, ignoring case, is used.
        val otaDirections: OtaDirections? = jsonToArrayList.firstOrNull {
            it.language.equals(webLanguageFlag, true)
        }?.let {
            return@let it
        }
        val updateContent = otaDirections?.updateContent
        // No matching entry, or empty content, yields "".
        return if (updateContent.isNullOrEmpty()) {
            ""
        } else {
            updateContent
        }
    }

    /**
     * 下载ota文件
     * @param url 下载地址
     * @param md5 md5校验
     * @param savePath 保存路径
     */
    private fun downloadOtaFile(url: String, md5: String, savePath: String) {
        otaHttpUtil.downOtaPackage(url, savePath, md5,
            object : UniversalOtaUtils.OnDownListener {
                // Download progress is ignored.
                override fun onDowning(progress: Int) {
                }

                override fun onSuccess() {
                    // The path is posted before status 3, so it is already set when the status
                    // reaches observers.
                    otaFilePathData.postValue(savePath)
                    statusData.postValue(3)
                }

                override fun onFail(error: String?) {
                    // On failure an empty path is posted, followed by status 7.
                    otaFilePathData.postValue("")
                    statusData.postValue(7)
                }
            })
    }

}
