/*
 * Stores anemometer records and reads them back by device. One measurement is the set of rows that
 * share a startTime. getStartTimeList lists the measurements, getListByStartTimeAsc returns the
 * rows of one, and getLast and getLastValid pick the row with the latest endTime.
 */
package com.normevik.greendaolib.db;

import android.database.Cursor;

import com.normevik.greendaolib.bean.AnemometerRecord;
import com.normevik.greendaolib.dao.AnemometerRecordDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 风速计记录;一次测量的记录有相同的开始时间
 */
public class DBAnemometerHelper extends BaseDBHelper<AnemometerRecordDao> {

    public DBAnemometerHelper(AnemometerRecordDao dao) {
        super(dao);
    }

    public void add(AnemometerRecord record) {
        mDBHelper.insertOrReplace(record);
    }

    /**
     * 一次测量的记录,按时间先后
     */
    public List<AnemometerRecord> getListByStartTimeAsc(long startTime, long deviceId) {
        return mDBHelper.queryBuilder()
                .where(AnemometerRecordDao.Properties.DeviceId.eq(deviceId),
                        AnemometerRecordDao.Properties.StartTime.eq(startTime))
                .orderAsc(AnemometerRecordDao.Properties.EndTime)
                .list();
    }

    /**
     * 设备所有测量的开始时间,新的在前
     */
    public List<Long> getStartTimeList(long deviceId) {
        List<Long> list = new ArrayList<>();
        String start = AnemometerRecordDao.Properties.StartTime.columnName;
        // A raw query gives DISTINCT over a single column, and the device id is bound as a
        // parameter. For example, start times 100, 100 and 200 give [200, 100].
        Cursor cursor = mDBHelper.getDatabase().rawQuery("SELECT DISTINCT " + start + " FROM "
                + AnemometerRecordDao.TABLENAME + " WHERE " + AnemometerRecordDao.Properties.DeviceId.columnName
                + " = ? ORDER BY " + start + " DESC", new String[]{String.valueOf(deviceId)});
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 设备最新的一条记录
     */
    public AnemometerRecord getLast(long deviceId) {
        List<AnemometerRecord> list = mDBHelper.queryBuilder()
                .where(AnemometerRecordDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(AnemometerRecordDao.Properties.EndTime)
                .limit(1).list();
        // Null when the device has no rows.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 设备最新的一条有效记录
     */
    public AnemometerRecord getLastValid(long deviceId) {
        // Rows whose Valid is false are skipped, so this can return an older row than getLast
        // does, or null.
        List<AnemometerRecord> list = mDBHelper.queryBuilder()
                .where(AnemometerRecordDao.Properties.DeviceId.eq(deviceId),
                        AnemometerRecordDao.Properties.Valid.eq(true))
                .orderDesc(AnemometerRecordDao.Properties.EndTime)
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }
}
