package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 解绑第三方的返回
 */
public class UnbindThirdBean extends BaseHttpBean {
}
