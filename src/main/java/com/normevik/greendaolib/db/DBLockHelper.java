/*
 * Keeps a smart lock's keys, access records and per-MAC decode information in three greenDAO
 * tables. Key upserts first look up an existing row, by device and user id or by key id, and copy
 * its id onto the incoming key so insertOrReplace overwrites that row instead of adding a second
 * one. A value of -1 serves two roles: as an appUserID argument it drops the user filter, and
 * stored in RecordId or KeyId it marks rows that getLocalData and getLocalKey return. getMaxByUser
 * uses raw SQL against LOCK_RECORD to find a user's highest record id, and clearKey bulk-deletes
 * one device's decode info and keys.
 */
package com.normevik.greendaolib.db;

import android.database.Cursor;

import com.normevik.greendaolib.bean.LockDecodeInfo;
import com.normevik.greendaolib.bean.LockKey;
import com.normevik.greendaolib.bean.LockRecord;
import com.normevik.greendaolib.dao.LockDecodeInfoDao;
import com.normevik.greendaolib.dao.LockKeyDao;
import com.normevik.greendaolib.dao.LockRecordDao;
import com.normevik.greendaolib.utils.DbLog;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class DBLockHelper {

    private LockKeyDao mLockKeyDao;
    private LockRecordDao mLockRecordDao;
    /**
     * Uses the fully qualified class name as the log tag.
     */
    private String TAG = DBLockHelper.class.getName();
    private LockDecodeInfoDao mLockDecodeInfoDao;

    public DBLockHelper(LockKeyDao lockKeyDao, LockRecordDao lockRecordDao, LockDecodeInfoDao lockDecodeInfoDao) {
        mLockKeyDao = lockKeyDao;
        mLockRecordDao = lockRecordDao;
        mLockDecodeInfoDao = lockDecodeInfoDao;
    }

    public void addLockRecord(LockRecord temp) {
        // The returned row id is used only for logging.
        long insert = mLockRecordDao.insertOrReplace(temp);
        DbLog.i(TAG, "DbHelper 添加数据到本地 insert " + insert);
    }

    public void addLockRecord(List<LockRecord> mList) {
        DbLog.i(TAG, "插入保存数据");
        // Inserts or replaces the whole list in one transaction.
        mLockRecordDao.insertOrReplaceInTx(mList);
    }

    public void updateLockRecord(LockRecord temp) {
        // Issues an UPDATE by primary key only, so a record with no matching row is not inserted.
        mLockRecordDao.update(temp);
    }

    public void deleteLockRecord(List<LockRecord> mList) {
        mLockRecordDao.deleteInTx(mList);
    }

    public List<LockRecord> getLockRecordByDevice(long deviceId) {
        QueryBuilder<LockRecord> queryBuilder = mLockRecordDao.queryBuilder();
        // Every record of the device across all users, newest first.
        return queryBuilder.where(LockRecordDao.Properties.DeviceId.eq(deviceId)).orderDesc(LockRecordDao.Properties.CreateTime).list();
    }

    public List<LockRecord> getLockRecordByDevice(long deviceId, long appUserID) {
        QueryBuilder<LockRecord> builder = mLockRecordDao.queryBuilder();
        List<LockRecord> list;
        // -1 means no user filter; any other value also restricts by AppUserId.
        if (appUserID == -1) {
            list = builder.where(LockRecordDao.Properties.DeviceId.eq(deviceId))
                    .orderDesc(LockRecordDao.Properties.CreateTime).list();
        } else {
            list = builder.where(LockRecordDao.Properties.DeviceId.eq(deviceId)
                    , LockRecordDao.Properties.AppUserId.eq(appUserID))
                    .orderDesc(LockRecordDao.Properties.CreateTime).list();
        }
        return list;
    }

    public long getLockRecordCount(long deviceId) {
        QueryBuilder<LockRecord> queryBuilder = mLockRecordDao.queryBuilder();
        // Counts all records of the device.
        long count = queryBuilder.where(LockRecordDao.Properties.DeviceId.eq(deviceId)).
                orderDesc(LockRecordDao.Properties.CreateTime).count();
        return count;
    }


    public long getMaxByUser(long appid) {
        long max = 0;
        Database database = mLockRecordDao.getDatabase();
        // appid is a long, so it is concatenated into the SQL unquoted; the table name LOCK_RECORD
        // is written literally.
        String sql = "select max(" + LockRecordDao.Properties.RecordId.columnName + ") from LOCK_RECORD where " + LockRecordDao.Properties.AppUserId.columnName + " = " + appid;
        Cursor c = database.rawQuery(sql, null);
        // max stays 0 when the cursor has no row to move to.
        if (c.moveToFirst()) {
            max = c.getLong(0);
        }
        // Closed after reading its single value.
        c.close();
        DbLog.i(TAG, "getMaxByUser maxId: " + max);
        return max;
    }

    public List<LockRecord> getLocalData(long appUserId) {
        List<LockRecord> lockRecordList = mLockRecordDao.queryBuilder().
                where(LockRecordDao.Properties.RecordId.eq(-1), LockRecordDao.Properties.AppUserId.eq(appUserId)).list();
        return lockRecordList;
    }

    public List<LockKey> getLocalKey(long deviceId) {
        List<LockKey> lockKeyList = mLockKeyDao.queryBuilder().
                where(LockKeyDao.Properties.KeyId.eq(-1), LockKeyDao.Properties.DeviceId.eq(deviceId)).list();
        return lockKeyList;
    }

    public LockRecord getNewData(long deviceId, long appUserID) {
        QueryBuilder<LockRecord> builder = mLockRecordDao.queryBuilder();
        List<LockRecord> list;
        // -1 drops the user filter as in getLockRecordByDevice; the result is the single newest
        // record or null.
        if (appUserID == -1) {
            list = builder.where(LockRecordDao.Properties.DeviceId.eq(deviceId))
                    .orderDesc(LockRecordDao.Properties.CreateTime).limit(1).offset(0).list();
        } else {
            list = builder.where(LockRecordDao.Properties.DeviceId.eq(deviceId)
                    , LockRecordDao.Properties.AppUserId.eq(appUserID))
                    .orderDesc(LockRecordDao.Properties.CreateTime).limit(1).offset(0).list();
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 添加解密信息
     *
     * @param temp
     */
    public void addLockDecodeInfo(LockDecodeInfo temp) {
        // Insert or replace; the row id is logged only.
        long rowId = mLockDecodeInfoDao.insertOrReplace(temp);
        DbLog.i(TAG, "addLockDecodeInfo 添加数据到本地 insert " + rowId);
    }

    /**
     * 获取解密信息
     *
     * @param mac
     * @return
     */
    public LockDecodeInfo getLockDecodeInfo(String mac) {
        QueryBuilder<LockDecodeInfo> queryBuilder = mLockDecodeInfoDao.queryBuilder();
        // unique() returns null when no row has this MAC and throws if more than one does.
        return queryBuilder.where(LockDecodeInfoDao.Properties.DeviceMac.eq(mac)).unique();
    }

    public void addLockKey(long deviceId, LockKey temp) {
        // Matches an existing key by device and the key's user id, narrowed to int for the lookup.
        LockKey key = getLockKey(deviceId, temp.getUserId().intValue());
        if (null != key) {
            // Copying the stored id makes insertOrReplace overwrite that row: if device 10 already
            // holds user 3's key as id 7, temp takes id 7 and replaces it.
            temp.setId(key.getId());
        }
        long rowId = mLockKeyDao.insertOrReplace(temp);
        DbLog.i(TAG, "addLockKey 添加数据到本地 insertOrReplace " + rowId);
    }

    /**
     * 添加锁钥匙到本地数据库
     *
     * @param temp
     */
    public void addLockKey(LockKey temp) {
        // Same upsert as the device overload, but the existing row is found by KeyId.
        LockKey lockKey = getLockKey(temp.getKeyId().longValue());
        if (null != lockKey) {
            temp.setId(lockKey.getId());
        }
        long rowId = mLockKeyDao.insertOrReplace(temp);
        DbLog.i(TAG, "addLockKey 添加数据到本地 insertOrReplace " + rowId);
    }

    /**
     * 添加锁钥匙到本地数据库
     *
     * @param temp
     */
    public void addOneTimeLockKey(LockKey temp) {
        // No lookup, so a row is replaced only if temp already carries its id.
        long rowId = mLockKeyDao.insertOrReplace(temp);
        DbLog.i(TAG, "addLockKey 添加数据到本地 insertOrReplace " + rowId);
    }

    public void addLockKey(long deviceID, List<LockKey> keys) {
        // Each key is upserted separately with its own lookup query, not in one transaction.
        for (LockKey key : keys) {
            addLockKey(deviceID, key);
        }
    }

    /**
     * Each key is upserted by KeyId separately, as in the single-key overload.
     */
    public void addLockKey(List<LockKey> keys) {
        for (LockKey key : keys) {
            addLockKey(key);
        }
    }

    public void deleteLockKey(LockKey key) {
        mLockKeyDao.delete(key);
    }

    public void deleteLockKey(List<LockKey> mList) {
        mLockKeyDao.deleteInTx(mList);
    }

    public void updateLockKey(LockKey temp) {
        // Found by KeyId: the stored id is copied and the row updated; otherwise the key is
        // inserted.
        LockKey lockKey = getLockKey(temp.getKeyId().longValue());
        if (null != lockKey) {
            temp.setId(lockKey.getId());
            mLockKeyDao.update(temp);
        } else {
            mLockKeyDao.insertOrReplace(temp);
        }
    }

    public long getLockKeyCount(long deviceId) {
        QueryBuilder<LockKey> queryBuilder = mLockKeyDao.queryBuilder();
        // Counts keys of every type on the device.
        return queryBuilder.where(LockKeyDao.Properties.DeviceId.eq(deviceId)).count();
    }

    public List<LockKey> getLockKeyList(long deviceId) {
        QueryBuilder<LockKey> queryBuilder = mLockKeyDao.queryBuilder();
        queryBuilder.where(LockKeyDao.Properties.DeviceId.eq(deviceId));
        // Results are sorted by user id ascending.
        queryBuilder.orderAsc(LockKeyDao.Properties.UserId);
        return queryBuilder.list();
    }

    public List<LockKey> getLockKeySynchronizeList(long deviceId, int keyType) {
        QueryBuilder<LockKey> queryBuilder = mLockKeyDao.queryBuilder();
        // Keys of the device whose type differs from keyType.
        queryBuilder.where(queryBuilder.and(LockKeyDao.Properties.DeviceId.eq(deviceId), LockKeyDao.Properties.KeyType.notEq(keyType)));
        queryBuilder.orderAsc(LockKeyDao.Properties.UserId);
        return queryBuilder.list();
    }

    /**
     * 根据设备ID和userId获取lock key
     *
     * @param deviceId
     * @param userId
     * @return
     */
    public LockKey getLockKey(long deviceId, int userId) {
        QueryBuilder<LockKey> queryBuilder = mLockKeyDao.queryBuilder();
        queryBuilder.where(LockKeyDao.Properties.DeviceId.eq(deviceId), LockKeyDao.Properties.UserId.eq(userId));
        // If several rows share the device and user id, the first returned is used.
        List<LockKey> list = queryBuilder.list();
        if (null != list && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 获取锁的lockKey
     *
     * @param keyId
     * @return
     */
    public LockKey getLockKey(long keyId) {
        QueryBuilder<LockKey> queryBuilder = mLockKeyDao.queryBuilder();
        queryBuilder.where(LockKeyDao.Properties.KeyId.eq(keyId));
        List<LockKey> list = queryBuilder.list();
        // First row with this KeyId, or null.
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据 钥匙类型，查询数据
     *
     * @param deviceId
     * @param keyType
     * @return
     */
    public List<LockKey> getLockKeyList(long deviceId, int keyType) {
        QueryBuilder<LockKey> queryBuilder = mLockKeyDao.queryBuilder();
        // Keys of the device with exactly this type, by user id ascending.
        queryBuilder.where(LockKeyDao.Properties.DeviceId.eq(deviceId), LockKeyDao.Properties.KeyType.eq(keyType));
        queryBuilder.orderAsc(LockKeyDao.Properties.UserId);
        return queryBuilder.list();
    }

    /**
     * 根据 钥匙类型，查询数据
     *
     * @param deviceId
     * @param keyType
     * @param otherKeyType
     * @return
     */
    public List<LockKey> getLockKeyPwd(long deviceId, int keyType, int otherKeyType) {
        QueryBuilder<LockKey> queryBuilder = mLockKeyDao.queryBuilder();
        // Both branches require the device, so this yields its keys of either type.
        queryBuilder.whereOr(queryBuilder.and(LockKeyDao.Properties.DeviceId.eq(deviceId), LockKeyDao.Properties.KeyType.eq(keyType)),
                queryBuilder.and(LockKeyDao.Properties.DeviceId.eq(deviceId), LockKeyDao.Properties.KeyType.eq(otherKeyType)));
        queryBuilder.orderAsc(LockKeyDao.Properties.UserId);
        return queryBuilder.list();
    }

    /**
     * 根据attach 判断是否存在对应的钥匙
     *
     * @param attach
     * @return
     */
    public boolean isLockKeyRemote(String attach) {
        QueryBuilder<LockKey> queryBuilder = mLockKeyDao.queryBuilder();
        queryBuilder.where(LockKeyDao.Properties.Attach.eq(attach));
        // True when at least one key has this attach value.
        return queryBuilder.count() > 0;
    }

    /**
     * 删除所有钥匙
     */
    public void deleteAllKey() {
        // Skips deletion when no key DAO was supplied.
        if (null != mLockKeyDao)
            mLockKeyDao.deleteAll();
    }

    /**
     * 删除所有解密信息
     */
    public void deleteAllDecodeInfo() {
        // Skips deletion when no decode-info DAO was supplied.
        if (null != mLockDecodeInfoDao)
            mLockDecodeInfoDao.deleteAll();
    }

    public void clearKey(long deviceId) {
        // Deletes the device's decode info, then its keys; lock records are left. The "without
        // detaching" variant removes rows without clearing instances already cached by the DAO.
        DeleteQuery<LockDecodeInfo> infoQuery = mLockDecodeInfoDao.queryBuilder().where(LockDecodeInfoDao.Properties.DeviceId.eq(deviceId)).buildDelete();
        infoQuery.executeDeleteWithoutDetachingEntities();
        DeleteQuery<LockKey> query = mLockKeyDao.queryBuilder().where(LockKeyDao.Properties.DeviceId.eq(deviceId)).buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }
}
