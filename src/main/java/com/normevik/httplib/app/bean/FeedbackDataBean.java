package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 反馈的返回
 */
public class FeedbackDataBean extends BaseHttpBean {
}
