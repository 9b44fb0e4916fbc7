package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 添加好友的返回
 */
public class AddFriendBean extends BaseHttpBean {
}
