/*
 * Reads and writes body-fat measurement records through the greenDAO DAO held by the base class,
 * mostly filtering by device, sub-user, app user and an offline flag and sorting newest first by
 * creation time. Single-record inserts, id updates and bulk inserts of a non-empty list end by
 * calling saveLastRecord. It looks up the newest non-offline record of that device whose sub-user
 * is not 1 and passes its weight and unit to the shared DBHelper instance. Single-record lookups
 * query with limit 1 and return null when nothing matches, and one method builds raw SQL that
 * keeps only the latest record of each local calendar day.
 */
package com.normevik.greendaolib.db;

import android.util.Log;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.dao.BodyFatRecordDao;
import com.normevik.greendaolib.utils.DbLog;

import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * <p>Description  : DBBodyFatHelper.</p>
 */
public class DBBodyFatHelper extends BaseDBHelper<BodyFatRecordDao> {


    /**
     * Hands the generated DAO to the base class, which exposes it as mDBHelper to the queries and
     * writes below.
     */
    public DBBodyFatHelper(BodyFatRecordDao dao) {
        super(dao);
    }

    /**
     * 插入数据
     *
     * @param data 数据
     */
    public void addBabyData(BodyFatRecord data) {
        // insertOrReplace overwrites any row with the same key, then the device's home data is
        // refreshed; that data comes from the newest qualifying record of the device, which need
        // not be the one just written.
        long insert = mDBHelper.insertOrReplace(data);
        saveLastRecord(data.getDeviceId());
        DbLog.i(TAG, "DbHelper 添加数据到本地 insert " + insert);
    }

    /**
     * 插入模糊数据（用户没有认领的）
     *
     * @param data 模糊数据
     */
    public void addNoClaimData(BodyFatRecord data) {
        // Stores an unclaimed record like addBabyData but skips saveLastRecord, so the device's
        // home data is left as it was.
        long insert = mDBHelper.insertOrReplace(data);
        DbLog.i(TAG, "DbHelper 添加数据到本地 insert " + insert);
    }

    /**
     * 插入这个用户的所有数据
     *
     * @param list
     */
    public void addBabyData(List<BodyFatRecord> list) {
        DbLog.i(TAG, "DbHelper 添加从服务器下载的baby数据到本地 ");
        // The whole list is written in one transaction before the empty check, so an empty list
        // still reaches the DAO and then returns without a home-data refresh.
        mDBHelper.insertOrReplaceInTx(list);
        // Only the first element's device is refreshed, so records of other devices in the same
        // list leave their home data unchanged.
        if (list.isEmpty()) {
            return;
        }
        //同步最后一条数据到首页
        saveLastRecord(list.get(0).getDeviceId());

    }


    /**
     * 更新数据的Id
     *
     * @param data 数据
     */
    public void updateBabyDataId(BodyFatRecord data) {
        // Same steps as the single-record addBabyData: the row with the same key is overwritten,
        // then the device's home data is recomputed.
        long insert = mDBHelper.insertOrReplace(data);
        saveLastRecord(data.getDeviceId());
        DbLog.i(TAG, "DbHelper 更新数据 Id " + insert);
    }

    /**
     * 删除数据
     *
     * @param list 数据需要转换成数组
     */
    public void deleteBabyData(List<BodyFatRecord> list) {
        // Deletes the given entities by their keys inside one transaction; no saveLastRecord
        // follows, so the data saved by saveDeviceHomeData is not recomputed after deletes.
        mDBHelper.deleteInTx(list);
    }

    /**
     * 删除数据
     *
     * @param data 数据
     */
    public void deleteBabyData(BodyFatRecord data) {
        DbLog.i("删除四电极历史记录:" + data.getCreateTime() + "  weight:" + data.getWeight());
        mDBHelper.delete(data);
    }

    /**
     * 通过主键删除数据
     *
     * @param createTime 主键
     */
    public void deleteBabyData(long createTime) {
        // The createTime value is passed to deleteByKey, so it has to equal the record's primary
        // key; with no matching key nothing is removed.
        mDBHelper.deleteByKey(createTime);
    }

