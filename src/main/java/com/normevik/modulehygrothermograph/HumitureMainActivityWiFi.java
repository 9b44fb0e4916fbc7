/*
 * Adds server record sync to the main screen: once the data service binds, and again on the
 * Refresh_wifi_record event, it asks the service for the device's uploaded records after the
 * newest stored one.
 */
package com.normevik.modulehygrothermograph;

import com.normevik.greendaolib.bean.TempHumidityNew;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulehygrothermograph.Utils.TempStatusUtils;

/**
 * Wi-Fi 温湿度计(type 54)主页: 与蓝牙款相同的页面, 另外取设备上传到服务器的记录;
 * 记录页下拉(事件 11)时重新获取
 */
public class HumitureMainActivityWiFi extends HumitureMainActivity {

    @Override
    protected void onSuccessService() {
        // The parent's handling runs first; humituerServce is already set here.
        super.onSuccessService();
        getServerRecord();
    }

    @Override
    public void onEvent(int what, Object msg) {
        if (what == TempStatusUtils.Refresh_wifi_record) {
            getServerRecord();
        } else {
            super.onEvent(what, msg);
        }
    }

    /**
     * 从本地最新一条记录(秒)之后开始同步
     */
    private void getServerRecord() {
        TempHumidityNew local = DBHelper.getInstance().getDBTempHumidityHelper().getOffLineRecordMaxId(mDevice.getDeviceId());
        // With no stored record, 0 is passed as the starting point.
        humituerServce.getWiFiTypeOffLineRecord(mDevice.getDeviceId(), 0, local == null ? 0 : local.getMaxId());
    }
}
