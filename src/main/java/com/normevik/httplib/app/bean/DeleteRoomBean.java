package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 删除房间的返回
 */
public class DeleteRoomBean extends BaseHttpBean {
}
