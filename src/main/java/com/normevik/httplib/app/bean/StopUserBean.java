package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 注销用户的返回
 */
public class StopUserBean extends BaseHttpBean {
}
