/*
 * Looks up a single watch workout record by its owner and id.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.WatchRecord;
import com.normevik.greendaolib.dao.WatchRecordDao;

/**
 * 手表运动记录
 */
public class DBWatchHelper extends BaseDBHelper<WatchRecordDao> {

    public DBWatchHelper(WatchRecordDao dao) {
        super(dao);
    }

    public WatchRecord getWatchRecord(long appUserId, long subUserId, long recordId) {
        // The record must belong to both this app user and this sub-user; otherwise null is
        // returned even when the id exists.
        return mDBHelper.queryBuilder()
                .where(WatchRecordDao.Properties.AppUserId.eq(appUserId),
                        WatchRecordDao.Properties.SubUserId.eq(subUserId),
                        WatchRecordDao.Properties.Id.eq(recordId))
                .limit(1).unique();
    }
}
