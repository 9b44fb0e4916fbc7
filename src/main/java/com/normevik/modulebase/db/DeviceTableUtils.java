package com.normevik.modulebase.db;

import com.normevik.greendaolib.bean.Device;
import com.normevik.httplib.app.bean.HttpDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the devices of a server answer into database rows field by field.
 */
public class DeviceTableUtils {

    public static Device getDevice(HttpDeviceBean bean) {
        Device device = new Device();
        device.setDeviceId(bean.getDeviceId());
        device.setRoomId(bean.getRoomId());
        device.setDeviceName(bean.getDeviceName());
        device.setMac(bean.getMac());
        device.setType(bean.getType());
        device.setVid(bean.getVid());
        device.setPid(bean.getPid());
        device.setVersion(bean.getVersion());
        device.setSupportUnit(bean.getSupportUnit());
        device.setDeviceConf(bean.getDeviceConf());
        // The unit the device shows, a number as text; anything else leaves it unset.
        try {
            device.setUnit1(bean.getDeviceUnit() == null ? null : Integer.valueOf(bean.getDeviceUnit().trim()));
        } catch (NumberFormatException e) {
            device.setUnit1(null);
        }
        return device;
    }

    /**
     * A null list gives an empty one.
     */
    public static List<Device> getDevice(List<HttpDeviceBean> list) {
        List<Device> devices = new ArrayList<>();
        if (list != null) {
            for (HttpDeviceBean bean : list) {
                devices.add(getDevice(bean));
            }
        }
        return devices;
    }
}
