/*
 * Downloads sphygmometer records for the app user held in SP, writes them to the local database,
 * then posts local records to the server one request at a time. syncData starts the chain. The
 * download reply arrives in onSuccess(ListSphyBean), which saves the records and then calls
 * uploadLocalSphyData. Each upload reply arrives in onSuccess(AddSphyBean), which updates the
 * local record's id. The view hears only whether the download brought anything new.
 */
package com.normevik.sphygmometer.record.presenter

import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.device.sphy.SphyHttpUtils
import com.normevik.httplib.device.sphy.bean.AddSphyBean
import com.normevik.httplib.device.sphy.bean.ListSphyBean
import com.normevik.modulebase.utils.L
import com.normevik.modulebase.utils.SP
import com.normevik.sphygmometer.db.SphyTableUtil
import com.normevik.sphygmometer.log_i
import com.normevik.sphygmometer.record.contract.SphyDataSyncContract
import com.normevik.sphygmometer.record.model.SphyDataModel
import com.normevik.sphygmometer.test.model.UserModel
import io.reactivex.android.schedulers.AndroidSchedulers

class SphyDataSyncPresenter : SphyDataSyncContract.Presenter,
    SphyHttpUtils.OnAddSphyListener, SphyHttpUtils.OnListSphyListener {

    var view: SphyDataSyncContract.View? = null
    private val sphyDataModel: SphyDataModel by lazy { SphyDataModel() }
    private val userModel: UserModel by lazy { UserModel() }
    private var completeCount = 0
    private var userSize = 0
    /**
     * True when the last download held at least one record; passed to onSyncDataComplete.
     */
    private var isChanged = false
    private var tokenErrorFlag = false
    private var appUserId = 0L
    /**
     * Assigned only in syncData, while onSuccess(ListSphyBean) reads it for the upload, so
     * syncData must run before any download reply is handled.
     */
    private lateinit var token: String
    private var mSphyHttpUtils: SphyHttpUtils
    constructor(view: SphyDataSyncContract.View?){
        this.view = view
        mSphyHttpUtils = SphyHttpUtils()
    }
    /**
     * 同步数据
     */
    override fun syncData() {
        log_i("TAg","SphyDataSyncPresenter syncData 开始下载服务器数据 --------------- ")
        appUserId = SP.getInstance().appUserId
        token = SP.getInstance().token
        // The largest stored value for this user is read from the local table and sent with the
        // list request.
        val maxByUser = DBHelper.getInstance().sphy.getMaxByUser(appUserId)
        mSphyHttpUtils.getListSphy(appUserId,token,null,null,maxByUser,null,null,this)
    }

    override fun onSuccess(data: ListSphyBean?) {
        // A null reply or a non-200 code ends the sync here, with no upload and no view callback.
        if(null != data && data.code == 200){
            val sphyRecord = SphyTableUtil.getSphyRecord(data.data)
            isChanged = sphyRecord.isNotEmpty()
            sphyDataModel.addSphyDataToDb(sphyRecord)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    // Upload starts only here, so it runs only after a successful download has
                    // finished writing to the database.
                    uploadLocalSphyData(appUserId,token)
                    if(completeCount == userSize){
                        view?.onSyncDataComplete(isChanged)
                    }

                }
        }
    }

    override fun onFailed(data: ListSphyBean?) {
        L.i("SphyDataSyncPresenter","同步血压计历史记录失败:${data?.code}")
    }

    /**
     * 上传离线数据
     */
    private fun uploadLocalSphyData(appUserId: Long, token: String) {
        // No observeOn is applied, so the post calls run on whatever thread this Maybe emits on.
        val maybe = sphyDataModel.getLocalAllSphyDateFromDb(appUserId)
        maybe.subscribe{
            log_i("TAG","SphyDataSyncPresenter 本地离线数据 list size ${it.size}")
            for(sphyRecord in it){
                // One request per local record, so a list of 3 records produces 3 separate replies
                // to onSuccess(AddSphyBean).
                mSphyHttpUtils.postAddSphy(appUserId,token,sphyRecord.deviceId,sphyRecord.subUserId,sphyRecord.dia,sphyRecord.unit,sphyRecord.point,sphyRecord.sys,sphyRecord.pul,sphyRecord.medicine,sphyRecord.feel,sphyRecord.createTime,this)
            }
        }
    }

    override fun onSuccess(data: AddSphyBean?) {
        if(null != data && data.code == 200 && data.data!=null){
            L.i("SphyDataSyncPresenter","SphyDataSyncPresenter 上传离线数据成功  更新本地数据id ")
            // The record the server returns is converted and used to update the matching local
            // row's id.
            val sphyRecord = SphyTableUtil.getSphyRecord(data.data)
            sphyDataModel.updateSphyDataIdToDb(sphyRecord).subscribe()
        }
    }

    override fun onFailed(data: AddSphyBean?) {
        L.i("SphyDataSyncPresenter","SphyDataSyncPresenter 上传离线数据失败:${data?.code}")
    }

    /**
     * Only the view is dropped; requests in flight still finish and still write to the database.
     */
    override fun detachView() {
        view = null
    }
}
