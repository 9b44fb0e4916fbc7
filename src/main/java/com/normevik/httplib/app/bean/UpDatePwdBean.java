package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 修改密码的返回
 */
public class UpDatePwdBean extends BaseHttpBean {
}
