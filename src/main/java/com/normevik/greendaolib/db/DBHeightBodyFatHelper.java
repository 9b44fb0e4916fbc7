/*
 * Reads height and body fat records of one member on one device. It returns either a single record
 * found by its createTime, or all of them newest first.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.HeightBodyFatRecord;
import com.normevik.greendaolib.dao.HeightBodyFatRecordDao;

import java.util.List;

/**
 * 身高体脂秤记录
 */
public class DBHeightBodyFatHelper extends BaseDBHelper<HeightBodyFatRecordDao> {

    public DBHeightBodyFatHelper(HeightBodyFatRecordDao dao) {
        super(dao);
    }

    public HeightBodyFatRecord getDatabyId(long subUserId, long deviceId, long createTime) {
        // The three fields together pick the record. limit(1) takes at most one row, and null is
        // returned when none matches.
        List<HeightBodyFatRecord> list = mDBHelper.queryBuilder()
                .where(HeightBodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                        HeightBodyFatRecordDao.Properties.DeviceId.eq(deviceId),
                        HeightBodyFatRecordDao.Properties.CreateTime.eq(createTime))
                .limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The member's records of the device, newest first.
     */
    public List<HeightBodyFatRecord> getRecords(long subUserId, long deviceId) {
        return mDBHelper.queryBuilder()
                .where(HeightBodyFatRecordDao.Properties.SubUserId.eq(subUserId),
                        HeightBodyFatRecordDao.Properties.DeviceId.eq(deviceId))
                .orderDesc(HeightBodyFatRecordDao.Properties.CreateTime)
                .list();
    }
}
