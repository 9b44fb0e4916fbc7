/*
 * Stores infrared temperature readings and reads them back per device and app user, with the
 * StarTime column splitting two kinds of record. Rows whose StarTime equals MANUAL are single
 * manual readings, and any other value is the start time shared by the readings of one continuous
 * session. Days come from getAllDayData, one day's readings from getTheDayData, and one session's
 * readings from getRecordData by its StarTime.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.HpInfraredTemp;
import com.normevik.greendaolib.dao.HpInfraredTempDao;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * 红外测温记录:手动记录的开始时间为 -1,连续测量的记录带测量开始时间
 */
public class DBHpInfraredTempHelper extends BaseDBHelper<HpInfraredTempDao> {
    /**
     * Sentinel StarTime for manual readings, so a session whose start time were -1 would be read
     * back as manual.
     */
    private static final long MANUAL = -1L;

    public DBHpInfraredTempHelper(HpInfraredTempDao dao) {
        super(dao);
    }

    public void addRecord(HpInfraredTemp record) {
        // insertOrReplace overwrites a row with the same primary key, so re-adding a record
        // updates it rather than duplicating it; the list form does this in one transaction.
        mDBHelper.insertOrReplace(record);
    }

    public void addRecord(List<HpInfraredTemp> list) {
        mDBHelper.insertOrReplaceInTx(list);
    }

    /**
     * 手动记录,新的在前
     */
    public List<HpInfraredTemp> getAllManualDayData(long deviceId, long appUserId) {
        return mDBHelper.queryBuilder()
                .where(HpInfraredTempDao.Properties.DeviceId.eq(deviceId),
                        HpInfraredTempDao.Properties.AppUserId.eq(appUserId),
                        HpInfraredTempDao.Properties.StarTime.eq(MANUAL))
                .orderDesc(HpInfraredTempDao.Properties.CreateTime)
                .list();
    }

    /**
     * 连续测量有记录的每一天(每天一条),新的在前
     */
    public List<HpInfraredTemp> getAllDayData(long deviceId, long appUserId) {
        return mDBHelper.queryBuilder()
                .where(HpInfraredTempDao.Properties.DeviceId.eq(deviceId),
                        HpInfraredTempDao.Properties.AppUserId.eq(appUserId),
                        HpInfraredTempDao.Properties.StarTime.notEq(MANUAL),
                        new WhereCondition.StringCondition("1 GROUP BY " + HpInfraredTempDao.Properties.TimeAllDate.columnName))
                .orderDesc(HpInfraredTempDao.Properties.TimeAllDate)
                .list();
    }

    /**
     * 连续测量某一天的记录,按时间先后
     */
    public List<HpInfraredTemp> getTheDayData(long deviceId, long appUserId, String timeAllDate) {
        return mDBHelper.queryBuilder()
                .where(HpInfraredTempDao.Properties.DeviceId.eq(deviceId),
                        HpInfraredTempDao.Properties.AppUserId.eq(appUserId),
                        HpInfraredTempDao.Properties.StarTime.notEq(MANUAL),
                        HpInfraredTempDao.Properties.TimeAllDate.eq(timeAllDate))
                .orderAsc(HpInfraredTempDao.Properties.CreateTime)
                .list();
    }

    /**
     * 一次连续测量(按开始时间)的记录,按时间先后
     */
    public List<HpInfraredTemp> getRecordData(long deviceId, long appUserId, long starTime) {
        return mDBHelper.queryBuilder()
                .where(HpInfraredTempDao.Properties.DeviceId.eq(deviceId),
                        HpInfraredTempDao.Properties.AppUserId.eq(appUserId),
                        HpInfraredTempDao.Properties.StarTime.eq(starTime))
                .orderAsc(HpInfraredTempDao.Properties.CreateTime)
                .list();
    }

    /**
     * Empties the whole table for every device and user.
     */
    public void DelALLRecord() {
        mDBHelper.deleteAll();
    }
}
