package com.normevik.httplib.device.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 删除设备的返回
 */
public class DeleteDeviceBean extends BaseHttpBean {
}
