/*
 * Stores and queries coffee records per device through the greenDAO DAO from the base class. Day
 * queries turn any timestamp into local midnight with getZeroStamp and select a 24-hour window
 * from there. The month count instead matches rows with SQLite date functions applied to the
 * millisecond createTime. Deletions go through query-built delete statements rather than entity
 * deletes.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.CoffeeData;
import com.normevik.greendaolib.dao.CoffeeDataDao;

import java.util.Calendar;
import java.util.List;

public class DBCoffeeHelper extends BaseDBHelper<CoffeeDataDao> {
    public DBCoffeeHelper(CoffeeDataDao dao) {
        super(dao);
    }

    public void add(CoffeeData coffeeData) {
        mDBHelper.insertOrReplace(coffeeData);
    }

    public void delete(long id) {
        // Deletes by query instead of by entity, and executeDeleteWithoutDetachingEntities leaves
        // already loaded entity objects in greenDAO's identity scope.
        mDBHelper.queryBuilder().where(CoffeeDataDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteAllData(long deviceId) {
        // Removes every coffee record of the device in one delete statement.
        mDBHelper.queryBuilder().where(CoffeeDataDao.Properties.DeviceId.eq(deviceId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 通过日期找列表
     *
     * @param deviceId 设备id
     * @param time     时间戳
     * @return
     */
    public List<CoffeeData> getListByDay(long deviceId, long time) {
        // The window runs from local midnight up to, but not including, midnight plus 86,400,000
        // ms; for a time of 15:30 it covers 00:00 to just before 00:00 the next day.
        long zeroActionTime = getZeroStamp(time);

        return mDBHelper.queryBuilder()
                .where(CoffeeDataDao.Properties.DeviceId.eq(deviceId),
                        CoffeeDataDao.Properties.CreateTime.ge(zeroActionTime),
                        CoffeeDataDao.Properties.CreateTime.lt(zeroActionTime + 86400000L)
                )
                .orderDesc(CoffeeDataDao.Properties.CreateTime)
                .list();
    }

    /**
     * 获取最近一条
     *
     * @return
     */
    public CoffeeData getLastData() {
        // Loads every record of every device sorted newest first and keeps only the first, so the
        // result is the newest record overall.
        List<CoffeeData> list = mDBHelper.queryBuilder()
                .orderDesc(CoffeeDataDao.Properties.CreateTime)
                .list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /**
     * 根据id获取数据
     *
     * @param id
     * @return
     */
    public CoffeeData getDataById(long id) {
        List<CoffeeData> list = mDBHelper.queryBuilder().where(CoffeeDataDao.Properties.Id.eq(id)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * @param deviceId
     * @return 获取所有数据
     */
    public List<CoffeeData> getAll(long deviceId) {
        return mDBHelper.queryBuilder().where(CoffeeDataDao.Properties.DeviceId.eq(deviceId)).list();
    }

    /**
     * 获取某个月的有效记录条数
     *
     * @param deviceId 设备id
     * @param year     年份
     * @param month    月份
     * @return int
     */
    public int getMonthCount(long deviceId, int year, int month) {
        String deviceIdStr = CoffeeDataDao.Properties.DeviceId.columnName;
        String createTimeStr = CoffeeDataDao.Properties.CreateTime.columnName;

        // Zero-pads the month so the text matches strftime's %m, e.g. 3 becomes "03"; callers must
        // pass months 1 to 12.
        String yearStr = month < 10 ? "0" + month : "" + month;
        String dateStr = year + "-" + yearStr;
        // Converts each row's creation time from milliseconds to a local year-month string,
        // compares it with the built value, and counts by loading the matching rows.
        List<CoffeeData> list = mDBHelper.queryRaw("where " + deviceIdStr + " = '" + deviceId + "' and strftime('%Y-%m'," +
                " datetime(" + createTimeStr + " / 1000, 'unixepoch', 'localtime'))" + " = '" + dateStr + "'");
        return list.size();
    }


    /**
     * 获取某一天的零点
     */
    private long getZeroStamp(long time) {
        // Clears hour, minute, second and millisecond in the default time zone, giving local
        // midnight of the day that contains time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

}
