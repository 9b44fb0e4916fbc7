package com.normevik.httplib.device.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 删除设备分享的返回
 */
public class ShareDeleteDeviceBean extends BaseHttpBean {
}
