/*
 * Reads sphygmometer records from the local database for display, and delivers the results to the
 * view on the main thread. For one device, it runs a separate query for each stored user and
 * gathers the results into a list of user/record pairs. It then hands the whole list over once
 * every query has answered. Paged queries for a single sub-user can be limited to one device or
 * cover all of them.
 */
package com.normevik.sphygmometer.record.presenter

import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.bean.User
import com.normevik.sphygmometer.log_i
import com.normevik.sphygmometer.record.contract.SphyRecordContract
import com.normevik.sphygmometer.record.model.SphyDataModel
import com.normevik.sphygmometer.test.model.UserModel
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SphyRecordPresenter : SphyRecordContract.Presenter {
    private var view:SphyRecordContract.View? = null
    private val sphyDataModel: SphyDataModel by lazy { SphyDataModel() }
    private val userModel: UserModel by lazy { UserModel() }
    /**
     * Hold the user-list and single-list subscriptions so detachView can dispose them.
     */
    private var disposable: Disposable? = null
    private var disposable1: Disposable? = null
    constructor(view: SphyRecordContract.View?){
        this.view = view
    }
    /**
     * 获取所有用户当前设备的血压信息
     * deviceId 设备id
     * limit 获取数量
     * offset 位置
     */
    override fun getAllUserSphyDataByDevice(appUserId:Long,deviceId:Long, limit:Int, offset:Int) {
        // Filled by the per-user callbacks, which all run on the main thread, so the list and
        // count change one callback at a time.
        val list = ArrayList<Pair<User, List<SphyRecord>>>()
        val maybe = userModel.getAllUser()
            .observeOn(AndroidSchedulers.mainThread())
        disposable = maybe.subscribe { uList ->
            log_i("TAG","getAllUserSphyDataByDevice uList size ${uList.size}")
            // Each user's query adds exactly one, on success or on error. For example, with 3
            // users the list is delivered after the third answer, and a user without records is
            // simply left out.
            var count = 0
            for(i in  uList.indices){
                val recordMaybe = sphyDataModel.getSphyDataFromDbByDeviceAndSubUserId(deviceId, uList[i].subUserId, limit, offset)
                    .observeOn(AndroidSchedulers.mainThread())
                    recordMaybe.subscribe( Consumer { records ->
                    count++
                        if (records.isNotEmpty()){
                            list.add(Pair(uList[i], records))
                        }
                        // On this path the list is delivered even when it is empty. When the user
                        // list itself is empty, the loop never runs and the view gets no callback.
                        if(count == uList.size){
                            view?.onGetAllUserSphyDataByDevice(list)
                        }
                },Consumer{
                    count++
                        if(count == uList.size){
                            // If the last query to answer is an error, the view gets the failure
                            // callback only when no user produced records.
                            if(list.isEmpty()){
                                view?.onGetAllUserSphyDataByDeviceFailure()
                            }else{
                                view?.onGetAllUserSphyDataByDevice(list)
                            }
                        }
                })
            }
        }
    }

    /**
     * 获取血压记录
     * deviceId 设备id
     * subUserId 子用户id
     * limit 获取数量
     * offset 位置
     */
    override fun getSphyDataList(deviceId: Long?,subUserId:Long, limit: Int, offset: Int) {
        var maybe: Maybe<MutableList<SphyRecord>>
        // A null deviceId selects the sub-user's records from every device.
        if(deviceId == null){
            log_i("TAG","加载用户的所有数据--------------------------")
            //加载该用户的所有数据
            maybe = sphyDataModel.getSphyDataFromDbBySubUserId(subUserId, limit, offset)
        }else{
            log_i("TAG","加载该用户该设备的所有数据--------------------------")
            //设备id不为空，加载该设备下的数据
            maybe = sphyDataModel.getSphyDataFromDbByDeviceAndSubUserId(deviceId,subUserId, limit, offset)
        }
        val observeOn = maybe.observeOn(AndroidSchedulers.mainThread())
        disposable1 = observeOn.subscribe(Consumer{
            view?.onGetSphyDataList(it)
        },Consumer{
            view?.onGetSphyDataListFailure()
        })

    }


    /**
     * The view is cleared first, so results arriving from undisposed per-user queries reach no
     * view.
     */
    override fun detachView() {
        view = null
        disposable?.dispose()
        disposable1?.dispose()
    }
}
