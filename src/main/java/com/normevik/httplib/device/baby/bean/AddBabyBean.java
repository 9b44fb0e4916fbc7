package com.normevik.httplib.device.baby.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 添加婴儿记录的返回
 */
public class AddBabyBean extends BaseHttpBean {
}
