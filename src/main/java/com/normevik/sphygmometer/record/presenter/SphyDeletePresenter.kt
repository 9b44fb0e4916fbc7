/*
 * Deletes sphygmometer records on the server and, once the server confirms with code 200, deletes
 * the matching local rows. There are two kinds of delete: selected records, or all records of one
 * sub-user on one device. Both replies come back through the same onSuccess. mType records which
 * kind was last requested. The stored list, or the stored sub-user and device ids, tell that
 * callback what to remove locally.
 */
package com.normevik.sphygmometer.record.presenter

import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.httplib.device.sphy.SphyHttpUtils
import com.normevik.httplib.device.sphy.bean.DeleteSphyBean
import com.normevik.modulebase.listener.HttpCodeIm
import com.normevik.modulebase.utils.L
import com.normevik.sphygmometer.record.contract.SphyDeleteContract
import com.normevik.sphygmometer.record.model.SphyDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SphyDeletePresenter : SphyDeleteContract.Presenter,SphyHttpUtils.OnDeleteSphyListener,SphyHttpUtils.OnDeleteAllSphyListener {
    var view: SphyDeleteContract.View? = null
    private val sphyDataModel: SphyDataModel by lazy { SphyDataModel() }
    private var disposable: Disposable? = null
    private var disposable1: Disposable? = null
    private var mSphyHttpUtil : SphyHttpUtils? = null
    /**
     * Assigned only in deleteSphyData and read only when mType is 1.
     */
    private lateinit var mList:List<SphyRecord>
    /**
     * 0 means nothing pending, 1 means a selected delete and 2 means a delete-all. It is the only
     * way the shared reply handler knows which local delete to run.
     */
    private var mType = 0
    private var subUserId = 0L
    private var deviceId = 0L
    constructor(view: SphyDeleteContract.View?){
        this.view = view
        this.mSphyHttpUtil = SphyHttpUtils()
    }
    /**
     * 删除血压计数据
     * appUserId  用户id
     * token  token
     * list  数据
     */
    override fun deleteSphyData(appUserId:Long,token:String,list:List<SphyRecord>,ids:String){
        L.i("SphyDeletePresenter"," deleteSphyData 删除选中数据 ids $ids")
        // Only the kind of the most recent request is remembered, since each call overwrites mType
        // before sending.
        mType = 1 //数据删除
        this.mList = list
        mSphyHttpUtil?.postDeleteSphy(appUserId,token,ids,this)
    }

    override fun onSuccess(data: DeleteSphyBean?) {
        if(null != data && data.code == 200){
            L.iw("SphyDeletePresenter","SphyDeletePresenter 删除服务器数据成功，删除本地数据")
            if (mType==1){
                // Local rows go only after the server has confirmed, so a failed request leaves
                // the local data in place.
                sphyDataModel.deleteSphyDataInDb(mList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        L.iw("SphyDeletePresenter","SphyDeletePresenter 删除本地数据成功")
                        view?.onDeleteSuccess()
                    }
            }else if (mType==2){
                sphyDataModel.deleteAllSphyDataInDb(subUserId,deviceId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe{
                        L.i("SphyDeletePresenter","SphyDeletePresenter 删除本地所有数据成功")
                        view?.onDeleteSuccess()
                    }
            }
            // This reset happens as soon as the local delete is started. A later 200 reply with
            // mType 0 deletes nothing locally and does not notify the view.
            mType=0

        }else{
            // For a non-200 code, the view is told and HttpCodeIm gets the code. For a null reply,
            // only the view is told.
            view?.onDeleteFailure()
            data?.code?.let { HttpCodeIm.getInstance().onCode(it, "DeleteSphyBean") }
        }
    }

    /**
     * A failed request is only logged, and the view gets neither callback.
     */
    override fun onFailed(data: DeleteSphyBean?) {
        L.e("SphyDeletePresenter","删除服务器血压记录失败:${data?.code}")
    }


    /**
     * 删除血压计所有数据
     */
    override fun deleteAllSphyData(appUserId: Long,token: String,subUserId:Long,deviceId:Long) {
        L.i("SphyDeletePresenter","SphyDeletePresenter deleteAllSphyData 删除服务器所有数据 ")
        mType = 2
        // For example, a call with subUserId 5 and deviceId 9 stores both values, and a 200 reply
        // then deletes the local rows of sub-user 5 on device 9.
        this.subUserId=subUserId
        this.deviceId=deviceId
        mSphyHttpUtil?.postDeleteAllSphy(appUserId,token, subUserId, deviceId, this)
    }

    override fun detachView() {
        view = null
    }
}
