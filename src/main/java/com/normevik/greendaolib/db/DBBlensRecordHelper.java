/*
 * Stores the food scale's diet records and reads one member's records within a time range.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.BlensRecord;
import com.normevik.greendaolib.dao.BlensRecordDao;

import java.util.List;

/**
 * 营养秤饮食记录
 */
public class DBBlensRecordHelper extends BaseDBHelper<BlensRecordDao> {

    public DBBlensRecordHelper(BlensRecordDao dao) {
        super(dao);
    }

    public void addRecord(BlensRecord record) {
        mDBHelper.insertOrReplace(record);
    }

    /**
     * The member's records with uploadTime in [start, end), oldest first.
     */
    public List<BlensRecord> getRecords(long subUserId, long start, long end) {
        // The end is excluded, so back-to-back ranges such as [0, 100) and [100, 200) never return
        // the same record twice.
        return mDBHelper.queryBuilder()
                .where(BlensRecordDao.Properties.SubUserId.eq(subUserId),
                        BlensRecordDao.Properties.UploadTime.ge(start),
                        BlensRecordDao.Properties.UploadTime.lt(end))
                .orderAsc(BlensRecordDao.Properties.UploadTime)
                .list();
    }
}
