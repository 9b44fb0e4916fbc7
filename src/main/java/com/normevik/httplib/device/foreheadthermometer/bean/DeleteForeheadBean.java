package com.normevik.httplib.device.foreheadthermometer.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 删除额温记录的返回
 */
public class DeleteForeheadBean extends BaseHttpBean {
}
