/*
 * Stores blood-pressure readings and serves them both to screens and for upload. Records with
 * SubUserId 0 are unclaimed and are listed by getClaimSphyData, while claimed ones are paged per
 * sub-user and optionally per device. getNotUploadedSphyData picks a user's rows that have no
 * BpId, and getMaxByUser gives the newest CreateTime.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.SphyRecord;
import com.normevik.greendaolib.dao.SphyRecordDao;

import java.util.List;

/**
 * 血压计记录;待认领的记录还没有子用户(子用户id为0)
 */
public class DBSphyHelper extends BaseDBHelper<SphyRecordDao> {
    private static final long NO_SUB_USER = 0L;

    public DBSphyHelper(SphyRecordDao dao) {
        super(dao);
    }

    public void addSphyData(SphyRecord record) {
        mDBHelper.insertOrReplace(record);
    }

    public void addSphyData(List<SphyRecord> list) {
        mDBHelper.insertOrReplaceInTx(list);
    }

    /**
     * 用户最新记录的时间,没有记录时为0
     */
    public long getMaxByUser(long appUserId) {
        List<SphyRecord> list = mDBHelper.queryBuilder()
                .where(SphyRecordDao.Properties.AppUserId.eq(appUserId))
                .orderDesc(SphyRecordDao.Properties.CreateTime)
                .limit(1).list();
        // The rows are sorted newest first and only one is taken, so the result is the largest
        // CreateTime, or 0 when the user has no rows.
        return list.isEmpty() ? 0 : list.get(0).getCreateTime();
    }

    public SphyRecord getSphyData(long subUserId, long createTime) {
        List<SphyRecord> list = mDBHelper.queryBuilder()
                .where(SphyRecordDao.Properties.SubUserId.eq(subUserId),
                        SphyRecordDao.Properties.CreateTime.eq(createTime))
                .limit(1).list();
        // Returns null when no record of that sub-user has exactly this CreateTime.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 待认领的记录,新的在前
     */
    public List<SphyRecord> getClaimSphyData() {
        return mDBHelper.queryBuilder()
                .where(SphyRecordDao.Properties.SubUserId.eq(NO_SUB_USER))
                .orderDesc(SphyRecordDao.Properties.CreateTime)
                .list();
    }

    /**
     * 子用户在设备上的记录,新的在前;deviceId 为 null 时不分设备
     */
    public List<SphyRecord> getSphyData(Long deviceId, long subUserId, int limit, int offset) {
        org.greenrobot.greendao.query.QueryBuilder<SphyRecord> builder = mDBHelper.queryBuilder()
                .where(SphyRecordDao.Properties.SubUserId.eq(subUserId));
        if (deviceId != null) {
            builder.where(SphyRecordDao.Properties.DeviceId.eq(deviceId));
        }
        // greenDAO accepts an offset only together with a limit, which is always set here; limit
        // 20 with offset 40 returns the 41st to 60th newest records.
        return builder.orderDesc(SphyRecordDao.Properties.CreateTime).limit(limit).offset(offset).list();
    }

    /**
     * 用户还没有上传到服务器的记录(没有 bpId)
     */
    public List<SphyRecord> getNotUploadedSphyData(long appUserId) {
        return mDBHelper.queryBuilder()
                .where(SphyRecordDao.Properties.AppUserId.eq(appUserId), SphyRecordDao.Properties.BpId.isNull())
                .list();
    }

    public void deleteSphyData(List<SphyRecord> list) {
        mDBHelper.deleteInTx(list);
    }

    public void deleteAllSphyData(long subUserId, long deviceId) {
        // This bulk delete bypasses greenDAO's identity scope, so detachAll then drops every
        // cached entity to keep later loads from returning deleted rows.
        mDBHelper.queryBuilder()
                .where(SphyRecordDao.Properties.SubUserId.eq(subUserId), SphyRecordDao.Properties.DeviceId.eq(deviceId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        mDBHelper.detachAll();
    }
}
