/*
 * Adds, replaces, deletes and loads BM40 rows by primary key. getData returns null for an unknown
 * id.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.dao.BM40DataDao;

/**
 * BM40 数据(心率、血氧、血压等)
 */
public class DBBm40Helper extends BaseDBHelper<BM40DataDao> {

    public DBBm40Helper(BM40DataDao dao) {
        super(dao);
    }

    public void addBM40Data(BM40Data data) {
        mDBHelper.insertOrReplace(data);
    }

    public void deleteBM40Data(Long id) {
        mDBHelper.deleteByKey(id);
    }

    public BM40Data getData(long id) {
        return mDBHelper.load(id);
    }
}
