/*
 * Adds, deletes and lists the sub-users of devices through the greenDAO DAO from the base class.
 * Bulk add and delete return early on a null or empty list. The list query filters by device and
 * app user.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.DeviceSubUser;
import com.normevik.greendaolib.dao.DeviceSubUserDao;
import com.normevik.greendaolib.utils.DbLog;

import java.util.List;

public class DBDeviceUserHelper extends BaseDBHelper<DeviceSubUserDao> {
    public DBDeviceUserHelper(DeviceSubUserDao dao) {
        super(dao);
    }

    /**
     * 对设备增加子用户
     *
     * @param deviceSubUser 子用户
     */
    public void addDeviceSubuser(DeviceSubUser deviceSubUser) {
        // insertOrReplace overwrites a sub-user with the same key; the returned row id is only
        // logged.
        long insert = mDBHelper.insertOrReplace(deviceSubUser);
        DbLog.i(TAG, "DbHelper 添加数据到本地 insert " + insert);
    }

    /**
     * 对设备增加子用户
     *
     * @param list 子用户列表
     */
    public void addDeviceSubusers(List<DeviceSubUser> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDBHelper.insertOrReplaceInTx(list);
    }

    /**
     * 删除单个子用户
     *
     * @param string 字符串标识
     */
    public void deleteDeviceSubuser(String string) {
        // Sub-users are keyed by a String, so the argument has to be the full key value; a key
        // with no row removes nothing.
        mDBHelper.deleteByKey(string);
    }

    /**
     * 删除多个子用户
     *
     * @param list 删除多个子用户
     */
    public void deleteDeviceSubusers(List<DeviceSubUser> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mDBHelper.deleteInTx(list);
    }

    /**
     * @param deviceId  设备id
     * @param appUserId app端用户id
     * @param limit     需要取数据的条数
     * @return List<DeviceSubUser>
     */
    public List<DeviceSubUser> queryDeviceSubUsers(long deviceId, long appUserId, int limit) {
        // Returns the device's sub-users for this app user in ascending Id order, capped at limit
        // rows.
        return mDBHelper.queryBuilder()
                .where(DeviceSubUserDao.Properties.DeviceId.eq(deviceId), DeviceSubUserDao.Properties.AppUserId.eq(appUserId))
                .orderAsc(DeviceSubUserDao.Properties.Id)
                .limit(limit)
                .list();
    }
}
