package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 发送忘记密码邮件的返回
 */
public class SendEmailBean extends BaseHttpBean {
}
