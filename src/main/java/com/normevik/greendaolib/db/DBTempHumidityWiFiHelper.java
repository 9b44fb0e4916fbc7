/*
 * Keeps TempHumidityWiFi rows keyed by device id, so saving again replaces a device's row and
 * delRecord removes it by that key.
 */
package com.normevik.greendaolib.db;

import com.normevik.greendaolib.bean.TempHumidityWiFi;
import com.normevik.greendaolib.dao.TempHumidityWiFiDao;

import java.util.List;

/**
 * Wi-Fi 温湿度计:每个设备最后同步到的记录号
 */
public class DBTempHumidityWiFiHelper extends BaseDBHelper<TempHumidityWiFiDao> {

    public DBTempHumidityWiFiHelper(TempHumidityWiFiDao dao) {
        super(dao);
    }

    public void addRecord(List<TempHumidityWiFi> list) {
        mDBHelper.insertOrReplaceInTx(list);
    }

    public void delRecord(long deviceId) {
        mDBHelper.deleteByKey(deviceId);
    }
}
