/*
 * Reuses the thermometer Bluetooth base activity and adds one connect helper for lock screens.
 */
package com.normevik.modulelock;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.moduleforeheadthermometer.TempGunBleAppBaseActivity;

/**
 * 门锁蓝牙页面基类: 与额温枪模块的蓝牙页面基类相同(权限、蓝牙服务、标题栏、handler), 另可连接扫描到的设备
 */
public abstract class LockBleAppBaseActivity extends TempGunBleAppBaseActivity {

    /**
     * 连接扫描到的设备: 先停止扫描
     */
    protected void connectBle(BleValueBean bleValueBean) {
        // Does nothing while the service is unbound or the bean is null; the scan stops before the
        // connect starts.
        if (mBluetoothService != null && bleValueBean != null) {
            mBluetoothService.stopScan();
            mBluetoothService.connectDevice(bleValueBean.getMac());
        }
    }
}
