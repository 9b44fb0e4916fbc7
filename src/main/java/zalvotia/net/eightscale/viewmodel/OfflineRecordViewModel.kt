/*
 * Buffers the offline weighing records that an eight-electrode scale reports during a sync, stores
 * them in the database, and later uploads the ones a user claims. init must run first, because
 * every save and query is keyed by curAppUserId and curDeviceId. The two save methods only append
 * to the in-memory deviceOffLineData list, and syncFinish writes that list as one batch and
 * refreshes the count. queryOffLineRecord pairs each stored row with its local user as a
 * ClaimBean. uploadNetAndSaveRecords handles claimed rows one at a time: it sends them by
 * deviceType, may ask the server to compute body composition through callback APIs wrapped as
 * suspending calls, then uploads the result and deletes the offline row.
 */
package zalvotia.net.eightscale.viewmodel

import zalvotia.net.eightscale.Bean.AddHistoryBean
import zalvotia.net.eightscale.Bean.AppAlgorithmOffLineRecord
import zalvotia.net.eightscale.Bean.ClaimBean
import zalvotia.net.eightscale.Bean.DualEightAdcBean
import zalvotia.net.eightscale.Bean.McuAlgorithmOffLineRecord
import zalvotia.net.eightscale.EightBodyFatBean
import zalvotia.net.eightscale.Utils.AlgorithmsUnit
import zalvotia.net.eightscale.Utils.EightBodyFatRecordMapper
import zalvotia.net.eightscale.Utils.HttpUtil
import zalvotia.net.eightscale.Utils.toEightBodyFatBean
import zalvotia.net.eightscale.Utils.toReqDualEightBean
import zalvotia.net.eightscale.Utils.toReqOneEightBean
import zalvotia.net.eightscale.Utils.usesChildMainFragment
import zalvotia.net.eightscale.ble.EightOneBodyFatAdcBean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solretro.moduleuser.utils.UserModeEight
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normevik.greendaolib.bean.Device
import com.normevik.greendaolib.bean.EightBodyFatRecord
import com.normevik.greendaolib.bean.EightScaleOffline
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.OnHttpListener
import com.normevik.httplib.device.eightScale.EightHttpUtils
import com.normevik.httplib.device.eightScale.dualEight.ReqDualEightBean
import com.normevik.httplib.device.eightScale.dualEight.RespDualEightBean
import com.normevik.httplib.device.eightScale.oneEight.ReqOneEightBean
import com.normevik.httplib.device.eightScale.oneEight.RespOneEightBean
import com.normevik.modulebase.utils.AllUnitUtils
import com.normevik.modulebase.utils.JsonUtil
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.SP
import com.normevik.modulebase.utils.SingleLiveData
import com.normevik.modulebase.utils.TimeUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class OfflineRecordViewModel : ViewModel() {
    /**
     * Both ids stay 0 until init runs, so any save or query made earlier is keyed to id 0.
     */
    private var curDeviceId: Long = 0
    private var curAppUserId: Long = 0

    val offlineNumData by lazy { MutableLiveData<Int>() }
    val offlineListData by lazy { SingleLiveData<List<ClaimBean>>() }
    val uploadFinishEvent by lazy { SingleLiveData<Unit>() }
    val uploadingData by lazy { MutableLiveData<Boolean>(false) }
    /**
     * Holds this sync's records only in memory; nothing reaches the database until syncFinish
     * flushes the list.
     */
    private val deviceOffLineData by lazy { mutableListOf<EightScaleOffline>() }//设备离线记录
    private val dbHelper by lazy { DBHelper.getInstance().eightBodyFat }
    private val token by lazy { SP.getInstance().token }
    private val httpUtils: HttpUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpUtil.getHttpUtil() }
    /**
     * 必须先调用
     */
    fun init(deviceId: Long,appUserId: Long) {
        curDeviceId = deviceId
        curAppUserId = appUserId
    }

    /**
     * Copies the header fields from baseInfo into columns that can be filtered, and serializes the
     * whole record into recordPayloadJson so that parseOfflineAppAlgorithm can rebuild its
     * impedance data at upload time.
     */
    fun saveAppAlgorithmRecord(record: AppAlgorithmOffLineRecord) {
        val entity = EightScaleOffline()
        entity.appUserId = curAppUserId
        entity.deviceId = curDeviceId
        entity.deviceType = record.type
        val baseInfo = record.baseInfo
        entity.subUserId = baseInfo.subUserId
        // The timestamp is built from the date parts the device reported, not from the time the
        // app received the record.
        entity.createTime = TimeUtils.getTime(baseInfo.year, baseInfo.month, baseInfo.day, baseInfo.hour, baseInfo.minute, baseInfo.second)
        entity.weight = baseInfo.weightInt
        entity.weightUnit = baseInfo.weightUnit
        entity.weightPoint = baseInfo.weightPoint
        entity.recordPayloadJson = JsonUtil.toJson(record)
        deviceOffLineData.add(entity)
    }

    /**
     * Same column mapping as saveAppAlgorithmRecord, but the JSON payload holds the MCU record
     * type.
     */
    fun saveMcuAlgorithmRecord(record: McuAlgorithmOffLineRecord) {
        val entity = EightScaleOffline()
        entity.appUserId = curAppUserId
        entity.deviceId = curDeviceId
        entity.deviceType = record.type
        val baseInfo = record.baseInfo
        entity.subUserId = baseInfo.subUserId
        entity.createTime = TimeUtils.getTime(baseInfo.year, baseInfo.month, baseInfo.day, baseInfo.hour, baseInfo.minute, baseInfo.second)
        entity.weight = baseInfo.weightInt
        entity.weightUnit = baseInfo.weightUnit
        entity.weightPoint = baseInfo.weightPoint
        entity.recordPayloadJson = JsonUtil.toJson(record)
        deviceOffLineData.add(entity)
    }

    /**
     * Saves the buffered batch and then clears it, so a later call does not save the same rows
     * again.
     */
    fun syncFinish() {
        viewModelScope.launch {
            if (deviceOffLineData.isNotEmpty()) {
                dbHelper.saveDeviceOfflineRecord(deviceOffLineData)
                deviceOffLineData.clear()
            }
            // This runs even when the buffer was empty, so the count is refreshed after every
            // sync.
            queryOffLineRecordNum()
        }
    }

    /**
     * Counts only the rows whose subUserId matches a local user. Example: rows with subUserIds 1,
     * 1 and 3 and users {1, 2} post a count of 2.
     */
    fun queryOffLineRecordNum() {
        viewModelScope.launch{
            //查询关联的成员
            val userList = DBHelper.getInstance().findUser()
            val subUserIds = userList.map { it.subUserId }.toSet()
            val data = dbHelper.queryDeviceOfflineRecord(curAppUserId, curDeviceId)
            val total = data.count {subUserIds.contains(it.subUserId) }
            offlineNumData.postValue(total)
        }
    }
    /**
     * Rows whose subUserId has no matching user are dropped from the list. If two users share a
     * subUserId, associateBy keeps the last one.
     */
    fun queryOffLineRecord(){
      viewModelScope.launch {
            val userList = DBHelper.getInstance().findUser()
        //把List<User> 转为 Map<subUserId, User>
          val userMap = userList.associateBy({ it.subUserId }, { it })

          val dbData = dbHelper.queryDeviceOfflineRecord(curAppUserId, curDeviceId)
          val result = dbData.mapNotNull { item->
              userMap[item.subUserId]?.let {  ClaimBean(
                  user =  it,
                  data =  item
              )
              }
          }
          offlineListData.postValue(result)
        }
    }

    /**
     * Runs in the background and reports nothing back, so callers must query again to see the
     * change.
     */
    fun deleteRecord(record: EightScaleOffline){
        viewModelScope.launch {
            dbHelper.deleteOfflineData(record)
        }
    }
    /**
     * An empty list posts the finish event at once and never sets uploadingData. Otherwise rows
     * are handled in order, each upload is awaited, and the row is deleted once its attempt
     * returns.
     */
    fun uploadNetAndSaveRecords(dataList: List<ClaimBean>, deviceId: Long){
        if(dataList.isEmpty()){
            uploadFinishEvent.postValue(Unit)
            return
        }
        viewModelScope.launch {
            uploadingData.value = true
            val device = DBHelper.getInstance().findDevice(deviceId)
            // When the device is not found, the flag is cleared but no finish event is posted and
            // no rows are deleted.
            if (device == null) {
                uploadingData.value = false
                return@launch
            }
            dataList.forEach { item ->
                uploadClaimRecord(item, device)
                dbHelper.deleteOfflineData(item.data)
            }
            uploadingData.value = false
            uploadFinishEvent.postValue(Unit)
        }
    }
    /**
     * Type 19 uses single-impedance app data, 82 uses dual-impedance app data, and 50 and 104
     * carry MCU-computed data. Any other type uploads nothing, yet the caller still deletes the
     * row.
     */
    private suspend fun uploadClaimRecord(claimBean: ClaimBean, dev: Device) {
        when (claimBean.data.deviceType) {
            19 -> uploadSingleAppData(claimBean, dev)
            82 -> uploadDualAppData(claimBean, dev)
            50 -> uploadMcuData(claimBean)
            104 -> uploadMcuData(claimBean)
        }
    }
    /**
     * Each step that lacks data falls back to a weight-only upload of bodyFat.
     */
    private suspend fun uploadSingleAppData(claimBean: ClaimBean, dev: Device) {
        val bodyFat = createOfflineEightBodyFatBean(claimBean, dev)
        val modeType = claimBean.user.modeType
        val userModeType = UserModeEight.fromUserModeType(modeType)
        L.i("当前模式:$userModeType")
        // Users in these modes get weight-only records, so the impedance data is skipped.
        if (userModeType.usesChildMainFragment()) {
            L.i("重量模式(没有体脂数据)")
            uploadEightBodyFatBeanRecord(claimBean, bodyFat)
            return
        }
        // Only the first impedance set is used. Its algorithmsId is copied into bodyFat before the
        // request parameters are built.
        val adcBean = parseOfflineAppAlgorithm(claimBean)?.impedanceDataOne
        val param = adcBean?.let {
            bodyFat.arithmetic = it.algorithmsId
            it.toReqOneEightBean(claimBean.user, bodyFat, dev)
        }
        if (adcBean == null || param == null) {
            uploadEightBodyFatBeanRecord(claimBean, bodyFat)
            return
        }
        // Suspends until the HTTP callback fires; a failed call yields null here.
        val resp = requestOneEightBodyData(param)
        val record = parseOneEightRecord(claimBean, bodyFat, adcBean, resp)
        L.i("计算的体脂数据:${Gson().toJson(record)}")
        if (record != null) uploadAndSave(record)
        else uploadEightBodyFatBeanRecord(claimBean, bodyFat)
    }
    /**
     * Needs both impedance sets, tagged as frequency 1 and frequency 2; if either one is missing,
     * only the weight is uploaded.
     */
    private suspend fun uploadDualAppData(claimBean: ClaimBean, dev: Device) {
        val bodyFat = createOfflineEightBodyFatBean(claimBean, dev)
        val modeType = claimBean.user.modeType
        val userModeType = UserModeEight.fromUserModeType(modeType)
        L.i("当前模式:$userModeType")
        if (userModeType.usesChildMainFragment()) {
            L.i("重量模式(没有体脂数据)")
            uploadEightBodyFatBeanRecord(claimBean, bodyFat)
            return
        }
        val adcDataList = parseOfflineAppAlgorithm(claimBean)?.let { app ->
            val adcOne = app.impedanceDataOne?.toDualEightAdcBean(1)
            val adcTwo = app.impedanceDataTwo?.toDualEightAdcBean(2)
            if (adcOne != null && adcTwo != null) listOf(adcOne, adcTwo) else null
        }
        val param = adcDataList?.toReqDualEightBean(claimBean.user, bodyFat, dev)
        if (param == null) {
            uploadEightBodyFatBeanRecord(claimBean, bodyFat)
            return
        }
        val resp = requestDualEightBodyData(param)
        // Server results are merged only when status equals "1"; otherwise the weight-only bodyFat
        // is uploaded as it is.
        val record = if (resp != null && "1" == resp.status) {
            resp.data.toEightBodyFatBean(bodyFat)
        } else bodyFat
        L.i("计算的体脂数据:${Gson().toJson(record)}")
        uploadEightBodyFatBeanRecord(claimBean, record)
    }
    /**
     * Returns null for a missing, blank or malformed payload. Parse exceptions are swallowed, so
     * callers fall back to weight-only data.
     */
    private fun parseOfflineAppAlgorithm(claimBean: ClaimBean): AppAlgorithmOffLineRecord? {
        val payloadJson = claimBean.data.recordPayloadJson ?: return null
        if (payloadJson.isBlank()) return null
        return try {
            JsonUtil.gson.fromJson(payloadJson, object : TypeToken<AppAlgorithmOffLineRecord?>() {}.type)
        } catch (_: Exception) {
            null
        }
    }
    /**
     * Turns the callback API into a suspending call; onFailed resumes with null, so callers treat
     * failure the same as an empty response.
     */
    private suspend fun requestOneEightBodyData(reqParam: ReqOneEightBean): RespOneEightBean? =
        suspendCancellableCoroutine { continuation ->
            EightHttpUtils.getOneEightBodyData(reqParam, object : OnHttpListener<RespOneEightBean?> {
                override fun onSuccess(data: RespOneEightBean?) {
                    continuation.resume(data)
                }

                override fun onFailed(data: RespOneEightBean?) {
                    continuation.resume(null)
                }
            })
        }
    /**
     * Same wrapping as requestOneEightBodyData, for the dual-impedance endpoint.
     */
    private suspend fun requestDualEightBodyData(reqParam: ReqDualEightBean): RespDualEightBean? =
        suspendCancellableCoroutine { continuation ->
            EightHttpUtils.getDualEightBodyData(reqParam, object : OnHttpListener<RespDualEightBean?> {
                override fun onSuccess(data: RespDualEightBean?) {
                    continuation.resume(data)
                }

                override fun onFailed(data: RespDualEightBean?) {
                    continuation.resume(null)
                }
            })
        }
    /**
     * Device + 离线记录 -> EightBodyFatBean
     */
    private fun createOfflineEightBodyFatBean(claimBean: ClaimBean, dev: Device): EightBodyFatBean {
        // Device identity comes from dev and user identity from the claiming user. The weight is
        // formatted by the mapper, while unit and point are copied unchanged.
        return EightBodyFatBean().apply {
            cid = dev.type
            vid = dev.vid
            deviceId = dev.deviceId
            appUserId = claimBean.user.appUserId
            subUserId = claimBean.user.subUserId
            weight = EightBodyFatRecordMapper.formatOfflineWeight(claimBean.data)
            weightUnit = claimBean.data.weightUnit
            weightPoint = claimBean.data.weightPoint
        }
    }
    /**
     * 一阻抗：code 为 0、data 非空且 is50kHzAdcValid 时，用 EightBodyFatRecordMapper.fromOneEightAlgorithm 生成记录
     */
    private fun parseOneEightRecord(
        claimBean: ClaimBean,
        tempEightBean: EightBodyFatBean,
        adcBean: EightOneBodyFatAdcBean,
        resp: RespOneEightBean?
    ): EightBodyFatRecord? {
        // Returns null if any check fails, which sends the caller to the weight-only fallback.
        if (resp == null || resp.code != 0) return null
        val data = resp.data ?: return null
        if (!data.is50kHzAdcValid) return null
        // Converts the stored weight to kilograms using its unit and decimal point before it is
        // attached to the algorithm result.
        val weightToKg = AllUnitUtils.getWeightToKg(tempEightBean.weightUnit, tempEightBean.weight, tempEightBean.weightPoint)
        val weightKg = weightToKg.toFloat()
        val oneBean = AlgorithmsUnit.getInstance().getEightOneDataBodyFatBean(adcBean.algorithmsId, data)
        oneBean.weightKg = weightKg
        return EightBodyFatRecordMapper.fromOneEightAlgorithm(claimBean, tempEightBean, oneBean)
    }
    /**
     * EightBodyFatBean 转为记录后上传
     */
    private suspend fun uploadEightBodyFatBeanRecord(
        claimBean: ClaimBean,
        eightBodyFatBean: EightBodyFatBean
    ) {
        // If the mapper returns null, nothing is uploaded or saved.
        EightBodyFatRecordMapper.fromEightBodyFatBean(claimBean, eightBodyFatBean)?.let { uploadAndSave(it) }
    }

    /**
     * Renames the hand and foot electrodes to arm and leg fields and tags them with the given
     * frequency.
     */
    private fun EightOneBodyFatAdcBean.toDualEightAdcBean(frequencyId: Int) = DualEightAdcBean(
        frequencyId = frequencyId,
        adcLeftArm = adcLeftHand,
        adcRightArm = adcRightHand,
        adcLeftLeg = adcLeftFoot,
        adcRightLeg = adcRightFoot,
        adcBody = adcBody,
        algorithmsId = algorithmsId
    )
    private suspend fun uploadMcuData(claimBean: ClaimBean) {
        // A row whose MCU payload cannot be mapped is skipped without uploading.
        var eightBodyFatRecord = EightBodyFatRecordMapper.fromMcuOffLineRecord(claimBean) ?: return
        val userModeType = UserModeEight.fromUserModeType(claimBean.user.modeType)
        // The data mode is set before any trimming, so weight-only records still carry the user's
        // mode.
        eightBodyFatRecord.setDataMode(userModeType.userModeType)
        if (userModeType.usesChildMainFragment()) {
            L.i("重量模式(没有体脂数据)")
            eightBodyFatRecord = EightBodyFatRecordMapper.retainWeightAndBmiOnly(
                eightBodyFatRecord,
                claimBean.user,
                userModeType
            )
        } else {
            L.i("体脂数据模式:${eightBodyFatRecord.dataMode}")
        }
        L.i("认领的数据:${Gson().toJson(eightBodyFatRecord)}  用户:${claimBean.user.nickname}")
        uploadAndSave(eightBodyFatRecord)
    }
    /**
     * 上传记录，成功保存服务器返回的数据，失败保存本地记录
     */
    private suspend fun uploadAndSave(bean: EightBodyFatRecord) {
        // Suspends until either callback fires. On success the server's copy is stored, and
        // nothing is stored if the response data is null. On failure the local bean is stored, so
        // the record stays on the device.
        suspendCancellableCoroutine<Unit> { continuation ->
            httpUtils.addHistoryRecord(bean, token, null, object : HttpUtil.ResultCallback<AddHistoryBean?> {
                override fun onSuccess(data: AddHistoryBean?) {
                    data?.let { dbHelper.addEightBodyFat(it.data) }
                    continuation.resume(Unit)
                }
                override fun onFailed() {
                    dbHelper.addEightBodyFat(bean)
                    continuation.resume(Unit)
                }
            })
        }
    }
}
