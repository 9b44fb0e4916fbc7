/*
 * Saves weight measurements and returns the newest ones for a sub-user of an app user, newest
 * first, at most limit rows.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.UserDataWeight;
import com.normevik.greendaolib.dao.UserDataWeightDao;

import java.util.List;

/**
 * 用户体重数据
 */
public class DBUserDataHelper extends BaseDBHelper<UserDataWeightDao> {

    public DBUserDataHelper(UserDataWeightDao dao) {
        super(dao);
    }

    public void addUserWeightData(UserDataWeight data) {
        // Replaces a stored row with the same primary key rather than adding a second one.
        mDBHelper.insertOrReplace(data);
    }

    /**
     * 用户最新的体重数据,新的在前
     *
     * @param limit 条数
     */
    public List<UserDataWeight> getUserWeightdata(long subUserId, long appUserId, int limit) {
        // The limit applies after sorting, so it keeps the newest rows.
        return mDBHelper.queryBuilder()
                .where(UserDataWeightDao.Properties.SubUserId.eq(subUserId),
                        UserDataWeightDao.Properties.AppUserId.eq(appUserId))
                .orderDesc(UserDataWeightDao.Properties.CreateTime)
                .limit(limit)
                .list();
    }
}
