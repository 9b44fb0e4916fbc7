package com.normevik.httplib.app.bean;

import com.normevik.httplib.BaseHttpBean;

/**
 * 修改房间的返回
 */
public class UpdateRoomBean extends BaseHttpBean {
}
