/*
 * View and presenter pair for reading records: every member's records on one device, or one
 * member's records on one device or on all devices. The view callbacks default to doing nothing,
 * so a view overrides only the ones it uses. The two-argument presenter overloads fetch everything
 * by passing ALL with offset 0.
 */
package com.normevik.sphygmometer.record.contract;

import com.normevik.greendaolib.bean.SphyRecord;
import com.normevik.greendaolib.bean.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * 血压记录: 按设备列出每个成员的记录, 列出一个成员的记录
 */
public interface SphyRecordContract {
    /** 不分页时的条数 */
    int ALL = Integer.MAX_VALUE;

    interface View {
        /**
         * Each pair holds one member and that member's records.
         */
        default void onGetAllUserSphyDataByDevice(ArrayList<Pair<User, List<SphyRecord>>> list) {
        }

        default void onGetAllUserSphyDataByDeviceFailure() {
        }

        default void onGetSphyDataList(List<SphyRecord> list) {
        }

        default void onGetSphyDataListFailure() {
        }
    }

    interface Presenter {
        /**
         * limit and offset page the result; ALL with offset 0 fetches everything in one call.
         */
        void getAllUserSphyDataByDevice(long appUserId, long deviceId, int limit, int offset);

        default void getAllUserSphyDataByDevice(long appUserId, long deviceId) {
            getAllUserSphyDataByDevice(appUserId, deviceId, ALL, 0);
        }

        /**
         * @param deviceId null: the member's records of every device
         */
        void getSphyDataList(Long deviceId, long subUserId, int limit, int offset);

        /**
         * Passing a null deviceId here returns the member's records from every device.
         */
        default void getSphyDataList(Long deviceId, long subUserId) {
            getSphyDataList(deviceId, subUserId, ALL, 0);
        }

        void detachView();
    }
}
