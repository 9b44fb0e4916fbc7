package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 注册的返回
 */
public class RegisteredBean extends BaseHttpBean {
}
