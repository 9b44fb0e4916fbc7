package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 已绑定第三方的返回
 */
public class BindThirdInfoHttpBean extends BaseHttpBean {
}
