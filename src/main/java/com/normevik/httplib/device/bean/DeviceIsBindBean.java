/*
 * Response model for a bind check, holding an int data flag and a list of bound devices. Because
 * data is a primitive int, a reply without that field reads as 0, the same as unbound.
 */
package com.normevik.httplib.device.bean;

import com.normevik.httplib.BaseHttpBean;
import com.normevik.httplib.app.bean.HttpDeviceBean;

import java.util.List;

/**
 * 设备是否已绑定：data 为 0 时未绑定，device 为已绑定的设备
 */
public class DeviceIsBindBean extends BaseHttpBean {

    private int data;
    private List<HttpDeviceBean> device;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public List<HttpDeviceBean> getDevice() {
        return device;
    }

    public void setDevice(List<HttpDeviceBean> device) {
        this.device = device;
    }
}
