package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 修改系统消息的返回
 */
public class ChageFriendMessageStautsBean extends BaseHttpBean {
}
