/*
 * Starts a BLE scan filtered to a single module description, through either an ELinkBleServer or
 * an AILinkBleManager. Both overloads wrap the bean from getAifresh in a fresh one-element list.
 * They pass the time value through unchanged along with an empty UUID array, so the two entry
 * points differ only in which object performs the scan.
 */
package com.normevik.mbluetoothlib;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.bean.BleScanAddAilinkBean;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.utils.UuidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleScanUtil {
    /*oem模块扫描*/
    public static void scanLeDevice(ELinkBleServer mBluetoothLeService, long time) {
        List<BleScanAddAilinkBean> bleScanAddAilinkBeans = new ArrayList<>();
        bleScanAddAilinkBeans.add(getAifresh());
        // The time value is forwarded as is; its unit is whatever scanLeDevice on the server
        // expects.
        mBluetoothLeService.scanLeDevice(time, bleScanAddAilinkBeans, new UUID[0]);
    }

    /*oem模块扫描*/
    public static void scanLeDevice(AILinkBleManager mAilinkBleManager, long time) {
        List<BleScanAddAilinkBean> bleScanAddAilinkBeans = new ArrayList<>();
        bleScanAddAilinkBeans.add(getAifresh());
        // Same filter as the server overload, but started through startScan on the manager.
        mAilinkBleManager.startScan(time, bleScanAddAilinkBeans, new UUID[0]);
    }

    /**
     * aifresh模块UUID
     */
    private static BleScanAddAilinkBean getAifresh() {
        // A new bean is built on every call, so callers never share or mutate one filter instance.
        BleScanAddAilinkBean bleScanAddAilinkBean = new BleScanAddAilinkBean();
        // The filter combines service UUID 0000FFB0 in the standard Bluetooth base UUID, the
        // advertisement byte prefix AC 05, and CID 0x37.
        bleScanAddAilinkBean.setDeviceServiceUUID(new UUID[]{UuidUtils.getUuid("0000FFB0-0000-1000-8000-00805F9B34FB")});
        byte[] broadcastPrefix = new byte[]{(byte) 0xAC, (byte) 0x05};
        bleScanAddAilinkBean.addDeviceBroadcast(broadcastPrefix);

        //模块生成的CID和VID
        bleScanAddAilinkBean.setCid(0x37);
        // VID and PID are both set to 0 next to CID 0x37.
        bleScanAddAilinkBean.setVid(0);
        bleScanAddAilinkBean.setPid(0);
        return bleScanAddAilinkBean;
    }

}
