package com.normevik.httplib.device.foreheadthermometer.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 添加额温记录的返回
 */
public class AddForeheadBean extends BaseHttpBean {
}