    /**
     * 按离线标识取出某设备的数据
     *
     * @param deviceId  设备id
     * @param isOffline 离线记录标识
     * @return
     */
    public List<BodyFatRecord> getAllofflineRecord(int isOffline, long deviceId) {
        // Returns every record of the device whose offline flag equals isOffline exactly, newest
        // first; 0 selects the records the other queries treat as regular.
        return mDBHelper.queryBuilder()
                .where(BodyFatRecordDao.Properties.IsofflineRecord.eq(isOffline),
                        BodyFatRecordDao.Properties.DeviceId.eq(deviceId)
                )
                .orderDesc(BodyFatRecordDao.Properties.CreateTime).list();
    }

    /**
     * 从数据库中取出所有需要上传的数据
     *
     * @param deviceId  设备id
     * @param bodyFatId 体脂id
     * @return
     */
    public List<BodyFatRecord> getAllDataNeedUpDate(long deviceId, long bodyFatId) {
        // Matches body-fat id and device and keeps only records whose offline flag is 0, newest
        // first.
        return mDBHelper.queryBuilder()
                .where(BodyFatRecordDao.Properties.BodyFatId.eq(bodyFatId),
                        BodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                        BodyFatRecordDao.Properties.IsofflineRecord.eq(0)
                )
                .orderDesc(BodyFatRecordDao.Properties.CreateTime).list();
    }


    /**
     * 从数据库中取出所有需要上传的数据
     *
     * @param deviceId  设备id
     * @param bodyFatId 体脂id
     * @param appUserId app端用户id
     * @return
     */
    public List<BodyFatRecord> getAllDataNeedUpDate(long deviceId, long bodyFatId, long appUserId) {
        // Unlike the two-argument form, this one matches the app user instead of the offline flag,
        // so records with any flag value come back.
        return mDBHelper.queryBuilder()
                .where(BodyFatRecordDao.Properties.BodyFatId.eq(bodyFatId),
                        BodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                        BodyFatRecordDao.Properties.AppUserId.eq(appUserId)
                )
                .orderDesc(BodyFatRecordDao.Properties.CreateTime).list();
    }

    /**
     * 从数据库中取出 某个设备及该设备指定子用户的数据
     *
     * @param deviceId 设备id
     * @param subUserId  存放区分用户
     * @param limit    需要取数据的条数
     * @return
     */
    public List<BodyFatRecord> getBabyDataByDeviceAndSubUserId(long deviceId, long subUserId, int limit, int offset) {
        QueryBuilder<BodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        // detachAll clears greenDAO's identity scope for this DAO, so the rows listed below are
        // built fresh from the database instead of reusing entity objects already held in memory.
        mDBHelper.detachAll();
        // limit and offset page through the non-offline records newest first; for example limit 20
        // with offset 40 returns the third page of twenty.
        List<BodyFatRecord> list = queryBuilder.where(BodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                BodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                BodyFatRecordDao.Properties.IsofflineRecord.eq(0))
                .orderDesc(BodyFatRecordDao.Properties.CreateTime)
                .limit(limit)
                .offset(offset)
                .list();
        return list;
    }

