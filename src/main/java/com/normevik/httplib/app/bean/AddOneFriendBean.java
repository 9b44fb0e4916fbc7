package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 添加一个好友的返回
 */
public class AddOneFriendBean extends BaseHttpBean {
}
