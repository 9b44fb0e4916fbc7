package com.normevik.httplib.device.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 设备是否已绑定的返回
 */
public class DeviceIsBindBean extends BaseHttpBean {
}
