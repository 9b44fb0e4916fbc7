package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 绑定邮箱的返回
 */
public class BindEmailBean extends BaseHttpBean {
}
