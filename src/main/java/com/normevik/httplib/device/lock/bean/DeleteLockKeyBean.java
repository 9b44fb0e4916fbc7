package com.normevik.httplib.device.lock.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 删除钥匙的返回
 */
public class DeleteLockKeyBean extends BaseHttpBean {
}
