/*
 * Downloads a user's blood-pressure history from the server, stores it locally, then re-uploads
 * locally held offline records and rewrites each one from the server's reply once its upload
 * succeeds. syncData reads the user id and token from SP and sends the list request with this
 * presenter as listener. The list callback saves the batch through a background model stream, then
 * on the main thread starts the uploads and notifies the view. The two onSuccess/onFailed pairs
 * are told apart only by their bean type. token, appUserId and isChanged are shared between
 * syncData and the callbacks, so syncData must run first.
 */
package com.normevik.module4GSphygmometer.record.presenter

import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.device.sphy.SphyHttpUtils
import com.normevik.httplib.device.sphy.bean.AddSphyBean
import com.normevik.httplib.device.sphy.bean.ListSphyBean
import com.normevik.module4GSphygmometer.log_i
import com.normevik.module4GSphygmometer.db.SphyTableUtil
import com.normevik.module4GSphygmometer.record.contract.SphyDataSyncContract
import com.normevik.module4GSphygmometer.record.model.SphyDataModel
import com.normevik.module4GSphygmometer.test.model.UserModel
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.SP
import io.reactivex.android.schedulers.AndroidSchedulers

class SphyDataSyncPresenter(var view: SphyDataSyncContract.View?) : SphyDataSyncContract.Presenter,
    SphyHttpUtils.OnAddSphyListener, SphyHttpUtils.OnListSphyListener {
    private lateinit var token: String

    private val sphyDataModel by lazy { SphyDataModel() }
    private val userModel by lazy { UserModel() }
    private var mSphyHttpUtils = SphyHttpUtils()
    private var userSize: Int = 0
    private var completeCount: Int = 0 //同步人员个数计数
    private var isChanged = false
    private var tokenErrorFlag = false
    private var appUserId = 0L


    /**
     * 同步服务器数据
     */
    override fun syncData() {
        log_i("TAg", "SphyDataSyncPresenter syncData 开始下载服务器数据 --------------- ")
        appUserId = SP.getInstance().appUserId
        token = SP.getInstance().token
        // The largest value the local table holds for this user is passed as the request's time
        // filter, and it is read before any new rows are inserted.
        val maxCreateTime = DBHelper.getInstance().sphy.getMaxByUser(appUserId)
        mSphyHttpUtils.getListSphy(appUserId, token, null, null, maxCreateTime, null, null, this)
    }

    /**
     * 获取血压数据集合成功
     */
    override fun onSuccess(data: ListSphyBean?) {
        // A reply with any other code is ignored: nothing is saved or uploaded, and the view is
        // not told.
        if (data?.code == 200) {
            val record = SphyTableUtil.getSphyRecord(data.data)
            // Lets the view tell whether the download added anything; an empty batch still goes on
            // to the upload step.
            isChanged = record.isNotEmpty()
            sphyDataModel.addSphyDataToDb(record)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    uploadLocalSphyData(appUserId, token)//获取服务器数据成功后继续上传本地离线数据
                    // Neither userSize nor completeCount is reassigned in this class, so both stay
                    // 0 and the view is notified after every saved batch, right after the uploads
                    // are started rather than after their replies arrive.
                    if (completeCount == userSize) {
                        view?.onSyncDataComplete(isChanged)
                    }
                }
        }
    }

    /**
     * 获取血压数据集合失败
     */
    override fun onFailed(data: ListSphyBean?) {
        // Only logged: the view gets no callback and the offline upload step is not reached.
        L.i("SphyDataSyncPresenter", "同步血压计历史记录失败:" + data?.code)
    }

    /**
     * 上传本地离线数据，上传成功后将本地数据id更新为服务器的id
     */
    private fun uploadLocalSphyData(appUserId: Long, token: String) {
        // Each stored offline record is posted in its own request with this presenter as listener,
        // so every reply lands in the AddSphyBean callbacks below.
        sphyDataModel.getLocalAllSphyDateFromDb(appUserId).subscribe {
            log_i("TAG", "SphyDataSyncPresenter 本地离线数据 list size " + it.size)
            it.forEach { record ->
                mSphyHttpUtils.postAddSphy(
                    appUserId,
                    token,
                    record.deviceId,
                    record.subUserId,
                    record.dia,
                    record.unit,
                    record.point,
                    record.sys,
                    record.pul,
                    record.medicine,
                    record.feel,
                    record.createTime,
                    this
                )
            }
        }
    }

    /**
     * 上传离线血压数据成功
     */
    override fun onSuccess(data: AddSphyBean?) {
        // Both checks are needed because the returned record is what the local row is rewritten
        // from; a failed or empty reply leaves the local record unchanged.
        if (data?.code == 200 && data.data != null) {
            L.i(
                "SphyDataSyncPresenter",
                "SphyDataSyncPresenter 上传离线数据成功  更新本地数据id "
            )
            val sphyRecord = SphyTableUtil.getSphyRecord(data.data)
            sphyDataModel.updateSphyDataIdToDb(sphyRecord)
                .subscribe()
        }
    }

    /**
     * 上传离线血压数据失败
     */
    override fun onFailed(data: AddSphyBean?) {
        L.i("SphyDataSyncPresenter", "SphyDataSyncPresenter 上传离线数据失败:" + data?.code)
    }

    /**
     * Only clears the view; pending requests and subscriptions keep running, and their view calls
     * become no-ops through the safe calls.
     */
    override fun detachView() {
        view = null
    }


}
