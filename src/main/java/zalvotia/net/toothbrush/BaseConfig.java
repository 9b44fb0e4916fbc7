/*
 * Holds static state shared across the toothbrush module. ToothBrushMainActivity sends the BLE
 * link actions and listens for the rescan action. The actions are plain intent strings prefixed
 * with the package name.
 */
package zalvotia.net.toothbrush;

/**
 * 牙刷模块的公共配置: 配网中标志, 蓝牙连接状态的广播
 */
public class BaseConfig {
    /**
     * 正在配网(配网页面打开时为 true)
     */
    public static boolean isConfigWifi = false;

    public static final String BROAD_BLE_CONNECTING = "zalvotia.net.toothbrush.BROAD_BLE_CONNECTING";
    public static final String BROAD_BLE_CONNECT_SUCESS = "zalvotia.net.toothbrush.BROAD_BLE_CONNECT_SUCESS";
    public static final String BROAD_BLE_CONNECT_FAIL = "zalvotia.net.toothbrush.BROAD_BLE_CONNECT_FAIL";
    public static final String BROAD_BLE_CLOSE = "zalvotia.net.toothbrush.BROAD_BLE_CLOSE";
    /**
     * 重新扫描连接设备
     */
    public static final String BROAD_BLE_RESCAN = "zalvotia.net.toothbrush.BROAD_BLE_RESCAN";
}
