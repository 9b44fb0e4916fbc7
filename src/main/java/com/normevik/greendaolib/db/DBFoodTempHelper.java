/*
 * Stores food thermometer readings per device. A cooking session is the set of rows that share a
 * createTime. The helper can read or delete one session or every session of a device.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.FoodTempRecord;
import com.normevik.greendaolib.dao.FoodTempRecordDao;

import java.util.List;

/**
 * 食物温度计记录;一次烹饪的记录有相同的创建时间
 */
public class DBFoodTempHelper extends BaseDBHelper<FoodTempRecordDao> {

    public DBFoodTempHelper(FoodTempRecordDao dao) {
        super(dao);
    }

    public void addData(FoodTempRecord record) {
        mDBHelper.insertOrReplace(record);
    }

    public void removeDataByCreateTime(long deviceId, long createTime) {
        // This is a bulk SQL delete. Entities already loaded into the session cache are not
        // detached by it.
        mDBHelper.queryBuilder()
                .where(FoodTempRecordDao.Properties.DeviceId.eq(deviceId),
                        FoodTempRecordDao.Properties.CreateTime.eq(createTime))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void removeAllData(long deviceId) {
        mDBHelper.queryBuilder()
                .where(FoodTempRecordDao.Properties.DeviceId.eq(deviceId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Rows of the device, by session (create time) and then in time order.
     */
    public List<FoodTempRecord> getAllData(long deviceId) {
        // For example, sessions 200 and 100 come back as all of session 100 ordered by dataTime,
        // then all of session 200.
        return mDBHelper.queryBuilder()
                .where(FoodTempRecordDao.Properties.DeviceId.eq(deviceId))
                .orderAsc(FoodTempRecordDao.Properties.CreateTime, FoodTempRecordDao.Properties.DataTime)
                .list();
    }

    public List<FoodTempRecord> getDataByCreateTime(long deviceId, long createTime) {
        // Returns an empty list when the session has no rows.
        return mDBHelper.queryBuilder()
                .where(FoodTempRecordDao.Properties.DeviceId.eq(deviceId),
                        FoodTempRecordDao.Properties.CreateTime.eq(createTime))
                .orderAsc(FoodTempRecordDao.Properties.DataTime)
                .list();
    }
}
