/*
 * Stores and reads alarm rows through the AlarmData DAO, keyed by the row id and grouped by
 * device.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.AlarmData;
import com.normevik.greendaolib.bean.AlarmDataDao;
import com.normevik.greendaolib.utils.DbLog;

import java.util.List;

/**
 * 闹钟数据
 */
public class DBAlarmHelper extends BaseDBHelper<AlarmDataDao> {

    public DBAlarmHelper(AlarmDataDao dao) {
        super(dao);
    }

    /**
     * 保存闹钟;没有id时,同一设备同一时间的闹钟被覆盖
     *
     * @param data   闹钟
     * @param timeHm 闹钟时间
     */
    public void addBabyData(AlarmData data, long timeHm) {
        // A row without an id borrows the id of a stored row of the same device whose TimeHm
        // equals the timeHm argument, so insertOrReplace overwrites that row. For example, a
        // second alarm for device 5 with the same timeHm replaces the first instead of adding a
        // row. The lookup uses the argument, not the TimeHm held in data.
        if (data.getId() == null) {
            AlarmData old = mDBHelper.queryBuilder()
                    .where(AlarmDataDao.Properties.DeviceId.eq(data.getDeviceId()),
                            AlarmDataDao.Properties.TimeHm.eq(timeHm))
                    .limit(1).unique();
            if (old != null) {
                data.setId(old.getId());
            }
        }
        long insert = mDBHelper.insertOrReplace(data);
        DbLog.i(TAG, "DbHelper 添加闹钟 insert " + insert);
    }

    /**
     * 设备的闹钟
     */
    public List<AlarmData> getAlarmData(long deviceId) {
        // Rows come back with the lowest id first. The list is empty when the device has no
        // alarms.
        return mDBHelper.queryBuilder()
                .where(AlarmDataDao.Properties.DeviceId.eq(deviceId))
                .orderAsc(AlarmDataDao.Properties.Id)
                .list();
    }

    /**
     * 所有闹钟
     */
    public List<AlarmData> getAlarmData() {
        return mDBHelper.queryBuilder().orderAsc(AlarmDataDao.Properties.Id).list();
    }
}
