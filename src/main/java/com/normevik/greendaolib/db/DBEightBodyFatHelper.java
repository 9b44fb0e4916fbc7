/*
 * Stores and reads eight-electrode body-fat records and scale offline records through two greenDAO
 * DAOs: one for measurements, one for the offline table. Each write to the measurement table is
 * followed by saveLastRecord, which rereads the newest past-dated record for that device and
 * pushes its weight and unit to DBHelper.saveDeviceHomeData. Deletes and offline-table writes do
 * not trigger that refresh. Most "latest" queries keep only rows whose CreateTime is earlier than
 * the current clock, so a record stamped in the future never counts as newest.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.EightScaleOffline;
import com.normevik.greendaolib.dao.EightBodyFatRecordDao;
import com.normevik.greendaolib.dao.EightScaleOfflineDao;
import com.normevik.greendaolib.utils.DbLog;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBEightBodyFatHelper {
    public static final String TAG = "DBEightBodyFatHelper";
    /**
     * DAO for measurement rows; every method here except the offline ones goes through it.
     */
    private EightBodyFatRecordDao mDBHelper;
    /**
     * DAO for the separate offline table; only the offline save, query and delete methods use it.
     */
    private EightScaleOfflineDao offlineHelper;

    public DBEightBodyFatHelper(EightBodyFatRecordDao mDBHelper, EightScaleOfflineDao offlineHelper) {
        this.mDBHelper = mDBHelper;
        this.offlineHelper = offlineHelper;
    }

    public void addEightBodyFat(EightBodyFatRecord temp) {
        // The returned row id is used only for logging.
        long insert = mDBHelper.insertOrReplace(temp);
        // Refreshes home data from the device's newest past-dated record of any sub user, which is
        // not necessarily temp if temp has an older or future CreateTime.
        saveLastRecord(temp.getDeviceId());
        DbLog.i(TAG, "DbHelper 添加数据到本地 insert " + insert);
    }

    public void addEightBodyFat(List<EightBodyFatRecord> list) {
        DbLog.i(TAG, "DbHelper 添加从服务器下载的baby数据到本地 ");
        // Writes the whole list in one transaction before the empty check, so an empty list is a
        // no-op write and then returns.
        mDBHelper.insertOrReplaceInTx(list);
        // Return before get(0), which would throw on an empty list.
        if (list.isEmpty()) {
            return;
        }
        // Only the first element's device is refreshed, so a list that spans several devices
        // updates home data for one of them.
        saveLastRecord(list.get(0).getDeviceId());
    }

    public void updateEightBodyFat(EightBodyFatRecord temp) {
        // Same as adding: insertOrReplace inserts the record when no row with its key exists.
        long insert = mDBHelper.insertOrReplace(temp);
        saveLastRecord(temp.getDeviceId());
        DbLog.i(TAG, "DbHelper 更新数据 Id " + insert);
    }

    public void deleteEightBodyFat(List<EightBodyFatRecord> mList) {
        // Removes rows in one transaction without refreshing the device's home data.
        mDBHelper.deleteInTx(mList);
    }

    public void deleteBodyData(EightBodyFatRecord temp) {
        // Deletes by CreateTime, which this DAO uses as the row key; home data is not refreshed.
        mDBHelper.deleteByKey(temp.getCreateTime());
    }

    public List<EightBodyFatRecord> getBodyDataByDeviceAndSubUserId(long deviceId, long subId, int limit, int offset) {
        QueryBuilder<EightBodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        // Newest first, then paged: limit 20 with offset 40 returns records 41 to 60. Rows stamped
        // at or after the current time are excluded.
        List<EightBodyFatRecord> list = queryBuilder.where(EightBodyFatRecordDao.Properties.SubUserId.eq(subId)
                , EightBodyFatRecordDao.Properties.DeviceId.eq(deviceId)
                ,EightBodyFatRecordDao.Properties.CreateTime.lt(System.currentTimeMillis())
                ).orderDesc(EightBodyFatRecordDao.Properties.CreateTime).limit(limit).offset(offset).list();
        return list;
    }



    public EightBodyFatRecord getNewData(long subUserId, long deviceId) {
        QueryBuilder<EightBodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        List<EightBodyFatRecord> list = queryBuilder.where(EightBodyFatRecordDao.Properties.SubUserId.eq(subUserId)
                , EightBodyFatRecordDao.Properties.DeviceId.eq(deviceId)
                ,EightBodyFatRecordDao.Properties.CreateTime.lt(System.currentTimeMillis())
        ).orderDesc(EightBodyFatRecordDao.Properties.CreateTime).limit(1).offset(0).list();
        // null rather than an empty list signals no matching record.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public EightBodyFatRecord getOneData(long subUserId, long deviceId, long createTime) {
        QueryBuilder<EightBodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        // Exact CreateTime match with no clock cutoff, so a future-stamped row can be found here.
        List<EightBodyFatRecord> list = queryBuilder.where(EightBodyFatRecordDao.Properties.SubUserId.eq(subUserId)
                , EightBodyFatRecordDao.Properties.DeviceId.eq(deviceId)
                , EightBodyFatRecordDao.Properties.CreateTime.eq(createTime)
        ).limit(1).offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
    public EightBodyFatRecord getNewData( long deviceId) {
        QueryBuilder<EightBodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        // Newest past-dated record for a device across all users; saveLastRecord relies on this
        // one.
        List<EightBodyFatRecord> list = queryBuilder.where(  EightBodyFatRecordDao.Properties.DeviceId.eq(deviceId)
                ,EightBodyFatRecordDao.Properties.CreateTime.lt(System.currentTimeMillis())
        ).orderDesc(EightBodyFatRecordDao.Properties.CreateTime).limit(1).offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public EightBodyFatRecord getLastData( long appUserId,long deviceId) {
        QueryBuilder<EightBodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        // Filters by app user rather than sub user.
        List<EightBodyFatRecord> list = queryBuilder.where(EightBodyFatRecordDao.Properties.AppUserId.eq(appUserId)
                , EightBodyFatRecordDao.Properties.DeviceId.eq(deviceId)
                ,EightBodyFatRecordDao.Properties.CreateTime.lt(System.currentTimeMillis())
        ).orderDesc(EightBodyFatRecordDao.Properties.CreateTime).limit(1).offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * userId is matched against SubUserId and the third argument against AppUserId.
     */
    public EightBodyFatRecord getLastData(long userId, long deviceId,long appUserId) {
        QueryBuilder<EightBodyFatRecord> builder = mDBHelper.queryBuilder();
        List<EightBodyFatRecord> list = builder.where(
                EightBodyFatRecordDao.Properties.AppUserId.eq(appUserId)
                , EightBodyFatRecordDao.Properties.SubUserId.eq(userId)
                , EightBodyFatRecordDao.Properties.DeviceId.eq(deviceId)
                ,EightBodyFatRecordDao.Properties.CreateTime.lt(System.currentTimeMillis())
        ).orderDesc(EightBodyFatRecordDao.Properties.CreateTime).limit(1).offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public List<EightBodyFatRecord> getNewSecondData(long subUserId, long deviceId) {
        QueryBuilder<EightBodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        // Returns up to the two newest records, so the list may hold only one; when none match it
        // returns null, not an empty list.
        List<EightBodyFatRecord> list = queryBuilder.where(EightBodyFatRecordDao.Properties.SubUserId.eq(subUserId)
                , EightBodyFatRecordDao.Properties.DeviceId.eq(deviceId)
                ,EightBodyFatRecordDao.Properties.CreateTime.lt(System.currentTimeMillis())
        ).orderDesc(EightBodyFatRecordDao.Properties.CreateTime).limit(2).offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list;
    }


    private void saveLastRecord(long deviceId) {
        // If the device has no past-dated record, home data is left unchanged.
        EightBodyFatRecord temp = getNewData(deviceId);
        if (temp == null) {
            return;
        }
        // Weight becomes a string through concatenation; the unit is passed as stored.
        DBHelper.getInstance().saveDeviceHomeData(deviceId, temp.getWeight() + "", temp.getWeightUnit());
    }
    public List<EightBodyFatRecord> getOffLineData(long appKey,long subId, long deviceId) {
        QueryBuilder<EightBodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        // Returns rows whose BodyFatId is -1, newest first, with no clock cutoff.
        return queryBuilder.where(EightBodyFatRecordDao.Properties.AppUserId.eq(appKey)
                ,EightBodyFatRecordDao.Properties.SubUserId.eq(subId)
                , EightBodyFatRecordDao.Properties.DeviceId.eq(deviceId)
                ,EightBodyFatRecordDao.Properties.BodyFatId.eq(-1)).orderDesc(EightBodyFatRecordDao.Properties.CreateTime).list();
    }

    /**
     * 保存设备离线数据
     *
     * @param list
     */
    public void saveDeviceOfflineRecord(List<EightScaleOffline> list) {
        // Insert or replace in one transaction; measurement home data is untouched.
        offlineHelper.insertOrReplaceInTx(list);
    }

    /**
     * 查询设备离线数据
     *
     * @param deviceId
     * @return
     */
    public List<EightScaleOffline> queryDeviceOfflineRecord(long appKey,long subId, long deviceId) {
        QueryBuilder<EightScaleOffline> builder = offlineHelper.queryBuilder();
        // All three ids must match; results are newest first.
        return builder.where(
                EightScaleOfflineDao.Properties.AppUserId.eq(appKey)
                ,EightScaleOfflineDao.Properties.SubUserId.eq(subId)
                ,EightScaleOfflineDao.Properties.DeviceId.eq(deviceId)).orderDesc(EightScaleOfflineDao.Properties.CreateTime).list();
    }
    public List<EightScaleOffline> queryDeviceOfflineRecord(long appKey, long deviceId) {
        QueryBuilder<EightScaleOffline> builder = offlineHelper.queryBuilder();
        // Same as the three-id overload but across every sub user of the app user.
        return builder.where(
                EightScaleOfflineDao.Properties.AppUserId.eq(appKey),
                EightScaleOfflineDao.Properties.DeviceId.eq(deviceId)).orderDesc(EightScaleOfflineDao.Properties.CreateTime).list();
    }

    /**
     * 删除离线数据
     *
     * @param deviceOffline
     */
    public void deleteOfflineData(EightScaleOffline deviceOffline) {
        // Deletes by the offline row's own id.
        offlineHelper.deleteByKey(deviceOffline.getId());
    }
}
