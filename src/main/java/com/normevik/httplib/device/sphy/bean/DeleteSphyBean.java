package com.normevik.httplib.device.sphy.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 删除血压记录的返回
 */
public class DeleteSphyBean extends BaseHttpBean {
}
