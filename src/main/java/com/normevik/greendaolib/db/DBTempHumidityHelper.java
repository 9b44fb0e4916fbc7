/*
 * Stores temperature and humidity readings per device and answers time-window queries over them,
 * newest first. Range and hourly queries add a condition whose text is spliced into the generated
 * SQL as a GROUP BY on MY_KEY or TIME_HOUR, so one row comes back per group. Saving a batch of
 * readings calls saveLastRecord, which formats the device's newest reading as a home-screen string
 * through DBHelper.saveDeviceHomeData; saving a single reading does not. The DAO field comes from
 * BaseDBHelper.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.TempHumidityNew;
import com.normevik.greendaolib.dao.TempHumidityNewDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DBTempHumidityHelper extends BaseDBHelper<TempHumidityNewDao> {

    public DBTempHumidityHelper(TempHumidityNewDao dbHelper) {
        super(dbHelper);
    }

    public void addTempHumidityRecord(TempHumidityNew temp) {
        // Unlike the list overload, this does not refresh the device's home data.
        mDBHelper.insertOrReplace(temp);
    }

    public void addTempHumidityRecord(List<TempHumidityNew> mList) {
        // Writes the list in one transaction, then refreshes only the first element's device; an
        // empty list returns before get(0).
        mDBHelper.insertOrReplaceInTx(mList);
        if (mList.isEmpty()) {
            return;
        }
        saveLastRecord(mList.get(0).getDeviceId());
    }

    public List<TempHumidityNew> getTodayHourRecord(long deviceId) {
        QueryBuilder<TempHumidityNew> queryBuilder = mDBHelper.queryBuilder();
        List<TempHumidityNew> list = queryBuilder.where(TempHumidityNewDao.Properties.DeviceId.eq(deviceId)
        ).orderDesc(TempHumidityNewDao.Properties.CreateTime).limit(1).list();
        // No reading for the device means there is no hour to report.
        if (null == list || list.size() != 1) {
            return null;
        }
        long createTime = list.get(0).getCreateTime();

        // where() adds to the conditions already on this builder and limit(60) replaces limit(1).
        // The window runs one hour back from the newest reading: newest at 10:30 covers 9:30 to
        // 10:30, then groups by MY_KEY.
        List<TempHumidityNew> temp = queryBuilder.where(TempHumidityNewDao.Properties.DeviceId.eq(deviceId),
                TempHumidityNewDao.Properties.CreateTime.le(createTime),
                TempHumidityNewDao.Properties.CreateTime.ge(createTime - 3600 * 1000),
                new WhereCondition.PropertyCondition(TempHumidityNewDao.Properties.MyKey, "group by MY_KEY")
        ).orderDesc(TempHumidityNewDao.Properties.CreateTime).limit(60).list();
        return temp;
    }


    public TempHumidityNew getNewsRecord(long deviceId) {
        QueryBuilder<TempHumidityNew> queryBuilder = mDBHelper.queryBuilder();
        // Newest reading of the device or null.
        List<TempHumidityNew> list = queryBuilder.where(TempHumidityNewDao.Properties.DeviceId.eq(deviceId)
        ).orderDesc(TempHumidityNewDao.Properties.CreateTime).limit(1).list();
        if (null == list || list.size() != 1) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 获取时间范围内的本地数据
     *
     * @param deviceId 设备ID
     * @return
     */
    public List<TempHumidityNew> getMinRecordByMonth(long deviceId, long startTime, long endTime) {
        QueryBuilder<TempHumidityNew> queryBuilder = mDBHelper.queryBuilder();

        // startTime is the upper bound and endTime the lower: startTime 2000 with endTime 1000
        // returns readings stamped 1000 through 2000.
        List<TempHumidityNew> temp = queryBuilder.where(TempHumidityNewDao.Properties.DeviceId.eq(deviceId),
                TempHumidityNewDao.Properties.CreateTime.le(startTime),
                TempHumidityNewDao.Properties.CreateTime.ge(endTime)
        ).orderDesc(TempHumidityNewDao.Properties.CreateTime).list();
        return temp;
    }

    /**
     * 获取时间范围内按 MY_KEY 分组的本地数据
     *
     * @param deviceId  设备ID
     * @param startTime
     * @param endTime
     * @return
     */
    public List<TempHumidityNew> getAllRecord(long deviceId, long startTime, long endTime) {
        QueryBuilder<TempHumidityNew> queryBuilder = mDBHelper.queryBuilder();
        // Same reversed bounds as getMinRecordByMonth; the grouping condition comes last so its
        // text follows the other filters.
        List<TempHumidityNew> temp = queryBuilder.where(
                TempHumidityNewDao.Properties.DeviceId.eq(deviceId),
                TempHumidityNewDao.Properties.CreateTime.le(startTime),
                TempHumidityNewDao.Properties.CreateTime.ge(endTime)
                , new WhereCondition.PropertyCondition(TempHumidityNewDao.Properties.MyKey, "group by MY_KEY")
        ).orderDesc(TempHumidityNewDao.Properties.CreateTime).list();
        return temp;
    }

    /**
     * 获取起始时间之后按小时分组的本地数据
     *
     * @param deviceId  设备ID
     * @param startTime
     * @return
     */
    public List<TempHumidityNew> getHourRecord(long deviceId, long startTime) {
        QueryBuilder<TempHumidityNew> queryBuilder = mDBHelper.queryBuilder();
        // Strictly after startTime, one row per TIME_HOUR value.
        List<TempHumidityNew> temp = queryBuilder.where(
                TempHumidityNewDao.Properties.DeviceId.eq(deviceId)
                , TempHumidityNewDao.Properties.CreateTime.gt(startTime)
                , new WhereCondition.PropertyCondition(TempHumidityNewDao.Properties.TimeHour, "group by TIME_HOUR")
        ).orderDesc(TempHumidityNewDao.Properties.CreateTime).list();
        return temp;
    }


    public TempHumidityNew getOffLineRecordMaxId(long deviceId) {
        QueryBuilder<TempHumidityNew> queryBuilder = mDBHelper.queryBuilder();
        // Returns the reading with the newest CreateTime, the same as getNewsRecord.
        List<TempHumidityNew> list = queryBuilder.where(TempHumidityNewDao.Properties.DeviceId.eq(deviceId)
        ).orderDesc(TempHumidityNewDao.Properties.CreateTime).limit(1).list();
        if (null == list || list.size() != 1) {
            return null;
        }
        return list.get(0);
    }

    public void deleteAllData(long deviceId) {
        QueryBuilder<TempHumidityNew> queryBuilder = mDBHelper.queryBuilder();
        // Bulk delete of every reading of the device; cached instances are not detached.
        DeleteQuery<TempHumidityNew> deleteQuery = queryBuilder.where(TempHumidityNewDao.Properties.DeviceId.eq(deviceId)
        ).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    private void saveLastRecord(long deviceId) {
        TempHumidityNew newsRecord = getNewsRecord(deviceId);

        // Without a reading, home data is left as it was.
        if (newsRecord == null) {
            return;
        }
        // Writes temperature and humidity as one string with unit 0: if they render as 23.5 and
        // 60, the value is "23.5@%60%".
        DBHelper.getInstance().saveDeviceHomeData(deviceId, newsRecord.getTempC() + "@%" + newsRecord.getHumidity() + "%", 0);
    }

}
