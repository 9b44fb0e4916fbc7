package com.normevik.httplib.device.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 添加或修改设备分享的返回
 */
public class ShareAddDeviceBean extends BaseHttpBean {
}
