package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 好友列表的返回
 */
public class FriendListBean extends BaseHttpBean {
}
