/*
 * Write-only holder for the toothbrush's Wi-Fi name, set through its single setter.
 */
package com.normevik.httplib.device.ToothBrush;

/**
 * 牙刷基本刷牙参数（保存为 JSON）
 */
public class ToothBrushConfigBean {
    /**
     * 牙刷连接的 WiFi
     */
    private String wifiName;

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
