package com.normevik.httplib.device.foreheadthermometer.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 额温记录列表
 */
public class ListForeheadBean extends BaseHttpBean {
}
