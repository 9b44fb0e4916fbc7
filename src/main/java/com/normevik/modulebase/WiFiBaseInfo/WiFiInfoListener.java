package com.normevik.modulebase.WiFiBaseInfo;

/**
 * Callbacks for the device's scan results. no links each name to its later info call.
 */
public interface WiFiInfoListener {
    /**
     *
     * @param no wifi的序号
     * @param wifiName 名称
     */
    void onWifiListName(int no, String wifiName);

    /**
     *
     * @param no wifi的序号
     * @param mac mac地址
     * @param rssi 信号
     * @param type 加密类型
     * @param channel 频道
     */
    void onWifiListInfo(int no, String mac, int rssi, int type, int channel);
    /**
     * 当前连接的wifi信息
     * @param wiFiName
     */
    void onWiFiCurrentName(String wiFiName);
}
