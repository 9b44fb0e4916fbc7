/*
 * Wraps the sphy DAO calls as lazy RxJava sources. Nothing touches the database until a subscriber
 * arrives, and each subscription runs the DAO call again on the subscribing thread unless a
 * scheduler is applied. Reads return Maybe and writes return Completable, so a DAO exception
 * reaches the subscriber as onError.
 */
package com.normevik.sphygmometer.record.model;

import com.normevik.greendaolib.bean.SphyRecord;
import com.normevik.greendaolib.db.DBHelper;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * 本地数据库中的血压记录
 */
public class SphyDataModel {

    public Completable addSphyDataToDb(List<SphyRecord> list) {
        return Completable.fromAction(() -> DBHelper.getInstance().getSphy().addSphyData(list));
    }

    /**
     * 上传后服务器给的 bpId 写回本地记录
     */
    public Completable updateSphyDataIdToDb(SphyRecord record) {
        // Makes the same addSphyData call as addSphyDataToDb, for a single record; whether that
        // inserts or replaces is decided by the DAO.
        return Completable.fromAction(() -> DBHelper.getInstance().getSphy().addSphyData(record));
    }

    /**
     * 还没有上传的记录
     */
    public Maybe<List<SphyRecord>> getLocalAllSphyDateFromDb(long appUserId) {
        // If the DAO returns null, the Maybe completes empty instead of emitting or failing.
        return Maybe.fromCallable(() -> DBHelper.getInstance().getSphy().getNotUploadedSphyData(appUserId));
    }

    public Maybe<List<SphyRecord>> getSphyDataFromDbByDeviceAndSubUserId(long deviceId, long subUserId, int limit, int offset) {
        // Requires both device and member to be known.
        return Maybe.fromCallable(() -> DBHelper.getInstance().getSphy().getSphyData(deviceId, subUserId, limit, offset));
    }

    public Maybe<List<SphyRecord>> getSphyDataFromDbBySubUserId(long subUserId, int limit, int offset) {
        // Passing null as deviceId asks for the member's records from every device, as the
        // contract describes.
        return Maybe.fromCallable(() -> DBHelper.getInstance().getSphy().getSphyData(null, subUserId, limit, offset));
    }

    public Completable deleteSphyDataInDb(List<SphyRecord> list) {
        return Completable.fromAction(() -> DBHelper.getInstance().getSphy().deleteSphyData(list));
    }

    public Completable deleteAllSphyDataInDb(long subUserId, long deviceId) {
        // Removes only the records matching both this member and this device.
        return Completable.fromAction(() -> DBHelper.getInstance().getSphy().deleteAllSphyData(subUserId, deviceId));
    }
}
