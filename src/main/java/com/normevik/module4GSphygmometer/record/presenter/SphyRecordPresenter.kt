/*
 * Reads blood-pressure lists from the local database for a list screen and passes them to the view
 * on the main thread. One method runs a paged query for each user on a device and gathers the
 * results, counting finished queries to know when to report. The other pages one user's records,
 * with or without a device filter. detachView disposes the stored subscriptions.
 */
package com.normevik.module4GSphygmometer.record.presenter

import com.normevik.greendaolib.bean.SphyRecord
import com.normevik.greendaolib.bean.User
import com.normevik.module4GSphygmometer.log_i
import com.normevik.module4GSphygmometer.record.contract.SphyRecordContract
import com.normevik.module4GSphygmometer.record.model.SphyDataModel
import com.normevik.module4GSphygmometer.test.model.UserModel
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 血压数据list界面
 */
class SphyRecordPresenter(var view: SphyRecordContract.View?) : SphyRecordContract.Presenter {

    private var disposable: Disposable? = null
    private var disposable1: Disposable? = null
    private val sphyDataModel by lazy { SphyDataModel() }
    private val userModel by lazy { UserModel() }

    override fun getAllUserSphyDataByDevice(
        appUserId: Long,
        deviceId: Long,
        limit: Int,
        offset: Int
    ) {
        // Pairs are added in the order the queries finish, not in user order, and users with no
        // records are left out.
        val dataList = ArrayList<Pair<User, List<SphyRecord>>>()
        disposable = userModel.allUser
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { uList ->
                log_i("TAG", "getAllUserSphyDataByDevice uList size " + uList.size)
                var size = 0
                var datasList = uList
                // With no users the loop never runs and the view gets no callback.
                for (i in datasList.indices) {
                    // These inner subscriptions are not kept, so detachView cannot cancel them.
                    sphyDataModel.getSphyDataFromDbByDeviceAndSubUserId(
                        deviceId,
                        datasList[i].subUserId,
                        limit,
                        offset
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ data ->
                            size += 1
                            if (data.isNotEmpty()) {
                                dataList.add(Pair(datasList[i], data))
                            }
                            // Success and error both count toward the total; a Maybe that
                            // completes empty reaches neither handler, so it is never counted and
                            // this report does not fire.
                            if (size == datasList.size) {
                                view?.onGetAllUserSphyDataByDevice(dataList)
                            }
                        }, {
                            size += 1
                            // Example: with three users where A returns two records, B returns
                            // none and C fails, whichever finishes last reports, and dataList
                            // holds only A's pair. Failure is reported only when every query
                            // fails, while all-empty successes still report an empty list.
                            if (size == datasList.size) {
                                if (dataList.isEmpty()) {
                                    view?.onGetAllUserSphyDataByDeviceFailure()
                                } else {
                                    view?.onGetAllUserSphyDataByDevice(dataList)
                                }
                            }

                        })

                }
            }

    }

    override fun getSphyDataList(deviceId: Long?, subUserId: Long, limit: Int, offset: Int) {
        var listObservable: Maybe<List<SphyRecord>>
        // A null deviceId selects this user's records from every device.
        if (deviceId == null) {
            log_i("TAG", "加载用户的所有数据--------------------------")
            listObservable = sphyDataModel.getSphyDataFromDbBySubUserId(subUserId, limit, offset)
        } else {
            log_i("TAG", "加载该用户该设备的所有数据--------------------------")
            listObservable = sphyDataModel.getSphyDataFromDbByDeviceAndSubUserId(deviceId, subUserId, limit, offset)
        }
        // Each call replaces disposable1, so detachView disposes only the latest list query.
        disposable1 = listObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                view?.onGetSphyDataList(list)
            }, {
                view?.onGetSphyDataListFailure()
            })
    }


    override fun detachView() {
        view = null
        disposable?.dispose()
        disposable1?.dispose()
    }


}
