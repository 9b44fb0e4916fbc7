/*
 * Holds synced temperature and humidity readings in a staging table. addTempHumidityRecord copies
 * TempHumidityNew objects field by field into TempHumiditySort rows, getAllList copies them back
 * newest first, and deleteAllData removes one device's rows. Both classes take the same eight
 * fields in the same constructor order.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.TempHumidityNew;
import com.normevik.greendaolib.bean.TempHumiditySort;
import com.normevik.greendaolib.dao.TempHumiditySortDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 温湿度排序表:同步下来的记录先存这里,按时间取出补齐缺失的分钟后删除
 */
public class DBTempHumiditySortHelper extends BaseDBHelper<TempHumiditySortDao> {

    public DBTempHumiditySortHelper(TempHumiditySortDao dao) {
        super(dao);
    }

    public void addTempHumidityRecord(List<TempHumidityNew> list) {
        List<TempHumiditySort> sorts = new ArrayList<>();
        for (TempHumidityNew t : list) {
            sorts.add(new TempHumiditySort(t.getMyKey(), t.getDeviceId(), t.getMaxId(), t.getCreateTime(),
                    t.getHumidity(), t.getTempC(), t.getTempF(), t.getTimeHour()));
        }
        // Written in one transaction, and rows with an existing key are replaced.
        mDBHelper.insertOrReplaceInTx(sorts);
    }

    /**
     * 全部记录, 新的在前(补齐缺失分钟时逐条与更早的一条比较)
     */
    public List<TempHumidityNew> getAllList() {
        List<TempHumidityNew> list = new ArrayList<>();
        for (TempHumiditySort s : mDBHelper.queryBuilder().orderDesc(TempHumiditySortDao.Properties.CreateTime).list()) {
            list.add(new TempHumidityNew(s.getMyKey(), s.getDeviceId(), s.getMaxId(), s.getCreateTime(),
                    s.getHumidity(), s.getTempC(), s.getTempF(), s.getTimeHour()));
        }
        return list;
    }

    public void deleteAllData(long deviceId) {
        // Deletes directly in SQL without detaching cached entities.
        mDBHelper.queryBuilder().where(TempHumiditySortDao.Properties.DeviceId.eq(deviceId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
