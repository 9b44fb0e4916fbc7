package com.normevik.httplib.device.lock.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 修改钥匙的返回
 */
public class UpdateLockKeyBean extends BaseHttpBean {
}
