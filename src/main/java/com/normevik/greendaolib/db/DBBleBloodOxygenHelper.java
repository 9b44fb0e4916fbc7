/*
 * Stores blood oxygen readings and reads them per sub-user, either all of them or those of one
 * day, newest or oldest first by Stamp.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.BleBloodOxygenRecord;
import com.normevik.greendaolib.dao.BleBloodOxygenRecordDao;

import java.util.List;

/**
 * 蓝牙血氧仪记录
 */
public class DBBleBloodOxygenHelper extends BaseDBHelper<BleBloodOxygenRecordDao> {
    /**
     * One day in milliseconds, 86,400,000. It is the width of the window used by the day queries.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public DBBleBloodOxygenHelper(BleBloodOxygenRecordDao dao) {
        super(dao);
    }

    public void add(BleBloodOxygenRecord record) {
        mDBHelper.insertOrReplace(record);
    }

    public BleBloodOxygenRecord getRecordById(Long id) {
        // Null when no row has this key.
        return mDBHelper.load(id);
    }

    /**
     * 子用户所有记录,新的在前
     */
    public List<BleBloodOxygenRecord> getListDesc(long subUserId) {
        return mDBHelper.queryBuilder()
                .where(BleBloodOxygenRecordDao.Properties.SubUserId.eq(subUserId))
                .orderDesc(BleBloodOxygenRecordDao.Properties.Stamp)
                .list();
    }

    /**
     * 子用户某一天的记录,新的在前
     *
     * @param dayStamp 当天0点
     */
    public List<BleBloodOxygenRecord> getListInDayDesc(long subUserId, long dayStamp) {
        // The window is half-open, [dayStamp, dayStamp + DAY). With dayStamp 1000, stamps 1000
        // through 86,400,999 are included, and 86,401,000 belongs to the next day. Stamp and
        // dayStamp must therefore be in the same milliseconds.
        return mDBHelper.queryBuilder()
                .where(BleBloodOxygenRecordDao.Properties.SubUserId.eq(subUserId),
                        BleBloodOxygenRecordDao.Properties.Stamp.ge(dayStamp),
                        BleBloodOxygenRecordDao.Properties.Stamp.lt(dayStamp + DAY))
                .orderDesc(BleBloodOxygenRecordDao.Properties.Stamp)
                .list();
    }

    /**
     * 子用户某一天的记录,早的在前
     *
     * @param dayStamp 当天0点
     */
    public List<BleBloodOxygenRecord> getListInDayAsc(long subUserId, long dayStamp) {
        // Uses the same window as getListInDayDesc; only the sort order differs.
        return mDBHelper.queryBuilder()
                .where(BleBloodOxygenRecordDao.Properties.SubUserId.eq(subUserId),
                        BleBloodOxygenRecordDao.Properties.Stamp.ge(dayStamp),
                        BleBloodOxygenRecordDao.Properties.Stamp.lt(dayStamp + DAY))
                .orderAsc(BleBloodOxygenRecordDao.Properties.Stamp)
                .list();
    }
}
