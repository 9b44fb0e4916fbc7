package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 绑定第三方的返回
 */
public class BindThirdBean extends BaseHttpBean {
}
