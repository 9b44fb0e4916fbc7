/*
 * Deletes blood-pressure records on the server first and, once the server confirms, removes the
 * matching local rows and tells the view. Both delete paths share one callback, so mType records
 * which request is pending, while mList, subUserId and deviceId hold the arguments the local
 * delete will need. Only one request is tracked at a time: a second call before the first reply
 * overwrites this state.
 */
package com.normevik.module4GSphygmometer.record.presenter

import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.httplib.device.sphy.SphyHttpUtils
import com.normevik.httplib.device.sphy.bean.DeleteSphyBean
import com.normevik.module4GSphygmometer.record.contract.SphyDeleteContract
import com.normevik.module4GSphygmometer.record.model.SphyDataModel
import com.normevik.modulebase.listener.HttpCodeIm
import com.normevik.modulebase.utils.L
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SphyDeletePresenter(var view: SphyDeleteContract.View?) : SphyDeleteContract.Presenter,
    SphyHttpUtils.OnDeleteSphyListener, SphyHttpUtils.OnDeleteAllSphyListener {
    private var disposable: Disposable? = null
    private var disposable1: Disposable? = null


    private var mSphyHttpUtil: SphyHttpUtils? = SphyHttpUtils()
    private val sphyDataModel by lazy { SphyDataModel() }


    /**
     * Set by deleteSphyData before its request, so it is initialized whenever mType is 1.
     */
    private lateinit var mList: List<SphyRecord>
    private var mType = 0//0无操作 1删除选中 2删除全部
    private var subUserId = 0L
    private var deviceId = 0L

    /**
     * 删除血压数据
     */
    override fun deleteSphyData(appUserId: Long, token: String, list: List<SphyRecord>, ids: String) {
        L.i("SphyDeletePresenter", " deleteSphyData 删除选中数据 ids " + ids)
        mType = 1
        mList = list
        mSphyHttpUtil?.postDeleteSphy(appUserId, token, ids, this)
    }

    /**
     * 删除服务器血压记录成功
     */
    override fun onSuccess(data: DeleteSphyBean?) {
        if (data?.code == 200) {
            L.iw("SphyDeletePresenter", "SphyDeletePresenter 删除服务器数据成功，删除本地数据")
            // The local delete starts only after the server returns 200; with mType 1 it removes
            // exactly the records passed to deleteSphyData, whatever ids string was sent.
            if (mType == 1) {
                sphyDataModel.deleteSphyDataInDb(mList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        L.iw("SphyDeletePresenter", "SphyDeletePresenter 删除本地数据成功")
                        view?.onDeleteSuccess()
                    }

            } else if (mType == 2) {
                // Example: after deleteAllSphyData(appUserId, token, 5, 9), this removes local
                // rows for subUserId 5 and deviceId 9; with mType 0 nothing is deleted locally.
                sphyDataModel.deleteAllSphyDataInDb(subUserId, deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        L.i("SphyDeletePresenter", "SphyDeletePresenter 删除本地所有数据成功")
                        view?.onDeleteSuccess()
                    }
            }
            // Reset as soon as the local delete is subscribed, not when it finishes, so a repeated
            // reply deletes nothing more.
            mType = 0
        } else {
            // A non-200 reply is reported to the view as a failure and its code is passed to the
            // shared code handler.
            view?.onDeleteFailure()
            data?.code?.let { HttpCodeIm.getInstance().onCode(it, "DeleteSphyBean") }
        }
    }

    /**
     * 删除服务器血压记录失败
     */
    override fun onFailed(data: DeleteSphyBean?) {
        // Only logged: unlike a non-200 reply, this path gives the view no failure callback.
        L.e("SphyDeletePresenter", "删除服务器血压记录失败:" + data?.code)
    }

    /**
     * 删除血压所有数据
     */
    override fun deleteAllSphyData(appUserId: Long, token: String, subUserId: Long, deviceId: Long) {
        L.i("SphyDeletePresenter", "SphyDeletePresenter deleteAllSphyData 删除服务器所有数据 ")
        mType = 2
        this.subUserId = subUserId
        this.deviceId = deviceId
        mSphyHttpUtil?.postDeleteAllSphy(appUserId, token, subUserId, deviceId, this)
    }

    /**
     * Only drops the view; a pending local delete still runs, and its success call is skipped.
     */
    override fun detachView() {
        view = null
    }


}