    /**
     * 取出 deviceId 最新的一条数据
     *
     * @param deviceId 设备id
     * @param subUserId  存放区分用户
     * @return BodyFatRecord 最新的一条数据
     */
    public BodyFatRecord getNewData(long subUserId, long deviceId) {
        QueryBuilder<BodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        mDBHelper.detachAll();
        // Same filter as the paging query, cut to the single newest row after clearing the
        // identity scope.
        List<BodyFatRecord> list = queryBuilder.where(BodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                BodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                BodyFatRecordDao.Properties.IsofflineRecord.eq(0))
                .orderDesc(BodyFatRecordDao.Properties.CreateTime)
                .limit(1)
                .offset(0).list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 取出 deviceId 最新的一条数据（子用户id不为1）
     *
     * @param deviceId 设备id
     * @return BodyFatRecord 最新的一条数据
     */
    public BodyFatRecord getNewData(long deviceId) {
        // Picks the newest non-offline record of the device across all sub-users except sub-user
        // id 1; saveLastRecord relies on this to choose what goes into the home data.
        List<BodyFatRecord> list = mDBHelper.queryBuilder()
                .where(BodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                        BodyFatRecordDao.Properties.SubUserId.notEq("1"),
                        BodyFatRecordDao.Properties.IsofflineRecord.eq(0))
                .orderDesc(BodyFatRecordDao.Properties.CreateTime)
                .limit(1)
                .offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 取出 deviceId 和 appUserId最新的一条数据
     *
     * @param deviceId 设备id
     * @param appUserId  存放区分用户
     * @return BodyFatRecord 最新的一条数据
     */
    public BodyFatRecord getLastData(long appUserId, long deviceId) {
        // Adds the app user to the device filter, still excluding sub-user 1 and offline records.
        List<BodyFatRecord> list = mDBHelper.queryBuilder()
                .where(BodyFatRecordDao.Properties.AppUserId.eq(appUserId),
                        BodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                        BodyFatRecordDao.Properties.SubUserId.notEq("1"),
                        BodyFatRecordDao.Properties.IsofflineRecord.eq(0))
                .orderDesc(BodyFatRecordDao.Properties.CreateTime)
                .limit(1)
                .offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 取出 appUserId、deviceId、subUserId最新的一条数据
     *
     * @param deviceId 设备id
     * @param appUserId  存放区分用户
     * @return BodyFatRecord 最新的一条数据
     */
    public BodyFatRecord getLastData(long subUserId, long deviceId, long appUserId) {
        // Narrows to one exact sub-user of the app user on the device, so unlike the two-argument
        // form a sub-user id of 1 can be returned.
        List<BodyFatRecord> list = mDBHelper.queryBuilder()
                .where(BodyFatRecordDao.Properties.AppUserId.eq(appUserId),
                        BodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                        BodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                        BodyFatRecordDao.Properties.IsofflineRecord.eq(0))
                .orderDesc(BodyFatRecordDao.Properties.CreateTime)
                .limit(1)
                .offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 通过ID获取单个数据
     *
     * @param deviceId   设备id
     * @param subUserId  存放区分用户
     * @param createTime 生产 日期
     * @return BodyFatRecord 最新的一条数据
     */
    public BodyFatRecord getDataById(long subUserId, long deviceId, long createTime) {
        // Matches an exact creation time, so the ordering and limit only decide which row comes
        // back if several records of the sub-user and device share that time; the offline flag is
        // not checked.
        List<BodyFatRecord> list = mDBHelper.queryBuilder()
                .where(BodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                        BodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                        BodyFatRecordDao.Properties.CreateTime.eq(createTime))
                .orderDesc(BodyFatRecordDao.Properties.CreateTime)
                .limit(1)
                .offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }


    /**
     * 取出 deviceId 最新的两条数据
     *
     * @param deviceId       设备id
     * @param subUserId      存放区分用户
     * @param isClearTemp 是否只取离线标识为 0 的数据
     * @return List<BodyFatRecord> 最新的两条数据
     */
    public List<BodyFatRecord> getNewSecondData(long subUserId, long deviceId, boolean isClearTemp) {
        List<BodyFatRecord> list;
        QueryBuilder<BodyFatRecord> queryBuilder = mDBHelper.queryBuilder();
        // true adds the offline-flag-0 condition; false returns the two newest records whatever
        // their flag.
        if (isClearTemp) {
            list = queryBuilder.where(BodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                    BodyFatRecordDao.Properties.IsofflineRecord.eq(0),
                    BodyFatRecordDao.Properties.DeviceId.eq(deviceId))
                    .orderDesc(BodyFatRecordDao.Properties.CreateTime)
                    .limit(2)
                    .offset(0)
                    .list();
        } else {
            list = queryBuilder.where(BodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                    BodyFatRecordDao.Properties.DeviceId.eq(deviceId))
                    .orderDesc(BodyFatRecordDao.Properties.CreateTime)
                    .limit(2)
                    .offset(0)
                    .list();
        }
        // Returns null, not an empty list, when nothing matches; with a single match the list
        // holds one element.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list;
    }


    /**
     * 同步最后一条数据到首页
     *
     * @param deviceId 设备id
     */
    private void saveLastRecord(long deviceId) {
        // Any exception during the lookup or the save is printed and swallowed, so the write that
        // triggered the refresh is neither undone nor reported as failed.
        try {
            BodyFatRecord newData = getNewData(deviceId);
            if (newData == null) {//没有数据，就不需要同步了
                return;
            }
            // Only weight and weight unit of the chosen record are passed on, keyed by device id.
            DBHelper.getInstance().saveDeviceHomeData(deviceId, newData.getWeight(), newData.getWeightUnit());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取出 deviceId、及该设备指定子用户的最近的数据条数
     *
     * @param deviceId 设备id
     * @param subUserId  存放区分用户
     * @param limit    需要取数据的条数
     * @return List<BodyFatRecord>
     */
    public List<BodyFatRecord> getBodyDataSelfAndLimit(long deviceId, long subUserId, int limit) {
        // No offline-flag condition here, so offline records are included; limit caps the count,
        // newest first.
        return mDBHelper.queryBuilder()
                .where(BodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                        BodyFatRecordDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(BodyFatRecordDao.Properties.CreateTime)
                .limit(limit).list();
    }

    /**
     * 获取每日最后一条数据的列表
     *
     * @param deviceId 设备id
     * @param subUserId  存放区分用户
     * @return List<BodyFatRecord>
     */
    public List<BodyFatRecord> getBodyDataSelfByDayEnd(long deviceId, long subUserId) {
        try {
            // queryRaw appends this after greenDAO's select from the record table: the subquery
            // turns each millisecond createTime into a local calendar date, takes the largest
            // createTime per date for this device and sub-user, and the join keeps the record with
            // that time. Example: records at 08:10 and 21:45 on one day and 07:30 on the next give
            // the 21:45 and 07:30 records, newest day first. Locale.US keeps the %d values in
            // ASCII digits.
            String sql = String.format(Locale.US,"join (select date(%s / 1000, 'unixepoch', 'localtime') as date, max(%s) max_time from %s where %s = %d and %s = %d group by date) b on b.max_time = %s order by %s desc",
                    BodyFatRecordDao.Properties.CreateTime.columnName,
                    BodyFatRecordDao.Properties.CreateTime.columnName,
                    "BODY_FAT_RECORD",
                    BodyFatRecordDao.Properties.DeviceId.columnName, deviceId,
                    BodyFatRecordDao.Properties.SubUserId.columnName, subUserId,
                    BodyFatRecordDao.Properties.CreateTime.columnName,
                    BodyFatRecordDao.Properties.CreateTime.columnName
            );
            Log.e(TAG, "getBodyDataSelfByDayEnd: "+sql );
            // If building or running the SQL throws, the catch falls through and the method
            // returns null instead of a list.
            return mDBHelper.queryRaw(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 取出 deviceId、及该设备create_time的数据
     *
     * @param deviceId    设备id
     * @param subUserId   存放区分用户
     * @param create_time 时间
     * @return BodyFatRecord
     */
    public BodyFatRecord getOneData(long subUserId, long deviceId, long create_time) {
        // Same matching as getDataById but without ordering; returns the first row the database
        // yields, or null.
        List<BodyFatRecord> list = mDBHelper.queryBuilder()
                .where(BodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                        BodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                        BodyFatRecordDao.Properties.CreateTime.eq(create_time))
                .limit(1).offset(0).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

}
