package com.normevik.httplib.device.baby.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 删除婴儿记录的返回
 */
public class DeleteBabyBean extends BaseHttpBean {
}
