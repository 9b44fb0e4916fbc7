/*
 * Checks a server for newer Ble and flash resource versions of a device and then downloads the
 * packages, reporting each stage through single-shot live data that a screen observes.
 * checkVersion runs both version requests in parallel and turns the callback-based HTTP utility
 * into suspend calls. It then hands both results to handleVersionResults, which compares them with
 * the installed versions and builds the combined info bean. A main-looper handler acts as a
 * four-second timeout: if it fires first, it publishes the outcome from latestInfoBean, and later
 * network results are dropped. startDownOTAFile downloads from the bean that a check posted to
 * newVersionData, so it must follow such a check.
 */
package com.solretro.ota.ui.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.solretro.ota.bean.BleAndFlashFilePathBean
import com.solretro.ota.bean.BleAndFlashInfoBean
import com.solretro.ota.bean.JumpBean
import com.solretro.ota.bean.NetVersionBean
import com.solretro.ota.bean.OtaDirections
import com.solretro.ota.http.OtaHttpUtil
import com.solretro.ota.util.OtaFileUtils
import com.solretro.ota.util.OtaSingleLiveData
import com.solretro.ota.util.getOtaSaveName
import com.solretro.ota.util.getVersion
import com.solretro.ota.util.getVersionCodeDefault
import com.solretro.ota.util.getVersionHead
import com.normevik.httplib.manage.UniversalOta.UniversalOtaUtils
import com.normevik.httplib.manage.UniversalOta.UpgradeNewData
import com.normevik.httplib.utils.JsonHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class OtaNetWithFlashViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "FirmwareUpgradeViewModel"
        /**
         * Message code of the check timeout; it is removed whenever a result or a failure makes
         * the timeout unneeded.
         */
        const val MSG_CHECKED_NEW_VERSION = 2001
    }

    val oldBleVersionCode = OtaSingleLiveData<String>()
    val newVersionData = OtaSingleLiveData<BleAndFlashInfoBean>()
    val oldFlashVersionCode = OtaSingleLiveData<String>()
    val isForceUpdateData = OtaSingleLiveData<Boolean>()
    /**
     * Status codes are posted as follows. A check starts with 0, or with 2 when the app forces an
     * update. It then reports 1 when a newer version exists, or 12 when that update is forced, 4
     * when there is none and 9 when a request fails. Downloading starts with 2 and ends with 3
     * when both parts succeed, or 7 otherwise.
     */
    var statusData = OtaSingleLiveData<Int>()
    var otaFilePathData = OtaSingleLiveData<BleAndFlashFilePathBean>()

    private val otaHttpUtil by lazy { OtaHttpUtil() }
    /**
     * Filled from the first check that reaches the server, with hyphens turned into underscores,
     * and then kept for all later checks.
     */
    private var webLanguageFlag = ""
    /**
     * Set by the timeout handler; a check whose requests finish after that discards their results.
     * It is reset at the start of each check.
     */
    private var isEndNewVersionRequest = false
    /**
     * Cleared on each check, so the timeout cannot report a newer version found by an earlier
     * check.
     */
    private var latestInfoBean: BleAndFlashInfoBean? = null

    fun checkVersion(bean: JumpBean, sendTimeOutMessage: Boolean = true) {
        isEndNewVersionRequest = false
        latestInfoBean = null
        val oldBleVersion = bean.curVersion
        oldBleVersionCode.postValue(oldBleVersion)
        val oldFlashVersion = bean.otaFlashResourceVersion
        oldFlashVersionCode.postValue(oldFlashVersion)
        if (bean.isForceUpdate) {
            statusData.postValue(2)
        } else {
            statusData.postValue(0)
        }
        // Forced checks get no timeout, so their status comes only from handleVersionResults or
        // from the failure branch. Removing the message first leaves a single pending timeout when
        // checks are repeated.
        if (sendTimeOutMessage && !bean.isForceUpdate) {
            handler.removeMessages(MSG_CHECKED_NEW_VERSION)
            handler.sendEmptyMessageDelayed(MSG_CHECKED_NEW_VERSION, 4000)
        }
        // Only otaNetType 0 queries the server; other types stop here with only the initial status
        // and any scheduled timeout.
        if (bean.otaNetType != 0) {
            return
        }
        if (webLanguageFlag.isEmpty()) {
            webLanguageFlag = bean.webLanguageFlag.replace("-", "_")
        }
        viewModelScope.launch {
            // An empty installed version skips its request and counts as a success with no bean,
            // so a device with only one part still reaches handleVersionResults.
            val bleVS = async { if (oldBleVersion.isNotEmpty()) requestNewVersionBle(bean, oldBleVersion) else Result.success(null) }
            val flashVS = async { if (oldFlashVersion.isNotEmpty()) requestNewVersionBle(bean, oldFlashVersion) else Result.success(null) }
            val bleResult = bleVS.await()
            val flashResult = flashVS.await()
            // The timeout has already reported a status, so these results are dropped.
            if (isEndNewVersionRequest) {
                return@launch
            }
            if (bleResult.isSuccess && flashResult.isSuccess) {
                handleVersionResults(
                    oldBleVersion = oldBleVersion,
                    oldFlashVersion = oldFlashVersion,
                    bleNetBean = bleResult.getOrNull(),
                    flashNetBean = flashResult.getOrNull(),
                    appForceUpdate = bean.isForceUpdate
                )
            } else {
                // Cancels the pending timeout so it cannot overwrite status 9 afterwards.
                handler.removeMessages(MSG_CHECKED_NEW_VERSION)
                statusData.postValue(9)
            }
        }
    }

    /**
     * Serves both the Ble and the flash version. On success it resumes with the last entry of
     * blePackages as a NetVersionBean, or with null when the list is null or empty or the
     * conversion throws, for example when the last entry is null. On failure it resumes with a
     * failed Result holding the error text. The isActive checks keep a cancelled continuation from
     * being resumed.
     */
    private suspend fun requestNewVersionBle(bean: JumpBean, versionFull: String): Result<NetVersionBean?> = suspendCancellableCoroutine { c ->
        var cid = bean.cid.toString()
        var vid = bean.vid.toString()
        var pid = bean.pid.toString()
        var mac = bean.macAddress
        val versionHead = getVersionHead(versionFull)
        val version = getVersion(versionFull)
        otaHttpUtil.upgradeBleHttp(mac, versionHead, version, cid, vid, pid, object : UniversalOtaUtils.OnUpGradeDataNewListener {
            override fun onSuccess(dataBean: UpgradeNewData.DataBean) {
                if (!c.isActive) {
                    return
                }
                val newV = try {
                    dataBean.blePackages?.let{ blePackages ->
                        if (blePackages.isNotEmpty()) {
                            blePackages[blePackages.size - 1]!!.formatVersionBean()
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                c.resume(Result.success(newV))
            }

            override fun onFail(error: String) {
                Log.e(TAG, error)
                if (c.isActive) {
                    c.resume(Result.failure(RuntimeException(error)))
                }
            }
        })
    }

    /**
     * Copies ten package fields into NetVersionBean by position, so the argument order must match
     * that constructor.
     */
    fun UpgradeNewData.DataBean.BlePackagesBean.formatVersionBean(): NetVersionBean {
        return NetVersionBean(
            createTime, updateTime, mustUpload, version, updateContent, downloadUrl,
            devicePoint, uploadWay, versionHead, md5Sign
        )
    }

    // Reports the outcome of the version check once the timeout has elapsed
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main thread, so it sets values directly instead of posting them. Status 4 is
        // shown when no newer version was recorded by then, which includes requests that have not
        // finished yet. Otherwise it shows 12 or 1, depending on the force flag held at that
        // moment.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_CHECKED_NEW_VERSION -> {
                    isEndNewVersionRequest = true
                    val infoBean = latestInfoBean
                    val bleVersion = infoBean?.bleVersion
                    val flashVersion = infoBean?.flashVersion
                    if (bleVersion.isNullOrEmpty() && flashVersion.isNullOrEmpty()) {
                        statusData.value = 4
                    } else {
                        val forceUpgrade = isForceUpdateData.value == true
                        statusData.value = if (forceUpgrade) 12 else 1
                    }
                }
            }
        }
    }

    private fun handleVersionResults(
        oldBleVersion: String,
        oldFlashVersion: String,
        bleNetBean: NetVersionBean?,
        flashNetBean: NetVersionBean?,
        appForceUpdate: Boolean,
    ) {

        val bleUpdate = compareVersion(oldBleVersion, bleNetBean)
        val flashUpdate = compareVersion(oldFlashVersion, flashNetBean)
        // With no newer version on either side, status 4 is posted here unless a timeout is
        // pending, which then reports it.
        if (bleUpdate != null || flashUpdate != null) {
            // The app's own force flag joins the per-part mustUpload flags, so any one of the
            // three makes the update forced.
            val isForceUpdate = bleUpdate?.isForceUpdate == true || flashUpdate?.isForceUpdate == true || appForceUpdate
            isForceUpdateData.postValue(isForceUpdate)
            // A part with no newer version contributes empty strings and a null download bean,
            // which makes startDownOTAFile skip that part.
            newVersionData.postValue(
                BleAndFlashInfoBean(
                    bleUpdate?.netVersion.orEmpty(),
                    bleUpdate?.updateContent.orEmpty(),
                    flashUpdate?.netVersion.orEmpty(),
                    flashUpdate?.updateContent.orEmpty(),
                    bleUpdate?.netVersionBean,
                    flashUpdate?.netVersionBean
                ).also { latestInfoBean = it }
            )
            // While the timeout is pending, it publishes the status itself from latestInfoBean, so
            // posting here as well would report the result twice.
            if (!handler.hasMessages(MSG_CHECKED_NEW_VERSION)) {
                statusData.postValue(if (isForceUpdate) 12 else 1)
            }
        } else if (!handler.hasMessages(MSG_CHECKED_NEW_VERSION)) {
            statusData.postValue(4)
        }
    }

    /**
     * Returns null when there is nothing to offer: no server bean, no installed version, an empty
     * head plus version, or a server code that is not strictly greater. Equal codes, for example,
     * give null.
     */
    private fun compareVersion(oldVersion: String, netVersionBean: NetVersionBean?): VersionCompareResult? {
        if (netVersionBean == null || oldVersion.isEmpty()) {
            return null
        }
        val netVersion = netVersionBean.versionHead + netVersionBean.version
        if (TextUtils.isEmpty(netVersion)) {
            return null
        }
        val old = getVersionCodeDefault(getVersion(oldVersion))
        val current = getVersionCodeDefault(getVersion(netVersion))
        if (current <= old) {
            return null
        }
        // A mustUpload value of 1 marks this part as forced; any other value does not.
        return VersionCompareResult(
            netVersion = netVersion,
            updateContent = getVersionUpdateContent(netVersionBean),
            isForceUpdate = netVersionBean.mustUpload == 1,
            netVersionBean = netVersionBean
        )
    }

    /**
     * updateContent is parsed as a JSON array of per-language entries, and the first entry whose
     * language equals webLanguageFlag, ignoring case, wins. A page flag of en-US is stored as
     * en_US, so an entry with language EN_us matches it; with no match the text is empty.
     */
    private fun getVersionUpdateContent(netVersionBean: NetVersionBean): String {
        val otaDirectionsList = JsonHelper.jsonToArrayList(netVersionBean.updateContent, OtaDirections::class.java)
        for (otaDirections in otaDirectionsList) {
            if (otaDirections.language.equals(webLanguageFlag, true)) {
                return otaDirections.updateContent.orEmpty()
            }
        }
        return ""
    }

    private data class VersionCompareResult(
        val netVersion: String,
        val updateContent: String,
        val isForceUpdate: Boolean,
        val netVersionBean: NetVersionBean
    )

    /**
     * Status 2 is posted before the guard, so it remains the status when no version info has been
     * posted yet.
     */
    fun startDownOTAFile(bean: JumpBean) {
        statusData.postValue(2)
        val infoBean = newVersionData.value ?: return
        val context = getApplication<Application>().applicationContext
        viewModelScope.launch {
            // Each part yields its path on success, an empty string when the info bean has no
            // package for it, or null when its URL is missing or the download fails. An empty
            // string is not null, so a part with nothing to download does not fail the whole job.
            val otaDeferred = async {
                val bleBean = infoBean.bleDownloadBean ?: return@async ""
                var otaSaveName = getOtaSaveName(bean.cid, bean.vid, bean.pid, bean.otaType, "", true)
                val bleSavePath = OtaFileUtils.getFilePath(context, otaSaveName)
                // The old file is deleted before the URL check, so a missing URL still leaves no
                // earlier package at this path.
                if (OtaFileUtils.isFileExist(bleSavePath)) {
                    OtaFileUtils.deleteFilePath(bleSavePath)
                }
                val url = bleBean.downloadUrl
                if (url.isNullOrEmpty()) {
                    return@async null
                }
                if (downloadOtaFile(url, bleBean.md5Sign ?: "", bleSavePath)) bleSavePath else null
            }
            val otaFlashDeferred = async {
                val flashBean = infoBean.flashDownloadBean ?: return@async ""
                // The flash name differs from the Ble name by its _flash suffix and its last flag,
                // so the two downloads get separate paths.
                var otaSaveName = getOtaSaveName(bean.cid, bean.vid, bean.pid, bean.otaType, "_flash", false)
                val savePath = OtaFileUtils.getFilePath(context, otaSaveName)
                if (OtaFileUtils.isFileExist(savePath)) {
                    OtaFileUtils.deleteFilePath(savePath)
                }
                val url = flashBean.downloadUrl
                if (url.isNullOrEmpty()) {
                    return@async null
                }
                if (downloadOtaFile(url, flashBean.md5Sign ?: "", savePath)) savePath else null
            }
            val otaPath = otaDeferred.await()
            val otaFlashPath = otaFlashDeferred.await()
            // Both parts must be non-null for status 3; otherwise an empty path bean is posted
            // along with status 7.
            if (otaPath != null && otaFlashPath != null) {
                otaFilePathData.postValue(BleAndFlashFilePathBean(otaPath, otaFlashPath))
                statusData.postValue(3)
            } else {
                otaFilePathData.postValue(BleAndFlashFilePathBean())
                statusData.postValue(7)
            }
        }
    }

    /**
     * Turns the download callback into a Boolean result; progress is ignored and only the first
     * outcome resumes the coroutine. An empty md5 is passed on unchanged when the bean had none.
     */
    private suspend fun downloadOtaFile(url: String, md5: String, savePath: String): Boolean = suspendCancellableCoroutine { c ->
        otaHttpUtil.downOtaPackage(url, savePath, md5, object : UniversalOtaUtils.OnDownListener {
            override fun onDowning(progress: Int) {
            }

            override fun onSuccess() {
                if (c.isActive) {
                    c.resume(true)
                }
            }

            override fun onFail(error: String?) {
                if (c.isActive) {
                    c.resume(false)
                }
            }
        })
    }
}
