package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 重置密码的返回
 */
public class ForgetPwdBean extends BaseHttpBean {
}
