package com.normevik.httplib.device.baby.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 婴儿记录列表
 */
public class ListBabyBean extends BaseHttpBean {
}
