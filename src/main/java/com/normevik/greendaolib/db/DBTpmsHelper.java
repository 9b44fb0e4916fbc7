/*
 * Reads and writes tire-pressure data through the two DAOs passed in: sensor readings, of which
 * the newest per device and sensor is wanted, and one settings row per device.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.TpmsRecord;
import com.normevik.greendaolib.bean.TpmsSetting;
import com.normevik.greendaolib.dao.TpmsRecordDao;
import com.normevik.greendaolib.dao.TpmsSettingDao;

/**
 * 胎压监测: 每个传感器的读数记录, 每个设备的设置
 */
public class DBTpmsHelper {
    private final TpmsRecordDao mRecordDao;
    private final TpmsSettingDao mSettingDao;

    public DBTpmsHelper(TpmsRecordDao recordDao, TpmsSettingDao settingDao) {
        mRecordDao = recordDao;
        mSettingDao = settingDao;
    }

    /**
     * 传感器最近的一条读数, 没有时为 null
     */
    public TpmsRecord getTpmsRecord(long deviceId, String sensorId) {
        // Matches sensorId against the DeviceName column; limit(1) keeps unique() from failing
        // when a sensor has many readings, and it returns null when none match.
        return mRecordDao.queryBuilder().where(TpmsRecordDao.Properties.DeviceId.eq(deviceId),
                TpmsRecordDao.Properties.DeviceName.eq(sensorId))
                .orderDesc(TpmsRecordDao.Properties.CreateTime).limit(1).unique();
    }

    public void insertTpmsRecord(TpmsRecord record) {
        mRecordDao.insertOrReplace(record);
    }

    /**
     * 设备的设置; 没有保存过时为默认设置: kPa, ℃, 前轮 200~280 kPa, 后轮 220~300 kPa, 最高 70℃, 语音报警开
     */
    public TpmsSetting getTpmsSetting(long deviceId) {
        TpmsSetting setting = mSettingDao.load(deviceId);
        if (setting == null) {
            // The default is built on each call and not stored; it persists only once passed to
            // insertTpmsSetting.
            setting = new TpmsSetting(deviceId, 0, 0, 280, 200, 300, 220, 70, true, null);
        }
        return setting;
    }

    public void insertTpmsSetting(TpmsSetting setting) {
        mSettingDao.insertOrReplace(setting);
    }
}
