package com.normevik.httplib.device.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 修改设备的返回
 */
public class UpdateDeviceBean extends BaseHttpBean {
}
